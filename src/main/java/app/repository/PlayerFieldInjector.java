package app.repository;

/**
 * Writes VoucherService fields directly, so those fields must stay accessible from this package.
 */
public final class PlayerFieldInjector {
   public static void injectDeviceIdStore(VoucherService instance, DeviceIdStore deviceIdStore) {
      instance.deviceIdStore = deviceIdStore;
   }

   public static void injectSessionStore(VoucherService instance, UserSessionStore sessionStore) {
      instance.sessionStore = sessionStore;
   }

   public static void injectConfigService(VoucherService instance, ContextService configService) {
      instance.configService = configService;
   }
}
