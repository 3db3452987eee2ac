package app.util3

/**
 * Nothing as the error type lets this fit any Either<E, V>.
 */
fun <V> success(value: V): Either<Nothing, V> = Either.Value(value)

fun <E> failure(error: E): Either<E, Nothing> = Either.Error(error)
