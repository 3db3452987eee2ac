/*
 * Builds a y4_2 message: every setter calls g(), writes one value through a static y4_2 helper,
 * and returns this so calls can chain.
 */
package com.google.android.gms.internal.cast;

/**
 * {@link y4_2} builder
 *
 */
public final class x4_2 extends G6_2 implements p7_2  {
  private x4_2() {
    super(y4_2.zzb);
  }

  public final x4_2 A(String value) {
    g();
    y4_2.access$4300((y4_2) this.b, value);
    return this;
  }

  /**
   * Hands the whole Iterable to one y4_2 helper; what happens to the elements is decided there.
   */
  public final x4_2 i(Iterable values) {
    g();
    y4_2.access$4000((y4_2) this.b, values);
    return this;
  }

  public final x4_2 j(int value) {
    g();
    y4_2.access$4100((y4_2) this.b, value);
    return this;
  }

  /**
   * Each of the long setters l, m, n and u calls a separate y4_2 helper, so they must not be
   * swapped.
   */
  public final x4_2 l(long value) {
    g();
    y4_2.access$4500((y4_2) this.b, value);
    return this;
  }

  public final x4_2 m(long value) {
    g();
    y4_2.access$3800((y4_2) this.b, value);
    return this;
  }

  public final x4_2 n(long value) {
    g();
    y4_2.access$4400((y4_2) this.b, value);
    return this;
  }

  public final x4_2 u(long value) {
    g();
    y4_2.access$3900((y4_2) this.b, value);
    return this;
  }

  public final x4_2 w(String value) {
    g();
    y4_2.access$3700((y4_2) this.b, value);
    return this;
  }

  public final x4_2 x(boolean value) {
    g();
    y4_2.access$4200((y4_2) this.b, value);
    return this;
  }

  /**
   * The X3_2 argument is ignored; like the private constructor, this one starts from y4_2.zzb.
   */
  x4_2(X3_2 unused) {
    super(y4_2.zzb);
  }
}
