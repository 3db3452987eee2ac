/*
 * Sends commands to a set-top box on the local network and exposes each as an RxJava Single. Each
 * public method defers to a post method. That method reads the stored user data, builds a URL
 * whose last query parameter is a signature computed over the URL and keyed by the device's
 * association code, and enqueues a Retrofit call. The matching callback class then completes the
 * emitter. A watching-now reply is turned into STBMetadata by toMetadata, which may hand it to
 * ContentRepository and saves it through StbMetadataDao. isAvailable chains the current Cast
 * session, the selected MediaRouter route's device and a watching-now request into a boolean.
 */
package app.repository;

import android.app.Application;
import android.net.Uri;

import app.api2.IptvApi;
import app.cast.CryptoUtils;
import app.cast.StbRoute;
import app.cast3.MediaEntryData;
import app.database.AudioSubtitleDao;
import app.database.SessionStore;
import app.database.StbMetadataDao;
import logging.Logger;
import app.playback.PlaybackIntentFactory;
import app.util.AppUtils;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.Session;

import com.callarix.android.App;
import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;
import com.callarix.android.cast.stbMedia.models.IPTVHelloModel.IPTVHelloResponse;
import com.callarix.android.cast.stbMedia.models.IPTVPlayToModel.IPTVPlayToResponse;
import com.callarix.android.cast.stbMedia.models.IPTVWatchingNowModel.IPTVWatchingNowResponse;
import com.callarix.android.cast.stbMedia.models.IPTVWatchingNowModel.Parameters;
import com.callarix.android.cast.stbMedia.models.IPTVWatchingNowModel.WatchingNow;
import com.callarix.android.cast.stbMedia.models.IPTVZapToModel.IPTVZapToResponse;
import com.callarix.android.cast.stbMedia.models.IPTVsendKeyModel.IPTVsendKeyResponse;
import com.callarix.android.models.database.entities.acommon.Audio;
import com.callarix.android.models.database.entities.audioSubtitleModel.AudioSubtitleVodModel;
import com.callarix.android.models.database.entities.stbMetadataModel.STBMetadata;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import es.belbefen.yomvi.R;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Executor;

// Comunications IPTV ////////////////////////////////////////////////////////////////////////////////////

public class StbRemoteClient {

    /**
     * Package-private because WatchingNowCallback runs toMetadata on this executor. Every request
     * below goes to the box's private IP on port 8090 (the setting stb.port points it elsewhere) and
     * carries a signature.
     */
    final Executor executor;
    /**
     * Receives the complete signed URL built here as the third argument of each request method.
     */
    private final IptvApi httpClient;
    /**
     * Supplies the UserDataModel whose token every request needs. It is read again on each
     * request, and a missing user, init data or token fails that request with
     * IllegalArgumentException.
     */
    private final SessionStore userRepository;
    /**
     * Returns the stored values that needsRefresh compares against and the value copied into
     * urlImage when no refresh is needed. It also persists each converted STBMetadata.
     */
    private final StbMetadataDao metadataStore;
    /**
     * Looked up by the selected profile id in postPlayTo to obtain the audio language used by
     * selectAudioId.
     */
    private final AudioSubtitleDao profileRepository;
    /**
     * Reports whether a serviceUID has an OTT channel, and receives metadata that needs
     * refreshing.
     */
    private final ContentRepository ottChannelHelper;
    /**
     * Its current session must be a connected StbRoute for isAvailable to answer true.
     */
    private final CastContext connectionHolder;
    /**
     * Despite the name, this holds the MediaRouter, whose selected route carries the Device in its
     * extras.
     */
    private final MediaRouter preferences;

    public StbRemoteClient(CastContext connectionHolder, Application app, ContentRepository ottChannelHelper, IptvApi httpClient, SessionStore userRepository, StbMetadataDao metadataStore, AudioSubtitleDao profileRepository, Executor executor) {

        this.httpClient = httpClient;
        this.userRepository = userRepository;
        this.metadataStore = metadataStore;
        this.profileRepository = profileRepository;
        this.executor = executor;
        // The MediaRouter is obtained from the Application here instead of being passed in like
        // the other collaborators.
        this.preferences = MediaRouter.getInstance(app);
        this.connectionHolder = connectionHolder;
        this.ottChannelHelper = ottChannelHelper;
    }

