/*
 * Named declaration carrying a value of any type, possibly null.
 */
package app.descriptors

interface ConstantDescriptor : NamedDescriptor {
    fun getValue(): Any?
}
