/*
 * Bridges a web app's download requests to a native download SDK and reports download events back
 * to the page as JavaScript events. A single lazily created instance must receive init first. init
 * creates the SDK manager once, points its storage at the activity's external files directory,
 * registers the shared listener and loads the saved bitrate. Each request method reads positional
 * params and a callback name from an MSPRequest and answers through MSPWebTarget with JSON shaped
 * as {"result":...}. The stored bitrate is the default for starting downloads and the basis of the
 * free-space check made while a download runs, and a prepared download triggers a license check.
 */
package movistar.msp.player.msp;

import android.app.Activity;
import android.net.Uri;
import android.util.Base64;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import movistar.msp.player.core.DeviceContext;
import movistar.msp.player.core.KeyValueStorage;
import movistar.msp.player.util.LoggerProvider;
import movistar.msp.player.util.Logger2;
import movistar.msp.player.util.StreamData;

import dorsafen.nmp.sdk.download.Asset;
import dorsafen.nmp.sdk.download.Download;
import dorsafen.nmp.sdk.download.DownloadManager;
import dorsafen.nmp.sdk.download.DownloadState;
import dorsafen.nmp.sdk.download.IDownloadListener;

import org.json.JSONObject;

public class MSPDownloadManager {

    /**
     * Name of the JavaScript object that every event fired from this class is addressed to; it is
     * the second argument of each callEvent call.
     */
    public static final String MSPJavaScriptTargetObject = "downloadManager";
    static final String TAG = "Vodapp " + MSPDownloadManager.class.getSimpleName();

    /**
     * Bitrate presets. Only the two NORMAL values are read here, as the defaults in
     * getSelectedBitrate when nothing is stored. Tablet NORMAL and phone HIGH share the value
     * 1400000.
     */
    public static final int DOWNLOAD_TABLET_QUALITY_HIGH = 2000000;
    public static final int DOWNLOAD_TABLET_QUALITY_NORMAL = 1400000;
    public static final int DOWNLOAD_PHONE_QUALITY_HIGH = 1400000;
    public static final int DOWNLOAD_PHONE_QUALITY_NORMAL = 700000;

    public static final String MSPDownloadEntitlementsChangedEvent = "downloadEntitlementsChanged";
    /**
     * Fired in two places: from addDownload with a null result when registration returns no UUID,
     * and from the shared listener with the download itself when a running download fails the
     * space check.
     */
    public static final String MSPDownloadFreeSpaceErrorEvent = "downloadFreeSpaceError";

    /**
     * Null until init runs. Every request method except getAvailableFreeSpace tests it and returns
     * early when it is null.
     */
    private DownloadManager mDManager = null;
    private Activity mActivity = null;
    /**
     * Loaded from storage in init and replaced by setSelectedBitrate. It is the fallback when
     * startDownload receives bitrate 0, and the bitrate used for the size estimate in
     * checkAvailableSpace.
     */
    private int selectedBitrate = 0;
    private String mRootPath = "DDC";

    private static MSPDownloadManager _downloadManager = null;
    /**
     * Creates the instance on the first call and returns the same one afterwards. The constructor
     * is private, so this is the only way to obtain one.
     */
    public static MSPDownloadManager getMSPDownloadManager() {
        if (null == _downloadManager) {
            Logger2.info(TAG, "new MSPDownloadManager");
            _downloadManager = new MSPDownloadManager();
        }
        return _downloadManager;
    }

    private MSPDownloadManager() {
        Logger2.debug(TAG, " +");
        Logger2.debug(TAG, "-");
    }