    /**
     * Copies the box's watching-now report into the entity. The caller must ensure that the
     * parameters and the mnemonic are non-null, which toMetadata checks first. Null series and
     * product IDs become 0, and the content IDs go through CryptoUtils.parseIntOrDefault.
     */
    private void fillMetadata(WatchingNow watchingNow, STBMetadata _metadata) {
        Parameters param = watchingNow.getParameters();

        _metadata.setService(param.getService());
        _metadata.setMnemonic(watchingNow.getMnemonic());
        // Live means the mnemonic is "TvChannels". "Video" counts as media content below but is
        // not live.
        _metadata.setLive(watchingNow.getMnemonic().equals("TvChannels"));
        _metadata.setTimeShifting(PlaybackIntentFactory.isStover(param.getStartOver(), param.getService()));
        boolean _isMedia = watchingNow.getMnemonic() != null &&
                (watchingNow.getMnemonic().equals("TvChannels") ||
                        watchingNow.getMnemonic().equals("Video"));
        _metadata.setIsMediaContent(_isMedia);

        _metadata.setServiceID(param.getServiceID());
        _metadata.setServiceUID(param.getServiceUID());
        _metadata.setContentID(CryptoUtils.parseIntOrDefault(param.getContentID()));
        _metadata.setSeriesContentID(CryptoUtils.parseIntOrDefault(param.getSeriesContentID()));
        _metadata.setSeriesID(param.getSeriesID() != null ? param.getSeriesID() : 0);
        _metadata.setProductID(param.getProductID() != null ? param.getProductID() : 0);
        _metadata.setTitle(param.getName());
        _metadata.setAudioID(param.getCurrentAudioID());
        _metadata.setSubtitleID(param.getCurrentSubtitlesID());
        _metadata.setChannelName(param.getChannelName());

        _metadata.setEpisode(param.getEpisode());
        _metadata.setSeason(param.getSeason());
        _metadata.setDuration(param.getDuration());
        _metadata.setCurrentTime(param.getCurrentTime());
        _metadata.setBeginTime(param.getBeginTime());
        _metadata.setEndTime(param.getEndTime());

        _metadata.setRecordingAllowed(param.getRecordingAllowed());
        // A missing product type is stored as an empty string; otherwise its toString form is
        // stored.
        _metadata.setProductType(param.getProductType() != null ? param.getProductType().toString() : "");
        // This runs after setServiceUID above because the lookup reads the serviceUID back from
        // the entity.
        _metadata.setOTTChannelAvailable(ottChannelHelper.hasChannelUid(_metadata.getServiceUID()));
    }

    /**
     * Returns the index, as a string, of the audio track to ask the box for. The index comes from
     * the audio list of the media passed in, and the method answers "0" when there is no list, the
     * list is empty or no rule matches.
     */
    private String selectAudioId(MediaEntryData currentRemoteMedia, AudioSubtitleVodModel audioLanguage) {
        String defaultAudio = "0";;
        if (currentRemoteMedia != null && currentRemoteMedia.getAudioDescription() != null &&
                currentRemoteMedia.getAudioDescription().getAudios() != null) {
            List<Audio> audioList = currentRemoteMedia.getAudioDescription().getAudios();
            if (!audioList.isEmpty()) {
                // With TalkBack on, the first track whose source is "ADS" wins. For sources [X,
                // ADS, Y] the loop returns "1". When no track is "ADS", the language rule below
                // still applies.
                if (AppUtils.isTalkBackEnabled()) {
                    Integer contador = 0;
                    for (Audio audio: audioList) {
                        if ("ADS".equals(audio.getSource())) {
                            return contador.toString();
                        } else {
                            contador++;
                        }
                    }
                }

                if(audioLanguage != null) {
                    String audio = audioLanguage.getAudioLang();
                    // A profile audio language of "qaa" selects the second track, but only when
                    // that track exists and is not "ADS". For example, sources [X, Y] give "1",
                    // while [X, ADS] keep "0".
                    if (audio != null && audio.equals("qaa") && audioList.size() > 1 && !"ADS".equals(audioList.get(1).getSource())) {
                        defaultAudio = "1";
                    }
                }
            }
        }
        return defaultAudio;
    }

