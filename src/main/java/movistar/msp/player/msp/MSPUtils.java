package movistar.msp.player.msp;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import es.belbefen.yomvi.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import movistar.msp.player.drm.DeviceContext;
import movistar.msp.player.logging.Logger;
import movistar.msp.player.logging.LoggerProvider;
import movistar.msp.player.logging.StaticLogger;

import dorsafen.cpak.api.PakCoreDrmAgent;
import dorsafen.cpak.api.PakCoreDrmEntitlement;
import dorsafen.nmp.sdk.NMPTrackInfo;
import dorsafen.nmp.sdk.download.Asset;
import dorsafen.nmp.sdk.download.Download;
import dorsafen.nmp.sdk.download.MediaInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MSPUtils {

	private static final String TAG =  "Movistarplus " + MSPUtils.class.getSimpleName();

	/**
	 * -1 in the track filter means all track types are returned.
	 */
	public static int NO_FILTER_FLAG = -1;
	public final static Integer[] EMPTY_INTEGER_OBJECT_ARRAY = new Integer[0];

	/**
	 * Encodes in JSONObject the integer result passed as parameter
	 * @param result
	 * @return JSONObject
	 */
	public static JSONObject JSONResponse(int result, Logger logger) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("result",  result);
		} catch (JSONException e) {
			logger.error(TAG, e.toString());
			e.printStackTrace();
		}
		logger.debug(TAG, "-(" +result+ ") = " + jsonObject.toString());
		return jsonObject;
	}


	/**
	 * Encodes in JSONObject the boolean result passed as parameter
	 * @param result boolean
	 * @return JSONObject
	 */
	public static JSONObject JSONResponse(Boolean result, Logger logger) {
		logger.trace(TAG, "+");
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("result",  result);
		} catch (JSONException e) {
			logger.error(TAG, e.toString());
			e.printStackTrace();
		}
		logger.debug(TAG, jsonObject.toString());
		logger.trace(TAG, "-");
		return jsonObject;
	}

	/**
	 * Encodes in JSONObject the String result passed as parameter
	 * @param result String
	 * @param isJSONished boolean to know if the provided String is already a JSON pair encoded
	 * @return JSONObject
	 */
	public static JSONObject JSONResponse(String result, boolean isJSONished, Logger logger) {
		logger.trace(TAG, "+");
		JSONObject jsonObject = null;
		try {
			// When parsing an already-encoded result fails, jsonObject stays null and null is
			// returned without an error log.
			if(isJSONished==true){
				JSONObject jsonObjectchild = new JSONObject(result);
				jsonObject = new JSONObject();
				jsonObject.put("result",  jsonObjectchild);
			}else{
				jsonObject = new JSONObject();
				jsonObject.put("result",  result);
			}
		} catch (JSONException e) {
			if (!isJSONished) {
				logger.error(TAG, e.toString());
			}
			e.printStackTrace();
		}
		logger.trace(TAG, "-");
		return jsonObject;
	}

	/**
	 * Packages the array passed as parameter with JSON 'result' label
	 * @param result
	 * @return json string contents;
	 */
	public static String WrapArrayOnResult(JSONArray result, Logger logger) {
		logger.trace(TAG, "+");
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("result",  result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		logger.trace(TAG, "-");
		return jsonObject.toString();
	}

	/**
	 * Checks whether a file is available on the server
	 * @param remoteURL
	 * @return boolean True if there is content on the server
	 * @see HttpURLConnection
	 */
	public static boolean checkRemoteFile(String remoteURL, Logger logger) {
		boolean returnResult = false;
		HttpURLConnection con = null;
		try {
			// This setting is static and applies to every HttpURLConnection in the process, not
			// just this one.
			HttpURLConnection.setFollowRedirects(true);

			URL url = new URL(remoteURL);
			con = (HttpURLConnection) url.openConnection();
			// HEAD fetches only the status line and headers. Any status other than 200, and any
			// exception, gives false.
			con.setRequestMethod("HEAD");
			if(con.getResponseCode() == HttpURLConnection.HTTP_OK) {
				returnResult = true;
			}
		} catch (Exception e) {
			logger.error(TAG, e.toString());
			e.printStackTrace();
		} finally {
			if (con != null)
				con.disconnect();
		}
		return returnResult;
	}

	/**
	 * This method does a query on the DRM agent for those entitlements associated to the provided contentID and returns them encoded
	 * in a JSON pair for later processing on the JS layer.
	 * <br>Valid entitlements contain the following fields:
	 * expiration (YYYY-MM-DDTHH:MM:SS)
	 * first (YYYY-MM-DDTHH:MM:SS)
	 * creation (YYYY-MM-DDTHH:MM:SS)
	 * @param contentId (String)
	 * @return String of JSON pairs with the first stored entitlement, an empty String if no entitlements found,
	 * or null if the contentID or the DRM agent is invalid.
	 */
	public static String createEntitlementsJSON(String contentId, Logger logger) {
		// Three outcomes: null for an empty or null ID or a missing DRM agent, "" when no stored
		// entitlement is non-null, otherwise the fields of the first non-null entitlement.
		String entitlementsJSON = null;

		if (contentId != null && contentId.length() != 0){
			PakCoreDrmAgent drmAgent = DeviceContext.getInstance().getDrmAgent();
			if (drmAgent!=null){
				List<PakCoreDrmEntitlement> entitlementList = drmAgent.generateListOfStoredDrmEntitlements(null, contentId);
				entitlementsJSON = ""; //Empty entitlements
				for(int i=0;i<entitlementList.size();i++){
					PakCoreDrmEntitlement entitlement = entitlementList.get(i);
					if (entitlement!=null){
						entitlementsJSON = createEntitlementsJSON(entitlement, false, LoggerProvider.getLogger());
						logger.debug(TAG, "Entitlements:" + entitlementsJSON);
						break; //Just take the first entitlement.
					}

				}
			} else {
				logger.debug(TAG, "Unexpected invalid drmAgent.");
			}
		} else {
			logger.debug(TAG, "Unexpected invalid contentID");
		}
		return entitlementsJSON;
	}

	/**
	 * This method encodes the dates of the provided entitlement in a JSON pair for later processing on the JS layer.
	 * <br>Valid entitlements contain the following fields:
	 * expiration (YYYY-MM-DDTHH:MM:SS)
	 * first (YYYY-MM-DDTHH:MM:SS)
	 * creation (YYYY-MM-DDTHH:MM:SS)
	 * <br>Structure (when wrapContentID is true):<p><pre>
	 * {"contentID":"XXXX","entitlement": {"expiration":"YYYY-MM-DDTHH:MM:SS","first":"YYYY-MM-DDTHH:MM:SS","creation":"YYYY-MM-DDTHH:MM:SS"}}
	 * </pre></p>
	 * <br>Structure (when wrapContentID is false):<p><pre>
	 * "expiration":"YYYY-MM-DDTHH:MM:SS","first":"YYYY-MM-DDTHH:MM:SS","creation":"YYYY-MM-DDTHH:MM:SS"
	 * </pre></p>
	 * @param entitlement {@link PakCoreDrmEntitlement} or null if no entitlements available.
	 * @param wrapContentID (boolean) whether to wrap JSON in the contentID pair
	 * @return String of JSON pairs with the entitlement dates, or null if the entitlement is null.
	 */
	public static String createEntitlementsJSON(PakCoreDrmEntitlement entitlement, boolean wrapContentID, Logger logger) {
		// A fixed locale keeps the formatted dates independent of the device's locale settings.
		Locale locale = new Locale("es", "ES", "POSIX");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
		sdf.setTimeZone(TimeZone.getDefault());
		if (entitlement==null){
			logger.debug(TAG, "Unexpected null entitlements");
			return null;
		}
		String contentID = entitlement.getContentId();
		String entitlementJSON = "";
		// An entitlement without a content ID yields an empty string rather than null.
		if (contentID!=null && contentID.length()>0){
			Calendar expirationDate = entitlement.getExpirationDate();
			logger.info(TAG, "ExpirationDate: " + expirationDate);
			Calendar firstDate = entitlement.getFirstVisualizationDate();
			Calendar creationDate = entitlement.getCreationDate();
			String expiration = "";
			String first = "";
			String creation = "";
			try {
				expirationDate.setTimeZone(TimeZone.getDefault());
				// setCalendar replaces the formatter's calendar, so each date is formatted in the
				// time zone of its own Calendar. Only the expiration date is moved to the default
				// zone first, which makes the zone set above apply to none of them.
				sdf.setCalendar(expirationDate);
				expiration = sdf.format(expirationDate.getTime());
				sdf.setCalendar(creationDate);
				creation = sdf.format(creationDate.getTime());
				sdf.setCalendar(firstDate);

				//The first visualization date may be missing.
				if (firstDate!=null){
					first = sdf.format(firstDate.getTime());
				}
			} catch (Exception e) {
				logger.error(TAG, e.toString());
				logger.error(TAG, Arrays.toString(e.getStackTrace()));
			}
			// With wrapContentID false this is a bare list of pairs with no braces, so callers
			// must wrap it, as the download JSON does with "entitlements": {...}.
			entitlementJSON+="\"expiration\":" + "\"" + expiration + "\",";	
			entitlementJSON+="\"first\":" + "\"" + first + "\",";
			entitlementJSON+="\"creation\":" + "\"" + creation + "\"";

			if (wrapContentID){
				String entitlementsContainer = "{\"contentID\":\""+contentID+"\",";
				entitlementsContainer+="\"entitlement\": {"+entitlementJSON+"}";
				entitlementsContainer+="}";
				entitlementJSON = entitlementsContainer;
			}
		}
		return entitlementJSON;
	}

	
	/**
	 * Return a JSONArray containing all the available NMPTrackInfo 
	 * objects matching the given type
	 * 
	 * @param trackInfos Array of NMPTrackInfo available objects
	 * @param codecType number of Track Type (NO_FILTER_FLAG = all tracks)
	 * @return JSONArray
	 */
	public static JSONArray createFilteredCompatibleJSONWithTracksInfo(NMPTrackInfo[] trackInfos, int codecType, Logger logger){
		
		JSONArray jArray = new JSONArray();
		
		if(trackInfos != null && trackInfos.length > 0){
			
			
			try {
				logger.debug(TAG, "Parsing " + trackInfos.length + " elements");
				
				for (int i = 0; i < trackInfos.length; i++) {
					
					JSONObject jsonObject = new JSONObject();
					
					//Get track type
					String codecTypeStr = "UNKNOWN";
					
					// Types 1, 2 and 3 map to names. Other types are labelled "UNKNOWN" but are
					// still included when no filter is set.
					switch(trackInfos[i].getTrackType()){
						case 1:
							codecTypeStr = "VIDEO";
							break;
						case 2:
							codecTypeStr = "AUDIO";
							break;
						case 3:
							codecTypeStr = "TIMEDTEXT";
							break;
					}
					
					//If no filter or filter match, add to the JSONArray
					if( codecType == NO_FILTER_FLAG ||
						trackInfos[i].getTrackType() == codecType) {
							jsonObject.put("type", codecTypeStr);
							
							//Get language code
							String languageCode = trackInfos[i].getLanguage();
							// org.json's put with a null value removes the key, so a track with no
							// language has no "language" entry.
							jsonObject.put("language", languageCode);
		
							jArray.put(jsonObject);
					}
				}
			} catch (JSONException e) {
				logger.error(TAG, e.toString());
				e.printStackTrace();
			}
		}
		
		return jArray;
	}
	
	/**
	 * Exports an array of objects to JS compatible String
	 * 
	 * @param array T[]
	 * @return String
	 */
	public static <T> String createJSCompatibleArray(T[] array){
		
	    StringBuilder sb = new StringBuilder();
	    sb.append("[");

	    int i = 0;
	    while(i < array.length) {
	        sb.append(array[i]);
	        i++;

	        // The separator goes between elements only. Elements are appended through their
	        // toString, and null elements appear as "null".
	        if(i < array.length) {
	            sb.append(",");
	        }
	    }
	        
	    sb.append("]");
	    
	    return sb.toString();
	}

	/**
	 * This method takes all the information contained in a Download and queries the DRM agent for the entitlement associated to the
	 * Download's Asset PRMContentID. With all this information creates a JSON pair of the entire Download
	 * @param download (Download)
	 * @return String JS compatible containing all relevant parameters.
	 */
	public static String createJSCompatibleNMPDownload(Download download, Logger logger){


		if (download==null){
			logger.debug(TAG, "Unexpected null download.");
			return null;
		}
		Asset asset = download.getAsset();

		//Entitlements
		String entitlements = (asset != null) ? createEntitlementsJSON(asset.getPRMContentID(), LoggerProvider.getLogger()) : null;
		// Stays empty when there is no asset, which gives "asset": {}.
		String assetJSON = "";
		if (entitlements==null){
			entitlements = "";
		}

		if (asset!=null){
			String mediaInfosJSON = null;
			

			//Media Infos
			MediaInfo[] mediaInfos = asset.getMediaInfo();
			if (mediaInfos!=null){
				mediaInfosJSON = "[";
				for (int i=0;i<mediaInfos.length;i++){

					mediaInfosJSON+= "{";
					MediaInfo mediaInfo = mediaInfos[i];
					mediaInfosJSON+= "\"numberOfSegmentsDownloaded\":" + mediaInfo.getNumberOfSegmentsDownloaded() + ",";
					mediaInfosJSON+= "\"totalSizeEstimate\":" + mediaInfo.getTotalSizeEstimateWithLong() + ",";
					mediaInfosJSON+= "\"totalSizeDownloaded\":" + mediaInfo.getTotalSizeDownloadWithLong() + ",";
					// Sets "selected" to 1 when the MediaInfo's text form contains "selected:
					// true" in any letter case.
					boolean isSelected = (mediaInfo.toString().toLowerCase().indexOf("selected: true") != -1) ? true : false;
					
					mediaInfosJSON+= "\"selected\":" + (isSelected? 1 : 0) + ",";
					mediaInfosJSON+= "\"bitrate\":" + mediaInfo.getBitrate(); //Last one
					
					mediaInfosJSON+= "}";
					// Adds a comma between entries only, so an empty mediaInfos array gives "[]".
					if ((i+1)<mediaInfos.length){
						mediaInfosJSON+= ",";
					}
				}
				mediaInfosJSON+= "]";
			} else {
				mediaInfosJSON = "[]"; //Default empty mediaInfos
				logger.debug(TAG, "Unexpected null Media Info.");
			}

			assetJSON+= "\"numberOfSegments\":" + asset.getNumberOfSegments() + ",";
			assetJSON+= "\"duration\":" + asset.getDuration() + ",";
			assetJSON+= "\"PRMSyntax\":\"" + asset.getPRMSyntax() + "\",";
			assetJSON+= "\"isProtected\":" + ((asset.isProtected())?1:0) + ",";
			assetJSON+= "\"PRMContentID\":\"" + asset.getPRMContentID() + "\",";
			assetJSON+= "\"mediaInfos\":" + mediaInfosJSON; //Last one!

		}

		String downloadStringJSON = "";
		downloadStringJSON = "{\"timeElapsed\":" + download.getTimeElapsed() + ",";
		downloadStringJSON+= "\"error\":" + download.getError().getValue() + ",";
		downloadStringJSON+= "\"bitrateEstimate\":" + download.getBitrateEstimate() + ",";
		downloadStringJSON+= "\"localURI\":\"" + download.getlocalURI() + "\",";
		downloadStringJSON+= "\"timeRemaining\":" + download.getTimeRemaining() + ",";
		downloadStringJSON+= "\"UUID\":\"" + download.getUUID() + "\",";
		downloadStringJSON+= "\"startTime\":" + download.getStartTime() + ",";
		downloadStringJSON+= "\"URI\":\"" + download.getURI() + "\",";
		downloadStringJSON+= "\"state\":" + download.getState().getValue() + ",";
		downloadStringJSON += "\"asset\": {"+assetJSON+"},";
		downloadStringJSON += "\"entitlements\": {"+entitlements+"}";
		downloadStringJSON+= "}";

		return downloadStringJSON;
	}

	/**
	 * Returns the free space on the external memory (in bytes)
	 * @return free space (in bytes)
	 */
	public static long getFreeBytes() {
		StaticLogger.trace(TAG, "+");
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// Available bytes are read twice, so the logged and returned values can differ if usage
		// changes in between.
		StaticLogger.trace(TAG, "Free space: " + stat.getAvailableBytes() + " bytes");
		return stat.getAvailableBytes();
	}
	
	static public String getExternalStorageInfo(){
	     StatFs sf =new StatFs( Environment.getExternalStorageDirectory().getPath() );  
	     long blockSize = sf.getBlockSize();  
	     long blockCount = sf.getBlockCount();  
	     long availCount = sf.getAvailableBlocks();
	     // Sizes are in bytes, as block count times block size in long arithmetic. Example: 1000
	     // blocks of 4096 bytes give 4096000.
	     return "[External Storage] totalSize：" + blockCount*blockSize + "\navailSize：" + availCount*blockSize;
	}
	
	static public String getROMInfo(){
	     StatFs sf =new StatFs( Environment.getDataDirectory().getPath() );  
	     long blockSize = sf.getBlockSize();  
	     long blockCount = sf.getBlockCount();  
	     long availCount = sf.getAvailableBlocks();
	     return "[ROM] totalSize：" + blockCount*blockSize + "\navailSize：" + availCount*blockSize;
	}

	static public boolean isExternalStorageAvailable(){
	     if ( Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
	          return true ;
	     } else {
	          return false;
	     }
	}
	
	/** Returns whether the current device is a tablet */
	public static boolean isTabletDevice(Context ctx) {
		return ctx.getResources().getBoolean(R.bool.isTablet);
	}
	
	/**
	 * The outer class writes these fields directly. An index of -1 means no media info was
	 * selected.
	 */
	public static class MediaInfoInformation{
		private int  mBitrate;
		private int  mIndex;
		private long sizeBytesEstimate;
		MediaInfoInformation(int aBitrate, int aIndex, long aSizeBytesEstimate){
			mIndex = aIndex;
			mBitrate = aBitrate;
			sizeBytesEstimate = aSizeBytesEstimate;
		}
		public long getSizeBytesEstimate() {
			return sizeBytesEstimate;
		}
		public int getmBitrate() {
			return mBitrate;
		}
		public int getmIndex() {
			return mIndex;
		}
	}

	private static MSPUtils.MediaInfoInformation getMaxBitrate(Asset asset, int targetBitrate, Logger logger){
		MSPUtils.MediaInfoInformation mediaInfoInformationObject = new MediaInfoInformation(0, -1, 0L);	
		if (asset==null){
			logger.error(TAG, "Unexpected null asset object instance.");
		} else {
			MediaInfo[] mediaInfos = asset.getMediaInfo();

			if (mediaInfos!=null){

				if (mediaInfos.length==1){
					mediaInfoInformationObject.mBitrate = mediaInfos[0].getBitrate();
					mediaInfoInformationObject.mIndex = 0;
					mediaInfoInformationObject.sizeBytesEstimate = mediaInfos[0].getTotalSizeEstimateWithLong();
				} else {
					//Get MAX bitrate above the target bitrate
					int selectedBitrate = targetBitrate;
					int selectedIndex = -1;
					for(int x=0;x<mediaInfos.length;x++){
						int mediaInfoBitrate = mediaInfos[x].getBitrate();
						if(mediaInfoBitrate > selectedBitrate){
							selectedBitrate = mediaInfoBitrate;
							selectedIndex = x;
						}
					}
					
					mediaInfoInformationObject.mBitrate = selectedBitrate;
					mediaInfoInformationObject.mIndex = selectedIndex;
					mediaInfoInformationObject.sizeBytesEstimate = (selectedIndex != -1) ? mediaInfos[selectedIndex].getTotalSizeEstimateWithLong() : 0L;   
				}
			} else {
				logger.error(TAG, "Unexpected null mediaInfos array object instance.");
			}
		}
		return mediaInfoInformationObject;
	}
	
	/**
	 * Parses an assets media infos to determine which is the one that best fits the provided target bitrate. 
	 * This method will try using the media info with the closest bitrate above the target.
	 * @param asset (Asset) contains the asset on which to search the MediaInfo
	 * @param targetBitrate (int)  in bits per second.
	 * @return (MediaInfoInformation) with the bitrate, index and size estimate of the media info that best matches the target bitrate.
	 */
	public static MSPUtils.MediaInfoInformation queryMediaInfoFromAsset(Asset asset, int targetBitrate, Logger logger){
		// Returned unchanged, with index -1 and size 0, when the asset or its media infos are
		// null.
		MSPUtils.MediaInfoInformation mediaInfoInformationObject = new MediaInfoInformation(0, -1, 0L);	
		if (asset==null){
			logger.error(TAG, "Unexpected null asset object instance.");
		} else {
			MediaInfo[] mediaInfos = asset.getMediaInfo();

			if (mediaInfos!=null){

				// A single media info is used whatever the target.
				if (mediaInfos.length==1){
					mediaInfoInformationObject.mBitrate = mediaInfos[0].getBitrate();
					mediaInfoInformationObject.mIndex = 0;
					mediaInfoInformationObject.sizeBytesEstimate = mediaInfos[0].getTotalSizeEstimateWithLong();
				} else if (mediaInfos.length > 1) {
					//In the event a target bitrate is not provided, use MAX available bitrate always.
					if (targetBitrate == 0) return getMaxBitrate(asset, targetBitrate, logger);

					// Element 0 is the starting pick even when it is below the target. A later
					// element replaces it only if it is strictly above the target and either the
					// current pick is below the target or the later one is closer. Example: target
					// 1000 and bitrates [1500, 1200, 800] give differences 500 and 200, so index 1
					// (1200) is picked. With [800, 1200] the starting difference is -200, so index
					// 1 (1200) replaces it.
					int selectedBitrate = mediaInfos[0].getBitrate();
					int selectedIndex = 0;
					int bitrateDifference = mediaInfos[0].getBitrate() - targetBitrate;
					
					for (int i=1;i<mediaInfos.length;i++){
						int currentDiff = mediaInfos[i].getBitrate() - targetBitrate;
						//The smallest difference will help us determine the mediaInfos element we'll use to play this.
						if ( (0 < currentDiff) && ((bitrateDifference < 0) || (currentDiff < bitrateDifference)) ) {
							selectedBitrate = mediaInfos[i].getBitrate();
							selectedIndex = i;
							bitrateDifference = currentDiff;
						}
					}
					mediaInfoInformationObject.mBitrate = selectedBitrate;
					mediaInfoInformationObject.mIndex = selectedIndex;
					mediaInfoInformationObject.sizeBytesEstimate = mediaInfos[selectedIndex].getTotalSizeEstimateWithLong();   
				}
			} else {
				logger.error(TAG, "Unexpected null mediaInfos array object instance.");
			}
		}
		return mediaInfoInformationObject;
	}

	/**
	 * Extracts the comma separated arguments contained between brackets in the input String
	 * 
	 * @param argumentsString String
	 * @return String[] or null if the input is null
	 */
	private static String[] splitIntoArguments(String argumentsString, Logger logger){
		logger.trace(TAG, "+");
		String[] parameters = null;
		if ( argumentsString != null ){
			// Keeps only the text between the first '[' and the last ']', then splits it on the
			// commas outside quoted strings. JSON quotes around string values stay in the pieces,
			// and a comma or bracket inside a value stays in it. An empty array "[]" yields one
			// empty string.
			if (argumentsString.indexOf("[")!=-1){
				argumentsString = argumentsString.substring(argumentsString.indexOf("[")+1, argumentsString.length());
			}
			if (argumentsString.indexOf("]")!=-1){
				argumentsString = argumentsString.substring(0, argumentsString.lastIndexOf("]"));
			}
			List<String> pieces = new ArrayList<>();
			boolean quoted = false;
			int start = 0;
			for (int i = 0; i < argumentsString.length(); i++) {
				char c = argumentsString.charAt(i);
				if (c == '\\') {
					i++;
				} else if (c == '"') {
					quoted = !quoted;
				} else if (c == ',' && !quoted) {
					pieces.add(argumentsString.substring(start, i));
					start = i + 1;
				}
			}
			pieces.add(argumentsString.substring(start));
			parameters = pieces.toArray(new String[0]);
		}
		logger.debug(TAG, Arrays.toString(parameters));
		logger.trace(TAG, "-");
		return parameters;
	}

	/**
	 * Splits an input MSP message into its different fields and returns them packaged in a MSPRequest instance
	 * 
	 * @param jsonString String
	 * @return MSPRequest
	 */
	public static MSPRequest splitIntoFields(String jsonString, Logger logger) {
		MSPRequest mspRequest = new MSPRequest();
		logger.info(TAG, "+( " + jsonString + ")");
		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			// isNull is true both for an absent key and for a JSON null, so either leaves the
			// field unset.
			if (!jsonObject.isNull("className")) {
				mspRequest.setClass(jsonObject.getString("className"));
			}

			if (!jsonObject.isNull("method")) {
				String methodName = jsonObject.getString("method");
				// Drops everything from the first ':' on, so "play:withOptions" becomes "play".
				if (methodName.indexOf(':')!=-1){
					methodName = methodName.substring(0, methodName.indexOf(':'));
				}
				mspRequest.setMethod(methodName);
			}

			if (!jsonObject.isNull("callback")) {
				mspRequest.setCallback(jsonObject.getString("callback"));
			}

			if (!jsonObject.isNull("parameters")) {
				mspRequest.setParams(splitIntoArguments(jsonObject.getJSONArray("parameters").toString(), LoggerProvider.getLogger()));
			}

		} catch (JSONException e) {
			logger.error(TAG, e.toString());
			e.printStackTrace();
			logger.info(TAG, "+( " + jsonString + ") = null");
			return null;
		}
		return mspRequest;
	}

    public static Integer[] toObject(final int[] array) {
        if (array == null) {
            return null;
        } else if (array.length == 0) {
            // Zero-length input gets the shared empty constant rather than a new array. Null input
            // gives null.
            return EMPTY_INTEGER_OBJECT_ARRAY;
        } else {
        	Integer[] result = new Integer[array.length];
            for (int i = 0; i < array.length; i++) {
            	result[i] = Integer.valueOf(array[i]);
            }
            return result;
        }
    }
}
