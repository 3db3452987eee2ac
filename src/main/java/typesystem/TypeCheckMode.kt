/*
 * Three modes that refineType accepts and getCheckMode returns.
 */
package typesystem

enum class TypeCheckMode {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION
}