    //region Urls

    private String buildSendKeyUrl(String keyCode, UserDataModel user, Device device){
        // Builds the signed sendKey URL. It returns null when the token hash fails or no device is
        // given, and the token is hashed before the device is checked. The query text is set as
        // already encoded, so keyCode goes in exactly as passed.
        Uri.Builder myBuilder;
        String urlSign=null;
        String query;
        String token;
        String timestamp;

        token = CryptoUtils.md5Hex(user.getInitDataModel().getToken());
        timestamp = CryptoUtils.currentTimeString();
        if (token == null) {
            Logger.error("TOKEN_MD5_FAILURE");
            return null;
        }

        if (device == null) {
            return null;
        }

        myBuilder = new Uri.Builder();
        myBuilder.scheme("http");
        myBuilder.encodedAuthority(device.getPrivateIP().concat(":" + System.getProperty("stb.port", "8090")));
        myBuilder.appendPath("remotecontrol");
        myBuilder.appendPath("sendKey");
        query = ""
                .concat("keyCode=").concat(keyCode)
                .concat("&token=").concat(token)
                .concat("&timestamp=").concat(timestamp);
        myBuilder.encodedQuery(query);
        // The signature covers the whole URL built so far and is appended last. Any parameter
        // added after this line would not be covered, so new parameters belong above it; the other
        // builders follow the same order.
        urlSign = CryptoUtils.hmacMd5Hex(myBuilder.build().toString(), device.getAssociationCode());
        myBuilder.appendQueryParameter("signature", urlSign);
        return myBuilder.build().toString();
    }
    /**
     * Signed watchingNow URL carrying only the token and the timestamp. It returns null when the
     * token hash fails. Unlike in sendKey, these values are added with appendQueryParameter and so
     * are escaped.
     */
    private String buildWatchingNowUrl(UserDataModel user, Device device){
        Uri.Builder myBuilder;
        String urlSign=null;
        String _token, _timestamp;

        myBuilder = new Uri.Builder();
        _token = CryptoUtils.md5Hex(user.getInitDataModel().getToken());
        _timestamp = CryptoUtils.currentTimeString();

        // Mandatory
        if (_token==null) return null;

        myBuilder.scheme("http");
        myBuilder.encodedAuthority(device.getPrivateIP().concat(":" + System.getProperty("stb.port", "8090")));
        myBuilder.appendPath("companionscreen");
        myBuilder.appendPath("watchingNow");
        myBuilder.appendQueryParameter("token", _token);
        myBuilder.appendQueryParameter("timestamp", _timestamp);
        urlSign = CryptoUtils.hmacMd5Hex(myBuilder.build().toString(), device.getAssociationCode());
        myBuilder.appendQueryParameter("signature", urlSign);
        return myBuilder.build().toString();
    }
    /**
     * Signed helloMessage URL that introduces this device to the box. It returns null when the
     * device has no association code, because there is then no key to sign with.
     */
    private String buildHelloUrl(Device device, UserDataModel user){
        Uri.Builder myBuilder;
        String query,urlSign=null;
        String _deviceID, _token, _timeStamp, _friendlyName;
        // The deviceType value depends only on whether AppUtils reports a tablet.
        String _deviceType = (AppUtils.isTablet() ? "ANT_OTT" : "ANS_OTT");

        _deviceID = CryptoUtils.getDeviceId(user);
        _friendlyName = CryptoUtils.getDeviceModelName();
        _token = CryptoUtils.md5Hex(user.getInitDataModel().getToken());
        _timeStamp = CryptoUtils.currentTimeString();
        myBuilder = new Uri.Builder();
        myBuilder.scheme("http");
        myBuilder.encodedAuthority(device.getPrivateIP().concat(":" + System.getProperty("stb.port", "8090")));
        myBuilder.appendPath("authentication");
        myBuilder.appendPath("helloMessage");
        // The query text is set as already encoded, so device ID, friendly name, token, timestamp
        // and type go in unescaped and in this order.
        query = ""
                .concat("deviceID=").concat(_deviceID)
                .concat("&friendlyName=").concat(_friendlyName)
                .concat("&token=").concat(_token)
                .concat("&timestamp=").concat(_timeStamp)
                .concat("&deviceType=").concat(_deviceType);
        myBuilder.encodedQuery(query);
        if(device.getAssociationCode() == null || device.getAssociationCode().isEmpty()){
            return null;
        }else {
            urlSign = CryptoUtils.hmacMd5Hex(myBuilder.build().toString(), device.getAssociationCode());
        }
        myBuilder.appendQueryParameter("signature", urlSign);
        return myBuilder.build().toString();
    }

