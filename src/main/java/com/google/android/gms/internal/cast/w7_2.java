/*
 * Declares an empty package-private interface with no methods.
 */
package com.google.android.gms.internal.cast;

interface w7_2 {}
