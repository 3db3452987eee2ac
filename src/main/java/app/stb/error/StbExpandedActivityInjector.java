/*
 * Static methods that each assign one collaborator into one field of an
 * STBExpandedControllerActivity. They do no checking and need no call order, so each field holds
 * the last value passed, including null.
 */
package app.stb.error;

import condition.PropertyCondition;

import device.AppModule;

import com.callarix.android.views.cast.stb.STBExpandedControllerActivity;

import cast.CastContext;

import app.content.MapViewModelFactory;

/**
 * Class for injection of {@link STBExpandedControllerActivity}.
 *
 */
public final class StbExpandedActivityInjector {

    public static void injectSession(STBExpandedControllerActivity act, CastContext arg) {
        act.castContext = arg;
    }

    /**
     * Writes the pixelBuilder field, so the method names do not match the fields they set.
     */
    public static void injectControlListener(STBExpandedControllerActivity act, AppModule.Builder arg) {
        act.pixelBuilder = arg;
    }

    public static void injectCastListener(STBExpandedControllerActivity act, PropertyCondition arg) {
        act.transitionOptions = arg;
    }

    public static void injectPresenter(STBExpandedControllerActivity act, MapViewModelFactory arg) {
        act.viewModelFactory = arg;
    }
}
