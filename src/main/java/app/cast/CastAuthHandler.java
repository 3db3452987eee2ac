/*
 * Recovers cast commands (zap, play, key press, watching-now query) that a set-top box rejected
 * with an authentication error, and reports the final outcome to a MediaRouter control callback.
 * handleError is the entry point: it stores the callback, classifies the exception, and either
 * reports it at once or resets a shared retry counter and calls the matching retry method. Each
 * retry sends a hello to the device, then an observer chain either repeats the original command
 * or, on a hello 401, fetches a home-zone token and calls the same retry method again. The retry
 * counter and the stored callback are instance state shared by all four command chains, so
 * handleError must run before any retry method.
 */
package app.cast;

import android.os.Bundle;

import app.cast3.MediaEntryData;
import logging.Logger;
import androidx.mediarouter.media.MediaRouter;
import app.playback.PlaybackIntentFactory;
import app.repository.HomeZoneService;
import app.repository.StbRemoteClient;

import com.callarix.android.cast.exceptions.HelloException;
import com.callarix.android.cast.exceptions.PlayToException;
import com.callarix.android.cast.exceptions.SendKeyException;
import com.callarix.android.cast.exceptions.WatchingNowException;
import com.callarix.android.cast.exceptions.ZapToException;
import com.callarix.android.cast.stbMedia.models.IPTVDeviceModel.Device;
import com.callarix.android.cast.stbMedia.models.IPTVHelloModel.IPTVHelloResponse;
import com.callarix.android.cast.stbMedia.models.IPTVPlayToModel.IPTVPlayToResponse;
import com.callarix.android.cast.stbMedia.models.IPTVZapToModel.IPTVZapToResponse;
import com.callarix.android.cast.stbMedia.models.IPTVsendKeyModel.IPTVsendKeyResponse;
import com.callarix.android.models.database.entities.stbMetadataModel.STBMetadata;

import io.reactivex.observers.DisposableSingleObserver;

public class CastAuthHandler {

  /**
   * Retry budget shared by all four command types; handleError sets it to 3 and every retry call
   * pre-decrements it, including retries started from a token observer after a hello 401.
   */
  private int authRetries;

  /**
   * Receiver of every result and error bundle produced here; replaced on each handleError call, so
   * a later call redirects any chain still running.
   */
  MediaRouter.ControlRequestCallback callback;

  final StbRemoteClient stbService;
  final HomeZoneService sessionManager;

  public CastAuthHandler(StbRemoteClient service, HomeZoneService sM) {

    this.stbService = service;
    this.sessionManager = sM;

    // Default callback that only forwards to the base class, so the field is non-null before
    // handleError supplies the real one.
    this.callback = new MediaRouter.ControlRequestCallback() {
      @Override
      public void onResult(Bundle extra) {
        super.onResult(extra);
      }

      @Override
      public void onError(String error, Bundle extra) {
        super.onError(error, extra);
      }
    };
  }

  /**
   * Spends one unit of the retry budget, then either re-runs hello and continues through
   * PlayToHelloObserver, or, once the budget is gone, reports a PlayToException with code 401 and
   * error bundle type 1.
   */
  final void retryPlayTo(final Device device, final MediaEntryData source, final MediaEntryData target) {

    // Pre-decrement makes the check below see the remaining budget: after handleError sets 3,
    // hello attempts run at 2, 1 and 0, and the fourth call reaches -1 and fails.
    Logger.debug("iMaxCountAuthentication: %d", --authRetries);

    if (authRetries >= 0) {
      stbService.hello(device)
              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(new PlayToHelloObserver(this, device, source, target));
    } else {
      // The exhausted case is always reported as a 401 with the device only, whatever code started
      // the retries.
      Throwable error = new PlayToException(401, 401.0F, device, null, null);
      Bundle bundle = PlaybackIntentFactory.createErrorBundle(error, 1);
      this.callback.onError("Spent num max authentication", bundle);
    }
  }

