/*
 * Combines annotations with a name and adds no members of its own.
 */
package app.descriptors

interface DeclarationDescriptor : AnnotatedDescriptor, NamedElement
