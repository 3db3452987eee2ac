/*
 * Writes DisposingViewModel's package-private disposable field after construction.
 */
package app.viewmodel;

public final class DisposingViewModelInjector {
    public static void injectDisposable(
            DisposingViewModel instance, io.reactivex.disposables.CompositeDisposable disposable) {
        instance.disposable = disposable;
    }
}
