/*
 * Static setters that write DisposableViewModel's package-private fields after construction.
 * DisposableViewModelFactory.get calls them right after creating each instance.
 */
package app.viewmodel;

import app.offline.LoginManager;

public final class DisposableViewModelInjector {
    public static void injectDisposable(
            DisposableViewModel instance, io.reactivex.disposables.CompositeDisposable disposable) {
        instance.disposable = disposable;
    }

    public static void injectRepository(DisposableViewModel instance, LoginManager repository) {
        instance.repository = repository;
    }
}
