package app.di3;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import app.util3.DownloadManagerProvider;
import player.LiveTrackListener;
import storage.LocalStore;

public class MediaModule {
    DataSource.Factory provideDataSourceFactory(Application application) {
        return DownloadManagerProvider.getCacheDataSourceFactory(application);
    }

    LiveTrackListener provideLoadControl() {
        // Each call builds a new LiveTrackListener with the same four fixed buffer durations.
        return new LiveTrackListener.Builder()
                .setBufferDurations(12000, 17000, 2500, 5000)
                .build();
    }

    MediaSource.Factory provideMediaSourceFactory(DataSource.Factory dataSourceFactory) {
        return new DefaultMediaSourceFactory(dataSourceFactory);
    }

    LocalStore provideDownloadManager(Application application) {
        return new LocalStore(application);
    }

    Handler provideMainHandler() {
        // Looper.getMainLooper() is the main thread's looper, so the Handler posts to the main thread.
        // It is available from any thread, with or without a looper of its own.
        return new Handler(Looper.getMainLooper());
    }
}
