/*
 * Callback that hands each loaded ad to the break's preloadAd, so a loader finishing can prepare
 * the next ad.
 */
package ad.managed;

import com.velmenix.pulse.Ad;

public class ManagedAdLoadedForwarder implements ThirdPartyRequest.ThirdPartyCallback {
  public final ManagedAdBreak adBreak;

  public ManagedAdLoadedForwarder(ManagedAdBreak adBreak) {
    this.adBreak = adBreak;
  }

  @Override
  public void onReady(com.velmenix.pulse.Ad ad) {
    adBreak.preloadAd(ad);
  }
}