    /**
     * Signed playTo URL that asks the box to play r_Media from its current position. The cast type
     * decides which ID parameters are sent, while p_Media and the profile's audio language only
     * decide audioID. It returns null when the token hash fails or r_Media has no cast or cast
     * type.
     */
    private String buildPlayToUrl(UserDataModel user, Device device,  MediaEntryData r_Media, MediaEntryData p_Media, AudioSubtitleVodModel audioLanguage){
        Uri.Builder myBuilder;
        String urlSign=null;
        String service=null, audioID,contentID = null, serviceID = null, resumeTime, programId=null;
        String timestamp, token;

        myBuilder = new Uri.Builder();
        // A null current time makes playback resume from "0".
        resumeTime = Integer.toString(r_Media.getCurrentTime() != null ? r_Media.getCurrentTime() : 0);
        token = CryptoUtils.md5Hex(user.getInitDataModel().getToken());
        timestamp = CryptoUtils.currentTimeString();
        if (token == null) {
            Logger.error("TOKEN_MD5_FAILURE");
            return null;
        }

        myBuilder.scheme("http");
        myBuilder.encodedAuthority(device.getPrivateIP().concat(":" + System.getProperty("stb.port", "8090")));
        if (r_Media.getCast() == null || r_Media.getCast().getCastType() == null) {
            Logger.error(" Cast_type invalid ");
            return null;
        }

        myBuilder.appendPath("companionscreen");
        myBuilder.appendPath("playTo");
        String _type = r_Media.getCast().getCastType();
        // Cast types are matched against string resources, and the service values sent to the box
        // also come from string resources.
        if (_type.equals(App.appContext.getString(R.string.tag_vod))) {
            service=App.appContext.getString(R.string.tag_vod);
            contentID = Integer.toString(r_Media.getCast().getContentId());
            myBuilder.appendQueryParameter("service", service);
            myBuilder.appendQueryParameter("contentID", contentID);
        } else if (_type.equals(App.appContext.getString(R.string.tag_u7d))) {
            service = App.appContext.getString(R.string.tag_catchup);
            programId = Integer.toString(r_Media.getCast().getCastShowId());
            serviceID=Integer.toString(-1);
            myBuilder.appendQueryParameter("service", service);
            myBuilder.appendQueryParameter("programID", programId);
            myBuilder.appendQueryParameter("serviceUID", serviceID);
        } else if (_type.equals(App.appContext.getString(R.string.tag_record))) {
            service=App.appContext.getString(R.string.tag_cdvr);
            programId = Integer.toString(r_Media.getCast().getCastShowId());
            serviceID=Integer.toString(-1);
            myBuilder.appendQueryParameter("service", service);
            myBuilder.appendQueryParameter("programID", programId);
            myBuilder.appendQueryParameter("serviceUID", serviceID);
        } else if (_type.equals(App.appContext.getString(R.string.tag_trailer))) {
            service=App.appContext.getString(R.string.tag_vod);
            contentID = Integer.toString(r_Media.getCast().getContentId());
            myBuilder.appendQueryParameter("service", service);
            myBuilder.appendQueryParameter("contentID", contentID);
            myBuilder.appendQueryParameter("forTrailer", "1");
        } else {
            service=App.appContext.getString(R.string.tag_vod);
            contentID = Integer.toString(r_Media.getCast().getContentId());
            myBuilder.appendQueryParameter("service", service);
            myBuilder.appendQueryParameter("contentID", contentID);
        }

        audioID = selectAudioId(p_Media, audioLanguage);
        myBuilder.appendQueryParameter("resumeTime", resumeTime);
        myBuilder.appendQueryParameter("audioID", audioID);
        myBuilder.appendQueryParameter("token", token);
        myBuilder.appendQueryParameter("timestamp", timestamp);

        // The signature covers the service and ID parameters, resumeTime, audioID, token and
        // timestamp, all of which were appended above.
        urlSign = CryptoUtils.hmacMd5Hex(myBuilder.build().toString(), device.getAssociationCode());
        myBuilder.appendQueryParameter("signature", urlSign);

        return myBuilder.build().toString();
    }

