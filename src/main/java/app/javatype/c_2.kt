package app.javatype

/**
 * Enum constants are singletons, so JavaTypeAttributes.equals compares them with ===.
 */
enum class c_2 {
    INFLEXIBLE,
    FLEXIBLE_UPPER_BOUND,
    FLEXIBLE_LOWER_BOUND
}
