/*
 * Class type descriptor with an optional default type and an inner flag.
 */
package app.descriptors

interface ClassDescriptor : TypeDescriptor {
    fun getDefaultType(): TypeDescriptor?
    fun isInner(): Boolean
}
