/*
 * Decides, for each function of a class, whether that function passes. One filter accepts
 * everything, and the other rejects functions carrying the platform-dependent marker annotation.
 */
package resolve.extensions

import resolve.descriptors.ClassDescriptor
import resolve.descriptors.FunctionDescriptor

interface FunctionFilter {

    fun accept(classDescriptor: ClassDescriptor, functionDescriptor: FunctionDescriptor): Boolean

    object AllowAllFilter : FunctionFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: FunctionDescriptor): Boolean = true
    }

    /**
     * Ignores the class argument and looks only at the function's own annotations.
     */
    object ExcludePlatformDependentFilter : FunctionFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: FunctionDescriptor): Boolean {
            val annotations = functionDescriptor.annotations
            return !annotations.hasAnnotation(PlatformDependentNames.getPlatformDependentId())
        }
    }
}
