package app.pixel;

import app.tabs.PayloadBuilder;
import app.util.AppPreferences;

import com.google.gson.e_2;

import io.reactivex.disposables.a_2;

/**
 * Static helpers that each assign one dependency directly onto a PixelTracker builder field,
 * replacing any earlier value.
 */
public final class SessionInjector {

    /**
     * No null check is made, so a null argument is stored as given.
     */
    public static void injectDisposables(PixelTracker.PixelTrackerBuilder pixelTrackerBuilder,
                                         a_2 disposableStore) {
        pixelTrackerBuilder.disposableStore = disposableStore;
    }

    public static void injectPreferences(PixelTracker.PixelTrackerBuilder pixelTrackerBuilder,
                                         PayloadBuilder requestFactory) {
        pixelTrackerBuilder.requestFactory = requestFactory;
    }

    public static void injectGson(PixelTracker.PixelTrackerBuilder pixelTrackerBuilder,
                                  e_2 gsonInstance) {
        pixelTrackerBuilder.gsonInstance = gsonInstance;
    }

    public static void injectAppInfo(PixelTracker.PixelTrackerBuilder pixelTrackerBuilder,
                                     PixelView viewReference) {
        pixelTrackerBuilder.viewReference = viewReference;
    }

    public static void injectSelectedProfile(PixelTracker.PixelTrackerBuilder pixelTrackerBuilder,
                                             AppPreferences userDataCallback) {
        pixelTrackerBuilder.userDataCallback = userDataCallback;
    }

}
