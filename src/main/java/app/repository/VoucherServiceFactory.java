/*
 * Builds VoucherService instances for dependency injection in two stages. newInstance passes three
 * dependencies to the VoucherService constructor. get then sets the other three on the new
 * instance through PlayerFieldInjector before returning it. Each get call reads every provider
 * again and yields a new service.
 */
package app.repository;

import dagger.internal.Factory;
import app.database.CommonValuesDao;
import app.database.UserStore;

import javax.inject.Provider;
import app.api2.VoucherApi;

public final class VoucherServiceFactory implements Factory<VoucherService> {

  private final Provider<UserStore> context;

  private final Provider<VoucherApi> voucherApi;

  private final Provider<CommonValuesDao> commonValuesDao;

  private final Provider<ServiceDirectoryRepository> serviceDirectoryRepository;

  private final Provider<InitDataRepository> initDataRepository;

  private final Provider<SettingsReader> settingsReader;

  /**
   * Only stores the six providers; none of them is read until get runs.
   */
  public VoucherServiceFactory(
      Provider<UserStore> context,
      Provider<VoucherApi> voucherApi,
      Provider<CommonValuesDao> commonValuesDao,
      Provider<ServiceDirectoryRepository> serviceDirectoryRepository,
      Provider<InitDataRepository> initDataRepository,
      Provider<SettingsReader> settingsReader) {
    this.context = context;
    this.voucherApi = voucherApi;
    this.commonValuesDao = commonValuesDao;
    this.serviceDirectoryRepository = serviceDirectoryRepository;
    this.initDataRepository = initDataRepository;
    this.settingsReader = settingsReader;
  }

  /**
   * Only get performs these injections. A service made by calling newInstance directly lacks the
   * service directory repository, the init data repository and the settings reader.
   */
  @Override
  public VoucherService get() {
    VoucherService instance =
        newInstance(context.get(), voucherApi.get(), commonValuesDao.get());
    PlayerFieldInjector.injectServiceDirectoryRepository(instance, serviceDirectoryRepository.get());
    PlayerFieldInjector.injectInitDataRepository(instance, initDataRepository.get());
    PlayerFieldInjector.injectSettingsReader(instance, settingsReader.get());
    return instance;
  }

  /**
   * Static shorthand for the constructor; it queries no provider.
   */
  public static VoucherServiceFactory create(
      Provider<UserStore> context,
      Provider<VoucherApi> voucherApi,
      Provider<CommonValuesDao> commonValuesDao,
      Provider<ServiceDirectoryRepository> serviceDirectoryRepository,
      Provider<InitDataRepository> initDataRepository,
      Provider<SettingsReader> settingsReader) {
    return new VoucherServiceFactory(context, voucherApi, commonValuesDao, serviceDirectoryRepository, initDataRepository, settingsReader);
  }

  public static VoucherService newInstance(
      UserStore context, VoucherApi voucherApi, CommonValuesDao commonValuesDao) {
    return new VoucherService(context, voucherApi, commonValuesDao);
  }
}
