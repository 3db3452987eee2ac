/*
 * Reduces a watching-now metadata result to a yes/no answer for StbRemoteClient.isAvailable. The
 * answer is true only when the mnemonic is "Video" or "TvChannels". Every other outcome completes
 * the Boolean emitter with false rather than an error, including null metadata, a null mnemonic or
 * an upstream error.
 */
package app.repository;

import com.callarix.android.models.database.entities.stbMetadataModel.STBMetadata;

import io.reactivex.SingleEmitter;
import io.reactivex.observers.DisposableSingleObserver;
class MetadataObserver extends DisposableSingleObserver<STBMetadata> {

    final StbRemoteClient client;
    final SingleEmitter<Boolean> emitter;

    MetadataObserver(StbRemoteClient client, SingleEmitter<Boolean> emitter) {
        this.client = client;
        this.emitter = emitter;
    }

    @Override
    public void onError(Throwable e) {
        emitter.onSuccess(false);
    }

    @Override
    public void onSuccess(STBMetadata stbMetadata) {
        if (stbMetadata != null && stbMetadata.getMnemonic() != null && (stbMetadata.getMnemonic().equals("Video") || stbMetadata.getMnemonic().equals("TvChannels"))) {
            emitter.onSuccess(true);
        } else {
            emitter.onSuccess(false);
        }
    }
}
