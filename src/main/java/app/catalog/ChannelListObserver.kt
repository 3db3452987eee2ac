/*
 * Finishes a channel Single once the module insert completes: completion emits the stored channel
 * list, and a failed insert emits its error wrapped in RuntimeException.
 */
package app.catalog

import com.callarix.android.models.database.entities.channelModel.ChannelModel
import io.reactivex.SingleEmitter
import io.reactivex.observers.DisposableCompletableObserver
import app.util3.ReactiveEmissionUtils

class ChannelListObserver(
    private val emitter: SingleEmitter<List<ChannelModel>>,
    private val channels: List<ChannelModel>
) : DisposableCompletableObserver() {
    override fun onComplete() {
        ReactiveEmissionUtils.emitSingleSuccess(emitter, channels)
    }

    override fun onError(e: Throwable) {
        ReactiveEmissionUtils.emitSingleError(emitter, RuntimeException(e))
    }
}
