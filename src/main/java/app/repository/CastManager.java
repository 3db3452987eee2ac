/*
 * Sends playback metadata to whichever remote session is active and keeps viewing bookmarks for
 * cast playback. Content, detail, chapter, channel and key sources are turned into MediaEntry
 * lists by InfoListBuilder. containsItems routes a list by session type: a CastSession gets an
 * async user-data lookup and then a RemoteMediaClient load, while StbRoute and BoBCastSession hand
 * the list straight to their control or sender. putItems parks a list in pendingData and selects a
 * MediaRouter route, and sessionListener delivers the list once that route's session event
 * arrives. Bookmarks are read from the receiver's position and written through BookMarkDao, and
 * errors are posted to errorMessage.
 */
package app.repository;

import app.auth.AuthUtils;
import app.cast.RouteCallbackAdapter;
import app.cast.StbControl;
import app.cast.StbRoute;
import app.cast3.CastData;
import app.cast3.InfoListBuilder;
import app.cast3.MediaEntry;
import app.catalog.CatalogRequests;
import app.content2.ContentItem;
import app.database.AudioSubtitleDao;
import app.database.BookMarkDao;
import app.database.SdDao;
import app.database.SessionStore;
import app.util.SingleEventLiveData;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.cast.CastStatusCodes;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.gson.Gson;
import com.callarix.android.models.database.entities.bookMarkingModel.Viewing;
import com.callarix.android.models.database.entities.catalogModel.Contenido;
import com.callarix.android.models.database.entities.channelModel.ChannelModel;
import com.callarix.android.models.database.entities.sDModel.Context;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;
import com.callarix.android.models.domain.TheDetail;

import cast2.BoBCastSession;
import cast2.BoBDeviceSender;

import castsession.ChannelCallback;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.MediaLoadOptions;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.Session;

import timber.log.Timber;

/**
 * Most public methods catch their own exceptions and log them through handleError or Timber, so
 * callers get an empty list, false or no effect instead of an exception.
 */
public class CastManager implements ContentListRepository {

    private final MediaRouter mediaRouter;
    private final CastContext castContext;
    /**
     * Supplies the user data that is zipped with the context in containsItems and in fetchViewing.
     */
    private final SessionStore userRepository;
    /**
     * Only written to, through insertViewing in saveViewing.
     */
    private final BookMarkDao userDataRepository;
    /**
     * Supplies the Context whose tcc feeds the access token and whose vistocompleto value sets the
     * seen flag.
     */
    private final SdDao channelRepository;
    /**
     * Looked up in resolveAudioLang for the profile's audio language.
     */
    private final AudioSubtitleDao contentRepository;

