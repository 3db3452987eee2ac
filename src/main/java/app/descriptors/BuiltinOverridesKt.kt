/*
 * Detects Object-style methods (equals, hashCode, toString) declared in classes whose isFun()
 * holds, matching on name and parameters.
 */
package app.descriptors

private fun overridesAny(descriptor: FunctionDescriptor): Boolean {
    // A missing first parameter, or a type that is not a TypeReference, yields false.
    val parameterType = descriptor.getValueParameters().firstOrNull()?.getType() as? TypeReference
        ?: return false
    return parameterType.getClassifier().let {
        it is ClassSignature && it.getFqName()?.b() == "java.lang.Object"
    }
}

/**
 * equals is matched on its first parameter's classifier only; hashCode and toString need zero
 * parameters.
 */
private fun isObjectMethodSignature(descriptor: FunctionDescriptor): Boolean =
    when (descriptor.getName().h()) {
        "equals" ->
            overridesAny(descriptor)
        "hashCode" ->
            descriptor.getValueParameters().isEmpty()
        "toString" -> descriptor.getValueParameters().isEmpty()
        else -> false
    }

val CallableContainer.isDefaultObjectMethod
    get() = this.getContainingClass().isFun() && this is FunctionDescriptor
        && isObjectMethodSignature(this)