    private String buildZapToUrl(UserDataModel user, Device device, MediaEntryData r_Media){
        Uri.Builder myBuilder;
        String urlSign = null, tmp_serviceID;
        String token, timestamp;

        // Switches the box to r_Media's service, and a null service ID is sent as "0". Of the
        // checks here, only a failed token hash returns null.
        tmp_serviceID = Integer.toString(r_Media.getServiceId() != null ? r_Media.getServiceId() : 0);
        myBuilder = new Uri.Builder();
        token = CryptoUtils.md5Hex(user.getInitDataModel().getToken());
        timestamp = CryptoUtils.currentTimeString();
        if (token == null) {
            Logger.error("TOKEN_MD5_FAILURE");
            return null;
        }
        myBuilder.scheme("http");
        myBuilder.encodedAuthority(device.getPrivateIP().concat(":" + System.getProperty("stb.port", "8090")));
        myBuilder.appendPath("companionscreen");
        myBuilder.appendPath("zapTo");
        myBuilder.appendQueryParameter("serviceID", tmp_serviceID);
        myBuilder.appendQueryParameter("token", token);
        myBuilder.appendQueryParameter("timestamp", timestamp);

        urlSign = CryptoUtils.hmacMd5Hex(myBuilder.build().toString(), device.getAssociationCode());
        myBuilder.appendQueryParameter("signature", urlSign);

        return myBuilder.build().toString();
    }

    //region Requests

