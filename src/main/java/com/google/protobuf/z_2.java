/*
 * Holds shared constants and small helpers: three charsets, one empty byte array that also backs
 * an empty ByteBuffer and an i_2 value, null checks that return their argument, and hash helpers.
 * The byte hash e seeds i with the length and folds every byte into it. The nested interfaces
 * describe values that carry a number, lookups and tests by number, and random-access lists whose
 * subinterfaces narrow the return type of f(int).
 */
package com.google.protobuf;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.List;
import java.util.RandomAccess;

public final class z_2 {

  static final Charset a = Charset.forName("US-ASCII");
  static final Charset b = Charset.forName("UTF-8");
  static final Charset c = Charset.forName("ISO-8859-1");
  
  public static final byte[] d = new byte[0];
  /**
   * Wraps the same zero-length array, so its capacity and limit are both zero.
   */
  public static final ByteBuffer e = ByteBuffer.wrap(d);
  public static final com.google.protobuf.i_2 f = com.google.protobuf.i_2.j(d);

  static <T> T a(T obj) {
    if (obj == null) {
      // Thrown without a message; use b when the message should name the missing value.
      throw new NullPointerException();
    }
    return obj;
  }
  
  static <T> T b(T obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    }
    return obj;
  }

  static Object h(Object caller, Object other) {
    return ((P_2) caller).toBuilder().y((P_2) other).J();
  }

  /* Folds the given range of bytes into the hash, multiplying by 31 per byte. */
  static int i(int h, byte[] buf, int offset, int length) {
    for (int i = offset; i < offset + length; i++) {
      h = h * 31 + buf[i];
    }
    return h;
  }

  public static int f(long n) {
    // XORs the high 32 bits into the low ones, so 0x100000001L gives 1 ^ 1 = 0.
    return (int) (n ^ (n >>> 32));
  }

  public static int c(boolean b) {
    // Gives the same values as Boolean.hashCode: 1231 for true, 1237 for false.
    return b ? 1231 : 1237;
  }

  /* The hash is seeded with the length; a result of zero is mapped to one. */
  static int e(byte[] bytes, int offset, int length) {
    int h = i(length, bytes, offset, length);
    // An empty range hashes to i(0, ...) = 0, which is returned as 1.
    return h == 0 ? 1 : h;
  }

  public static int d(byte[] bytes) {
    return e(bytes, 0, bytes.length);
  }

  public interface c_2 {
    int getNumber();
  }
  
  public static interface d_2<T extends c_2> {
    T a(int number);
  }

  public static interface e_2 {
    boolean a(int number);
  }

  public static boolean g(final byte[] byteString) {
    return r0_2.s(byteString);
  }

  /* Decodes the bytes as UTF-8. */
  public static String j(byte[] buf) {
    return new String(buf, b);
  }

  public static interface i_2<E> extends List<E>, RandomAccess {

    void m();

    boolean I();

    i_2<E> f(int capacity);
  }

  public static interface a_2 extends i_2<Boolean> {

    a_2 f(int capacity);
  }

  public static interface g_2 extends i_2<Integer> {

    @Override
    g_2 f(int capacity);
  }

  public static interface h_2 extends i_2<Long> {

    @Override
    h_2 f(int capacity);
  }

  public static interface b_2 extends i_2<Double> {

    @Override
    b_2 f(int capacity);
  }

  public static interface f_2 extends i_2<Float> {

    @Override
    f_2 f(int capacity);
  }
}
