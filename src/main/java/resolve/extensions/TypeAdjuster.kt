/*
 * Lets a computed type be replaced for a given class id, and the identity adjuster returns it
 * unchanged.
 */
package resolve.extensions

import resolve.names.ClassId
import resolve.types.DefaultType

interface TypeAdjuster {

    fun adjust(classId: ClassId, computedType: DefaultType): DefaultType

    object IdentityTypeAdjuster : TypeAdjuster {
        override fun adjust(classId: ClassId, computedType: DefaultType): DefaultType = computedType
    }
}
