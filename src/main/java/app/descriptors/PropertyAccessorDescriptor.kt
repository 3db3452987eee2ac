/*
 * Class member with a backing type, a default-value flag and an override flag.
 */
package app.descriptors

interface PropertyAccessorDescriptor : CallableContainer {
    fun getBackingType(): TypeDescriptor
    fun getHasDefaultValue(): Boolean
    fun isOverride(): Boolean
}
