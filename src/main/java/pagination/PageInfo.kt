/*
 * Holds a page count and a current index for paging that starts at 0 or 1; zeroStart sets both the
 * default index and startIndex, which isAtStart compares against.
 */
package pagination

/**
 * 分页信息
 */
open class PageInfo(
        /**
         * 总页面数量
         */
        val size: Int,
        /**
         * 分页起始是否是0
         */
        val zeroStart: Boolean = true,
        /**
         * 当前页面
         */
        var index: Int = if (!zeroStart) {
            1
        } else {
            0
        }
) {
    val startIndex: Int = if (!zeroStart) {
        1
    } else {
        0
    }

    /**
     * 是否是第一页
     */
    fun isAtStart(): Boolean {
        return index == startIndex
    }

    override fun toString(): String {
        return "PageInfo(index=$index, size=$size, zeroStart=$zeroStart)"
    }
}
