/*
 * Turns a set-top-box metadata lookup into a yes/no answer, completing the given SingleEmitter
 * once per result.
 */
package app.repository;

import com.callarix.android.models.database.entities.stbMetadataModel.STBMetadata;

import io.reactivex.SingleEmitter;
import io.reactivex.observers.DisposableSingleObserver;

class ChannelTypeObserver extends DisposableSingleObserver<STBMetadata> {
    final CompanionScreenClient client;
    final SingleEmitter emitter;

    ChannelTypeObserver(CompanionScreenClient client, SingleEmitter emitter) {
        this.client = client;
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(STBMetadata metadata) {
        if (metadata != null && metadata.getMnemonic() != null) {
            // The match is exact and case-sensitive, so a mnemonic of "video" falls through to
            // false.
            if (metadata.getMnemonic().equals("Video") || metadata.getMnemonic().equals("TvChannels")) {
                emitter.onSuccess(true);
                return;
            }
        }
        emitter.onSuccess(false);
    }

    @Override
    public void onError(Throwable e) {
        // A failed lookup is reported as false rather than as an error, so the emitter's Single
        // does not fail from this path.
        emitter.onSuccess(false);
    }
}
