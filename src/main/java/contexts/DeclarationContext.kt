/*
 * Type context for a declaration, holding its descriptor, receiver type and optional type
 * parameters, and chained to an enclosing TypeContext.
 */
package contexts

import descriptors.DeclarationDescriptor
import names.Name
import types.JvmType

class DeclarationContext(
    val declarationDescriptor: DeclarationDescriptor,
    receiverType: JvmType,
    override val typeParameters: Name?,
    typeContext: TypeContext?
) : AbstractContext(receiverType, typeContext), TypeParameterContext {

    override fun toString(): String {
        return "Cxt { $declarationDescriptor }"
    }
}
