/*
 * Runs offline downloads of HLS playlists or single MP4 files in two phases, preparation and
 * downloading, with every step carried out in order on one background handler thread. Public calls
 * check their input and post messages to DownloadHandler. The three downloader callbacks store
 * what they receive under the storage root, in a folder named after the download's UUID, update
 * the DownloadDBHandler record, and post the next message. Preparation keeps downloads in
 * mPreparingQueue and fetches the master playlist, then each media playlist, one download at a
 * time. Downloading walks a per-track segment table row by row, or fixed MP4 byte ranges, and
 * checks mDownloadState between fetches so pause and remove take effect. Most listener callbacks
 * are posted to mHandler.
 */
package dorsafen.nmp.sdk.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Pair;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import dorsafen.nmp.sdk.DevicePermissions;
import dorsafen.nmp.sdk.NMPLog;

/**
 * The <code>DownloadManagerImp </code> class.
 * The class is main implement of the download process.
 */
public class DownloadManagerImp {
    /**
     * Values for mDownloadState. startDownload and resumeDownload require DOWNLOAD_IDLE and switch
     * to DOWNLOAD_RUNNING. pauseDownload turns RUNNING into PAUSING. The PAUSE, FAIL and SUCCESS
     * messages set IDLE again.
     */
    private static final int DOWNLOAD_IDLE = 0;
    private static final int DOWNLOAD_REMOVING = 3;
    private static final int DOWNLOAD_RUNNING = 1;
    private static final int DOWNLOAD_PAUSING = 2;

    /**
     * The constants for download thread message definitions.
     */
    private static final int MESSAGE_QUIT = 0;
    /**
     * Message codes for DownloadHandler.handleMessage. They are only compared for equality.
     * MESSAGE_QUIT is 0, and the playlist handlers also use an int of 0 to mean "no follow-up
     * message", so they cannot post QUIT through that variable.
     */
    private static final int MESSAGE_REMOVE = 1;
    private static final int MESSAGE_PREPARE = 16;
    private static final int MESSAGE_ADDED = 17;
    private static final int MESSAGE_PREPARING = 18;
    private static final int MESSAGE_PREPARED = 19;
    private static final int MESSAGE_PREPARE_FAIL = 25;
    private static final int MESSAGE_START = 32;
    private static final int MESSAGE_UP_PROGRESS = 33;
    private static final int MESSAGE_IN_PROGRESS = 34;
    private static final int MESSAGE_PAUSE = 37;
    private static final int MESSAGE_RESUME = 38;
    private static final int MESSAGE_REFRESHING = 39;
    private static final int MESSAGE_REFRESHING_ON_RESUME = 40;
    private static final int MESSAGE_FAIL = 41;
    private static final int MESSAGE_SUCCESS = 48;

    /**
     * Size of each byte range requested for mp4 download.
     */
    private static final int MP4_SEGMENT_SIZE = 256000;

    /**
     * Log tag, also used as the SharedPreferences file name where seekable ranges are kept per
     * UUID.
     */
    public static final String TAG = "DownloadManagerImp";

    /**
     * refresh flag On resume
     */
    private boolean mRefreshMetadataOnResume = false;

    /**
     * Needed by the permission checks and the SharedPreferences calls, so it must be set by the
     * two-argument constructor or by init before those run.
     */
    private Context mContext;
    /**
     * Holds the download records and the per-media segment rows that resume() and start() read
     * back by folder name.
     */
    private DownloadDBHandler mDownloadDBHandler = null;
    private FileSystemStorage mFileSystemStorage = null;
    private ArrayList<IDownloadListener> mListeners = new ArrayList<IDownloadListener>();

    /**
     * Used asynchronously for master and media playlists while preparing, and through startSync
     * while refreshing after a 403. mSegmentDownloader fetches segments and MP4 ranges.
     */
    private Downloader mPlaylistDownloader = null;
    private Downloader mSegmentDownloader = null;

    /**
     * Handler and Worker Thread of Download.
     */
    private HandlerThread mHandlerThread = null;
    /**
     * Every state-machine step runs on this handler's looper, so the fields below are changed by
     * one thread, apart from the checks in the public methods.
     */
    private DownloadHandler mDownloadHandler = null;

    /**
     * Preparing Thread State Machine.
     */
    private ArrayList<Download> mPreparingQueue = new ArrayList<Download>();
    /**
     * Set to 1 while a prepare request is in flight. MESSAGE_PREPARE starts a fetch only when this
     * is 0. prepareNext sets it back to 0 once the queue is empty.
     */
    private int mPrepareState = 0; //0--idle, 1--prepaing
    /**
     * Download Thread State Machine.
     */
    private int mDownloadState = DOWNLOAD_IDLE;
    /**
     * The download being started, resumed or fetched. startDownload sets it to a copy of the DB
     * record, resumeDownload loads it, and the segment handlers and listener runnables read it.
     */
    private Download mCurDownload = null;
    /**
     * Time the current row or MP4 range began. It is the start of the window used for the bitrate
     * estimate and is moved forward after each completed row or range.
     */
    private long mCurMillSecond;
    /**
     * Asset duration minus the durations of completed rows. The seekable range written to
     * SharedPreferences is mDuration minus this value.
     */
    private int mRemainDuration;
    /**
     * Index into mMediasInfo of the variant whose download counters are updated.
     */
    private int mSelectedBitrateIndex = 0;
    /**
     * Folder names of the tracks being downloaded. Position i in this list is also the key i in
     * mSegmentsMap and the value held in mCurTrackIndex.
     */
    private ArrayList<String> mSegmentsKeylist = new ArrayList<String>();
    private int mCurTrackIndex = 0;
    private Map<Integer, Segment[]> mSegmentsMap = new HashMap<Integer, Segment[]>();
    /**
     * Row index: the segment number shared by all tracks. It is saved as
     * mNumberOfSegmentsDownloaded once a row completes.
     */
    private int mCurSegmentIndex = 0;
    /**
     * Bytes received for the current row across all its tracks. It is reset after each row, so the
     * bitrate estimate covers one row.
     */
    private int mCurSegmentSize = 0;
    /**
     * True between a 403-triggered playlist refresh and the next segment response. It tells the
     * segment listener whether a 403 should refresh or fail.
     */
    private boolean mDownloadSegmentAlreadyMeet403 = false;

    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * constructs this object. That thread is where most listener callbacks run.
     */
    private Handler mHandler = new Handler();
    /**
     * Free-space reserve of 50 MiB (52,428,800 bytes). checkListenersAndStorage needs more than
     * this free, and storeData2File needs this plus the size of each write.
     */
    private long HIGH_WATERMARK_BUFFER = 50 * 1024 * 1024;

    /**
     * Master Playlist Listener
     */
    private Downloader.OnDownLoadCompleteListener mOnMasterPlaylistDownloadedListener = new Downloader.OnDownLoadCompleteListener() {
        /*
         * xResponseCode represents the exit code for PlaylistDownload thread
         */
        public void onDownLoadComplete(int xResponseCode, byte[] xData, int xSize, String xUrl, Object xObject) {
            // Called by mPlaylistDownloader for the URL passed to prepare(). The two helpers post
            // their own follow-up messages on success, and this method returns early then. Every
            // other path ends in MESSAGE_PREPARE_FAIL, which lets the preparing queue move on.
            int ret = 0;

            NMPLog.d(TAG, "Enter with xResponseCode: " + xResponseCode + " xUrl:" + xUrl);

            // The Download passed as the context object to Downloader.start comes back here.
            Download cur = (Download) xObject;
            switch (xResponseCode) {
                // 5 and 6 are statuses from the downloader itself, not HTTP codes.
                case 5: // too many redirects reported by the downloader
                    cur.mReason = DownloadError.ERROR_HTTP_TOO_MANY_REDIRECTS;
                    break;
                case 200:
                    /* FALL THROUGH */
                case 206:
                    /* if the download url is mp4 use manifestData else use playlistData */
                    if (Parser.isMediaUrl(xUrl)) {
                        // The MP4 path uses only the reported size xSize. The HLS path stores and
                        // parses the playlist bytes.
                        if (cur.mIsmp4) {
                            ret = handleMP4DownloadPrepared(xSize, xUrl, cur) ? 1 : 0;
                        } else {
                            ret = handleMasterPlaylistDownloaded(xData, xUrl, cur) ? 1 : 0;
                        }

                        // A false result keeps any mReason the helper set and falls through to the
                        // failure message below.
                        if (ret == 1) {
                            NMPLog.d(TAG, "Leave with success.");
                            return;
                        }
                    } else {
                        // The URL reached is not recognised as a media URL, so the response is
                        // reported as a data error.
                        cur.mReason = DownloadError.ERROR_HTTP_DATA_ERROR;
                    }

                    break;
                case 414:
                    cur.mReason = DownloadError.ERROR_HTTP_TOO_MANY_REDIRECTS;
                    break;
                default:
                    cur.mReason = DownloadError.ERROR_HTTP_UNHANDLED_CODE;
            }

            /*
             * Any error
             */
            cur.mState = DownloadState.STATE_FAILED;
            // PREPARE_FAIL removes the download from mPreparingQueue, notifies listeners and calls
            // prepareNext.
            Message msg = Message.obtain(mDownloadHandler, MESSAGE_PREPARE_FAIL, cur);
            mDownloadHandler.sendMessage(msg);
            NMPLog.d(TAG, "Leave");
        }
    };

    private Downloader.OnDownLoadCompleteListener mOnMediaPlaylistDownloadedListener = new Downloader.OnDownLoadCompleteListener() {
        /*
         * xResponseCode represents the exit code for PlaylistDownload thread
         */
        public void onDownLoadComplete(int xResponseCode, byte[] xData, int xSize, String xUrl, Object xObject) {
            // Called once for each media playlist that MESSAGE_PREPARING requests. Unlike the
            // master listener, a failure here also writes the record, because the master step
            // already inserted it into the DB.
            NMPLog.d(TAG, "Enter with xResponseCode: " + xResponseCode + " xUrl:" + xUrl);

            Download cur = (Download) xObject;
            switch (xResponseCode) {
                case 5: // too many redirects reported by the downloader
                    cur.mReason = DownloadError.ERROR_HTTP_TOO_MANY_REDIRECTS;
                    break;
                case 200:
                    /* FALL THROUGH */
                case 206:
                    // A 200 or 206 without data ends in a data error. Data that cannot be stored
                    // or parsed keeps the reason set while handling it.
                    if (xData != null) {
                        // On success handleMediaPlaylistDownloaded has already posted PREPARING
                        // for the next track or PREPARED after the last one.
                        if (handleMediaPlaylistDownloaded(xData, xUrl, cur)) {
                            NMPLog.d(TAG, "Leave with success.");
                            return;
                        }
                    } else {
                        cur.mReason = DownloadError.ERROR_HTTP_DATA_ERROR;
                    }
                    break;

                case 414:
                    cur.mReason = DownloadError.ERROR_HTTP_TOO_MANY_REDIRECTS;
                    break;
                default:
                    cur.mReason = DownloadError.ERROR_HTTP_UNHANDLED_CODE;
            }
            /*
             * Any error
             */
            cur.mState = DownloadState.STATE_FAILED;
            Message msg = Message.obtain(mDownloadHandler, MESSAGE_PREPARE_FAIL, cur);
            mDownloadHandler.sendMessage(msg);
            // Saves the FAILED state and reason to the existing DB record.
            mDownloadDBHandler.updatePreparingDownload(cur);
            NMPLog.d(TAG, "Leave");
        }
    };

