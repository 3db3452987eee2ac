/*
 * Backs the web page's "videoManager" object: each public method takes an MSPRequest (string
 * params plus a callback name) and either changes playback or answers through
 * MSPWebTarget.callCallback with an MSPUtils.JSONResponse payload. State is read from three
 * places: the NMPVideoView of the PlaybackFragment set through setVideoFragment, static fields of
 * PlaybackFragment, and the system music-stream volume. play either hands the stream to
 * CastManager or builds a StreamInfo, registers it with LicenseManager and starts
 * PlaybackActivity. setActivity must be called before play, getVolume or setVolume, since they use
 * mActivity; until a fragment is set, view-based queries answer defaults such as 0 or false, or do
 * nothing.
 */
package movistar.msp.player.msp;

import a.b.g.a.j;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import movistar.msp.player.cast.CastManager;
import movistar.msp.player.cast.model.data.CastMetadata;
import movistar.msp.player.cast.parser.CastMetadataParser;
import movistar.msp.player.drm.LicenseManager;
import movistar.msp.player.events.MessageEvent;
import movistar.msp.player.playback.PlaybackActivity;
import movistar.msp.player.playback.PlaybackFragment;
import movistar.msp.player.util.AppLog;
import movistar.msp.player.util.LoggerProvider;
import movistar.msp.player.util.StreamInfo;

import dorsafen.nmp.sdk.NMPVideoView;
import dorsafen.nmp.sdk.download.Download;

import org.greenrobot.eventbus.c_2;
import org.json.JSONObject;

public class MSPVideoManager {
    private static final String TAG = "Movistarplus " + MSPVideoManager.class.getSimpleName();
    
    /**
     * Name of the window-level JavaScript object that events are dispatched to through
     * MSPWebTarget.callEvent.
     */
    public static final String MSPTargetJavaScriptObject = "videoManager";
    
    // MSP video manager events for dispatch to the web level
    public static final String MSPVideoManagerInitializedEvent          = "initialized";
    public static final String MSPVideoManagerAudioTracksChangedEvent   = "audioTracksChanged";
    public static final String MSPVideoManagerSubtitleTracksChangedEvent= "subtitleTracksChanged";
    public static final String MSPVideoManagerPlayEvent                 = "play";
    public static final String MSPVideoManagerTimeUpdateEvent           = "timeUpdate";
    public static final String MSPVideoManagerSeekingEvent              = "seeking";
    public static final String MSPVideoManagerDurationChangeEvent       = "durationChange";
    public static final String MSPVideoManagerAbortEvent                = "abort";
    public static final String MSPVideoManagerErrorEvent                = "error";
    public static final String MSPVideoManagerPauseEvent                = "pause";
    public static final String MSPVideoManagerEndedEvent                = "ended";
    public static final String MSPVideoManagerPlayingEvent              = "playing";
    public static final String MSPVideoManagerStopEvent                 = "stop";
    public static final String MSPVideoManagerFullscreenEvent           = "fullscreen";
    public static final String MSPVideoManagerEndfullscreenEvent        = "endfullscreen";
    public static final String MSPVideoManagerplayNextContentEvent      = "playNextContent";

    // MSP Bookmarking, Stream and Watermark bundle keys.
    public static final String MSP_INFO_PLAY              = "WATERMARK";
    public static final String MSP_BOOKMARKING_KEY        = "BOOKMARKING";
    public static final String MSP_STREAM_OBJECT_KEY      = "STREAM_OBJECT";
    public static final String MSP_SUBTITLE_OBJECT_KEY    = "SUBTITLE";
    public static final String MSP_CONTROLS_KEY    = "CONTROLS";
    
    /**
     * Single shared instance, created lazily by the first getMSPVideoManager call.
     */
    private static MSPVideoManager _videoManager;
    private Activity mActivity;
    private PlaybackFragment videoFragment;
    /**
     * Callback name of the last play request that reached the local-playback path; it keeps its
     * old value when play returns early or hands off to cast.
     */
    private String mCallback = null;

