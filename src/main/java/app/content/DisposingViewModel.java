/*
 * ViewModel that keeps two repositories passed to its constructor and disposes a
 * CompositeDisposable when cleared. The disposables field is not assigned in this class, so
 * something must set it before onCleared runs.
 */
package app.content;

import app.repository.CfgMenuRepository;
import app.repository.SessionState;

import androidx.lifecycle.ViewModel;

@SuppressWarnings("unused")
public class DisposingViewModel extends ViewModel {
    private final CfgMenuRepository userRepository;
    private final SessionState sessionRepository;
    io.reactivex.disposables.CompositeDisposable disposables;

    public DisposingViewModel(CfgMenuRepository userDataManager,
                               SessionState authenticationManager) {
        userRepository = userDataManager;
        sessionRepository = authenticationManager;
    }


    @Override
    protected void onCleared() {
        super.onCleared();
        // Calls dispose on disposables directly, so a null field here throws when the ViewModel is
        // cleared.
        disposables.dispose();
    }
}
