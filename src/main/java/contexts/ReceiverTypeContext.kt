/*
 * A TypeContext that carries the JVM type of its receiver.
 */
package contexts

import types.JvmType

interface ReceiverTypeContext : TypeContext {
    val receiverType: JvmType
}
