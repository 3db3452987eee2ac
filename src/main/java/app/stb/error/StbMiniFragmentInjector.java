/*
 * Static methods that each assign a cast context, a builder or a view-model factory into one field
 * of an STBMiniFragment, with no checks, so null is stored as given.
 */
package app.stb.error;

import device.AppModule;

import com.callarix.android.views.cast.stb.STBMiniFragment;

import cast.CastContext;

import app.content.MapViewModelFactory;

public final class StbMiniFragmentInjector {

    public static void injectSession(STBMiniFragment act, CastContext arg) {
        act.castContext = arg;
    }

    public static void injectControlListener(STBMiniFragment act, AppModule.Builder arg) {
        act.pixelBuilder = arg;
    }

    public static void injectPresenter(STBMiniFragment act, MapViewModelFactory arg) {
        act.viewModelFactory = arg;
    }
}
