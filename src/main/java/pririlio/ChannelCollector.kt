/*
 * Lets a flow emit into a SendChannel; each emit suspends until send accepts the value.
 */
package pririlio

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

public class ChannelCollector<T>(private val channel: SendChannel<T>) : FlowCollector<T> {
    public override suspend fun emit(value: T) {
         channel.send(value)
     }
 }