    /**
     * Only the first call, while mDManager is still null, builds the SDK manager and sets up
     * storage, listener, storage agent and bitrate. Later calls only swap the stored activity.
     * mActivity is assigned first because getFilePath uses it to find the external directory.
     */
    public void init(Activity activity, KeyValueStorage storageAgent){
        Logger2.debug(TAG, "+");
        mActivity = activity;
        if(mDManager == null) {
            mDManager = new DownloadManager(mActivity.getApplicationContext());
            String rootPath = getFilePath();
            // rootPath is null when no external storage or external files directory is available,
            // and it is passed to setStorage unchanged.
            mDManager.setStorage(rootPath);
            Logger2.verbose(TAG, " Root path is " + rootPath);
            // The shared listener stays registered for the life of the manager and forwards every
            // added, progress, removed and state-change event to the page.
            mDManager.registerDownloadStateListener(mDownloadListener);
            // storageAgent must be set before the next line, because getSelectedBitrate reads the
            // saved value through it.
            this.storageAgent = storageAgent;
            selectedBitrate = getSelectedBitrate();
        }

        Logger2.debug(TAG, "-");
    }
    /**
     * Register the download
     *
     * @param request
     *            a String array indicating the download URL to be registered.
     */
    public void registerDownload(MSPRequest request) {
        Logger2.debug(TAG, "+(" + request + ")");
        if (mDManager == null) {
            Logger2.error(TAG, "Unexpected null NMPDownloadManager.");
            return;
        }
        // Exactly one param, the URL, is expected. A null UUID from the SDK is only logged, and no
        // event reaches the page from this method.
        String[] params = request.getParams();
        if (params != null && params.length == 1) {
            String url = params[0];
            String UUID = mDManager.registerDownload(url);
            if(UUID != null){
                Logger2.debug(TAG, " The download URL : "+ url + " was registered. UUID:" + UUID);
            } else {
                Logger2.debug(TAG, " Unable to register the download URL: " + url);
            }
        } else {
            Logger2.debug(TAG, " Invalid argument " + Arrays.toString(params));
        }
        Logger2.debug(TAG, "-(" + request + ")");
    }


    /**
     * Register the download and sets the private metadata.
     * @param request
     *            a String array indicating the download URL to be
     *            registered.
     */
    public void addDownload(MSPRequest request) {
        Logger2.debug(TAG, "+(" + request + ")");
        if (mDManager == null) {
            Logger2.error(TAG, "Unexpected null NMPDownloadManager.");
            return;
        }
        String[] params = request.getParams();
        if (params != null && params.length == 2 ) {
            String url = params[0];
            if (url != null) {
                final String metadata = params[1];
                final String UUID = mDManager.registerDownload(url);
                if(UUID != null) {
                    // Each call registers one more listener that holds its own UUID and metadata.
                    // It is never unregistered here, so it also sees events from every other
                    // download.
                    mDManager.registerDownloadStateListener(new IDownloadListener() {
                        @Override
                        public void onDownloadAdded(Download xDownload) {
                        }

                        @Override
                        public void onDownloadProgress(Download xDownload) {
                        }

                        @Override
                        public void onDownloadRemoved(String xDownloadUUID) {
                        }

                        @Override
                        public void onDownloadStateChange(Download xDownload) {

                            // The metadata is written only for the download registered above, and
                            // only on its transition to STATE_PREPARED. Other downloads and other
                            // states skip it.
                            if (metadata != null
                                    && xDownload != null
                                    && xDownload.getUUID().equals(UUID)
                                    && xDownload.getState().equals(DownloadState.STATE_PREPARED)) {

                                mDManager.setPrivateMetadata(UUID, metadata);
                            }
                            else{
                                // Any other state change that reaches this listener, from any
                                // download, ends up here and logs the original params.
                                Logger2.debug(TAG, " Invalid argument " + Arrays.toString(params));}
                        }
                    });
                } else {
                    Logger2.error(TAG, " freeSpaceError");
                    MSPWebTarget
                            .getInstance()
                            .callEvent(
                                    MSPDownloadManager.MSPDownloadFreeSpaceErrorEvent,
                                    MSPDownloadManager.MSPJavaScriptTargetObject,
                                    "{\"result\":null}", LoggerProvider.getLogger());
                }


            } else {
                // A null URL ends the method here, before the exit trace.
                Logger2.debug(TAG, " Invalid argument " + Arrays.toString(params));
                return;
            }
        }
        Logger2.debug(TAG, "-(" + request + ")");
    }

