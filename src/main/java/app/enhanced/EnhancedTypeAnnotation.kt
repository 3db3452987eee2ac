/*
 * A singleton annotation descriptor that works only as a marker. Each overridden property throws
 * through fail, so only the object's identity and its toString are usable.
 */
package app.enhanced

import M9.G_2
import Y8.a0_2
import A9.g_2
import w9.f_2
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor

internal object EnhancedTypeAnnotation : AnnotationDescriptor {
    /**
     * Returns Nothing, so it can stand in for a getter of any type.
     */
    private fun fail(): Nothing {
        error("No methods should be called on this descriptor. Only its presence matters")
    }

    override val type: G_2 get() = fail()

    override
    val allValueArguments: Map<f_2, g_2<*>> get() = fail()

    override
    val source: a0_2 get() = fail()

    override
    fun toString(): String = "[EnhancedType]"
}
