/*
 * Static setters that write MainViewModel's package-private fields. They must live in app.home2 to
 * reach those fields. No value is checked, so a null is stored as given and surfaces only when a
 * method later uses the field.
 */
package app.home2;

import io.reactivex.disposables.CompositeDisposable;

import app.repository.DownloadsRepository;

import app.startup.ContentUseCase;
import app.startup.LoginManager;

public final class MainViewModelInjector {

    public static void injectDisposables(MainViewModel instance, CompositeDisposable disposables) {
        instance.compositeDisposable = disposables;
    }

    public static void injectContentUseCase(MainViewModel instance, ContentUseCase contentUseCase) {
        instance.contentUseCase = contentUseCase;
    }

    public static void injectDownloadRepository(MainViewModel instance, DownloadsRepository downloadRepository) {
        instance.downloadRepository = downloadRepository;
    }

    public static void injectLoginManager(MainViewModel instance, LoginManager loginManager) {
        instance.loginManager = loginManager;
    }
}
