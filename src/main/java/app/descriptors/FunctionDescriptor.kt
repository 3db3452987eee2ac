/*
 * Function with receiver, suspend flag, return type and ordered value parameters;
 * isObjectMethodSignature reads those parameters.
 */
package app.descriptors

interface FunctionDescriptor : CallableContainer, TypeParametersOwner {
    fun getExtensionReceiver(): NamedDescriptor?
    fun getIsSuspendFunction(): Boolean
    fun getReturnType(): TypeDescriptor
    fun getValueParameters(): List<MemberDescriptor>
}
