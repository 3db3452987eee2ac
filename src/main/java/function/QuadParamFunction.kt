/*
 * Function type that takes four inputs and returns a result.
 */
package function

interface QuadParamFunction<T1, T2, T3, T4, R>: Function<R> {
    fun apply(t1: T1, t2: T2, t3: T3, t4: T4): R
}
