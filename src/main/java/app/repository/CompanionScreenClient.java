/*
 * Sends companion-screen commands to a set-top box over plain HTTP on port 8090 of the device's
 * private IP. Each public method wraps one request (hello, watchingNow, playTo, sendKey or zapTo)
 * in an RxJava Single, and a Retrofit callback feeds that Single's emitter. Every request first
 * reads the stored user profile from userRepository and builds a URL that carries a token and a
 * timestamp. A signature, computed over that URL with the device's association code, is appended
 * last. If the profile or the URL is missing, the request emits an IllegalArgumentException and
 * makes no call; in hello, playTo, sendKey and zapTo, non-2xx replies become typed exceptions
 * carrying the HTTP code and a result code parsed from the error body. toMetadata maps a
 * watchingNow reply into STBMetadata, enriches it from ottChannels or stbCache, and saves it to
 * stbCache.
 */
package app.repository;

import app.cast.CastResultHelper;
import app.castframework.BaseCastManager;
import app.castframework.BaseSession;
import app.companion.CompanionUtils;
import app.companion.IptvCastSession;
import app.database.dao.AudioSubtitleDao;
import app.database.dao.SessionStore;
import app.database.dao.StbMetadataDao;
import app.network.StbApi;
import app.playback.PlayMetadata;
import app.util.AppUtils;

import com.google.gson.Gson;
import com.callarix.android.App;
import com.callarix.android.R;
import com.callarix.android.cast.exceptions.HelloException;
import com.callarix.android.cast.exceptions.PlayToException;
import com.callarix.android.cast.exceptions.SendKeyException;
import com.callarix.android.cast.exceptions.ZapToException;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.SingleEmitter;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import app.mediarouter.MediaRouterManager;

import logging.Logger;

import java.util.List;
import java.util.concurrent.Executor;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

public class CompanionScreenClient {

  /**
   * Source of the user profile; every request needs its init data and token.
   */
  private final SessionStore userRepository;
  /**
   * Holds saved STB metadata plus the cached ids and name that needsUrlRefresh and toMetadata
   * read.
   */
  private final StbMetadataDao stbCache;
  /**
   * Looked up by the selected profile id to get the audio language used for playTo.
   */
  private final AudioSubtitleDao profileRepository;
  private final Executor executor;
  /**
   * Supplies the selected media route, whose extras carry the target Device for checkConnected.
   */
  private final MediaRouterManager appSession;
  /**
   * Its current session decides whether checkConnected goes any further than emitting false.
   */
  private final BaseCastManager connectionManager;
  /**
   * Retrofit service; every call receives a complete URL built in this class.
   */
  private final StbApi api;
  /**
   * Answers whether a serviceUID has an OTT channel, and receives metadata when a refresh is
   * needed.
   */
  private final ContentRepository ottChannels;

  /**
   * Stores the injected collaborators; application is used only to obtain the MediaRouterManager
   * through getInstance.
   */
  public CompanionScreenClient(
      BaseCastManager connectionManager,
      Application application,
      ContentRepository ottChannels,
      StbApi api,
      SessionStore userRepository,
      StbMetadataDao stbCache,
      AudioSubtitleDao profileRepository,
      Executor executor) {
    this.api = api;
    this.userRepository = userRepository;
    this.stbCache = stbCache;
    this.profileRepository = profileRepository;
    this.executor = executor;
    this.appSession = MediaRouterManager.getInstance(application);
    this.connectionManager = connectionManager;
    this.ottChannels = ottChannels;
  }

