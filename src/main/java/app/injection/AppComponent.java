package app.injection;

import android.app.Application;

import com.callarix.android.App;

import dagger.android.AndroidInjector;

/**
 * Root injector for App; it also exposes the SubComponent builder that PixelTracker's builder
 * injects itself with.
 */
public interface AppComponent extends AndroidInjector<App> {
    interface Builder {
        Builder application(Application app);

        AppComponent build();
    }

    void inject(App app);

    SubComponent.Builder pixelComponentBuilder();
}
