/*
 * Type context for a class, pairing its descriptor with a receiver type and optional type
 * parameters, and chained to an enclosing TypeContext.
 */
package contexts

import descriptors.ClassDescriptor
import names.Name
import types.JvmType

class ClassContext(
    private val classDescriptor: ClassDescriptor,
    receiverType: JvmType,
    override val typeParameters: Name?,
    typeContext: TypeContext?,
) : AbstractContext(
    receiverType = receiverType,
    other = typeContext
), TypeParameterContext {

    override fun toString() = "$defaultType: Ctx { $classDescriptor }"
}
