package ad.managed;

import com.velmenix.pulse.c_2;

/**
 * Declares nothing of its own; all state and behaviour come from c_2.
 */
public class DefaultTrigger extends c_2 {
}