    private Downloader.OnDownLoadCompleteListener mOnSegmentDownloadedListener = new Downloader.OnDownLoadCompleteListener() {
        public void onDownLoadComplete(int xResponseCode, byte[] xData, int xSize, String xUrl, Object xObject) {
            // Receives each segment or MP4 range fetched through mSegmentDownloader. msgId
            // defaults to MESSAGE_FAIL, and the success paths return early after posting their own
            // message. For every other code, the chosen message is sent and, unless a 403 refresh
            // was chosen, the record is written.
            NMPLog.d(TAG, "Enter with xResponseCode: " + xResponseCode + " xUrl:" + xUrl);
            Download cur = (Download) xObject;
            // Cleared only for the first 403, so the stored record keeps its state while the
            // playlist is refreshed.
            boolean updateDB = true;
            int msgId = MESSAGE_FAIL;

            switch (xResponseCode) {
                case 5: // too many redirects reported by the downloader
                    cur.mState = DownloadState.STATE_FAILED;
                    cur.mReason = DownloadError.ERROR_HTTP_TOO_MANY_REDIRECTS;
                    break;
                case 200:
                    /* FALL THROUGH */
                case 206:
                    if (xData != null && Parser.isSegmentUrl(xUrl)) {
                        boolean ok = false;
                        if (cur.mIsmp4) {
                            ok = handleMp4Downloaded(xData, xUrl, cur);
                            if (ok) {
                                NMPLog.d(TAG, "Leave download mp4 with success.");
                                return;
                            }
                        } else {
                            // A good response ends any 403 retry cycle before the segment is
                            // stored.
                            mDownloadSegmentAlreadyMeet403 = false;
                            ok = handleSegmentDownloaded(xData, xUrl, cur);
                            if (ok) {
                                NMPLog.d(TAG, "Leave with success.");
                                return;
                            }
                        }
                    } else {
                        cur.mState = DownloadState.STATE_FAILED;
                        cur.mReason = DownloadError.ERROR_HTTP_DATA_ERROR;
                    }
                    break;

                case 414:
                    cur.mState = DownloadState.STATE_FAILED;
                    cur.mReason = DownloadError.ERROR_HTTP_TOO_MANY_REDIRECTS;
                    break;
                // The downloader reports a fetch stopped on request. It is treated as a pause: the
                // download becomes PAUSED and MESSAGE_PAUSE returns the manager to IDLE.
                case 6: // download stopped on request
                    msgId = MESSAGE_PAUSE;
                    cur.mState = DownloadState.STATE_PAUSED;
                    break;
                case 404:
                    cur.mState = DownloadState.STATE_FAILED;
                    cur.mReason = DownloadError.ERROR_HTTP_DATA_ERROR;
                    break;
                // The first 403 after a successful response or a resume schedules a playlist
                // refresh. A 403 arriving while the flag is still true fails with ERROR_HTTP_403.
                case 403:
                    //Retry refresh playlist and resume.
                    if (mDownloadSegmentAlreadyMeet403) {
                        NMPLog.d(TAG, "HTTP_FORBIDDEN");
                        cur.mState = DownloadState.STATE_FAILED;
                        cur.mReason = DownloadError.ERROR_HTTP_403;
                    } else {
                        msgId = MESSAGE_REFRESHING;
                        updateDB = false;
                    }
                    break;
                default:
                    cur.mState = DownloadState.STATE_FAILED;
                    cur.mReason = DownloadError.ERROR_HTTP_UNHANDLED_CODE;
            }
            /*
             * Any error
             */
            mDownloadSegmentAlreadyMeet403 = false;
            Message msg = Message.obtain(mDownloadHandler, msgId, cur);
            mDownloadHandler.sendMessage(msg);
            if (updateDB) {
                // Saves the FAILED or PAUSED state so a later resumeDownload sees it.
                mDownloadDBHandler.updateProgressingDownload(cur);
            }
            NMPLog.d(TAG, "Leave");
        }
    };


    /**
     * Gate for registerDownload, startDownload and resumeDownload. It requires at least one
     * listener, a storage root, and more than HIGH_WATERMARK_BUFFER free bytes. It returns false
     * after logging the first failing condition.
     */
    private boolean checkListenersAndStorage() {
        String msg = null;

        if (mListeners.isEmpty()) {
            msg = "Fatal Error: APP must regist IDownloadListener firstly";
        } else if (mFileSystemStorage.getStorageRoot() == null) {
            msg = "Fatal Error: APP must setStorage firstly";
        } else if (mFileSystemStorage.hasFreeSpaceAvailable(HIGH_WATERMARK_BUFFER)) {
            return true;
        } else {
            msg = "Fatal Error: Not enough space on storage";
        }

        NMPLog.e(TAG, msg);
        return false;
    }

    /**
     * Returns true only for a non-null string when the DB handler exists, and logs the reason
     * otherwise.
     */
    private boolean checkStringAndDBHandler(String str) {
        String msg = null;

        if (str == null) {
            msg = "Error input string is null";
        } else if (mDownloadDBHandler != null) {
            return true;
        } else {
            msg = "ERROR: DownloadDB handler is null";
        }

        NMPLog.e(TAG, msg);
        return false;
    }

    /**
     * Reads mDownloadState without the lock. pauseDownload checks again inside synchronized(this)
     * before changing it.
     */
    private boolean checkUUIDAndDownloadState(String xUUID, int xExpectedState) {
        if (xUUID == null) {
            NMPLog.e(TAG, "Error xUUID is null");
            return false;
        } else if (mDownloadState != xExpectedState) {
            NMPLog.w(TAG, "Error: DownloadManager status is not right: Expected " + xExpectedState + " Actual " + mDownloadState);
            return false;
        }

        return true;
    }

    /*
     * Delete a filename with specific path
     */
    private boolean deleteAllFiles(String path) {
        // Deletes depth first, so a directory is emptied before it is deleted itself. Failed
        // deletes are only logged. The result is true when the path existed as a file or
        // directory, false when it did not exist. The results of the recursive calls are not used.
        File file = new File(path);

        if (file.isFile()) {
            if (!file.delete())
                NMPLog.w(TAG, "File could not be deleted");
            return true;
        } else if (file.isDirectory()) {
            File[] tmp = file.listFiles();

            if (tmp != null && tmp.length > 0) {
                for (File f : tmp)
                    deleteAllFiles(f.getPath());
            }

            if (!file.delete())
                NMPLog.w(TAG, "Directory could not be deleted");

            return true;
        }
        return false;
    }

    /*
     * Tell whether a path lies below the given folder.
     */
    private static boolean isInsideFolder(String xFolder, String xPath) {
        // Compares canonical paths, which resolve ".." and symbolic links. The target must lie
        // strictly below the base. For example, base /s/u and path /s/u/../v/x resolve to /s/u and
        // /s/v/x, so the result is false. The base itself, or a sibling such as /s/uX, also fails
        // because a separator is required after the base. An IOException counts as outside.
        try {
            String base = new File(xFolder).getCanonicalPath();
            String target = new File(xPath).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            NMPLog.w(TAG, "IOException :" + e.getMessage());
            return false;
        }
    }

    /**
     * Handles a download whose main playlist is a single media playlist. It builds a one-track
     * table at key 0 from the DB rows stored under "<type>_<name>" and returns the segment at row
     * mNumberOfSegmentsDownloaded of media 0.
     */
    private Segment generateDirectSegmentMap(Playlist p) {
        Segment curSeg = null;
        NMPLog.i(TAG, "Download has no master playlist, start from segment directly....");
        ArrayList<Playlist.MediaTrack> tracks = p.getStreamInfs(0);
        mSelectedBitrateIndex = 0;
        mCurSegmentIndex = mCurDownload.mAsset.mMediasInfo[0].mNumberOfSegmentsDownloaded;

        String folderName = tracks.get(mCurTrackIndex).mType + "_" + tracks.get(mCurTrackIndex).mName;
        Segment[] segs = mDownloadDBHandler.getSegmentsInfoOfMedia(mCurDownload.mAsset.mIDInDBTable, folderName);
        mSegmentsKeylist.add(folderName);
        mSegmentsMap.put(0, segs);
        // Callers set mCurTrackIndex to 0 before calling, so this reads the entry that was just
        // put at key 0.
        curSeg = mSegmentsMap.get(mCurTrackIndex)[mCurSegmentIndex];
        return curSeg;
    }


    private int getMp4DownloadLength(Download xDownload) {
        // Length of each byte range requested from the seek start.
        int length = MP4_SEGMENT_SIZE;

        // The length asked for in every MP4 range request. The Download argument is not used.
        return length;
    }


    /**
     * Returns the bitrate of the first mMediasInfo entry marked selected and records its index in
     * mSelectedBitrateIndex. Returns -1 when no entry is selected, which resume() treats as a
     * failure.
     */
    private int getSelectMediaBitrate() {
        for (int i = 0; i < mCurDownload.mAsset.mMediasInfo.length; i++) {
            if (mCurDownload.mAsset.mMediasInfo[i].mSelected) {
                mSelectedBitrateIndex = i;
                return mCurDownload.mAsset.mMediasInfo[i].mBitrate;
            }
        }

        return -1;
    }


    /**
     * Handle mp4 prepared
     */
    private boolean handleMP4DownloadPrepared(int xSize, String xUrl, Download xDownload) {
        // Prepares a plain MP4 download without parsing anything. It creates the UUID folder,
        // points mLocalURI at a local file with the URL's last name, and describes the asset as
        // one selected MediaInfo whose size estimate is xSize. It splits the file into
        // MP4_SEGMENT_SIZE ranges, inserts the record, and posts ADDED then PREPARED only when the
        // insert succeeds.
        boolean ret;

        String manifestDir = mFileSystemStorage.getStorageRoot() + "/" + xDownload.mUUID;
        boolean dirCreated = new File(manifestDir).mkdir();
        NMPLog.d(TAG, "create master folder: " + manifestDir);
        if (!dirCreated) {
            NMPLog.w(TAG, "WARNING, the directory already existed");
        }

        xDownload.mLocalURI = "file://" + manifestDir + xUrl.substring(xUrl.lastIndexOf("/"));
        NMPLog.i(TAG, "prepare local index = " + xUrl.lastIndexOf("/") + " URI -->>" + xDownload.mLocalURI);

        MediaInfo tmp = new MediaInfo(0, "", xUrl);
        tmp.mSelected = true;
        tmp.mTotalSizeInBytesEstimate = xSize;

        Asset asset = xDownload.mAsset;
        asset.mMediasInfo = new MediaInfo[1];
        asset.mMediasInfo[0] = tmp;
        asset.mContentID = "";
        asset.mPRMSynatx = "";

        // Ceiling division. 600000 bytes gives 2 at first, and 2 × 256000 = 512000 is less than
        // 600000, so the count becomes 3. Exactly 512000 bytes stays at 2.
        asset.mNumbersOfSegments = xSize / MP4_SEGMENT_SIZE;
        if (asset.mNumbersOfSegments * MP4_SEGMENT_SIZE < xSize) {
            asset.mNumbersOfSegments++;
        }

        xDownload.mState = DownloadState.STATE_PREPARED;

        NMPLog.d(TAG, "mNumbersOfSegments =" + xDownload.mAsset.mNumbersOfSegments);

        /* Insert to DB.*/
        ret = mDownloadDBHandler.insertDownload(xDownload);
        NMPLog.d(TAG, "insert download to DB ret = " + ret);

        // ADDED is posted before PREPARED, and the handler processes messages in order, so
        // listeners see onDownloadAdded before the state change.
        if (ret) {
            Message msg = Message.obtain(mDownloadHandler, MESSAGE_ADDED, xDownload);
            mDownloadHandler.sendMessage(msg);

            msg = Message.obtain(mDownloadHandler, MESSAGE_PREPARED, xDownload);
            mDownloadHandler.sendMessage(msg);
        }

        return ret;
    }

