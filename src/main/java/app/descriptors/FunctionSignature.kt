/*
 * Lighter function shape, a callable with type parameters and value parameters only.
 */
package app.descriptors

interface FunctionSignature : CallableContainer, TypeParametersOwner {
    fun getValueParameters(): List<MemberDescriptor>
}
