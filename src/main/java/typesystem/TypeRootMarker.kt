/*
 * Memberless Creative subtype that getProjection turns into a Projection.
 */
package typesystem

interface TypeRootMarker : Creative
