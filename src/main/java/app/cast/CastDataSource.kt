package app.cast

import routing.MediaRouterManager

/**
 * Results arrive through the RouteCallback rather than as return values.
 */
abstract class CastDataSource {

    /**
     * Connect the deviceSelected
     */
    abstract fun connectDevice(deviceSelected: Any, callback: MediaRouterManager.RouteCallback)

    /**
     * Get all data retrieved from the connected device
     */
    abstract fun requestAll(callback: MediaRouterManager.RouteCallback)

    /**
     * Get the requested data from the connected device
     * @param key   the desired value's key
     */
    abstract fun requestValue(key: String, callback: MediaRouterManager.RouteCallback)

    abstract fun getSessionId(): String
}
