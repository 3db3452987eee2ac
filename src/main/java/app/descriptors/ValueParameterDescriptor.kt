/*
 * Class member carrying a type bound and a reified flag.
 */
package app.descriptors

interface ValueParameterDescriptor : CallableContainer {
    fun getTypeBound(): TypeDescriptor
    fun isReified(): Boolean
}
