package app.repository;

import mg.a_2;

import app.api2.AuthApi;
import app.database.SdDao;

/**
 * Each get() builds a new VoucherRepository and resolves both providers again. The AuthApi is
 * passed as the second argument.
 */
public final class VoucherRepositoryFactory implements ig.e_2<VoucherRepository> {

    private final a_2<SdDao> endpointsProvider;

    private final a_2<AuthApi> apiProvider;

    public VoucherRepositoryFactory(a_2<SdDao> endpointsProvider,
                                    a_2<AuthApi> apiProvider) {
        this.endpointsProvider = endpointsProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public VoucherRepository get() {
        return newInstance(endpointsProvider.get(), apiProvider.get());
    }

    public static VoucherRepositoryFactory create(a_2<SdDao> endpointsProvider,
                                                  a_2<AuthApi> apiProvider) {
        return new VoucherRepositoryFactory(endpointsProvider, apiProvider);
    }

    public static VoucherRepository newInstance(SdDao endpoints, AuthApi authRepo) {
        return new VoucherRepository(endpoints, authRepo);
    }
}
