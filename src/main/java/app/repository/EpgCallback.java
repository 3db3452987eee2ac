/*
 * Retrofit callback that completes an RxJava Single with the result of a live-event list request.
 * A network or conversion failure passes its throwable to the emitter. A successful HTTP status
 * emits the body. Any other status emits a bare Throwable that carries no status code or message.
 */
package app.repository;

import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent;

import io.reactivex.SingleEmitter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class EpgCallback implements Callback<List<LiveEvent>> {
    final EpgRepository repository;
    final SingleEmitter<List<LiveEvent>> emitter;

    EpgCallback(EpgRepository repository, SingleEmitter<List<LiveEvent>> emitter) {
        this.repository = repository;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(Call<List<LiveEvent>> call, Throwable throwable) {
        emitter.onError(throwable);
    }

    @Override
    public void onResponse(Call<List<LiveEvent>> call,
                           Response<List<LiveEvent>> response) {
        if (response.isSuccessful()) {
            emitter.onSuccess(response.body());
        } else {
            // Retrofit calls onResponse for every HTTP status, so non-2xx answers end up here
            // rather than in onFailure.
            emitter.onError(new Throwable());
        }
    }
}
