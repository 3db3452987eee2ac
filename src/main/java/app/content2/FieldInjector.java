/*
 * Static setters that assign an EpisodesFragment's fields after construction. The AppPreferences
 * value is stored in conditionsHelper.
 */
package app.content2;

import app.content.MapViewModelFactory;
import app.util.AppPreferences;

public final class FieldInjector {

    public static void injectConditionsHelper(EpisodesFragment instance, AppPreferences prefs) {
        instance.conditionsHelper = prefs;
    }

    public static void injectViewModelFactory(EpisodesFragment instance, MapViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
