package com.google.android.gms.internal.cast;

final class w0_2 {
  static int a(int h) {
    // Spreads the hash bits using the MurmurHash3 mixing constants.
    int i = h * 0xcc9e2d51;
    i = Integer.rotateLeft(i, 15);
    i *= 0x1b873593;
    return i;
  }
}
