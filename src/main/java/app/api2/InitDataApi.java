/*
 * Retrofit POSTs for the initial-data request. All three declare JSON and a fixed
 * CMP_InitData:true header. They share the same device-description headers, x-signature, URL and
 * caller-built body, and differ only in credentials: x-auth-4p alone, Authorization alone, or
 * both.
 */
package app.api2;

import com.callarix.android.models.database.entities.initDataModel.InitDataModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface InitDataApi {

    /**
     * Retrofit splits the fixed header at the colon, so CMP_InitData:true becomes name
     * CMP_InitData and value true even without a space. Any null string argument, such as a
     * missing auth4p, is dropped from the request rather than sent empty.
     */
    @POST
    @Headers({"Content-Type: application/json", "CMP_InitData:true"})
    Call<InitDataModel> postInitData(
            @Header("x-auth-4p") String auth4p,
            @Header("x-movistarplus-app") String appVersion,
            @Header("x-movistarplus-ui") String ui,
            @Header("x-movistarplus-os") String os,
            @Header("x-movistarplus-deviceid") String deviceId,
            @Header("x-movistarplus-servG") String serviceGroup,
            @Header("x-movistarplus-dman") String deviceManufacturer,
            @Header("x-signature") boolean sign,
            @Url String url,
            @Body RequestBody requestBody);

    @POST
    @Headers({"Content-Type: application/json", "CMP_InitData:true"})
    Call<InitDataModel> postInitDataByAuth(
            @Header("Authorization") String authorization,
            @Header("x-movistarplus-app") String appVersion,
            @Header("x-movistarplus-ui") String ui,
            @Header("x-movistarplus-os") String os,
            @Header("x-movistarplus-deviceid") String deviceId,
            @Header("x-movistarplus-servG") String serviceGroup,
            @Header("x-movistarplus-dman") String deviceManufacturer,
            @Header("x-signature") boolean sign,
            @Url String url,
            @Body RequestBody requestBody);

    /**
     * Sends both credentials, whereas postInitData and postInitDataByAuth each send only one.
     */
    @POST
    @Headers({"Content-Type: application/json", "CMP_InitData:true"})
    Call<InitDataModel> postInitDataFull(
            @Header("Authorization") String authorization,
            @Header("x-auth-4p") String auth4p,
            @Header("x-movistarplus-app") String appVersion,
            @Header("x-movistarplus-ui") String ui,
            @Header("x-movistarplus-os") String os,
            @Header("x-movistarplus-deviceid") String deviceId,
            @Header("x-movistarplus-servG") String serviceGroup,
            @Header("x-movistarplus-dman") String deviceManufacturer,
            @Header("x-signature") boolean sign,
            @Url String url,
            @Body RequestBody requestBody);
}
