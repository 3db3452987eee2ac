/*
 * Builds comparators that try selectors in turn, ranking null below any value, plus an unchecked
 * natural-order comparator.
 */
package comparison

fun <T> compareWithSelectors(
lhs: T,
rhs: T,
vararg selectors: (T) -> Comparable<*>?,
): Int {
return compareAll(lhs, rhs, selectors)
}

fun <T> compareBy(
vararg selectors: (T) -> Comparable<*>?,
): Comparator<T> {
// With no selectors, every pair would compare equal, so this is rejected.
require(selectors.isNotEmpty())
return Comparator { lhs, rhs -> compareWithSelectors(lhs, rhs, *selectors) }
}

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<*>> compareNullable(
lhs: T?,
rhs: T?,
): Int {
return when {
lhs === rhs -> 0
lhs == null -> -1
rhs == null -> 1
else -> (lhs as Comparable<Any>).compareTo(rhs)
}
}

private fun <T> compareAll(
lhs: T,
rhs: T,
selectors: Array<out (T) -> Comparable<*>?>,
): Int {
for (sel in selectors) {
val c = compareNullable(sel(lhs), sel(rhs))
// The first non-zero result decides. For example, selectors giving (1, 5) versus (1, 3) tie, then
// return positive.
if (c != 0) return c
}
return 0
}

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<T>> naturalOrder() = NaturalOrder as Comparator<T>
