package stb.status;

import app.content.MapViewModelFactory;

import com.callarix.android.views.cast.stb.STBMiniFragment;

import app.pixel.PixelTracker;

import com.google.android.gms.cast.framework.CastContext;

/**
 * Sets fields of STBMiniFragment.
 */
public final class StbMiniFragmentFieldSetter {

    /**
     * Each setter writes one field of the fragment directly, with no null check. castContext takes
     * a CastContext.
     */
    public static void setCastContext(final STBMiniFragment instance, final CastContext value) {
        instance.castContext = value;
    }

    public static void setPixelBuilder(final STBMiniFragment instance, final PixelTracker.PixelTrackerBuilder value) {
        instance.pixelBuilder = value;
    }

    public static void setViewModelFactory(final STBMiniFragment instance, final MapViewModelFactory value) {
        instance.viewModelFactory = value;
    }
}
