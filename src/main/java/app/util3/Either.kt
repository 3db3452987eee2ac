package app.util3

/**
 * Represents a value that can be one of two types.
 * This class is designed to be used for functions that return either
 * a success value or an error.
 */
sealed class Either<out E, out V> {
    /**
     * Represents an error.
     */
    data class Error<out E>(val error: E) : Either<E, Nothing>()

    /**
     * Represents a successful result.
     */
    data class Value<out V>(val value: V) : Either<Nothing, V>()
}
