package stb.status;

import app.content.MapViewModelFactory;

import com.callarix.android.views.cast.stb.STBExpandedControllerActivity;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.pixel.PixelTracker;

import com.google.android.gms.cast.framework.CastContext;

/**
 * Sets fields of STBExpandedControllerActivity.
 */
public final class StbExpandedControllerFieldSetter {

    /**
     * Each setter assigns one field of the activity directly, with no null check. The field named
     * castContext holds a CastContext, and transitionOptions holds a DrawableTransitionOptions.
     */
    public static void setCastContext(final STBExpandedControllerActivity instance, final CastContext value) {
        instance.castContext = value;
    }

    public static void setPixelBuilder(final STBExpandedControllerActivity instance, final PixelTracker.PixelTrackerBuilder value) {
        instance.pixelBuilder = value;
    }

    public static void setTransitionOptions(final STBExpandedControllerActivity instance, final DrawableTransitionOptions value) {
        instance.transitionOptions = value;
    }

    public static void setViewModelFactory(final STBExpandedControllerActivity instance, final MapViewModelFactory value) {
        instance.viewModelFactory = value;
    }
}
