/*
 * Append-only object array: b rejects null, makes room through c, then stores the element at index
 * b and advances the count.
 */
package com.google.android.gms.internal.cast;

import java.util.Arrays;

class x0_2 extends y0_2 {
    boolean c;
    Object[] a;
    int b;

    x0_2(int i) {
        a = new Object[4];
        b = 0;
    }

    // Grows the array when it is too small, or copies it when it is shared.
    private final void c(int minCapacity) {
        Object[] current = a;
        int currentCapacity = current.length;
        if (currentCapacity < minCapacity) {
            a = Arrays.copyOf(current, y0_2.a(currentCapacity, minCapacity));
            // The new copy belongs only to this list, so the shared flag is cleared and no second
            // clone is needed.
            c = false;
        } else if (c) {
            a = current.clone();
            c = false;
        }
    }

    public final x0_2 b(Object element) {
        // A null element throws NullPointerException before the size or the array changes.
        element.getClass();
        int requiredSize = b + 1;
        c(requiredSize);
        Object[] current = a;
        int index = b;
        b = index + 1;
        current[index] = element;
        return this;
    }
}