    /**
     * Download manager Listener
     */
    private IDownloadListener mDownloadListener = new IDownloadListener() {
        @Override
        public void onDownloadAdded(Download download) {
            Logger2.debug(TAG, "+(" + download + ")");
            // A null download only produces a warning. Serialization and the event still go ahead
            // with the null value.
            if (null == download) {
                Logger2.warn(TAG, "Unable to locate the download ");
            }
            String response = "{\"result\":"
                    + MSPUtils
                    .createJSCompatibleNMPDownload(
                            download, LoggerProvider.getLogger()) + "}";

            MSPWebTarget.getInstance()
                    .callEvent(
                            MSPDownloadManager.MSPDownloadAddedEvent,
                            MSPDownloadManager.MSPJavaScriptTargetObject,
                            response, LoggerProvider.getLogger());
            Logger2.debug(TAG, "jsonResponse: " + response + ")");
            Logger2.debug(TAG, "-(" + download + ")");
        }

        @Override
        public void onDownloadProgress(Download download) {
            Logger2.debug(TAG, "+(" + download + ")");
            if (null == download) {
                Logger2.warn(TAG, "Unable to locate the download ");
            }
            String response = "{\"result\":"
                    + MSPUtils
                    .createJSCompatibleNMPDownload(
                            download, LoggerProvider.getLogger()) + "}";

            MSPWebTarget.getInstance()
                    .callEvent(
                            MSPDownloadManager.MSPDownloadProgressEvent,
                            MSPDownloadManager.MSPJavaScriptTargetObject,
                            response, LoggerProvider.getLogger());
            Logger2.debug(TAG, "jsonResponse: " + response + ")");
            Logger2.debug(TAG, "-(" + download + ")");
        }

        @Override
        public void onDownloadRemoved(String xDownloadUUID) {
            Logger2.debug(TAG, "+(" + xDownloadUUID + ")");
            // Removal callbacks carry only the UUID, so the payload is built by JSONResponse from
            // that string instead of from a serialized download.
            JSONObject json = MSPUtils.JSONResponse(xDownloadUUID, false,
                    LoggerProvider.getLogger());
            MSPWebTarget.getInstance().callEvent(
                    MSPDownloadManager.MSPDownloadRemovedEvent,
                    MSPDownloadManager.MSPJavaScriptTargetObject,
                    json.toString(), LoggerProvider.getLogger());
            Logger2.debug(TAG, "-(" + xDownloadUUID + ")");
        }

        @Override
        public void onDownloadStateChange(Download download) {
            Logger2.debug(TAG, "+(" + download + ")");
            if (null == download) {
                Logger2.warn(TAG, "Unable to locate the download.");
            }
            String response = "{\"result\":"
                    + MSPUtils
                    .createJSCompatibleNMPDownload(
                            download, LoggerProvider.getLogger()) + "}";

            MSPWebTarget.getInstance()
                    .callEvent(
                            MSPDownloadManager.MSPDownloadStateChangeEvent,
                            MSPDownloadManager.MSPJavaScriptTargetObject,
                            response, LoggerProvider.getLogger());
            Logger2.debug(TAG, "jsonResponse: " + response + ")");
            // The state event is sent before these follow-ups. A prepared download gets its
            // license checked. A running download that fails the space estimate also fires
            // freeSpaceError carrying the download. Other states need nothing further.
            if (null != download && download.getState() == DownloadState.STATE_PREPARED) {
                checkLicenseAndRenewIfNecessary(download);

            }
            else {
                if (null != download && download.getState() == DownloadState.STATE_RUNNING && !checkAvailableSpace(download)) {
                    Logger2.error(TAG, " freeSpaceError");
                    response = "{\"result\":"
                            + MSPUtils
                            .createJSCompatibleNMPDownload(
                                    download, LoggerProvider.getLogger()) + "}";

                    MSPWebTarget.getInstance()
                            .callEvent(
                                    MSPDownloadManager.MSPDownloadFreeSpaceErrorEvent,
                                    MSPDownloadManager.MSPJavaScriptTargetObject,
                                    response, LoggerProvider.getLogger());
                }

            }
            Logger2.debug(TAG, "-(" + download + ")");
        }
    };

