/*
 * Builds the HTTP stack: provideOkHttpClient assembles an OkHttpClient from a cache, an
 * authenticator, two injected interceptors and three it creates, and provideRetrofit wraps that
 * client with Gson conversion and RxJava2 call adapters.
 */
package app.di3;

import com.google.gson.Gson;

import app.util3.SignatureInterceptor;
import app.util3.TimeoutOverrideInterceptor;
import app.util3.UserAgentInterceptor;

import okhttp3.Authenticator;
import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkModule2 {

    OkHttpClient provideOkHttpClient(
            Cache cache,
            Authenticator auth,
            SignatureInterceptor chain,
            Interceptor localStoreInterceptor) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level NONE makes the logging interceptor pass requests through without logging anything.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.build();
        // Application interceptors run in the order added: logging, localStoreInterceptor, the
        // SignatureInterceptor, then TimeoutOverrideInterceptor, since interceptors().add appends
        // to the same list.
        builder.addInterceptor(interceptor);
        builder.addInterceptor(localStoreInterceptor);
        builder.addInterceptor(chain);
        builder.cache(cache);
        builder.interceptors().add(new TimeoutOverrideInterceptor());
        // As a network interceptor, UserAgentInterceptor runs only for requests that reach the
        // network, after the cache has been consulted.
        builder.networkInterceptors().add(new UserAgentInterceptor());
        builder.authenticator(auth);
        return builder.build();
    }

    Retrofit provideRetrofit(final Gson gson, final OkHttpClient client) {
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .baseUrl("https://api.github.com/")
                .build();
    }

}
