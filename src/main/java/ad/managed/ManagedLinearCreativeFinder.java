/*
 * Finds the first StaticResource among a media file's tracking events. The constructor stores the
 * media file and the context's dispatcher; the Ad argument is not kept.
 */
package ad.managed;

import creatives.Creative;
import creatives.StaticResource;
import com.velmenix.pulse.Ad;
import com.velmenix.pulse.Pulse;
import java.util.Collections;
import java.util.List;

public class ManagedLinearCreativeFinder {
  public MediaFile vastAd;
  public AdTracker errorReporter;

  public ManagedLinearCreativeFinder(com.velmenix.pulse.Pulse ctx, com.velmenix.pulse.Ad ad, MediaFile vad) {
    this.errorReporter = ctx.getDispatcher();
    this.vastAd= vad;
  }


  /**
   * Returns null when there is no media file, no event list, or no StaticResource in it. Otherwise
   * it returns the first match in list order. The list is walked through an unmodifiable view, so
   * the loop cannot change it.
   */
  public StaticResource getFirstLinearCreative() {
    if (vastAd == null) {
      return null;
    }

    List<Creative> linearCreatives= vastAd.trackingEvents != null ? Collections.unmodifiableList(vastAd.trackingEvents) : null;
    if (linearCreatives == null) {
      return null;
    }

    for(Creative creative : linearCreatives) {
      if (creative instanceof StaticResource) {
        return (StaticResource)creative;
      }
    }

    return null;
  }
}