    /**
     * For protected content, builds a StreamData from the download URI and the asset's content ID
     * and syntax, with an empty token and custom data. It registers that StreamData with
     * DeviceContext and prefetches a new license when isLicenseValid reports the current one
     * invalid. A null download or asset only logs an error.
     */
    public void checkLicenseAndRenewIfNecessary(Download xDownload) {

        if ( null ==  xDownload ) {
             Logger2.error(TAG, "Unexpected null download object instance.");
             return;
        }
        Asset asset = xDownload.getAsset();
        if ( null == asset ) {
            Logger2.error(TAG, "Unexpected null asset object instance.");
            return;
        }
        String url = xDownload.getURI();
        String prmContentID =  asset.getPRMContentID() ;
        String prmSyntaxis = asset.getPRMSyntax();
         // A non-empty content ID makes isDRM true through the length test, and an empty one makes
         // it false.
         boolean isDRM =  !prmContentID.isEmpty() && ( null != prmContentID )
                 && ( prmContentID.length() > 0 || !prmContentID.equalsIgnoreCase("0") ) ;
        if( isDRM ) {
            StreamData streamData = new StreamData();
            streamData.setUrl(url);
            streamData.setContentId(prmContentID);
            streamData.setProtected(isDRM);
            streamData.setToken("");
            streamData.setCustomData("");
            streamData.setPrmSyntax( prmSyntaxis );
            // The stream is registered with DeviceContext before validity is checked, and the same
            // StreamData object is handed to prefetchLicense.
            DeviceContext.getInstance().addStreamData(streamData);
            boolean value = DeviceContext.getInstance().isLicenseValid(prmContentID);
            if(!value) {
                Logger2.warn(TAG, "License is expired, re-pretching...");
                DeviceContext.getInstance().prefetchLicense(streamData);
            }
        }

    }

    /**
     * Returns true only when the estimate is strictly below the free bytes. For example, an
     * estimate of 500 MB against 600 MB free gives true, while equal values give false and trigger
     * the error event. The estimate uses selectedBitrate, not the bitrate the download was started
     * with.
     */
    private boolean checkAvailableSpace(Download download) {

        Logger2.debug(TAG, "+");
        Asset asset = download.getAsset();
        // whether the estimated size at the selected bitrate is less than the free space
        return (MSPUtils.queryMediaInfoFromAsset(asset, selectedBitrate, LoggerProvider.getLogger())).getSizeBytesEstimate() < MSPUtils.getFreeBytes();

    }

    /**
     * Getting file path to store the downloads
     *
     * @return the path, or null when no external storage is available
     */
    private String getFilePath() {
        Logger2.debug(TAG, "+");
        if (MSPUtils.isExternalStorageAvailable()) {
            final File externalFilesDir = mActivity.getExternalFilesDir(null);
            if (externalFilesDir == null) {
                return null;
            }
            String path = externalFilesDir.getAbsolutePath();
            File f = new File(path);
            if(!f.exists())
                f.mkdirs();

            Logger2.info(TAG, " FilePath: " + path);
            return path;
        }else{
            Logger2.debug(TAG, "- = null");
        }

        return null;
    }

