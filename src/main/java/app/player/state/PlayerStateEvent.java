package app.player.state;

/**
 * What the player screen is asked to do next, as PlayerViewModel posts it: prepare content (after a
 * token refresh, a stream set-up error or with L3 Widevine), a download, pre-roll ads, or show an
 * error.
 */
public enum PlayerStateEvent {
    INITIALIZING_DATA_PLAYBACK,
    START_CONTENT_PLAYBACK,
    START_CONTENT_PLAYBACK_WITH_L3_WV,
    START_CONTENT_PLAYBACK_AFTER_REFRESH_TOKEN,
    START_CONTENT_PLAYBACK_AFTER_SETUP_STREAM_ERROR,
    START_DOWNLOAD_PLAYBACK,
    START_ADS_PLAYBACK,
    START_WEB_ADS_PLAYBACK,
    GENERIC_ERROR
}
