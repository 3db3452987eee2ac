package app.home

import app.offline.OfflineMode

/**
 * Result of the connection check.
 * @property offlineMode offline mode of the application.
 * @property data data of the next action.
 */
internal data class CheckConnectionResult(
    val offlineMode: OfflineMode,
    val data: CheckConnectionData
)
