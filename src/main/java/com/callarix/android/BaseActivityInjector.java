package com.callarix.android;

import app.util.AppPreferences;

import startup.InitDataRepository;

import usecases.DeviceUseCase;
import usecases.RootStatusUseCase;
import usecases.ServiceDirectoryUseCase;
import usecases.UserUseCase;

/**
 * Static setters that fill BaseActivity's package-private fields. They run from Injection.inject
 * in onCreate, before the root-status and version-code logic reads them.
 */
public final class BaseActivityInjector {
    public static void injectDeviceUseCase(BaseActivity activity, DeviceUseCase deviceUseCase) {
        activity.deviceUseCase = deviceUseCase;
    }

    public static void injectInitDataRepository(BaseActivity activity, InitDataRepository initDataRepository) {
        activity.initDataRepository = initDataRepository;
    }

    public static void injectUserUseCase(BaseActivity activity, UserUseCase userUseCase) {
        activity.userUseCase = userUseCase;
    }

    public static void injectRootStatusUseCase(BaseActivity activity, RootStatusUseCase rootStatusUseCase) {
        activity.rootStatusUseCase = rootStatusUseCase;
    }

    public static void injectServiceDirectoryUseCase(BaseActivity activity, ServiceDirectoryUseCase serviceDirectoryUseCase) {
        activity.serviceDirectoryUseCase = serviceDirectoryUseCase;
    }

    public static void injectPreferences(BaseActivity activity, AppPreferences preferences) {
        activity.preferences = preferences;
    }
}
