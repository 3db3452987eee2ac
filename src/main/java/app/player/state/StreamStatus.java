package app.player.state;

/**
 * State of the stream session PlayerViewModel keeps alive: none, being set up, set up.
 */
public enum StreamStatus {
    STOPPED,
    STARTING,
    STARTED
}
