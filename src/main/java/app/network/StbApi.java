package app.network;

import com.callarix.android.cast.stbMedia.models.DeviceModelFAU.DeviceFAUItem;
import com.callarix.android.cast.stbMedia.models.IPTVHelloModel.IPTVHelloResponse;
import com.callarix.android.cast.stbMedia.models.IPTVPingModel.IPTVPingResponse;
import com.callarix.android.cast.stbMedia.models.IPTVPlayToModel.IPTVPlayToResponse;
import com.callarix.android.cast.stbMedia.models.IPTVWatchingNowModel.IPTVWatchingNowResponse;
import com.callarix.android.cast.stbMedia.models.IPTVZapToModel.IPTVZapToResponse;
import com.callarix.android.cast.stbMedia.models.IPTVsendKeyModel.IPTVsendKeyResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

/**
 * The account's set-top boxes and the commands sent to a box on the local network. STB_command
 * tells the authenticator not to refresh the token on a 401 from a box.
 */
public interface StbApi {

    @GET
    Call<List<DeviceFAUItem>> getDevices(
            @Header("HEADER_CACHE") String headerCache,
            @Header("Authorization") String authorization,
            @Header("x-signature") boolean sign,
            @Url String url);

    @GET
    Call<IPTVPingResponse> pingDevice(
            @Header("HEADER_CACHE") String headerCache,
            @Header("STB_command") String stbCommand,
            @Url String url);

    @GET
    Call<IPTVHelloResponse> hello(
            @Header("HEADER_CACHE") String headerCache,
            @Header("STB_command") String stbCommand,
            @Url String url);

    @GET
    Call<IPTVWatchingNowResponse> watchingNow(
            @Header("HEADER_CACHE") String headerCache,
            @Header("STB_command") String stbCommand,
            @Url String url);

    @GET
    Call<IPTVPlayToResponse> playTo(
            @Header("HEADER_CACHE") String headerCache,
            @Header("STB_command") String stbCommand,
            @Url String url);

    @GET
    Call<IPTVsendKeyResponse> sendKey(
            @Header("HEADER_CACHE") String headerCache,
            @Header("STB_command") String stbCommand,
            @Url String url);

    @GET
    Call<IPTVZapToResponse> zapTo(
            @Header("HEADER_CACHE") String headerCache,
            @Header("STB_command") String stbCommand,
            @Url String url);
}
