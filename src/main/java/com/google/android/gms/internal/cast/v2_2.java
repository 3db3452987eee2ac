/*
 * Holds one shared instance of this M6_2 implementation, built once in a static field; the private
 * constructor blocks any other instance.
 */
package com.google.android.gms.internal.cast;

final class v2_2 implements M6_2 {

  static final M6_2 a = new v2_2();

  private v2_2() {}

}
