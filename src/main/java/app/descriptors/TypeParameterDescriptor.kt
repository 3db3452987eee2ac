/*
 * Named type parameter declaration with its upper bound type references.
 */
package app.descriptors

interface TypeParameterDescriptor : DeclarationDescriptor {
    fun getUpperBounds(): Collection<TypeReference>
}
