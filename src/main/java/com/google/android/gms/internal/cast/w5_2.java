/*
 * Builder for x5_2 whose only constructor starts from the default instance x5_2.zzb.
 */
package com.google.android.gms.internal.cast;

/**
 * {@link x5_2} builder
 *
 */
public final class w5_2 extends G6_2 implements p7_2  {
  w5_2(X3_2 unused) {
    super(x5_2.zzb);
  }

}
