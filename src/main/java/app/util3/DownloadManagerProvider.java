/*
 * Lazily builds and holds, for the life of the process, one shared set of media download objects:
 * a storage directory, a cache in its downloads subfolder, a database provider, an OkHttp-based
 * HTTP factory, a cache-backed factory layered on it, and a manager object that joins them with a
 * six-thread pool. The lazy getters are static synchronized, so they share the class lock and can
 * call one another while building. A volatile token and flag, changed by the setters, are read
 * whenever the cache-backed data sources apply headers. Helpers also list track ids, find a track
 * format and build a media item.
 */
package app.util3;

import app.player.PlayerDataFactory;

import android.content.Context;
import android.net.Uri;

import androidx.media3.datasource.cache.Cache;
import androidx.media3.exoplayer.offline.DownloadHelper;

import com.callarix.android.App;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

public class DownloadManagerProvider {

    /**
     * Volatile so a value set on one thread is seen by data sources working on other threads; the
     * flag starts false, so no token headers are added until it is enabled.
     */
    private static volatile String authorizationTokenValue = "";
    private static volatile boolean authorizationFlag = false;

    /**
     * Each of these stays null until its getter first runs, then keeps that instance for the rest
     * of the process.
     */
    private static androidx.media3.datasource.f_2 httpDataSourceFactory;
    private static File downloadDirectory;
    private static Cache downloadCache;
    private static w0.n_2 downloadManager;
    private static w0.p_2 notificationHelper;

    private static f0.a_2 databaseProvider;
    private static androidx.media3.datasource.a_2.a_3 cacheDataSourceFactory;


    static String getAuthorizationToken() {
        return authorizationTokenValue;
    }

    static boolean isAuthorizationEnabled() {
        return authorizationFlag;
    }


    /**
     * Puts the given cache and upstream factory into one cache-backed builder, whose data sources
     * getCacheDataSourceFactory wraps.
     */
    private static androidx.media3.datasource.cache.a_2.c_2 createCacheDataSourceFactory(
            androidx.media3.datasource.a_2.a_3 upstreamFactory, Cache cache) {
        return new androidx.media3.datasource.cache.a_2.c_2()
                .j(cache)
                .m(upstreamFactory)
                .k(null)
                .l(2);
    }

    public static androidx.media3.common.k_2 createMediaItem2(Uri contentUri, String licenseServerUrl, String cToken, String idAsset) {
        timber.log.Timber.d(" ---> createMediaItem()");
        timber.log.Timber.i(" contentUrl :: %s licenseServerUrl :: %s", contentUri, licenseServerUrl);

        // The configuration carries the license server URL and a header map holding cToken under
        // nv-authorizations.
        androidx.media3.common.k_2.f_2.a_2 drmConfiguration =
                new androidx.media3.common.k_2.f_2.a_2(a0.j_2.d)
                        .p(licenseServerUrl)
                        .n(buildAuthorizationHeaders(cToken))
                        .q(true);


        androidx.media3.common.k_2 r = new androidx.media3.common.k_2
                .c_2()
                .o(contentUri)
                .k(idAsset)
                .c(drmConfiguration.j())
                .a();

        return r;
    }

    private static synchronized void ensureDownloadManager() {
        timber.log.Timber.d(" ---> ensureDownloadManagerInitialized()");
        if (downloadManager == null) {
            // The application context comes from App.appContext, not from a caller, and each
            // dependency is fetched through its own getter, so the manager shares the same
            // database provider and cache as everything else here.
            Context ctx = App.appContext.getApplicationContext();

            downloadManager =
                    new w0.n_2(
                            ctx,
                            getDatabaseProvider2(ctx),
                            getDownloadCache(ctx),
                            getCacheDataSourceFactory(ctx),
                            Executors.newFixedThreadPool(6));

        }
    }

    public static String[] getAudioTrackIds(DownloadHelper downloadHelper) {
        return collectTrackIds(downloadHelper, 1);
    }

