/*
 * Function type that takes two inputs and returns a result.
 */
package function

interface BiParamFunction<T1, T2, R>: Function<R> {
    fun apply2(t1: T1, t2: T2): R
}