    /**
     * Handle Master Playlist
     */
    private boolean handleMasterPlaylistDownloaded(byte[] xData, String xUrl, Download xDownload) {
        // Stores the fetched top-level playlist as <uuid>/index.m3u8, parses it, and fills
        // mMediasInfo from its variant list. A master playlist keeps the level-0 tracks and posts
        // PREPARING so media playlists are fetched one by one. A single media playlist is finished
        // at once: asset info, record and segment rows are written and PREPARED is posted. An
        // invalid playlist sets ERROR_MISFORMATTED_MANIFEST.
        int msg = 0;
        boolean ret = true;
        DownloadError error;

        String manifestDir = mFileSystemStorage.getStorageRoot() + "/" + xDownload.mUUID;
        boolean dirCreated = new File(manifestDir).mkdir();
        NMPLog.d(TAG, "create master folder: " + manifestDir);
        if (!dirCreated) {
            NMPLog.w(TAG, "WARNING, the directory already existed");
        }

        // The name is fixed whatever the URL is called. start() and resume() reopen the file
        // through mLocalURI.
        String masterPlaylistFile = manifestDir + "/" + "index.m3u8";
        ret = storeData2File(masterPlaylistFile, xData, 0);
        if (!ret) {
            xDownload.mReason = DownloadError.ERROR_INSUFFICIENT_SPACE;
            return ret;
        }

        xDownload.mLocalURI = "file://" + masterPlaylistFile;

        Playlist p = new Playlist(xUrl, masterPlaylistFile);

        Playlist.Type t = p.parsePlaylist();
        addMediasInfo(xDownload, p.getVideoInfs());
        switch (t) {
            case PLAYLIST_MASTER:
                //give the level 0 stream by default and wait fire a requst to choice a bandwidth level.
                xDownload.mAsset.mMediaPlaylists = p.getStreamInfs(0);
                xDownload.mAsset.mCurMediaIndex = 0;

                /* Insert to DB */
                if (xDownload.mAsset.mMediaPlaylists.size() > 0) {
                    // Inserted only when the master lists at least one track. An empty track list
                    // fails with ERROR_MISFORMATTED_MANIFEST.
                    ret = mDownloadDBHandler.insertDownload(xDownload);
                    NMPLog.d(TAG, "insert donwload to DB ret =" + ret);
                    if (ret) {
                        // The download stays PREPARING. MESSAGE_PREPARING fetches the track at
                        // mCurMediaIndex, which is 0 here.
                        msg = MESSAGE_PREPARING;
                    }
                    NMPLog.i(TAG, "Download has master playlist, downloading media playlist...");
                } else {
                    ret = false;
                    error = DownloadError.ERROR_MISFORMATTED_MANIFEST;
                    xDownload.mReason = error;
                    NMPLog.e(TAG, "Download has master playlist, but no valid stream");
                }
                break;
            case PLAYLIST_MEDIA:
                /* if url is media palylist just need modify media palylist, no need generate video palylist. */
                ArrayList<Playlist.MediaTrack> videos = p.getStreamInfs(0);
                // The folder name comes from playlist text, so it is checked to resolve under the
                // UUID folder. A name such as "../x" ends outside it and is rejected.
                String mediaFolderName = videos.get(0).mType + "_" + videos.get(0).mName;
                if (!isInsideFolder(manifestDir, manifestDir + "/" + mediaFolderName)) {
                    ret = false;
                    error = DownloadError.ERROR_MISFORMATTED_MANIFEST;
                    xDownload.mReason = error;
                    NMPLog.e(TAG, "The media name of the playlist is invalid");
                    break;
                }
                // Given the folder name before the segments are read from p and stored, in the
                // same order used for the tracks of a master playlist.
                p.modifyMediaPlaylist(mediaFolderName);
                NMPLog.d(TAG, "mediaFolderName: " + mediaFolderName);
                xDownload.mAsset.mContentID = p.getContentID();
                xDownload.mAsset.mPRMSynatx = p.getPrmSyntax();
                xDownload.mAsset.mNumbersOfSegments = p.getSegmentsNum();
                xDownload.mAsset.mDuration = p.getMediaDuration();
                xDownload.mState = DownloadState.STATE_PREPARED;

                /* Insert to DB */
                ret = mDownloadDBHandler.insertDownload(xDownload);
                NMPLog.d(TAG, "insert download to DB ret = " + ret);

                /* create media palylist folder*/
                String mediaFolderPath = manifestDir + "/" + mediaFolderName;
                // The result of mkdir is not checked, so an existing folder is accepted.
                new File(mediaFolderPath).mkdir();

                /* insert segments to db */
                mDownloadDBHandler.insertSegmentsInfoOfMedia(xDownload.mAsset.mIDInDBTable, mediaFolderName, p.getTrackSegments());
                // Posts PREPARED only when the insert succeeded. A failed insert returns false
                // with no MESSAGE_ADDED.
                if (ret) {
                    msg = MESSAGE_PREPARED;
                }
                break;
            case PLAYLIST_INVALID:
                ret = false;
                error = DownloadError.ERROR_MISFORMATTED_MANIFEST;
                xDownload.mReason = error;
                NMPLog.e(TAG, "The playlist is invalid");
                break;
        }

        /* only a download that was stored successfully is reported as added. */
        if (ret) {
            // Sent only when the record was stored.
            Message send = Message.obtain(mDownloadHandler, MESSAGE_ADDED, xDownload);
            mDownloadHandler.sendMessage(send);
        }

        // PREPARING or PREPARED follows ADDED in the handler queue.
        if (msg != 0) {
            Message send = Message.obtain(mDownloadHandler, msg, xDownload);
            mDownloadHandler.sendMessage(send);
        }

        return ret;
    }

    /**
     * Handle Media Playlist
     */
    private boolean handleMediaPlaylistDownloaded(byte[] xData, String xUrl, Download xDownload) {
        // Handles one media playlist of a master download, chosen by mAsset.mCurMediaIndex. It
        // stores the playlist as <uuid>/<type>_<name>.m3u8 beside the track's folder. For VIDEO
        // tracks it records a changed URL and fills asset info once. Other track types are parsed
        // and their segment rows inserted. It then moves the index on, or marks the download
        // PREPARED after the last track.
        int msg = 0;
        boolean ret = true;
        DownloadError error;

        String manifestDir = mFileSystemStorage.getStorageRoot() + "/" + xDownload.mUUID;
        File dir = new File(manifestDir);

        if (!dir.isDirectory()) {
            NMPLog.w(TAG, "WARNING, " + manifestDir + " is not a directory");
            dir.mkdir();
        }

        Asset asset = xDownload.mAsset;
        ArrayList<Playlist.MediaTrack> medias = asset.mMediaPlaylists;
        int index = asset.mCurMediaIndex;
        // The track at index gives both the folder name and the playlist file name. For example,
        // type VIDEO and name 800000 give VIDEO_800000 and VIDEO_800000.m3u8.
        String mediaFolderName = medias.get(index).mType + "_" + medias.get(index).mName;
        NMPLog.d(TAG, "mediaFolderName: " + mediaFolderName);
        /* media palylist folder path*/
        String mediaPlaylistFolder = manifestDir + "/" + mediaFolderName;
        /* creating media palylist file*/
        String mediaPlaylistFile = mediaPlaylistFolder + ".m3u8";

        // Both the folder and the .m3u8 file name must resolve under the UUID folder, for the same
        // reason as in the master handler.
        if (!isInsideFolder(manifestDir, mediaPlaylistFolder) || !isInsideFolder(manifestDir, mediaPlaylistFile)) {
            NMPLog.e(TAG, "The media name of the playlist is invalid");
            error = DownloadError.ERROR_MISFORMATTED_MANIFEST;
            xDownload.mReason = error;
            return false;
        }

        NMPLog.d(TAG, "create media playlist file: " + mediaPlaylistFile);
        ret = storeData2File(mediaPlaylistFile, xData, 0);
        if (!ret) {
            error = DownloadError.ERROR_INSUFFICIENT_SPACE;
            xDownload.mReason = error;
            return ret;
        }

        // Exact, case-sensitive comparison with "VIDEO". Segment rows for VIDEO playlists are not
        // inserted here: start() inserts them later for the chosen bitrate from
        // VIDEO_<bitrate>.m3u8.
        if (medias.get(index).mType.equals("VIDEO")) {
            String tmpUrl = medias.get(index).mAbsoluteURI;
            // xUrl is the URL reported back by the downloader. When it differs from the track's
            // URI, the MediaInfo entry holding the old URI gets the new one.
            if (!tmpUrl.equals(xUrl)) {
                NMPLog.w(TAG, "WARNING, redirect media playlist, so update master playlist");
                updateMediasInfo(xDownload, tmpUrl, xUrl);
            }

            // mNumbersOfSegments is 0 until a VIDEO playlist has filled the asset. Only the first
            // VIDEO playlist parsed sets the content ID, PRM syntax, segment count and duration.
            if (xDownload.mAsset.mNumbersOfSegments == 0) {
                //if size is 0 mean the mAsset not be filled. just need fill mAsset.mNumbersOfSegments and other info.
                Playlist p = new Playlist(xUrl, mediaPlaylistFile);
                Playlist.Type t = p.parsePlaylist();

                // A live playlist stops preparation with ERROR_LIVE_CONTENT_NOT_SUPPORTED.
                if (p.isLive()) {
                    NMPLog.e(TAG, "The content is live, download is not supported");
                    error = DownloadError.ERROR_LIVE_CONTENT_NOT_SUPPORTED;
                    xDownload.mReason = error;
                    ret = false;
                    return ret;
                }

                if (t != Playlist.Type.PLAYLIST_MEDIA) {
                    ret = false;
                    NMPLog.e(TAG, "The playlist is invalid, please check... ");
                    error = DownloadError.ERROR_HTTP_DATA_ERROR;
                    xDownload.mReason = error;
                    return ret;
                }

                xDownload.mAsset.mContentID = p.getContentID();
                xDownload.mAsset.mPRMSynatx = p.getPrmSyntax();
                xDownload.mAsset.mNumbersOfSegments = p.getSegmentsNum();
                xDownload.mAsset.mDuration = p.getMediaDuration();
            }
        } else {
            Playlist p = new Playlist(xUrl, mediaPlaylistFile);
            Playlist.Type t = p.parsePlaylist();
            if (t != Playlist.Type.PLAYLIST_MEDIA) {
                ret = false;
                error = DownloadError.ERROR_HTTP_DATA_ERROR;
                xDownload.mReason = error;
                return ret;
            }

            p.modifyMediaPlaylist(mediaFolderName);
            mDownloadDBHandler.insertSegmentsInfoOfMedia(xDownload.mAsset.mIDInDBTable, mediaFolderName, p.getTrackSegments());
        }

        // With 3 tracks, indexes 0 and 1 post PREPARING. Index 2 gives next = 3, which equals the
        // size, so the download becomes PREPARED and the index goes back to 0.
        int next = index + 1;

        if (next == medias.size()) {
            /*
             * Downloading media playlist finish, need update state to DB. */
            NMPLog.d(TAG, "download media playlist finish, prepared");
            // Size estimates need mDuration, which a VIDEO playlist set during the loop, so they
            // are computed only once all tracks are done.
            updateMediasInfo(xDownload);
            xDownload.mState = DownloadState.STATE_PREPARED;
            // The record is written with PREPARED, and the DB result becomes this method's result.
            ret = mDownloadDBHandler.updatePreparingDownload(xDownload);
            NMPLog.i(TAG, "update download to DB ret =" + ret);
            msg = MESSAGE_PREPARED;
            next = 0;
        } else {
            msg = MESSAGE_PREPARING;
        }

        // Saved on the Download so the next MESSAGE_PREPARING fetches that track.
        xDownload.mAsset.mCurMediaIndex = next;

        Message send = Message.obtain(mDownloadHandler, msg, xDownload);
        mDownloadHandler.sendMessage(send);

        return ret;
    }

    /**
     * Handles one MP4 range. The bytes are written into one local file at offset index ×
     * MP4_SEGMENT_SIZE, where index is mNumberOfSegmentsDownloaded, which also marks where a
     * resume continues. The method then updates counters, the bitrate and remaining-time estimates
     * and the seekable range. It chooses SUCCESS after the last range and UP_PROGRESS otherwise,
     * and lets a pending pause or remove replace that message.
     */
    private boolean handleMp4Downloaded(byte[] xData, String xUrl, Download xDownload) {
        int msg = 0;
        boolean ret = true;
        DownloadError mp4Errorcause;
        String storeFolder = mFileSystemStorage.getStorageRoot() + "/" + xDownload.mUUID + "/";
        File storeDir = new File(storeFolder);
        if (!storeDir.isDirectory()) {
            NMPLog.w(TAG, "WARNING, " + storeFolder + " is not a directory");
            storeDir.mkdir();
        }

        /* check mp4 localURL */
        if (xDownload.mLocalURI.lastIndexOf("/") == -1) {
            ret = false;
            NMPLog.e(TAG, "xUrl is invalid, please check... ");
            mp4Errorcause = DownloadError.ERROR_HTTP_DATA_ERROR;
            xDownload.mReason = mp4Errorcause;
            return ret;
        }

        /* creating mp4 media file*/
        String m4sFile = xDownload.mLocalURI.substring(xDownload.mLocalURI.lastIndexOf("/") + 1);
        String curDownloadFile = storeFolder + m4sFile;
        // Range 3 is written at 3 × 256000 = 768000.
        int index = xDownload.mAsset.mMediasInfo[0].mNumberOfSegmentsDownloaded;

        // Multiplied as long. Range 9000 would be at 2,304,000,000, which is more than the int
        // maximum of 2,147,483,647.
        ret = storeData2File(curDownloadFile, xData, (long) index * MP4_SEGMENT_SIZE);

        if (!ret) {
            xDownload.mState = DownloadState.STATE_FAILED;
            mp4Errorcause = DownloadError.ERROR_INSUFFICIENT_SPACE;
            xDownload.mReason = mp4Errorcause;
            return ret;
        }

        NMPLog.i(TAG, "storeData2File done");

        // Only one range makes up a "row" here, so this holds the bytes of this range and is
        // cleared below.
        mCurSegmentSize += xData.length;

        xDownload.mAsset.mMediasInfo[0].mNumberOfSegmentsDownloaded++;
        xDownload.mAsset.mMediasInfo[0].mTotalSizeInBytesDownloaded += xData.length;

        long now = System.currentTimeMillis();
        int timeUsed = (int) (now - mCurMillSecond);
        // Bytes × 8 / ms × 1000 gives bits per second, evaluated left to right in int. For
        // example, 256000 bytes in 2000 ms: 2,048,000 / 2000 = 1024, then × 1000 = 1,024,000.
        xDownload.mBitrateEstimate = mCurSegmentSize * 8 / timeUsed * 1000;
        xDownload.mTimeElapsed += timeUsed;

        // Skipped when the estimate is 0, which happens when fewer than one bit per ms arrived.
        if (xDownload.mBitrateEstimate > 0) {
            long remain = xDownload.mAsset.mMediasInfo[0].mTotalSizeInBytesEstimate - xDownload.mAsset.mMediasInfo[0].mTotalSizeInBytesDownloaded;
            // Remaining bytes divided by bytes per second, stored in ms. For example, 2,560,000
            // bytes left at 1,024,000 / 8 = 128,000 B/s gives 20 s, stored as 20000.
            int secs = (int) (remain / (xDownload.mBitrateEstimate / 8));
            NMPLog.i(TAG, "remain -->> " + secs + " s");

            xDownload.mTimeRemaining = secs * 1000;
        }

        NMPLog.d(TAG, "xData.length " + xData.length);
        NMPLog.d(TAG, "mCurSegmentIndex " + mCurSegmentIndex);
        mCurMillSecond = now;
        mCurSegmentSize = 0;

        NMPLog.d(TAG, "timeUsed " + timeUsed);
        NMPLog.d(TAG, "cur.bitrateEstimate " + xDownload.mBitrateEstimate);
        NMPLog.d(TAG, "cur.timeElapsed " + xDownload.mTimeElapsed);
        NMPLog.d(TAG, "cur.timeRemaining " + xDownload.mTimeRemaining);

        /* update seek range */
        updateSeekableRange(xDownload.mUUID, xDownload.mAsset.mDuration - mRemainDuration);

        // Counts up to the ceiling range count set by handleMP4DownloadPrepared. Reaching it
        // clears the in-memory table and removes the DB segment rows.
        mCurSegmentIndex++;
        if (mCurSegmentIndex == xDownload.mAsset.mNumbersOfSegments) {
            mSegmentsKeylist.clear();
            mSegmentsMap.clear();
            mSelectedBitrateIndex = 0;
            mCurTrackIndex = 0;
            mCurSegmentIndex = 0;
            xDownload.mState = DownloadState.STATE_SUCCESSFUL;
            msg = MESSAGE_SUCCESS;
            mDownloadDBHandler.removeSegmentsInfoOfMedia(mCurDownload.mAsset.mIDInDBTable);
        } else {
            msg = MESSAGE_UP_PROGRESS;
        }
        // Saved before the pause or remove check, so the counters of the range just written are
        // kept either way.
        mDownloadDBHandler.updateProgressingDownload(xDownload);

        // A pause or remove requested through mDownloadState takes effect only here, after the
        // range in flight has been stored. If the pause arrives with the last range, the record
        // stays SUCCESSFUL but MESSAGE_PAUSE is sent.
        switch (mDownloadState) {
            case DOWNLOAD_PAUSING:
                if (msg != MESSAGE_SUCCESS) {
                    mCurDownload.mState = DownloadState.STATE_PAUSED;
                    mDownloadDBHandler.updateProgressingDownload(mCurDownload);
                }
                msg = MESSAGE_PAUSE;
                break;
            case DOWNLOAD_REMOVING:
                mDownloadState = DOWNLOAD_IDLE;
                msg = MESSAGE_REMOVE;
                break;
            default:
                break;
        }

        // UP_PROGRESS makes the handler notify listeners and fall through to fetch the next range.
        // PAUSE and REMOVE end the chain.
        Message send = Message.obtain(mDownloadHandler, msg, xDownload);
        mDownloadHandler.sendMessage(send);

        return ret;
    }

