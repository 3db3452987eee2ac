/*
 * Dagger factory for SettingsRepository. get resolves the settings store, profile store and
 * executor providers, builds the repository, and then injects the push notification manager.
 * create only stores the four providers.
 */
package app.repository;

import java.util.concurrent.Executor;

import app.database.CommonValuesDao;
import app.database.SettingsDao;

import javax.inject.Provider;
import app.notifications.PushNotificationManager;

/**
 * Each get() builds a new repository and then injects the notification manager, so
 * pushNotificationManager is set before the instance is returned.
 */
public final class SettingsRepositoryFactory implements dagger.internal.Factory<SettingsRepository> {
    /**
     * Each provider is resolved once per get call; nothing is kept between calls.
     */
    private final Provider<SettingsDao> settingsStoreProvider;

    private final Provider<CommonValuesDao> profileStoreProvider;

    private final Provider<Executor> executorProvider;

    /**
     * Resolved only after the repository exists, since construction does not take it.
     */
    private final Provider<PushNotificationManager> pushNotificationManagerProvider;

    public SettingsRepositoryFactory(Provider<SettingsDao> settingsStoreProvider,
                                     Provider<CommonValuesDao> profileStoreProvider,
                                     Provider<Executor> executorProvider,
                                     Provider<PushNotificationManager> pushNotificationManagerProvider) {
        this.settingsStoreProvider = settingsStoreProvider;
        this.profileStoreProvider = profileStoreProvider;
        this.executorProvider = executorProvider;
        this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    }

    @Override
    public SettingsRepository get() {
        // newInstance does not take the notification manager. A repository built only through
        // newInstance has a null pushNotificationManager until SettingsListenerInjector runs.
        SettingsRepository instance = newInstance(settingsStoreProvider.get(), profileStoreProvider.get(), executorProvider.get());
        SettingsListenerInjector.injectPushNotificationManager(instance, pushNotificationManagerProvider.get());
        return instance;
    }

    public static SettingsRepositoryFactory create(Provider<SettingsDao> settingsStoreProvider,
                                                   Provider<CommonValuesDao> profileStoreProvider,
                                                   Provider<Executor> executorProvider,
                                                   Provider<PushNotificationManager> pushNotificationManagerProvider) {
        // Nothing is built or resolved here.
        return new SettingsRepositoryFactory(settingsStoreProvider, profileStoreProvider, executorProvider, pushNotificationManagerProvider);
    }

    /**
     * Builds a repository with only the constructor values, leaving it without a notification
     * manager.
     */
    public static SettingsRepository newInstance(SettingsDao settingsStore, CommonValuesDao profileStore, Executor executor) {
        return new SettingsRepository(settingsStore, profileStore, executor);
    }
}
