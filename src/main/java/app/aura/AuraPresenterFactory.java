/*
 * Builds AuraViewModel objects from three providers. The constructor and the static create both
 * store the providers. Each get call asks every provider for a value, in constructor-argument
 * order, and hands the values to newInstance, which calls the view model constructor. Callers that
 * already hold the three objects can call newInstance directly without any providers.
 */
package app.aura;

import app.offline.AuraManager;

import app.repository.AuraService;

import app.util3.PreferencesManager;

import providers.Factory;
import providers.Provider;

public final class AuraPresenterFactory implements Factory<AuraViewModel> {
    private final Provider<PreferencesManager> sessionProvider;
    private final Provider<AuraManager> configProvider;
    private final Provider<AuraService> dataProvider;

    public AuraPresenterFactory(Provider<PreferencesManager> sessionProvider, Provider<AuraManager> configProvider, Provider<AuraService> dataProvider) {
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.dataProvider = dataProvider;
    }

    public static AuraPresenterFactory create(
            Provider<PreferencesManager> sessionProvider,
            Provider<AuraManager> configProvider,
            Provider<AuraService> dataProvider) {
        return new AuraPresenterFactory(sessionProvider, configProvider, dataProvider);
    }

    public static AuraViewModel newInstance(PreferencesManager session, AuraManager config, AuraService dataManager) {
        return new AuraViewModel(session, config, dataManager);
    }

    @Override
    public AuraViewModel get() {
        // Whether repeated get calls share the same session, config or service objects depends
        // only on what the stored providers return.
        return newInstance(sessionProvider.get(), configProvider.get(), dataProvider.get());
    }
}
