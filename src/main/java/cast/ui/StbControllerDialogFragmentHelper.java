/*
 * Static setter that stores a ContentListRepository into a StbControllerDialogFragment's
 * package-private stbController field, which the fragment passes to its dialog.
 */
package cast.ui;

import app.repository.ContentListRepository;

public final class StbControllerDialogFragmentHelper {
    public static void setStbController(
            StbControllerDialogFragment instance, ContentListRepository stbController) {
        instance.stbController = stbController;
    }
}
