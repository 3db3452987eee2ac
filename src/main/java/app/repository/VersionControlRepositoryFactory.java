package app.repository;

import app.database.SdDao;
import app.network.VersionControlApi;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Creates a new VersionControlRepository on each get(), resolving the endpoint store and the API
 * at that point.
 */
public final class VersionControlRepositoryFactory implements Factory<VersionControlRepository> {
    private final Provider<SdDao> sdDaoProvider;

    private final Provider<VersionControlApi> versionControlApiProvider;

    public VersionControlRepositoryFactory(Provider<SdDao> sdDaoProvider, Provider<VersionControlApi> versionControlApiProvider) {
        this.sdDaoProvider = sdDaoProvider;
        this.versionControlApiProvider = versionControlApiProvider;
    }

    @Override
    public VersionControlRepository get() {
        return newInstance(sdDaoProvider.get(), versionControlApiProvider.get());
    }

    public static VersionControlRepositoryFactory create(Provider<SdDao> sdDaoProvider, Provider<VersionControlApi> versionControlApiProvider) {
        return new VersionControlRepositoryFactory(sdDaoProvider, versionControlApiProvider);
    }

    /**
     * For callers that already hold both dependencies.
     */
    public static VersionControlRepository newInstance(SdDao sdDao, VersionControlApi versionControlApi) {
        return new VersionControlRepository(sdDao, versionControlApi);
    }
}
