package app.util3;

import io.reactivex.CompletableEmitter;
import io.reactivex.ObservableEmitter;
import io.reactivex.SingleEmitter;

/**
 * Emits to an Rx emitter only while its downstream is still there: a result or error that arrives
 * after disposal is dropped instead of reaching RxJava's global error handler
 * (as app.util.EmitterExtensions does).
 */
public final class ReactiveEmissionUtils {

    public static final ReactiveEmissionUtils instance = new ReactiveEmissionUtils();

    private ReactiveEmissionUtils() {
    }

    public static <T> void emitSingleSuccess(SingleEmitter<T> emitter, T value) {
        if (!emitter.isDisposed()) emitter.onSuccess(value);
    }

    public static <T> void emitSingleError(SingleEmitter<T> emitter, Throwable error) {
        if (!emitter.isDisposed()) emitter.onError(error);
    }

    public static <T> void emitSuccess(SingleEmitter<T> emitter, T value) {
        emitSingleSuccess(emitter, value);
    }

    public static <T> void emitError(SingleEmitter<T> emitter, Throwable error) {
        emitSingleError(emitter, error);
    }

    public static void emitCompletableComplete(CompletableEmitter emitter) {
        if (!emitter.isDisposed()) emitter.onComplete();
    }

    public static void emitCompletableError(CompletableEmitter emitter, Throwable error) {
        if (!emitter.isDisposed()) emitter.onError(error);
    }

    public static <T> void emitObservableNext(ObservableEmitter<T> emitter, T value) {
        if (!emitter.isDisposed()) emitter.onNext(value);
    }

    public static <T> void emitObservableError(ObservableEmitter<T> emitter, Throwable error) {
        if (!emitter.isDisposed()) emitter.onError(error);
    }

    public static <T> void emitObservableComplete(ObservableEmitter<T> emitter) {
        if (!emitter.isDisposed()) emitter.onComplete();
    }
}
