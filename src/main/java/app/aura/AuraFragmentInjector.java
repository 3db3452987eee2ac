/*
 * Assigns a map view-model factory and a pixel-tracker builder straight onto an AuraFragment's
 * fields, one static setter per field, with no checks and no required order between the two calls.
 */
package app.aura;

import app.content.MapViewModelFactory;

import com.callarix.android.views.aura.AuraFragment;

import app.pixel.PixelTracker;

/**
 * Sets the injected members of {@link AuraFragment}.
 */
public final class AuraFragmentInjector {
    public static void injectFactoryViewModel(AuraFragment fragment, MapViewModelFactory factoryViewModel){
        fragment.factoryViewModel = factoryViewModel;
    }

    public static void injectPixelBuilder(AuraFragment fragment, PixelTracker.PixelTrackerBuilder pixelBuilder){
        fragment.pixelBuilder = pixelBuilder;
    }
}
