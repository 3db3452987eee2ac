/*
 * Type descriptor that also carries a type annotation object.
 */
package app.descriptors

import V8.i_2

interface TypeAliasReference : TypeDescriptor {
    fun getTypeAnnotation(): i_2
}
