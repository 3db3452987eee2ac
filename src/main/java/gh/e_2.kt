/*
 * Joins g_2 over key T and value V with h_2 over V.
 */
package gh

interface e_2<T, V> : g_2<T, V>, h_2<V>
