package compat;

import a4.a_2;

/**
 * Deprecated subclass that adds nothing; all behavior comes unchanged from its superclass.
 */
@Deprecated
public class LegacyMessagingService extends a_2 {
}
