/*
 * Declares a listener interface with two callbacks that take no arguments and return nothing.
 */
package app.epg

interface EpgCallbacks {
    fun onLoaded()
    fun onError()
}
