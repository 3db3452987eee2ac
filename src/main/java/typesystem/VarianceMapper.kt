/*
 * Maps each ProjectionKind to a Variance; the when has no else, so any new kind fails compilation.
 */
package typesystem

import types.ProjectionKind

fun ProjectionKind.toVariance(): Variance = when (this) {
    ProjectionKind.INVARIANT -> Variance.INV
    ProjectionKind.IN_VARIANCE -> Variance.IN
    ProjectionKind.OUT_VARIANCE -> Variance.OUT
}
