/*
 * Holds the fully qualified marker annotation name that function filtering uses to exclude
 * functions.
 */
package resolve.extensions

import resolve.names.FqName

object PlatformDependentNames {

    private val PLATFORM_DEPENDENT_ID = FqName("kotlin.internal.PlatformDependent")

    fun getPlatformDependentId(): FqName = PLATFORM_DEPENDENT_ID
}
