/*
 * Declares a byte sink that takes bytes from a Buffer and can flush, close and report its Timeout.
 */
package okio

import java.io.Closeable
import java.io.Flushable

interface x0_2 : Closeable, Flushable {
    fun write(
        source: Buffer,
        byteCount: Long,
    )

    override fun flush()

    fun timeout(): Timeout

    override fun close()
}
