/*
 * Static setters that each write one argument straight into one field of a VideoViewFragment
 * without checks, so a null argument is stored as is.
 */
package app.player.navigation;

import android.os.Handler;

import androidx.media3.exoplayer.source.o_2;

import app.offline.RefreshInitDataManager;
import app.content.MapViewModelFactory;

import com.callarix.android.views.player.VideoViewFragment;

public final class VideoViewFragmentInjector {
    /**
     * Writes the eventBus field; no track state is touched.
     */
    public static void injectTracks(VideoViewFragment instance, RefreshInitDataManager eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectHandler(VideoViewFragment instance, Handler uiHandler) {
        instance.hideUiHandler = uiHandler;
    }

    public static void injectMediaSourceFactory(VideoViewFragment instance,
            o_2.a_2 mediaSourceFactory) {
        instance.mediaSourceFactory = mediaSourceFactory;
    }

    public static void injectTrackSelector(VideoViewFragment instance, TrackSelector trackManager) {
        instance.trackManager = trackManager;
    }

    /**
     * Stores the B0.m_2 in the trackSelector field, the same type that TrackSelector's apply
     * methods take.
     */
    public static void injectPlayer(VideoViewFragment instance, B0.m_2 trackSelector) {
        instance.trackSelector = trackSelector;
    }

    /**
     * Writes the viewModelFactory field.
     */
    public static void injectEventListener(VideoViewFragment instance, MapViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