    private MSPVideoManager(){
        AppLog.verbose(TAG, " + ");
        AppLog.verbose(TAG, "-");
    }

    public static MSPVideoManager getMSPVideoManager() {
        if (_videoManager == null) {
            AppLog.info(TAG, "new MSPVideoManager");
            _videoManager = new MSPVideoManager();
        }
        return _videoManager;
    }

    /**
     * Returns null until setVideoFragment has been called, so every caller checks the result
     * before touching the player.
     */
    private NMPVideoView getView(){
        if (videoFragment!=null){
            return videoFragment.getVideoView();
        }else{
            return null;
        }
    }

    /**
     * Reads the STREAM_MUSIC index, in the device's volume steps rather than a percentage; -100
     * marks a missing AudioManager, and getVolume forwards that value to the page unchanged.
     */
    private int getVolumeMultimedia(){
        AudioManager audioManager = (AudioManager)mActivity.getSystemService(Context.AUDIO_SERVICE);

        if (audioManager == null){
            AppLog.error(TAG, "Unexpected null AudioManager. Unable to get/set the volume/mute.");
            return -100;
        }

        int volumeSession = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        AppLog.info(TAG, "Volumen de la sesión: " + volumeSession);

        return volumeSession;
    }

    /**
     * Writes the index straight to STREAM_MUSIC; FLAG_PLAY_SOUND makes the system play its
     * feedback tone. Returns false only when no AudioManager is available.
     */
    private boolean setVolumeMultimedia(int volumeSession){
        AudioManager audioManager = (AudioManager)mActivity.getSystemService(Context.AUDIO_SERVICE);

        if (audioManager == null){
            AppLog.error(TAG, "Unexpected null AudioManager. Unable to get/set the volume/mute.");
            return false;
        }

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeSession, AudioManager.FLAG_PLAY_SOUND);
        AppLog.info(TAG, "Volumen de la sesión: " + audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        return true;
    }

    /**
     * Expects exactly one param, the track index parsed with Integer.valueOf; a non-numeric value
     * throws NumberFormatException. With no view nothing happens and nothing is logged.
     */
    public void activateTrack(MSPRequest request){
        AppLog.info(TAG,"+");
        if (getView() != null){
            String params[] = request.getParams();
            if (params != null && params.length == 1){
                getView().selectTrack(Integer.valueOf(params[0]));
            }else{
                AppLog.error(TAG,"Unexpected arguments: " + Arrays.toString(params));
            }
        }
        AppLog.verbose(TAG,"-");
    }

    public void deactivateTrack(MSPRequest request){
        AppLog.verbose(TAG,"+(" + request + ")");
        if (getView() != null){
            String params[] = request.getParams();
            if (params != null && params.length == 1){
                getView().deselectTrack(Integer.valueOf(params[0]));
            }else{
                AppLog.error(TAG,"Unexpected arguments: " + Arrays.toString(params));
            }
        }
        AppLog.verbose(TAG,"-(" + request + ")");
    }

    /**
     * Track type 2 is passed to the filter and the filtered list is returned as JSON; if no view
     * is attached, no callback is sent at all.
     */
    public void getAudiotracks(MSPRequest request){
        AppLog.verbose(TAG,"+(" + request + ")");
        String callback = request.getCallback();
        if (callback!=null) {
            if (getView() != null) {
                JSONObject response = MSPUtils.JSONResponse(MSPUtils.createFilteredCompatibleJSONWithTracksInfo(getView().getNMPTrackInfo(),2,LoggerProvider.get()).toString(),true,LoggerProvider.get());
                MSPWebTarget.getInstance().callCallback(callback, response.toString(),LoggerProvider.get());
            }
        }else{
            AppLog.error(TAG,"Unexpected null callback.");
        }
        AppLog.verbose(TAG,"-(" + request + ")");
    }

