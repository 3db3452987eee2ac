/*
 * Passes user data on to the wrapped emitter. An error reaches the emitter as a new bare Throwable
 * without its cause. onSubscribe keeps no handle to the subscription.
 */
package app.offline;

import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

class UserDataObserver implements SingleObserver<UserDataModel> {

    final AuraManager manager;
    final SingleEmitter emitter;

    UserDataObserver(AuraManager manager, SingleEmitter emitter) {
        this.manager = manager;
        this.emitter = emitter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(UserDataModel model) {
        emitter.onSuccess(model);
    }

    @Override
    public void onError(Throwable e) {
        emitter.onError(new Throwable());
    }
}
