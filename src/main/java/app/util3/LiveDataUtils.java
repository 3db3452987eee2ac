package app.util3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public class LiveDataUtils {

    // The wrapper unregisters itself before forwarding the first value.
    public static <T> void observeOnce(LiveData<T> liveData, Observer<T> observer) {
        liveData.observeForever(new Observer<T>() {
            @Override
            public void onChanged(T t) {
                // Removing the wrapper first keeps a value set from inside observer.onChanged from
                // reaching this wrapper again.
                liveData.removeObserver(this);
                observer.onChanged(t);
            }
        });

    }

}
