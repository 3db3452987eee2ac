/*
 * Holds either a success value or an error. Covariance with Nothing lets Success fit any error
 * type.
 */
package app.util

sealed class Result<out E, out V> {
    data class Success<out V>(val value: V) : Result<Nothing, V>() {
        override fun toString() = "Value(value=$value)"
    }
    data class Failure<out E>(val error: E) : Result<E, Nothing>() {
        override fun toString() = "Error(error=$error)"
    }
}
