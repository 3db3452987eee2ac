/*
 * One Retrofit GET that reads voucher info from the given URL, sending Authorization only and no
 * x-signature flag.
 */
package app.api2;

import com.callarix.android.models.database.entities.voucherInfoModel.VoucherInfoModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

public interface VoucherApi {

    @GET
    Call<VoucherInfoModel> getVoucherInfo(
            @Header("Authorization") String authorization,
            @Url String url);
}
