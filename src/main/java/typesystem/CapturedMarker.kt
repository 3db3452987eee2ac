/*
 * Memberless Creative subtype; captureFromArguments returns it and getTypeParameter accepts it.
 */
package typesystem

interface CapturedMarker : Creative
