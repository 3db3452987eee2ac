/*
 * Declares an empty package-private final class that implements L6_2 and adds no members.
 */
package com.google.android.gms.internal.cast;

final class w1_2 implements L6_2 {
}
