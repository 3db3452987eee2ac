/*
 * Deprecated empty subclass of b_2 that adds no members and inherits all behaviour unchanged.
 */
package compat;

import Z3.b_2;

@Deprecated
public class LegacyMessagingReceiver extends b_2 {
}
