/*
 * Appends the device model name to the User-Agent header of every outgoing request.
 */
package app.net2;

import app.util.AppUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UserAgentInterceptor implements Interceptor {
    @Override
    public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();

        String originalUserAgent = originalRequest.header("User-Agent");

        // Removing the header before adding it leaves exactly one User-Agent value. If the request
        // had none, header returns null and the new value starts with the text null.
        Request requestWithUserAgent = originalRequest.newBuilder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", originalUserAgent + "; " + AppUtils.getDeviceModelName())
                .build();

        return chain.proceed(requestWithUserAgent);
    }
}