    /**
     * Pause the download
     *
     * @param request
     *            a downloadUUID to be paused
     */
    public void pauseDownload(MSPRequest request) {
        Logger2.debug(TAG, "+(" + request + ")");
        if (mDManager == null) {
            Logger2.error(TAG, "Unexpected null NMPDownloadManager.");
            return;
        }
        String[] params = request.getParams();

        if (params != null && params.length == 1) {
            String downloadUUID = params[0];
            if (null != mDManager.getDownloadByUUID(downloadUUID)) {

                boolean error = !mDManager.pauseDownload(downloadUUID);
                if (error) {
                    Logger2.error(TAG, "Unable to pause the download "
                            + downloadUUID);
                }
            } else {

                Logger2.error(
                        TAG,
                        "Unable to locate the download with the UUID "
                                + downloadUUID);
                return;
            }

        } else {

            Logger2.error(TAG, "Unexpected arguments :" + Arrays.toString(params));
        }
        Logger2.debug(TAG, "-(" + request + ")");
    }

    /**
     * Resumes a download for the provided request.
     *
     * @param request
     *            a downloadUUID to be resumed
     */
    public void resumeDownload(MSPRequest request) {
        Logger2.debug(TAG, "+(" + request + ")");
        if (mDManager == null) {
            return;
        }
        String[] params = request.getParams();
        if (params != null && params.length == 1) {
            String downloadUUID = params[0];

            if (null != mDManager.getDownloadByUUID(downloadUUID)) {
                boolean error = !mDManager.resumeDownload(downloadUUID);
                if (error) {
                    Logger2.error(TAG, "Unable to resume the download.");
                }
            } else {
                Logger2.error(
                        TAG,
                        "Unable to locate the download with the UUID "
                                + downloadUUID);
                return;
            }
        } else {
            Logger2.error(TAG, "Unexpected arguments :" + Arrays.toString(params));
        }

        Logger2.debug(TAG, "-(" + request + ")");
    }

    /**
     * Get an array of the available downloads.
     *
     * @param request
     *            a request that contains a callback method.
     */
    public void getDownloads(MSPRequest request) {
        Logger2.debug(TAG, "+");
        if (mDManager == null) {
            Logger2.error(TAG, "Unexpected null NMPDownloadManager.");
            return;
        }

        String response = "[";
        String callback = request.getCallback();
        if (callback != null) {
            Download[] downloadQueue = mDManager.getDownloads();
            if (downloadQueue != null) {
                for (int i = 0; i < downloadQueue.length; i++) {
                    String stringDownload = MSPUtils
                            .createJSCompatibleNMPDownload(downloadQueue[i], LoggerProvider.getLogger());
                    if (i != 0) {
                        response += " , ";
                    }
                    response += stringDownload;
                }
            }
            response += "]";
            response = "{\"result\":" + response + "}";
            MSPWebTarget.getInstance().callCallback(callback, response,
                    LoggerProvider.getLogger());
        } else {
            Logger2.error(TAG, "Unexpected null callback.");
        }
        Logger2.debug(TAG, "-");
    }

    /**
     * Retrieve a download item for the provided contentID
     *
     * @param request
     *            an array containing a Download contentID to be searched for
     *            and a WebApp callback function.
     */
    public void getDownloadByContentId(MSPRequest request) {
        Logger2.debug(TAG, "+(" + request + ")");
        if (mDManager == null) {
            Logger2.error(TAG, "Unexpected null NMPDownloadManager.");
            return;
        }
        String response = "[";

        String callback = request.getCallback();
        if (callback != null) {
            String[] params = request.getParams();
            if (params != null && params.length == 1) {
                String contentID = params[0];
                Download[] downloads = mDManager.getDownloadByContentId(contentID);
                if (downloads != null) {
                    for (int i = 0; i < downloads.length; i++) {
                        String stringDownload = MSPUtils
                                .createJSCompatibleNMPDownload(downloads[i], LoggerProvider.getLogger());
                        if (i != 0) {
                            response += " , ";
                        }
                        response += stringDownload;
                    }

                }
                response += "]";
                response = MSPUtils.JSONResponse(response, true,
                        LoggerProvider.getLogger()).toString();
                MSPWebTarget.getInstance().callCallback(callback, response,
                        LoggerProvider.getLogger());
            } else {
                Logger2.error(TAG, "Unexpected arguments " + Arrays.toString(params));
            }
        } else {
            Logger2.error(TAG, "Unexpected null callback.");
        }
        Logger2.debug(TAG, "-(" + request + ")");
    }