  /**
   * Copies the STB's watchingNow parameters into metaData and turns nullable values into defaults:
   * a null seriesID or productID becomes 0 and a null productType becomes an empty string.
   * contentID and seriesContentID go through CompanionUtils.toInteger. The caller must already
   * have checked that the mnemonic and parameters are non-null, because the live check calls
   * equals on the mnemonic directly.
   */
  private void fillMetadata(WatchingNow item, STBMetadata metaData) {
    Parameters parameters = item.getParameters();
    metaData.setService(parameters.getService());
    metaData.setMnemonic(item.getMnemonic());
    // Live only when the mnemonic is exactly "TvChannels"; "Video" counts as media content below
    // but not as live.
    metaData.setLive(item.getMnemonic().equals("TvChannels"));
    metaData.setTimeShifting(
        CastResultHelper.isStartOver(parameters.getStartOver(), parameters.getService()));
    metaData.setIsMediaContent(
        item.getMnemonic() != null
            && (item.getMnemonic().equals("TvChannels") || item.getMnemonic().equals("Video")));
    metaData.setServiceID(parameters.getServiceID());
    metaData.setServiceUID(parameters.getServiceUID());
    metaData.setContentID(CompanionUtils.toInteger(parameters.getContentID()));
    metaData.setSeriesContentID(CompanionUtils.toInteger(parameters.getSeriesContentID()));
    metaData.setSeriesID(parameters.getSeriesID() != null ? parameters.getSeriesID() : 0);
    metaData.setProductID(parameters.getProductID() != null ? parameters.getProductID() : 0);
    metaData.setTitle(parameters.getName());
    metaData.setAudioID(parameters.getCurrentAudioID());
    metaData.setSubtitleID(parameters.getCurrentSubtitlesID());
    metaData.setChannelName(parameters.getChannelName());
    metaData.setEpisode(parameters.getEpisode());
    metaData.setSeason(parameters.getSeason());
    metaData.setDuration(parameters.getDuration());
    metaData.setCurrentTime(parameters.getCurrentTime());
    metaData.setBeginTime(parameters.getBeginTime());
    metaData.setEndTime(parameters.getEndTime());
    metaData.setRecordingAllowed(parameters.getRecordingAllowed());
    metaData.setProductType(parameters.getProductType() != null ? parameters.getProductType().toString() : "");
    // Must follow setServiceUID, because the OTT lookup reads the uid just stored on metaData.
    metaData.setOTTChannelAvailable(ottChannels.hasChannel(metaData.getServiceUID()));
  }

  /**
   * Returns the audio track index as a string for playTo. The result is "0" whenever
   * contentToPlay, its audio info or its audio list is null or empty, and whenever no rule below
   * matches.
   */
  private String selectAudioId(PlayMetadata contentToPlay, AudioSubtitleVodModel audioSubtitle) {
    if (contentToPlay != null
        && contentToPlay.getAudioInfo() != null
        && contentToPlay.getAudioInfo().getAudios() != null) {
      List<Audio> audios = contentToPlay.getAudioInfo().getAudios();
      if (!audios.isEmpty()) {
        // With touch exploration on, the first track whose source is "ADS" wins, counting from
        // zero: sources ["X","ADS"] give "1". If no track matches, the language rule below still
        // applies.
        if (AppUtils.isTouchExplorationEnabled2()) {
          int i = 0;
          for (Audio audio : audios) {
            if ("ADS".equals(audio.getSource())) return String.valueOf(i);
            i++;
          }
        }
        if (audioSubtitle != null) {
          String mcLanguage = audioSubtitle.getAudioLang();
          if (mcLanguage != null) {
            // Track 1 is picked only when the profile language is "qaa", there are at least two
            // tracks and track 1's source is not "ADS". For example, sources ["X","Y"] with "qaa"
            // give "1", while ["X","ADS"] fall through to "0".
            if (mcLanguage.equals("qaa") && audios.size() > 1 && !"ADS".equals(audios.get(1).getSource()))
              return "1";
          }
        }
      }
    }
    return "0";
  }

  /**
   * Builds the signed sendKey URL. It returns null when the token comes back null or the device is
   * null, and both checks run before the device is dereferenced.
   */
  private String buildSendKeyUrl(String keyCode, UserDataModel profile, Device device) {
    String token = CompanionUtils.hashToken(profile.getInitDataModel().getToken());
    String timeStamp = CompanionUtils.getTimestamp();
    if (token == null) {
      Logger.e("TOKEN_MD5_FAILURE");
      return null;
    }
    if (device == null) return null;
    String query = "";
    // The parts are joined by hand and set through encodedQuery, so keyCode, token and timestamp
    // go into the URL exactly as given, without percent-encoding by the builder.
    query = query.concat("keyCode=").concat(keyCode);
    query = query.concat("&token=").concat(token);
    query = query.concat("&timestamp=").concat(timeStamp);

    Uri.Builder uriBuilder = new Uri.Builder();

    uriBuilder.scheme("http");
    uriBuilder.encodedAuthority(device.getPrivateIP().concat(":8090"));
    uriBuilder.appendPath("remotecontrol");
    uriBuilder.appendPath("sendKey");
    uriBuilder.encodedQuery(query);
    // Signs the complete URL built so far, then appends the signature as the final parameter; any
    // parameter added after this point would fall outside the signed string.
    String signature = CompanionUtils.sign(uriBuilder.build().toString(), device.getAssociationCode());
    uriBuilder.appendQueryParameter("signature", signature);
    return uriBuilder.build().toString();
  }