    // trackType 1 collects audio tracks, 3 collects text tracks.
    private static String[] collectTrackIds(DownloadHelper downloadHelper, int trackType) {
        List<String> trackIds = new ArrayList<>();
        // Only entry 0 of the mapped info is scanned, and a null at any level simply yields no
        // ids.
        o0.c_2 mappedTrackInfo = (o0.c_2) downloadHelper.u();
        if (mappedTrackInfo != null) {
            o0.g_2 rendererInfo =
                    mappedTrackInfo.d(0);
            if (rendererInfo != null) {
                List<o0.a_2> trackGroup = rendererInfo.c;
                if (trackGroup != null) {
                    for (o0.a_2 type : trackGroup) {

                        timber.log.Timber.i(" type : %d ", type.b);

                        List<o0.j_2> trackInfoList = type.c;
                        if (trackInfoList != null) {
                            for (o0.j_2 trackInfo : trackInfoList) {
                                androidx.media3.common.i_2 format = trackInfo.b;
                                // A trackType other than 1 or 3 matches nothing and so returns
                                // null.
                                switch (trackType) {
                                    case 1:
                                        String language = format.c;
                                        if (a0.G_2.o(format.l)) {
                                            trackIds.add(language);
                                        }

                                        break;
                                    case 3:
                                        if (a0.G_2.r(format.l)) {
                                            trackIds.add(format.c);
                                        }
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        }

        // Convert to string array
        String[] tracks = null;
        // No match gives null rather than an empty array, so callers must check for null; two
        // matches give a two-element array in scan order.
        if (!trackIds.isEmpty()) {
            tracks = new String[trackIds.size()];
            for (int i = 0; i < trackIds.size(); i++) {
                tracks[i] = trackIds.get(i);
            }
        }
        return tracks;
    }


    public static synchronized androidx.media3.datasource.a_2.a_3 getCacheDataSourceFactory(Context context) {

        if (cacheDataSourceFactory == null) {

            // The first caller's application context is kept for the cached factory; contexts
            // passed later are ignored.
            final Context appCtx = context.getApplicationContext();

            // The upstream wraps the shared HTTP factory, and the cache is the same instance the
            // manager uses.
            androidx.media3.datasource.a_2.a_3 res = createCacheDataSourceFactory(
                    new androidx.media3.datasource.b_2.a_2(appCtx, getHttpDataSourceFactory()),
                    getDownloadCache(appCtx));
            cacheDataSourceFactory =

                    new androidx.media3.datasource.a_2.a_3() {

                        // Adds the token headers while authorization is enabled.
                        private g0.f_2 withAuthorization(g0.f_2 factory) {
                            // The flag and token are read on every call rather than when the
                            // factory is built, so the two setters take effect without rebuilding
                            // anything.
                            if (isAuthorizationEnabled()) {
                                String token = getAuthorizationToken();
                                return factory.g(PlayerDataFactory.buildTokenHeaders(token));
                            }
                            return factory;
                        }

                        @Override
                        public androidx.media3.datasource.a_2 b() {
                            // Each call opens a new base data source and wraps it so
                            // withAuthorization is applied through the lambda.
                            androidx.media3.datasource.a_2 dataSource = res.b();
                            return new androidx.media3.datasource.h_2(dataSource, (g0.f_2 dataFactory) -> {
                                return withAuthorization(dataFactory);
                            });
                        }
                    };
        }
        return cacheDataSourceFactory;
    }

    private static synchronized f0.a_2 getDatabaseProvider2(Context ctx) {
        timber.log.Timber.d(" ---> getDatabaseProvider()");
        if (databaseProvider == null) {
            databaseProvider = new f0.b_2(ctx);
        }
        return databaseProvider;
    }

    private static synchronized Cache getDownloadCache(Context ctx) {
        if (downloadCache == null) {
            File downloadContentDirectory = new File(getDownloadDirectory(ctx), "downloads");
            downloadCache = new androidx.media3.datasource.cache.h_2(
                    downloadContentDirectory, new h0.h_2(), getDatabaseProvider2(ctx));
        }
        return downloadCache;
    }

    private static synchronized File getDownloadDirectory(Context ctx) {
        if (downloadDirectory == null) {
            // getExternalFilesDir returns null when shared storage is unavailable; the internal
            // files directory is then used, and whichever is chosen first stays for the process.
            downloadDirectory = ctx.getExternalFilesDir(null);
            if (downloadDirectory == null) {
                downloadDirectory = ctx.getFilesDir();
            }
        }
        return downloadDirectory;
    }

    public static synchronized w0.n_2 getDownloadManager() {
        // Builds the manager and its dependencies on first call; the class lock makes concurrent
        // first calls build it only once.
        ensureDownloadManager();
        return downloadManager;
    }

    public static synchronized w0.p_2 getNotificationHelper(Context context) {
        if (notificationHelper == null) {
            // Only the first context is used; later calls return the existing instance and ignore
            // their argument.
            notificationHelper = new w0.p_2(context, "download_channel");
        }
        return notificationHelper;
    }

    public static androidx.media3.common.i_2 findTrackFormat(DownloadHelper dm, int rendererId) {

        // Loops go from outer to inner index, so the earliest qualifying format wins: one
        // qualifies only when its o field is non-null, and rendererId 0 takes the first such
        // format while 5 needs h to equal 5; null means none qualified.
        for (int i = 0; i < dm.w(); i++) {

            B0.A_2.a_2 radios = dm.v(i);

            for (int j = 0; j < radios.d(); j++) {

                y0.v_2 tia = radios.g(j);

                for (int k = 0; k < tia.a; k++) {

                    androidx.media3.common.v_2 ti = tia.b(k);

                    for (int l = 0; l < ti.a; l++) {
                        androidx.media3.common.i_2 format = ti.c(l);

                        if (format.o != null) {
                            if (rendererId == 0) return format;
                            else if (format.h == rendererId) return format;
                        }
                    }
                }
            }
        }

        return null;
    }


    public static Map<String, String> buildAuthorizationHeaders(String token) {
        // A new mutable map is made on each call, and a null token is stored as a null value.
        Map<String, String> headers = new HashMap<>();
        headers.put("nv-authorizations", token);
        return headers;

    }

    /**
     * Returns the shared HTTP data source factory.
     */
    public static synchronized androidx.media3.datasource.f_2 getHttpDataSourceFactory() {
        if (httpDataSourceFactory == null) {

            // The client uses the builder defaults, with no interceptors added here.
            OkHttpClient client = new OkHttpClient.Builder().build();

            httpDataSourceFactory =
                    new i0.a_2.b_2(client).e("Exoplayer-Android-Movilidad");
        }

        return httpDataSourceFactory;
    }

    public static String[] getTextTrackIds(DownloadHelper downloadHelper) {
        return collectTrackIds(downloadHelper, 3);
    }

    public static void setAuthorizationToken(String token) {
        authorizationTokenValue = token;
    }

    public static void setAuthorizationEnabled(boolean enabled) {
        authorizationFlag = enabled;
    }

}
