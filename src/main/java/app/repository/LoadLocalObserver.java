/*
 * Turns completion of the emergency DAO writes into the value of emergencyInitDataSingle. It then
 * reads the stored record and emits it, not the parsed template; fill errors pass through
 * unchanged.
 */
package app.repository;

import com.callarix.android.models.database.entities.initDataModel.InitDataModel;

import io.reactivex.SingleEmitter;
import io.reactivex.observers.DisposableCompletableObserver;

class LoadLocalObserver extends DisposableCompletableObserver {

    final InitDataRepository repository;
    final SingleEmitter emitter;

    LoadLocalObserver(InitDataRepository repository, SingleEmitter emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override
    public void onComplete() {
        InitDataModel data = repository.localStore.getInitData();
        if (data != null) {
            emitter.onSuccess(data);
        } else {
            // An empty store still fails the Single, with a Throwable that has no message.
            emitter.onError(new Throwable());
        }
    }

    @Override
    public void onError(Throwable error) {
        emitter.onError(error);
    }
}
