/*
 * Holds a string and a long, both final and set once in the constructor.
 */
package com.google.android.gms.internal.cast;

final class v5_2 {
    public final String a;
    public final long b;

    v5_2(String value, long timestampMs) {
        this.a = value;
        this.b = timestampMs;
    }
}
