/*
 * Each method stores one dependency into the same-named BaseActivity field, overwriting any
 * earlier value with no checks; the class sits in BaseActivity's package so it can reach those
 * package-private fields.
 */
package com.callarix.android;

import app.util.AppPreferences;

import app.repository.CommonValuesFacade;
import app.repository.OfflineService;
import app.repository.RootChecker;
import app.repository.ServiceDirectoryRepository;
import app.startup.InitDataProvider;


/**
 * Static setters that fill BaseActivity's package-private fields. They run from AndroidInjection.inject
 * in onCreate, before the root-status and version-code logic reads them.
 */
public final class BaseActivityInjector {
    public static void injectCommonValuesFacade(BaseActivity activity, CommonValuesFacade commonValuesFacade) {
        activity.commonValuesFacade = commonValuesFacade;
    }

    public static void injectInitDataRepository(BaseActivity activity, InitDataProvider initDataRepository) {
        activity.initDataRepository = initDataRepository;
    }

    /**
     * Handed, together with the common values facade, to OfflineSnackbarController when the root
     * status arrives.
     */
    public static void injectOfflineService(BaseActivity activity, OfflineService offlineService) {
        activity.offlineService = offlineService;
    }

    /**
     * Its getToken Single is subscribed in onCreate, and its result decides when the snackbar
     * controller is created.
     */
    public static void injectRootStatusUseCase(BaseActivity activity, RootChecker rootStatusUseCase) {
        activity.rootStatusUseCase = rootStatusUseCase;
    }

    /**
     * Source of the stored context whose recarga sets the background refresh interval.
     */
    public static void injectServiceDirectoryUseCase(BaseActivity activity, ServiceDirectoryRepository serviceDirectoryUseCase) {
        activity.serviceDirectoryUseCase = serviceDirectoryUseCase;
    }

    public static void injectPreferences(BaseActivity activity, AppPreferences preferences) {
        activity.preferences = preferences;
    }
}
