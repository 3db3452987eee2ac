package app.api2;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Calls to a device on the local network. Bodies come back unparsed, and the caller reads headers
 * or bytes from them.
 */
public interface DeviceService {

    @GET
    Call<ResponseBody> getDeviceDescription(@Url String url);

    @GET
    Call<ResponseBody> checkDeviceRegister(@Url String url);
}
