/*
 * OkHttp interceptor that sends every request made on the downloader's client through
 * BlobDownloader's retry loop. It passes a null logger, so retries are not logged, and gives the
 * loop errorListener for reporting final failures.
 */
package pullmode;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ResponseInterceptor implements Interceptor {
    public final BlobDownloader downloader;
    public final ErrorListener errorListener;

    public ResponseInterceptor(BlobDownloader downloader, Logger logger, ErrorListener errorListener) {
        this.downloader = downloader;
        this.errorListener = errorListener;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        return BlobDownloader.proceedWithRetry(downloader, null, errorListener, chain);
    }
}