  /**
   * Uses the same signing scheme as sendKey, but token and timestamp are added with
   * appendQueryParameter, which encodes them. It returns null only when the token is null.
   */
  private String buildWatchingNowUrl(UserDataModel profile, Device device) {
    Uri.Builder uriBuilder = new Uri.Builder();
    String token = CompanionUtils.hashToken(profile.getInitDataModel().getToken());
    String timeStamp = CompanionUtils.getTimestamp();
    if (token == null) {
      return null;
    }

    uriBuilder.scheme("http");
    uriBuilder.encodedAuthority(device.getPrivateIP().concat(":8090"));
    uriBuilder.appendPath("companionscreen");
    uriBuilder.appendPath("watchingNow");
    uriBuilder.appendQueryParameter("token", token);
    uriBuilder.appendQueryParameter("timestamp", timeStamp);
    String signature = CompanionUtils.sign(uriBuilder.build().toString(), device.getAssociationCode());
    uriBuilder.appendQueryParameter("signature", signature);
    return uriBuilder.build().toString();
  }

  /**
   * Builds the signed hello URL that identifies this handset by device id, friendly name and type:
   * "ANT_OTT" on tablets, otherwise "ANS_OTT". The query is concatenated raw and set with
   * encodedQuery, like sendKey.
   */
  private String buildHelloUrl(Device device, UserDataModel profile) {
    String deviceId = CompanionUtils.getDeviceId(profile);
    String friendlyName = CompanionUtils.getFriendlyName();
    String token = CompanionUtils.hashToken(profile.getInitDataModel().getToken());
    String timeStamp = CompanionUtils.getTimestamp();
    String deviceType = AppUtils.isTablet() ? "ANT_OTT" : "ANS_OTT";

    String query = "";
    query = query.concat("deviceID=").concat(deviceId);
    query = query.concat("&friendlyName=").concat(friendlyName);
    query = query.concat("&token=").concat(token);
    query = query.concat("&timestamp=").concat(timeStamp);
    query = query.concat("&deviceType=").concat(deviceType);

    Uri.Builder uriBuilder = new Uri.Builder();
    uriBuilder.scheme("http");
    uriBuilder.encodedAuthority(device.getPrivateIP().concat(":8090"));
    uriBuilder.appendPath("authentication");
    uriBuilder.appendPath("helloMessage");
    uriBuilder.encodedQuery(query);
    // Without an association code there is nothing to sign with, so null is returned and
    // request_hello reports it as a missing URL.
    if (device.getAssociationCode() == null || device.getAssociationCode().isEmpty()) return null;
    String signature = CompanionUtils.sign(uriBuilder.build().toString(), device.getAssociationCode());
    uriBuilder.appendQueryParameter("signature", signature);
    return uriBuilder.build().toString();
  }

