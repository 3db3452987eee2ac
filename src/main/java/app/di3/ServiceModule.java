package app.di3;

import app.client.RetrofitClient;
import app.network.AccessTokenApi;
import app.network.ApiService;
import app.network.ApiService12;
import app.network.ApiService15;
import app.network.ApiService17;
import app.network.ApiService18;
import app.network.ApiService23;
import app.network.ApiService25;
import app.network.ApiService26;
import app.network.ApiService29;
import app.network.ApiService2;
import app.network.ApiService3;
import app.network.ApiService6;
import app.network.ApiService8;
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
import app.network.WebService;

/**
 * Maps each network interface to the client RetrofitClient builds for it. Methods are
 * package-private so the factories in app.di3 can call them; moving this class to another package
 * breaks those calls. Nothing here holds state or caches a result.
 */
public class ServiceModule {

    /**
     * Method numbers do not follow the interface names: number 27 yields TrackingSeriesApi. Each
     * ApiServiceNFactory calls the method with its own number, so renaming a method means changing
     * its factory too.
     */
    TrackingSeriesApi provideApiService27(RetrofitClient retrofitClient) {
        return retrofitClient.create(TrackingSeriesApi.class);
    }

    VersionControlApi provideApiService28(RetrofitClient retrofitClient) {
        return retrofitClient.create(VersionControlApi.class);
    }

    ApiService29 provideApiService29(RetrofitClient retrofitClient) {
        return retrofitClient.create(ApiService29.class);
    }

    /**
     * Numbers 1 to 30 each appear once; a new method needs an unused number so factory names stay
     * unique.
     */
    WatermarkApi provideApiService30(RetrofitClient retrofitClient) {
        return retrofitClient.create(WatermarkApi.class);
    }

    /**
     * ApiService1Factory calls this method and exposes the result as TokenApi.
     */
    TokenApi provideApiService1(RetrofitClient retrofitClient) {
        return retrofitClient.create(TokenApi.class);
    }

    ApiService2 provideApiService2(RetrofitClient retrofitClient) {
        return retrofitClient.create(ApiService2.class);
    }

    ApiService3 provideApiService3(RetrofitClient retrofitClient) {
        return retrofitClient.create(ApiService3.class);
    }

    ResponseBodyApi provideApiService4(RetrofitClient retrofitClient) {
        return retrofitClient.create(ResponseBodyApi.class);
    }

    CastPlaybackApi provideApiService5(RetrofitClient retrofitClient) {
        return retrofitClient.create(CastPlaybackApi.class);
    }

    ApiService6 provideApiService6(RetrofitClient retrofitClient) {
        return retrofitClient.create(ApiService6.class);
    }

    CdnTokenApi provideApiService7(RetrofitClient retrofitClient) {
        return retrofitClient.create(CdnTokenApi.class);
    }

    ApiService8 provideApiService8(RetrofitClient retrofitClient) {
        return retrofitClient.create(ApiService8.class);
    }

    WebService provideApiService9(RetrofitClient retrofitClient) {
        return retrofitClient.create(WebService.class);
    }

    CatalogApi provideApiService10(RetrofitClient retrofitClient) {
        return retrofitClient.create(CatalogApi.class);
    }

    AccessTokenApi provideApiService11(RetrofitClient retrofitClient) {
        return retrofitClient.create(AccessTokenApi.class);
    }

    ApiService12 provideApiService12(RetrofitClient retrofitClient) {
        return retrofitClient.create(ApiService12.class);
    }
    LiveEventApi provideApiService13(RetrofitClient retrofitClient) {
        return retrofitClient.create(LiveEventApi.class);
    }

    FavouriteApi provideApiService14(RetrofitClient retrofitClient) {
        return retrofitClient.create(FavouriteApi.class);
    }

    ApiService15 provideApiService15(RetrofitClient retrofitClient) {
        return retrofitClient.create(ApiService15.class);
    }

    /**
     * Number 16 returns the unnumbered ApiService interface.
     */
    ApiService provideApiService16(RetrofitClient retrofitClient) {
        return retrofitClient.create(ApiService.class);
    }

    ApiService17 provideApiService17(RetrofitClient retrofitClient) {
        return retrofitClient.create(ApiService17.class);
    }

    ApiService18 provideApiService18(RetrofitClient retrofitClient) {
        return retrofitClient.create(ApiService18.class);
    }

    ContentApi provideApiService19(RetrofitClient retrofitClient) {
        return retrofitClient.create(ContentApi.class);
    }

    ProfilesApi provideApiService20(RetrofitClient retrofitClient) {
        return retrofitClient.create(ProfilesApi.class);
    }

    RecordingApi provideApiService21(RetrofitClient retrofitClient) {
        return retrofitClient.create(RecordingApi.class);
    }

    SdModelApi provideApiService22(RetrofitClient retrofitClient) {
        return retrofitClient.create(SdModelApi.class);
    }

    ApiService23 provideApiService23(RetrofitClient retrofitClient) {
        return retrofitClient.create(ApiService23.class);
    }

    SessionApi provideApiService24(RetrofitClient retrofitClient) {
        return retrofitClient.create(SessionApi.class);
    }

    ApiService25 provideApiService25(RetrofitClient retrofitClient) {
        return retrofitClient.create(ApiService25.class);
    }

    ApiService26 provideApiService26(RetrofitClient retrofitClient) {
        return retrofitClient.create(ApiService26.class);
    }

}
