/*
 * Static helper that stores a PixelTrackerBuilder in the pixelBuilder field of an
 * ErrorDialogFragment.
 */
package app.dialogs;

import app.pixel.PixelTracker;

import com.callarix.android.views.popups.ErrorDialogFragment;

public final class PopupBinder {
    public static void bindCallback(ErrorDialogFragment popup, PixelTracker.PixelTrackerBuilder builder) {
        popup.pixelBuilder = builder;
    }

}
