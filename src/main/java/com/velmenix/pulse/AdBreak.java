package com.velmenix.pulse;

/**
 * An ad break the session starts: where it stands in the content.
 */
public interface AdBreak {
    RequestSettings.AdPosition getBreakPosition();
}
