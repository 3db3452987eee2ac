/*
 * Function type that takes three inputs and returns a result.
 */
package function

interface TriParamFunction<T1, T2, T3, R>: Function<R> {
    fun apply(t1: T1, t2: T2, t3: T3): R
}