  /**
   * Same budget-and-hello pattern as retryPlayTo, for a key press; the key travels along in
   * SendKeyHelloObserver so the exact key is resent after hello succeeds.
   */
  final void retrySendKey(final Device device, final String key) {

    Logger.debug("iMaxCountAuthentication: %d", --authRetries);

    if (authRetries >= 0) {
      stbService.hello(device)
              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(new SendKeyHelloObserver(this, key, device));
    } else {
      Throwable error = new SendKeyException(401, 401.0F, device, null);
      Bundle bundle = PlaybackIntentFactory.createErrorBundle(error, 2);
      this.callback.onError("Spent num max authentication", bundle);
    }
  }

  /**
   * Same pattern for the watching-now query; success ends in MetadataObserver, and failures use
   * error bundle type 14.
   */
  final void retryWatchingNow(final Device device) {

    Logger.debug("iCountAuthentication: %d", --authRetries);

    if (authRetries >= 0) {
      stbService.hello(device)
              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(new WatchingNowHelloObserver(this, device));
    } else {
      Throwable error = new WatchingNowException(401, 401.0F, device);
      Bundle bundle = PlaybackIntentFactory.createErrorBundle(error, 14);
      this.callback.onError("Spent num max authentication", bundle);
    }
  }

  /**
   * Same pattern for a zap, carrying source and target to ZapToHelloObserver; failures use error
   * bundle type 0.
   */
  final void retryZapTo(final Device device, final MediaEntryData source, final MediaEntryData target) {

    Logger.debug("iMaxCountAuthentication: %d", --authRetries);

    if (authRetries >= 0) {
      stbService.hello(device)
              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
              .subscribe(new ZapToHelloObserver(this, device, source, target));
    } else {
      Throwable error = new ZapToException(401, 401.0F, device, null, null);
      Bundle bundle = PlaybackIntentFactory.createErrorBundle(error, 0);
      this.callback.onError("Spent num max authentication", bundle);
    }
  }

  // Authentication failures (401/440) re-authenticate with the device and retry, up to three times
  public void handleError(Throwable e, MediaRouter.ControlRequestCallback callback) {

    // Stored before any branch so observers started below report to this caller.
    this.callback = callback;

    if (e instanceof SendKeyException) {
      SendKeyException error = (SendKeyException) e;
      int code = error.getCode();
      if (code == 401 || code == 440) {
        // Only codes 401 and 440 reset the budget and retry; for example a SendKeyException with
        // code 500 goes straight to onError with bundle type 2.
        this.authRetries = 3;
        retrySendKey((Device) error.getDevice(), error.getKey());
      } else {
        callback.onError(e.getMessage(), PlaybackIntentFactory.createErrorBundle(e, 2));
      }
    } else if (e instanceof PlayToException) {
      PlayToException error = (PlayToException) e;
      int code = error.getCode();
      if (code == 401 || code == 440) {
        this.authRetries = 3;
        retryPlayTo((Device) error.getDevice(), error.getSource(), error.getTarget());
      } else {
        callback.onError(e.getMessage(), PlaybackIntentFactory.createErrorBundle(e, 1));
      }
    } else if (e instanceof ZapToException) {
      ZapToException error = (ZapToException) e;
      int code = error.getCode();
      if (code == 401 || code == 440) {
        this.authRetries = 3;
        retryZapTo((Device) error.getDevice(), error.getSource(), error.getTarget());
      } else {
        callback.onError(e.getMessage(), PlaybackIntentFactory.createErrorBundle(e, 0));
      }
    } else if (e instanceof WatchingNowException) {
      WatchingNowException error = (WatchingNowException) e;
      int code = error.getCode();
      if (code == 401 || code == 440) {
        this.authRetries = 3;
        retryWatchingNow((Device) error.getDevice());
      } else {
        callback.onError(e.getMessage(), PlaybackIntentFactory.createErrorBundle(e, 14));
      }
    } else {
      // Exceptions of any other type are logged and passed on with bundle type -1, with no retry.
      Logger.warn("Error: %s", e.getMessage());
      callback.onError(e.getMessage(), PlaybackIntentFactory.createErrorBundle(e, -1));
    }
  }

  /**
   * Handles the hello sent by retryWatchingNow: on success it queries what the device is showing;
   * on failure it either renews the token or reports the error.
   */
  class WatchingNowHelloObserver extends DisposableSingleObserver<IPTVHelloResponse> {

    final CastAuthHandler handler;
    final Device device;

