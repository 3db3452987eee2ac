/*
 * Static helpers that each assign one collaborator directly onto a field of
 * PixelTracker.PixelTrackerBuilder, overwriting any earlier value. Nothing is checked, so a null
 * argument is stored as given. Those builder fields therefore cannot be private.
 */
package app.pixel;

import app.tabs.PayloadBuilder;
import app.util.AppPreferences;

import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;

public final class SessionInjector {

    /**
     * Each method writes a different field, so the helpers can be called in any order relative to
     * one another.
     */
    public static void injectDisposables(PixelTracker.PixelTrackerBuilder pixelTrackerBuilder,
                                         CompositeDisposable disposableStore) {
        pixelTrackerBuilder.disposables = disposableStore;
    }

    public static void injectRequestBuilder(PixelTracker.PixelTrackerBuilder pixelTrackerBuilder,
                                         PayloadBuilder requestFactory) {
        pixelTrackerBuilder.requestBuilder = requestFactory;
    }

    public static void injectGson(PixelTracker.PixelTrackerBuilder pixelTrackerBuilder,
                                  Gson gsonInstance) {
        pixelTrackerBuilder.jsonSerializer = gsonInstance;
    }

    public static void injectPresenterView(PixelTracker.PixelTrackerBuilder pixelTrackerBuilder,
                                     PixelView viewReference) {
        pixelTrackerBuilder.presenterView = viewReference;
    }

    public static void injectAppPreferences(PixelTracker.PixelTrackerBuilder pixelTrackerBuilder,
                                             AppPreferences appPreferences) {
        pixelTrackerBuilder.appPreferences = appPreferences;
    }

}
