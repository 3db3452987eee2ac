/*
 * Static setters that store each given dependency directly in one field of a VideoViewVodFragment,
 * without any checks.
 */
package app.player.navigation;

import app.device3.PixelSender;

import app.repository.CommonValuesRepository;
import app.repository.OfflineRepository;

import com.callarix.android.views.player.VideoViewVodFragment;

public final class VideoViewVodFragmentInjector {
    public static void injectCommonValuesRepo(VideoViewVodFragment instance, CommonValuesRepository commonValuesRepo) {
        instance.commonValuesRepo = commonValuesRepo;
    }

    public static void injectOfflineRepo(VideoViewVodFragment instance, OfflineRepository offlineRepo) {
        instance.offlineRepo = offlineRepo;
    }

    /**
     * Takes a PixelSender.Builder, a different builder type from the one the live fragment's
     * injector takes.
     */
    public static void injectPixelBuilder(VideoViewVodFragment instance, PixelSender.Builder pixelBuilder) {
        instance.pixelBuilder = pixelBuilder;
    }
}
