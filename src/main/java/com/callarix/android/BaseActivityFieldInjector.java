/*
 * Static setters that each assign one collaborator to a field of a BaseActivity, in the same style
 * as the App setters beside it: one unchecked assignment per method, nulls stored as given, and a
 * repeated call overwriting the earlier value.
 */
package com.callarix.android;

import app.offline.RefreshInitDataManager;
import app.refresh.NeedRefreshUseCase;
import app.repository.CommonValuesRepository;
import app.repository.OfflineRepository;
import app.repository.RootChecker;
import app.util3.PreferencesManager;

public final class BaseActivityFieldInjector {
    public static void setRepository(BaseActivity instance, CommonValuesRepository repository) {
        instance.repository = repository;
    }

    public static void setViewModelStore(BaseActivity instance, RefreshInitDataManager viewModelStore) {
        instance.viewModelStore = viewModelStore;
    }

    public static void setInitDataManager(BaseActivity instance, NeedRefreshUseCase initDataManager) {
        instance.initDataManager = initDataManager;
    }

    public static void setUseCase(BaseActivity instance, OfflineRepository useCase) {
        instance.useCase = useCase;
    }

    public static void setRootChecker(BaseActivity instance, RootChecker rootChecker) {
        instance.rootChecker = rootChecker;
    }

    /**
     * userPreferences takes the same PreferencesManager type that App receives through
     * setPreferences.
     */
    public static void setUserPreferences(BaseActivity instance, PreferencesManager userPreferences) {
        instance.userPreferences = userPreferences;
    }
}