    // Sample cast payload; not read anywhere in this class.
    private final String metadata = "[\n" +
            "   {\n" +
            "      \"id\":\"subtitles\",\n" +
            "      \"datos\":{\n" +
            "         \"availables\":[\n" +
            "            \n" +
            "         ]\n" +
            "      }\n" +
            "   },\n" +
            "   {\n" +
            "      \"id\":\"seguimiento\",\n" +
            "      \"datos\":{\n" +
            "         \"id\":\"\",\n" +
            "         \"subtitule\":\"\",\n" +
            "         \"titulo\":\"\",\n" +
            "         \"clientProfile\":\"OTT\",\n" +
            "         \"seguible\":0,\n" +
            "         \"subtitle\":\"\"\n" +
            "      }\n" +
            "   },\n" +
            "   {\n" +
            "      \"id\":\"watermark\",\n" +
            "      \"datos\":{\n" +
            "         \"url\":\"\",\n" +
            "         \"viewerId\":\"12345678901234-ABC\"\n" +
            "      }\n" +
            "   },\n" +
            "   {\n" +
            "      \"id\":\"conviva\",\n" +
            "      \"datos\":{\n" +
            "         \"connectionType\":\"wifi\",\n" +
            "         \"cType\":2,\n" +
            "         \"platform\":\"Android\",\n" +
            "         \"systemVersion\":\"10\",\n" +
            "         \"modelVersion\":\"6.6.0debug_309\",\n" +
            "         \"model\":\"M2004J19C\",\n" +
            "         \"type\":\"Handheld\",\n" +
            "         \"applicationName\":\"YOMVI\",\n" +
            "         \"assetName\":\"VAMOSD\",\n" +
            "         \"contentType\":\"LINEAL\",\n" +
            "         \"clientProfile\":\"OTT\",\n" +
            "         \"contentId\":\"VAMOSD\",\n" +
            "         \"network\":\"movistarplus\",\n" +
            "         \"CDN\":\"tcdn\",\n" +
            "         \"versionUI\":\"3.13.0\",\n" +
            "         \"ef\":\"A\",\n" +
            "         \"defaultResource\":\"tcdn\",\n" +
            "         \"playerName\":\"Yomvi.AndroidSmartphone\",\n" +
            "         \"deviceType\":\"Mobile\",\n" +
            "         \"viewerId\":\"12345678901234-ABC\",\n" +
            "         \"url\":\"\"\n" +
            "      }\n" +
            "   },\n" +
            "   {\n" +
            "      \"id\":\"information\",\n" +
            "      \"datos\":{\n" +
            "         \"cast\":{\n" +
            "            \"AUDIO\":\"\",\n" +
            "            \"AUDIO_ID\":0,\n" +
            "            \"CHANNELS\":\"VAMOSD\",\n" +
            "            \"CONTENTID\":\"4767\",\n" +
            "            \"CAST_SHOW_ID\":52061676,\n" +
            "            \"CAST_SERVICE_ID\":8,\n" +
            "            \"CAST_TIPO\":\"directo\"\n" +
            "         },\n" +
            "         \"CasId\":\"4767\",\n" +
            "         \"contentType\":1,\n" +
            "         \"CodCadenaTv\":\"VAMOSD\",\n" +
            "         \"drm\":true,\n" +
            "         \"titulo\":\"#Vamos\",\n" +
            "         \"perfil\":\"OTT\",\n" +
            "         \"profile\":null,\n" +
            "         \"currentTime\":0,\n" +
            "         \"family\":\"vod\",\n" +
            "         \"accountNumber\":\"12345678901234-ABC\",\n" +
            "         \"serviceId\":8,\n" +
            "         \"serviceUid\":\"4626\",\n" +
            "         \"accessToken\":\"ACCESS_TOKEN_PLACEHOLDER\"\n" +
            "      }\n" +
            "   },\n" +
            "   {\n" +
            "      \"id\":\"sesiones\",\n" +
            "      \"datos\":{\n" +
            "         \"CodCadenaTv\":\"VAMOSD\",\n" +
            "         \"contentId\":-1,\n" +
            "         \"streamType\":\"CHN\"\n" +
            "      }\n" +
            "   },\n" +
            "   {\n" +
            "      \"id\":\"publicidad\",\n" +
            "      \"datos\":{\n" +
            "         \"contentId\":\"VAMOSD\",\n" +
            "         \"contents\":\"channels\"\n" +
            "      }\n" +
            "   },\n" +
            "   {\n" +
            "      \"id\":\"streamEvents\",\n" +
            "      \"datos\":{\n" +
            "         \"data\":[\n" +
            "            \n" +
            "         ]\n" +
            "      }\n" +
            "   },\n" +
            "   {\n" +
            "      \"id\":\"pixel\",\n" +
            "      \"datos\":{\n" +
            "         \"ContentId\":\"VAMOSD\",\n" +
            "         \"ShowId\":52061676,\n" +
            "         \"ChannelUid\":\"4626\",\n" +
            "         \"ChannelCdn\":\"tcdn\",\n" +
            "         \"Trailer\":false,\n" +
            "         \"Audio\":\"n\",\n" +
            "         \"PixelType\":1\n" +
            "      }\n" +
            "   },\n" +
            "   {\n" +
            "      \"id\":\"thumbnails\",\n" +
            "      \"datos\":{\n" +
            "         \"url\":\"\"\n" +
            "      }\n" +
            "   }\n" +
            "]";
    /**
     * Registered by reset and removed by clearAll; it only logs each new cast state.
     */
    private final CastStateListener statusListener = CastManager::logState;
    /**
     * Read through getLabelLiveData; postValue lets the Cast result callbacks and the catch blocks
     * set it from any thread, and null means no error.
     */
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * Returned by refreshAll and fired after a list has been handed to a non-cast session, either
     * directly in putItems or when the STB route's session event arrives.
     */
    private final SingleEventLiveData<Void> stopEvent = new SingleEventLiveData<>();
    /**
     * List waiting for the route selected in putItems to come up; while it is null, both listener
     * callbacks ignore every event.
     */
    private List<MediaEntry> pendingData = null;
    /**
     * Added only around route selection in selectRoute, and it reacts only to StbRoute sessions.
     */
    private final RouteCallbackAdapter sessionListener = new RouteCallbackAdapter() {

        @Override
        public void resetSession(Session connectionState) {
            // An StbRoute reset while data is pending stops listening and drops the list, so a
            // later session event does not send it.
            if (!(connectionState instanceof StbRoute) || pendingData == null) return;

            removeSessionListener();
            pendingData = null;
        }

        @Override
        public void handleSessionEvent(Session connectionState) {
            if (!(connectionState instanceof StbRoute) || pendingData == null) return;

            // Delivers the pending list now that the STB session is up, then fires stopEvent for
            // observers.
            containsItems(pendingData);
            stopEvent.setNullValue();

        }
    };


