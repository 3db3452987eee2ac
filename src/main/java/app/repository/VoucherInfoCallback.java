package app.repository;

import com.callarix.android.models.database.entities.voucherInfoModel.VoucherInfoModel;

import io.reactivex.t_2;

import xh.a_2;

/**
 * A passing response sends its parsed body, and a transport failure sends its cause. Any other
 * response gives a bare Throwable, with its code only logged.
 */
class VoucherInfoCallback implements retrofit2.Callback<VoucherInfoModel> {
    final VoucherService service;
    final t_2 emitter;

    VoucherInfoCallback(VoucherService service, t_2 emitter) {
        this.service = service;
        this.emitter = emitter;
    }

    @Override
    public void a(retrofit2.Call call, Throwable t) {
        a_2.f("RequestVoucherInfo || Failure");
        emitter.onError(t);
    }

    @Override
    public void b(retrofit2.Call<VoucherInfoModel> call, retrofit2.Response<VoucherInfoModel> response) {
        if (response.f()) {
            emitter.onSuccess(response.a());
        } else {
            a_2.f("RequestVoucherInfo || !!! Error code:  " + response.b());
            emitter.onError(new Throwable());
        }
    }
}
