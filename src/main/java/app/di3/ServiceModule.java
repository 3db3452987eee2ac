/*
 * Each method hands its Retrofit argument to Retrofit.create with one interface class and returns
 * the generated client. Base URL, converters and call adapters therefore all come from whichever
 * Retrofit the caller passes in. The Provide*ApiFactory classes in this package reach these
 * methods through their static provide methods, and those factories add the null check.
 */
package app.di3;

import retrofit2.Retrofit;
import app.network.AccessTokenApi;
import app.network.ApiService;
import app.network.LiveEventWebService;
import app.network.IncidentApi;
import app.network.LightInitDataApi;
import app.network.ApiService18;
import app.network.StbApi;
import app.network.SignOnApi;
import app.network.SsoTokenApi;
import app.network.ApiService29;
import app.api2.AuraApi;
import app.network.HomeZoneTokenApi;
import app.api2.BookmarkApi;
import app.network.CfgAppApi;
import app.network.CastPlaybackApi;
import app.network.CatalogApi;
import app.network.CdnTokenApi;
import app.network.ContentApi;
import app.network.FavouriteApi;
import app.network.LiveEventApi;
import app.network.ProfilesApi;
import app.network.RecordingApi;
import app.network.ResponseBodyApi;
import app.network.SdModelApi;
import app.network.SessionApi;
import app.network.TokenApi;
import app.network.TrackingSeriesApi;
import app.network.VersionControlApi;
import app.network.WatermarkApi;
import app.api2.WebService;

/**
 * Maps each network interface to the client Retrofit builds for it. Methods are
 * package-private so the factories in app.di3 can call them; moving this class to another package
 * breaks those calls. Nothing here holds state or caches a result.
 */
public class ServiceModule {

    /**
     * The client shares retrofitClient's base URL and converters; nothing in this method picks a
     * host.
     */
    TrackingSeriesApi provideTrackingSeriesApi(Retrofit retrofitClient) {
        return retrofitClient.create(TrackingSeriesApi.class);
    }

    /**
     * Retrofit.create throws IllegalArgumentException unless the class is an interface, so
     * VersionControlApi must stay one.
     */
    VersionControlApi provideVersionControlApi(Retrofit retrofitClient) {
        return retrofitClient.create(VersionControlApi.class);
    }

    /**
     * A null retrofitClient throws NullPointerException at the create call; none of these methods
     * check their argument.
     */
    ApiService29 provideApiService29(Retrofit retrofitClient) {
        return retrofitClient.create(ApiService29.class);
    }

    /**
     * Exceptions from create are not caught here and reach the calling factory unchanged.
     */
    WatermarkApi provideWatermarkApi(Retrofit retrofitClient) {
        return retrofitClient.create(WatermarkApi.class);
    }

    /**
     * ProvideTokenApiFactory calls this method and exposes the result as TokenApi.
     */
    TokenApi provideTokenApi(Retrofit retrofitClient) {
        // Which Retrofit arrives here, and so which server this client calls, is decided by the
        // factory's Provider<Retrofit>.
        return retrofitClient.create(TokenApi.class);
    }

    AuraApi provideAuraApi(Retrofit retrofitClient) {
        // Reached from ProvideAuraApiFactory.get() through its static provideAuraApi.
        return retrofitClient.create(AuraApi.class);
    }

    HomeZoneTokenApi provideHomeZoneTokenApi(Retrofit retrofitClient) {
        // ProvideHomeZoneTokenApiFactory is the caller, and it rejects a null return with
        // NullPointerException.
        return retrofitClient.create(HomeZoneTokenApi.class);
    }

    ResponseBodyApi provideResponseBodyApi(Retrofit retrofitClient) {
        // ProvideResponseBodyApiFactory calls this method again on every get(), so each injection
        // gets the result of a new call.
        return retrofitClient.create(ResponseBodyApi.class);
    }

    CastPlaybackApi provideCastPlaybackApi(Retrofit retrofitClient) {
        // The module keeps no reference to the client it returns; ownership passes entirely to the
        // caller.
        return retrofitClient.create(CastPlaybackApi.class);
    }

    BookmarkApi provideBookmarkApi(Retrofit retrofitClient) {
        // ProvideBookmarkApiFactory passes in whatever its Provider<Retrofit> yields at the moment
        // of the call.
        return retrofitClient.create(BookmarkApi.class);
    }

    CdnTokenApi provideCdnTokenApi(Retrofit retrofitClient) {
        return retrofitClient.create(CdnTokenApi.class);
    }

    CfgAppApi provideCfgAppApi(Retrofit retrofitClient) {
        return retrofitClient.create(CfgAppApi.class);
    }

    WebService provideWebService(Retrofit retrofitClient) {
        // WebService, AuraApi and BookmarkApi come from app.api2 while the rest come from
        // app.network, but every one is built the same way.
        return retrofitClient.create(WebService.class);
    }

    CatalogApi provideCatalogApi(Retrofit retrofitClient) {
        return retrofitClient.create(CatalogApi.class);
    }

    AccessTokenApi provideAccessTokenApi(Retrofit retrofitClient) {
        return retrofitClient.create(AccessTokenApi.class);
    }

    LiveEventWebService provideLiveEventWebService(Retrofit retrofitClient) {
        // LiveEventWebService, served by ProvideLiveEventWebServiceFactory, and LiveEventApi below
        // are distinct interfaces, each created independently.
        return retrofitClient.create(LiveEventWebService.class);
    }
    LiveEventApi provideLiveEventApi(Retrofit retrofitClient) {
        return retrofitClient.create(LiveEventApi.class);
    }

    FavouriteApi provideFavouriteApi(Retrofit retrofitClient) {
        // FavouriteApi is the type RepositoryFactory's apiService14Provider yields.
        return retrofitClient.create(FavouriteApi.class);
    }

    IncidentApi provideIncidentApi(Retrofit retrofitClient) {
        return retrofitClient.create(IncidentApi.class);
    }

    ApiService provideApiService(Retrofit retrofitClient) {
        return retrofitClient.create(ApiService.class);
    }

    LightInitDataApi provideLightInitDataApi(Retrofit retrofitClient) {
        return retrofitClient.create(LightInitDataApi.class);
    }

    ApiService18 provideApiService18(Retrofit retrofitClient) {
        return retrofitClient.create(ApiService18.class);
    }

    ContentApi provideContentApi(Retrofit retrofitClient) {
        return retrofitClient.create(ContentApi.class);
    }

    ProfilesApi provideProfilesApi(Retrofit retrofitClient) {
        return retrofitClient.create(ProfilesApi.class);
    }

    RecordingApi provideRecordingApi(Retrofit retrofitClient) {
        return retrofitClient.create(RecordingApi.class);
    }

    SdModelApi provideSdModelApi(Retrofit retrofitClient) {
        return retrofitClient.create(SdModelApi.class);
    }

    StbApi provideStbApi(Retrofit retrofitClient) {
        return retrofitClient.create(StbApi.class);
    }

    SessionApi provideSessionApi(Retrofit retrofitClient) {
        return retrofitClient.create(SessionApi.class);
    }

    SignOnApi provideSignOnApi(Retrofit retrofitClient) {
        return retrofitClient.create(SignOnApi.class);
    }

    SsoTokenApi provideSsoTokenApi(Retrofit retrofitClient) {
        return retrofitClient.create(SsoTokenApi.class);
    }

}
