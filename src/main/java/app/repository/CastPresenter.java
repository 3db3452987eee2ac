/*
 * Sends playback metadata to a cast receiver and records how far cast playback got. Callers build
 * a CastItem list with the CastConverter wrappers, then either hand it to saveItems, which picks a
 * media route by receiver id and waits for a session, or push it at once through hasItems. For
 * Google Cast sessions, hasItems first loads user data and context on an io thread, fills in
 * profile, token, account and audio language, and loads the serialized list on the
 * RemoteMediaClient. When a session opens, saveBookmark turns the client's reported position into
 * a Viewing row. Errors go to Timber, and only certain load results reach the observable error
 * message.
 */
package app.repository;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import app.auth.AuthUtils;
import app.cast.BookmarkData;
import app.cast.CastConverter;
import app.cast.CastItem;
import app.cast.retry.RetryCastClient;
import app.cast.retry.RetryCastSession;
import app.cast.retry.RetrySessionListener;
import app.catalog.CatalogUtils;
import app.database.dao.AudioSubtitleDao;
import app.database.dao.BookMarkDao;
import app.database.dao.EndpointStore;
import app.database.dao.SessionStore;
import app.di.BobMessageSender;
import app.di.BobSession;
import app.listeners.AbstractItemListener;
import app.util3.SingleEventLiveData;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.gson.Gson;
import com.callarix.android.models.database.entities.bookMarkingModel.Viewing;
import com.callarix.android.models.database.entities.catalogModel.Contenido;
import com.callarix.android.models.database.entities.channelModel.ChannelModel;
import com.callarix.android.models.database.entities.sDModel.Context;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;
import com.callarix.android.models.domain.TheDetail;

import episodes.detail.CatalogItem;

import i3.b_2;
import i3.e_2;
import i3.f_2;
import i3.r_2;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

import q1.J_2;

import timber.log.Timber;

/**
 * Provides cast-related implementation.
 */
public class CastPresenter implements ContentListRepository {

    // Sample cast metadata payload; not read anywhere in this class.
    private final String metadataJson = "[\n" +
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
            "         \"viewerId\":\"00000000000000-TEF\"\n" +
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
            "         \"viewerId\":\"00000000000000-TEF\",\n" +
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
            "         \"accountNumber\":\"00000000000000-TEF\",\n" +
            "         \"serviceId\":8,\n" +
            "         \"serviceUid\":\"4626\",\n" +
            "         \"accessToken\":\"<ACCESS_TOKEN>\"\n" +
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
     * Passed to sessionManager by refresh and reset, and removed by neither; each state code it
     * receives is only logged.
     */
    private final f_2 sessionCallback = (f_2) CastPresenter::logNewState;
    /**
     * Exposed through observeMessage; refresh, reset and release set it to null, and only the two
     * load result handlers give it a text.
     */
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * Exposed through fetchConfig and cleared each time a list has been pushed to a session,
     * whether by saveItems directly or by the session listener.
     */
    private final SingleEventLiveData<Void> refreshSignal = new SingleEventLiveData<>();
    private final J_2 mediaRouter;
    private final SessionStore contentStore;
    private final b_2 sessionManager;
    private final BookMarkDao settingsStore;
    private final EndpointStore userStore;
    private final AudioSubtitleDao profileStore;
    /**
     * Holds the list saveItems received while a route is being selected, so the session listener
     * can push it once a session starts; null means nothing is pending.
     */
    private List<CastItem> castData = null;
    /**
     * Registered only by selectRoute; it reacts only to RetryCastSession sessions and only while a
     * list is pending.
     */
    private final RetrySessionListener sessionListener = new RetrySessionListener() {

        @Override
        public void onSessionEnded(r_2 session) {
            // An ended session drops the pending list and unregisters this listener, so a later
            // route selection has to register it again.
            if (session instanceof RetryCastSession) {
                if (castData != null) {
                    unregisterSessionListener();
                    castData = null;
                    return;
                }
            }
        }

        @Override
        public void onSessionStarted(r_2 session) {
            // castData is not cleared here, so every later RetryCastSession start sends the same
            // list again until a session ends or saveItems fails.
            if (session instanceof RetryCastSession) {
                if (castData != null) {
                    hasItems(castData);
                    refreshSignal.clear();
                }
            }
        }
    };