    /**
     * Retrieve a download item for the provided downloadUUID
     *
     * @param request
     *            an array containing a Download UUI to be searched for and a
     *            WebApp callback function.
     */
    public void getDownloadByUUID(MSPRequest request) {
        Logger2.debug(TAG, "+(" + request + ")");
        if (mDManager == null) {
            Logger2.error(TAG, "Unexpected null NMPDownloadManager.");
            return;
        }

        String callback = request.getCallback();
        if (callback != null) {
            String[] params = request.getParams();
            if (params != null && params.length == 1) {
                String uuid = params[0];
                Download download = mDManager.getDownloadByUUID(uuid);
                if (download == null) {
                    Logger2.warn(TAG, "Unable to locate the download " + uuid);
                }
                String response = "{\"result\":"
                        + MSPUtils.createJSCompatibleNMPDownload(download,
                        LoggerProvider.getLogger()) + "}";

                MSPWebTarget.getInstance().callCallback(callback, response,
                        LoggerProvider.getLogger());
            } else {
                Logger2.error(TAG, "Unexpected arguments " + Arrays.toString(params));
            }
        } else {
            Logger2.error(TAG, "Unexpected null callback.");
        }
        Logger2.debug(TAG, "+(" + request + ")");
    }

    /**
     * Removes an Download from the download queue.
     *
     * @param request
     *            an array containing a Download UUIDs to be removed
     */
    public void removeDownload(MSPRequest request) {
        Logger2.debug(TAG, "+(" + request + ")");
        if (mDManager == null) {
            Logger2.error(TAG, "Unexpected null NMPDownloadManager.");
            return;
        }
        String[] params = request.getParams();
        if (params != null && params.length == 1) {
            String downloadUUID = params[0];
            final Download dows = mDManager.getDownloadByUUID(downloadUUID);
            if (null != dows) {
                final String UUID = downloadUUID;
                IDownloadListener listener = new IDownloadListener() {

                    @Override
                    public void onDownloadAdded(Download xDownload) {
                    }

                    @Override
                    public void onDownloadProgress(Download xDownload) {
                    }

                    @Override
                    public void onDownloadRemoved(String xDownloadUUID) {
                        Logger2.info(TAG, "La descarga ha sido remove satisfactoriamente, string: " + xDownloadUUID);

                    }

                    @Override
                    public void onDownloadStateChange(Download xDownload) {
                        Logger2.info(TAG, "El estado de la descarga ha cambiado");
                        if (null == xDownload) {
                            return;
                        }
                        // Only a pause event for the same UUID as the download looked up above
                        // triggers the removal. Pauses of other downloads are ignored.
                        if (xDownload.getState() == DownloadState.STATE_PAUSED) {
                            // Remove download

                            if (xDownload != null && xDownload.getUUID().equals(dows.getUUID())) {
                                Logger2.info(TAG, "La descarga esta pausada y jappy_video a eliminarla");
                                boolean error = !mDManager.removeDownload(UUID);
                                if (error) {
                                    Logger2.error(TAG, "Unable to remove the download "
                                            + UUID);
                                } else {
                                    Logger2.info(TAG, "Respuesta del método removeDownload true");
                                }
                            }
                        }
                    }
                };
                // The listener is registered before pauseDownload is called, so the resulting
                // pause event cannot arrive before anything is listening for it.
                mDManager.registerDownloadStateListener(listener);


                Asset asset = dows.getAsset();

                if ( null == asset ) {
                    Logger2.error(TAG, "Unexpected null asset object instance.");
                    return;
                }

                // Protection is read from asset.isProtected here, whereas
                // checkLicenseAndRenewIfNecessary derives it from the content ID.
                boolean isDRM = asset.isProtected();
                if ( isDRM )
                {
                    String  prmContentID =  asset.getPRMContentID();
                    Logger2.debug(TAG, "Removing the license download " + downloadUUID + " with the contentID " + prmContentID );
                    DeviceContext.getInstance().removeLicense(prmContentID);
                }
                boolean value = false;

                // The removal of a running download finishes later in the listener, once the pause
                // has taken effect.
                if (dows.getState() == DownloadState.STATE_RUNNING) {
                    // Pause download first
                    mDManager.pauseDownload(downloadUUID);
                }else {
                    // Remove download
                    value = mDManager.removeDownload(downloadUUID);
                    if (value) {
                        Logger2.info(TAG, "Respuesta del método removeDownload true");
                    }else {
                        Logger2.error(TAG, "Unable to remove the download "
                                + downloadUUID);
                    }
                }


            } else {
                Logger2.error(TAG, "Unable to locate the download with the UUID :"
                        + downloadUUID);
                return;
            }
        } else {
            Logger2.error(TAG, "Unexpected arguments " + Arrays.toString(params));
        }

        Logger2.debug(TAG, "-()");
    }

