/*
 * Adds a no-argument get returning T to h_2 and yg.a_2.
 */
package gh

interface f_2<T> : h_2<T>, yg.a_2<T> {
    fun get(): T
}
