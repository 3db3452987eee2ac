/*
 * Plain module of player dependencies: a cache-backed data source factory from DownloadUtils, a
 * media source factory built over a DataSource.Factory, load control, a main-thread Handler and a
 * track selector.
 */
package app.di;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import app.util.DownloadUtils;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;

public class PlayerModule {
    public DataSource.Factory provideDataSourceFactory(Application context) {
        return DownloadUtils.getCacheDataSourceFactory(context);
    }

    public LoadControl provideLoadControl() {
        // Buffers at least 12000 ms and at most 17000 ms; playback starts once 2500 ms is
        // buffered, or 5000 ms after a rebuffer. Both start thresholds must stay at or below the
        // 12000 minimum, and the minimum at or below the maximum, or build rejects the values.
        return new DefaultLoadControl.Builder()
                .setBufferDurationsMs(12000, 17000, 2500, 5000)
                .build();
    }

    public MediaSource.Factory provideMediaSourceFactory(
            DataSource.Factory dataSourceFactory) {
        // The media source factory loads through whatever DataSource.Factory it is given, such as
        // the cache-backed one above.
        return new DefaultMediaSourceFactory(dataSourceFactory);
    }

    public Handler provideMainHandler() {
        // Binds to the main thread's looper, from any thread, with or without a looper of its own.
        return new Handler(Looper.getMainLooper());
    }

    public DefaultTrackSelector provideSessionHelper(Application application) {
        return new DefaultTrackSelector(application);
    }
}
