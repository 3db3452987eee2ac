/*
 * Connects a NetworkStatistics object to a JavaScript object named "networkStatisticsManager"
 * through MSPWebTarget. One lazily created instance owns the NetworkStatistics. Request methods
 * read its adaptive streaming, content server or usage data, build JSON text and pass it to the
 * request's callback. A listener turns bitrate and URL change notifications into named events on
 * the same JavaScript object. The two error getters reply with fixed values and do not read any
 * statistics.
 */
package movistar.msp.player.msp;

import movistar.msp.player.h.LoggerProvider;
import movistar.msp.player.h.Logger2;

import dorsafen.nmp.sdk.statistics.HTTPProcessing;
import dorsafen.nmp.sdk.statistics.INetworkStatisticsListener;
import dorsafen.nmp.sdk.statistics.NetworkStatistics;

import org.json.JSONObject;

public class MSPNetworkStatisticsManager {
    /**
     * Event names passed as the first argument of callEvent. In this file, only the bitrate and
     * URL handlers send events, using three of these names.
     */
    public final static String MSPNetworkStatisticsManagerErrorChangedEvent = "errorChanged";
    public final static String MSPNetworkStatisticsManagerAvailableBitratesChangedEvent = "availableBitratesChanged";
    public final static String MSPNetworkStatisticsManagerUrlChangedEvent = "urlChanged";
    public final static String MSPNetworkStatisticsManagerSelectedBitrateChangedEvent = "selectedBitrateChanged";
    
    /**
     * Target object name sent with every event from this class.
     */
    public final static String MSPTargetJavaScriptObject = "networkStatisticsManager";
    
    final static String TAG = "Movistarplus "+ MSPNetworkStatisticsManager.class.getSimpleName();
    /**
     * Shared instance that stays null until the first call to getMSPNetworkStatisticsManager.
     */
    private static MSPNetworkStatisticsManager _networkStatisticsManager = null;
    
    /**
     * Private, so the static getter is the only way to get an instance. It creates the
     * NetworkStatistics that every getter and listener method reads.
     */
    private MSPNetworkStatisticsManager() {
        Logger2.debug(TAG, "+");
        
        mNetworkStatistics = new NetworkStatistics();
        
        Logger2.debug(TAG, "-");
    }
    
