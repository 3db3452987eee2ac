/*
 * Abstract content handler whose subclasses load content, release it and dispatch results, each
 * reporting through a CastController.Callback.
 */
package app.playback

import app.castcontrol.CastController

abstract class ContentRequestHandler {
    abstract fun getKey(): String

    /**
     * Extras may be null.
     */
    abstract fun load(
        extras: String?,
        callback: CastController.Callback
    )

    abstract fun release(callback: CastController.Callback)

    abstract fun dispatchResult(
        result: Any?,
        callback: CastController.Callback
    )
}
