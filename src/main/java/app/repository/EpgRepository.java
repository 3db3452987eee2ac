/*
 * Fetches live programme events for one channel: it rewrites a stored endpoint URL, sends it
 * through Retrofit and exposes the result as an RxJava Single. getLiveEvents defers all work until
 * subscription. fetchEpg then looks up the endpoint and builds the URL from the user's init data,
 * channel id, span count and minute offset. It enqueues the call with an EpgCallback, which
 * completes the Single. buildUrl keeps the stored scheme and authority, copies path segments with
 * the profile placeholder filled in, and re-emits each stored query parameter, replacing known
 * names with request values.
 */
package app.repository;

import android.net.Uri;

import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import app.api2.LiveEventApi;
import app.database.SdDao;
import app.database.SessionStore;
import app.epg.LiveEventCache;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import retrofit2.Call;

import timber.log.Timber;

public class EpgRepository {
    private final LiveEventApi epgApi;
    private final LiveEventCache httpClient;
    private final SdDao endpointStore;
    private final SessionStore userDataSource;
    private final Executor executor;
    /**
     * Used for the {profile} segment when there is no user data or no profile id.
     */
    private final String defaultProfileId = "anonimo";


    public EpgRepository(LiveEventApi epgApi,
                         LiveEventCache httpClient,
                         SdDao endpointStore,
                         SessionStore userDataSource,
                         Executor executor) {
        this.epgApi = epgApi;
        this.httpClient = httpClient;
        this.userDataSource = userDataSource;
        this.endpointStore = endpointStore;
        this.executor = executor;
    }


    // Copies the endpoint path, replacing the {profile} segment with the user's profile id
    private void appendProfilePath(Uri.Builder uriBuilder,
                                   List<String> originalEndpointPaths,
                                   InitDataModel user) {
        // If either input is null, no path is appended. Matching ignores case, so "{PROFILE}" is
        // replaced too. Example: stored segments epg, {profile}, grid with profile id "77" give
        // /epg/77/grid, and give /epg/anonimo/grid without a user.
        if (uriBuilder != null && originalEndpointPaths != null) {
            for (String path : originalEndpointPaths) {
                switch (path.toLowerCase()) {
                    case ("{profile}"):{
                    String value = user != null && user.getIdPerfil() != null ? user.getIdPerfil() : defaultProfileId;
                    // appendEncodedPath inserts the value as given, without percent-encoding it.
                    uriBuilder.appendEncodedPath(value);}
                    break;
                    default:{
                        uriBuilder.appendEncodedPath(path);
                    }
                }
            }
        }
    }

    private void appendQueryParams(Uri.Builder uriBuilder,
                                   Uri endpointUri,
                                   Set<String> queryParameterNames,
                                   InitDataModel user,
                                   String cdnId,
                                   String count,
                                   int offset) {
        // Only names present in the stored URL are emitted, so a request value never adds a
        // parameter the template lacks. Names match without regard to case but keep their stored
        // spelling in the output. A name repeated in the template is emitted once, because the
        // names come from a set.
        if (uriBuilder != null && queryParameterNames != null) {
            for (String name : queryParameterNames) {
                switch (name.toLowerCase()) {
                    case ("channel"):

                            uriBuilder.appendQueryParameter(name, cdnId);
                        break;

                    case ("span"):

                            uriBuilder.appendQueryParameter(name, count);
                        break;

                    case ("from"):

                            uriBuilder.appendQueryParameter(name, formatOffsetDate(offset));
                        break;

                    case ("network"):{
                        // A missing network still emits the parameter, with an empty value.
                        String value =user != null && user.getNetwork() != null? user.getNetwork() : "";
                        uriBuilder.appendQueryParameter(name, value);}
                        break;

                    case ("demarcation"):{
                        // Unlike network, a missing demarcation leaves the parameter out entirely.
                        String value = user != null && user.getDemarcation() != null ?
                                Integer.toString(user.getDemarcation()) : null;
                        if (value != null) {
                            uriBuilder.appendQueryParameter(name, value);
                        }}
                        break;
                    default:
                        // Unrecognised names keep the template's value; getQueryParameter returns
                        // the first value if the name repeats.
                        uriBuilder.appendQueryParameter(name, endpointUri.getQueryParameter(name));
                        break;
                }
            }
        }
    }

    /**
     * Returns now shifted by offset minutes: an offset of -60 at 10:30 gives 09:30.
     * SimpleDateFormat formats in the device's default time zone; the Z is a literal in the
     * pattern, not taken from the zone. A new formatter is made per call, since SimpleDateFormat
     * instances are not thread-safe.
     */
    private String formatOffsetDate(int offset) {
        Calendar calendar = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        calendar.setTime(new Date());
        calendar.add(Calendar.MINUTE, offset);
        final String formattedDate = dateFormat.format(calendar.getTime());
        Timber.d("date = %s", formattedDate);
        return formattedDate;
    }

    /**
     * The stored address's fragment is not copied, and the query is rebuilt parameter by
     * parameter.
     */
    private String buildUrl(String address,
                            InitDataModel user,
                            String cdnId,
                            String count,
                            int offset) {

        final Uri endpointUri = Uri.parse(address);
        final Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.scheme(endpointUri.getScheme()).encodedAuthority(endpointUri.getAuthority());
        final List<String> originalEndpointPaths = endpointUri.getPathSegments();
        appendProfilePath(uriBuilder, originalEndpointPaths, user);
        final Set<String> originalQueryParameterNames = endpointUri.getQueryParameterNames();
        appendQueryParams(
                uriBuilder,
                endpointUri,
                originalQueryParameterNames,
                user,
                cdnId,
                count,
                offset
        );
        Uri newUri = uriBuilder.build();
        final String newUrl = newUri.toString();

        return newUrl;
    }


    /**
     * Runs when the Single is subscribed. A missing endpoint ends it with IllegalArgumentException
     * and no request is sent. Otherwise the URL is built and the call is queued.
     */
    private void fetchEpg(String cdnId,
                          String count,
                          int offset,
                          SingleEmitter<List<LiveEvent>> emitter) {
        String newUrl = null;
        final Endpoint endpoint = endpointStore.findEndpoint("movistarplus/TV", "rejilla");
        UserDataModel userDataModel = userDataSource.getUserData();
        if (endpoint == null) {
            emitter.onError(new IllegalArgumentException());
        } else {
            newUrl = buildUrl(
                    endpoint.getAddress(),
                    userDataModel.getInitDataModel(),
                    cdnId,
                    count,
                    offset
            );

            if (newUrl == null) {
                Timber.w("!!!Url is null ");
                final Throwable error = new Throwable();
                emitter.onError(error);
            }
        }

        // newUrl is still null after either error branch, so the request is sent only when a URL
        // was built and no error was emitted.
        if (newUrl != null) {
            Call<List<LiveEvent>> apiCall = epgApi.getLiveEvents(newUrl);
            apiCall.enqueue(new EpgCallback(this, emitter));
        }
    }


    /**
     * Cold Single: each subscription repeats the endpoint lookup and the request. The lookup runs
     * on the subscribing thread; the result arrives through Retrofit's callback executor.
     */
    public Single<List<LiveEvent>> getLiveEvents(String cdnId,
                                                 String count,
                                                 int offset) {
        return Single.create(emitter -> fetchEpg(cdnId, count, offset, emitter));
    }
}
