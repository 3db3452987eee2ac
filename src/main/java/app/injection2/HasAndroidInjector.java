package app.injection2;

import dagger.android.AndroidInjector;

/**
 * Implemented by the Application. AndroidInjection requires this to return a non-null injector;
 * it is also dagger-android's interface, so the library's AndroidInjection finds the same injector.
 */
public interface HasAndroidInjector extends dagger.android.HasAndroidInjector {
    AndroidInjector<Object> androidInjector();
}
