/*
 * Declares one operation, dispose(), taking no arguments and returning nothing.
 */
package app.util

interface Disposable {
    fun dispose()
}
