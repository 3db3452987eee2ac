/*
 * Message type with four private int fields and a single default instance zzb, which the static
 * block creates and passes to i; n hands out zzb, new instances and w5_2 builders.
 */
package com.google.android.gms.internal.cast;

public final class x5_2 extends I6_2 implements p7_2  {
  private int zzd;
  private int zze;
  private int zzf;
  private int zzg;
  
  static final x5_2 zzb;

  private x5_2() {
  }
  static {
    x5_2 defaultInstance = new x5_2();
    zzb = defaultInstance;
    i(x5_2.class, defaultInstance);
  }

  @Override
  protected final Object n(int input, Object input2, Object input3) {
    // Because the switch uses input - 1, code 1 returns byte 1, 3 the result of f, 4 a new x5_2, 5
    // a new w5_2, 6 zzb, and any other code returns null.
    switch (input - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects =
            new Object[] {
                "",
                "",
                "",
                S2_2.a(),
                ""
            };
        String info = "";
        return f(zzb, info, objects);
      case 3:
        return new x5_2();
      case 4:
        return new w5_2(null);
      case 5:
        return zzb;
      default:
        return null;
    }
  }
}
