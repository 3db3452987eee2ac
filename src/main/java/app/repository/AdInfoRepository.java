/*
 * Builds an ad session for playback from a Pulse ad-info response, by two routes: getInfoPub fills
 * a stored endpoint template with content ids and passes mid-roll events, while getAdInfo takes a
 * ready URL. Both return a Single whose work starts only on subscription. The request method first
 * pushes the host address, device type and user pid into the static Pulse configuration, then
 * enqueues the Retrofit call and completes the emitter from its callback. On a 200 response the
 * callback's buildResult merges buildVideoMeta and buildPulseParams through Pulse.createSession.
 * The Pulse settings are static, so each request overwrites what the previous one set.
 */
package app.repository;

import android.util.Pair;

import app.api2.SessionApi;
import app.database.SdDao;
import app.database.SessionStore;
import app.util.AppUtils;
import app.util.UrlCreator;

import core.Session;

import com.callarix.android.models.database.entities.acommon.StreamEvent;
import com.callarix.android.models.database.entities.pulseModel.PulseResponse;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.sDModel.Host;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import com.velmenix.pulse.Event;
import com.velmenix.pulse.RequestSettings;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Fetches a PulseResponse and combines it with the requested bitrate and size into the ad session (core.Session)
 * that is emitted. Both paths need the "publicidad" host.
 */
public class AdInfoRepository {

    /**
     * Retrofit interface; getPulse(url) returns the Call<PulseResponse> that both request methods
     * enqueue.
     */
    private final SessionApi pulseApi;
    /**
     * Looked up on every request for the host and endpoint records, so stored changes take effect
     * on the next subscription.
     */
    private final SdDao endpoints;
    /**
     * Device type strings handed to Pulse.setHost; deviceType() picks one per request.
     */
    private final String phoneDeviceType = "android_phone";
    private final String tabletDeviceType = "android_tablet";
    private final String infoPubEndpointName = "infopub";
    /**
     * Always false. It is the value requestInfoPub passes to Pulse.setDebugEnabled.
     */
    private final boolean logEnabled = false;
    /**
     * Supplies the user data whose init-data pid goes to Pulse.setHost and which UrlCreator
     * receives when it builds the info URL.
     */
    private final SessionStore userSession;

    public AdInfoRepository(SessionApi pulseApi, SdDao endpoints, SessionStore userSession) {
        this.pulseApi = pulseApi; this.endpoints = endpoints; this.userSession = userSession;
    }

    /**
     * data.first fills the {contentid} placeholder and data.second fills the {contents} one. The
     * Integer sizes are unboxed only inside buildResult's try block, so a null maxBitrate, width
     * or height ends as onError rather than a crash.
     */
    public Single<Session> getInfoPub(Pair<String, String> data, Integer maxBitrate, Integer width, Integer height, List<StreamEvent> streamEventList) {
        return Single.create(e -> requestInfoPub(data, streamEventList, maxBitrate, width, height, e));
    }

    /**
     * No stream events are passed here, so the settings request only the pre-content break.
     */
    public Single<Session> getAdInfo(String url, Integer maxBitrate, Integer width, Integer height) {
        return Single.create(e -> requestPulseDirect(url, maxBitrate, width, height, e));
    }

    private void requestPulseDirect(String url, Integer bitrate, Integer width, Integer height, SingleEmitter emitter) {
        // A missing host fails the Single with IllegalArgumentException before any network call.
        // The pid argument is null when the user data, its init data or the pid itself is absent.
        Host host = endpoints.findHost("publicidad");
        UserDataModel userdata = userSession.getUserData();
        if (host != null) {
            com.velmenix.pulse.Pulse.setHost(host.getAddress(), deviceType(), userdata!=null && userdata.getInitDataModel() !=null
                    && userdata.getInitDataModel().getPid() !=null ? userdata.getInitDataModel().getPid():null);
        }
        else {
            emitter.onError(new IllegalArgumentException());
            return;
        }

        // The call is asynchronous; the emitter is completed later, from Retrofit's callback.
        this.pulseApi.getPulse(url).enqueue(new Callback<PulseResponse>() {
            @Override
            public void onFailure(Call<PulseResponse> call, Throwable t) {
                Timber.e(t);
                emitter.onError(t);
            }

            @Override
            public void onResponse(Call<PulseResponse> call, Response<PulseResponse> response) {

                // Any code other than 200 is reported as an error, whatever response.isSuccessful() says.
                if (response.isSuccessful() && response.code() == 200) {
                    // A null body still reaches buildResult, where buildVideoMeta throws and the
                    // catch turns the exception into onError.
                    buildResult(response.body());
                } else {
                    emitter.onError(new RuntimeException("Pulse server error:" + response.code()));
                }
            }

            // Any exception from the metadata, the settings or createSession is routed to onError,
            // so failures while building are reported through the Single instead of being thrown
            // on the callback thread.
            private void buildResult(PulseResponse response) {
                try {
                    Session playback= com.velmenix.pulse.Pulse.createSession(buildVideoMeta(response), buildPulseParams(null, bitrate,
                            width, height));

                    emitter.onSuccess(playback);
                } catch (Exception ex) {
                    emitter.onError(ex);
                }
            }
        });
    }

