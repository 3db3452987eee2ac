/*
 * Declares lookup by key, get(key) returning V, plus e() returning the nested a_2.
 */
package gh

import function.l_2

interface g_2<T, V> : h_2<V>, l_2<T, V> {

    fun get(key: T): V

    fun e(): a_2<T, V>

    interface a_2<T, V> : d_2<V>, l_2<T, V>
}
