/*
 * Holds one shared instance of this M6_2 implementation, built once in a static field; the private
 * constructor blocks any other instance.
 */
package com.google.android.gms.internal.cast;

final class w3_2 implements M6_2 {

  static final M6_2 a = new w3_2();

  private w3_2() {}

}
