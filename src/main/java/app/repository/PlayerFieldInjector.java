/*
 * Assigns dependencies straight into the package-visible fields of a VoucherService, one static
 * method per field; each call overwrites that field, and none of them checks for null.
 */
package app.repository;

public final class PlayerFieldInjector {
   public static void injectServiceDirectoryRepository(VoucherService instance, ServiceDirectoryRepository contextRepository) {
      instance.contextRepository = contextRepository;
   }

   public static void injectInitDataRepository(VoucherService instance, InitDataRepository userDataRepository) {
      instance.userDataRepository = userDataRepository;
   }

   public static void injectSettingsReader(VoucherService instance, SettingsReader deviceIdRepository) {
      instance.deviceIdRepository = deviceIdRepository;
   }
}
