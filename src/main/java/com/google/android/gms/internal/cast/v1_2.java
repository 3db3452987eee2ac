package com.google.android.gms.internal.cast;

public final class v1_2 {

  private static final L6_2 a;

  static {
    a = new t1_2();
  }

  /**
   * Gets the singleton instance of {@link M6_2}
   */
  public static M6_2 a() {
    return u1_2.a;
  }

}