    /**
     * Field initializers run before the constructor body whatever their position in the file, so
     * this null is assigned first and the constructor then replaces it.
     */
    private NetworkStatistics mNetworkStatistics = null;
    /**
     * Notifications carry no values, so each handler re-reads the current state from
     * mNetworkStatistics when it is called.
     */
    private INetworkStatisticsListener mNetworkStatisticsListener = new INetworkStatisticsListener() {
        
        @Override
        public void availableBitratesChanged() {
            Logger2.debug(TAG, "+");
            
            if(mNetworkStatistics != null){
                final NetworkStatistics.AdaptiveStreaming adaptiveStreaming = mNetworkStatistics.getAdaptiveStreaming();
                if ( adaptiveStreaming != null) {
                    int []availableBitrates = adaptiveStreaming.getAvailableBitrates();
                    if(availableBitrates != null && availableBitrates.length > 0){
        
                        for(int i =0; i< availableBitrates.length; i++)
                            Logger2.verbose(TAG, "#" + i + " bitrate = " + availableBitrates[i]);
        
                        // toObject turns the int[] into objects for createJSCompatibleArray. For
                        // example, bitrates {500000, 1500000} are first logged as #0 and #1, then
                        // sent as one array string in the availableBitratesChanged event.
                        String array = MSPUtils.createJSCompatibleArray(MSPUtils.toObject(availableBitrates));
        
                        MSPWebTarget.getInstance().callEvent(MSPNetworkStatisticsManagerAvailableBitratesChangedEvent,
                                                             MSPTargetJavaScriptObject,array,LoggerProvider.getId());
                    }
                    else
                        Logger2.error(TAG, "Unexpected null array of available bitrates");
                }
                else
                    Logger2.error(TAG, "Unexpected null AdaptiveStreaming.");
            }
            else
                Logger2.error(TAG, "Unexpected null mNetworkStatistics");
            
            Logger2.debug(TAG, "-");
        }

        @Override
        public void selectedBitrateChanged() {
            Logger2.debug(TAG, "+");
            
            if(mNetworkStatistics != null){
                // The default of 0 remains if AdaptiveStreaming is null, so the event still fires.
                // In that case the error is logged and JSONResponse("0", true, id) is sent.
                int selectedBitrate = 0;
                NetworkStatistics.AdaptiveStreaming adaptiveStreaming = mNetworkStatistics.getAdaptiveStreaming();
                if ( adaptiveStreaming != null) {
                    selectedBitrate = adaptiveStreaming.getSelectedBitrate();
                    Logger2.info(TAG, "Selected bitrate =" + selectedBitrate);
                }
                else
                    Logger2.error(TAG, "Unexpected null AdaptiveStreaming.");
        
                // The bitrate is turned into a string before it is wrapped with the success flag
                // and the logger id.
                JSONObject jsonStatus = MSPUtils.JSONResponse(String.valueOf(selectedBitrate), true, LoggerProvider.getId());
        
                MSPWebTarget.getInstance().callEvent(MSPNetworkStatisticsManagerSelectedBitrateChangedEvent,
                                                     MSPTargetJavaScriptObject,jsonStatus.toString(),LoggerProvider.getId());
                            }
            else
                Logger2.error(TAG, "Unexpected null mNetworkStatistics");
            
            Logger2.debug(TAG, "-");
        }

        // HTTP processing and error changes produce no event and no logging.
        @Override
        public void httpProcessingEnded(HTTPProcessing httpProcessing) { }

        @Override
        public void errorChanged() { }
        
        @Override
        public void urlChanged() {
            Logger2.debug(TAG, "+");
            
            if(mNetworkStatistics != null){
                // The current URL is logged, wrapped with the success flag and sent as the
                // urlChanged event. If mNetworkStatistics is null, nothing is sent.
                NetworkStatistics.ContentServer contentServer = mNetworkStatistics.getContentServer();
                String url = contentServer.getUrl();
                Logger2.verbose(TAG, "url = " + url);
        
                JSONObject jsonStatus = MSPUtils.JSONResponse(url, true, LoggerProvider.getId());
        
                MSPWebTarget.getInstance().callEvent(MSPNetworkStatisticsManagerUrlChangedEvent,
                                                     MSPTargetJavaScriptObject,jsonStatus.toString(),LoggerProvider.getId());
            }
            
            Logger2.debug(TAG, "-");
        }
    };
    
    /**
     * Creates the instance on the first call; every later call returns that same instance.
     */
    public static MSPNetworkStatisticsManager getMSPNetworkStatisticsManager() {
        if(_networkStatisticsManager == null){
            Logger2.info(TAG, "new MSPNetworkStatisticsManager");
            _networkStatisticsManager = new MSPNetworkStatisticsManager();
        }
        
        return _networkStatisticsManager;
    }
    
    /**
     * Replies with JSON built by string concatenation. For example, bitrates {500000, 1500000}
     * with 1500000 selected give {"availableBitrates":<array>,"selectedBitrate":1500000}. If the
     * statistics or streaming data are missing, or the bitrate array is null or empty, no callback
     * is made.
     */
    public void getAdaptiveStreaming(MSPRequest request) {
        Logger2.debug(TAG, "+");
        
        if(mNetworkStatistics != null){
            NetworkStatistics.AdaptiveStreaming adaptiveStreaming = mNetworkStatistics.getAdaptiveStreaming();
            if ( adaptiveStreaming != null) {
                int[] availableBitrates = adaptiveStreaming.getAvailableBitrates();
                if (availableBitrates != null && availableBitrates.length > 0) {
                    String statusResult = "{";

                    String arrayBitrates = MSPUtils.createJSCompatibleArray(MSPUtils.toObject(availableBitrates));

                    statusResult += "\"availableBitrates\":" + arrayBitrates;
                    statusResult += ",";

                    statusResult += "\"selectedBitrate\":" + adaptiveStreaming.getSelectedBitrate();

                    statusResult += "}";

                    // The callback name comes from the request. When it is null, an error is
                    // logged instead of a reply.
                    final String callback = request.getCallback();
                    if (callback != null)
                        MSPWebTarget.getInstance().callCallback(callback, statusResult, LoggerProvider.getId());
                    else
                        Logger2.error(TAG, "Unexpected null callBack.");
                }
            }
        }
        
        Logger2.debug(TAG, "-");
    }