    /**
     * Saves the stores and registers one listener for e_2 items; a failure while registering is
     * logged through handleError and leaves the object built but without that listener.
     */
    public CastPresenter(b_2 c, J_2 mediaRouter, SessionStore contentStore, BookMarkDao settingsStore, AudioSubtitleDao profileStore, EndpointStore userStore) {

        this.contentStore = contentStore;
        this.sessionManager = c;
        this.settingsStore = settingsStore;
        this.userStore = userStore;
        this.profileStore = profileStore;
        this.mediaRouter = mediaRouter;

        try {

            // An opened item saves a bookmark from its media client, and a closed item sends the
            // device model over the custom channel in startConnectionWithReceiver.
            AbstractItemListener<e_2> sessionActivatedListener =
                    new AbstractItemListener<e_2>() {

                        @Override
                        public void onItemOpened(e_2 castSession) {
                            saveBookmark(castSession);
                        }

                        @Override
                        public void onItemClosed(e_2 castSession) {
                            startConnectionWithReceiver(castSession);
                        }
                    };

            this.sessionManager.e().b(sessionActivatedListener, e_2.class);
        } catch (Exception e) {
            handleError(e);
        }
    }

    /**
     * Both helpers do nothing when sessionManager is null, so selectRoute can call them without a
     * check.
     */
    private void registerSessionListener() {
        if (sessionManager != null) {
            sessionManager.e().a(sessionListener);
        }
    }

    private void unregisterSessionListener() {
        if (sessionManager != null) {
            sessionManager.e().f(sessionListener);
        }
    }

    /**
     * Each converter wrapper below has the same shape: it returns the CastConverter result, or an
     * empty list after logging when the conversion throws, so callers never receive null from
     * here.
     */
    @Override
    public List<CastItem> getRelatedItems(Contenido contenido) {
        try {
            return CastConverter.fromContent(contenido);
        } catch (Exception e) {
            Timber.e("convertContentToCastData: %s", e.getMessage());
        }
        return Collections.emptyList();
    }

    @Override
    public List<CastItem> getDetailItems(TheDetail theDetail, boolean trailer) {
        try {
            return CastConverter.fromDetail(theDetail, trailer);
        } catch (Exception e) {
            Timber.e("convertDetailToCastData: %s", e.getMessage());
        }
        return Collections.emptyList();
    }

    @Override
    public List<CastItem> getPlaylistItems(CatalogItem catalogItem, boolean trailer) {
        try {
            return CastConverter.fromChapter(catalogItem, trailer);
        } catch (Exception e) {
            Timber.e("convertChapterToCastData: %s", e.getMessage());
        }
        return Collections.emptyList();
    }

    @Override
    public List<CastItem> getChannelItems(ChannelModel channelModel) {
        try {
            return CastConverter.fromChannel(channelModel);
        } catch (Exception e) {
            Timber.e("convertChannelToCastData: %s", e.getMessage());
        }
        return Collections.emptyList();
    }

    @Override
    public List<CastItem> searchItems(String searchString, boolean trailer) {
        try {
            return CastConverter.fromString(searchString, trailer);
        } catch (Exception e) {
            Timber.e("convertGenericStringToCastData: %s", e.getMessage());
        }
        return Collections.emptyList();
    }

