package com.velmenix.pulse;

/**
 * What an ad session tells the player: when an ad break starts, which ad to play, when to go back to
 * the content, and operations that came in the wrong state.
 */
public interface SessionListener {
    void startAdBreak(AdBreak adBreak);

    /** position: the seconds of the ad the player should start from. */
    void startAdPlayback(VideoAd ad, float position);

    void startContentPlayback();

    void sessionEnded();

    void illegalOperationOccurred(Error error);

    /** The next ad of the break is known; a player may load it ahead. */
    default void preloadNextAd(VideoAd ad) {
    }
}
