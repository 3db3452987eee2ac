package app.util3

/**
 * Nothing as the error type lets this fit any Result2<E, V>.
 */
fun <V> success(value: V): Result2<Nothing, V> = Result2.Value(value)

fun <E> failure(error: E): Result2<E, Nothing> = Result2.Error(error)
