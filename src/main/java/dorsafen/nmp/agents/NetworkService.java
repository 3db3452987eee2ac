/*
 * Builds a UPnP service record for the JS layer and tracks whether the service is still online.
 * The constructor fetches the description XML from the location URL. It takes the serviceId of the
 * first service element whose serviceType equals the given type as the name, and fills a JSON
 * object with id, type, name, url and config. Construction, onServiceOnline and onUpdate each arm
 * a one-shot timer for maxAge seconds. If the timer fires first, the service goes offline. Online
 * and offline changes become JS calls on the listener, once registerNetworkServiceEventListener
 * has supplied one; before that they only change state.
 */
package dorsafen.nmp.agents;

import android.util.Log;

import java.io.IOException;
import java.io.StringReader;
import java.util.Timer;
import java.util.TimerTask;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import dorsafen.nmp.webview.IJSBridge;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * This class provides 
 *   a) the representation of a UPnP network service, and
 *   b) the API for the service object that is passed to the JS layer.
 * 
 * Service state change events received by this class are delivered
 * to the registered JS listener.
 */
public class NetworkService {

  static final String TAG = "NetworkService";

  private IJSBridge mJsBridge;
  /**
   * JS expression naming the listener object; call text such as ".onserviceonline()" is appended
   * to it, so while it is null no notification is sent.
   */
  private String mJsEventListener;

  private String mId = null;
  private String mName = null;  // serviceId from the service description
  private String mType = null;
  private String mConfig = null;// service description XML

  private String mLocation = null;
  /**
   * Starts true: a new service counts as online until its timer fires or onServiceOffline is
   * called.
   */
  private boolean mOnline = true;
  private int mMaxAge = 0;        // seconds until the service expires

  /**
   * Replaced on every restart; stopExpiryTask nulls both fields so startExpiryTask builds a fresh
   * pair.
   */
  private Timer   mExpiryTimer;
  private TimerTask mExpiryTask;
  /**
   * getServiceJsonObject hands out this same instance, so callers see later puts.
   */
  JSONObject        mJson = new JSONObject(); 

  /**
   * The HTTP fetch runs to completion before the timer is armed, so the maxAge countdown starts
   * after the description has been read.
   */
  public NetworkService(String type, String id, String location, int maxAge) {
    mType = type;
    mId = id;
    mLocation = location;
    mMaxAge = maxAge;
    getServiceValues();
    startExpiryTask();
  }

  /**
   * Register a call back for delivering notifications from this UPnP service.
   */
  public void registerNetworkServiceEventListener(IJSBridge jsBridge, String listener) {
    mJsBridge = jsBridge;
    mJsEventListener = listener;
  }

  public String getName() {
    return mName;
  }

  public String getType() {
    return mType;
  }

  public JSONObject getServiceJsonObject() {
    return mJson;
  }

  public boolean isOnline() {
    return mOnline;
  }

  /**
   * Stopping before starting keeps the old timer from firing a stale offline event; the countdown
   * restarts from the new maxAge.
   */
  public void onServiceOnline(int maxAge) {
    mOnline = true; 
    mMaxAge = maxAge;
    stopExpiryTask();
    startExpiryTask();
    if (mJsEventListener != null) {
      String jscontent = mJsEventListener + ".onserviceonline()";
      Log.d(TAG, "onServiceonline: " + jscontent);
      mJsBridge.loadJSOnUiThread(jscontent);
    }
  }

  /**
   * Cancels the timer so the expiry task cannot deliver a second offline call.
   */
  public void onServiceOffline() {
    mOnline = false; 
    stopExpiryTask();
    if (mJsEventListener != null) {
      String jscontent = mJsEventListener + ".onserviceoffline()";
      Log.d(TAG, "onServiceoffline: " + jscontent);
      mJsBridge.loadJSOnUiThread(jscontent);
    }
  }

  /**
   * Renews the lease like onServiceOnline but sends nothing to JS.
   */
  public void onUpdate(int maxAge) {
    mOnline = true; 
    mMaxAge = maxAge;
    stopExpiryTask();
    startExpiryTask();
  }

  private void onNotify() {
    if (mJsEventListener != null) {
      String jscontent = mJsEventListener + ".onnotify()";
      Log.d(TAG, "onNotify: " + jscontent);
      mJsBridge.loadJSOnUiThread(jscontent);
    }
  }

