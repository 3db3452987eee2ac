/*
 * Retrofit GETs for a set-top box. Detail, logos and the channel list are fetched with just a URL,
 * and the device lookup sends Authorization and x-signature. The box commands (watching now,
 * hello, play-to, zap-to, send-key, ping) each carry HEADER_CACHE and STB_command headers. The
 * command methods share one signature and differ only in response type, so the URL and the header
 * values the caller passes decide what the box receives.
 */
package app.api2;

import com.callarix.android.cast.stbMedia.models.DeviceModelFAU.DeviceFAUItem;
import com.callarix.android.cast.stbMedia.models.IPTVHelloModel.IPTVHelloResponse;
import com.callarix.android.cast.stbMedia.models.IPTVListLogos360Model.IPTVListLogos360Response;
import com.callarix.android.cast.stbMedia.models.IPTVPingModel.IPTVPingResponse;
import com.callarix.android.cast.stbMedia.models.IPTVPlayToModel.IPTVPlayToResponse;
import com.callarix.android.cast.stbMedia.models.IPTVWatchingNowModel.IPTVWatchingNowResponse;
import com.callarix.android.cast.stbMedia.models.IPTVZapToModel.IPTVZapToResponse;
import com.callarix.android.cast.stbMedia.models.IPTVsendKeyModel.IPTVsendKeyResponse;
import com.callarix.android.models.database.entities.channelModel.ChannelModel;
import com.callarix.android.models.database.entities.detailModel.DetailModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

public interface IptvApi {

    /**
     * Sends no headers at all, unlike the command calls.
     */
    @GET
    Call<DetailModel> getIptvDetail(@Url String url);

    @GET
    Call<IPTVListLogos360Response> getIptvLogos(@Url String url);

    /**
     * HEADER_CACHE and STB_command are sent as given. A null for either leaves that header out,
     * because Retrofit skips null header values.
     */
    @GET
    Call<IPTVWatchingNowResponse> getIptvWatchingNow(
            @Header("HEADER_CACHE") String headerCache,
            @Header("STB_command") String stbCommand,
            @Url String url);

    @GET
    Call<IPTVHelloResponse> getIptvHello(
            @Header("HEADER_CACHE") String headerCache,
            @Header("STB_command") String stbCommand,
            @Url String url);

    @GET
    Call<List<ChannelModel>> getIptvChannels(@Url String url);

    @GET
    Call<IPTVPlayToResponse> getIptvPlayTo(
            @Header("HEADER_CACHE") String headerCache,
            @Header("STB_command") String stbCommand,
            @Url String url);

    @GET
    Call<IPTVZapToResponse> getIptvZapTo(
            @Header("HEADER_CACHE") String headerCache,
            @Header("STB_command") String stbCommand,
            @Url String url);

    /**
     * The only method here that sends credentials. x-signature is a boxed Boolean, so null omits
     * that header.
     */
    @GET
    Call<List<DeviceFAUItem>> getDeviceFau(
            @Header("HEADER_CACHE") String headerCache,
            @Header("Authorization") String authorization,
            @Header("x-signature") Boolean xSignature,
            @Url String url);

    @GET
    Call<IPTVsendKeyResponse> getIptvSendKey(
            @Header("HEADER_CACHE") String headerCache,
            @Header("STB_command") String stbCommand,
            @Url String url);

    @GET
    Call<IPTVPingResponse> getIptvPing(
            @Header("HEADER_CACHE") String headerCache,
            @Header("STB_command") String stbCommand,
            @Url String url);
}
