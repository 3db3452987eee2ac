/*
 * Holds the settings that describe how a type is used: a s0_2 usage value, a flexibility mode, raw
 * and annotation-parameter flags, a set of visited type parameters and an optional default type.
 * The fields are read-only. The helpers j, k, l and d never change the receiver; each returns a
 * new instance built through copy. The overrides a, b and c return constructor values to the
 * supertype y_2.
 */
package app.javatype

import M9.O_2
import M9.s0_2
import M9.y_2
import Y8.f0_2
import w8.Y_2

class JavaTypeAttributes(
    private val howThisTypeIsUsed: s0_2,
    val flexibility: JavaTypeFlexibility = JavaTypeFlexibility.INFLEXIBLE,
    val isRaw: Boolean = false,
    val isForAnnotationParameter: Boolean = false,
    private val visitedTypeParameters: Set<f0_2>? = null,
    private val defaultType: O_2? = null,
) : y_2(
    howThisTypeIsUsed,
    visitedTypeParameters,
    defaultType
) {
    override fun a(): O_2? = defaultType

    override fun b(): s0_2 = howThisTypeIsUsed

    override fun c(): Set<f0_2>? = visitedTypeParameters

    /**
     * Each parameter defaults to the current value, so a caller names only the fields it changes.
     * The modifier methods j, k, l and d all build their results here.
     */
    fun copy(
        howThisTypeIsUsed: s0_2 = this.howThisTypeIsUsed,
        flexibility: JavaTypeFlexibility = this.flexibility,
        isRaw: Boolean = this.isRaw,
        isForAnnotationParameter: Boolean = this.isForAnnotationParameter,
        visitedTypeParameters: Set<f0_2>? = this.visitedTypeParameters,
        defaultType: O_2? = this.defaultType,
    ): JavaTypeAttributes = JavaTypeAttributes(
        howThisTypeIsUsed,
        flexibility,
        isRaw,
        isForAnnotationParameter,
        visitedTypeParameters,
        defaultType
    )

    fun j(isRaw: Boolean): JavaTypeAttributes {
        return copy(isRaw = isRaw)
    }

    fun k(defaultType: O_2?): JavaTypeAttributes {
        return copy(defaultType = defaultType)
    }

    fun l(flexibility: JavaTypeFlexibility): JavaTypeAttributes {
        return copy(flexibility = flexibility)
    }

    /**
     * Marks typeParameter as visited and keeps every other field. With no set yet, the new set is
     * Y_2.c(typeParameter); otherwise it is Y_2.l applied to the current set and typeParameter.
     */
    override fun d(typeParameter: f0_2): JavaTypeAttributes {
        return copy(visitedTypeParameters = visitedTypeParameters?.let { Y_2.l(it, typeParameter) } ?: Y_2.c(typeParameter))
    }

    /**
     * Equality ignores visitedTypeParameters. howThisTypeIsUsed and flexibility are compared by
     * reference (===), not with equals. defaultType uses ==, so two null default types count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other !is JavaTypeAttributes) {
            false
        } else {
            other.defaultType == defaultType && other.howThisTypeIsUsed === howThisTypeIsUsed && other.flexibility === flexibility && other.isRaw == isRaw && other.isForAnnotationParameter == isForAnnotationParameter
        }
    }

    /**
     * Each step computes h + 31*h + next, which equals 32*h + next. For example, typeHash 0 and a
     * usage hash of 2 give usageHash 2. Kotlin's nullable hashCode turns a null defaultType into
     * 0. Like equals, the hash leaves out visitedTypeParameters.
     */
    override fun hashCode(): Int {
        val typeHash = defaultType.hashCode()
        val usageHash = typeHash + 31 * typeHash + howThisTypeIsUsed.hashCode()
        val flexibilityHash = usageHash + 31 * usageHash + flexibility.hashCode()
        val rawHash = flexibilityHash + 31 * flexibilityHash + if (isRaw) 1 else 0
        return rawHash + 31 * rawHash + if (isForAnnotationParameter) 1 else 0
    }

    override fun toString(): String {
        return "JavaTypeAttributes(howThisTypeIsUsed=${howThisTypeIsUsed}, flexibility=${flexibility}, isRaw=${isRaw}, isForAnnotationParameter=${isForAnnotationParameter}, visitedTypeParameters=${visitedTypeParameters}, " +
                "defaultType=${defaultType})"
    }
}
