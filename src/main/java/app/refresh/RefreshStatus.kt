package app.refresh

/**
 * Anonymous is the default status of NeedRefreshModel.
 */
enum class RefreshStatus {
    Anonymous,

    /**
     * Refresh all app content
     */
    RefreshAll,

    /**
     * The initial data has been refreshed and return them
     */
    RequestedInitDigest
}
