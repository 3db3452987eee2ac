/*
 * Builds an annotation view for an owner from this context, with forceResolve left false.
 */
package app.annotations.lazy

import app.descriptors.AnnotatedDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations

internal fun LazyContext.createLazyAnnotations(annotationsOwner: AnnotatedDescriptor): Annotations {
    return LazyAnnotations(this, annotationsOwner)
}
