/*
 * Receives its two repositories through the constructor and its CompositeDisposable later through
 * field injection, and disposes that container when the ViewModel is cleared.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.repository.AuthRepository;
import app.repository.CfgMenuRepository;

public class DisposingViewModel extends ViewModel {

    io.reactivex.disposables.CompositeDisposable disposable;

    private final CfgMenuRepository useCase;
    private final AuthRepository analytics;

    public DisposingViewModel(CfgMenuRepository useCase, AuthRepository restaurantsRepository) {
        this.useCase = useCase;
        this.analytics = restaurantsRepository;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Relies on disposable having been injected; an instance built only through the
        // constructor has no container to dispose.
        disposable.dispose();
    }
}