  /**
   * Builds the signed playTo URL from currentPlayingAsset's cast info; contentToPlay and
   * audioSubtitle only feed the audio choice. It returns null when the token or the cast type is
   * missing.
   */
  private String buildPlayToUrl(
      UserDataModel profile,
      Device device,
      PlayMetadata currentPlayingAsset,
      PlayMetadata contentToPlay,
      AudioSubtitleVodModel audioSubtitle) {

    Uri.Builder uriBuilder = new Uri.Builder();

    // A null resume time is sent as "0".
    int resumeTime = currentPlayingAsset.getResumeTime() != null ? currentPlayingAsset.getResumeTime() : 0;
    String resumeTimeString = Integer.toString(resumeTime);

    String token = CompanionUtils.hashToken(profile.getInitDataModel().getToken());
    String timeStamp = CompanionUtils.getTimestamp();
    if (token == null) {
      Logger.e("TOKEN_MD5_FAILURE");
      return null;
    }

    uriBuilder.scheme("http");
    uriBuilder.encodedAuthority(device.getPrivateIP().concat(":8090"));

    // Checked after scheme and authority are set but before any path is added, so an invalid cast
    // type discards the half-built URL.
    if (currentPlayingAsset.getCastInfo() == null || currentPlayingAsset.getCastInfo().getCastType() == null) {
      Logger.e(" Cast_type invalid ");
      return null;
    }

    uriBuilder.appendPath("companionscreen");
    uriBuilder.appendPath("playTo");
    String castType = currentPlayingAsset.getCastInfo().getCastType();
    // Each cast type chooses a service name and the id sent. VOD and trailer send contentID, and
    // trailer adds forTrailer=1. Catch-up and start-over send programID with serviceUID fixed to
    // -1. Any unmatched type falls back to the VOD form.
    if (castType.equals(App.appContext.getString(R.string.watching_now_vod_service))) {
      String service = App.appContext.getString(R.string.watching_now_vod_service);
      int contentId = currentPlayingAsset.getCastInfo().getContentId();
      uriBuilder.appendQueryParameter("service", service);
      uriBuilder.appendQueryParameter("contentID", Integer.toString(contentId));

    } else if (castType.equals(App.appContext.getString(R.string.cast_watch_catchup_tv))) {
      String service = App.appContext.getString(R.string.watching_now_catchupTV_service);
      int programId = currentPlayingAsset.getCastInfo().getProgramId();
      uriBuilder.appendQueryParameter("service", service);
      uriBuilder.appendQueryParameter("programID", Integer.toString(programId));
      uriBuilder.appendQueryParameter("serviceUID", Integer.toString(-1));

    } else if (castType.equals(App.appContext.getString(R.string.cast_watch_start_over))) {
      String service = App.appContext.getString(R.string.watching_now_startOver_service);
      int programId = currentPlayingAsset.getCastInfo().getProgramId();
      uriBuilder.appendQueryParameter("service", service);
      uriBuilder.appendQueryParameter("programID", Integer.toString(programId));
      uriBuilder.appendQueryParameter("serviceUID", Integer.toString(-1));

    } else if (castType.equals(App.appContext.getString(R.string.cast_watch_play_trailer))) {
      String service = App.appContext.getString(R.string.watching_now_vod_service);
      int contentId = currentPlayingAsset.getCastInfo().getContentId();
      uriBuilder.appendQueryParameter("service", service);
      uriBuilder.appendQueryParameter("contentID", Integer.toString(contentId));
      uriBuilder.appendQueryParameter("forTrailer", "1");

    } else {
      String service = App.appContext.getString(R.string.watching_now_vod_service);
      int contentId = currentPlayingAsset.getCastInfo().getContentId();
      uriBuilder.appendQueryParameter("service", service);
      uriBuilder.appendQueryParameter("contentID", Integer.toString(contentId));
    }
    String audioID = selectAudioId(contentToPlay, audioSubtitle);

    // These shared parameters follow the type-specific ones and precede the signature, so the
    // signature covers them.
    uriBuilder.appendQueryParameter("resumeTime", resumeTimeString);
    uriBuilder.appendQueryParameter("audioID", audioID);
    uriBuilder.appendQueryParameter("token", token);
    uriBuilder.appendQueryParameter("timestamp", timeStamp);
    String signature = CompanionUtils.sign(uriBuilder.build().toString(), device.getAssociationCode());
    uriBuilder.appendQueryParameter("signature", signature);

    return uriBuilder.build().toString();
  }

