/*
 * A TypeContext that exposes the class descriptor it belongs to.
 */
package contexts

import descriptors.ClassDescriptor

interface ClassDescriptorOwner : TypeContext {
    val classDescriptor: ClassDescriptor
}
