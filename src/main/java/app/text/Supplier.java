/*
 * Generic producer that returns a value of type T from get().
 */
package app.text;

public interface Supplier<T> {

    T get();

}
