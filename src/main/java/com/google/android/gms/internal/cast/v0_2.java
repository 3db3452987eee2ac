/*
 * Checks one map entry and throws NullPointerException naming the entry when its key or value is
 * null; a null key is reported first.
 */
package com.google.android.gms.internal.cast;

final class v0_2 {

    static void a(Object key, Object value) {
      if (key == null) {
        String valueString = value == null ? "null" : value.toString();
        throw new NullPointerException("null key in entry: null=" + valueString);
      }
      if (value == null) {
        throw new NullPointerException("null value in entry: " + key + "=null");
      }
    }
  }
