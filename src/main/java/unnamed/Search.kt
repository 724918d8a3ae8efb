/*
 * Binary search returns the match index or -(insertion point + 1). findSegmentIndex uses it to map
 * an index to its segment.
 */
package unnamed

fun IntArray.binarySearch(
  value: Int,
  fromIndex: Int = 0,
  toIndex: Int = size
): Int {
  var low = fromIndex
  var high = toIndex - 1

  while (low <= high) {
    val mid = (low + high) ushr 1 // safe from overflows
    val midVal = this[mid]

    if (midVal < value) {
      low = mid + 1
    } else if (midVal > value) {
      high = mid - 1
    } else {
      return mid // key found
    }
  }
  return -(low + 1) // key not found
}

fun SegmentedBuffer.findSegmentIndex(index: Int): Int {
  // For offsets [3,7] and index 3, searching 4 returns -2; inverting gives segment 1.
  val searchForIndex = index + 1
  val i = offsets().binarySearch(searchForIndex, 0, segments().size)
  return if (i >= 0) i else i.inv()
}