  /**
   * Builds the signed zapTo URL, which carries only the service id plus token and timestamp; a
   * null service id is sent as "0".
   */
  private String buildZapToUrl(UserDataModel profile, Device device, PlayMetadata currentPlayingAsset) {
    Uri.Builder uriBuilder = new Uri.Builder();

    int serviceID = currentPlayingAsset.getServiceId() != null ? currentPlayingAsset.getServiceId() : 0;
    String serviceIdString = Integer.toString(serviceID);

    String token = CompanionUtils.hashToken(profile.getInitDataModel().getToken());
    String timeStamp = CompanionUtils.getTimestamp();
    if (token == null) {
      Logger.e("TOKEN_MD5_FAILURE");
      return null;
    }

    uriBuilder.scheme("http");
    uriBuilder.encodedAuthority(device.getPrivateIP().concat(":8090"));
    uriBuilder.appendPath("companionscreen");
    uriBuilder.appendPath("zapTo");
    uriBuilder.appendQueryParameter("serviceID", serviceIdString);
    uriBuilder.appendQueryParameter("token", token);
    uriBuilder.appendQueryParameter("timestamp", timeStamp);
    String signature = CompanionUtils.sign(uriBuilder.build().toString(), device.getAssociationCode());
    uriBuilder.appendQueryParameter("signature", signature);

    return uriBuilder.build().toString();
  }

  /**
   * Runs checkConnected for each subscriber. Any failure before the watchingNow request emits
   * false rather than an error.
   */
  public Single<Boolean> isConnected() {
    return Single.create(this::checkConnected);
  }


