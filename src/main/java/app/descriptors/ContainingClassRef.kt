/*
 * Named descriptor pointing back to its owning class-like descriptor.
 */
package app.descriptors

interface ContainingClassRef : NamedDescriptor {
    fun getOwnerClass(): ClassLikeDescriptor
}
