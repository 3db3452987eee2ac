package app.cast

import androidx.mediarouter.media.MediaRouter

/**
 * Results arrive through the RouteCallback rather than as return values.
 */
abstract class CastDataSource {

    /**
     * Connect the deviceSelected
     */
    abstract fun connectDevice(deviceSelected: Any, callback: MediaRouter.ControlRequestCallback?)

    /**
     * Get all data retrieved from the connected device
     */
    abstract fun requestAll(callback: MediaRouter.ControlRequestCallback?)

    /**
     * Get the requested data from the connected device
     * @param key   the desired value's key
     */
    abstract fun requestValue(key: String, callback: MediaRouter.ControlRequestCallback?)

    abstract fun getSessionId(): String
}
