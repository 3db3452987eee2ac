/*
 * Message type with one string field and one long field, where bits 1 and 2 of zzd mark which
 * field has been set. The builder v4_2 writes through the static helpers, and n returns the
 * default instance zzb, a new instance or a new builder, depending on the request code.
 */
package com.google.android.gms.internal.cast;

public final class w4_2 extends I6_2 implements p7_2  {
  int zzd;
  String zze = "";
  long zzf;

  private w4_2() {
  }

  static void access$3700(w4_2 message, String value) {
    // A null value throws NullPointerException here, before the bit or the field changes.
    value.getClass();
    message.zzd |= 0x00000001;
    message.zze = value;
  }

  static void access$3800(w4_2 message, long value) {
    message.zzd |= 0x00000002;
    message.zzf = value;
  }

  public static v4_2 z() {
    return (v4_2) zzb.u();
  }

  @Override
  protected final Object n(int input, Object input2, Object input3) {
    switch (input - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects =
            new Object[] {
                "",
                "",
                "",
            };
        String info = "";
        return f(zzb, info, objects);
      case 3:
        return new w4_2();
      case 4:
        return new v4_2(null);
      case 5:
        return zzb;
      default:
        return null;
    }
  }

  static final w4_2 zzb;

  static {
    w4_2 defaultInstance = new w4_2();
    zzb = defaultInstance;
    i(w4_2.class, defaultInstance);
  }
}
