/*
 * Requests the live events of one channel over the network and returns them as an RxJava Single.
 * On subscription, fetchLiveEvents looks up an endpoint and turns its address template into a
 * request URL through buildUrl. buildUrl keeps the scheme and authority, replaces the profile path
 * segment and recomputes known query parameters from the user's init data plus the caller's
 * channel, span and minute offset. The request is then enqueued with an authorization header, and
 * LiveEventCallback settles the emitter.
 */
package app.repository;

import app.auth.AuthUtils;
import app.database.dao.EndpointStore;
import app.database.dao.SessionStore;
import app.epg.LiveEventCache;
import app.network.LiveEventWebService;
import timber.log.Timber;

import android.net.Uri;

import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent;
import com.callarix.android.models.database.entities.initDataModel.InitDataModel;
import com.callarix.android.models.database.entities.sDModel.Endpoint;
import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public class LiveEventRepository {

  private final LiveEventWebService remoteClient;
  private final Executor executor;
  private final LiveEventCache config;
  /**
   * Path segment inserted in place of {profile} when there is no init data or it has no profile
   * id.
   */
  private final String defaultProfile = "anonimo";
  private final EndpointStore endpoints;
  private final SessionStore userData;

  public LiveEventRepository(LiveEventWebService eventService,
      LiveEventCache epgConfig, EndpointStore endpoints, SessionStore userData, Executor executor) {
    this.remoteClient = eventService;
    this.config = epgConfig;
    this.userData = userData;
    this.endpoints = endpoints;
    this.executor = executor;
  }

  // Copies the path segments, replacing the {profile} placeholder with the user's profile id.
  private void appendProfilePath(Uri.Builder builder, List<String> segments, InitDataModel initData) {
    if (builder == null || segments == null) return;

    for (String segment : segments) {
      // Matching ignores case, so a segment spelled {PROFILE} is replaced too. Segments come from
      // getPathSegments in decoded form and are appended with appendEncodedPath without
      // re-encoding.
      switch (segment.toLowerCase()) {
        case "{profile}":
          String id = (initData != null && initData.getIdPerfil() != null)
              ? initData.getIdPerfil()
              : defaultProfile;
          builder.appendEncodedPath(id);
          break;
        default:
          builder.appendEncodedPath(segment);
      }
    }
  }

  /**
   * Rebuilds the query from the template's parameter names. Keys are matched case-insensitively
   * but appended with their original spelling, so a template key Span gets the span argument under
   * the name Span. Unrecognised keys copy the template's value, and for a repeated key that is
   * only its first value.
   */
  private void appendQueryParams(Uri.Builder builder, Uri original, Set<String> paramKeys, InitDataModel initData,
      String channelId, String span, int from) {

    if (builder == null || paramKeys == null) return;

    for (String key : paramKeys) {
      switch (key.toLowerCase()) {
        case "network":
          // A missing network still adds the parameter, with an empty value.
          String network = (initData != null && initData.getNetwork() != null)
              ? initData.getNetwork()
              : "";
          builder.appendQueryParameter(key, network);
          break;

        case "demarcation":
          // Unlike network, demarcation is left out of the URL entirely when there is no value.
          String demValue = (initData != null && initData.getDemarcation() != null)
              ? Integer.toString(initData.getDemarcation())
              : null;
          if (demValue != null) {
            builder.appendQueryParameter(key, demValue);
          }
          break;

        case "channel":
          builder.appendQueryParameter(key, channelId);
          break;

        case "span":
          builder.appendQueryParameter(key, span);
          break;

        case "from":
          // from is a minute offset from now, not a date. For example 0 means the current time and
          // -90 means ninety minutes earlier.
          builder.appendQueryParameter(key, formatDateWithOffset(from));
          break;

        default:
          builder.appendQueryParameter(key, original.getQueryParameter(key));
      }
    }
  }

  /**
   * Calendar handles roll-over, so 23:50 plus an offset of 20 becomes 00:10 on the next day before
   * formatting.
   */
  private String formatDateWithOffset(int offsetMinutes) {
    DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(new Date());
    calendar.add(Calendar.MINUTE, offsetMinutes);
    String formattedDate = format.format(calendar.getTime());
    Timber.d("date = %s", formattedDate);
    return formattedDate;
  }

  private String buildUrl(String urlBase, InitDataModel initData,
      String channelId, String span, int from) {

    Uri original = Uri.parse(urlBase);
    Uri.Builder builder = new Uri.Builder();

    // Only the scheme and authority are copied from the template as they are. The path and query
    // are rebuilt below, and a fragment is not carried over.
    builder.scheme(original.getScheme())
        .encodedAuthority(original.getAuthority());

    appendProfilePath(builder, original.getPathSegments(), initData);
    appendQueryParams(builder, original, original.getQueryParameterNames(), initData, channelId, span, from);

    builder.build();

    return builder.toString();
  }

  private void fetchLiveEvents(String channelId,
      String span, int date, SingleEmitter<List<LiveEvent>> emitter) {
    // The endpoint is looked up by two fixed keys. If there is no entry, the Single fails with
    // IllegalArgumentException.
    Endpoint endpoint = endpoints.getEndpoint("movistarplus/TV", "rejilla");
    UserDataModel userData = this.userData.getUserData();
    String eventUrl = null;

    if (endpoint == null) {
      emitter.onError(new IllegalArgumentException());
    } else {
      eventUrl = buildUrl(endpoint.getAddress(), userData.getInitDataModel(), channelId, span, date);
      if (eventUrl == null) {
        Timber.e("!!!Url is null ");
        emitter.onError(new Throwable());
      }
    }

    // The header stays empty when the user has no init data, but the request is still sent.
    // isAccessToken depends only on the endpoint token.
    String authHeader = "";
    boolean isAccessToken = false;
    if (eventUrl != null) {
      if (userData.getInitDataModel() != null) {
        authHeader = AuthUtils.getAuthorizationHeader(endpoint.getToken(), userData.getInitDataModel());

      }
      isAccessToken = AuthUtils.isAccessToken(endpoint.getToken());
      // The call runs asynchronously, so the emitter is settled later by LiveEventCallback and not
      // by this method.
      remoteClient.getLiveEvents(authHeader, isAccessToken, eventUrl)
          .enqueue(new LiveEventCallback(this, emitter));
    }
  }

  public Single<List<LiveEvent>> getLiveEvents(String channelId,
      String span, int date) {
    // Nothing runs until subscription, and every subscriber triggers its own endpoint lookup and
    // network request.
    return Single.create(emitter -> fetchLiveEvents(channelId, span, date, emitter));
  }
}
