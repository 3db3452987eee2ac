/*
 * Dagger factory for NotificationsViewModel. It creates the ViewModel with the no-argument
 * constructor, then sets its push notification manager from the provider through
 * NotificationsViewModelInjector.
 */
package app.viewmodel;

import app.notifications.PushNotificationManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationsViewModelFactory implements Factory<NotificationsViewModel> {
    private final Provider<PushNotificationManager> repositoryProvider;

    public NotificationsViewModelFactory(Provider<PushNotificationManager> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public NotificationsViewModel get() {
        // An instance taken from newInstance alone has no manager injected until the next step
        // runs.
        NotificationsViewModel instance = newInstance();
        NotificationsViewModelInjector
                .injectRepository(instance, repositoryProvider.get());
        return instance;
    }

    public static NotificationsViewModelFactory create(
            Provider<PushNotificationManager> repositoryProvider) {
        return new NotificationsViewModelFactory(repositoryProvider);
    }

    public static NotificationsViewModel newInstance() {
        return new NotificationsViewModel();
    }
}
