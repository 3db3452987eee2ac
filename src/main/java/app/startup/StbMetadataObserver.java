/*
 * Stores fetched STB metadata on the controller and emits TRUE. An error is turned into a FALSE
 * success, so getAuraRecommendations continues with whatever metadata was already stored, which
 * can be null.
 */
package app.startup;

import com.callarix.android.models.database.entities.stbMetadataModel.STBMetadata;

import io.reactivex.SingleEmitter;
import io.reactivex.observers.DisposableSingleObserver;
class StbMetadataObserver extends DisposableSingleObserver<STBMetadata> {

    final AuraController controller;
    final SingleEmitter emitter;

    StbMetadataObserver(AuraController instance, SingleEmitter e) {
        controller = instance;
        emitter = e;
    }

    @Override
    public void onSuccess(STBMetadata stbMetadata) {
        controller.stbMetadata = stbMetadata;
        emitter.onSuccess(Boolean.TRUE);
    }

    @Override
    public void onError(Throwable e) {
        emitter.onSuccess(Boolean.FALSE);
    }
}
