/*
 * Single-method function type that maps a T value to an R.
 */
package app.util3;

@FunctionalInterface
public interface ValueMapper<T, R> {
    R apply(T t);
}
