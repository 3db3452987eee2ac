/*
 * Declares a one-method interface, dispose, which takes no arguments and returns nothing.
 */
package app.util3

interface Disposable {

    fun dispose()

}
