package com.callarix.android;

import app.util.AppPreferences;

import app.repository.RootChecker;
import app.repository.ServiceDirectoryRepository;
import app.startup.InitDataProvider;

import usecases.DeviceUseCase;
import usecases.UserUseCase;

/**
 * Static setters that fill BaseActivity's package-private fields. They run from AndroidInjection.inject
 * in onCreate, before the root-status and version-code logic reads them.
 */
public final class BaseActivityInjector {
    public static void injectDeviceUseCase(BaseActivity activity, DeviceUseCase deviceUseCase) {
        activity.deviceUseCase = deviceUseCase;
    }

    public static void injectInitDataRepository(BaseActivity activity, InitDataProvider initDataRepository) {
        activity.initDataRepository = initDataRepository;
    }

    public static void injectUserUseCase(BaseActivity activity, UserUseCase userUseCase) {
        activity.userUseCase = userUseCase;
    }

    public static void injectRootStatusUseCase(BaseActivity activity, RootChecker rootStatusUseCase) {
        activity.rootStatusUseCase = rootStatusUseCase;
    }

    public static void injectServiceDirectoryUseCase(BaseActivity activity, ServiceDirectoryRepository serviceDirectoryUseCase) {
        activity.serviceDirectoryUseCase = serviceDirectoryUseCase;
    }

    public static void injectPreferences(BaseActivity activity, AppPreferences preferences) {
        activity.preferences = preferences;
    }
}
