/*
 * Finishes the Completable returned by the season download by checking the list of stored seasons
 * against a shared counter that the repository increments once for each season it requested. It
 * then disposes itself, whether the result is a completion or an error.
 */
package app.repository;

import app.util.EmitterExtensions;

import com.callarix.android.models.database.entities.seasonModel.SeasonModel;

import io.reactivex.CompletableEmitter;
import io.reactivex.observers.DisposableSingleObserver;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

class SeasonObserver extends DisposableSingleObserver<List<SeasonModel>> {

    private final AtomicInteger counter;
    private final CompletableEmitter emitter;
    private final SeasonRepository repository;

    SeasonObserver(SeasonRepository seasonRepository, AtomicInteger counter, CompletableEmitter emitter) {
        this.repository = seasonRepository;
        this.counter = counter;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(List<SeasonModel> seasonModels) {
        Timber.i("Episodes Repo success -> expected: %s, real: %s", counter.get(), seasonModels.size());
        if (seasonModels.size() == 0) {
            EmitterExtensions.tryError(emitter, new RuntimeException("SUCCESS_WITHOUT_SEASONS"));
        } else {
            // An empty result was handled above, so this only compares counts: with 3 seasons
            // requested (counter 3) and 2 returned, the emitter gets WITH_ERRORS.
            if (counter.get() != seasonModels.size()) {
                EmitterExtensions.tryError(emitter, new RuntimeException("WITH_ERRORS"));
            } else {
                EmitterExtensions.tryComplete(emitter);
            }
        }

        //disposed here!
        if (!isDisposed()) {
            dispose();
        }
    }

    @Override
    public void onError(Throwable e) {
        Timber.i("Episodes Repo error -> %s", e.getMessage());
        // A Throwable that is not an Exception, such as an Error, is rewrapped as a
        // RuntimeException that keeps only its message.
        Exception ex = e instanceof Exception ? (Exception) e : new RuntimeException(e.getMessage());
        EmitterExtensions.tryError(emitter, ex);
        if (!isDisposed()) {
            dispose();
        }
    }
}
