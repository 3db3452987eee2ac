/*
 * Lets a request set its own connect, read and write timeouts through headers, and falls back to a
 * cache-controlled retry when anything fails.
 */
package app.util3;

import android.text.TextUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TimeoutOverrideInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response;

        try {
            Request request = chain.request();
            int connectTimeout = chain.connectTimeoutMillis();
            int readTimeout = chain.readTimeoutMillis();
            int writeTimeout = chain.writeTimeoutMillis();

            // Header values are read as milliseconds; an absent or empty header keeps the chain's
            // current timeout.
            String connectTimeoutHeader = request.header("CONNECT_TIMEOUT");
            String readTimeoutHeader = request.header("READ_TIMEOUT");
            String writeTimeoutHeader = request.header("WRITE_TIMEOUT");

            // Each timeout header used is removed, so it is not sent over the network.
            Request.Builder newRequest = request.newBuilder();
            if (!TextUtils.isEmpty(connectTimeoutHeader)) {
                // A non-numeric value throws NumberFormatException, which the catch below turns
                // into the fallback request.
                connectTimeout = Integer.parseInt(connectTimeoutHeader);
                newRequest.removeHeader("CONNECT_TIMEOUT");
            }
            if (!TextUtils.isEmpty(readTimeoutHeader)) {
                readTimeout = Integer.parseInt(readTimeoutHeader);
                newRequest.removeHeader("READ_TIMEOUT");
            }
            if (!TextUtils.isEmpty(writeTimeoutHeader)) {
                writeTimeout = Integer.parseInt(writeTimeoutHeader);
                newRequest.removeHeader("WRITE_TIMEOUT");
            }
            response = chain.withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                    .proceed(newRequest.build());

            timber.log.Timber.d("Origin response: %s", response.toString());

            return response;

        } catch (Exception e) {
            String header = "HEADER_CACHE";
            boolean cacheHeaderSet = !TextUtils.isEmpty(chain.request().header(header));
            // 60 * 60 * 24 is 86400 seconds, so a cached response up to one day stale is accepted.
            int addTime = 60 * 60 * 24;
            Request newRequest;
            // With HEADER_CACHE set the retry asks for no-cache; without it only-if-cached asks
            // for a cached response.
            if (cacheHeaderSet) {
                newRequest = chain.request().newBuilder()
                        .header("Cache-Control", "no-cache")
                        .build();
            } else {// force cache
                newRequest = chain.request().newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + addTime)
                        .build();
            }
            response = chain.proceed(newRequest);

            timber.log.Timber.d("Offline response: %s", response.toString());

            return response;
        }
    }
}
