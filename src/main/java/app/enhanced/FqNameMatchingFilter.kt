/*
 * An annotation set that answers a lookup for one fixed name with the EnhancedTypeAnnotation
 * marker. It reports itself as non-empty but yields nothing when iterated.
 */
package app.enhanced

import w9.c_2
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations

internal class FqNameMatchingFilter(private val fqNameToMatch: c_2) : Annotations {

    override
    /**
     * Matching uses equality on c_2, and any other name gives null.
     */
    fun findAnnotation(fqName: c_2): EnhancedTypeAnnotation? = when (fqName) {
        fqNameToMatch -> EnhancedTypeAnnotation
        else -> null
    }

    override
    fun isEmpty(): Boolean = false
    override
    fun iterator(): Iterator<AnnotationDescriptor> = emptyList<AnnotationDescriptor>().iterator()
}