    @Override
    public boolean hasItems(List<CastItem> castData) {
        try {
            // Null or empty input fails before any session is looked at and ends in handleError
            // with a false result.
            if (castData == null || castData.isEmpty()) {
                throw new RuntimeException("No data recovered");
            }
            // The current object is matched against three session types, and each branch needs a
            // non-null client or it throws and returns false.
            r_2 session = sessionManager.e().e();
            // For an e_2 session, the list is only sent after user data and context have loaded;
            // true is returned as soon as that work is scheduled, not when the receiver accepts
            // the load.
            if (session instanceof e_2) {
                @SuppressWarnings("deprecation")
                final RemoteMediaClient client = ((e_2) session).u();
                if (client == null) {
                    throw new RuntimeException("No client available");
                }
                // The two results are passed to buildUserPair on an io thread, which may rewrite
                // the audio language inside castData before sendCastData runs on the main thread.
                contentStore.fetchUserData()
                        .z(userStore.fetchContext(),
                                (userDataModel, context) -> buildUserPair(castData, userDataModel, context))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableSingleObserver<Pair<UserDataModel, String>>() {

                            @Override
                            public void onSuccess(Pair<UserDataModel, String> pair) {
                                sendCastData(client, castData, pair.first, pair.second);
                                if (!b()) dispose();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On any failure, including an exception thrown inside
                                // buildUserPair, the list is still sent, with a null user and an
                                // empty tcc, so sendCastData falls back to its anonymous defaults.
                                sendCastData(client, castData, null, "");
                                if (!b()) dispose();
                            }
                        });
                return true;
            } else if (session instanceof RetryCastSession) {
                // RetryCastSession and BobSession clients get the list as it stands, with no user
                // data, token or language filled in.
                RetryCastClient client = ((RetryCastSession) session).getClient();
                if (client == null) {
                    throw new RuntimeException("No client available");
                }
                client.sendItems(castData);
                return true;
            } else if (session instanceof BobSession) {
                BobMessageSender client = ((BobSession) session).getSender();
                if (client == null) {
                    throw new RuntimeException("No client available");
                }
                client.sendMetadata(castData);
                return true;
            } else {
                // Any other session, including none at all, fails here and returns false.
                throw new RuntimeException("Session unknown");
            }
        } catch (Exception e) {
            handleError(e);
        }
        return false;
    }

    @Override
    public LiveData<String> observeMessage() {
        return errorMessage;
    }

    @Override
    public void clearSelection() {
        // Asks the media router to unselect with the argument 1; selectRoute uses this before
        // switching away from a live e_2 session.
        if (mediaRouter != null) {
            mediaRouter.B(1);
        }
    }

    @Override
    public void refresh() {
        try {
            clearErrorMessage();
            // A stale error text is cleared before sessionCallback is handed to sessionManager;
            // reset follows the same order with h.
            sessionManager.a(sessionCallback);
        } catch (Exception e) {
            handleError(e);
        }
    }

    @Override
    public void saveBookmark(e_2 selectedItem) {
        Timber.i("-----> Save bookmark for casting");
        // A null argument falls back to sessionManager.e().d(), and if that is also null nothing
        // is saved.
        if (selectedItem == null) {
            selectedItem = sessionManager.e().d();

        }
        if (selectedItem == null) return;
        @SuppressWarnings("deprecation")
        RemoteMediaClient client = selectedItem.u();
        // The method returns without saving when there is no client, when client.o() is false or
        // when client.q() is true.
        if (client == null || !client.o() || client.q()) {
            return;
        }
        BookmarkData mBookmarkData = null;
        try {
            // The custom JSON from client.j() is parsed into BookmarkData; any failure leaves
            // mBookmarkData null, which skips saving, and is logged only at info level.
            JSONObject data = client.j().W();
            Gson gson = new Gson();
            Objects.requireNonNull(data);
            mBookmarkData = gson.fromJson(data.toString(), BookmarkData.class);
        } catch (Exception e) {
            Timber.i("-----> Cast is null");
        }
        // Both client values are divided by 1000 with integer division, so a position under 1000
        // gives 0 and no bookmark is written.
        long durationInSeconds = client.n() / 1000;
        long bookmarkInSeconds = client.g() / 1000;

        if (mBookmarkData != null && bookmarkInSeconds > 0) {
            // The Viewing is built and inserted off the main thread; the outcome is only logged
            // and nothing is reported back to the caller.
            fetchViewing(mBookmarkData, durationInSeconds, bookmarkInSeconds)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .m(viewing -> saveViewing(viewing))
                    .subscribe(new DisposableSingleObserver<Boolean>() {
                        @Override
                        public void onSuccess(Boolean saved) {
                            Timber.i("-----> Bookmark saved");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e(e, "-----> Bookmark saving error");
                        }
                    });
        }
    }

    @Override
    public void saveItems(String receiverId, List<CastItem> castData) {
        try {
            // The list is stored first, so the session listener can still send it after the route
            // switch finishes.
            this.castData = castData;
            // This first loop only logs each route's m() and k() values, as a diagnostic before
            // the match.
            for (J_2.h_2 info : mediaRouter.o()) {
                Timber.i("Media router route -> %s - %s", info.m(), info.k());
            }
            J_2.h_2 selectedRoute = null;
            // The first route whose k() equals receiverId wins; a null receiverId throws
            // NullPointerException at equals, and handleError logs that without a stack trace.
            for (J_2.h_2 route : mediaRouter.o()) {
                if (route.k().equals(receiverId)) {
                    selectedRoute = route;
                    break;
                }
            }
            if (selectedRoute == null) {
                throw new IllegalArgumentException("No route available for stb id: " + receiverId);
            }

            r_2 session = sessionManager.e().e();

            // Only this branch and the next go through selectRoute, which registers the session
            // listener, so in those cases the list is sent later from onSessionStarted.
            if (session == null || session.e()) {
                // session dead or not available
                selectRoute(selectedRoute, false);
            } else if (session instanceof e_2 && (session.c() || session.d())) {
                // still available
                selectRoute(selectedRoute, true);
            } else {
                // A live session that matched neither condition above gets the list at once;
                // castData stays set here.
                hasItems(castData);
                refreshSignal.clear();
            }
        } catch (Exception e) {
            // On failure the pending list is dropped, so a session that starts later sends
            // nothing.
            handleError(e);
            this.castData = null;
        }
    }

    /**
     * Returns the same SingleEventLiveData instance that is cleared after each push, not a fresh
     * config request.
     */
    @Override
    public SingleEventLiveData<Void> fetchConfig() {
        return refreshSignal;
    }

    @Override
    public void reset() {
        try {
            clearErrorMessage();
            sessionManager.h(sessionCallback);
        } catch (Exception e) {
            handleError(e);
        }
    }

    /**
     * Builds {"action":"ZAP_TO","params":{"target":"1"}}, with "0" as the target when isZapping is
     * false, and sends it as load data.
     */
    @Override
    public void setLoading(boolean isZapping) {
        try {
            JSONObject data = new JSONObject();
            JSONObject params = new JSONObject();
            data.put("action", "ZAP_TO");
            params.put("target", isZapping ? "1" : "0");
            data.put("params", params);

            r_2 session = sessionManager.e().e();

            // Only e_2 sessions get the message; for any other session the method does nothing,
            // and exceptions are only logged, leaving errorMessage unchanged.
            if (session instanceof e_2) {
                @SuppressWarnings("deprecation")
                final RemoteMediaClient client = ((e_2) session).u();
                // The load carries an empty content id and -1 as the value given to d(); its
                // result goes to onZapResult.
                client.load(
                        new MediaInfo.Builder("")
                                .b(new h3.h_2(2)).c(2).a(),
                        new h3.g_2.a_2().b(true).d(-1L).c(data).a()
                ).b(this::onZapResult)
                ;
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Only clears the error message; it does not unregister listeners or drop a pending list.
     */
    @Override
    public void release() {
        try {
            clearErrorState();
        } catch (Exception e) {
            handleError(e);
        }
    }

    private void startConnectionWithReceiver(e_2 castSessionActive) {
        Timber.i("-----> startConnectionWithReceiver");
        JSONObject data = new JSONObject();

        try {
            // The model name from castSessionActive.t() and a fixed ORIGIN value form the JSON
            // payload.
            String modelName = castSessionActive.t().W();
            data.put("ORIGIN", "yomvi");
            data.put("DEVICE_MODEL_NAME", modelName);

            // The payload goes through sessionManager.e().d(), not through the castSessionActive
            // argument, on the namespace string given here.
            sessionManager.e().d().x("urn:x-cast:com.callarix.customChannel.dataUser", data.toString());
        } catch (Exception e) {
            handleError(e);
        } finally {
            Timber.i("<----- startConnectionWithReceiver");
        }
    }

    /**
     * Runs as the combiner in hasItems; a null tcc becomes an empty string, and the language is
     * written only when common values are present.
     */
    private Pair buildUserPair(List<CastItem> castData, UserDataModel userDataModel, Context endpointData) {
        String tcc = endpointData.getTcc() != null ? endpointData.getTcc() : "";
        if (userDataModel.getCommonValuesModel() != null) {
            // A live item yields its title and picks a per-title track; otherwise the title is
            // empty and the profile's VOD track is used.
            String contentTitle = getTitleFromMetadata(castData);
            String language = getAudioLanguage(userDataModel.getCommonValuesModel().getSelectedProfileId(), contentTitle);
            setLanguage(castData, language);
        }
        return new Pair<>(userDataModel, tcc);
    }

    private void sendCastData(@SuppressWarnings("deprecation")
                              RemoteMediaClient client, List<CastItem> castData, UserDataModel userDataModel, String tcc) {
        // Defaults are anonymous values; if the user model is null or incomplete, fields read
        // before the exception keep their new values and selectedProfile becomes "0".
        String profileIdentifier = "anonimo";
        String selectedProfile;
        String accountNumber = "";
        String sessionToken = "";
        try {
            profileIdentifier = userDataModel.getInitDataModel().getIdPerfil();
            sessionToken = AuthUtils.getToken(tcc, userDataModel.getInitDataModel());
            accountNumber = userDataModel.getInitDataModel().getAccountNumber();
            selectedProfile = String.valueOf(userDataModel.getCommonValuesModel().getSelectedProfileId());
        } catch (Exception e) {
            Timber.i("Cannot get userDataModel");
            selectedProfile = "0";
        }
        try {
            // A bookmark for the content already playing on the active session is saved before the
            // new load replaces it.
            e_2 activeCastSession = sessionManager.e().d();
            saveBookmark(activeCastSession);

            long duration;
            int contentType;
            int streamType;
            // Live content loads with duration -1 and type and stream values of 2; otherwise both
            // are 0 and 1 and the duration comes from the information item.
            if (isLiveContent(castData)) {
                duration = -1;
                contentType = 2;
                streamType = 2;
            } else {
                contentType = 0;
                streamType = 1;
                duration = getDurationFromMetadata(castData);
            }

            // Account, token and profile go into each information item before withAccount and
            // serialization, so the JSON under the DATA key carries them.
            fillInformation(castData, profileIdentifier, sessionToken, accountNumber, selectedProfile);
            castData = CastConverter.withAccount(castData, accountNumber);
            String mRecChannelsJSONRegister = new Gson().u(castData);
            Timber.i(mRecChannelsJSONRegister);

            h3.h_2 cc = new h3.h_2(contentType);
            cc.X("DATA", mRecChannelsJSONRegister);

            // The duration is multiplied by 1000, so live content passes -1000 and an item with
            // duration 120 passes 120000; the result goes to onClientResult.
            client.load(
                    new MediaInfo.Builder("")
                            .b(cc).c(streamType).a(),
                    new h3.g_2.a_2().b(true).d(duration * 1000L).a()
            ).b(this::onClientResult)
            ;
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Changes the CastItem objects in place; an empty account number takes the setAccountNumber
     * overload with false instead of an empty string.
     */
    private void fillInformation(List<CastItem> castData, String profileIdentifier, String sessionToken, String accountNumber, String selectedProfile) {
        for (CastItem castItem : castData) {
            if (castItem.getId().equals("information")) {
                castItem.getData().setProfileIdentifier(profileIdentifier);
                castItem.getData().setAccessToken(sessionToken);
                castItem.getData().setSelectedProfile(selectedProfile);
                if (!TextUtils.isEmpty(accountNumber)) {
                    castItem.getData().setAccountNumber(accountNumber);
                } else {
                    castItem.getData().setAccountNumber(false);
                }
            }
        }
    }

    /**
     * Sets the language on every information item, and an empty string when the lookup failed.
     */
    private void setLanguage(List<CastItem> castData, String language) {
        for (CastItem castItem : castData) {
            if (castItem.getId().equals("information")) {
                castItem.getData().getCastInfo().setAudioLanguage(language);
            }
        }
    }

    /**
     * Returns the duration of the first information item, or 0 when there is none.
     */
    private long getDurationFromMetadata(List<CastItem> castData) {
        for (CastItem castItem : castData) {
            if (castItem.getId().equals("information")) {
                return castItem.getData().getDuration();
            }
        }
        return 0;
    }

    /**
     * Returns a title only for live content with a non-null title; VOD always gives an empty
     * string, which steers getAudioLanguage to the VOD lookup.
     */
    private String getTitleFromMetadata(List<CastItem> castData) {
        String contentTitle = "";
        boolean isLiveContent = isLiveContent(castData);
        if (isLiveContent) {
            for (CastItem castItem : castData) {
                if (castItem.getId().equals("information")) {
                    if (castItem.getData() != null
                            && castItem.getData().getTitle() != null) {
                        contentTitle = castItem.getData().getTitle();
                    }
                    break;
                }
            }
        }
        return contentTitle;
    }

    /**
     * The store lookups are keyed by profile id; a missing track or any other exception gives an
     * empty string.
     */
    private String getAudioLanguage(int selectedProfileId, String contentTitle) {
        String language = "";
        try {
            if (!TextUtils.isEmpty(contentTitle)) {
                language = profileStore.findLiveTrack(selectedProfileId, contentTitle).getAudioLang();
            } else {
                language = profileStore.findVodTrack(selectedProfileId).getAudioLang();
            }
            // The stored code "qaa" is sent as "en"; every other code passes through unchanged.
            if (language.equals("qaa")) language = "en";
        } catch (Exception ignored) {
            language = "";
        }
        return language;
    }

    /**
     * Only the first information item is read, and a live flag that cannot be read counts as 0,
     * meaning not live.
     */
    private boolean isLiveContent(List<CastItem> castData) {
        for (CastItem castItem : castData) {
            if (castItem.getId().equals("information")) {
                int liveFlag = 0;
                try {
                    liveFlag = (int) castItem.getData().getLiveFlag();
                } catch (Exception ignored) {
                }
                return (liveFlag == 1);
            }
        }
        // A list without an information item throws here; sendCastData catches this and logs it
        // without loading anything.
        throw new RuntimeException("No information in metadata");
    }

    /**
     * Maps 0 to SUCCEEDED and 2103 to REPLACED, with any other code FAILED; only code 2100 sets
     * errorMessage, and its text is then "FAILED".
     */
    private void onZapResult(@SuppressWarnings("deprecation")
                             RemoteMediaClient.MediaChannelResult result) {
        int statusCode = result.F().Q();
        String statusStr;
        switch (statusCode) {
            case 0:
                statusStr = "SUCCEEDED";
                break;
            case 2103:
                statusStr = "REPLACED";
                break;
            default:
                statusStr = "FAILED";
                break;
        }
        Timber.i("Result from client: %s", statusStr);
        if (statusCode == 2100) {
            setErrorMessage(statusStr);
        }
    }

    /**
     * Uses the same mapping for content loads from sendCastData: for example, status 2100 logs
     * FAILED and publishes "FAILED" to observers.
     */
    private void onClientResult(@SuppressWarnings("deprecation")
                                RemoteMediaClient.MediaChannelResult result) {
        int statusCode = result.F().Q();
        String statusStr;
        switch (statusCode) {
            case 0:
                statusStr = "SUCCEEDED";
                break;
            case 2103:
                statusStr = "REPLACED";
                break;
            default:
                statusStr = "FAILED";
                break;
        }
        Timber.i("Result from client: %s", statusStr);
        if (statusCode == 2100) {
            setErrorMessage(statusStr);
        }
    }

    /**
     * Combines user data and context into a Pair, moves to the main thread and builds the Viewing
     * there; saveBookmark adds the io scheduling and the insert.
     */
    private Single<Viewing> fetchViewing(BookmarkData bookmarkData, long durationInSeconds, long bookmarkInSeconds) {
        return contentStore.fetchUserData()
                .z(userStore.fetchContext(), Pair::new)
                .observeOn(AndroidSchedulers.mainThread())
                .m(pair -> {
                    return createViewing(bookmarkData, durationInSeconds, bookmarkInSeconds, pair);
                });
    }

    /**
     * Always returns true after inserting the Viewing; an insert failure throws and reaches the
     * observer's onError instead.
     */
    private Boolean saveViewing(Viewing viewing) {
        settingsStore.insertViewing(viewing);
        return true;
    }

    private Viewing createViewing(BookmarkData mBookmarkData, long durationInSeconds, long bookmarkInSeconds, Pair<UserDataModel, Context> pair) {
        boolean isSeen;
        int seen;
        Timber.i("-----> Bookmark %s", bookmarkInSeconds);
        Timber.i("-----> Duration %s", durationInSeconds);
        String profileId = CatalogUtils.getSelectedProfileId(pair.first);
        String accountNumber = CatalogUtils.getAccountNumber(pair.first);
        // A null type falls back to altContentId, and the chosen value serves as both content id
        // and row id.
        int contentId = (mBookmarkData.getType() == null) ? mBookmarkData.getAltContentId() : mBookmarkData.getType();
        // Trailers produce no Viewing; a null kind throws NullPointerException here, before
        // getFamily is reached.
        boolean isTrailer = mBookmarkData.getKind().equals("trailer");
        if (isTrailer) {
            return null;
        }
        try {
            seen = Integer.parseInt(pair.second.getVistocompleto());
            // The percentage is truncated: 1800 of 3600 seconds is 50, which with a threshold of
            // "90" gives not seen; a zero duration or a threshold that is not a number ends in the
            // catch, giving not seen.
            int percentPlayed = (int) ((bookmarkInSeconds * 100) / durationInSeconds);
            Timber.i("-----> Bookmark - percent completed: %s | percentPlayed: %s", seen, percentPlayed);
            isSeen = percentPlayed >= seen;

        } catch (Exception e) {
            Timber.i("-----> Bookmark - percent completed error");
            isSeen = false;
        }

        Viewing viewing = new Viewing();
        viewing.setContentId(contentId);
        viewing.setId(contentId);
        viewing.setAccountNumber(accountNumber);
        viewing.setProfileIDSelected(profileId);
        viewing.setFamily(getFamily(mBookmarkData));
        viewing.setSeen(isSeen);
        viewing.setAudioID(mBookmarkData.getAudioId());
        viewing.setDuration(durationInSeconds);
        // The offset is the bookmark in seconds narrowed to int, and 0 for anything not positive.
        viewing.setOffset((int) (bookmarkInSeconds > 0 ? bookmarkInSeconds : 0));
        return viewing;
    }

    /**
     * Only "grabacion" maps to "rec"; any other kind, including null, maps to "vod".
     */
    private String getFamily(BookmarkData mBookmarkData) {
        return "grabacion".equals(mBookmarkData.getKind()) ? "rec" : "vod";
    }

    private static void logNewState(int stateCode) {
        Timber.i("New State: %s", stateCode);
    }

    private void clearErrorState() {
        clearErrorMessage();
    }

    /**
     * Both helpers call m on errorMessage; clearErrorMessage passes null, which observers receive
     * as no message.
     */
    private void clearErrorMessage() {
        errorMessage.m(null);
    }

    private void setErrorMessage(String message) {
        errorMessage.m(message);
    }

    /**
     * With unselect true, the current route is first released through clearSelection.
     */
    private void selectRoute(J_2.h_2 selectedRoute, boolean unselect) {
        if (unselect) {
            clearSelection();
        }
        // The listener is registered before selectedRoute.I() is called, so it is already in place
        // for the session events that follow the selection.
        registerSessionListener();
        selectedRoute.I();
    }

    /**
     * A NullPointerException is logged as a fixed message without its stack trace, while any other
     * exception is logged in full.
     */
    private void handleError(Exception e) {
        if (e instanceof NullPointerException) {
            Timber.e("Google Play services missing or without correct permission");
        } else {
            Timber.e(e);
        }
    }

}
