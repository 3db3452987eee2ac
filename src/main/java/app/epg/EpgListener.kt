/*
 * Declares two no-argument callbacks, onRefresh and onReset, for an implementer to handle.
 */
package app.epg

interface EpgListener {

    fun onRefresh()

    fun onReset()
}
