/*
 * Named descriptor exposing the type of its receiver.
 */
package app.descriptors

interface ReceiverDescriptor : NamedDescriptor {
    fun getReceiver(): TypeDescriptor
}
