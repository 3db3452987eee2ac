/*
 * Declares an empty public final class with no fields or methods.
 */
package com.google.android.gms.internal.cast;

public final class u6_2 {
}
