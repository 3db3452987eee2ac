// Stand-in for com.uber.rxdogtag.RxDogTag (com.uber.rxdogtag:rxdogtag, RxJava 2; not served).
// install() hooks the subscriptions of Observable, Single, Maybe and Completable: an error that reaches
// an observer without an error handler of its own is reported as an OnErrorNotImplementedException whose
// stack trace points at the line that subscribed, not at the RxJava internals.
package com.uber.rxdogtag;

import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.observers.LambdaConsumerIntrospection;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

public final class RxDogTag {

    private RxDogTag() {
    }

    public static synchronized void install() {
        RxJavaPlugins.setOnObservableSubscribe((source, o) -> needsTag(o) ? new TagObserver<>(o) : o);
        RxJavaPlugins.setOnSingleSubscribe((source, o) -> needsTag(o) ? new TagSingle<>(o) : o);
        RxJavaPlugins.setOnMaybeSubscribe((source, o) -> needsTag(o) ? new TagMaybe<>(o) : o);
        RxJavaPlugins.setOnCompletableSubscribe((source, o) -> needsTag(o) ? new TagCompletable(o) : o);
    }

    /** Only observers made from lambdas without an onError consumer are tagged. */
    private static boolean needsTag(Object observer) {
        return observer instanceof LambdaConsumerIntrospection
                && !((LambdaConsumerIntrospection) observer).hasCustomOnError();
    }

    /** The stack of the subscribe call, less the frames of RxJava and of this class. */
    private static Throwable subscribeSite() {
        Throwable site = new Throwable("[RxDogTag] subscribe site");
        List<StackTraceElement> kept = new ArrayList<>();
        for (StackTraceElement e : site.getStackTrace()) {
            String c = e.getClassName();
            if (!c.startsWith("io.reactivex.") && !c.startsWith(RxDogTag.class.getName())) kept.add(e);
        }
        site.setStackTrace(kept.toArray(new StackTraceElement[0]));
        return site;
    }

    private static void report(Throwable site, Throwable error) {
        OnErrorNotImplementedException tagged = new OnErrorNotImplementedException(
                "[RxDogTag] " + error + " (subscribed at the top of this trace)", error);
        tagged.setStackTrace(site.getStackTrace());
        RxJavaPlugins.onError(tagged);
    }

    private static final class TagObserver<T> implements Observer<T> {
        private final Observer<T> down;
        private final Throwable site = subscribeSite();

        TagObserver(Observer<T> down) { this.down = down; }
        @Override public void onSubscribe(Disposable d) { down.onSubscribe(d); }
        @Override public void onNext(T t) { down.onNext(t); }
        @Override public void onError(Throwable e) { report(site, e); }
        @Override public void onComplete() { down.onComplete(); }
    }

    private static final class TagSingle<T> implements SingleObserver<T> {
        private final SingleObserver<T> down;
        private final Throwable site = subscribeSite();

        TagSingle(SingleObserver<T> down) { this.down = down; }
        @Override public void onSubscribe(Disposable d) { down.onSubscribe(d); }
        @Override public void onSuccess(T t) { down.onSuccess(t); }
        @Override public void onError(Throwable e) { report(site, e); }
    }

    private static final class TagMaybe<T> implements MaybeObserver<T> {
        private final MaybeObserver<T> down;
        private final Throwable site = subscribeSite();

        TagMaybe(MaybeObserver<T> down) { this.down = down; }
        @Override public void onSubscribe(Disposable d) { down.onSubscribe(d); }
        @Override public void onSuccess(T t) { down.onSuccess(t); }
        @Override public void onError(Throwable e) { report(site, e); }
        @Override public void onComplete() { down.onComplete(); }
    }

    private static final class TagCompletable implements CompletableObserver {
        private final CompletableObserver down;
        private final Throwable site = subscribeSite();

        TagCompletable(CompletableObserver down) { this.down = down; }
        @Override public void onSubscribe(Disposable d) { down.onSubscribe(d); }
        @Override public void onError(Throwable e) { report(site, e); }
        @Override public void onComplete() { down.onComplete(); }
    }
}