    /**
     * Registered as the Pulse listener only by requestInfoPub; it writes each event at info level.
     */
    private static void logPulseEvent(Event eventDescriptor) {
        Timber.i("Pulse log: %s ", eventDescriptor.toString());
    }
    private void requestInfoPub(Pair<String, String> data, List<StreamEvent> streamEventList, Integer bitrate, Integer width, Integer height, SingleEmitter emitter) {
        Host host = endpoints.findHost("publicidad");
        UserDataModel userdata = userSession.getUserData();
        if (host != null) {
            // Unlike requestPulseDirect, this path also sets the debug flag and the listener
            // before the host.
            com.velmenix.pulse.Pulse.setDebugEnabled(logEnabled);
            com.velmenix.pulse.Pulse.setListener(AdInfoRepository::logPulseEvent);
            com.velmenix.pulse.Pulse.setHost(host.getAddress(), deviceType(), userdata !=null && userdata.getInitDataModel() !=null
                    && userdata.getInitDataModel().getPid() !=null ? userdata.getInitDataModel().getPid():null);
        }
        else {
            emitter.onError(new IllegalArgumentException());
            return;
        }

        // The info endpoint must exist and have an address; otherwise the Single fails with
        // IllegalArgumentException and no request is made.
        Endpoint endpoint = endpoints.findEndpoint("movistarplus/consultas", "infopub");
        if(endpoint == null || endpoint.getAddress() == null) {
            emitter.onError(new IllegalArgumentException());
            return;
        }

        // Only non-null parts of the pair become placeholder entries, and the query map is passed
        // empty.
        HashMap<String, String> params = new HashMap<>();
        if (data.first != null) params.put("{contentid}", data.first);
        if (data.second != null) params.put("{contents}", data.second);
        HashMap<String, String> queries = new HashMap();
        String uri = new UrlCreator(endpoint.getAddress(), userdata).buildUrl(params, queries, null);

        this.pulseApi.getPulse(uri).enqueue(new Callback<PulseResponse>() {
            @Override
            public void onFailure(Call<PulseResponse> call, Throwable t) {
                emitter.onError(t);
            }

            @Override
            public void onResponse(Call<PulseResponse> call, Response<PulseResponse> response) {

                if (response.isSuccessful() && response.code() == 200) {
                    buildResult(response.body());
                } else {
                    emitter.onError(new RuntimeException("Pulse server error:" + response.code()));
                }
            }

            private void buildResult(PulseResponse pulseResponse) {
                try {
                    Session playback= com.velmenix.pulse.Pulse.createSession(buildVideoMeta(pulseResponse), buildPulseParams(streamEventList, bitrate,
                            width, height));

                    emitter.onSuccess(playback);
                } catch (Exception ex) {
                    emitter.onError(ex);
                }
            }
        });
    }

    /**
     * Takes primitive ints, so the Integer arguments are unboxed at the call in buildResult.
     * Bitrate is divided by 1024 only when it is positive: for example, 2048000 becomes 2000,
     * while zero or a negative value leaves it unset. Width and height are copied as given.
     */
    final RequestSettings buildPulseParams(List<StreamEvent> streamEventList, int bitrate, int width, int height) {

        Timber.d("maxbirate: %d", bitrate);
        Timber.d("widht: %d", width);
        Timber.d("height: %d", height);
        RequestSettings requestSettings = new RequestSettings();
        List<RequestSettings.TriggerEvent> triggerEvents = new ArrayList<>();

        // The pre-content insertion point is always requested; playback positions only for mid-roll events
        triggerEvents.add(RequestSettings.TriggerEvent.ON_BEFORE_CONTENT);

        // PLAYBACK_POSITION is added for any non-empty event list, even when no event is a
        // mid-roll and the position list stays empty.
        if (streamEventList != null && streamEventList.size() > 0) {
            List<Float> list = new ArrayList<>();
            for (StreamEvent event : streamEventList) {
                // A null category throws here, and buildResult reports it through onError.
                if (event.getCategory().equals("midRoll")) {
                    Timber.d("data midroll StartTime: " + event.getStartTime() / 1000);
                    // The division by 1000 happens before the float cast; with an integer start
                    // time, 90500 gives 90.0, not 90.5.
                    list.add((float) (event.getStartTime() / 1000));
                }
            }
            requestSettings.setLinearPositions(list);
            triggerEvents.add(RequestSettings.TriggerEvent.PLAYBACK_POSITION);
        } else Timber.d("Midroll is null");
        requestSettings.setTriggerEvents(triggerEvents);
        if (bitrate > 0) {
            requestSettings.setBitrate(bitrate / 1024);
        }
        requestSettings.setWidth(width);
        requestSettings.setHeight(height);
        return requestSettings;
    }

    /**
     * Uses vpCategory as the content id and vpTags as the keywords; a null tag list throws in the
     * loop and becomes onError upstream.
     */
    final com.velmenix.pulse.ContentMetadata buildVideoMeta(PulseResponse response) {
        com.velmenix.pulse.ContentMetadata meta = new com.velmenix.pulse.ContentMetadata();
        meta.setContentId(response.getVpCategory());
        Timber.d("VPCategory: %s", response.getVpCategory());
        for (String tag : response.getVpTags()) {
            Timber.d("tag: %s", tag);
        }
        meta.setKeywords(response.getVpTags());
        return meta;
    }

    /**
     * Checked on every request, so the device type follows AppUtils.isTablet at that moment.
     */
    private String deviceType() {
        return AppUtils.isTablet() ? AdInfoRepository.this.tabletDeviceType : AdInfoRepository.this.phoneDeviceType;
    }
}
