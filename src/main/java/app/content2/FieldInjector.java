package app.content2;

import app.content.MapViewModelFactory;
import app.util.AppPreferences;

public final class FieldInjector {

    /**
     * Stores the AppPreferences into the conditionsHelper field of the fragment.
     */
    public static void injectRepository(EpisodesFragment instance, AppPreferences prefs) {
        instance.conditionsHelper = prefs;
    }

    public static void injectPlayer(EpisodesFragment instance, MapViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
