/*
 * Ties an AsyncTimeout to a Socket: when the timeout fires, the socket is closed. Timeout errors
 * surface as SocketTimeoutException, carrying any given cause.
 */
package okio

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

internal class y0_2(private val socket: Socket) : AsyncTimeout() {
    override fun newTimeoutException(e: IOException?): IOException {
        val ioe = SocketTimeoutException("timeout")
        if (e != null) ioe.initCause(e)
        return ioe
    }

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            l0_2.a().log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (ae: AssertionError) {
            // The error is rethrown unless k0_2.d returns true for it; otherwise it is logged like
            // an Exception.
            if (!k0_2.d(ae)) throw ae
            l0_2.a().log(Level.WARNING, "Failed to close timed out socket $socket", ae)
        }
    }
}
