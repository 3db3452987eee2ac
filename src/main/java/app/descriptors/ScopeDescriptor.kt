/*
 * Scope with inheriting scopes and an owner class id; members are fetched through a
 * caller-supplied name filter.
 */
package app.descriptors

import w9.c_2
import w9.f_2

interface ScopeDescriptor : AnnotatedDescriptor, Descriptor {
    fun getInheritors(): Collection<ScopeDescriptor>
    fun getOwnerClassId(): c_2
    fun getContributedMembers(nameFilter: (f_2) -> Boolean): Collection<ClassSignature>
}
