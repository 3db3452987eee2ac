package app.injection2;

import dagger.android.AndroidInjector;

/**
 * Implemented by the Application. AndroidInjection requires this to return a non-null injector.
 */
public interface HasAndroidInjector {
    AndroidInjector<Object> androidInjector();
}
