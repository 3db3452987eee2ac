/*
 * Sets a PartnerLinksViewModel's pixel tracker builder by writing its package-visible field
 * directly.
 */
package app.home;

import app.pixel.PixelTracker;

public final class SecondaryViewModelInjector {
    public static void injectCallback(PartnerLinksViewModel instance, PixelTracker.PixelTrackerBuilder callback) {
        instance.pixelBuilder = callback;
    }
}
