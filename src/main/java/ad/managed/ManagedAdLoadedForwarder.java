package ad.managed;

import com.velmenix.pulse.a_2;

/**
 * Sends a loaded ad to the break's preload step instead of playing it.
 */
public class ManagedAdLoadedForwarder implements ThirdPartyRequest.ThirdPartyCallback {
  public final ManagedAdBreak adBreak;

  public ManagedAdLoadedForwarder(ManagedAdBreak adBreak) {
    this.adBreak = adBreak;
  }

  @Override
  public void onReady(a_2 ad) {
    adBreak.preloadAd(ad);
  }
}