    /**
     * Replies with an object holding url and finalUrl. If the content server or statistics are
     * missing, only an error is logged and no callback is made.
     */
    public void getContentServer(MSPRequest request) {
        Logger2.debug(TAG, "+");
        
        if(mNetworkStatistics != null){
            NetworkStatistics.ContentServer contentServer = mNetworkStatistics.getContentServer();
            if(contentServer != null){
                String statusResult = "{";
        
                // URLs are emitted as quoted JSON strings
                statusResult += "\"url\":" + ((contentServer.getUrl() != null && !contentServer.getUrl().isEmpty())? JSONObject.quote(contentServer.getUrl()): "\"\"");
                statusResult += ",";
        
                // finalUrl follows the same rule: a null value gives "finalUrl":"", and anything
                // else is quoted and escaped by JSONObject.quote.
                statusResult += "\"finalUrl\":" + ((contentServer.getFinalUrl() != null && !contentServer.getFinalUrl().isEmpty())? JSONObject.quote(contentServer.getFinalUrl()): "\"\"");
        
                statusResult += "}";
                
                final String callback = request.getCallback();
                if(callback != null){
                    MSPWebTarget.getInstance().callCallback(callback, statusResult, LoggerProvider.getId());
                }
                else{
                    Logger2.error(TAG, "Unexpected null callBack.");
                }
            }
            else
                Logger2.error(TAG, "Unexpected null ContentServer");
        }
        else
            Logger2.error(TAG, "Unexpected null mNetworkStatistics");
        
        Logger2.debug(TAG, "-");
    }

    /**
     * Always replies with JSONResponse(0, id), whatever state the statistics are in.
     */
    public void getError(MSPRequest request) {
        Logger2.debug(TAG, "+");
        
        JSONObject jsonStatus = MSPUtils.JSONResponse(0, LoggerProvider.getId());

        final String callback = request.getCallback();
        if(callback != null)
            MSPWebTarget.getInstance().callCallback(callback, jsonStatus.toString(), LoggerProvider.getId());
        else
            Logger2.error(TAG, "Unexpected null callBack.");
    }

    /**
     * Always replies with an empty message and a false flag.
     */
    public void getHttpErrorMessage(MSPRequest request) {
        Logger2.debug(TAG, "+");
        
        JSONObject jsonStatus = MSPUtils.JSONResponse("", false, LoggerProvider.getId());
        
        final String callback = request.getCallback();
        if(callback != null)
            MSPWebTarget.getInstance().callCallback(callback, jsonStatus.toString(), LoggerProvider.getId());
        else
            Logger2.error(TAG, "Unexpected null callBack.");
    }

    /**
     * Replies with three numbers written unquoted, in this order: downloadBitrate,
     * downloadBitrateAverage and bytesDownloaded. If the statistics or the NetworkUsage are
     * missing, an error is logged and no callback is made.
     */
    public void getUsage(MSPRequest request) {
        Logger2.debug(TAG, "+");
        
        if(mNetworkStatistics != null){
            NetworkStatistics.NetworkUsage networkUsage = mNetworkStatistics.getUsage();
            if(networkUsage != null){
                String statusResult = "{";
        
                statusResult += "\"downloadBitrate\":" + networkUsage.getDownloadBitrate();
                statusResult += ",";
        
                statusResult += "\"downloadBitrateAverage\":" + networkUsage.getDownloadBitrateAverage();
                statusResult += ",";
        
                statusResult += "\"bytesDownloaded\":" + networkUsage.getBytesDownloaded();
        
                statusResult += "}";
                
                final String callback = request.getCallback();
                if(callback != null)
                    MSPWebTarget.getInstance().callCallback(callback, statusResult, LoggerProvider.getId());
                else
                    Logger2.error(TAG, "Unexpected null callBack.");
            }
            else
                Logger2.error(TAG, "Unexpected null NetworkUsage");
        }
        else
            Logger2.error(TAG, "Unexpected null mNetworkStatistics");
        
        Logger2.debug(TAG, "-");
    }
}