    /**
     * Stores the dependencies, then registers a CastSession listener: onRegister saves the
     * bookmark of that session and onConnect sends the device info message. A failure during
     * registration is only logged, so the object is still built.
     */
    public CastManager(CastContext sessionController, MediaRouter mediaRouter, SessionStore userRepository, BookMarkDao userDataRepository, AudioSubtitleDao contentRepository, SdDao channelRepository) {
        this.userRepository = userRepository;
        this.castContext = sessionController;
        this.userDataRepository = userDataRepository;
        this.channelRepository = channelRepository;
        this.contentRepository = contentRepository;
        this.mediaRouter = mediaRouter;
        try {
            ChannelCallback stateListener = new ChannelCallback() {
                @Override
                public void onRegister(CastSession state) {
                    saveBookmark(state);
                }

                @Override
                public void onConnect(CastSession state) {
                    startConnectionWithReceiver(state);
                }
            };

            sessionController.getSessionManager().addSessionManagerListener(stateListener, CastSession.class);
        } catch (Exception e) {
            handleError(e);
        }
    }

    private static void logState(int newState) {
        Timber.i("New State: %s", newState);
    }

    /**
     * Does nothing when castContext is null, so putItems then gets no session callbacks.
     */
    private void addSessionListener() {
        if (castContext != null) castContext.getSessionManager().addSessionManagerListener(sessionListener);
    }

    /**
     * Posting null clears the label that is observed through getLabelLiveData.
     */
    private void clearError() {
        errorMessage.postValue(null);
    }

    /**
     * Called by {@link #release()}.
     */
    private void resetState() {
        clearError();
    }

    /**
     * Turns a cast bookmark into a Viewing row. The id is the cast show id when present, else the
     * content id. The item counts as seen once the played percentage reaches the context's
     * vistocompleto value: for example, bookmark 4500 and duration 5400 give 83, so a threshold of
     * 80 marks it seen.
     */
    private Viewing buildViewing(CastData data, long duration, long bookmark, Pair<UserDataModel, Context> result) {
        Timber.i("-----> Bookmark %s", bookmark);
        Timber.i("-----> Duration %s", duration);
        //Update bookmark
        String currentProfile = CatalogRequests.selectedProfileIdOf(result.first);
        String serviceId = CatalogRequests.accountNumberOf(result.first);
        int castId = data.getCastShowId() != null ? data.getCastShowId() : data.getContentId();

        // Trailers are never bookmarked; null is returned before any Viewing is built.
        if (data.getCastType().equals("trailer")) return null;

        boolean isSeen = false;
        // A non-numeric threshold, a null context or a zero duration throws inside this block and
        // leaves isSeen false.
        try {
            int percentCompleted = Integer.parseInt(result.second.getVistocompleto());
            int percentPlayed = (int) ((bookmark * 100) / duration);
            Timber.i("-----> Bookmark - percent completed: %s | percentPlayed: %s", percentCompleted, percentPlayed);
            isSeen = percentPlayed >= percentCompleted;
        } catch (Exception e) {
            Timber.i("-----> Bookmark - percent completed error");
        }

        Viewing viewing = new Viewing();
        viewing.setContentId(castId);
        viewing.setId(castId);
        viewing.setAccountNumber(serviceId);
        viewing.setProfileIDSelected(currentProfile);
        viewing.setFamily(getFamily(data));
        viewing.setSeen(isSeen);
        viewing.setAudioID(data.getAudioId());
        viewing.setDuration(duration);
        // A negative position is stored as 0, and the long is narrowed to int.
        viewing.setOffset(bookmark > 0 ? (int) bookmark : 0);
        return viewing;
    }

