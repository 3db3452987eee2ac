package app.util3;

import androidx.lifecycle.LiveData;

public class LiveDataUtils2 {

    // The wrapper unregisters itself before forwarding the first value.
    public static <T> void observeOnce(LiveData<T> liveData, androidx.lifecycle.F_2<T> observer) {
        liveData.j(new androidx.lifecycle.F_2<T>() {
            @Override
            public void d(T t) {
                // Removing the wrapper first keeps a value set from inside observer.d from
                // reaching this wrapper again.
                liveData.n(this);
                observer.d(t);
            }
        });

    }

}