  /**
   * id, type and url are put first so the JSON still holds them if the fetch or parse throws; the
   * later puts write the same values again plus name and config.
   */
  private void getServiceValues() {
    Log.i(TAG, "mLocation: " + mLocation);

    HttpClient httpclient = new DefaultHttpClient();
    HttpGet httpget = null;
    try {
      mJson.put("id",     mId);
      mJson.put("type",   mType);
      mJson.put("url",    mLocation);
      httpget = new HttpGet(mLocation);

      HttpResponse response = httpclient.execute(httpget);
      // Any status other than 200 leaves mConfig null, so only the else branch runs and name stays
      // null.
      if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
        mConfig = EntityUtils.toString(response.getEntity());
        Log.d(TAG, mConfig);
      }

      if (mConfig != null) {
        DocumentBuilderFactory xobjDDescFactory = DocumentBuilderFactory.newInstance();
        // the description comes from the network: do not resolve external entities
        try {
          xobjDDescFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
          xobjDDescFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException e) {
          // feature not supported by this parser
        }
        xobjDDescFactory.setExpandEntityReferences(false);
        DocumentBuilder xobjDBuilder = xobjDDescFactory.newDocumentBuilder();
        Document xobjDDoc = xobjDBuilder.parse(new InputSource(new StringReader(mConfig)));
  
        NodeList deviceType = xobjDDoc.getElementsByTagName("deviceType");
        Log.d(TAG, "deviceType: " + deviceType.item(0).getTextContent());
  
        Log.d(TAG, "service mType: " +  mType);
        NodeList services = xobjDDoc.getElementsByTagName("service");
        Element service = null;
        // The first matching serviceType wins; with no match mName stays null and, as with a null
        // config, putting it removes that key from the JSON.
        for(int i=0; i<services.getLength(); i++) {
          service = (Element)services.item(i); 
          String type = service.getElementsByTagName("serviceType").item(0).getTextContent();
          Log.i(TAG, i + " service type " + type);
          if(type.equals(mType))  {
            mName = service.getElementsByTagName("serviceId").item(0).getTextContent();
            Log.i(TAG, i + "matched service, service name " + mName);
            break;
          }
        }
      } else {
        Log.e(TAG, "Get config xml failed");
      }

      mJson.put("id",     mId);
      mJson.put("type",   mType);
      mJson.put("name",   mName);
      mJson.put("url",    mLocation);
      mJson.put("config", mConfig);
    } catch (ParserConfigurationException e) {
      e.printStackTrace();
    } catch (SAXException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    } catch (JSONException e) {
      e.printStackTrace();
    } finally {
      // Runs on every path, including exceptions, releasing the client's connections.
      httpclient.getConnectionManager().shutdown();
    }
  }

  /**
   * Callers must stop the previous timer first, or it stays scheduled and can still fire. Delay is
   * in milliseconds: maxAge 1800 gives 1,800,000 ms.
   */
  private void startExpiryTask() {
    mExpiryTimer =  new Timer();
    mExpiryTask = new ExpiryTask();
    mExpiryTimer.schedule(mExpiryTask, mMaxAge * 1000);
  }
  /**
   * Null checks make repeat calls do nothing, so it can follow an expiry that already cleared the
   * timer.
   */
  public void stopExpiryTask() {
    Log.i(TAG, "mLocation: " + mLocation);

    if(mExpiryTimer != null) {
      mExpiryTimer.cancel();
      Log.d(TAG, "cancel mExpiryTimer");
      mExpiryTimer = null;
    }
    if(mExpiryTask != null) {
      mExpiryTask.cancel(); 
      Log.d(TAG, "cancel mExpiryTask");
      mExpiryTask = null;
    }
  }
  /***********************************************
   * inner class for network service expiry task  
   **********************************************/
  class ExpiryTask extends TimerTask {
    /**
     * Runs on the Timer's own thread, hence the JS is posted through loadJSOnUiThread; the
     * listener gets the same call as an explicit offline.
     */
    @Override
    public void run() {
      Log.i(TAG, "service " + mLocation +" expiried, offline");
      mOnline = false;
      if (mJsEventListener != null) {
        String jscontent = mJsEventListener + ".onserviceoffline()";
        Log.d(TAG, "onServiceoffline: " + jscontent);
        mJsBridge.loadJSOnUiThread(jscontent);
      }
      this.cancel();
      // Cancelling the timer from inside its task ends its thread.
      if(mExpiryTimer != null) {
        mExpiryTimer.cancel();
        mExpiryTimer = null;
      }
    }
  }
}
