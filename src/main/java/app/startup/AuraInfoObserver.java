/*
 * Turns the info call's untyped reply into a code for the controller. A String reply is parsed
 * into controller.termsOfUse and emits 1; any other non-null reply is cast to AuraInfoModel,
 * stored in controller.auraInfo, and emits 0. A null reply or an upstream error emits an error.
 */
package app.startup;

import com.google.gson.Gson;
import com.callarix.android.models.aura.AuraInfoModel;
import com.callarix.android.models.aura.termsOfUse.AuraTermsConditions;

import io.reactivex.SingleEmitter;
import io.reactivex.observers.DisposableSingleObserver;
import timber.log.Timber;

class AuraInfoObserver extends DisposableSingleObserver<Object> {

    final AuraController controller;
    final SingleEmitter emitter;

    AuraInfoObserver(AuraController instance, SingleEmitter e) {
        controller = instance;
        emitter = e;
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e);
        // The original error is only logged. Subscribers receive a new Throwable that has no
        // message or cause.
        emitter.onError(new Throwable());
        if (!isDisposed()) dispose();
    }

    @Override
    public void onSuccess(Object value) {
        if (value != null) {
            // a String response carries the terms of use still to be accepted
            if (value instanceof String) {
                Gson gson = new Gson();
                controller.termsOfUse = gson.fromJson((String) value, AuraTermsConditions.class);
                emitter.onSuccess(1);
            } else {
                controller.auraInfo = (AuraInfoModel) value;
                Timber.i(" auraInfo : %s", controller.auraInfo);
                emitter.onSuccess(0);
            }
        } else {
            emitter.onError(new Throwable());
        }
        if (!isDisposed()) dispose();
    }
}
