/*
 * Type descriptor that wraps another and exposes the underlying type.
 */
package app.descriptors

interface WrappedType : TypeDescriptor {
    fun getUnderlyingType(): TypeDescriptor
}
