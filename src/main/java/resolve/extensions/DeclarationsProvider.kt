/*
 * Supplies the members of a class descriptor: its functions by name, constructor names, nested
 * classifiers and supertypes. The nested empty provider acts as a default that contributes
 * nothing.
 */
package resolve.extensions

import resolve.descriptors.ClassDescriptor
import resolve.descriptors.ClassifierDescriptor
import resolve.descriptors.FunctionDescriptor
import resolve.names.Name
import resolve.types.JvmType

interface DeclarationsProvider {

    fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<FunctionDescriptor>

    fun getConstructors(classDescriptor: ClassDescriptor): Collection<Name>

    fun getNestedClassifiers(classDescriptor: ClassDescriptor): Collection<ClassifierDescriptor>

    fun getSupertypes(classDescriptor: ClassDescriptor): Collection<JvmType>

    /**
     * Every method returns an empty list without reading its arguments, so it works for any class
     * descriptor.
     */
    object EmptyDeclarationsProvider : DeclarationsProvider {
        override fun getFunctions(name: Name, classDescriptor: ClassDescriptor): Collection<FunctionDescriptor> =
            emptyList()

        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<Name> =
            emptyList()

        override fun getNestedClassifiers(classDescriptor: ClassDescriptor): Collection<ClassifierDescriptor> =
            emptyList()

        override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<JvmType> =
            emptyList()
    }
}
