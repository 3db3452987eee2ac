package com.google.android.gms.internal.cast;

public final class w2_2 {

  private static final L6_2 a = new u2_2();

  /**
   * Gets the singleton instance of {@link M6_2}
   */
  public static M6_2 a() {
    return v2_2.a;
  }

}
