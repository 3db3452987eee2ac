/*
 * Forwards session user data to the emitter of getUserData. An error is replaced by a new
 * Throwable with no message or cause, which makes getAuraRecommendations publish 100.
 */
package app.startup;

import com.callarix.android.models.database.entities.userDataModel.UserDataModel;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

class UserDataObserver implements SingleObserver<UserDataModel> {

    final AuraController controller;
    final SingleEmitter emitter;

    UserDataObserver(AuraController instance, SingleEmitter e) {
        controller = instance;
        emitter = e;
    }

    @Override
    public void onSubscribe(Disposable d) { }

    @Override
    public void onSuccess(UserDataModel userDataModel) {
        emitter.onSuccess(userDataModel);
    }

    @Override
    public void onError(Throwable e) {
        emitter.onError(new Throwable());
    }
}
