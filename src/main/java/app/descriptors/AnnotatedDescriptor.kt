/*
 * Descriptor contract for annotations, an interface flag and class lookup by id.
 */
package app.descriptors

import w9.c_2

interface AnnotatedDescriptor : Descriptor {
    fun getAnnotations(): Collection<ClassLikeDescriptor>
    fun isInterface(): Boolean
    fun findClassById(classId: c_2) : ClassLikeDescriptor
}
