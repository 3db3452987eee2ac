package ad.managed;

import com.velmenix.pulse.Trigger;

/**
 * Declares nothing of its own; all state and behaviour come from com.velmenix.pulse.Trigger.
 */
public class DefaultTrigger extends com.velmenix.pulse.Trigger {
}