    /**
     * Returns the information entry's current time, which sendCastData uses as the start position
     * in seconds; with no information entry it returns 0.
     */
    private long getInformationDuration(List<MediaEntry> metadata) {
        for (MediaEntry data : metadata) {
            if (data.getEntryId().equals("information")) {
                return data.getData().getCurrentTime();
            }
        }
        return 0;
    }

    /**
     * Returns the information entry's CodCadenaTv only for live content. VOD content, a null data
     * object or a null code give the empty string, and a list without an information entry throws
     * through isLiveInformation.
     */
    private String getInformationString(List<MediaEntry> metadata) {
        String result = "";
        if (isLiveInformation(metadata)) {
            for (MediaEntry data : metadata) {
                if (data.getEntryId().equals("information")) {
                    if (data.getData() != null && data.getData().getCodCadenaTv() != null)
                        result = data.getData().getCodCadenaTv();
                    break;
                }
            }
        }
        return result;
    }

    /**
     * The second argument receives the channel code from getInformationString. A non-empty value
     * picks the live setting for that profile and channel, and an empty one picks the VOD setting
     * for the profile. A stored "qaa" becomes "en", and any exception in the lookup yields the
     * empty string.
     */
    private String resolveAudioLang(int idProfile, String accountNumber) {
        String audioLang;
        boolean controlParentalidad = !TextUtils.isEmpty(accountNumber);
        try {
            if (controlParentalidad) {
                audioLang = contentRepository.findLiveByProfileAndChannel(idProfile, accountNumber).getAudioLang();
            } else {
                audioLang = contentRepository.findVodByProfile(idProfile).getAudioLang();
            }
            if (audioLang.equals("qaa"))
                audioLang = "en";
            return audioLang;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Only the "grabacion" cast type maps to "rec"; every other type, null included, gives "vod".
     */
    private String getFamily(CastData data) {
        return "grabacion".equals(data.getCastType()) ? "rec" : "vod";
    }

    /**
     * Live means the first information entry's contentType is the Integer 1; a non-Integer or null
     * value counts as 0, which is not live. A list with no information entry throws, and the
     * callers' own catch blocks absorb that.
     */
    private boolean isLiveInformation(List<MediaEntry> metadata) {
        for (MediaEntry data : metadata) {
            if (data.getEntryId().equals("information")) {
                int contentType = 0;
                try {
                    contentType = (Integer) data.getData().getContentType();
                } catch (Exception ignore) {
                }
                return contentType == 1;
            }
        }
        throw new RuntimeException("No information in metadata");
    }

    /**
     * Runs inside the zipWith in containsItems. When the user has common values, it writes the
     * resolved audio language into the metadata, then pairs the user with the context's tcc, which
     * defaults to the empty string.
     */
    private Pair<UserDataModel, String> buildUserPair(List<MediaEntry> metadata, UserDataModel userDataModel, Context context) {
        String tcc = context.getTcc() != null ? context.getTcc() : "";
        if (userDataModel.getCommonValuesModel() != null) {
            int selectedProfileId = userDataModel.getCommonValuesModel().getSelectedProfileId();
            String accountNumber = getInformationString(metadata);
            String resolvedAudio = resolveAudioLang(selectedProfileId, accountNumber);
            setAudioLang(metadata, resolvedAudio);
        }
        return new Pair<>(userDataModel, tcc);
    }

    /**
     * Maps the load status to a log label. Only CastStatusCodes.FAILED posts an error; other codes
     * are only logged.
     */
    private void onRequestResult(RemoteMediaClient.MediaChannelResult mediaChannelResult) {
        int statusCode = mediaChannelResult.getStatus().getStatusCode();
        String message = statusCode == CastStatusCodes.SUCCESS ? "SUCCEEDED"
                : statusCode == CastStatusCodes.REPLACED ? "REPLACED" : "FAILED";
        Timber.i("Result from client: %s", message);
        if (statusCode == CastStatusCodes.FAILED) setError(message);
    }

    /**
     * Raw Pair bridge used by the map in fetchViewing; the zip yields a Pair of user data and
     * Context, which is the pair buildViewing expects.
     */
    private Viewing buildViewingFromPair(CastData data, long duration, long bookmark, Pair p) {
        return buildViewing(data, duration, bookmark, p);
    }

    /**
     * Same handling as onRequestResult, for the ZAP_TO loads sent by setLoading.
     */
    private void onZapResult(RemoteMediaClient.MediaChannelResult channelChangeResult) {
        int statusCode = channelChangeResult.getStatus().getStatusCode();
        String message = statusCode == CastStatusCodes.SUCCESS ? "SUCCEEDED"
                : statusCode == CastStatusCodes.REPLACED ? "REPLACED" : "FAILED";
        Timber.i("Result from client: %s", message);
        if (statusCode == CastStatusCodes.FAILED) setError(message);
    }

    /**
     * Fills the information entry with the user's profile, token, account and selected profile. It
     * then serialises the list as JSON under the "DATA" metadata key and loads it on the receiver
     * with autoplay. When user data is null or incomplete, the defaults "anonimo", "" and "0" stay
     * for every value not read before the failure.
     */
    private void sendCastData(RemoteMediaClient remoteMediaClient, List<MediaEntry> metadata, UserDataModel userDataModel, String tcc) {
        String profile = "anonimo";
        String accessToken = "";
        String serviceId = "";
        String selectedProfile = "0";
        try {
            profile = userDataModel.getInitDataModel().getIdPerfil();
            accessToken = AuthUtils.getToken(tcc, userDataModel.getInitDataModel());
            serviceId = userDataModel.getInitDataModel().getAccountNumber();
            selectedProfile = String.valueOf(userDataModel.getCommonValuesModel().getSelectedProfileId());
        } catch (Exception e) {
            Timber.i("Cannot get userDataModel");
        }
        try {
            // Save the bookmark of the current session before loading new media
            saveBookmark(castContext.getSessionManager().getCurrentCastSession());

            long duration = 0;
            int contentType = 0;
            int mediaType = 0;

            MediaInfo.Builder mediaBuilder = new MediaInfo.Builder("");

            // Live content uses stream type 2, MediaInfo's live type, with position -1, which
            // becomes -1000 ms below. VOD uses stream type 1 and starts at the information entry's
            // current time, so 120 s becomes 120000 ms.
            if (isLiveInformation(metadata)) {
                mediaType = 2;
                contentType = 2;
                duration = -1;
            } else {
                duration = getInformationDuration(metadata);
                contentType = 1;
            }

            // Mutates the caller's list in place before serialising, so these values end up in the
            // JSON sent to the receiver.
            setInformationFields(metadata, profile, accessToken, serviceId, selectedProfile);

            MediaMetadata mediaMetadata = new MediaMetadata(mediaType);
            // The JSON is built from InfoListBuilder's result for this metadata and account
            // number.
            List<MediaEntry> castMetadata = InfoListBuilder.withConvivaTracking(metadata, serviceId);
            String JSON = new Gson().toJson(castMetadata);
            mediaMetadata.putString("DATA", JSON);


            MediaLoadOptions.Builder builder = new MediaLoadOptions.Builder()
                    .setAutoplay(true)
                    .setPlayPosition(duration * 1000);
            MediaInfo mediaInfo = mediaBuilder
                    .setMetadata(mediaMetadata)
                    .setStreamType(contentType)
                    .build();
            // The outcome arrives later in onRequestResult, and exceptions in this block are only
            // logged, so containsItems has already returned true.
            remoteMediaClient.load(mediaInfo, builder.build()).setResultCallback(this::onRequestResult);

        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Any NullPointerException is reported as Google Play services being unavailable, whatever its
     * source; other exceptions are logged with their trace.
     */
    private void handleError(Exception e) {
        if (e instanceof NullPointerException) {
            Timber.e("Google Play services missing or without correct permission");
        } else Timber.e(e);
    }

    /**
     * The listener is registered before route.select() so that connection events caused by selecting
     * the route are seen.
     */
    private void selectRoute(MediaRouter.RouteInfo route, boolean isChannelConnected) {
        // For a connected cast session, load() ends that session first so that the new route's
        // session replaces it.
        if (isChannelConnected) {
            load();
        }
        addSessionListener();
        route.select();
    }

    private void setError(String error) {
        errorMessage.postValue(error);
    }

    /**
     * Zips the user data with the context and builds the Viewing on the main thread; the caller
     * chooses the subscription and any later schedulers.
     */
    private Single<Viewing> fetchViewing(CastData data, long duration, long bookmark) {
        return userRepository.getUserDataAsync().zipWith(channelRepository.observeContext(), Pair::new)
                .observeOn(AndroidSchedulers.mainThread())
                .map(result -> buildViewingFromPair(data, duration, bookmark, result));
    }

    private void removeSessionListener() {
        if (castContext != null) castContext.getSessionManager().removeSessionManagerListener(sessionListener);
    }

    /**
     * Sends ORIGIN and the device model name as a JSON string on the custom data-user namespace.
     * The model name comes from the given session, but the message goes to the current session; a
     * null device or session is only logged through handleError.
     */
    private void startConnectionWithReceiver(CastSession channelSession) {
        Timber.i("-----> startConnectionWithReceiver");

        JSONObject data = new JSONObject();

        try {
            String deviceModelName = channelSession.getCastDevice().getModelName();

            data.put("ORIGIN", "yomvi");
            data.put("DEVICE_MODEL_NAME", deviceModelName);
            castContext.getSessionManager().getCurrentCastSession().sendMessage("urn:x-cast:com.callarix.customChannel.dataUser", data.toString());
        } catch (Exception e) {
            handleError(e);
        } finally {
            Timber.i("<----- startConnectionWithReceiver");
        }
    }

    /**
     * Sets the audio on each information entry's cast block; an entry with null data or a null
     * cast block throws to the caller.
     */
    private void setAudioLang(List<MediaEntry> content, String audioLang) {
        for (MediaEntry data : content) {
            if (data.getEntryId().equals("information")) {
                data.getData().getCast().setAudio(audioLang);
            }
        }
    }

    /**
     * Writes the auth and profile fields into each information entry. An empty account number is
     * stored as the boolean false rather than as a string.
     */
    private void setInformationFields(List<MediaEntry> castMetadata, String profileName, String accessToken, String accountNumber, String idProfile) {
        for (MediaEntry data : castMetadata) {
            if (data.getEntryId().equals("information")) {
                data.getData().setProfile(profileName);
                data.getData().setAccessToken(accessToken);
                data.getData().setUserProfile(idProfile);
                if (!TextUtils.isEmpty(accountNumber))
                    data.getData().setAccountNumber(accountNumber);
                else data.getData().setAccountNumber(false);
            }
        }
    }

    /**
     * Any conversion failure is logged and an empty list returned; containsItems rejects that list
     * as "No data recovered".
     */
    @Override
    public List<MediaEntry> buildContentItems(Contenido content) {
        try {
            return InfoListBuilder.buildContentList(content);
        } catch (Exception e) {
            Timber.e("convertContentToCastData: %s", e.getMessage());
            return Collections.emptyList();
        }
    }

    /**
     * Dispatches a list to the current session and returns true once dispatch has started. For a
     * CastSession, the user data and context are fetched on the io scheduler, and sendCastData
     * then runs on the main thread. A null or empty list, a null client, or any other session
     * type, including no session, returns false.
     */
    @Override
    public boolean containsItems(List<MediaEntry> metadata) {
        try {
            if (metadata == null || metadata.isEmpty())
                throw new RuntimeException("No data recovered");

            Session connectionState = castContext.getSessionManager().getCurrentSession();

            if (connectionState instanceof CastSession) {
                final RemoteMediaClient remoteMediaClient = ((CastSession) connectionState).getRemoteMediaClient();
                if (remoteMediaClient == null)
                    throw new RuntimeException("No client available");

                userRepository.getUserDataAsync()
                        .zipWith(channelRepository.observeContext(), (user, profileContext) ->
                                buildUserPair(metadata, user, profileContext))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableSingleObserver<Pair<UserDataModel, String>>() {
                            @Override
                            public void onSuccess(Pair<UserDataModel, String> userDataModelStringPair) {
                                sendCastData(remoteMediaClient, metadata, userDataModelStringPair.first, userDataModelStringPair.second);

                                if (!isDisposed()) dispose();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Even when the lookup fails, the cast load still happens, using
                                // the anonymous defaults in sendCastData.
                                sendCastData(remoteMediaClient, metadata, null, "");

                                if (!isDisposed()) dispose();
                            }
                        });

            } else if (connectionState instanceof StbRoute) {
                StbControl stbControl = ((StbRoute) connectionState).getControl();
                if (stbControl == null)
                    throw new RuntimeException("No client available");

                stbControl.launchToStb(metadata);
            } else if (connectionState instanceof BoBCastSession) {
                BoBDeviceSender boBDeviceSender = ((BoBCastSession) connectionState).getSender();
                if (boBDeviceSender == null)
                    throw new RuntimeException("No client available");

                boBDeviceSender.sendMetadata(metadata);
            } else {
                throw new RuntimeException("Session unknown");
            }
        } catch (Exception e) {
            handleError(e);
            return false;
        }
        return true;
    }

    @Override
    public LiveData<String> getLabelLiveData() {
        return errorMessage;
    }

    @Override
    public List<MediaEntry> buildDetailItems(TheDetail data, boolean isLive) {
        try {
            return InfoListBuilder.buildDetailList(data, isLive);
        } catch (Exception e) {
            Timber.e("convertDetailToCastData: %s", e.getMessage());
            return Collections.emptyList();
        }
    }

    @Override
    public List<MediaEntry> buildItemsFromSource(ContentItem chapter, boolean isLive) {
        try {
            return InfoListBuilder.buildDataChapterList(chapter, isLive);
        } catch (Exception e) {
            Timber.e("convertChapterToCastData: %s", e.getMessage());
            return Collections.emptyList();
        }
    }

    @Override
    public void reset() {
        // Clears the error and starts logging cast state changes; clearAll removes the listener
        // again.
        try {
            clearError();
            castContext.addCastStateListener(statusListener);
        } catch (Exception e) {
            handleError(e);
        }
    }

    @Override
    public List<MediaEntry> buildChannelItems(ChannelModel data) {
        try {
            return InfoListBuilder.buildChannelList(data);
        } catch (Exception e) {
            Timber.e("convertChannelToCastData: %s", e.getMessage());
            return Collections.emptyList();
        }
    }

    /**
     * Saves the bookmark of the session's current media. A null session
     * falls back to the current one. Nothing is saved without a client or when the client state
     * checks fail.
     */
    @Override
    public void saveBookmark(CastSession channelSession) {
        Timber.i("-----> Save bookmark for casting");
        if (channelSession == null) {
            channelSession = castContext.getSessionManager().getCurrentCastSession();
        }
        if (channelSession == null) {
            return;
        }
        RemoteMediaClient remoteMediaClient = channelSession.getRemoteMediaClient();
        // Live streams and sessions without loaded media give no position to keep.
        if (remoteMediaClient == null || !remoteMediaClient.hasMediaSession() || remoteMediaClient.isLiveStream()) {
            return;
        }
        CastData castData = null;
        try {
            // The CastData comes from the loaded media's custom data; null or unparsable data
            // leaves castData null, and then nothing is saved.
            JSONObject castMetaData = remoteMediaClient.getMediaInfo().getCustomData();
            castData = new Gson().fromJson(castMetaData.toString(), CastData.class);
        } catch (Exception e) {
            Timber.i("-----> Cast is null");
        }

        // Both values arrive in milliseconds and are stored in seconds, so 5400000 ms gives 5400.
        long duration = remoteMediaClient.getStreamDuration() / 1000;
        long bookmark = remoteMediaClient.getApproximateStreamPosition() / 1000;

        // A position under one second saves nothing, because it rounds down to 0.
        if (castData != null && bookmark > 0) {
            // fetchViewing maps on the main thread; the insert then runs on io through
            // saveViewing, and the result is only logged.
            fetchViewing(castData, duration, bookmark)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map(this::saveViewing)
                    .subscribe(new DisposableSingleObserver<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            Timber.i("-----> Bookmark saved");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e, "-----> Bookmark saving error");
                        }
                    });
        }
    }

