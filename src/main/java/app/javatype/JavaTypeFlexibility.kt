/*
 * The flexibility modes a JavaTypeAttributes can carry; INFLEXIBLE is its default.
 */
package app.javatype

enum class JavaTypeFlexibility {
    INFLEXIBLE,
    FLEXIBLE_UPPER_BOUND,
    FLEXIBLE_LOWER_BOUND
}
