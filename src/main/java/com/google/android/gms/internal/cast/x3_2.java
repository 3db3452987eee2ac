package com.google.android.gms.internal.cast;

public final class x3_2 {

  private static final L6_2 a = new v3_2();

  /**
   * Gets the singleton instance of {@link M6_2}
   */
  public static M6_2 a() {
    return w3_2.a;
  }

}
