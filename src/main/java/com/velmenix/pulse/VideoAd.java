package com.velmenix.pulse;

import java.net.URL;
import java.util.List;

/**
 * A linear ad the player plays: its media files, and the calls that report its playback.
 */
public interface VideoAd {
    List<MediaFile> getMediaFiles();

    /** Ad position in seconds. */
    void adPositionChanged(float position);

    void adStarted();

    void adFinished();

    /** The interactive page shown over the ad, or null. */
    URL getInteractiveUrl();
}