    WatchingNowHelloObserver(CastAuthHandler handler, Device device) {
      this.handler = handler;
      this.device = device;
    }

    @Override
    public void onSuccess(IPTVHelloResponse helloResponse) {
      Logger.debug("Hello success");
      // Unlike the other command chains, this one moves delivery to the main thread, so
      // MetadataObserver callbacks run there.
      this.handler.stbService
              .watchingNow(this.device)
              .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .subscribe(new MetadataObserver(this));
    }

    @Override
    public void onError(Throwable e) {
      Logger.error(e);
      // Only a HelloException with code 401 leads to a token renewal. Any other error here is
      // logged and reported to the callback.
      if (e instanceof HelloException) {
        HelloException helloException = (HelloException) e;
        Logger.warn("Hello error code: %d", helloException.getCode());
        if (helloException.getCode() == 401) {
          this.handler.sessionManager
                  .getHomeZoneToken()
                  .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                  .subscribe(new WatchingNowTokenObserver(this));
        } else {
          this.handler.callback.onError(e.getMessage(), PlaybackIntentFactory.createErrorBundle(e, 14));
        }
      } else {
        this.handler.callback.onError(e.getMessage(), PlaybackIntentFactory.createErrorBundle(e, 14));
      }
    }
  }

  /**
   * Continues after a hello 401 on the watching-now path; the token string itself is not used,
   * since success only restarts retryWatchingNow, which spends another unit of the budget.
   */
  class WatchingNowTokenObserver extends DisposableSingleObserver<String> {

    final WatchingNowHelloObserver observer;

    WatchingNowTokenObserver(WatchingNowHelloObserver observer) {
      this.observer = observer;
    }

    @Override
    public void onSuccess(String token) {
      Logger.debug("Renovate hztoken success");
      this.observer.handler.retryWatchingNow(this.observer.device);
    }

    @Override
    public void onError(Throwable e) {
      Logger.error(e);
      this.observer.handler.callback.onError(e.getMessage(), PlaybackIntentFactory.createErrorBundle(e, 14));
    }
  }

  /**
   * Final step of the watching-now chain, turning the metadata into a result bundle for the
   * callback.
   */
  class MetadataObserver extends DisposableSingleObserver<STBMetadata> {

    final WatchingNowHelloObserver observer;

    MetadataObserver(WatchingNowHelloObserver observer) {
      this.observer = observer;
    }

    @Override
    public void onSuccess(STBMetadata metadata) {
      Logger.debug("WatchingNow success");

      Bundle bundle = new Bundle();
      // The result bundle carries both the device and the metadata under fixed keys that receivers
      // read back.
      bundle.putSerializable("KEY_IPTV_DEVICE", this.observer.device);
      bundle.putSerializable("WATCHING_NOW_METADATA", metadata);

      if (this.observer.handler.callback != null) {
        this.observer.handler.callback.onResult(bundle);
      }
    }

    @Override
    public void onError(Throwable e) {
      this.observer.handler.callback.onError(e.getMessage(), PlaybackIntentFactory.createErrorBundle(e, 14));
    }
  }

  /**
   * Handles the hello sent by retryZapTo, then repeats the zap with the original source and
   * target.
   */
  class ZapToHelloObserver extends DisposableSingleObserver<IPTVHelloResponse> {

    final CastAuthHandler handler;
    final Device device;
    final MediaEntryData source;
    final MediaEntryData target;

    ZapToHelloObserver(CastAuthHandler handler, Device device, MediaEntryData source, MediaEntryData target) {
      this.handler = handler;
      this.device = device;
      this.source = source;
      this.target = target;
    }

    @Override
    public void onSuccess(IPTVHelloResponse helloResponse) {
      Logger.debug("Hello renovate token success");
      // This chain sets only subscribeOn, so ZapToRenewObserver receives results on whatever
      // thread the zap Single emits on.
      this.handler.stbService
              .zapTo(this.device, this.source, this.target)
              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .subscribe(new ZapToRenewObserver(this));
    }

