/*
 * Stores floats in an array whose length is the product of the shape's dimensions. reshape
 * reallocates the array and keeps the leading values.
 */
package unnamed

class ShapedFloatBuffer(
    var shape: IntArray
) {
    var size: Int = shape.product()
    var data: FloatArray = FloatArray(size)

    fun getRank(): Int = shape.size

    fun getDimension(index: Int): Int = shape[index]

    fun reshape(newShape: IntArray) {
        shape = newShape
        val newSize = shape.product()
        val newData = FloatArray(newSize)
        // Copy existing data
        System.arraycopy(data, 0, newData, 0, minOf(size, newSize))
        data = newData
        size = newSize
    }

    companion object {
        private fun IntArray.product(): Int {
            // An empty shape throws, while any zero dimension gives size 0.
            if (isEmpty()) throw UnsupportedOperationException("Empty array can't be reduced.")
            var product = this[0]
            for (i in 1..lastIndex) product *= this[i]
            return product
        }
    }
}