    /**
     * Handle Segment File
     */
    private boolean handleSegmentDownloaded(byte[] xData, String xUrl, Download xDownload) {
        // Stores one HLS segment at <uuid>/<track folder>/<segment file name> and moves along the
        // row-by-row walk over mSegmentsMap. Tracks are taken one after another within a row. Only
        // the end of a row updates the saved counters, the estimates and the seekable range. For
        // example, with video and audio of 10 segments and subtitles of 5, rows 0–4 fetch all
        // three tracks, rows 5–9 only the first two, and the download succeeds once row 10 has no
        // track.
        int msg = 0;
        boolean ret = true;
        DownloadError error;

        String manifestDir = mFileSystemStorage.getStorageRoot() + "/" + xDownload.mUUID;
        // mCurTrackIndex selects both the folder from the key list and the segment array, since
        // both share track positions.
        String soureFolder = manifestDir + "/" + mSegmentsKeylist.get(mCurTrackIndex);
        File soureDir = new File(soureFolder);
        Segment curSegment = mSegmentsMap.get(mCurTrackIndex)[mCurSegmentIndex];
        String curDownloadFile = soureFolder + "/" + curSegment.mFileName;

        // The folder and the segment file name both come from playlist data, so each must resolve
        // inside its parent before anything is written.
        if (!isInsideFolder(manifestDir, soureFolder) || !isInsideFolder(soureFolder, curDownloadFile)) {
            NMPLog.e(TAG, "Segment file name is invalid, please check... ");
            xDownload.mState = DownloadState.STATE_FAILED;
            error = DownloadError.ERROR_HTTP_DATA_ERROR;
            xDownload.mReason = error;
            return false;
        }

        if (!soureDir.isDirectory()) {
            NMPLog.w(TAG, "WARNING, " + soureFolder + " is not a directory");
            soureDir.mkdir();
        }

        if (curSegment.mAbsoluteURI.lastIndexOf("/") == -1) {
            ret = false;
            NMPLog.e(TAG, "xUrl is invalid, please check... ");
            error = DownloadError.ERROR_HTTP_DATA_ERROR;
            xDownload.mReason = error;
            return ret;
        }

        /* creating media segment file*/
        NMPLog.d(TAG, "create media segment file: " + curDownloadFile);

        ret = storeData2File(curDownloadFile, xData, 0);
        if (!ret) {
            xDownload.mState = DownloadState.STATE_FAILED;
            error = DownloadError.ERROR_INSUFFICIENT_SPACE;
            xDownload.mReason = error;
            return ret;
        }

        NMPLog.i(TAG, "storeData2File done");

        // Adds up the bytes of every track in the row until the row is complete.
        mCurSegmentSize += xData.length;

        /*
         * Download the new segment for the next medias.
         */
        int nextTrack = findTrackWithSegment(mCurTrackIndex + 1, mCurSegmentIndex);
        if (nextTrack != -1) {
            // Segments are fetched row by row. For one segment index, every track that has a
            // segment at that index is fetched in key order, and only then does the index advance.
            // Later tracks whose list is too short for the current row are skipped.
            mCurTrackIndex = nextTrack;

            msg = MESSAGE_IN_PROGRESS;
        } else {
            /* Finished download one segment.
             * Downloaded size add 1 segment.
             */
            xDownload.mAsset.mMediasInfo[mSelectedBitrateIndex].mNumberOfSegmentsDownloaded++;
            // Only this last track's bytes are added to the variant's byte counter.
            xDownload.mAsset.mMediasInfo[mSelectedBitrateIndex].mTotalSizeInBytesDownloaded += xData.length;

            long now = System.currentTimeMillis();
            int timeUsed = (int) (now - mCurMillSecond);
            xDownload.mBitrateEstimate = mCurSegmentSize * 8 / timeUsed * 1000;
            xDownload.mTimeElapsed += timeUsed;

            // The duration of the segment just stored stands for the whole row.
            int remainDuration = mRemainDuration - curSegment.mDuration;
            // Variant bitrate × remaining duration, then divided by the estimate in thousands. For
            // example, 800000 × 100 = 80,000,000, and an estimate of 1,600,000 gives 1600, so the
            // result is 50000.
            long remainSize = (long) xDownload.mAsset.mMediasInfo[mSelectedBitrateIndex].mBitrate * remainDuration;

            int bitRate = xDownload.mBitrateEstimate / 1000;
            // Skips the division when the estimate is under 1000, which would give 0.
            if (bitRate != 0) {
                xDownload.mTimeRemaining = (int) (remainSize / bitRate);
            }

            NMPLog.d(TAG, "xData.length " + xData.length);
            NMPLog.d(TAG, "mCurSegmentSize " + mCurSegmentSize);
            NMPLog.d(TAG, "remainDuration " + remainDuration);
            NMPLog.d(TAG, "remainSize " + remainSize);

            mCurMillSecond = now;
            mRemainDuration = remainDuration;
            mCurSegmentSize = 0;

            NMPLog.d(TAG, "timeUsed " + timeUsed);
            NMPLog.d(TAG, "cur.bitrateEstimate " + xDownload.mBitrateEstimate);
            NMPLog.d(TAG, "cur.timeElapsed " + xDownload.mTimeElapsed);
            NMPLog.d(TAG, "cur.timeRemaining " + xDownload.mTimeRemaining);

            /* update seek range */
            updateSeekableRange(xDownload.mUUID, xDownload.mAsset.mDuration - mRemainDuration);

            // The row is complete. The first track with a segment at the new row decides whether
            // there is more to fetch.
            mCurSegmentIndex++;

            // The download is complete when no track has a segment at the new row index.
            // Otherwise the next row restarts at track 0, again skipping tracks that have no
            // segment at the new index.
            if (findTrackWithSegment(0, mCurSegmentIndex) == -1) {
                // Clearing the table and the DB rows after the last row means a finished download
                // keeps only its record.
                mSegmentsKeylist.clear();
                mSegmentsMap.clear();
                mSelectedBitrateIndex = 0;
                mCurTrackIndex = 0;
                mCurSegmentIndex = 0;
                xDownload.mState = DownloadState.STATE_SUCCESSFUL;
                msg = MESSAGE_SUCCESS;
                mDownloadDBHandler.removeSegmentsInfoOfMedia(mCurDownload.mAsset.mIDInDBTable);
            } else {
                // This loop ends because findTrackWithSegment just found a track with this row. It
                // skips leading tracks that are too short.
                mCurTrackIndex = 0;
                while (mSegmentsMap.get(mCurTrackIndex).length <= mCurSegmentIndex) {
                    mCurTrackIndex++;
                }

                msg = MESSAGE_UP_PROGRESS;
            }
            // Progress is saved once per completed row. A resume starts again at the start of the
            // row that was interrupted.
            mDownloadDBHandler.updateProgressingDownload(xDownload);
        }

        NMPLog.i(TAG, "mCurTrackIndex: " + mCurTrackIndex);
        NMPLog.i(TAG, "mCurSegmentIndex: " + mCurSegmentIndex);
        // Same pause and remove handling as the MP4 path: the request takes effect only after the
        // current segment has been stored.
        switch (mDownloadState) {
            case DOWNLOAD_PAUSING:
                if (msg != MESSAGE_SUCCESS) {
                    mCurDownload.mState = DownloadState.STATE_PAUSED;
                    mDownloadDBHandler.updateProgressingDownload(mCurDownload);
                }
                msg = MESSAGE_PAUSE;
                break;
            case DOWNLOAD_REMOVING:
                mDownloadState = DOWNLOAD_IDLE;
                msg = MESSAGE_REMOVE;
                break;
            default:
                break;
        }

        Message send = Message.obtain(mDownloadHandler, msg, xDownload);
        mDownloadHandler.sendMessage(send);

        return ret;
    }

