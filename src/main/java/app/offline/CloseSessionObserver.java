/*
 * Finishes logout once the anonymous menu configuration has loaded. It clears the stored user
 * session, resets loginType to NONE, hands null to the event LiveData and completes the emitter. A
 * failure is only forwarded, so local session data stays untouched.
 */
package app.offline;

import com.callarix.android.models.database.entities.cfgMenuModel.CfgMenuModel;

import io.reactivex.observers.DisposableSingleObserver;
class CloseSessionObserver extends DisposableSingleObserver<CfgMenuModel> {
    final LoginManager manager;
    final io.reactivex.c_2 emitter;

    CloseSessionObserver(LoginManager manager, io.reactivex.c_2 emitter) {
        this.manager = manager;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(CfgMenuModel cfgMenuModel) {
       manager.accountManager.clearUserSession();
       LoginManager.setLoginType(manager, LoginManager.LoginType.NONE);

        manager.getEventLiveData().m(null);
        emitter.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        emitter.onError(e);
    }
}
