/*
 * Stores fetched STB metadata on the manager and reports true. On failure it stores nothing, keeps
 * any earlier metadata, and reports false instead of an error.
 */
package app.offline;

import com.callarix.android.models.database.entities.stbMetadataModel.STBMetadata;

import io.reactivex.SingleEmitter;
import io.reactivex.observers.DisposableSingleObserver;
class StbMetadataObserver extends DisposableSingleObserver<STBMetadata> {

    final AuraManager manager;
    final SingleEmitter emitter;

    StbMetadataObserver(AuraManager manager, SingleEmitter emitter) {
        this.manager = manager;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(STBMetadata metadata) {
        AuraManager.setStbMetadata(manager, metadata);
        emitter.onSuccess(true);
    }

    @Override
    public void onError(Throwable e) {
        emitter.onSuccess(false);
    }
}
