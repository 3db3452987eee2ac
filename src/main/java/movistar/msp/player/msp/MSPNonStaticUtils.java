/*
 * Helpers that turn player, download and DRM entitlement data into JSON for callers, either
 * through org.json objects or by joining JSON text by hand, plus small device queries for storage
 * space, tablet layout and whether a remote file can be reached. createJSCompatibleNMPDownload is
 * the main path: it picks a media info index with queryMediaInfoFromAsset, fetches entitlement
 * text with createEntitlementsJSON and stitches both into one object string. splitIntoFields
 * parses an incoming JSON request into an MSPRequest, using splitIntoArguments for its parameters.
 * Many helpers log through the static logger, which only the instance method setLogger assigns, so
 * it must be set before they run or their logging throws NullPointerException.
 */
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

import movistar.msp.player.e.DeviceContext;
import movistar.msp.player.h.Logger;

import dorsafen.cpak.api.PakCoreDrmAgent;
import dorsafen.cpak.api.PakCoreDrmEntitlement;
import dorsafen.nmp.sdk.NMPTrackInfo;
import dorsafen.nmp.sdk.download.Asset;
import dorsafen.nmp.sdk.download.Download;
import dorsafen.nmp.sdk.download.MediaInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MSPNonStaticUtils {

    private static final String TAG = "Movistarplus " + MSPNonStaticUtils.class.getSimpleName();
    /**
     * Passing -1 as the filter flag to createFilteredCompatibleJSONWithTracksInfo keeps tracks of
     * every type; the field is not final, so it can be reassigned.
     */
    public static int NO_FILTER_FLAG = -1;
    /**
     * Shared empty result that toObject returns for zero-length input, so callers may get the same
     * instance each time.
     */
    public static final Integer[] EMPTY_INTEGER_OBJECT_ARRAY = new Integer[0];

    /**
     * Shared by all static helpers; stays null until setLogger runs on some instance.
     */
    private static Logger logger;

    /**
     * Result of queryMediaInfoFromAsset: mIndex is the chosen position in the asset's media info
     * array, or -1 when nothing was chosen, and mBitrate is the bitrate that won or the target
     * when nothing beat it.
     */
    static public class MediaInfoInformation {
        public int mIndex;
        public int mBitrate;

        /**
         * Arguments come bitrate first and index second, the reverse of the field order.
         */
        MediaInfoInformation(int bitrate, int index) {
            this.mIndex = index;
            this.mBitrate = bitrate;
        }
    }

    /**
     * Wraps the number as {"result": value}, so 3 gives {"result":3}; on a JSONException the empty
     * object is returned.
     */
    static public JSONObject JSONResponse(int value) {
        JSONObject JSONret = new JSONObject();
        try {
            JSONret.put("result", value);
        } catch (JSONException e) {
            logger.error(TAG, e.toString());
            e.printStackTrace();
        }
        logger.debug(TAG, "-(" + value + ") = " + JSONret.toString());
        return JSONret;
    }

    /**
     * Same {"result": value} wrapping as the int overload, with entry and exit trace lines around
     * it.
     */
    static public JSONObject JSONResponse(Boolean value) {
        logger.verbose(TAG, "+");
        JSONObject JSONret = new JSONObject();
        try {
            JSONret.put("result", value);
        } catch (JSONException e) {
            logger.error(TAG, e.toString());
            e.printStackTrace();
        }
        logger.debug(TAG, JSONret.toString());
        logger.verbose(TAG, "-");
        return JSONret;
    }

    /**
     * With parse true the text must be a JSON object and is nested as one, so {"a":1} gives
     * {"result":{"a":1}}; if parsing fails the exception is only printed and an empty object is
     * returned. With parse false the text is stored as a plain string value.
     */
    static public JSONObject JSONResponse(String value, boolean parse) {
        logger.verbose(TAG, "+");
        JSONObject JSONret = new JSONObject();
        if (parse) {
            try {
                // Array text such as [1] fails here as well, since only object text is accepted,
                // leaving JSONret empty.
                JSONObject easypasrsed = new JSONObject(value);
                JSONret = new JSONObject();
                JSONret.put("result", easypasrsed);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            JSONret = new JSONObject();
            try {
                JSONret.put("result", value);
            } catch (JSONException e) {
                logger.error(TAG, e.toString());
                e.printStackTrace();
            }
        }

        logger.debug(TAG, JSONret.toString());
        logger.verbose(TAG, "-");
        return JSONret;
    }

    /**
     * Same as the overload above, but every log call goes to the logger passed in, so it works
     * even before setLogger has assigned the static one.
     */
    static public JSONObject JSONResponse(String value, boolean parse, Logger logger) {
        logger.verbose(TAG, "+");
        JSONObject JSONret = new JSONObject();
        if (parse) {
            try {
                JSONObject easypasrsed = new JSONObject(value);
                JSONret = new JSONObject();
                JSONret.put("result", easypasrsed);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            JSONret = new JSONObject();
            try {
                JSONret.put("result", value);
            } catch (JSONException e) {
                logger.error(TAG, e.toString());
                e.printStackTrace();
            }
        }

        logger.debug(TAG, JSONret.toString());
        logger.verbose(TAG, "-");
        return JSONret;
    }

    /**
     * Sends a HEAD request and returns true only for status 200; any other status gives false, and
     * a malformed URL or I/O failure is logged and also gives false. The finally block closes the
     * connection on every path.
     */
    static public boolean checkRemoteFile(String path) {
        boolean resp = false;
        int responseCode;
        URL url;
        HttpURLConnection urlConn = null;
        try {
            // This is a static switch on HttpURLConnection, so it affects every later connection
            // in the process, not just this one.
            HttpURLConnection.setFollowRedirects(true);
            url = new URL(path);
            urlConn = (HttpURLConnection) url.openConnection();
            urlConn.setRequestMethod("HEAD");
            responseCode = urlConn.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) {
                resp = true;
            } else {
                resp = false;
            }

        } catch (Exception ex) {
            logger.error(TAG, ex.toString());
            ex.printStackTrace();
            return false;
        } finally {
            if (urlConn != null)
                urlConn.disconnect();
        }
        return resp;
    }

    /**
     * Looks up the stored DRM entitlements for this content id through the device's DRM agent and
     * returns the date members of the first non-null one, without braces or id. Returns null for a
     * null or empty id or a missing agent, and an empty string when no stored entitlement is
     * found.
     */
    static public String createEntitlementsJSON(String contentID) {
        if (contentID == null || contentID.length() == 0) {
            logger.debug(TAG, "Unexpected invalid contentID");
            return null;
        }

        PakCoreDrmAgent drmAgent = DeviceContext.getInstance().getDrmAgent();
        if (drmAgent == null) {
            logger.debug(TAG, "Unexpected invalid drmAgent.");
            return null;
        }

        // filtra los drm entitlements guardados por contentID. Si no hay ninguno devuelve cadena vacía.
        List<PakCoreDrmEntitlement> listOfEntilements = drmAgent.generateListOfStoredDrmEntitlements(null, contentID);
        String entitlements ="";
        for (int i = 0; i < listOfEntilements.size(); i++) {
            PakCoreDrmEntitlement entitlement = listOfEntilements.get(i);
            if (entitlement != null) {
                // addid is false, so the result is the bare member list that
                // createJSCompatibleNMPDownload wraps in braces itself; later entitlements in the
                // list are ignored.
                entitlements = createEntitlementsJSON(entitlement,false);
                logger.debug(TAG,"Entitlements:"+entitlements);
                return entitlements;
            }
        }

        return entitlements;
    }

    /**
     * Formats the expiration, first visualization and creation dates in the default time zone as
     * yyyy-MM-dd'T'HH:mm:ss and joins them as JSON members by concatenation. Without addid the
     * result is "expiration":"…","first":"…","creation":"…" with no braces; with addid it becomes
     * {"contentID":"id","entitlement": {…}}. A null entitlement gives null and one without a
     * content id gives an empty string.
     */
    static public String createEntitlementsJSON(PakCoreDrmEntitlement entitlement, boolean addid) {
        String res = "";
        Locale locale = new Locale("es", "ES", "POSIX");
        SimpleDateFormat simpledateformat =  new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
        simpledateformat.setTimeZone(TimeZone.getDefault());

        if(entitlement == null)  {
            logger.debug(TAG, "Unexpected null entitlements");
            return null;
        }
        String contentid = entitlement.getContentId();
        if(contentid == null || contentid.length() <=0 ) return res;

        Calendar expiratiodate = entitlement.getExpirationDate();
        logger.error(TAG,"ExpirationDate: " + expiratiodate);
        Calendar first = entitlement.getFirstVisualizationDate();
        Calendar creation = entitlement.getCreationDate();

        String edatestring = "";
        String fdatestring = "";
        String cdattestring = "";

        // A null expiration or creation date throws inside this block; the exception is logged and
        // strings formatted before it are kept. For example, with a null creation date the
        // expiration is filled while creation and first stay empty.
        try
        {
            expiratiodate.setTimeZone(TimeZone.getDefault());
            simpledateformat.setCalendar(expiratiodate);
            edatestring = simpledateformat.format(expiratiodate.getTime());

            simpledateformat.setCalendar(creation);
            cdattestring = simpledateformat.format(creation.getTime());
            // Only the first visualization date is checked for null, so a missing one leaves
            // "first" empty without aborting the block.
            simpledateformat.setCalendar(first);
            if(first != null)
                fdatestring = simpledateformat.format(first.getTime());
        }
        catch(Exception e)
        {
            logger.error(TAG,e.toString());
            logger.error(TAG,Arrays.toString(e.getStackTrace()));
        }

        res += "\"expiration\":\"" + edatestring + "\",";
        res += "\"first\":\"" + fdatestring + "\",";
        res += "\"creation\":\"" + cdattestring + "\"";
        // Example with content id abc: the member list becomes {"contentID":"abc","entitlement":
        // {"expiration":"…","first":"…","creation":"…"}}.
        if(addid) {
            res = "\"entitlement\": {" + res + "}";
            res = "{\"contentID\":\"" + contentid + "\"," + res + "}";
        }
        return res;
    }


    /**
     * Builds one {"type","language"} object per track, mapping track type 1, 2 and 3 to VIDEO,
     * AUDIO and TIMEDTEXT and anything else to UNKNOWN. filterflag is compared with the raw
     * numeric type, so 2 keeps only audio and NO_FILTER_FLAG keeps all. Null or empty input gives
     * an empty array; a JSONException stops the loop but keeps entries already added.
     */
    static public  JSONArray createFilteredCompatibleJSONWithTracksInfo(NMPTrackInfo[] nmpTracksinfo, int filterflag)
    {
        JSONArray res = new JSONArray();
        if(nmpTracksinfo != null && nmpTracksinfo.length > 0 )
        {
            try
            {
                logger.debug(TAG, "Parsing " + nmpTracksinfo.length + " elements");
                for(int i = 0;  i < nmpTracksinfo.length; i++)
                {
                    JSONObject tmpobj = new JSONObject();
                    int type = nmpTracksinfo[i].getTrackType();
                    String typestring = "UNKNOWN";
                    switch (type)
                    {
                        case 1:
                            typestring = "VIDEO";
                            break;
                        case 2:
                            typestring = "AUDIO";
                            break;
                        case 3:
                            typestring = "TIMEDTEXT";
                            break;
                    }

                    if(filterflag == MSPNonStaticUtils.NO_FILTER_FLAG || nmpTracksinfo[i].getTrackType() == filterflag)
                    {
                        tmpobj.put("type",typestring);
                        tmpobj.put("language",nmpTracksinfo[i].getLanguage());
                        res.put(tmpobj);
                    }
                }
            }
            catch (JSONException e)
            {
                logger.error(TAG,e.toString());
                e.printStackTrace();
            }
        }

        return  res;
    }

    /**
     * Joins elements with commas inside brackets using each element's string form, without
     * quoting: {1,2,3} gives [1,2,3], a null element prints as null and an empty array gives []. A
     * null array throws NullPointerException.
     */
    static public <T> String createJSCompatibleArray(T[] array) {
        String res = "[";
        for(int i = 0; i<array.length; i++)
        {
            res += array[i];
            if(i+1 < array.length)
                res+=",";
        }
        res += "]";
        return res;
    }

    /**
     * Describes a download as a JSON object string holding its progress fields, an "asset" object
     * and an "entitlements" object, all built by concatenation. With a null asset both inner
     * objects are written as {}, and a null entitlement result becomes an empty body. Returns null
     * for a null download.
     */
    static public String createJSCompatibleNMPDownload(Download object) {
        if (object == null) {
            logger.debug(TAG, "Unexpected null download.");
            return null;
        }

        Asset asset = object.getAsset();
        String resMediaInfos = "";
        String resAsset = "";
        String resEntitlements = "";

        if (asset != null)
            resEntitlements = createEntitlementsJSON(asset.getPRMContentID());

        if (resEntitlements == null)
            resEntitlements = "";

        if (asset != null) {
            // Target bitrate 0 makes queryMediaInfoFromAsset pick the highest-bitrate entry, which
            // is flagged "selected":1. If no entry is above 0 the index comes back -1 and is
            // mapped to 0, so the first entry is flagged.
            MSPNonStaticUtils.MediaInfoInformation info = MSPNonStaticUtils.queryMediaInfoFromAsset(object.getAsset(), 0);
            int mediainfoindex = info.mIndex;

            if(mediainfoindex == -1)
                mediainfoindex = 0;
            MediaInfo[] mediainfos = asset.getMediaInfo();
            if (mediainfos != null) {
                resMediaInfos += "[";
                for (int i = 0; i < mediainfos.length; i++) {
                    MediaInfo elem = mediainfos[i];
                    boolean selected = mediainfoindex == i;
                    resMediaInfos += "{";
                    resMediaInfos += "\"numberOfSegmentsDownloaded\":" + elem.getNumberOfSegmentsDownloaded() + ",";
                    resMediaInfos += "\"totalSizeEstimate\":" + elem.getTotalSizeEstimateWithLong() + ",";
                    resMediaInfos += "\"totalSizeDownloaded\":" + elem.getTotalSizeDownloadWithLong() + ",";
                    // selected is written as 1 or 0 rather than a JSON boolean, matching
                    // isProtected below.
                    resMediaInfos += "\"selected\":" + ((selected)?1:0) + ",";
                    resMediaInfos += "\"bitrate\":" + elem.getBitrate();
                    resMediaInfos += "}";

                    if (i + 1 < mediainfos.length) {
                        resMediaInfos += ",";
                    }
                }
                resMediaInfos += "]";
            } else {
                logger.debug(TAG, "Unexpected null Media Info.");
                resMediaInfos = "[]";
            }

            resAsset += "\"numberOfSegments\":" + asset.getNumberOfSegments() + ",";
            resAsset += "\"duration\":" + asset.getDuration() + ",";
            resAsset += "\"PRMSyntax\":" + "\"" + asset.getPRMSyntax() + "\"" + ",";
            resAsset += "\"isProtected\":" + ((asset.isProtected())?1 :0) + ",";
            resAsset += "\"PRMContentID\":" + "\"" + asset.getPRMContentID() + "\"" + ",";
            resAsset += "\"mediaInfos\":" + resMediaInfos;
        }

        String res = "{";
        res += "\"timeElapsed\":" + object.getTimeElapsed() + ",";
        // getError() and getState() are dereferenced directly, so both must return non-null
        // values.
        res += "\"error\":" + object.getError().getValue() + ",";
        res += "\"bitrateEstimate\":" + object.getBitrateEstimate() + ",";
        res += "\"localURI\":" + "\"" + object.getlocalURI() + "\"" + ",";
        res += "\"timeRemaining\":" + object.getTimeRemaining() + ",";
        res += "\"UUID\":" + "\"" + object.getUUID() + "\"" + ",";
        res += "\"startTime\":" + object.getStartTime() + ",";
        res += "\"URI\":" + "\"" + object.getURI() + "\"" + ",";
        res += "\"state\":" + object.getState().getValue() + ",";
        // resAsset carries no braces of its own, so they are added here; a null asset yields
        // "asset": {}.
        res += "\"asset\": {" + resAsset + "},";
        res += "\"entitlements\": {" + resEntitlements + "}";
        res += "}";

        return res;
    }

    /**
     * Reports total and available bytes of the primary external storage. For example, 1000 blocks
     * of 4096 bytes give totalSize 4096000; the product is taken in long, so large volumes do not
     * overflow int.
     */
    static public String getExternalStorageInfo() {
        String path = Environment.getExternalStorageDirectory().getPath();
        StatFs statfs = new StatFs(path);
        // 获取SDCard上BLOCK总数
        long totalBlocks = statfs.getBlockCount();
        // 获取SDCard上每个block的SIZE
        long blockSize = statfs.getBlockSize();
        // 获取可供程序使用的Block的数量
        long availaBlocks = statfs.getAvailableBlocks();

        // 计算SDCard 总容量大小(字节)
        long totalSize = blockSize * totalBlocks;

        // 计算 SDCard 剩余大小(字节)
        long availSize = blockSize * availaBlocks;

        return "[External Storage] totalSize：" + totalSize + "\navailSize：" + availSize;
    }

    /**
     * Same calculation as getExternalStorageInfo, applied to the data partition instead of
     * external storage.
     */
    static public String getROMInfo() {
        String path = Environment.getDataDirectory().getPath();
        StatFs statfs = new StatFs(path);
        // 获取数据分区上BLOCK总数
        long totalBlocks = statfs.getBlockCount();
        // 获取数据分区上每个block的SIZE
        long blockSize = statfs.getBlockSize();
        // 获取可供程序使用的Block的数量
        long availaBlocks = statfs.getAvailableBlocks();

        // 计算数据分区总容量大小(字节)
        long totalSize = blockSize * totalBlocks;

        // 计算数据分区剩余大小(字节)
        long availSize = blockSize * availaBlocks;

        return "[ROM] totalSize：" + totalSize + "\navailSize：" + availSize;
    }

    //判断SDCARD是否存在
    static public boolean isExternalStorageAvailable() {
        // True only for the exact MEDIA_MOUNTED state, so a read-only mount, which reports
        // MEDIA_MOUNTED_READ_ONLY, gives false.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * An instance method writing the static field, so setting it on any instance changes logging
     * for every static helper.
     */
    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    /**
     * Returns the app's isTablet boolean resource as resolved for the given context's
     * configuration.
     */
    static public boolean isTabletDevice(Context context) {
        return context.getResources().getBoolean(R.bool.isTablet);
    }

    /**
     * Returns the index and bitrate of the entry with the highest bitrate strictly above
     * targetbitrate, except that a single entry is always chosen. Bitrates {500, 1200, 800} with
     * target 0 give index 1 and 1200; with target 2000 nothing qualifies, so index stays -1 and
     * mBitrate is 2000. Ties keep the earlier index, an empty array gives -1 with the target, and
     * a null asset or array gives -1 and 0.
     */
    static public MediaInfoInformation queryMediaInfoFromAsset(Asset asset, int targetbitrate) {
        MediaInfoInformation res;
        int bitrate = targetbitrate;
        int index = -1;
        res = new MediaInfoInformation(0, -1);

        if (asset == null) {
            logger.error(TAG, "Unexpected null asset object instance.");
            return res;
        }

        MediaInfo[] mediainfos = asset.getMediaInfo();
        if(mediainfos != null) {
            if (mediainfos.length == 1) {
                bitrate = mediainfos[0].getBitrate();
                index = 0;
            } else {
                for (int i = 0; i < mediainfos.length; i++) {
                    int localbitrate = mediainfos[i].getBitrate();
                    if (localbitrate > bitrate) {
                        bitrate = localbitrate;
                        index = i;
                    }
                }
            }
        } else {
            logger.error(TAG,"Unexpected null mediaInfos array object instance.");
            return res;
        }

        res.mIndex = index;
        res.mBitrate = bitrate;

        return res;
    }

    /**
     * Keeps the text after the first '[' and before the last ']', then splits on every comma
     * outside a quoted string. Example: ["a","b,c"] gives "a" and "b,c" with their quotes still
     * attached. "[]" gives one empty-string element.
     */
    static private String[] splitIntoArguments(String params) {
        logger.verbose(TAG, "+");
        String[] arguments = null;
        // Null input returns null rather than an empty array.
        if (params != null) {
            if (params.indexOf("[") != -1)
                params = params.substring(params.indexOf("[") + 1, params.length());
            if (params.indexOf("]") != -1)
                params = params.substring(0, params.lastIndexOf("]"));
            List<String> pieces = new ArrayList<>();
            boolean quoted = false;
            int start = 0;
            for (int i = 0; i < params.length(); i++) {
                char c = params.charAt(i);
                // A backslash skips the next character, so an escaped quote does not toggle the
                // quoted state and an escaped comma is not a separator.
                if (c == '\\')
                    i++;
                else if (c == '"')
                    quoted = !quoted;
                else if (c == ',' && !quoted) {
                    pieces.add(params.substring(start, i));
                    start = i + 1;
                }
            }
            pieces.add(params.substring(start));
            arguments = pieces.toArray(new String[0]);
        }
        logger.debug(TAG, Arrays.toString(arguments));
        logger.verbose(TAG, "-");
        return arguments;
    }

    /**
     * Parses a request object with optional className, method, callback and parameters keys;
     * absent or null keys leave the matching field unset. Text from the first ':' in method is
     * dropped, so open:x becomes open. Returns null when the text is not a JSON object or a key
     * holds the wrong type, such as a non-array parameters value.
     */
    static MSPRequest splitIntoFields(String jsonTarget) {
        MSPRequest res = new MSPRequest();
        logger.info(TAG, "+( " + jsonTarget + ")");
        try {
            JSONObject jObject = new JSONObject(jsonTarget);
            if (!jObject.isNull("className"))
                res.setClass(jObject.getString("className"));
            if (!jObject.isNull("method")) {
                String tmpmethod = jObject.getString("method");
                if (tmpmethod.indexOf(':') != -1)
                    tmpmethod = tmpmethod.substring(0, tmpmethod.indexOf(':'));
                res.setMethod(tmpmethod);
            }
            if (!jObject.isNull("callback"))
                res.setCallback(jObject.getString("callback"));
            if (!jObject.isNull("parameters")) {
                JSONArray arguments = jObject.getJSONArray("parameters");
                // The array is written back to text, with strings quoted and escaped, then split;
                // setParams later removes the quotes and turns \/ back into /.
                res.setParams(splitIntoArguments(arguments.toString()));
            }
        } catch (JSONException e) {
            logger.error(TAG, e.toString());
            e.printStackTrace();
            logger.info(TAG, "+( " + jsonTarget + ") = null");
            return null;
        }
        return res;
    }

    /**
     * Boxes each int into an Integer; null gives null and an empty array gives the shared
     * EMPTY_INTEGER_OBJECT_ARRAY instead of a new one.
     */
    static public Integer[] toObject(final int[] array) {
        if (array == null)
            return null;
        else if (array.length == 0)
            return EMPTY_INTEGER_OBJECT_ARRAY;
        final Integer[] result = new Integer[array.length];
        for (int i = 0; i < array.length; i++)
            result[i] = array[i];
        return result;
    }
}
