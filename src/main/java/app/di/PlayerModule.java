package app.di;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.util.PlayerUtils;

/**
 * Module methods that create player dependencies.
 */
public class PlayerModule {
    com.google.android.exoplayer2.upstream.a_2.a_3 provideDataSourceFactory(Application context) {
        return PlayerUtils.buildDataSourceFactory(context);
    }

    m3.j_2 provideLoadControl() {
        // Each call builds a new instance.
        return new m3.j_2.a_2()
                .b(12000, 17000, 2500, 5000)
                .a();
    }

    com.google.android.exoplayer2.source.o_2.a_2 provideMediaSourceFactory(
            com.google.android.exoplayer2.upstream.a_2.a_3 dataSourceFactory) {
        return new com.google.android.exoplayer2.source.i_2(dataSourceFactory);
    }

    Handler provideMainHandler() {
        // Binds to the calling thread's looper. On a thread without one, myLooper() is null and
        // construction fails.
        return new Handler(Looper.myLooper());
    }

    l5.m_2 provideSessionHelper(Application application) {
        return new l5.m_2(application);
    }
}