    @Override
    public void onError(Throwable e) {
      Logger.error(e);
      if (e instanceof HelloException) {
        HelloException helloException = (HelloException) e;
        if (helloException.getCode() != 401) {
          Logger.warn("Error code: %d", helloException.getCode());
          this.handler.callback.onError(e.getMessage(), PlaybackIntentFactory.createErrorBundle(e, 0));
        } else {
          // A hello 401 fetches a home-zone token before retrying, rather than counting as a final
          // failure.
          this.handler.sessionManager
                  .getHomeZoneToken()
                  .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                  .subscribe(new ZapToTokenObserver(this));
        }
      } else {
        Logger.error(e);
        this.handler.callback.onError(e.getMessage(), PlaybackIntentFactory.createErrorBundle(e, 0));
      }
    }
  }

  /**
   * Continues the zap path after a token fetch; success ignores the token value and calls
   * retryZapTo, spending another unit of the budget.
   */
  class ZapToTokenObserver extends DisposableSingleObserver<String> {

    final ZapToHelloObserver observer;

    ZapToTokenObserver(ZapToHelloObserver observer) {
      this.observer = observer;
    }

    @Override
    public void onSuccess(String token) {
      this.observer.handler.retryZapTo(this.observer.device, this.observer.source, this.observer.target);
    }

    @Override
    public void onError(Throwable e) {
      this.observer.handler.callback.onError(e.getMessage(), PlaybackIntentFactory.createErrorBundle(e, 0));
    }
  }

  /**
   * Final step of a retried zap; the result bundle holds only the device, not the zap response.
   */
  class ZapToRenewObserver extends DisposableSingleObserver<IPTVZapToResponse> {

    final ZapToHelloObserver observer;

    ZapToRenewObserver(ZapToHelloObserver observer) {
      this.observer = observer;
    }

    @Override
    public void onSuccess(IPTVZapToResponse response) {
      Logger.debug("ZapTo renovate token success");
      Bundle bundle = new Bundle();
      bundle.putSerializable("KEY_IPTV_DEVICE", this.observer.device);
      // Null check keeps a missing callback from throwing when the zap result arrives.
      if (this.observer.handler.callback != null) {
        this.observer.handler.callback.onResult(bundle);
      }
    }

    @Override
    public void onError(Throwable e) {
      Logger.error(e);
      this.observer.handler.callback.onError(e.getMessage(), PlaybackIntentFactory.createErrorBundle(e, 0));
    }
  }

  /**
   * Handles the hello sent by retryPlayTo, then repeats the play command with the original source
   * and target; a hello 401 goes to the token fetch, and other errors report bundle type 1.
   */
  class PlayToHelloObserver extends DisposableSingleObserver<IPTVHelloResponse> {

    final CastAuthHandler handler;
    final Device device;
    final MediaEntryData source;
    final MediaEntryData target;

    PlayToHelloObserver(CastAuthHandler handler, Device device, MediaEntryData source, MediaEntryData target) {
      this.handler = handler;
      this.device = device;
      this.source = source;
      this.target = target;
    }

    @Override
    public void onSuccess(IPTVHelloResponse helloResponse) {
      Logger.debug("Hello renovate token success");
      this.handler.stbService
              .playTo(this.device, this.source, this.target)
              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .subscribe(new PlayToRenewObserver(this));
    }

    @Override
    public void onError(Throwable e) {
      if (e instanceof HelloException) {
        HelloException helloException = (HelloException) e;
        if (helloException.getCode() != 401) {
          Logger.warn("Error code: %d", helloException.getCode());
          this.handler.callback.onError(e.getMessage(), PlaybackIntentFactory.createErrorBundle(e, 1));
        } else {
          this.handler.sessionManager
                  .getHomeZoneToken()
                  .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                  .subscribe(new PlayToTokenObserver(this));
        }
      } else {
        Logger.error(e);
        this.handler.callback.onError(e.getMessage(), PlaybackIntentFactory.createErrorBundle(e, 1));
      }
    }
  }

  /**
   * Continues the play path after a token fetch; success ignores the token and calls retryPlayTo
   * again, which may end in the exhausted-budget error.
   */
  class PlayToTokenObserver extends DisposableSingleObserver<String> {

    final PlayToHelloObserver observer;

    PlayToTokenObserver(PlayToHelloObserver observer) {
      this.observer = observer;
    }

    @Override
    public void onSuccess(String token) {
      this.observer.handler.retryPlayTo(this.observer.device, this.observer.source, this.observer.target);
    }

