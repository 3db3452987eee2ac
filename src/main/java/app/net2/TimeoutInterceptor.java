/*
 * Lets each request set its own connect, read and write timeouts through custom headers, and falls
 * back to the HTTP cache when the call fails. Header values are parsed as millisecond integers,
 * override the chain's values, and are removed before the request is sent. Any exception along
 * that path triggers a second attempt carrying Cache-Control headers.
 */
package app.net2;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import logging.Logger;

public class TimeoutInterceptor implements Interceptor {
    /**
     * Equals 86400 seconds and is used as the max-stale limit on the fallback path.
     */
    private static final int CACHE_STALE_SEC = 60 * 60 * 24; // 24h

    @Override
    public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        try {
            Request request = chain.request();

            // Get the timeouts from the request.
            // If they exists, overwrite the values in the chain.
            int connectTimeout = chain.connectTimeoutMillis();
            int readTimeout = chain.readTimeoutMillis();
            int writeTimeout = chain.writeTimeoutMillis();

            String connectNew = request.header("CONNECT_TIMEOUT");
            String readNew = request.header("READ_TIMEOUT");
            String writeNew = request.header("WRITE_TIMEOUT");

            Request.Builder builder = request.newBuilder();

            if (!TextUtils.isEmpty(connectNew)) {
                // parseInt throws on non-numeric text such as "5s", which sends the call into the
                // catch block and its cache fallback.
                connectTimeout = Integer.parseInt(connectNew);
                builder.removeHeader("CONNECT_TIMEOUT");
            }

            if (!TextUtils.isEmpty(readNew)) {
                readTimeout = Integer.parseInt(readNew);
                builder.removeHeader("READ_TIMEOUT");
            }

            if (!TextUtils.isEmpty(writeNew)) {
                writeTimeout = Integer.parseInt(writeNew);
                builder.removeHeader("WRITE_TIMEOUT");
            }

            // The with* calls return a chain carrying the new timeouts. For example, a
            // READ_TIMEOUT header of 5000 gives a 5000 ms read timeout, while absent headers keep
            // the chain's own values.
            Response response = chain
                    .withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                    .proceed(builder.build());
            Logger.d("Origin response: %s", response.toString());
            return response;
        } catch (Exception ex) {

            // The retry starts from the original request, so the timeout headers are still present
            // and the chain's default timeouts apply.
            Request request;
            if (!TextUtils.isEmpty(chain.request().header("HEADER_CACHE"))) {
                request = chain.request().newBuilder()
                        .header("Cache-Control", "no-cache")
                        .build();
            } else {
                // Permits a cached response up to 24 hours stale without going to the network;
                // OkHttp answers with 504 when nothing usable is cached.
                request = chain.request().newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + CACHE_STALE_SEC)
                        .build();
            }

            // This call is outside the try, so any exception it throws propagates to the caller.
            Response response = chain.proceed(request);
            Logger.d("Offline response: %s", response.toString());
            return response;
        }
    }
}
