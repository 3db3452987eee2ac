package app.network;

import com.callarix.android.models.database.entities.cfgMenuModel.CfgMenuModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

/**
 * Remote app configuration (config_item).
 */
public interface CfgAppApi {

    @GET
    Call<CfgMenuModel> fetchCfg(
            @Header("Authorization") String authorization,
            @Header("x-signature") boolean sign,
            @Header("x-anonymous-signature") boolean anonymousSignature,
            @Url String url);
}
