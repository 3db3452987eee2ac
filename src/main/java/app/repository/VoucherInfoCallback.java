/*
 * Retrofit callback that ends the voucher info Single: a successful reply emits its body, an HTTP
 * error emits a message-less Throwable after logging the code, and a transport failure passes on
 * the original throwable.
 */
package app.repository;

import com.callarix.android.models.database.entities.voucherInfoModel.VoucherInfoModel;

import io.reactivex.SingleEmitter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

class VoucherInfoCallback implements Callback<VoucherInfoModel> {
    final VoucherService service;
    final SingleEmitter emitter;

    VoucherInfoCallback(VoucherService service, SingleEmitter emitter) {
        this.service = service;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(Call<VoucherInfoModel> call, Throwable t) {
        Timber.e("RequestVoucherInfo || Failure");
        // The original network exception reaches subscribers unchanged.
        emitter.onError(t);
    }

    @Override
    public void onResponse(Call<VoucherInfoModel> call, Response<VoucherInfoModel> response) {
        if (response.isSuccessful()) {
            emitter.onSuccess(response.body());
        } else {
            Timber.e("RequestVoucherInfo || !!! Error code:  " + response.code());
            // The status code appears only in the log; subscribers get a Throwable with no message
            // or code.
            emitter.onError(new Throwable());
        }
    }
}
