/*
 * Dagger factory for VoucherRepository that resolves the endpoint store and auth API providers on
 * each get call.
 */
package app.repository;

import javax.inject.Provider;
import app.api2.AuthApi;
import app.database.SdDao;

public final class VoucherRepositoryFactory implements dagger.internal.Factory<VoucherRepository> {

    private final Provider<SdDao> endpointsProvider;

    private final Provider<AuthApi> apiProvider;

    public VoucherRepositoryFactory(Provider<SdDao> endpointsProvider,
                                    Provider<AuthApi> apiProvider) {
        this.endpointsProvider = endpointsProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public VoucherRepository get() {
        // Argument order must match the VoucherRepository constructor: endpoints first, then the
        // API.
        return newInstance(endpointsProvider.get(), apiProvider.get());
    }

    public static VoucherRepositoryFactory create(Provider<SdDao> endpointsProvider,
                                                  Provider<AuthApi> apiProvider) {
        return new VoucherRepositoryFactory(endpointsProvider, apiProvider);
    }

    /**
     * Takes the auth API under the parameter name authRepo.
     */
    public static VoucherRepository newInstance(SdDao endpoints, AuthApi authRepo) {
        return new VoucherRepository(endpoints, authRepo);
    }
}
