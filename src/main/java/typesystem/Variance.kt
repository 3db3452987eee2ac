/*
 * Enum whose toString returns the stored presentation text, not the constant name.
 */
package typesystem

enum class Variance(private val presentation: String) {
    IN("in"),
    OUT("out"),
    INV("");
    override fun toString(): String = presentation
}