    /**
     * Wraps the DAO insert so that it can sit in a map step; it returns true whenever
     * insertViewing does not throw.
     */
    private Boolean saveViewing(Viewing it) {
        userDataRepository.insertViewing(it);
        return true;
    }

    @Override
    public void setLoading(boolean isWaiting) {
        try {
            JSONObject data = new JSONObject();
            JSONObject zapData = new JSONObject();
            data.put("action", "ZAP_TO");
            zapData.put("target", isWaiting ? "1" : "0");
            data.put("params", zapData);

            Session connectionState = castContext.getSessionManager().getCurrentSession();
            if (connectionState instanceof CastSession) {
                RemoteMediaClient remoteMediaClient = ((CastSession) connectionState).getRemoteMediaClient();
                MediaMetadata mediaMetadata = new MediaMetadata(2);
                MediaInfo mediaInfo = new MediaInfo.Builder("")
                        .setMetadata(mediaMetadata)
                        .setStreamType(2)
                        .build();
                MediaLoadOptions.Builder builder = new MediaLoadOptions.Builder()
                        .setAutoplay(true)
                        .setPlayPosition(-1)
                        .setCustomData(data);
                remoteMediaClient.load(mediaInfo, builder.build()).setResultCallback(this::onZapResult);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public List<MediaEntry> buildItemsByKey(String contentsKey, boolean isLive) {
        try {
            return InfoListBuilder.parseList(contentsKey, isLive);
        } catch (Exception e) {
            Timber.e("convertGenericStringToCastData: %s", e.getMessage());
            return Collections.emptyList();
        }
    }

    /**
     * Lets observers learn that a list went to a non-cast session; cast loads do not fire it.
     */
    @Override
    public SingleEventLiveData<Void> refreshAll() {
        return stopEvent;
    }

    @Override
    public void putItems(String stbGroupId, List<MediaEntry> metaData) {
        try {
            pendingData = metaData;

            // Logging only; the lookup below walks the routes again.
            for (MediaRouter.RouteInfo route : mediaRouter.getRoutes()) {
                Timber.i("Media router route -> %s - %s", route.getName(), route.getId());
            }

            MediaRouter.RouteInfo initiateTarget = null;
            // The first route whose id equals stbGroupId is used.
            for (MediaRouter.RouteInfo route : mediaRouter.getRoutes()) {
                if (route.getId().equals(stbGroupId)) {
                    initiateTarget = route;
                    break;
                }
            }

            if (initiateTarget == null) {
                throw new IllegalArgumentException("No route available for stb id: " + stbGroupId);
            }

            // A live session that is not a connected cast session gets the data directly
            Session currentConnState = castContext.getSessionManager().getCurrentSession();
            if (currentConnState != null && !currentConnState.isDisconnected()) {
                if (currentConnState instanceof CastSession && (currentConnState.isConnected() || currentConnState.isConnecting())) {
                    selectRoute(initiateTarget, true);
                    return;
                }
                containsItems(metaData);
                stopEvent.setNullValue();
                return;
            }
            selectRoute(initiateTarget, false);
        } catch (Exception e) {
            handleError(e);
            pendingData = null;
        }
    }

    @Override
    public void clearAll() {
        // Stops the state logging started by reset and clears the error label.
        try {
            clearError();
            castContext.removeCastStateListener(statusListener);
        } catch (Exception e) {
            handleError(e);
        }
    }

    @Override
    public void load() {
        // Ends the current session and stops casting on the receiver; selectRoute calls this
        // before switching routes.
        if (castContext != null) {
            castContext.getSessionManager().endCurrentSession(true);
        }
    }

    @Override
    public void release() {
        // Only clears the error label; the listeners stay registered.
        try {
            resetState();
        } catch (Exception e) {
            handleError(e);
        }
    }

}
