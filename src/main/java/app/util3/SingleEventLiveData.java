/*
 * LiveData that delivers each set value at most once: setValue raises the pending flag before
 * dispatch, and the wrapping observer passes a change on only if it can atomically clear that
 * flag.
 */
package app.util3;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger;

public class SingleEventLiveData<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner,final Observer<? super T> observer) {

        if (hasObservers()) {
            Logger.warn("Multiple observers registered but only one will be notified of changes.");
        }

        // Forward the change only once per value set
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                // Only the first observer to run clears the flag, so later observers, including
                // one re-added after a configuration change, miss an already consumed value.
                if (pending.compareAndSet(true, false))
                    observer.onChanged(t);
            }
        });
    }


    @Override
    public void setValue(T t) {
        pending.set(true);
        super.setValue(t);
    }

    public void clear(){
        // Null is delivered to the observer like any other event.
        setValue(null);
    }
}
