/*
 * Static setter that stores an AppModule.Builder into a CastControllerDialogFragment's
 * package-private controller field.
 */
package cast.ui;

import device.AppModule;

public final class CastControllerDialogFragmentHelper {
    public static void setController(
            CastControllerDialogFragment instance, AppModule.Builder controller) {
        instance.controller = controller;
    }
}