    /**
     * Start the download
     *
     * @param request
     *            an array containing a Download UUIDs and a bitrate
     */
    public void startDownload(MSPRequest request) {
        Logger2.debug(TAG, "+(" + request + ")");
        if (mDManager == null) {
            Logger2.error(TAG, "Unexpected null NMPDownloadManager.");
            return;
        }
        String[] params = request.getParams();
        if (params != null && params.length == 2) {
            String downloadUUID = params[0];
            int downloadBitrate = Integer.valueOf(params[1]);
            Download xDownload = mDManager.getDownloadByUUID(downloadUUID);
            if ( null == xDownload ) {
                Logger2.error(TAG, "Unable to locate the download with the UUID :" + downloadUUID);
                return;
            }
            // Bitrate 0 means use the stored preference. For example, params ["id","0"] with
            // 700000 stored query the media info with 700000. The download then starts at whatever
            // bitrate the returned media info holds, which is the value logged and passed on.
            MSPUtils.MediaInfoInformation mediaInfo = MSPUtils.queryMediaInfoFromAsset(
                    xDownload.getAsset(),
                    (downloadBitrate == 0) ? selectedBitrate : downloadBitrate,
                    LoggerProvider.getLogger());

            Logger2.debug(TAG, " Start the download with bitrate : " + mediaInfo.getmBitrate());
            // Start download from the required bitrate
            boolean error = !mDManager.startDownload(downloadUUID,
                    mediaInfo.getmBitrate());
            if (error) {
                Logger2.error(TAG, "Unable to start the download with the bitrate " +mediaInfo.getmBitrate());
            }

        } else {
            Logger2.error(TAG, "Unexpected arguments " + Arrays.toString(params));
        }
        Logger2.debug(TAG, "-(" + request + ")");
    }

    /**
     * Set private metadata associated to the download
     *
     * @param request
     *            an array containing a Download UUIDs and a string of data to
     *            be associated as metadata
     */
    public void setPrivateMetadata(MSPRequest request) {
        Logger2.debug(TAG, "+(" + request + ")");
        if (mDManager == null) {
            Logger2.error(TAG, "Unexpected null NMPDownloadManager.");
            return;
        }
        String[] params = request.getParams();
        if (params != null && params.length == 2) {
            String downloadUUID = params[0];
            String privateMetadata = params[1];
            mDManager.setPrivateMetadata(downloadUUID, privateMetadata);
        } else {
            Logger2.error(TAG, "Unexpected arguments :" + Arrays.toString(params));
        }
        Logger2.debug(TAG, "-(" + request + ")");
    }

