package app.util2

import okio.SegmentedByteString

fun IntArray.binarySearch(value: Int, fromIndex: Int, toIndex: Int): Int {
    var low = fromIndex
    var high = toIndex - 1

    while (low <= high) {
        // Parsed as (low + high) ushr 1; the unsigned shift keeps the midpoint non-negative even
        // if the sum overflows.
        val mid = low + high ushr 1
        val midValue = get(mid)

        if (midValue < value) {
            low = mid + 1
        } else if (midValue <= value) {
            return mid  // Found
        } else {
            high = mid - 1
        }
    }

    return -low - 1  // Not found
}

fun SegmentedByteString.findSegmentIndex(pos: Int): Int {
    val index = directory.binarySearch(pos + 1, 0, segments.size)
    return if (index < 0) {
        // inv() turns -low-1 back into the insertion point low.
        index.inv() // Devuelve el inverso del índice si no se encuentra el valor
    } else {
        index
    }
}
