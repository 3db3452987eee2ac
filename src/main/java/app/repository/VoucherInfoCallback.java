package app.repository;

import com.callarix.android.models.database.entities.voucherInfoModel.VoucherInfoModel;

import io.reactivex.SingleEmitter;
import timber.log.Timber;

/**
 * A passing response sends its parsed body, and a transport failure sends its cause. Any other
 * response gives a bare Throwable, with its code only logged.
 */
class VoucherInfoCallback implements th.d_2<VoucherInfoModel> {
    final VoucherService service;
    final SingleEmitter emitter;

    VoucherInfoCallback(VoucherService service, SingleEmitter emitter) {
        this.service = service;
        this.emitter = emitter;
    }

    @Override
    public void a(th.b_2 call, Throwable t) {
        Timber.e("RequestVoucherInfo || Failure");
        emitter.onError(t);
    }

    @Override
    public void b(th.b_2<VoucherInfoModel> call, th.w_2<VoucherInfoModel> response) {
        if (response.f()) {
            emitter.onSuccess(response.a());
        } else {
            Timber.e("RequestVoucherInfo || !!! Error code:  " + response.b());
            emitter.onError(new Throwable());
        }
    }
}