    @Override
    public void onError(Throwable e) {
      this.observer.handler.callback.onError(e.getMessage(), PlaybackIntentFactory.createErrorBundle(e, 1));
    }
  }

  /**
   * Final step of a retried play command; reports only the device in the result bundle.
   */
  class PlayToRenewObserver extends DisposableSingleObserver<IPTVPlayToResponse> {

    final PlayToHelloObserver observer;

    PlayToRenewObserver(PlayToHelloObserver observer) {
      this.observer = observer;
    }

    @Override
    public void onSuccess(IPTVPlayToResponse response) {
      Logger.debug("Playto renovate token success");
      Bundle bundle = new Bundle();
      bundle.putSerializable("KEY_IPTV_DEVICE", this.observer.device);
      if (this.observer.handler.callback != null) {
        this.observer.handler.callback.onResult(bundle);
      }
    }

    @Override
    public void onError(Throwable e) {
      Logger.error(e);
      this.observer.handler.callback.onError(e.getMessage(), PlaybackIntentFactory.createErrorBundle(e, 1));
    }
  }

  /**
   * Handles the hello sent by retrySendKey and keeps the key so the same key press is repeated.
   */
  class SendKeyHelloObserver extends DisposableSingleObserver<IPTVHelloResponse> {

    final CastAuthHandler handler;
    final String key;
    final Device device;

    SendKeyHelloObserver(CastAuthHandler handler, String key, Device device) {
      this.handler = handler;
      this.key = key;
      this.device = device;
    }

    @Override
    public void onSuccess(IPTVHelloResponse helloResponse) {
      Logger.debug("Hello renovate token success");
      // The key is passed before the device in this call, the reverse of the constructor's order.
      this.handler.stbService
              .sendKey(this.key, this.device)
              .subscribeOn(io.reactivex.schedulers.Schedulers.io())
              .subscribe(new SendKeyResponseObserver(this));
    }

    @Override
    public void onError(Throwable e) {
      Logger.error(e);
      if (e instanceof HelloException) {
        HelloException helloException = (HelloException) e;
        if (helloException.getCode() != 401) {
          Logger.warn("Error code: %d", helloException.getCode());
          this.handler.callback.onError(e.getMessage(), PlaybackIntentFactory.createErrorBundle(e, 2));
        } else {
          this.handler.sessionManager
                  .getHomeZoneToken()
                  .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                  .subscribe(new SendKeyTokenObserver(this));
        }
      } else {
        Logger.error(e);
        this.handler.callback.onError(e.getMessage(), PlaybackIntentFactory.createErrorBundle(e, 2));
      }
    }
  }

  /**
   * Final step of a retried key press; the result bundle holds only the device, and the key
   * appears only in the log.
   */
  class SendKeyResponseObserver extends DisposableSingleObserver<IPTVsendKeyResponse> {

    final SendKeyHelloObserver observer;

    SendKeyResponseObserver(SendKeyHelloObserver observer) {
      this.observer = observer;
    }

    @Override
    public void onSuccess(IPTVsendKeyResponse helloResponse) {
      Logger.debug("Sendkey successful key: %s", this.observer.key);

      Bundle bundle = new Bundle();
      bundle.putSerializable("KEY_IPTV_DEVICE", this.observer.device);

      this.observer.handler.callback.onResult(bundle);
    }

    @Override
    public void onError(Throwable e) {
      this.observer.handler.callback.onError(e.getMessage(), PlaybackIntentFactory.createErrorBundle(e, 2));
    }
  }

  /**
   * Continues the key-press path after a token fetch by calling retrySendKey with the stored
   * device and key.
   */
  class SendKeyTokenObserver extends DisposableSingleObserver<String> {

    final SendKeyHelloObserver observer;

    SendKeyTokenObserver(SendKeyHelloObserver observer) {
      this.observer = observer;
    }

    @Override
    public void onSuccess(String token) {
      this.observer.handler.retrySendKey(this.observer.device, this.observer.key);
    }

    @Override
    public void onError(Throwable e) {
      this.observer.handler.callback.onError(e.getMessage(), PlaybackIntentFactory.createErrorBundle(e, 2));
    }
  }

}
