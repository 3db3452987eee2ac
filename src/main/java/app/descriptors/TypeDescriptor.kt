/*
 * Base of the type shapes in this package; it only adds annotation support.
 */
package app.descriptors

interface TypeDescriptor : AnnotatedDescriptor
