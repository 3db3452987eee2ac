/*
 * Adapts a Retrofit callback to an RxJava SingleEmitter. LiveEventRepository enqueues a call with
 * an instance of this class, and the callback method Retrofit invokes settles the emitter.
 */
package app.repository;

import com.callarix.android.models.database.entities.LiveEventModel.LiveEvent;

import io.reactivex.SingleEmitter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * Callback that forwards the result of a Call<List<LiveEvent>> to a Single emitter.
 * */
class LiveEventCallback implements Callback<List<LiveEvent>> {

  final SingleEmitter<List<LiveEvent>> emitter;
  final LiveEventRepository liveEventRepository;

  LiveEventCallback(LiveEventRepository liveEventRepository, SingleEmitter<List<LiveEvent>> emitter) {
    this.liveEventRepository = liveEventRepository;
    this.emitter = emitter;
  }

  @Override
  public void onFailure(Call<List<LiveEvent>> call, Throwable throwable) {
    emitter.onError(throwable);
  }

  @Override
  public void onResponse(Call<List<LiveEvent>> listApiCall, Response<List<LiveEvent>> response) {
    // Only successful (2xx) responses emit the body. Any other status fails the Single with a
    // plain Throwable that carries no status code.
    if (response.isSuccessful()) {
      emitter.onSuccess(response.body());
    } else {
      emitter.onError(new Throwable());
    }
  }
}
