/*
 * Class members that can report the signature of their containing class.
 */
package app.descriptors

interface CallableContainer : AnnotatedDescriptor, NamedElement, MemberModifiers {
    fun getContainingClass(): ClassSignature
}