    /**
     * Always answers true; no autoplay state is stored anywhere in this class.
     */
    public void getAutoplay(MSPRequest request){
        AppLog.verbose(TAG,"+(" + request + ")");
        JSONObject response = MSPUtils.JSONResponse(String.valueOf(true),false,LoggerProvider.get());
        MSPWebTarget.getInstance().callCallback(request.getCallback(), response.toString(),LoggerProvider.get());
        AppLog.verbose(TAG,"-(" + request + ")");
    }

    public String getCallback(){
        return mCallback;
    }

    public void getControls(MSPRequest request){
        AppLog.verbose(TAG,"+");
        String callback = request.getCallback();
        if (callback!=null){
            // Reports the static controls flag that setControls writes, so the answer reflects the
            // last setControls call rather than the view.
            JSONObject response = MSPUtils.JSONResponse(String.valueOf(PlaybackFragment.isControlsEnabled()),true,LoggerProvider.get());
            MSPWebTarget.getInstance().callCallback(callback, response.toString(),LoggerProvider.get());
        }else{
            AppLog.error(TAG,"Unexpected null callback.");
        }
        AppLog.verbose(TAG,"-(" + request + ")");
    }

    public void getCurrentTime(MSPRequest request){
        AppLog.verbose(TAG," +");
        // Taken from the static field PlaybackFragment keeps, not from the view, so it answers
        // even with no fragment attached.
        int currentTime = PlaybackFragment.currentTime;

        AppLog.debug(TAG,"Current time: " + currentTime);

        JSONObject response = MSPUtils.JSONResponse(String.valueOf(currentTime),false,LoggerProvider.get());
        MSPWebTarget.getInstance().callCallback(request.getCallback(),response.toString(),LoggerProvider.get());
        AppLog.verbose(TAG," -)");
    }

