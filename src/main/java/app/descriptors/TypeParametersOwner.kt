/*
 * Descriptor that declares an ordered list of type parameters.
 */
package app.descriptors

interface TypeParametersOwner : Descriptor {
    fun getTypeParameters(): List<TypeParameterDescriptor>
}
