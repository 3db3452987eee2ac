package app.dialogs;

import app.device3.PixelSender;

import com.callarix.android.views.popups.ErrorDialogFragment;

public final class PopupBinder {
    /**
     * Assigns the builder to the popup's pixelBuilder, replacing any earlier one.
     */
    public static void bindCallback(ErrorDialogFragment popup, PixelSender.Builder builder) {
        popup.pixelBuilder = builder;
    }

}
