/*
 * Memberless marker; the context reads its variance and upper bounds.
 */
package typesystem

interface Projection
