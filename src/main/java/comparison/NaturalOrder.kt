/*
 * Compares with the first value's own compareTo. reversed() returns the ReverseOrder singleton.
 */
package comparison

internal object NaturalOrder : Comparator<Comparable<Any>> {
override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
return a.compareTo(b)
}

override fun reversed(): Comparator<Comparable<Any>> {
return ReverseOrder
}
}
