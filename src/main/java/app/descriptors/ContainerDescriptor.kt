/*
 * Named descriptor holding an ordered list of named declarations.
 */
package app.descriptors

interface ContainerDescriptor : NamedDescriptor {
    fun getDeclarations(): List<NamedDescriptor>
}
