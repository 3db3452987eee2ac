/*
 * Factories whose Nothing side lets the value fit any expected Result type.
 */
package app.util

fun <V> success(value: V): Result<Nothing, V> = Result.Success(value)

fun <E> failure(error: E): Result<E, Nothing> = Result.Failure(error)