    /**
     * Returns "" for null or the literal text "null"; otherwise decodes Base64 and reads the bytes
     * as UTF-8. If the charset is unsupported, the input is returned as is.
     */
    public String getDecodeMetadata (String metadata) {
        String mDecode = "";

        if (metadata == null || metadata.equals("null")){
            return mDecode;
        }

        // Input that is not valid Base64 makes Base64.decode throw IllegalArgumentException, which
        // is not caught here and reaches the caller.
        byte[] valueDecoded = Base64.decode(metadata, Base64.DEFAULT);
        try {
            mDecode = new String(valueDecoded, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            AppLog.error(TAG, Arrays.toString(e.getStackTrace()));
            e.printStackTrace();
            mDecode = metadata;
        }

        return mDecode;
    }

    public void getDuration(MSPRequest request){
        AppLog.verbose(TAG," +(" + request + ")");
        //in seconds
        long duration = 0;
        if (getView()!=null) {
            // Integer division drops the fraction: a view value of 125900 becomes 125.
            duration = getView().getDuration() / 1000;
        }

        JSONObject response = MSPUtils.JSONResponse(String.valueOf(duration),false,LoggerProvider.get());
        MSPWebTarget.getInstance().callCallback(request.getCallback(),response.toString(),LoggerProvider.get());
        AppLog.verbose(TAG," -(" + request + ")");
    }

    public void getEnded(MSPRequest request){
        AppLog.verbose(TAG,"+");
        // Static flag kept by PlaybackFragment; this method answers on every call, including when
        // no view is attached.
        boolean isEnded = PlaybackFragment.ended;
        AppLog.verbose(TAG,"Is Ended: " + isEnded);
        JSONObject response = MSPUtils.JSONResponse(String.valueOf(isEnded),false,LoggerProvider.get());
        MSPWebTarget.getInstance().callCallback(request.getCallback(),response.toString(),LoggerProvider.get());
        AppLog.verbose(TAG,"-");
    }

    public void getError(MSPRequest request){
        AppLog.verbose(TAG,"+(" + request + ")");
        String callback = request.getCallback();
        if (callback!=null){
            // Sends the last error text PlaybackFragment stored statically.
            JSONObject response = MSPUtils.JSONResponse(PlaybackFragment.errorMessage,false,LoggerProvider.get());
            MSPWebTarget.getInstance().callCallback(callback, response.toString(),LoggerProvider.get());
        } else {
            AppLog.error(TAG,"Unexpected null callback.");
        }
        AppLog.verbose(TAG,"-(" + request + ")");
    }

    public void getLoop(MSPRequest request){
        AppLog.verbose(TAG," +(" + request + ")");
        if (request.getCallback()!=null){
            // Always answers false.
            JSONObject response = MSPUtils.JSONResponse(String.valueOf(false),false,LoggerProvider.get());
            MSPWebTarget.getInstance().callCallback(request.getCallback(),response.toString(),LoggerProvider.get());
        }else{
            AppLog.error(TAG,"Unexpected null callback.");
        }
        AppLog.verbose(TAG," -(" + request + ")");
    }

    public void getMaxBandwidth(MSPRequest request){
        AppLog.verbose(TAG,"+(" + request + ")");
        int maxBandWidth = 0;
        if (getView() != null){
            // Returns 0 when no view is attached, the same value the page sees for an unset limit
            // coming from the view.
            maxBandWidth = getView().getMaxBandWidth();
        }
        JSONObject response = MSPUtils.JSONResponse(String.valueOf(maxBandWidth),false,LoggerProvider.get());
        MSPWebTarget.getInstance().callCallback(request.getCallback(),response.toString(),LoggerProvider.get());
        AppLog.verbose(TAG,"-(" + request + ")");
    }

    public void getMuted(MSPRequest request){
        AppLog.verbose(TAG,"+(" + request + ")");
        // Always answers false; setMuted does not change this.
        JSONObject response = MSPUtils.JSONResponse(String.valueOf(false),false,LoggerProvider.get());
        MSPWebTarget.getInstance().callCallback(request.getCallback(),response.toString(),LoggerProvider.get());
        AppLog.verbose(TAG,"-(" + request + ")");
    }

    public void getPaused(MSPRequest request){
        AppLog.verbose(TAG,"+(" + request + ")");
        // True only when the shared playback state equals Paused; any other state, including not
        // started, gives false.
        JSONObject response = MSPUtils.JSONResponse(String.valueOf(PlaybackFragment.playbackState == PlaybackFragment.PlaybackState.Paused),false,LoggerProvider.get());
        MSPWebTarget.getInstance().callCallback(request.getCallback(),response.toString(),LoggerProvider.get());
        AppLog.verbose(TAG,"-(" + request + ")");
    }

    public void getPlaybackRate(MSPRequest request){
        AppLog.verbose(TAG,"+(" + request + ")");
        if (request.getCallback()!=null){
            // Always answers 1.0.
            JSONObject response = MSPUtils.JSONResponse(String.valueOf(1.0f),false,LoggerProvider.get());
            MSPWebTarget.getInstance().callCallback(request.getCallback(),response.toString(),LoggerProvider.get());
        }
        else{
            AppLog.error(TAG,"Unexpected null callback.");
        }
        AppLog.verbose(TAG,"-(" + request + ")");
    }

    public void getSeeking(MSPRequest request){
        AppLog.verbose(TAG," +(" + request + ")");
        boolean inSeeking = false;
        if (getView()!=null) {
            // The atomic seeking flag is only read while a view exists; without one the answer is
            // false.
            inSeeking = PlaybackFragment.seeking.get();
        }
        JSONObject response = MSPUtils.JSONResponse(String.valueOf(inSeeking),false,LoggerProvider.get());
        MSPWebTarget.getInstance().callCallback(request.getCallback(),response.toString(),LoggerProvider.get());
        AppLog.verbose(TAG," -(" + request + ")");
    }

    public void getSubtitlingTracks(MSPRequest request){
        AppLog.verbose(TAG,"+(" + request + ")");
        String callback = request.getCallback();
        if(callback!=null) {
            if (getView() != null) {
                // Same as getAudiotracks but with track type 3 for subtitles.
                JSONObject response = MSPUtils.JSONResponse(MSPUtils.createFilteredCompatibleJSONWithTracksInfo(getView().getNMPTrackInfo(), 3,LoggerProvider.get()).toString(), true,LoggerProvider.get());
                MSPWebTarget.getInstance().callCallback(callback, response.toString(),LoggerProvider.get());
            }
        }
        else{
            AppLog.error(TAG,"Unexpected null callback.");
        }
        AppLog.verbose(TAG,"-(" + request + ")");
    }

    public void getVolume(MSPRequest request){
        AppLog.verbose(TAG,"+(" + request + ")");
        String callback = request.getCallback();
        if(callback!=null){
            JSONObject response = MSPUtils.JSONResponse(String.valueOf(getVolumeMultimedia()),false,LoggerProvider.get());
            MSPWebTarget.getInstance().callCallback(callback,response.toString(),LoggerProvider.get());
        }
        else{
            AppLog.error(TAG,"Unexpected null callback.");
        }
        AppLog.verbose(TAG,"-(" + request + ")");
    }

    public void pause(MSPRequest request){
        AppLog.verbose(TAG,"+");
        if (getView()!=null){
            getView().pause();
        }
        AppLog.verbose(TAG,"-");
    }

    /**
     * Overload for callers that already hold a StreamInfo; null bookmarking or watermark values
     * are left out of the bundle, whereas play(MSPRequest) always puts both keys.
     */
    public void play(StreamInfo stream, String bookmarking, String watermark){
        Intent intent = new Intent(mActivity, PlaybackActivity.class);
        Bundle bundle = new Bundle();

        bundle.putSerializable(MSP_STREAM_OBJECT_KEY, stream);
        if (bookmarking != null){
            bundle.putSerializable(MSP_BOOKMARKING_KEY, bookmarking);
        }
        if (watermark != null){
            bundle.putSerializable(MSP_INFO_PLAY, watermark);
        }

        intent.putExtras(bundle);
        mActivity.startActivity(intent);
    }
    
    /**
     * Params are: video URL, license URL, optional restart/bookmark value, and optional Base64
     * cast metadata. Any current playback is stopped first, even when the request later fails
     * validation.
     */
    public void play(MSPRequest request) {
        AppLog.verbose(TAG,"+");

        AppLog.verbose(TAG,"+");

        NMPVideoView view = getView();

        if (view!= null && view.isPlaying()) {
            view.stopPlayback();
        }

        String params[] = request.getParams();

        // At least the video URL and the license URL are required; nothing else changes in that
        // case.
        if (params == null || params.length < 2) {
            AppLog.error(TAG, "Unexpected arguments " + Arrays.toString(params));
            AppLog.verbose(TAG,"-");
            return;
        }

        String decodedAudio = null;
        String videoUrl     = params[0];
        String licenseUrl   = params[1];
        String restart      = params.length > 2 ? params[2] : null;

        CastMetadata msp_chromecast_metadata = null;

        boolean isLocal;
        boolean licensed;
        StreamInfo stream = null;

        // Parse metadata parameter
        if (params.length == 4) {
            decodedAudio = getDecodeMetadata(params[3]);
            msp_chromecast_metadata = CastMetadataParser.parse(decodedAudio);
        }

        // If cast device is available try to stream on remote device
        if (CastManager.getInstance() != null) {
            boolean is_live = false;
            String type = null;

            if (msp_chromecast_metadata != null) {
                is_live = msp_chromecast_metadata.isLive();
                type = msp_chromecast_metadata.getType();
            }

            // With a cast session in state 3 or 4, playback goes to the remote device and no local
            // activity starts; live metadata adds its content type to the call. mCallback is not
            // updated on these paths.
            if (is_live == true && (CastManager.getInstance().getState() == 4 || CastManager.getInstance().getState() == 3)) {
                CastManager.getInstance().play(type, restart, decodedAudio);
                return;
            }
            else if (CastManager.getInstance().getState() == 4 || CastManager.getInstance().getState() == 3) {
                CastManager.getInstance().play(restart, decodedAudio);
                return;
            }
        }

        mCallback = request.getCallback();
        isLocal = videoUrl.startsWith("file://");

        // A license URL counts as licensed when it is non-null, non-empty and not "0": "0" gives
        // false, while any real URL gives true.
        if (licenseUrl != null && licenseUrl.compareTo("") != 0 && licenseUrl.length() > 0 && !licenseUrl.equalsIgnoreCase("0"))
            licensed = true;
        else
            licensed = false;

        if (isLocal == true) {
            // A null download list ends the request silently, after mCallback has already been
            // stored.
            Download[] downloads = MSPDownloadManager.getMSPDownloadManager().getmDManager().getDownloads();
            if (downloads == null) {
                return;
            }

            for (Download item: downloads) {
                // The match is exact string equality between the stored local URI and the
                // requested URL; the first match wins.
                if (item.getlocalURI().compareTo(videoUrl) != 0)
                    continue;

                AppLog.info(TAG, " localURI : " + item.getlocalURI());

                stream = new StreamInfo();
                stream.setUrl(item.getlocalURI());
                stream.setLicensed(licensed);
                stream.setTitle("");
                stream.setSubtitle("");
                // Local streams take their PRM syntax from the downloaded asset and do not get a
                // license URL set, unlike network streams.
                stream.setPrmSyntax(item.getAsset().getPRMSyntax());

                LicenseManager.getInstance().addStream(stream);

                // When a license URL was given and LicenseManager reports it invalid, a new
                // license is prefetched before playback starts.
                if (licenseUrl != null && licenseUrl.compareTo("")!=0 && !LicenseManager.getInstance().isLicenseValid(licenseUrl)) {
                    AppLog.warn(TAG,"License is expired, re-pretching...");
                    LicenseManager.getInstance().prefetch(stream);
                }
                break;
            }
            if (stream == null) {
                AppLog.error(TAG, "No download found for " + videoUrl);
                return;
            }
        } else {
            stream = new StreamInfo();
            stream.setUrl(videoUrl);
            stream.setLicenseUrl(licenseUrl);
            stream.setLicensed(licensed);

            LicenseManager.getInstance().addStream(stream);
        }

        Intent intent = new Intent(mActivity, PlaybackActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(MSP_STREAM_OBJECT_KEY, stream);
        AppLog.info(TAG,"BookMarking: " + restart);
        // The restart value is stored even when null, so PlaybackActivity always finds the key.
        bundle.putSerializable(MSP_BOOKMARKING_KEY, restart);
        // The fourth param is stored still Base64-encoded under the WATERMARK key; the decoded
        // text is only used for casting.
        bundle.putSerializable(MSP_INFO_PLAY, params.length > 3 ? params[3] : null);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
        AppLog.verbose(TAG,"-");

    }
    
    /**
     * Wraps the content JSON and dispatches it to the page as a "playContent" event; any exception
     * is printed and swallowed, so callers never see a failure.
     */
    public void sendplayContentEvent(JSONObject jsonContentData){
        try {
            JSONObject event_payload = MSPUtils.JSONResponse(jsonContentData.toString(),true,LoggerProvider.get());
            MSPWebTarget.getInstance().callEvent("playContent",MSPTargetJavaScriptObject,event_payload.toString(),LoggerProvider.get());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setActivity(Activity activity){
        mActivity = activity;
    }

    public void setAutoplay(MSPRequest request){
        AppLog.verbose(TAG,"+(" + request + ")");
        boolean autoplay_value;
        String params[] = request.getParams();

        if (params != null && params.length == 1){
            autoplay_value = Boolean.valueOf(params[0]);
        }else{
            AppLog.error(TAG,"Unexpected arguments :" + Arrays.toString(params));
        }
        AppLog.verbose(TAG,"-(" + request + ")");
    }

    public void setControls(MSPRequest request){
        AppLog.verbose(TAG,"+(" + request + ")");
        boolean controls_value;
        String params[] = request.getParams();

        if (params != null){
            // Boolean.valueOf yields true only for "true" in any letter case; every other value
            // turns controls off.
            controls_value = Boolean.valueOf(params[0]);
            PlaybackFragment.setControlsEnabled(controls_value);
        }
        AppLog.verbose(TAG,"-(" + request + ")");
    }

    public void setLoop(MSPRequest request){
        AppLog.verbose(TAG,"+(" + request + ")");
        String params[] = request.getParams();
        boolean loop_value;

        if (params!= null && params.length > 0){
            loop_value = Boolean.valueOf(params[0]);
        }else{
            AppLog.error(TAG," Unexpected arguments :" + Arrays.toString(params));
        }
        AppLog.verbose(TAG,"-(" + request + ")");
    }

    public void setMaxBandwidth(MSPRequest request){
        AppLog.verbose(TAG,"+(" + request + ")");
        String params[] = request.getParams();

        // Exactly one integer param is required; it is applied only when a view exists, and no
        // error is logged otherwise.
        if (params!=null && params.length == 1){
            if(getView()!=null){
                getView().setMaxBandwidth(Integer.valueOf(params[0]));
            }
        } else {
            AppLog.error(TAG," Unexpected arguments :" + Arrays.toString(params));
        }
        AppLog.verbose(TAG,"-(" + request + ")");
    }

    public void setMuted(MSPRequest request){
        AppLog.verbose(TAG,"+(" + request + ")");
        String params[] = request.getParams();
        boolean is_muted;

        if (params != null && params.length > 0){
            is_muted = Boolean.valueOf(params[0]);
        }else{
            AppLog.error(TAG," Unexpected invalid arguments.");
        }
        AppLog.verbose(TAG,"-(" + request + ")");
    }

    public void setPlaybackRate(MSPRequest request){
        AppLog.verbose(TAG,"+(" + request + ")");
        String params[] = request.getParams();
        float volume;
        if (params!=null && params.length > 0){
            volume=Float.valueOf(params[0]);
        } else {
            AppLog.error(TAG,"Unexpected arguments :" + Arrays.toString(params));
        }
        AppLog.verbose(TAG,"-(" + request + ")");
    }

    public void setVideoFragment(j fragment){
        // The cast requires the fragment to be a PlaybackFragment; any other type throws
        // ClassCastException here.
        videoFragment = (PlaybackFragment)fragment;
    }

    public void setVolume(MSPRequest request){
        AppLog.verbose(TAG,"+(" + request + ")");
        String params[] = request.getParams();
        if (params!=null && params.length > 0){
            // The value is parsed with Integer.valueOf and passed on as a stream volume index
            // without range checks.
            setVolumeMultimedia(Integer.valueOf(params[0]));
        } else {
            AppLog.error(TAG,"Unexpected arguments : " + Arrays.toString(params));
        }
        AppLog.verbose(TAG,"-(" + request + ")");
    }

    public void stop(MSPRequest request){
        AppLog.verbose(TAG,"+");
        // Asks for a stop by handing a MessageEvent to c_2.b().a rather than calling the view, so
        // it works even when no fragment is set here.
        c_2.b().a(new MessageEvent("Stop video from web"));
        
        AppLog.verbose(TAG,"-");
    }

    public void videoload(MSPRequest request){
        AppLog.verbose(TAG," +");
        // Fires "initialized" with no payload, which MSPWebTarget turns into a plain dispatchEvent
        // call.
        MSPWebTarget.getInstance().callEvent("initialized",MSPTargetJavaScriptObject,null,LoggerProvider.get());
        AppLog.verbose(TAG," -");
    }
}
