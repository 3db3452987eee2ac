package app.network;

import com.callarix.android.models.database.entities.initDataModel.InitDataModel;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Light init data refresh. CMP_InitData tells the authenticator not to refresh the token on a 401
 * from this call.
 */
public interface LightInitDataApi {

    @POST
    @Headers({"Content-Type: application/json", "CMP_InitData:true"})
    Call<InitDataModel> refreshLightInitData(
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
}
