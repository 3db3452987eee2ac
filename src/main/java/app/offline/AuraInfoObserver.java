/*
 * Takes the result of an info-token request and reports it to the wrapped emitter as a status
 * code. A JSON string of terms of use is stored on the manager and reported as 1. An AuraInfoModel
 * is stored and reported as 0. A null response or a failed request becomes an error. launchRequest
 * and refreshToken2 in AuraManager act on these codes.
 */
package app.offline;

import com.google.gson.Gson;
import com.callarix.android.models.aura.AuraInfoModel;
import com.callarix.android.models.aura.termsOfUse.AuraTermsConditions;

import io.reactivex.SingleEmitter;
import io.reactivex.observers.DisposableSingleObserver;
import logging.Logger;

class AuraInfoObserver extends DisposableSingleObserver<Object> {

    final AuraManager manager;
    final SingleEmitter emitter;

    AuraInfoObserver(AuraManager manager, SingleEmitter emitter) {
        this.manager = manager;
        this.emitter = emitter;
    }

    @Override
    public void onError(Throwable e) {
        Logger.error(e);
        // The cause is only logged. The emitter gets a new bare Throwable, so its subscriber sees
        // no detail of the failure.
        emitter.onError(new Throwable());
        if (!b())
            dispose();
    }

    @Override
    public void onSuccess(Object response) {
        if (response != null) {
            // A String response carries the terms of use that still have to be accepted.
            if (response instanceof String) {
                Gson gson = new Gson();
                AuraManager.setTermsOfUse(manager, gson.fromJson((String) response, AuraTermsConditions.class));
                emitter.onSuccess(1);
            } else {
                // Storing the model here lets fetchAuraInfo skip the network on later launches,
                // because it only makes a request while auraInfo is null.
                AuraManager.setAuraInfo(manager, (AuraInfoModel) response);
                Logger.info(" auraInfo : %s", AuraManager.getAuraInfo(manager));
                emitter.onSuccess(0);
            }
        } else {
            emitter.onError(new Throwable());
        }
        if (!b())
            dispose();
    }
}
