/*
 * Static setters that copy each argument straight into one field of a VideoViewLiveFragment,
 * without checks.
 */
package app.player.navigation;

import app.pixel.PixelTracker;

import app.repository.CommonValuesRepository;
import app.repository.OfflineRepository;

import com.callarix.android.views.player.VideoViewLiveFragment;

public final class VideoViewLiveFragmentInjector {
    public static void injectCommonValuesRepo(VideoViewLiveFragment instance, CommonValuesRepository commonValuesRepo) {
        instance.commonValuesRepo = commonValuesRepo;
    }

    /**
     * The k0.m_2 argument is stored in the loadControl field.
     */
    public static void injectLiveTrackListener(VideoViewLiveFragment instance, k0.m_2 trackListener) {
        instance.loadControl = trackListener;
    }

    public static void injectOfflineRepo(VideoViewLiveFragment instance, OfflineRepository offlineRepo) {
        instance.offlineRepo = offlineRepo;
    }

    /**
     * Takes a PixelTracker.PixelTrackerBuilder, unlike the VideoViewVodFragment injector, which
     * takes a PixelSender.Builder.
     */
    public static void injectPixelBuilder(VideoViewLiveFragment instance, PixelTracker.PixelTrackerBuilder pixelBuilder) {
        instance.pixelBuilder = pixelBuilder;
    }
}
