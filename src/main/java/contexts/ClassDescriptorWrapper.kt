/*
 * Wraps a class descriptor as a type context whose identity is the descriptor alone: two wrappers
 * are equal and hash alike whenever their descriptors are equal, whatever their roots.
 */
package contexts

import descriptors.ClassDescriptor
import types.DefaultType

open class ClassDescriptorWrapper(
    final override val classDescriptor: ClassDescriptor,
    root: ClassDescriptorWrapper?
) : TypeContext, ClassDescriptorOwner {

    override val defaultType: DefaultType get() = classDescriptor.defaultType
    /**
     * With no root given, the wrapper is its own root.
     */
    private val rootKey: ClassDescriptorWrapper = root ?: this
    private val descriptor: ClassDescriptor = classDescriptor

    override fun equals(other: Any?): Boolean {
        return descriptor == (other as? ClassDescriptorWrapper)?.descriptor
    }

    override fun hashCode(): Int {
        return descriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{$defaultType}"
    }
}
