/*
 * Abstract base for triggers, holding a TriggerType and a list of nested sub-triggers that stays
 * null until set.
 */
package com.velmenix.pulse;

import java.util.List;

public abstract class Trigger {
  public enum TriggerType {
    ON_BEFORE_CONTENT, ON_CONTENT_END, ON_PAUSE, PLAYBACK_POSITION, PLAYBACK_TIME, TIME_SINCE_LINEAR
  }

  public TriggerType type;

  public List<Trigger> subTriggers;
}
