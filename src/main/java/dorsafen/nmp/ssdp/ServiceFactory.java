/*
 * Builds a service description from an SSDP response plus the document it points to.
 * getServiceObject cuts the USN, ST and Location values out of the raw packet text. The
 * ServiceObject constructor then fetches the Location URL synchronously and keeps the body as
 * config. Where that body parses as XML, it takes the serviceId of the service whose serviceType
 * equals the ST value as the name.
 */
package dorsafen.nmp.ssdp;

import android.util.Log;

import java.io.IOException;
import java.io.StringReader;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ServiceFactory {
	
	/**
	 * Takes the text after "USN:" up to the next carriage return, without trimming; for example
	 * "USN: uuid:a\r\n" yields " uuid:a". A value with no following \r makes substring get -1 and
	 * throw.
	 */
	private static String getIdFromDataPacket(String dataPacket) {
		int firstIndex = dataPacket.indexOf("USN:") + 4;
		String temp = dataPacket.substring(firstIndex, dataPacket.length());
		firstIndex = temp.indexOf("\r");
		temp = temp.substring(0, firstIndex);
		return temp;
	}

	private static String getTypeFromDataPacket(String dataPacket) {
		// The "\r\n" prefix makes a header on the first line match while matching "ST:" only at a
		// line start, so "HOST:" is skipped. The +3 is the 5-character marker minus the 2 prefix
		// characters; for example "ST:urn:x\r\n" gives index 3 and "urn:x". The match is
		// case-sensitive.
		int firstIndex = ("\r\n" + dataPacket).indexOf("\r\nST:") + 3;
		String temp = dataPacket.substring(firstIndex, dataPacket.length());
		firstIndex = temp.indexOf("\r");
		temp = temp.substring(0, firstIndex);
		return temp;
	}

	/**
	 * Same rule applied to "Location:", except that the header name is matched ignoring case and
	 * surrounding whitespace is trimmed. The result is used as the URL for the description fetch.
	 */
	private static String getUrlFromDataPacket(String dataPacket) {
		// Locale.US keeps lowercasing free of locale-specific rules, so "LOCATION" still matches
		// under a Turkish default locale.
		int firstIndex = dataPacket.toLowerCase(Locale.US).indexOf("location:") + 9;
		String temp = dataPacket.substring(firstIndex, dataPacket.length());
		firstIndex = temp.indexOf("\r");
		temp = temp.substring(0, firstIndex);
		return temp.trim();
	}
	
	/**
	 * Returns only after the HTTP fetch in the ServiceObject constructor has finished or failed.
	 */
	public static ServiceObject getServiceObject(String dataPacket) {
		String id = getIdFromDataPacket(dataPacket);
		String type = getTypeFromDataPacket(dataPacket);
		String url = getUrlFromDataPacket(dataPacket);
		return new ServiceObject(id, type, url);
	}

	public static class ServiceObject {
		private String type;
		private String name;
		private String id;
		private String url;
		/**
		 * Raw body of the description fetch; it stays empty when the request fails or the status
		 * is not 200.
		 */
		private String config;
	
		/**
		 * Returns the serviceId of the first service whose first serviceType text equals type
		 * exactly, or null if none does; untrimmed whitespace in the ST value therefore prevents a
		 * match.
		 */
		private String getNameFromConfig(Document doc) {
			NodeList nodeList = doc.getElementsByTagName("service");
			for (int i = 0; i < nodeList.getLength(); i++) {
				Element el = (Element)nodeList.item(i);
				String tempType = el.getElementsByTagName("serviceType").item(0).getTextContent();
				if (tempType.equals(type)) {
					return el.getElementsByTagName("serviceId").item(0).getTextContent();
				}				
			}
			return null;
		}
		
		private void getConfigValues(String url)
	    {
			// default content, empty
			config = "";

			HttpClient httpclient = new DefaultHttpClient();

			// Prepare a request object
			HttpGet httpget = new HttpGet(url);

			// Execute the request
			HttpResponse response;

			try {
				response = httpclient.execute(httpget);

				// Examine the response status
				StatusLine sl = response.getStatusLine();
				int sc = sl.getStatusCode();
				if (HttpStatus.SC_OK == sc) {
					HttpEntity entity = response.getEntity();
					DocumentBuilderFactory factory = DocumentBuilderFactory
							.newInstance();
					// reject DOCTYPE declarations where the parser supports it
					try {
						factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
					} catch (ParserConfigurationException ex) {
						// feature not supported by this parser
					}

					// The body is stored in config before parsing, so a document that fails to
					// parse still leaves its text in config while name stays null.
					try {
						config = EntityUtils.toString(entity);
						DocumentBuilder builder = factory
								.newDocumentBuilder();
						InputSource is = new InputSource(new StringReader(
								config));
						Document doc = builder.parse(is);
						this.name = getNameFromConfig(doc);
					} catch (ParserConfigurationException ex) {
						ex.printStackTrace();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (SAXException e) {
						e.printStackTrace();
					}
				}
			} catch (ClientProtocolException e) {
				Log.e("ServiceFactory", "ClientProtocolException");
			} catch (IOException e) {
				Log.e("ServiceFactory", "IOException");
			} finally {
				// Runs on every outcome, including a non-200 status and exceptions, and releases
				// the client's connections.
				httpclient.getConnectionManager().shutdown();
			}
	    }		
		
		public String getId() {
			return this.id;
		}
		
		public String getName() {
			return this.name;
		}
		
		public String getType() {
			return this.type;
		}
		
		public String getUrl() {
			return this.url;
		}
		
		public String getConfig() {
			return this.config;
		}
		
		/**
		 * url and type are set before the fetch because getNameFromConfig reads type. id is built
		 * afterwards because it appends name, which becomes the text "null" when no service
		 * matched.
		 */
		ServiceObject(String id, String type, String url) {
			this.url = url;
			this.type = type;
			getConfigValues(url);
			this.id = id + this.name;
		}
	}
}
