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
     * Method numbers do not follow the interface names: number 27 yields TrackingSeriesApi. Each
     * ApiServiceNFactory calls the method with its own number, so renaming a method means changing
     * its factory too.
     */
    TrackingSeriesApi provideApiService27(Retrofit retrofitClient) {
        return retrofitClient.create(TrackingSeriesApi.class);
    }

    VersionControlApi provideApiService28(Retrofit retrofitClient) {
        return retrofitClient.create(VersionControlApi.class);
    }

    ApiService29 provideApiService29(Retrofit retrofitClient) {
        return retrofitClient.create(ApiService29.class);
    }

    /**
     * Numbers 1 to 30 each appear once; a new method needs an unused number so factory names stay
     * unique.
     */
    WatermarkApi provideApiService30(Retrofit retrofitClient) {
        return retrofitClient.create(WatermarkApi.class);
    }

    /**
     * ProvideTokenApiFactory calls this method and exposes the result as TokenApi.
     */
    TokenApi provideApiService1(Retrofit retrofitClient) {
        return retrofitClient.create(TokenApi.class);
    }

    AuraApi provideApiService2(Retrofit retrofitClient) {
        return retrofitClient.create(AuraApi.class);
    }

    HomeZoneTokenApi provideApiService3(Retrofit retrofitClient) {
        return retrofitClient.create(HomeZoneTokenApi.class);
    }

    ResponseBodyApi provideApiService4(Retrofit retrofitClient) {
        return retrofitClient.create(ResponseBodyApi.class);
    }

    CastPlaybackApi provideApiService5(Retrofit retrofitClient) {
        return retrofitClient.create(CastPlaybackApi.class);
    }

    BookmarkApi provideApiService6(Retrofit retrofitClient) {
        return retrofitClient.create(BookmarkApi.class);
    }

    CdnTokenApi provideApiService7(Retrofit retrofitClient) {
        return retrofitClient.create(CdnTokenApi.class);
    }

    CfgAppApi provideApiService8(Retrofit retrofitClient) {
        return retrofitClient.create(CfgAppApi.class);
    }

    WebService provideApiService9(Retrofit retrofitClient) {
        return retrofitClient.create(WebService.class);
    }

    CatalogApi provideApiService10(Retrofit retrofitClient) {
        return retrofitClient.create(CatalogApi.class);
    }

    AccessTokenApi provideApiService11(Retrofit retrofitClient) {
        return retrofitClient.create(AccessTokenApi.class);
    }

    LiveEventWebService provideApiService12(Retrofit retrofitClient) {
        return retrofitClient.create(LiveEventWebService.class);
    }
    LiveEventApi provideApiService13(Retrofit retrofitClient) {
        return retrofitClient.create(LiveEventApi.class);
    }

    FavouriteApi provideApiService14(Retrofit retrofitClient) {
        return retrofitClient.create(FavouriteApi.class);
    }

    IncidentApi provideApiService15(Retrofit retrofitClient) {
        return retrofitClient.create(IncidentApi.class);
    }

    /**
     * Number 16 returns the unnumbered ApiService interface.
     */
    ApiService provideApiService16(Retrofit retrofitClient) {
        return retrofitClient.create(ApiService.class);
    }

    LightInitDataApi provideApiService17(Retrofit retrofitClient) {
        return retrofitClient.create(LightInitDataApi.class);
    }

    ApiService18 provideApiService18(Retrofit retrofitClient) {
        return retrofitClient.create(ApiService18.class);
    }

    ContentApi provideApiService19(Retrofit retrofitClient) {
        return retrofitClient.create(ContentApi.class);
    }

    ProfilesApi provideApiService20(Retrofit retrofitClient) {
        return retrofitClient.create(ProfilesApi.class);
    }

    RecordingApi provideApiService21(Retrofit retrofitClient) {
        return retrofitClient.create(RecordingApi.class);
    }

    SdModelApi provideApiService22(Retrofit retrofitClient) {
        return retrofitClient.create(SdModelApi.class);
    }

    StbApi provideApiService23(Retrofit retrofitClient) {
        return retrofitClient.create(StbApi.class);
    }

    SessionApi provideApiService24(Retrofit retrofitClient) {
        return retrofitClient.create(SessionApi.class);
    }

    SignOnApi provideApiService25(Retrofit retrofitClient) {
        return retrofitClient.create(SignOnApi.class);
    }

    SsoTokenApi provideApiService26(Retrofit retrofitClient) {
        return retrofitClient.create(SsoTokenApi.class);
    }

}
