/*
 * Wraps MutableLiveData so a value set through setValue reaches an observer only once. This
 * suppresses the redelivery LiveData performs when an observer resubscribes or its owner becomes
 * active again. A shared pending flag is raised by setValue and consumed atomically by whichever
 * wrapped observer sees the change first.
 */
package app.util;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger;

// Delivers each set value at most once, to a single observer.
public class SingleEventLiveData<T> extends MutableLiveData<T> {

    /**
     * True between a setValue and its first delivery; the compare-and-set consumes it, so later
     * deliveries of the same value are skipped.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        // With several observers, only the first to see a change consumes the flag, and the others
        // silently miss it.
        if (hasObservers())
            Logger.warn("Multiple observers registered but only one will be notified of changes.");

        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(@Nullable T t) {
                if (pending.compareAndSet(true, false))
                    observer.onChanged(t);
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        // Raised before super.setValue, which dispatches synchronously to active observers, so the
        // wrapper finds the flag already set.
        pending.set(true);
        super.setValue(t);
    }

    @MainThread
    public void setNullValue() {
        // Null goes through the same pending mechanism, so observers receive it once like any
        // other value.
        setValue(null);
    }
}
