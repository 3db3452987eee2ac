/*
 * Replaces the User-Agent header with its existing value followed by "; " and the device
 * description from DeviceUtils.
 */
package app.util3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UserAgentInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String sOriginalUserAgent = originalRequest.header("User-Agent");

        // Removing before adding keeps a single User-Agent header.
        Request requestWithUserAgent = originalRequest
                .newBuilder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", sOriginalUserAgent + "; " + DeviceUtils.getDeviceDescription())
                .build();

        return chain.proceed(requestWithUserAgent);
    }
}
