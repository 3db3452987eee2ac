/*
 * Completes the caller's Completable once the menu-configuration load at the end of
 * LoginManager.closeSession emits, and passes any error in that chain on to it.
 */
package app.startup;

import com.callarix.android.models.database.entities.cfgMenuModel.CfgMenuModel;

import io.reactivex.CompletableEmitter;
import io.reactivex.observers.DisposableSingleObserver;

class CloseSessionObserver extends DisposableSingleObserver<CfgMenuModel> {
    final LoginManager       loginManager;
    final CompletableEmitter emitter;

    CloseSessionObserver(LoginManager manager, CompletableEmitter emitter) {
        super();
        loginManager = manager;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(CfgMenuModel cfgMenuModel) {
        // The loaded model is ignored; only its arrival matters.
        emitter.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        emitter.onError(e);
    }
}