    /**
     * Get the private metadata
     *
     * @param request
     *            an array containing a Download UUID and a WebApp callback
     *            function.
     */
    public void getPrivateMetadata(MSPRequest request) {
        Logger2.debug(TAG, "+(" + request + ")");
        if (mDManager == null) {
            Logger2.error(TAG, "Unexpected null NMPDownloadManager.");

            return;
        }
        String[] params = request.getParams();
        String callBack = request.getCallback();
        if (params != null && params.length == 1) {
            String downloadUUID = params[0];
            String metadata = mDManager.getPrivateMetadata(downloadUUID);
            metadata = Uri.decode(metadata);

            if (null != metadata && metadata.contains("imagenVertical")) {
                // If encoding failed, the empty array would give an empty Base64 string. UTF-8 is
                // a charset every Java platform must support.
                byte[] Bytes = new byte[0];
                try {
                    Bytes = metadata.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                String Base64String = Base64.encodeToString(Bytes,
                        Base64.DEFAULT);
                metadata = Base64String;

                // Base64.DEFAULT breaks the output into lines and ends it with a newline.
                // Stripping these leaves one continuous string for the JSON reply.
                metadata = metadata.replace("\n", "");
            }

            if (callBack != null) {
                JSONObject json = MSPUtils.JSONResponse(metadata, false, LoggerProvider.getLogger());

                MSPWebTarget.getInstance().callCallback(request.getCallback(), json.toString(), LoggerProvider.getLogger());
            } else {
                Logger2.debug(TAG, "Unexpected null callBack.");
            }
        } else {
            Logger2.debug(TAG, "Invalid arguments " + Arrays.toString(params));
        }
        Logger2.debug(TAG, "-(" + request + ")");
    }

    /**
     * Reports the available free space in bytes.
     *
     * @param request
     *            a request that contains a callback method.
     *
     */
    public void getAvailableFreeSpace(MSPRequest request) {

        Logger2.debug(TAG, "+");

        String callback = request.getCallback();
        if (callback != null) {

            long availableExternalMemoryBytes = (long) MSPUtils.getFreeBytes();

            // Integer division truncates: 3,221,225,472 bytes log as 3072 MB, and 1,572,864 bytes
            // as 1 MB.
            long availableExternalMemoryMB = (long) (availableExternalMemoryBytes / (1024 * 1024));

            JSONObject json = MSPUtils.JSONResponse(
                    String.valueOf(availableExternalMemoryBytes), false,
                    LoggerProvider.getLogger());
            MSPWebTarget.getInstance().callCallback(callback, json.toString(),
                    LoggerProvider.getLogger());

            Logger2.info(TAG, "+(" + request + ") = "
                    + availableExternalMemoryMB + "MB");

        }
        Logger2.debug(TAG, "+");
    }

    /**
     * Store the selected preference.
     */
    public  void setSelectedBitrate(int newSelectedBitrate) {
        selectedBitrate = newSelectedBitrate;
        storageAgent.putValue(KEY_STORAGE_BITRATE,
                new Integer(selectedBitrate).toString());
    }

    /**
     * Retrieve the previously stored user preference.
     */
    public int getSelectedBitrate() {
        String bitrateStore =  storageAgent.getValue(KEY_STORAGE_BITRATE);
        if (null == bitrateStore || bitrateStore.isEmpty()) {
            return (MSPUtils.isTabletDevice(mActivity)) ? DOWNLOAD_TABLET_QUALITY_NORMAL
                    : DOWNLOAD_PHONE_QUALITY_NORMAL;

        } else {
            int bitrate = new Integer(bitrateStore);
            return bitrate;

        }

    }

    /**
     * Exposes the SDK manager, which is null until init has run.
     */
    public DownloadManager getmDManager() {
        return mDManager;
    }

    /**
     * Event names used by the shared listener when forwarding SDK callbacks to the page.
     */
    private static final String MSPDownloadStateChangeEvent = "downloadStateChange";
    private static final String MSPDownloadProgressEvent = "downloadProgress";
    private static final String MSPDownloadAddedEvent = "downloadAdded";
    private static final String MSPDownloadRemovedEvent = "downloadRemoved";

    /**
     * Assigned only on the first init call. Both bitrate accessors use it.
     */
    KeyValueStorage storageAgent;
    /**
     * Storage key under which the selected bitrate is saved as a decimal string.
     */
    private static final String KEY_STORAGE_BITRATE = "download_bitrate";
}
