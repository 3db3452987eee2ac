/*
 * Supplies SettingsRepository objects in two steps. get() first builds the repository through
 * newInstance from the settings DAO, common-values DAO and executor. It then sets the push
 * notification manager through SecondaryPlayerInjector. Only three of the four providers feed the
 * constructor, and the fourth is used solely for that field injection.
 */
package app.repository;

import app.database.dao.CommonValuesDao;
import app.database.dao.SettingsDao;
import app.notifications.PushNotificationManager;

import java.util.concurrent.Executor;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class SecondaryPlayerFactory implements Factory<SettingsRepository> {
  private final Provider<SettingsDao> settingsDaoProvider;

  private final Provider<CommonValuesDao> commonValuesDaoProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<PushNotificationManager> pushNotificationManagerProvider;

  public SecondaryPlayerFactory(Provider<SettingsDao> settingsDaoProvider,
      Provider<CommonValuesDao> commonValuesDaoProvider, Provider<Executor> executorProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider) {
    this.settingsDaoProvider = settingsDaoProvider;
    this.commonValuesDaoProvider = commonValuesDaoProvider;
    this.executorProvider = executorProvider;
    this.pushNotificationManagerProvider = pushNotificationManagerProvider;
  }

  public static SecondaryPlayerFactory create(Provider<SettingsDao> settingsDaoProvider,
      Provider<CommonValuesDao> commonValuesDaoProvider, Provider<Executor> executorProvider,
      Provider<PushNotificationManager> pushNotificationManagerProvider) {
    return new SecondaryPlayerFactory(settingsDaoProvider, commonValuesDaoProvider, executorProvider, pushNotificationManagerProvider);
  }

  /**
   * This builds the repository without its pushNotificationManager. A direct caller must run
   * SecondaryPlayerInjector itself before relying on that field.
   */
  public static SettingsRepository newInstance(SettingsDao settingsDao,
      CommonValuesDao commonValuesDao, Executor executor) {
    return new SettingsRepository(settingsDao, commonValuesDao, executor);
  }

  @Override
  public SettingsRepository get() {
    SettingsRepository instance = newInstance(settingsDaoProvider.get(), commonValuesDaoProvider.get(), executorProvider.get());
    // Injection must follow construction because it writes a field on the finished instance.
    // Skipping this line would return a SettingsRepository whose pushNotificationManager was never
    // assigned here.
    SecondaryPlayerInjector.injectPushNotificationManager(instance, pushNotificationManagerProvider.get());
    return instance;
  }
}
