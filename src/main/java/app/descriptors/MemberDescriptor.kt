/*
 * Annotated parameter-like member with a name, a type and a vararg flag.
 */
package app.descriptors

import w9.f_2

interface MemberDescriptor : AnnotatedDescriptor {
    fun getName(): f_2
    fun getType(): TypeDescriptor
    fun isVararg(): Boolean
}
