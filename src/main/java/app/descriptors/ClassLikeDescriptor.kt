/*
 * Class-level descriptor giving its id, signature, named members and data and inline flags.
 */
package app.descriptors

import w9.b_2

interface ClassLikeDescriptor : Descriptor {
    fun getClassId(): b_2
    fun getClassSignature(): ClassSignature
    fun getMembers(): Collection<NamedDescriptor>
    fun isData(): Boolean
    fun isInline(): Boolean
}
