package app.aura;

import app.util.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.startup.AuraController;

/**
 * Builds the view model through its constructor, and each get() returns a new instance instead of
 * reusing one.
 */
public final class AuraPresenterProvider implements Factory<AuraViewModel> {
    private final Provider<AppPreferences> primaryProvider;
    private final Provider<AuraController> secondaryProvider;

    public AuraPresenterProvider(Provider<AppPreferences> primaryProvider, Provider<AuraController> secondaryProvider) {
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }

    public static AuraPresenterProvider create(Provider<AppPreferences> primaryProvider, Provider<AuraController> secondaryProvider) {
        return new AuraPresenterProvider(primaryProvider, secondaryProvider);
    }

    public static AuraViewModel newInstance(AppPreferences mPrefs, AuraController mAuraController) {
        return new AuraViewModel(mPrefs, mAuraController);
    }

    /**
     * Dependencies are taken from the providers on every call, not when this factory is built.
     */
    @Override public AuraViewModel get() {
        return newInstance(primaryProvider.get(), secondaryProvider.get());
    }
}
