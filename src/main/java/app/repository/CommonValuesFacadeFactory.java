/*
 * Dagger factory for CommonValuesFacade. create wraps a provider of the DAO, and each get call
 * asks that provider for a DAO and builds a new facade through newInstance, so this class caches
 * no instance.
 */
package app.repository;

import app.database.CommonValuesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonValuesFacadeFactory implements Factory<CommonValuesFacade> {
    private final Provider<CommonValuesDao> repositoryProvider;

    public CommonValuesFacadeFactory(Provider<CommonValuesDao> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static CommonValuesFacadeFactory create(
            Provider<CommonValuesDao> repositoryProvider) {
        return new CommonValuesFacadeFactory(repositoryProvider);
    }

    public static CommonValuesFacade newInstance(CommonValuesDao repository) {
        return new CommonValuesFacade(repository);
    }

    @Override
    public CommonValuesFacade get() {
        return newInstance(repositoryProvider.get());
    }
}
