package app.repository;

import java.util.concurrent.Executor;

import app.database.CommonValuesDao;
import app.database.SettingsDao;

import mg.a_2;

import app.notifications.PushNotificationManager;

/**
 * Each get() builds a new repository and then injects the notification manager, so listener is set
 * before the instance is returned.
 */
public final class SettingsRepositoryFactory implements ig.e_2<SettingsRepository> {
    private final a_2<SettingsDao> settingsStoreProvider;

    private final a_2<CommonValuesDao> profileStoreProvider;

    private final a_2<Executor> executorProvider;

    private final a_2<PushNotificationManager> listenerProvider;

    public SettingsRepositoryFactory(a_2<SettingsDao> settingsStoreProvider,
                                     a_2<CommonValuesDao> profileStoreProvider,
                                     a_2<Executor> executorProvider,
                                     a_2<PushNotificationManager> listenerProvider) {
        this.settingsStoreProvider = settingsStoreProvider;
        this.profileStoreProvider = profileStoreProvider;
        this.executorProvider = executorProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public SettingsRepository get() {
        // newInstance does not take the listener. A repository built only through newInstance has
        // a null listener until SettingsListenerInjector runs.
        SettingsRepository instance = newInstance(settingsStoreProvider.get(), profileStoreProvider.get(), executorProvider.get());
        SettingsListenerInjector.injectListener(instance, listenerProvider.get());
        return instance;
    }

    /**
     * Only stores the providers; nothing is resolved until get() is called.
     */
    public static SettingsRepositoryFactory create(a_2<SettingsDao> settingsStoreProvider,
                                                   a_2<CommonValuesDao> profileStoreProvider,
                                                   a_2<Executor> executorProvider,
                                                   a_2<PushNotificationManager> listenerProvider) {
        return new SettingsRepositoryFactory(settingsStoreProvider, profileStoreProvider, executorProvider, listenerProvider);
    }

    public static SettingsRepository newInstance(SettingsDao settingsStore, CommonValuesDao profileStore, Executor executor) {
        return new SettingsRepository(settingsStore, profileStore, executor);
    }
}