  /**
   * Only an IptvCastSession that reports itself connected, with a Device stored under
   * "KEY_IPTV_DEVICE" in the selected route's extras, moves on to a watchingNow request. Every
   * other case emits false, and so does any exception thrown on the way, such as from a missing
   * route.
   */
  private void checkConnected(SingleEmitter<Boolean> emitter) {
    try {
      BaseSession session = connectionManager.getSessionManager().getCurrentSession();
      if (session instanceof IptvCastSession) {
        if (((IptvCastSession) session).isConnected()) {
          Bundle arguments = appSession.getSelectedRoute().getExtras();
          Device device = (Device) arguments.getSerializable("KEY_IPTV_DEVICE");
          if (device != null) {
            // This method does not emit on this path; the emitter is passed to ChannelTypeObserver
            // along with this client. The request is subscribed on the io scheduler and observed
            // on the main thread.
            getWatchingNow2(device)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ChannelTypeObserver(this, emitter));
          } else {
            emitter.onSuccess(false);
          }
        } else {
          emitter.onSuccess(false);
        }
      } else {
        emitter.onSuccess(false);
      }

    } catch (Exception e) {
      emitter.onSuccess(false);
    }
  }

  /**
   * Obtiene el evento Hello
   *
   * @param device -> STB al que hay que enviar el mensaje para iniciar
   */
  public Single<IPTVHelloResponse> getHello(Device device) {
    return Single.create(emitter -> request_hello(device, emitter));
  }

  /**
   * Requires a stored profile with init data and a token; otherwise it emits
   * IllegalArgumentException before any network call.
   */
  private void request_hello(Device device, SingleEmitter<IPTVHelloResponse> emitter) {

    UserDataModel profile = userRepository.getUserData();
    if (profile == null
        || profile.getInitDataModel() == null
        || profile.getInitDataModel().getToken() == null) {
      emitter.onError(new IllegalArgumentException("Arguments are null"));
      return;
    }
    String helloUrl = buildHelloUrl(device, profile);
    if (helloUrl == null) {
      emitter.onError(new IllegalArgumentException("Hello url is null"));
      return;
    }

    // the query carries the token hash and signature, so it is left out of the log
    Logger.d("Url hello: %s", Uri.parse(helloUrl).buildUpon().clearQuery().build());

    Call<IPTVHelloResponse> callback =
        api.hello(
            "no-cache:",
            "hello",
            helloUrl);

    callback.enqueue(
        new Callback<IPTVHelloResponse>() {
          @Override
          public void onFailure(Call<IPTVHelloResponse> call, Throwable t) {
            // A transport failure becomes a HelloException with code 600 and result code -1, the
            // same type used for HTTP errors.
            emitter.onError(new HelloException(600, -1.0F, device));
          }

          @Override
          public void onResponse(
              Call<IPTVHelloResponse> call, Response<IPTVHelloResponse> response) {
            if (response.isSuccessful()) {
              Logger.d("Hello successfull");
              emitter.onSuccess(response.body());
            } else {
              Logger.e("Error code: %d", response.code());
              // For a non-2xx reply, the error body is parsed as the same response type to read
              // its result code. If Gson returns null, as for an empty body, the result code is
              // -1. If parsing throws, or errorBody is null, that exception is emitted instead of
              // a HelloException.
              try {
                IPTVHelloResponse res =
                    new Gson().fromJson(response.errorBody().charStream(), IPTVHelloResponse.class);
                if (res != null) {
                  Logger.e("!!! resultcode: %f ", res.getResultCode());
                  HelloException ex = new HelloException(response.code(), res.getResultCode(), device);
                  emitter.onError(ex);
                } else {
                  emitter.onError(new HelloException(response.code(), -1.0F, device));
                }
              } catch (Exception e) {
                emitter.onError(e);
              }
            }
          }
        });
  }

  /** Obtiene el STBMetaData desde el STB */
  public Single<STBMetadata> getWatchingNow2(Device device) {
    return Single.create(
        emitter -> request_watchingnow(device, emitter));
  }

  /**
   * Uses the same profile and URL checks as hello. After enqueueing, the reply goes to
   * WatchingNowCallback with this client, the emitter and the device; this method itself emits
   * nothing after the call is made.
   */
  private void request_watchingnow(Device device, SingleEmitter<STBMetadata> emitter) {

    UserDataModel profile = userRepository.getUserData();
    if (profile == null
        || profile.getInitDataModel() == null
        || profile.getInitDataModel().getToken() == null) {
      emitter.onError(new IllegalArgumentException("Arguments watchingnow are null"));
      return;
    }
    String watchingNowUrl = buildWatchingNowUrl(profile, device);
    if (watchingNowUrl == null) {
      emitter.onError(new IllegalArgumentException("Watchingnow url is null"));
      return;
    }

    Call<IPTVWatchingNowResponse> callback =
        api.watchingNow(
            "no-cache:", "watching_now", watchingNowUrl);
    callback.enqueue(new WatchingNowCallback(this, emitter, device));
  }

  /** n Comando para iniciar la reproduccion en el STB */
  public Single<IPTVPlayToResponse> getPlayTo(
      Device device, PlayMetadata currentPlayingAsset, PlayMetadata contentToPlay) {
    return Single.create(
        emitter ->
            request_playto(device, currentPlayingAsset, contentToPlay, emitter));
  }

  /**
   * Also needs commonValuesModel, because the selected profile id picks the AudioSubtitleVodModel
   * whose language feeds selectAudioId; the lookup result itself may be null.
   */
  private void request_playto(
      Device device,
      PlayMetadata currentPlayingAsset,
      PlayMetadata contentToPlay,
      SingleEmitter<IPTVPlayToResponse> emitter) {

    UserDataModel profile = userRepository.getUserData();
    if (profile == null
        || profile.getInitDataModel() == null
        || profile.getInitDataModel().getToken() == null
        || profile.getCommonValuesModel() == null) {
      emitter.onError(new IllegalArgumentException("Data arguments playto are null"));
      return;
    }

    AudioSubtitleVodModel audioSubtitle =
        profileRepository.getAudioSubtitle(profile.getCommonValuesModel().getSelectedProfileId());

    String playToUrl =
        buildPlayToUrl(profile, device, currentPlayingAsset, contentToPlay, audioSubtitle);
    if (playToUrl == null) {
      emitter.onError(new IllegalArgumentException("Url playto is null"));
      return;
    }
    Logger.d("Url playTo: %s", Uri.parse(playToUrl).buildUpon().clearQuery().build());

    Call<IPTVPlayToResponse> callback =
        api.playTo(
            "no-cache:",
            "play_to",
            playToUrl);

    callback.enqueue(
        new Callback<IPTVPlayToResponse>() {
          @Override
          public void onFailure(Call<IPTVPlayToResponse> call, Throwable t) {
            // A transport failure becomes a PlayToException with code 600 and result -1, carrying
            // the device and both assets.
            emitter.onError(
                new PlayToException(600, -1.0F, device, currentPlayingAsset, contentToPlay));
          }

          @Override
          public void onResponse(
              Call<IPTVPlayToResponse> call, Response<IPTVPlayToResponse> response) {
            if (response.isSuccessful()) {
              emitter.onSuccess(response.body());
            } else {
              Logger.e("Error code: %d", response.code());
              // Non-2xx handling mirrors hello. The parsed result code is used when the body
              // parses, -1 when Gson returns null, and the raw exception when parsing throws.
              try {
                IPTVPlayToResponse res =
                    new Gson().fromJson(response.errorBody().charStream(), IPTVPlayToResponse.class);
                if (res != null) {
                  float ERROR_CODE = res.getResultCode();
                  PlayToException ex =
                      new PlayToException(
                          response.code(), ERROR_CODE, device, currentPlayingAsset, contentToPlay);
                  emitter.onError(ex);
                } else {
                  emitter.onError(
                      new PlayToException(
                          response.code(), -1.0F, device, currentPlayingAsset, contentToPlay));
                }
              } catch (Exception e) {
                emitter.onError(e);
              }
            }
          }
        });
  }

  /** n Comando para enviar una Tecla al STB */
  public Single<IPTVsendKeyResponse> getSendKey(String keyCode, Device device) {
    return Single.create(emitter -> request_sendkey(keyCode, device, emitter));
  }

  /**
   * Sends one key code. Unlike the other commands, its URL is not logged, and a transport failure
   * emits the Retrofit throwable itself rather than a typed exception.
   */
  private void request_sendkey(String keyCode, Device device, SingleEmitter<IPTVsendKeyResponse> emitter) {

    UserDataModel profile = userRepository.getUserData();
    if (profile == null
        || profile.getInitDataModel() == null
        || profile.getInitDataModel().getToken() == null) {
      emitter.onError(new IllegalArgumentException("Arguments are null"));
      return;
    }

    String sendKeyUrl = buildSendKeyUrl(keyCode, profile, device);
    if (sendKeyUrl == null) {
      emitter.onError(new IllegalArgumentException("SendKey url is null"));
      return;
    }

    Call<IPTVsendKeyResponse> callback =
        api.sendKey(
            "no-cache:", "send_key", sendKeyUrl);

    callback.enqueue(
        new Callback<IPTVsendKeyResponse>() {
          @Override
          public void onFailure(Call<IPTVsendKeyResponse> call, Throwable t) {
            emitter.onError(t);
          }

          @Override
          public void onResponse(
              Call<IPTVsendKeyResponse> call, Response<IPTVsendKeyResponse> response) {
            if (response.isSuccessful()) {
              emitter.onSuccess(response.body());
            } else {
              try {
                IPTVsendKeyResponse res =
                    new Gson().fromJson(response.errorBody().charStream(), IPTVsendKeyResponse.class);
                // An HTTP error becomes a SendKeyException carrying the key code and the parsed
                // result code, or -1 when the body parsed to null.
                if (res != null) {
                  float ERROR_CODE = res.getResultCode();
                  SendKeyException ex =
                      new SendKeyException(response.code(), ERROR_CODE, device, keyCode);
                  emitter.onError(ex);
                } else {
                  emitter.onError(new SendKeyException(response.code(), -1.0F, device, keyCode));
                }
              } catch (Exception e) {
                // A parse failure is logged through Logger.logException before being emitted.
                Logger.logException(e);
                emitter.onError(e);
              }
            }
          }
        });
  }

  /** n Comando para indicar al STB que se va a hacer un ZapTo de un Canal OTT */
  public Single<IPTVZapToResponse> getZapTo(
      Device device, PlayMetadata currentPlayingAsset, PlayMetadata contentToPlay) {
    return Single.create(
        emitter ->
            request_zapto(device, currentPlayingAsset, contentToPlay, emitter));
  }

  /**
   * contentToPlay is not used in the URL; it is only carried in ZapToException alongside the
   * device and currentPlayingAsset.
   */
  private void request_zapto(
      Device device,
      PlayMetadata currentPlayingAsset,
      PlayMetadata contentToPlay,
      SingleEmitter<IPTVZapToResponse> emitter) {

    UserDataModel profile = userRepository.getUserData();
    if (profile == null
        || profile.getInitDataModel() == null
        || profile.getInitDataModel().getToken() == null) {
      emitter.onError(new IllegalArgumentException("Data arguments zapTo are null"));
      return;
    }

    String zapToUrl = buildZapToUrl(profile, device, currentPlayingAsset);
    if (zapToUrl == null) {
      emitter.onError(new IllegalArgumentException("Url zapTo is null"));
      return;
    }
    Logger.d("Url zapTo: %s", Uri.parse(zapToUrl).buildUpon().clearQuery().build());

    Call<IPTVZapToResponse> callback =
        api.zapTo(
            "no-cache:", "zap_to", zapToUrl);
    callback.enqueue(
        new Callback<IPTVZapToResponse>() {
          @Override
          public void onFailure(Call<IPTVZapToResponse> call, Throwable t) {
            // A transport failure uses code 600 and result -1, as in hello and playTo.
            emitter.onError(new ZapToException(600, -1.0F, device, currentPlayingAsset, contentToPlay));
          }

          @Override
          public void onResponse(
              Call<IPTVZapToResponse> call, Response<IPTVZapToResponse> response) {
            if (response.isSuccessful()) {
              emitter.onSuccess(response.body());
            } else {
              Logger.e("Error code: %d", response.code());
              try {
                // As in playTo, the error body supplies the result code, with -1 when it parses to
                // null; a parse exception is logged and then emitted as is.
                IPTVZapToResponse res =
                    new Gson().fromJson(response.errorBody().charStream(), IPTVZapToResponse.class);
                if (res != null) {
                  float ERROR_CODE = res.getResultCode();
                  ZapToException ex =
                      new ZapToException(
                          response.code(), ERROR_CODE, device, currentPlayingAsset, contentToPlay);
                  emitter.onError(ex);
                } else {
                  emitter.onError(
                      new ZapToException(
                          response.code(), -1.0F, device, currentPlayingAsset, contentToPlay));
                }

              } catch (Exception e) {
                Logger.logException(e);
                emitter.onError(e);
              }
            }
          }
        });
  }

  /**
   * Returns null without touching stbCache when any level of the response, down to the mnemonic
   * and parameters, is missing; fillMetadata relies on these checks.
   */
  private STBMetadata toMetadata(IPTVWatchingNowResponse response) {
    if (response == null
        || response.getResultData() == null
        || response.getResultData().getWatchingNow() == null
        || response.getResultData().getWatchingNow().getMnemonic() == null
        || response.getResultData().getWatchingNow().getParameters() == null) {
      Logger.e(" !!! Data no available");
      return null;
    }
    try {
      WatchingNow watchingNow = response.getResultData().getWatchingNow();
      STBMetadata metaData = new STBMetadata();
      // The uid is set to 1 on every call.
      metaData.setUid(1);
      fillMetadata(watchingNow, metaData);
      // Chooses where the image comes from: when a refresh is needed, ottChannels.updateMetadata
      // receives the metadata; otherwise urlImage is filled from stbCache.getStbName().
      boolean needRefreshUrl = needsUrlRefresh(metaData);
      Logger.d("Refresh URL: %b", needRefreshUrl);
      if (needRefreshUrl) {
        ottChannels.updateMetadata(metaData);
      } else {
        String stbName = stbCache.getStbName();
        metaData.setUrlImage(stbName);
      }
      // Saved in both branches. Any exception thrown while mapping, checking or saving is logged
      // and turns into null.
      stbCache.saveStbMetadata(metaData);
      return metaData;
    } catch (Exception e) {
      Logger.logException(e);
      return null;
    }
  }

  // True for live or time-shifted content, or when an id differs from the cached one
  private boolean needsUrlRefresh(STBMetadata meta) {
    // The cached values are read from stbCache.getFlags, getStatusCode and getCount, and are
    // compared with contentID, seriesContentID and productID respectively.
    int ContentID = stbCache.getFlags();
    int TypeID = stbCache.getStatusCode();
    int ProductID = stbCache.getCount();

    if (meta.isLive() || meta.isTimeShifting()) return true;
    // A zero id never triggers a refresh. For example, non-live content with contentID 42 (cached
    // 42), seriesContentID 0 and productID 7 (cached 7) returns false; changing productID to 8
    // makes it return true.
    if (meta.getContentID() != 0 && meta.getContentID() != ContentID) return true;
    if (meta.getSeriesContentID() != 0 && meta.getSeriesContentID() != TypeID) return true;
    return meta.getProductID() != 0 && meta.getProductID() != ProductID;
  }
}
