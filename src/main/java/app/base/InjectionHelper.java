package app.base;

import app.pixel.PixelTracker;
import base.BaseViewModel;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Members injector of the profile screens' view models (base.BaseViewModel): the pixel tracker
 * builder and the disposables, set after construction.
 */
public final class InjectionHelper {

    public static void injectPixelTrackerBuilder(BaseViewModel instance, PixelTracker.PixelTrackerBuilder tracker) {
        instance.tracker = tracker;
    }

    public static void injectDisposables(BaseViewModel instance, CompositeDisposable disposables) {
        instance.disposables = disposables;
    }
}