    /**
     * First track at or after xFrom with a segment at row xRow, or -1 when there is none.
     */
    private int findTrackWithSegment(int xFrom, int xRow) {
        // Tracks are scanned in key-list order, which is also their map key. In the video 10,
        // audio 10, subtitles 5 example, a search from track 2 at row 5 finds nothing and returns
        // -1, which closes the row.
        for (int i = xFrom; i < mSegmentsKeylist.size(); i++) {
            if (mSegmentsMap.get(i).length > xRow) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Exact match against the bitrates collected while preparing. startDownload rejects any other
     * value before it is passed to start().
     */
    private boolean isBitrateValid(Download xDownload, int xBitrate) {
        boolean ret = false;

        for (int i = 0; i < xDownload.mAsset.mMediasInfo.length; i++) {
            NMPLog.d(TAG, "mediasInfo.bitrate " + xDownload.mAsset.mMediasInfo[i].mBitrate + "target bitrate " + xBitrate);
            if (xDownload.mAsset.mMediasInfo[i].mBitrate == xBitrate) {
                ret = true;
                break;
            }
        }

        return ret;
    }

    /**
     * Only starts the asynchronous fetch of the top-level URL. The result arrives in
     * mOnMasterPlaylistDownloadedListener on the downloader's side.
     */
    private boolean prepare(Download xDownload) {
        boolean ret;

        NMPLog.i(TAG, "start preparing with master URI: " + xDownload.mURI);

        // The return value is only logged. mPrepareState is left as the caller set it.
        ret = mPlaylistDownloader.start(xDownload.mURI, mOnMasterPlaylistDownloadedListener, xDownload);
        NMPLog.d(TAG, "Downloader start result: " + ret);

        return ret;
    }

    /**
     * Called after the finished download has been removed from the queue, so the head is the next
     * one waiting.
     */
    private void prepareNext() {
        if (mPreparingQueue.size() > 0)
            prepare(mPreparingQueue.get(0));
        else
            mPrepareState = 0;
    }

    /**
     * Builds the in-memory track table in list order. Track i gets key i and the folder name
     * "<type>_<name>", and its segment rows are read from the DB under that name. A folder is
     * created only when the name resolves under the UUID folder, but the rows are loaded in both
     * cases.
     */
    private void prepareSegmentMap(String soureFolder, ArrayList<Playlist.MediaTrack> trackmedias) {
        for (int i = 0; i < trackmedias.size(); i++) {
            String mediaFolderName = trackmedias.get(i).mType + "_" + trackmedias.get(i).mName;
            NMPLog.d(TAG, "mediaFolderName: " + mediaFolderName);
            String mediaFolderPath = soureFolder + "/" + mediaFolderName;
            // The name comes from the playlist, so the folder is created only inside soureFolder.
            if (isInsideFolder(soureFolder, mediaFolderPath)) {
                new File(mediaFolderPath).mkdir();
            } else {
                NMPLog.w(TAG, "WARNING, media folder name is invalid: " + mediaFolderName);
            }

            Segment[] segs = mDownloadDBHandler.getSegmentsInfoOfMedia(mCurDownload.mAsset.mIDInDBTable, mediaFolderName);
            mSegmentsMap.put(i, segs);
            mSegmentsKeylist.add(mediaFolderName);
        }
    }


    /**
     * Runs on the handler thread and blocks it while the original URL, and for a master playlist
     * each track of the selected variant, is fetched again with startSync. If any segment lists
     * come back, all of the download's segment rows are replaced, the in-memory table is cleared
     * and MESSAGE_RESUME is posted, so resume() rebuilds the table from the new rows. Otherwise
     * the download is failed with ERROR_HTTP_DATA_ERROR and the failure is saved.
     */
    private boolean refreshPlaylistAndResume(Download xDownload) {
        /* Let's check if we have to repair the playlist */
        boolean isRefreshed = false;
        ArrayList<Pair<String, Segment[]>> segmentLists = new ArrayList<Pair<String, Segment[]>>();

        // Uses the original remote URI, not the local copy, so the refresh sees playlists with
        // possibly new segment URLs.
        Downloader.DownloadResponse tempResponse = mPlaylistDownloader.startSync(xDownload.getURI());

        byte[] playlistData = null;

        if (tempResponse != null) {
            playlistData = tempResponse.getData();

            if (playlistData != null && tempResponse.getSize() > 0) {
                Playlist p = new Playlist(tempResponse.getUrl());

                /* Get playlist type */
                Playlist.Type t = p.parsePlaylist(new ByteArrayInputStream(playlistData));

                // The type decides how the new lists are collected. An invalid result leaves the
                // list empty, which counts as failure.
                switch (t) {
                    case PLAYLIST_MASTER:
                        segmentLists = refreshPlaylistMaster(xDownload, p);
                        break;
                    case PLAYLIST_MEDIA:
                        ArrayList<Playlist.MediaTrack> videos = p.getStreamInfs(0);
                        Segment[] seges = p.getTrackSegments();

                        if (seges != null) {
                            segmentLists.add(new Pair<String, Segment[]>(videos.get(0).mType + "_" + videos.get(0).mName, seges));
                        }
                        break;
                    default:
                        NMPLog.i(TAG, "How can it get an invalid playlist?");
                        break;

                }
            }
        } else {
            NMPLog.w(TAG, "Playlist downloader has returned a null object as response while downloading URL: " + xDownload.getURI());
        }

        // An empty list means nothing usable came back.
        isRefreshed = !segmentLists.isEmpty();

        if (isRefreshed) {
            // There are some updates to apply
            mDownloadDBHandler.removeSegmentsInfoOfMedia(xDownload.mAsset.mIDInDBTable);
            // Rows are keyed by the same "<type>_<name>" folder names that prepareSegmentMap and
            // generateDirectSegmentMap read.
            for (int i = 0; i < segmentLists.size(); i++) {
                NMPLog.i(TAG, "Remove and re-insert segments for " + segmentLists.get(i).first);
                mDownloadDBHandler.insertSegmentsInfoOfMedia(xDownload.mAsset.mIDInDBTable, segmentLists.get(i).first, segmentLists.get(i).second);
            }

            // Cleared so resume() rebuilds the table from the new DB rows instead of keeping stale
            // URLs.
            mSegmentsKeylist.clear();
            mSegmentsMap.clear();

            // Sent without a Download. resume() works from mCurDownload, which the listener
            // runnable also reads.
            Message send = Message.obtain(mDownloadHandler, MESSAGE_RESUME);
            mDownloadHandler.sendMessage(send);
        } else {
            xDownload.mState = DownloadState.STATE_FAILED;
            xDownload.mReason = DownloadError.ERROR_HTTP_DATA_ERROR;
            mDownloadDBHandler.updateProgressingDownload(xDownload);

            Message send = Message.obtain(mDownloadHandler, MESSAGE_FAIL, xDownload);
            mDownloadHandler.sendMessage(send);
        }

        return isRefreshed;
    }


    /**
     * Collects fresh segment lists for the tracks of the selected variant. A fetch that returns
     * nothing, or a result that is not a media playlist, skips that track. A media playlist
     * without segments makes the method return an empty list, so the caller fails the download.
     */
    private ArrayList<Pair<String, Segment[]>> refreshPlaylistMaster(Download xDownload, Playlist xPlaylist) {
        ArrayList<Pair<String, Segment[]>> segmentLists = new ArrayList<Pair<String, Segment[]>>();

        /* Let's get the selected bitrate */
        int optBitrate = -1;
        // The first selected entry wins. If none is selected, optBitrate stays -1 and no tracks
        // are fetched, which also ends in an empty result.
        for (int i = 0; i < xDownload.mAsset.mMediasInfo.length; i++) {
            if (xDownload.mAsset.mMediasInfo[i].mSelected) {
                optBitrate = xDownload.mAsset.mMediasInfo[i].getBitrate();
                break;
            }
        }

        if (optBitrate != -1) {
            // From the selected bitrate, fetch each stream used and collect its current segments
            ArrayList<Playlist.MediaTrack> medias = xPlaylist.getStreamInfs(optBitrate);
            // Each track is fetched synchronously, one after another, on the calling thread.
            for (int j = 0; j < medias.size(); j++) {
                Playlist.MediaTrack m = medias.get(j);

                // m.mAbsoluteURI comes from the refreshed master, so URL changes on the server are
                // picked up here.
                Downloader.DownloadResponse tempResponse = mPlaylistDownloader.startSync(m.mAbsoluteURI);

                byte[] playlistData = null;

                if (tempResponse != null) {
                    playlistData = tempResponse.getData();

                    if (playlistData != null && tempResponse.getSize() > 0) {
                        Playlist p = new Playlist(tempResponse.getUrl());

                        /* Get playlist type */
                        Playlist.Type t = p.parsePlaylist(new ByteArrayInputStream(playlistData));

                        switch (t) {
                            case PLAYLIST_MEDIA:
                                // We now generate a new segmentMap of the most current media stream
                                Segment[] segments = p.getTrackSegments();

                                if (segments != null) {
                                    segmentLists.add(new Pair<String, Segment[]>(m.mType + "_" + m.mName, segments));
                                } else {
                                    // A media playlist without segments invalidates the whole refresh
                                    segmentLists.clear();
                                    return segmentLists;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    NMPLog.w(TAG, "Playlist downloader has returned a null object as response while downloading URL: " + m.mAbsoluteURI);
                }
            }
        }

        return segmentLists;
    }

    /**
     * Deletes the download's folder, its seekable-range entry, its DB record and its segment rows,
     * on the handler thread.
     */
    private void remove(Download xDownload) {
        NMPLog.d(TAG, "Enter with download uuid " + xDownload.mUUID);

        String mediaFile = xDownload.mLocalURI;
        String mediaDIR = mediaFile.substring(7, mediaFile.lastIndexOf("/"));
        NMPLog.i(TAG, "This download local file path: " + mediaDIR);
        deleteAllFiles(mediaDIR);

        removeSeekableRange(xDownload.mUUID);

        NMPLog.d(TAG, "delete download from DB ");
        mDownloadDBHandler.deleteDownload(xDownload.mUUID);
        mDownloadDBHandler.removeSegmentsInfoOfMedia(xDownload.mAsset.mIDInDBTable);
        NMPLog.d(TAG, "Leave");
    }

    /**
     * Drops the UUID's key from the same preferences file that updateSeekableRange writes. commit
     * writes synchronously on this thread.
     */
    private void removeSeekableRange(String uuid) {
        SharedPreferences settings = mContext.getSharedPreferences(TAG, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = settings.edit();

        editor.remove(uuid);
        editor.commit();
    }

    /**
     * Rebuilds the download position from stored data and fetches the next segment. MP4 goes to
     * resumeMp4. For HLS the local main playlist is parsed again. A master playlist rebuilds the
     * tracks of the selected variant, and a media playlist rebuilds one track. The row comes from
     * mNumberOfSegmentsDownloaded. If there is no selected bitrate or the playlist type is
     * unknown, the manager goes back to IDLE and the method returns false.
     */
    private boolean resume() {
        boolean ret = false;
        NMPLog.d(TAG, "Enter");
        Segment curSeg = null;

        // MP4 downloads have no playlist to parse, so the position comes from the range counter
        // alone.
        if (mCurDownload.mIsmp4) {
            NMPLog.d(TAG, "Leave with start mp4");
            return resumeMp4();
        }

        NMPLog.i(TAG, "mCurDownload.mURI = " + mCurDownload.mURI);
        NMPLog.i(TAG, "mCurDownload.mLocalURI  = " + mCurDownload.mLocalURI);

        // substring(6) removes "file:/" and keeps a leading "/" before the absolute path, which
        // still names the same file.
        Playlist p = new Playlist(mCurDownload.mURI, (mCurDownload.mLocalURI).substring(6));
        Playlist.Type t = p.parsePlaylist();

        // Must be 0 before either branch, because both the skip loop and generateDirectSegmentMap
        // start from track 0.
        mCurTrackIndex = 0;
        switch (t) {
            case PLAYLIST_MASTER:
                // Also sets mSelectedBitrateIndex, which the next line uses to read that variant's
                // saved row.
                int xBitrate = getSelectMediaBitrate();
                if (xBitrate != -1) {
                    NMPLog.i(TAG, "Download has master playlist");
                    ArrayList<Playlist.MediaTrack> medias = p.getStreamInfs(xBitrate);
                    NMPLog.d(TAG, "mediaPlaylists size: " + medias.size());
                    String soureFolder = mFileSystemStorage.getStorageRoot() + "/" + mCurDownload.mUUID;
                    prepareSegmentMap(soureFolder, medias);
                    // The saved count is a row number, because handleSegmentDownloaded increments
                    // it only after every track of the row is stored.
                    mCurSegmentIndex = mCurDownload.mAsset.mMediasInfo[mSelectedBitrateIndex].mNumberOfSegmentsDownloaded;
                    // Skips tracks with no segment at this row, as the end of each row does while
                    // downloading.
                    while (mSegmentsMap.get(mCurTrackIndex).length <= mCurSegmentIndex) {
                        mCurTrackIndex++;
                    }
                    curSeg = mSegmentsMap.get(mCurTrackIndex)[mCurSegmentIndex];
                    NMPLog.d(TAG, "curSeg: " + curSeg);
                } else {
                    mDownloadState = DOWNLOAD_IDLE;
                    NMPLog.e(TAG, "Error xBitrate is not exist");
                    return ret;
                }
                break;
            case PLAYLIST_MEDIA:
                // generateDirectSegmentMap sets the same value again from media 0.
                mCurSegmentIndex = mCurDownload.mAsset.mMediasInfo[0].mNumberOfSegmentsDownloaded;
                curSeg = generateDirectSegmentMap(p);
                break;
            default:
                NMPLog.e(TAG, "Error Main Playlist type, wild happen...");
                mDownloadState = DOWNLOAD_IDLE;
                return ret;
        }

        // Starts a new timing window, so the first bitrate estimate after a resume covers only the
        // next row.
        mCurMillSecond = System.currentTimeMillis();
        mRemainDuration = mCurDownload.mAsset.mDuration;
        mCurSegmentSize = 0;

        // Subtracts the durations of completed rows as listed for the current track. For example,
        // an asset of 60 with rows of 6 and 6 done leaves 48.
        Segment[] segs = mSegmentsMap.get(mCurTrackIndex);
        for (int i = 0; i < mCurSegmentIndex; i++) {
            mRemainDuration -= segs[i].mDuration;
        }

        mCurDownload.mState = DownloadState.STATE_RUNNING;
        // A byte-range segment asks only for mLength bytes from mOffset. Any other segment is
        // fetched whole.
        if (curSeg.mIsByterange) {
            ret = mSegmentDownloader.start(curSeg.mAbsoluteURI, mOnSegmentDownloadedListener, mCurDownload, curSeg.mOffset, curSeg.mLength);
        } else {
            ret = mSegmentDownloader.start(curSeg.mAbsoluteURI, mOnSegmentDownloadedListener, mCurDownload);
        }

        NMPLog.d(TAG, "Leave with ret " + ret);

        return ret;
    }


    /**
     * Continues the MP4 file at the next range offset, count × MP4_SEGMENT_SIZE. Unlike startMp4,
     * it keeps the existing mStartTime.
     */
    private boolean resumeMp4() {
        mCurDownload.mState = DownloadState.STATE_RUNNING;
        mCurMillSecond = System.currentTimeMillis();
        mRemainDuration = mCurDownload.mAsset.mDuration;
        mCurSegmentSize = 0;

        // Must match the counter used in the offset, because handleMp4Downloaded compares this
        // index with the range count to detect the end.
        mCurSegmentIndex = mCurDownload.mAsset.mMediasInfo[0].mNumberOfSegmentsDownloaded;
        boolean ret = mSegmentDownloader.start(mCurDownload.mURI, mOnSegmentDownloadedListener,
                mCurDownload, (long) MP4_SEGMENT_SIZE * mCurDownload.mAsset.mMediasInfo[0].mNumberOfSegmentsDownloaded, getMp4DownloadLength(mCurDownload));
        return ret;
    }

    /**
     * Marks the first mMediasInfo entry with exactly this bitrate as selected, passes the bitrate
     * to modifyMasterPlaylist on the local master copy, and records the index. Returns false when
     * nothing matches.
     */
    private boolean selectMediaByBitrate(Playlist xPlaylist, int xBitrate) {

        for (int i = 0; i < mCurDownload.mAsset.mMediasInfo.length; i++) {
            NMPLog.d(TAG, "mediasInfo.bitrate " + mCurDownload.mAsset.mMediasInfo[i].mBitrate + "target bitrate " + xBitrate);

            if (mCurDownload.mAsset.mMediasInfo[i].mBitrate == xBitrate) {
                mCurDownload.mAsset.mMediasInfo[i].mSelected = true;
                xPlaylist.modifyMasterPlaylist(xBitrate);
                mSelectedBitrateIndex = i;
                return true;
            }
        }

        return false;
    }
    /*
     * MESSAGE_START Should be processed in handleMessage in handler thread.
     */
    private boolean start(int xBitrate) {
        // Resets the row, track and byte counters before either path, so a fresh start begins at
        // row 0. For a master playlist it selects the variant, then loads VIDEO_<bitrate>.m3u8,
        // for example VIDEO_800000.m3u8 for 800000, which was stored while preparing. It inserts
        // that playlist's segment rows and builds the track table. It then fetches the first
        // segment.
        boolean ret = false;
        NMPLog.d(TAG, "Enter with bitrate " + xBitrate);
        Segment curSeg = null;

        mCurTrackIndex = 0;
        mCurSegmentIndex = 0;
        mCurSegmentSize = 0;

        // MP4 downloads skip playlist parsing and begin at the range given by the counter.
        if (mCurDownload.mIsmp4) {
            return startMp4();
        }

        // The local main playlist: index.m3u8 for HLS. substring(6) keeps one leading "/".
        Playlist p = new Playlist(mCurDownload.mURI, mCurDownload.mLocalURI.substring(6));
        Playlist.Type t = p.parsePlaylist();

        switch (t) {
            case PLAYLIST_MASTER:

                // An unknown bitrate returns the manager to IDLE, so startDownload can be called
                // again.
                if (!selectMediaByBitrate(p, xBitrate)) {
                    mDownloadState = DOWNLOAD_IDLE;
                    NMPLog.e(TAG, "Error xBitrate is not exist");
                    return ret;
                }

                NMPLog.i(TAG, "Download has master playlist,  modify master playlist with pointed bitrate");

                ArrayList<Playlist.MediaTrack> medias = p.getStreamInfs(xBitrate);
                NMPLog.d(TAG, "mediaPlaylists size: " + medias.size());
                String manifestDir = mFileSystemStorage.getStorageRoot() + "/" + mCurDownload.mUUID;
                // The VIDEO playlist was saved as "<type>_<name>.m3u8", so this name only finds it
                // when the VIDEO track's name equals the chosen bitrate.
                String videoName = "VIDEO_" + xBitrate;
                String videoPlaylistFile = manifestDir + "/" + videoName + ".m3u8";
                Playlist videoPlaylist = new Playlist(mCurDownload.mAsset.mMediasInfo[mSelectedBitrateIndex].mURI, videoPlaylistFile);
                Playlist.Type m = videoPlaylist.parsePlaylist();
                // Rows for the VIDEO track are inserted here, just before prepareSegmentMap reads
                // them by the same folder name.
                if (m == Playlist.Type.PLAYLIST_MEDIA) {
                    videoPlaylist.modifyMediaPlaylist(videoName);
                    mDownloadDBHandler.insertSegmentsInfoOfMedia(mCurDownload.mAsset.mIDInDBTable, videoName, videoPlaylist.getTrackSegments());
                } else {
                    NMPLog.w(TAG, "video playlist not valid");
                }

                // Track i of the variant becomes key i. Row 0 of track 0 is the first segment
                // fetched.
                prepareSegmentMap(manifestDir, medias);
                curSeg = mSegmentsMap.get(mCurTrackIndex)[mCurSegmentIndex];
                NMPLog.d(TAG, "curSeg: " + curSeg);

                break;
            case PLAYLIST_MEDIA:
                curSeg = generateDirectSegmentMap(p);
                break;
            default:
                NMPLog.e(TAG, "Error Main Playlist type, wild happen...");
                mDownloadState = DOWNLOAD_IDLE;
                return ret;
        }

        mCurDownload.mState = DownloadState.STATE_RUNNING;
        mCurMillSecond = System.currentTimeMillis();
        // Epoch seconds truncated to int.
        mCurDownload.mStartTime = (int) (mCurMillSecond / 1000);
        NMPLog.d(TAG, "mStartTime " + mCurDownload.mStartTime);
        // Nothing is downloaded yet, so the remaining duration is the whole asset.
        mRemainDuration = mCurDownload.mAsset.mDuration;

        if (curSeg.mIsByterange) {
            ret = mSegmentDownloader.start(curSeg.mAbsoluteURI, mOnSegmentDownloadedListener, mCurDownload, curSeg.mOffset, curSeg.mLength);
        } else {
            ret = mSegmentDownloader.start(curSeg.mAbsoluteURI, mOnSegmentDownloadedListener, mCurDownload);
        }

        NMPLog.d(TAG, "Leave with ret " + ret);

        return ret;
    }

    /**
     * Starts the MP4 download at the range given by the saved counter, and records the start time
     * and full duration like start() does.
     */
    private boolean startMp4() {
        mRemainDuration = mCurDownload.mAsset.mDuration;
        mCurDownload.mState = DownloadState.STATE_RUNNING;
        mCurMillSecond = System.currentTimeMillis();
        mCurDownload.mStartTime = (int) (mCurMillSecond / 1000);
        NMPLog.d(TAG, "mStartTime " + mCurDownload.mStartTime);

        // Asks for MP4_SEGMENT_SIZE bytes at count × MP4_SEGMENT_SIZE. The offset is computed as
        // long so large counts do not overflow int.
        boolean ret = mSegmentDownloader.start(mCurDownload.mURI, mOnSegmentDownloadedListener, mCurDownload,
                (long) MP4_SEGMENT_SIZE * mCurDownload.mAsset.mMediasInfo[0].mNumberOfSegmentsDownloaded, getMp4DownloadLength(mCurDownload));
        return ret;
    }


    /**
     * Store byte[] to specified file
     */
    private boolean storeData2File(String file, byte[] data, long offset) {
        // Writes data at offset in file after a free-space check. A failed check or write returns
        // false, and the callers report that as ERROR_INSUFFICIENT_SPACE. The file is closed in
        // finally even when the write throws.
        boolean ret = false;

        // Needs the reserve plus this write. A 256000-byte range needs 52,684,800 bytes free.
        if (mFileSystemStorage.hasFreeSpaceAvailable(HIGH_WATERMARK_BUFFER + data.length)) {
            ret = true;
            RandomAccessFile obj = null;

            try {
                // Mode "rw" creates a missing file and does not truncate it, so MP4 ranges at
                // growing offsets extend one file. Writing at 0 over a longer file leaves its
                // tail.
                obj = new RandomAccessFile(file, "rw");
                obj.seek(offset);
                obj.write(data);
            } catch (FileNotFoundException e) {
                ret = false;
                NMPLog.e(TAG, "FileNotFoundException :" + e.getMessage());
            } catch (IOException e) {
                ret = false;
                NMPLog.e(TAG, "IOException :" + e.getMessage());
            } finally {
                if (obj != null) {
                    try {
                        obj.close();
                    } catch (IOException e) {
                        NMPLog.w(TAG, "Close random access file caused exception, " + e.getMessage());
                    }
                }
            }
        }

        return ret;
    }

    /**
     * Estimates each variant's total size as (bitrate / 8) × duration. The int division comes
     * first, so 1,000,003 becomes 125000, and with a duration of 600 the estimate is 75,000,000.
     */
    private void updateMediasInfo(Download xDownload) {
        for (int i = 0; i < xDownload.mAsset.mMediasInfo.length; i++) {
            xDownload.mAsset.mMediasInfo[i].mTotalSizeInBytesEstimate = (long) (xDownload.mAsset.mMediasInfo[i].mBitrate / 8) * xDownload.mAsset.mDuration;
        }
    }

    /**
     * Replaces the URI of the first entry equal to xSrcUrl. Other entries with the same URI keep
     * the old value.
     */
    private void updateMediasInfo(Download xDownload, String xSrcUrl, String xDstUrl) {
        for (int i = 0; i < xDownload.mAsset.mMediasInfo.length; i++) {
            if (xDownload.mAsset.mMediasInfo[i].mURI.equals(xSrcUrl)) {
                xDownload.mAsset.mMediasInfo[i].mURI = xDstUrl;
                NMPLog.d(TAG, i + " : dstUrl: " + xDownload.mAsset.mMediasInfo[i].mURI);
                break;
            }
        }
    }

    /**
     * Stores how far playback can seek into the downloaded content, keyed by UUID in the
     * preferences file named TAG. commit writes synchronously on the handler thread.
     */
    private void updateSeekableRange(String xUUID, int xTime) {
        SharedPreferences settings = mContext.getSharedPreferences(TAG, Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt(xUUID, xTime);
        editor.commit();
    }


    /**
     * Initialization.
     */
    public void init(Context xContext,
                     Downloader xPlaylistDownloader,
                     Downloader xSegmentDownloader,
                     DownloadDBHandler xDownloadDBHandler,
                     HandlerThread xHandlerThread,
                     DownloadHandler xDownloadHandler) {
        // Sets up the dependencies supplied by the caller. This is how the no-argument constructor
        // is completed before use. The caller supplies a handler thread that is already running
        // and a DownloadHandler on its looper.
        mContext = xContext;
        mPlaylistDownloader = xPlaylistDownloader;
        mSegmentDownloader = xSegmentDownloader;

        mDownloadDBHandler = xDownloadDBHandler;
        // The DB is opened and its stored states scanned before any message can reach the handler.
        mDownloadDBHandler.open();
        mDownloadDBHandler.scanAndUpdateDownloadState();

        mHandlerThread = xHandlerThread;
        mDownloadHandler = xDownloadHandler;
    }

    /**
     * To support retrieve download by contentID.
     */
    public Download[] getDownloadByContentId(String xContentId) {
        // Returns an empty array, not null, for a null ID or a missing DB handler.
        if (!checkStringAndDBHandler(xContentId)) {
            return new Download[0];
        }

        return mDownloadDBHandler.getDownloadByContentId(xContentId);
    }

    /**
     * query DownloadDetails By UUID
     */
    public Download getDownloadByUUID(String xUUID) {
        // Returns null for a null UUID, a missing DB handler, or an unknown download.
        if (!checkStringAndDBHandler(xUUID)) {
            return null;
        }

        return mDownloadDBHandler.getDownloadByUUID(xUUID);
    }

    public Download[] getDownloads() {
        // Returns an empty array when no DB handler exists.
        if (mDownloadDBHandler == null) {
            NMPLog.e(TAG, "ERROR: DownloadDB handler is null");
            return new Download[0];
        }

        return mDownloadDBHandler.getDownloads();
    }

    /**
     * @return the metadata committed by the nmpdownloader in the private field
     */
    public String getPrivateMetadata(String xUUID) {
        // Returns the string stored with setPrivateMetadata, or null for a null UUID.
        if (xUUID == null) {
            NMPLog.e(TAG, "Error xUUID is null");
            return null;
        }

        return mDownloadDBHandler.getPrivateMetadata(xUUID);
    }

    public String getStorage() {
        // The root given to setStorage. Until then it is whatever FileSystemStorage returns, which
        // checkListenersAndStorage tests against null.
        return mFileSystemStorage.getStorageRoot();
    }

    /**
     * pauseDownload. The function is called from other thread.
     */
    public boolean pauseDownload(String xUUID) {
        // Only asks for a pause. mDownloadState becomes PAUSING, and the segment handler sends
        // MESSAGE_PAUSE after the segment in flight is stored, which sets the manager back to
        // IDLE.
        NMPLog.d(TAG, "Enter with UUID " + xUUID);
        // The quick check runs without the lock. The checks inside synchronized(this) are the ones
        // that count, because the PAUSE, FAIL and SUCCESS handlers set IDLE under the same lock.
        if (!checkUUIDAndDownloadState(xUUID, DOWNLOAD_RUNNING)) {
            return false;
        }

        synchronized (this) {
            if (mDownloadState == DOWNLOAD_RUNNING && xUUID.equals(mCurDownload.mUUID) && mCurDownload.mState == DownloadState.STATE_RUNNING) {
                mDownloadState = DOWNLOAD_PAUSING;
                NMPLog.d(TAG, "Leave with true");
                return true;
            } else {
                NMPLog.e(TAG, "Error Download with xUUID is not running");
            }
        }

        return false;
    }

    public String registerDownload(String xUrl) {

        NMPLog.d(TAG, "Enter with xUrl: " + xUrl);

        String uuid = null;
        if (xUrl == null) {
            NMPLog.e(TAG, "Error xUrl is null");
            return null;
        }

        if (!checkListenersAndStorage()) {
            return null;
        }

        // A random UUID is drawn again until the DB reports it unused, so two downloads never
        // share a record key or folder name.
        uuid = UUID.randomUUID().toString();
        NMPLog.i(TAG, "uuid: " + uuid);

        // isUUIDUsable decides whether a UUID is taken.
        while (!mDownloadDBHandler.isUUIDUsable(uuid)) {
            uuid = UUID.randomUUID().toString();
            NMPLog.i(TAG, "uuid: " + uuid);
        }
        Download d = new Download(uuid, xUrl);

        Message msg = null;
        // Without write permission the download is reported failed with ERROR_NO_STORAGE_ACCESS
        // and is never prepared.
        if (!DevicePermissions.isWritePermissionGranted(mContext, mFileSystemStorage.getStorageRoot())) {
            d.mState = DownloadState.STATE_FAILED;
            d.mReason = DownloadError.ERROR_NO_STORAGE_ACCESS;
            msg = Message.obtain(mDownloadHandler, MESSAGE_FAIL, d);
        } else {
            msg = Message.obtain(mDownloadHandler, MESSAGE_PREPARE, d);
        }
        mDownloadHandler.sendMessage(msg);

        NMPLog.d(TAG, "Leave with uuid: " + uuid);

        // The UUID is returned before preparation has run, and also when the failure was already
        // posted. Callers learn the outcome through the listeners.
        return uuid;
    }

    public boolean registerDownloadStateListener(IDownloadListener xListener) {
        // Rejects null and duplicates. The list is guarded by mListeners, the same lock the
        // notifying runnables hold while they iterate.
        boolean ret = false;

        if (xListener == null) {
            NMPLog.e(TAG, "Error: xListener is null");
            return ret;
        }

        synchronized (mListeners) {
            // contains uses equals, so the same listener object cannot be registered twice.
            if (!mListeners.contains(xListener)) {
                ret = mListeners.add(xListener);
            } else {
                NMPLog.e(TAG, "Error: xListener is already registered");
            }
        }

        return ret;
    }

    /**
     * removeDownload
     */
    public boolean removeDownload(String xUUID) {
        // Checks that removal is allowed, then posts MESSAGE_REMOVE so files and records are
        // deleted on the handler thread. Returns false without a write permission or when the UUID
        // is unknown. Returns false while the download is still queued for preparation, or while
        // it is the running mCurDownload.
        NMPLog.d(TAG, "Enter with uuid " + xUUID);

        if (xUUID == null) {
            NMPLog.e(TAG, "Error xUUID is null");
            return false;
        }
        if (!DevicePermissions.isWritePermissionGranted(mContext, mFileSystemStorage.getStorageRoot())) {
            return false;
        }

        Download cur = mDownloadDBHandler.getDownloadByUUID(xUUID);
        if (cur == null) {
            NMPLog.e(TAG, "Error Download with xUUID is not exist");
            return false;
        }

        Message msg;
        switch (cur.mState) {
            case STATE_PREPARING:
                // cur is a fresh object from the DB, so this match depends on Download.equals.
                if (mPreparingQueue.contains(cur)) {
                    NMPLog.e(TAG, "Leave with Error, app need waitting for prepared triggerd firstly");
                    return false;
                } else {
                    msg = Message.obtain(mDownloadHandler, MESSAGE_REMOVE, cur);
                    mDownloadHandler.sendMessage(msg);

                    NMPLog.d(TAG, "Leave with true");
                    return true;
                }
            case STATE_RUNNING:
                // The running download must be paused first. A record that says RUNNING but is not
                // mCurDownload can be removed.
                if (mCurDownload != null && xUUID.equals(mCurDownload.mUUID)) {
                    NMPLog.e(TAG, "Leave with Error, app need pause current download firstly");
                    return false;
                } else {
                    msg = Message.obtain(mDownloadHandler, MESSAGE_REMOVE, cur);
                    mDownloadHandler.sendMessage(msg);
                    NMPLog.d(TAG, "Leave with true");
                    return true;
                }
            default:
                msg = Message.obtain(mDownloadHandler, MESSAGE_REMOVE, cur);
                mDownloadHandler.sendMessage(msg);
                NMPLog.d(TAG, "Leave with true");
                return true;

        }
    }


    /**
     * resumeDownload
     */
    public boolean resumeDownload(String xUUID) {
        // Continues a PAUSED download, or a FAILED one whose reason is in the retry list. It needs
        // the IDLE state, a listener and enough storage. With mRefreshMetadataOnResume set, the
        // playlists are fetched again before resuming. Otherwise the in-memory table is cleared
        // and MESSAGE_RESUME rebuilds it.
        NMPLog.d(TAG, "Enter with UUID " + xUUID);

        if (!checkUUIDAndDownloadState(xUUID, DOWNLOAD_IDLE)) {
            NMPLog.e(TAG, "Error failed checkUUIDAndDownloadState");
            return false;
        }

        if (!checkListenersAndStorage()) {
            NMPLog.e(TAG, "Error failed checkListenersAndStorage");
            return false;
        }

        // Keeps the in-memory object when the same UUID is resumed, so its counters are reused
        // instead of being read from the DB again.
        if (mCurDownload == null || !xUUID.equals(mCurDownload.mUUID)) {
            mCurDownload = mDownloadDBHandler.getDownloadByUUID(xUUID);
        }

        if (mCurDownload == null) {
            NMPLog.e(TAG, "Error Download with xUUID does not exist");
            return false;
        }

        // Reported through MESSAGE_FAIL, and the method also returns false.
        if (!DevicePermissions.isWritePermissionGranted(mContext, mFileSystemStorage.getStorageRoot())) {
            mCurDownload.mState = DownloadState.STATE_FAILED;
            mCurDownload.mReason = DownloadError.ERROR_NO_STORAGE_ACCESS;
            Message msg = Message.obtain(mDownloadHandler, MESSAGE_FAIL, mCurDownload);
            mDownloadHandler.sendMessage(msg);
            NMPLog.e(TAG, "Error Device write permissions not granted");
            return false;
        }

        Message msg;

        switch (mCurDownload.mState) {
            case STATE_PAUSED:
                NMPLog.i(TAG, "resumeDownload requested from state " + mCurDownload.mState + " with Refresh on Resume set to " + mRefreshMetadataOnResume);
                // Setting RUNNING here, before the message is handled, stops a second start or
                // resume from passing the IDLE check.
                if (mRefreshMetadataOnResume) {
                    mDownloadState = DOWNLOAD_RUNNING;
                    msg = Message.obtain(mDownloadHandler, MESSAGE_REFRESHING_ON_RESUME, mCurDownload);
                    mDownloadHandler.sendMessage(msg);

                    NMPLog.d(TAG, "Leave with true");
                    return true;
                }

                break;
            case STATE_FAILED:
                // The listed reasons allow a retry. Any other reason, for example
                // ERROR_LIVE_CONTENT_NOT_SUPPORTED, is refused.
                switch (mCurDownload.mReason) {
                    case ERROR_UNKNOWN:
                    case ERROR_MISFORMATTED_MANIFEST:
                    case ERROR_HTTP_UNHANDLED_CODE:
                    case ERROR_HTTP_DATA_ERROR:
                    case ERROR_HTTP_TOO_MANY_REDIRECTS:
                    case ERROR_INSUFFICIENT_SPACE:
                    case ERROR_NO_STORAGE_ACCESS:
                    case ERROR_HTTP_403:
                        NMPLog.i(TAG, "resumeDownload requested from state " + mCurDownload.mState + " error code " + mCurDownload.mReason + " with Refresh on Resume set to " + mRefreshMetadataOnResume);
                        // A retried download gets a fresh 403 refresh attempt.
                        mDownloadSegmentAlreadyMeet403 = false;
                        if (mRefreshMetadataOnResume) {
                            mDownloadState = DOWNLOAD_RUNNING;
                            msg = Message.obtain(mDownloadHandler, MESSAGE_REFRESHING_ON_RESUME, mCurDownload);
                            mDownloadHandler.sendMessage(msg);

                            NMPLog.d(TAG, "Leave with true");
                            return true;
                        }
                        break;
                    default:
                        NMPLog.e(TAG, "Error Resume from state " + mCurDownload.mState + "error Code " + mCurDownload.mReason + " is not allowed");
                        return false;
                }
                break;
            default:
                NMPLog.e(TAG, "Error Resume from state " + mCurDownload.mState + " is not allowed");
                return false;
        }

        // Clearing the table makes resume() rebuild it from the DB on the handler thread.
        mDownloadState = DOWNLOAD_RUNNING;
        mSegmentsKeylist.clear();
        mSegmentsMap.clear();
        msg = Message.obtain(mDownloadHandler, MESSAGE_RESUME);
        mDownloadHandler.sendMessage(msg);

        NMPLog.d(TAG, "Leave with true");

        return true;
    }

    public void setPrivateMetadata(String xUUID, String jsonString) {
        // Stores a caller-supplied string with the download record. A null UUID is ignored.
        if (xUUID == null) {
            NMPLog.e(TAG, "Error xUUID is null");
            return;
        }

        mDownloadDBHandler.updatePrivateMetadata(xUUID, jsonString);
    }


    public boolean setStorage(String xPath) {

        // The path is passed on without checking that it exists or can be written. Later
        // permission and space checks use it.
        if (xPath == null) {
            NMPLog.e(TAG, "Error: xPath is null");
            return false;
        }

        mFileSystemStorage.setStorageRoot(xPath);
        NMPLog.d(TAG, "StorageRoot : " + xPath);
        return true;
    }

    /**
     * StartDownload
     */
    public boolean startDownload(String xUUID, int xBitrate) {
        // Starts a PREPARED download at one of its prepared bitrates. It needs the IDLE state, a
        // listener, enough storage and a bitrate of 0 or more that matches a variant. The copy and
        // the bitrate go to MESSAGE_START. A FAILED download sends its failure to the listeners
        // again. The other states only log and return false.
        NMPLog.d(TAG, "Enter with xUUID: " + xUUID + ", xBitrate: " + xBitrate);

        boolean ret = false;

        if (!checkUUIDAndDownloadState(xUUID, DOWNLOAD_IDLE)) {
            return false;
        }

        if (!checkListenersAndStorage()) {
            return false;
        }

        if (xBitrate < 0) {
            NMPLog.e(TAG, "Error xBitrate is less than zero");
            return false;
        }

        Download download = mDownloadDBHandler.getDownloadByUUID(xUUID);
        if (download == null) {
            NMPLog.e(TAG, "Error: Download with xUUID is not exist");
            return ret;
        }

        if (!isBitrateValid(download, xBitrate)) {
            NMPLog.e(TAG, "Error: Download with xBitrate is not exist");
            return ret;
        }

        // The failure is set only on this object and is not saved, so it leads to the FAILED case
        // below and reaches the listeners.
        if (!DevicePermissions.isWritePermissionGranted(mContext, mFileSystemStorage.getStorageRoot())) {
            download.mState = DownloadState.STATE_FAILED;
            download.mReason = DownloadError.ERROR_NO_STORAGE_ACCESS;
        }

        switch (download.mState) {
            case STATE_PREPARING:
                NMPLog.e(TAG, "Error: This Download is preparing, waiting for the state changed of prepared");
                break;
            case STATE_PREPARED:
                mDownloadState = DOWNLOAD_RUNNING;
                mSegmentsKeylist.clear();
                mSegmentsMap.clear();
                // Works on a copy made by the Download copy constructor.
                mCurDownload = new Download(download);

                // The bitrate travels in arg2 with obj null. The MESSAGE_START handler reads arg2.
                Message msg = Message.obtain(mDownloadHandler, MESSAGE_START, 0, xBitrate, null);
                mDownloadHandler.sendMessage(msg);

                ret = true;
                break;
            case STATE_RUNNING:
                NMPLog.e(TAG, "Error: This Download is running");
                break;
            case STATE_PAUSED:
                NMPLog.e(TAG, "Error: This Download is paused, call resume instead");
                break;
            case STATE_SUCCESSFUL:
                NMPLog.e(TAG, "Error: This Download already success");
                break;
            case STATE_FAILED:
                NMPLog.e(TAG, "Fatal error: This Download already failed before, app only can delete it");

                /* Report to user */
                msg = Message.obtain(mDownloadHandler, MESSAGE_FAIL, download);
                // Reports the failure again so the app sees the stored reason.
                mDownloadHandler.sendMessage(msg);
                break;
            default:
                break;
        }

        NMPLog.d(TAG, "Leave with " + ret);

        return ret;
    }

    public boolean unregisterDownloadStateListener(IDownloadListener xListener) {
        // Returns whether the listener was registered. The removal is made under the same lock the
        // notifiers hold.
        boolean ret = false;

        if (xListener == null) {
            NMPLog.e(TAG, "Error: xListener is null");
            return ret;
        }

        synchronized (mListeners) {
            ret = mListeners.remove(xListener);
        }

        return ret;
    }

    /**
     * Creates only the storage object, so init must be called before any other method.
     */
    public DownloadManagerImp() {
        mFileSystemStorage = new FileSystemStorage();
    }

    public DownloadManagerImp(Context context, boolean bRefreshMetadataOnResume) {
        // Builds all dependencies itself and starts the handler thread, so no init call is needed
        // after this constructor.
        NMPLog.d(TAG, "DownloadManagerImp created with Refresh On Resume " + bRefreshMetadataOnResume);
        mContext = context;
        mRefreshMetadataOnResume = bRefreshMetadataOnResume;

        mFileSystemStorage = new FileSystemStorage();
        mPlaylistDownloader = new Downloader();
        mSegmentDownloader = new Downloader();
        mDownloadDBHandler = new DownloadDBHandler(context);
        mDownloadDBHandler.open();
        mDownloadDBHandler.scanAndUpdateDownloadState();

        // Background priority keeps downloading off the interactive threads. The thread runs until
        // MESSAGE_QUIT stops its looper.
        mHandlerThread = new HandlerThread("DownloadManagerThread", Process.THREAD_PRIORITY_BACKGROUND);
        mHandlerThread.start();
        mDownloadHandler = new DownloadHandler(mHandlerThread.getLooper());
    }

    private void addMediasInfo(Download xDownload, ArrayList<Playlist.VideoInf> infs) {
        // Replaces any previous array with one entry per variant, in the order the playlist listed
        // them.
        xDownload.mAsset.mMediasInfo = new MediaInfo[infs.size()];

        Playlist.VideoInf inf = null;
        for (int i = 0; i < infs.size(); i++) {
            inf = infs.get(i);

            NMPLog.d(TAG, "bitrate: " + inf.mBitrate + ", mediaUrl: " + inf.mAbsoluteURI);
            xDownload.mAsset.mMediasInfo[i] = new MediaInfo(inf.mBitrate, inf.mResolution, inf.mAbsoluteURI);
        }

    }

    /**
     * The <code>DownloadHandler </code> class is worker thread to handle all download message.
     *
     */
    public class DownloadHandler extends Handler {
        public DownloadHandler(Looper looper) {
            // Processes messages on the looper it is given, which is mHandlerThread's in both
            // setup paths.
            super(looper);
        }

        @Override
        public void handleMessage(final Message msg) {
            // Each message is handled to the end before the next one, so the state fields are
            // changed on one thread, apart from the checks in the public methods.
            NMPLog.i(TAG, "msg.what=" + msg.what);
            // obj is null for MESSAGE_START and MESSAGE_RESUME. Those cases work from
            // mCurDownload.
            final Download tmpDownload = (Download) msg.obj;

            switch (msg.what) {
                case MESSAGE_REMOVE:
                    remove(tmpDownload);

                    // Listeners run on mHandler's thread while holding mListeners.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (mListeners) {
                                for (IDownloadListener listener : mListeners) {
                                    listener.onDownloadRemoved(tmpDownload.mUUID);
                                }
                            }
                        }
                    });

                    // A removed download that was still preparing lets the queue go on with its
                    // next entry.
                    if (tmpDownload.mState == DownloadState.STATE_PREPARING) {
                        mPrepareState = 1; //mark preparing and continue with the next queued download.
                        prepareNext();
                    }
                    break;

                case MESSAGE_PREPARE_FAIL:
                case MESSAGE_PREPARED:
                    // Removed before prepareNext so the head of the queue is the next download to
                    // prepare.
                    mPreparingQueue.remove(tmpDownload);

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (mListeners) {
                                for (IDownloadListener listener : mListeners) {
                                    listener.onDownloadStateChange(tmpDownload);
                                }
                            }
                        }
                    });
                    // Prepares the next queued download, or sets mPrepareState back to 0 when none
                    // is left.
                    prepareNext();
                    break;

                case MESSAGE_PREPARE:
                    boolean ret = true;
                    String uri = tmpDownload.mURI;
                    // A URL must be recognised as media by Parser and also parse as java.net.URL.
                    // Otherwise it fails with ERROR_MISFORMATTED_URI.
                    if (uri == null || !Parser.isMediaUrl(uri))
                        ret = false;

                    if (ret) {
                        try {
                            // Built only to test the syntax; the object is dropped.
                            new URL(tmpDownload.mURI);
                            NMPLog.i(TAG, "Download url :" + tmpDownload.mURI);
                        } catch (MalformedURLException e) {
                            ret = false;
                        }
                    }

                    if (ret == false) {
                        NMPLog.e(TAG, "Error: xUrl:" + tmpDownload.mURI + " is not a valid HLS url");
                        tmpDownload.mState = DownloadState.STATE_FAILED;
                        tmpDownload.mReason = DownloadError.ERROR_MISFORMATTED_URI;
                        // These listeners are called directly on the handler thread, each with its
                        // own copy.
                        synchronized (mListeners) {
                            for (IDownloadListener listener : mListeners) {
                                listener.onDownloadStateChange(new Download(tmpDownload));
                            }
                        }
                        break;
                    }

                    // Queued before any fetch, so the queue holds the download until PREPARED or
                    // PREPARE_FAIL removes it.
                    mPreparingQueue.add(tmpDownload);

                    // Only one prepare is in flight at a time. Later requests wait in the queue
                    // for prepareNext.
                    if (mPrepareState == 0) {
                        prepare(tmpDownload);
                        mPrepareState = 1; //change prepareState to preparing for let it wait until this segment perpare operation finish.
                    }

                    break;
                case MESSAGE_ADDED:
                    // Each listener gets its own copy, made when the runnable runs.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (mListeners) {
                                for (IDownloadListener listener : mListeners) {
                                    listener.onDownloadAdded(new Download(tmpDownload));
                                }
                            }
                        }
                    });
                    break;
                case MESSAGE_PREPARING:
                    // Fetches the media playlist at mCurMediaIndex. handleMediaPlaylistDownloaded
                    // moves that index on for the next PREPARING.
                    Asset asset = tmpDownload.mAsset;
                    String mediaUrl = asset.mMediaPlaylists.get(asset.mCurMediaIndex).mAbsoluteURI;
                    NMPLog.i(TAG, "media Playlist Url: " + mediaUrl);
                    // The result goes to mOnMediaPlaylistDownloadedListener.
                    ret = mPlaylistDownloader.start(mediaUrl, mOnMediaPlaylistDownloadedListener, (Download) msg.obj);
                    NMPLog.d(TAG, "fire Downloader result: " + ret);
                    break;

                case MESSAGE_PAUSE:
                    NMPLog.i(TAG, "pause Download with mDownloadState " + mDownloadState);
                    // Locked like pauseDownload, so a pause request and this reset cannot overlap.
                    synchronized (DownloadManagerImp.this) {
                        mDownloadState = DOWNLOAD_IDLE;
                    }
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (mListeners) {
                                for (IDownloadListener listener : mListeners) {
                                    // The copy is made when the runnable runs, so it shows
                                    // mCurDownload as it is then, not when the message was
                                    // handled.
                                    listener.onDownloadStateChange(new Download(mCurDownload));
                                }
                            }
                        }
                    });
                    break;
                case MESSAGE_RESUME:
                    // The result is not checked. Listeners are notified either way.
                    resume();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (mListeners) {
                                for (IDownloadListener listener : mListeners) {
                                    listener.onDownloadStateChange(new Download(mCurDownload));
                                }
                            }
                        }
                    });
                    break;
                case MESSAGE_FAIL:
                    synchronized (DownloadManagerImp.this) {
                        mDownloadState = DOWNLOAD_IDLE;
                    }
                    // May differ from mCurDownload, for example a failure posted by
                    // registerDownload for a new download.
                    final Download tmp = (Download) msg.obj;

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (mListeners) {
                                for (IDownloadListener listener : mListeners) {
                                    listener.onDownloadStateChange(tmp);
                                }
                            }
                        }
                    });
                    break;
                case MESSAGE_REFRESHING:
                    /* A segment request was answered with 403: refresh the playlist once and resume.
                     * A second 403 in a row makes the download fail.
                     */
                    mDownloadSegmentAlreadyMeet403 = true;
                    /* FALL THROUGH */
                case MESSAGE_REFRESHING_ON_RESUME:
                    // For MESSAGE_REFRESHING this is the download whose segment got the 403. For a
                    // resume with refresh it is mCurDownload.
                    Download obj = (Download) msg.obj;
                    // Posts MESSAGE_RESUME or MESSAGE_FAIL itself, depending on whether new
                    // segment lists were found.
                    refreshPlaylistAndResume(obj);
                    break;

                case MESSAGE_START:
                    // Placed in arg2 by startDownload.
                    int bitrate = msg.arg2;
                    // The result is not checked. start() sets the manager back to IDLE itself when
                    // it cannot begin.
                    start(bitrate);

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (mListeners) {
                                for (IDownloadListener listener : mListeners) {
                                    listener.onDownloadStateChange(new Download(mCurDownload));
                                }
                            }
                        }
                    });

                    break;

                case MESSAGE_UP_PROGRESS:
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (mListeners) {
                                for (IDownloadListener listener : mListeners) {
                                    listener.onDownloadProgress(new Download(mCurDownload));
                                }
                            }
                        }
                    });
                    /* FALL THROUGH: continue with the next segment */
                case MESSAGE_IN_PROGRESS:
                    // Fetches whatever the last handler set up: for MP4 the range at the saved
                    // counter, for HLS the segment at mCurTrackIndex and mCurSegmentIndex.
                    if (mCurDownload.mIsmp4) {
                        mSegmentDownloader.start(mCurDownload.mURI, mOnSegmentDownloadedListener,
                                mCurDownload, (long) MP4_SEGMENT_SIZE * mCurDownload.mAsset.mMediasInfo[0].mNumberOfSegmentsDownloaded, getMp4DownloadLength(mCurDownload));
                    } else {
                        // The position was moved on by handleSegmentDownloaded before this message
                        // was sent.
                        Segment curSegment = mSegmentsMap.get(mCurTrackIndex)[mCurSegmentIndex];
                        NMPLog.i(TAG, "curDownloadUrl: " + curSegment.mAbsoluteURI);
                        boolean ret2;
                        if (curSegment.mIsByterange) {
                            ret2 = mSegmentDownloader.start(curSegment.mAbsoluteURI, mOnSegmentDownloadedListener,
                                    mCurDownload, curSegment.mOffset, curSegment.mLength);
                        } else {
                            ret2 = mSegmentDownloader.start(curSegment.mAbsoluteURI,
                                    mOnSegmentDownloadedListener, mCurDownload);
                        }
                        NMPLog.i(TAG, "start Downloader result: " + ret2);
                    }
                    break;

                case MESSAGE_SUCCESS:
                    NMPLog.i(TAG, "Download complete.");
                    synchronized (DownloadManagerImp.this) {
                        // Locked like pauseDownload, so a finished download cannot be moved into
                        // PAUSING afterwards.
                        mDownloadState = DOWNLOAD_IDLE;
                    }
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (mListeners) {
                                for (IDownloadListener listener : mListeners) {
                                    listener.onDownloadStateChange(new Download(mCurDownload));
                                }
                            }
                        }
                    });
                    break;
                case MESSAGE_QUIT:
                    // Stops the looper, so no later message is handled, then closes the DB.
                    Looper.myLooper().quit();
                    mDownloadDBHandler.close();
                    break;
            } // switch
        }
    }
}
