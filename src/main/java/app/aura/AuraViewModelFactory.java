package app.aura;

import app.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.startup.AuraController;

/**
 * Builds the view model through its constructor, and each get() returns a new instance instead of
 * reusing one.
 */
public final class AuraViewModelFactory implements Factory<AuraViewModel> {
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<AuraController> auraControllerProvider;

    public AuraViewModelFactory(Provider<AppPreferences> appPreferencesProvider, Provider<AuraController> auraControllerProvider) {
        this.appPreferencesProvider = appPreferencesProvider;
        this.auraControllerProvider = auraControllerProvider;
    }

    public static AuraViewModelFactory create(Provider<AppPreferences> appPreferencesProvider, Provider<AuraController> auraControllerProvider) {
        return new AuraViewModelFactory(appPreferencesProvider, auraControllerProvider);
    }

    public static AuraViewModel newInstance(AppPreferences mPrefs, AuraController mAuraController) {
        return new AuraViewModel(mPrefs, mAuraController);
    }

    /**
     * Dependencies are taken from the providers on every call, not when this factory is built.
     */
    @Override public AuraViewModel get() {
        return newInstance(appPreferencesProvider.get(), auraControllerProvider.get());
    }
}
