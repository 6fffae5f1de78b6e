package tensor

class Tensor(private var shape: IntArray) {
    private var size = product(shape)
    private var data = FloatArray(size)

    fun getRank(): Int = shape.size

    fun getData(): FloatArray = data

    fun getDim(i: Int): Int = shape[i]

    companion object {
        /**
         * Throws on an empty shape; for example, [2, 3, 4] gives 24.
         */
        fun product(shape: IntArray): Int = shape.reduce { acc, i ->  acc * i }
    }

    // Keeps as much of the existing data as fits into the new size.
    fun reshape(shape: IntArray) {
        this.shape = shape
        val size = product(shape)
        val data = FloatArray(size)
        // Shrinking from 24 to 6 keeps the first 6 values; growing leaves the new tail at 0.
        System.arraycopy(this.data, 0, data, 0, kotlin.math.min(this.size, size))
        this.data = data
        this.size = size
    }
}
