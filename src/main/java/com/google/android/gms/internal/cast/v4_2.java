/*
 * Builds a w4_2 message: each setter calls g(), writes one field through a static w4_2 helper, and
 * returns this so calls can chain.
 */
package com.google.android.gms.internal.cast;

/**
 * {@link w4_2} builder
 *
 */
public final class v4_2 extends G6_2 implements p7_2  {
  private v4_2() {
    super(w4_2.zzb);
  }

  public final v4_2 j(String value) {
    g();
    w4_2.access$3700((w4_2) this.b, value);
    return this;
  }

  public final v4_2 i(long value) {
    g();
    w4_2.access$3800((w4_2) this.b, value);
    return this;
  }

  v4_2(X3_2 unused) {
    super(w4_2.zzb);
  }

}
