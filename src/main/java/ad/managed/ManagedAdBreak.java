/*
 * Runs one ad break. The constructor builds the list of playable ads and one ThirdPartyRequest per
 * input ad. ManagedSession.startAdBreak fires every loader and then calls playNextAd. playNextAd
 * takes loaders from the front and waits for each one; handleLoadedAd either starts the ad or
 * reports it and moves on. When the loaders run out, the break reports back through listener,
 * which is always cast to ManagedSession.
 */
package ad.managed;

import com.velmenix.pulse.Ad;
import com.velmenix.pulse.Pulse;
import com.velmenix.pulse.AdBreak;
import com.velmenix.pulse.RequestSettings;
import com.velmenix.pulse.ErrorSource;
import java.util.ArrayList;
import java.util.List;

public class ManagedAdBreak implements AdHandle, AdBreak {
  /**
   * Set to PREROLL for every break by the constructor and only read back through getBreakPosition.
   */
  public com.velmenix.pulse.RequestSettings.AdPosition breakPosition;
  public AdTracker errorReporter;
  public List<com.velmenix.pulse.Ad> playableAds;
  /**
   * Consumed from the front by playNextAd, one entry per ad.
   */
  public ArrayList<ThirdPartyRequest> pendingLoaders;
  /**
   * Fixed at construction, while remainingCount follows playableAds after each removal. For
   * example, with 3 playable ads, one completing leaves initialCount 3 and remainingCount 2.
   */
  public int initialCount;
  public int remainingCount;
  public ManagedAd currentAd;
  public ManagedAd nextAd;
  public com.velmenix.pulse.Pulse context;
  /**
   * Set by ManagedSession.startAdBreak and cleared when the session stops. It is cast to
   * ManagedSession wherever it is used.
   */
  public AdBreakListener listener;

  /**
   * Marker type with no methods; it only lets ManagedSession be stored as listener.
   */
  public interface AdBreakListener { }

  public ManagedAdBreak(com.velmenix.pulse.Pulse ctx, ArrayList<com.velmenix.pulse.Ad> adList) {
    this.breakPosition = com.velmenix.pulse.RequestSettings.AdPosition.PREROLL;
    this.context = ctx;
    this.errorReporter = ctx.getDispatcher();
    this.pendingLoaders = new ArrayList<ThirdPartyRequest>();
    this.playableAds = new ArrayList<com.velmenix.pulse.Ad>();
    for (com.velmenix.pulse.Ad ad : adList) {
      // Available ads are counted only when they are standard spots. Every ad still gets a
      // loader, so loaders can outnumber playable ads.
      if (!ad.available || ad.type == com.velmenix.pulse.Ad.AdType.STANDARD_SPOT) {
        this.playableAds.add(ad);
      }
      pendingLoaders.add(new ThirdPartyRequest(ad, ctx.getRequester()));
    }

    this.remainingCount = playableAds.size();
    this.initialCount = remainingCount;
  }

  @Override
  public com.velmenix.pulse.RequestSettings.AdPosition getBreakPosition() {
    return breakPosition;
  }

  /**
   * Needs currentAd to be set by handleLoadedAd first. currentAd is cleared before moving on, so
   * the next loaded ad can replace it.
   */
  public void onCurrentAdCompleted() {
    this.playableAds.remove(this.currentAd.ad);
    this.remainingCount = playableAds.size();
    this.currentAd = null;
    playNextAd();
  }

  /**
   * Only standard spots are preloaded; other types are ignored. The new ManagedAd goes to nextAd
   * and is offered to the session's listener.
   */
  public final void preloadAd(com.velmenix.pulse.Ad ad) {
    if (ad.type.equals(com.velmenix.pulse.Ad.AdType.STANDARD_SPOT)) {
      nextAd = new ManagedAd(this.context, ad);
      this.nextAd.handle = this;
      if (this.listener != null) {
        ManagedSession session = (ManagedSession) this.listener;
        if (session.sessionListener != null) {
          PulseUtils.logDebug("Pulse session signaled preload next ad.");
          session.sessionListener.preloadNextAd(nextAd);
        }
      }
    }
  }

  public final void playNextAd() {
    ThirdPartyRequest current;
    // A null entry at the head ends the break the same way an empty list does, and it is left in
    // the list.
    if (pendingLoaders.size() > 0 && (current = pendingLoaders.get(0)) != null) {
      pendingLoaders.remove(0);
      PulseUtils.logDebug("Waiting for third party ad to be loaded.");
      // Playback continues only when the loader reports ready, so the next ad may start some time
      // later.
      current.whenReady(new ThirdPartyRequest.ThirdPartyCallback() {
        @Override
        public void onReady(com.velmenix.pulse.Ad upcoming) {
          handleLoadedAd(upcoming);
        }
      });
    } else {
      // Listener is null after the session stops, which suppresses the end notification.
      if (listener != null) {
        ((ManagedSession)this.listener).onAdBreakEnded();
      }
    }
  }

  /**
   * A standard spot becomes currentAd and returns at once; the break then waits for
   * onCurrentAdCompleted. Inventory and unsupported ads each report a tracked error plus an error
   * code with the ad's sequence, are dropped, and playback advances immediately.
   */
  public final void handleLoadedAd(com.velmenix.pulse.Ad ad) {
    if (ad.type.equals(com.velmenix.pulse.Ad.AdType.STANDARD_SPOT)) {
      currentAd = new ManagedAd(context, ad);
      currentAd.handle = this;
      currentAd.notifyStart();
      return;
    } else if (ad.type.equals(com.velmenix.pulse.Ad.AdType.INVENTORY)) {
      PulseUtils.logDebug("Inventory ad found.");
      errorReporter.validateAndTrack(com.velmenix.pulse.ErrorSource.AD_NO_AD, ad);
      errorReporter.trackError(com.velmenix.pulse.ErrorSource.SourceErrorCode.NO_VAST_RESPONSE_ERROR, ad, ad.sequence);
    } else {
      PulseUtils.logDebug("Unsupported ad type found.");
      errorReporter.validateAndTrack(com.velmenix.pulse.ErrorSource.AD_TYPE_NOT_SUPPORTED, ad);
      errorReporter.trackError(com.velmenix.pulse.ErrorSource.SourceErrorCode.AD_TYPE_NOT_SUPPORTED_ERROR, ad, ad.sequence);
    }

    playableAds.remove(ad);
    remainingCount = playableAds.size();
    playNextAd();
  }
}
