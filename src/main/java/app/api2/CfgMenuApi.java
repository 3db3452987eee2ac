/*
 * Single Retrofit GET that fetches the menu configuration from a caller-supplied URL and sends no
 * headers.
 */
package app.api2;

import com.callarix.android.models.database.entities.cfgMenuModel.CfgMenuModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface CfgMenuApi {

    @GET
    Call<CfgMenuModel> getCfgMenu(@Url String url);
}
