/*
 * Assigns collaborators to a ContentUseCase through static setters, each of which writes one field
 * and returns nothing. None of them checks for null, and they do not depend on each other, so they
 * can be called in any order. Each call replaces whatever the field held before.
 */
package app.startup;

import io.reactivex.disposables.CompositeDisposable;
import java.util.concurrent.Executor;

import app.repository.CatalogRepository;
import app.repository.CfgMenuRepository;
import app.repository.RightsEvaluator;
import app.repository.ServiceDirectoryRepository;

import okhttp3.OkHttpClient;

/**
 * Writes ContentUseCase fields directly, so those fields must stay visible to this package.
 * setLicense fills rightsRepo.
 */
public final class ManagerInjector {
    /**
     * Setter names don't always match the field names: this one fills menuRepo.
     */
    public static void setCfgMenuRepository(ContentUseCase contentUseCase, CfgMenuRepository cfgMenuRepository) {
        contentUseCase.menuRepo = cfgMenuRepository;
    }

    public static void setDisposables(ContentUseCase contentUseCase, CompositeDisposable disposables) {
        contentUseCase.disposables = disposables;
    }

    public static void setCatalogRepository(ContentUseCase contentUseCase, CatalogRepository catalogRepository) {
        contentUseCase.catalogRepository = catalogRepository;
    }

    public static void setExecutor(ContentUseCase contentUseCase, Executor executor) {
        contentUseCase.executor = executor;
    }

    public static void setHttpClient(ContentUseCase contentUseCase, OkHttpClient okHttpClient) {
        contentUseCase.okHttpClient = okHttpClient;
    }

    public static void setLicense(ContentUseCase contentUseCase, RightsEvaluator rightsEvaluator) {
        contentUseCase.rightsRepo = rightsEvaluator;
    }

    /**
     * Fills endpointRepo, another field whose name differs from its setter's.
     */
    public static void setServiceDirectoryRepository(ContentUseCase contentUseCase, ServiceDirectoryRepository serviceDirectoryRepository) {
        contentUseCase.endpointRepo = serviceDirectoryRepository;
    }
}
