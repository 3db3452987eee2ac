package player;

import app.pixel.PixelTracker;
import app.util.AppPreferences;

import java.util.concurrent.Executor;

/**
 * Sets the package-private fields that the PlayerViewModel constructor does not take (the executor
 * its preparation runs on, the decoder-failure preferences and the pixel builder). It runs after
 * construction, before the fragment uses the view model.
 */
public final class PlayerViewModel_MembersInjector {
  public static void injectExecutor(PlayerViewModel instance, Executor executor) {
    instance.executor = executor;
  }

  public static void injectDecoderFailures(PlayerViewModel instance, AppPreferences decoderFailures) {
    instance.decoderFailures = decoderFailures;
  }

  public static void injectAnalyticsTracker(PlayerViewModel instance,
      PixelTracker.PixelTrackerBuilder analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