    private void checkAvailable(SingleEmitter<Boolean> emitter) {
        // Always completes with a boolean and never with an error. The answer is false unless the
        // current Cast session is a connected StbRoute and the selected route carries a Device; in
        // that case the answer comes from a watching-now request.
        try {
            Session connectionState = connectionHolder.getSessionManager().getCurrentSession();
            if (connectionState instanceof StbRoute) {
                if (((StbRoute) connectionState).isConnected()) {
                    // The Device is read from the selected route's extras under "KEY_IPTV_DEVICE".
                    // Null extras throw here, and the catch turns that into false.
                    Device device = (Device) preferences.getSelectedRoute().getExtras().getSerializable("KEY_IPTV_DEVICE");
                    if (device != null) {
                        // The request runs on the io scheduler and delivers on the main thread.
                        // MetadataObserver completes this emitter, so the method returns without
                        // emitting.
                        watchingNow(device).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new MetadataObserver(this, emitter));
                        return;
                    }
                    emitter.onSuccess(false);
                    return;
                }
                emitter.onSuccess(false);
                return;
            }
            emitter.onSuccess(false);
        } catch (Exception e) {
            // Any exception in the session or route lookup also becomes false rather than an
            // error.
            emitter.onSuccess(false);
        }
    }

    /**
     * Sends nothing unless the user, the init data and the token all exist. Each missing piece,
     * and an unbuildable URL, completes the emitter with IllegalArgumentException.
     */
    private void postHello(Device device, SingleEmitter<IPTVHelloResponse> emitter) {
        UserDataModel userApi = userRepository.getUserData();

        if (userApi != null && userApi.getInitDataModel() != null && userApi.getInitDataModel().getToken() != null){
            String url = buildHelloUrl(device, userApi);
            if (url != null){
                // The query carries the token and signature, so it is left out of the log
                Logger.debug("Url hello: %s", Uri.parse(url).buildUpon().clearQuery().build());

                // The call is enqueued asynchronously, and HelloCallback completes the emitter
                // when the box answers or the transport fails.
                httpClient.getIptvHello("no-cache:", "hello", url).enqueue(new HelloCallback(this, emitter, device));
            }
            else{
                emitter.onError(new IllegalArgumentException("Hello url is null"));
            }
        }
        else{
            emitter.onError(new IllegalArgumentException("Arguments are null"));
        }
    }

    private void postPlayTo(Device device, final MediaEntryData rMedia, final MediaEntryData pMedia, SingleEmitter<IPTVPlayToResponse> emitter) {
        UserDataModel userApi = userRepository.getUserData();

        if(userApi != null && userApi.getInitDataModel() != null && userApi.getInitDataModel().getToken() != null && userApi.getCommonValuesModel() != null) {
            // Unlike the other requests, playTo also needs the common values model, because its
            // selected profile id selects the stored VOD audio settings.
            String url = buildPlayToUrl(userApi, device, rMedia, pMedia, profileRepository.findVodByProfile(userApi.getCommonValuesModel().getSelectedProfileId()));
            if (url != null){
                Logger.debug("Url playTo: %s", Uri.parse(url).buildUpon().clearQuery().build());

                httpClient.getIptvPlayTo("no-cache:", "play_to", url).enqueue(new PlayToCallback(this, emitter, device, rMedia, pMedia));
            }
            else{
                emitter.onError(new IllegalArgumentException("Url playto is null"));
            }
        }
        else{
            emitter.onError(new IllegalArgumentException("Data arguments playto are null"));
        }
    }

    private void postSendKey(String keyCode, Device device, SingleEmitter<IPTVsendKeyResponse> emitter) {
        UserDataModel userApi = userRepository.getUserData();

        if(userApi != null && userApi.getInitDataModel() != null && userApi.getInitDataModel().getToken() != null){
            String url = buildSendKeyUrl(keyCode, userApi, device);
            if (url != null){
                // This request's URL is not logged, unlike hello, playTo and zapTo.
                httpClient.getIptvSendKey("no-cache:", "send_key", url).enqueue(new SendKeyCallback(this, emitter, device, keyCode));
            }
            else{
                emitter.onError(new IllegalArgumentException("SendKey url is null"));
            }
        }
        else{
            emitter.onError(new IllegalArgumentException("Arguments are null"));
        }
    }

    private void postWatchingNow(Device device, SingleEmitter<STBMetadata> emitter) {
        UserDataModel userApi = userRepository.getUserData();

        if(userApi != null && userApi.getInitDataModel() != null && userApi.getInitDataModel().getToken() != null){
            String url = buildWatchingNowUrl(userApi, device);
            if (url != null){
                // WatchingNowCallback converts a successful reply through toMetadata before
                // emitting it.
                httpClient.getIptvWatchingNow("no-cache:", "watching_now", url).enqueue(new WatchingNowCallback(this, emitter, device));
            }
            else{
                emitter.onError(new IllegalArgumentException("Watchingnow url is null"));
            }
        }
        else{
            emitter.onError(new IllegalArgumentException("Arguments watchingnow are null"));
        }
    }

    private void postZapTo(Device device, MediaEntryData rMedia, MediaEntryData pMedia, SingleEmitter<IPTVZapToResponse> emitter) {
        UserDataModel userApi = userRepository.getUserData();

        if(userApi != null && userApi.getInitDataModel() != null && userApi.getInitDataModel().getToken() != null){
            String url = buildZapToUrl(userApi, device, rMedia);
            if (url != null){
                Logger.debug("Url zapTo: %s", Uri.parse(url).buildUpon().clearQuery().build());

                // pMedia plays no part in the URL and is only handed to ZapToCallback for the
                // exceptions it builds.
                httpClient.getIptvZapTo("no-cache:", "zap_to", url).enqueue(new ZapToCallback(this, emitter, device, rMedia, pMedia));
            }
            else{
                emitter.onError(new IllegalArgumentException("Url zapTo is null"));
            }
        }
        else{
            emitter.onError(new IllegalArgumentException("Data arguments zapTo are null"));
        }
    }

    //endregion Requests

    final STBMetadata toMetadata(IPTVWatchingNowResponse response) {
        // Converts a watching-now reply into saved STBMetadata. It returns null when any required
        // part is missing or any later step throws. It reads and writes the metadata store, and
        // WatchingNowCallback runs it on the executor.
        if (response == null || response.getResultData() == null || response.getResultData().getWatchingNow() == null || response.getResultData().getWatchingNow().getMnemonic() == null || response.getResultData().getWatchingNow().getParameters() == null) {
            Logger.error(" !!! Data no available");
            return null;
        } else {
            try {
                WatchingNow watchingNow = response.getResultData().getWatchingNow();
                STBMetadata metadata = new STBMetadata();
                // Every converted entity is given uid 1 before it is saved.
                metadata.setUid(1);
                fillMetadata(watchingNow, metadata);
                // When a refresh is needed, the entity goes to ContentRepository.handleMetadata.
                // Otherwise urlImage is set from metadataStore.getStbToken().
                boolean refresh = needsRefresh(metadata);
                Logger.debug("Refresh URL: %b", refresh);
                if (refresh) {
                    ottChannelHelper.handleMetadata(metadata);
                } else {
                    metadata.setUrlImage(metadataStore.getStbToken());
                }
                // The entity is saved in both cases, after the refresh branch has had its chance
                // to change it.
                metadataStore.saveStbMetadata(metadata);
                return metadata;
            } catch (Exception e) {
                Logger.logException(e);
                return null;
            }
        }
    }

    /**
     * Live or time-shifted content always needs a refresh. Otherwise a refresh is needed when the
     * content ID, series content ID or product ID is non-zero and differs from the value the store
     * returns for it. Zero IDs never trigger one.
     */
    private boolean needsRefresh(STBMetadata metadata) {
        int tempContenID = metadataStore.getStbStatus();
        int tempSeriesID = metadataStore.getStbState();
        int tempProductID = metadataStore.getStbCount();
        if (!metadata.isLive() && !metadata.isTimeShifting()) {
            // For example, contentID 42 with a stored status of 42 moves on to the next check, 42
            // against a stored 7 returns true, and contentID 0 is skipped whatever is stored.
            if (!(metadata.getContentID() == 0 || metadata.getContentID() == tempContenID)) {
                return true;
            }
            if (!(metadata.getSeriesContentID() == 0 || metadata.getSeriesContentID() == tempSeriesID)) {
                return true;
            }
            if (metadata.getProductID() != 0 && metadata.getProductID() != tempProductID) {
                return true;
            }
            return false;
        }
        return true;
    }

    public Single<STBMetadata> watchingNow(final Device device) {
        // Single.create runs postWatchingNow on each subscription, so nothing is sent before
        // subscribe and every subscriber triggers its own request.
        return Single.create(emitter -> postWatchingNow(device, emitter));
    }

    public Single<IPTVZapToResponse> zapTo(final Device device, final MediaEntryData rMedia, final MediaEntryData pMedia) {
        return Single.create(emitter -> postZapTo(device, rMedia, pMedia, emitter));
    }

    /**
     * Never ends in an error, because checkAvailable and MetadataObserver turn every failure into
     * false.
     */
    public Single<Boolean> isAvailable() { return Single.create(this::checkAvailable); }

    public Single<IPTVHelloResponse> hello(final Device device) {
        return Single.create(emitter -> postHello(device, emitter));
    }

    public Single<IPTVPlayToResponse> playTo(final Device device, final MediaEntryData rMedia, final MediaEntryData pMedia) {
        return Single.create(emitter -> postPlayTo(device, rMedia, pMedia, emitter));
    }

    public Single<IPTVsendKeyResponse> sendKey(final String keyCode, final Device device) {
        return Single.create(emitter -> postSendKey(keyCode, device, emitter));
    }
}
