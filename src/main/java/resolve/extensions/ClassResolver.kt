/*
 * Declares class lookup by package or by class id, plus a check for a top-level name in a package.
 */
package resolve.extensions

import resolve.descriptors.ClassDescriptor
import resolve.names.ClassId
import resolve.names.FqName
import resolve.names.Name

interface ClassResolver {

    fun getClassesInPackage(fqName: FqName): Collection<ClassDescriptor>

    fun resolveClass(classId: ClassId): ClassDescriptor?

    fun hasTopLevelName(fqName: FqName, name: Name): Boolean
}
