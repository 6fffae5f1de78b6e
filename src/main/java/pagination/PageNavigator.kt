/*
 * Steps the inherited index by one either way or back to startIndex; unlike PageInfo, it defaults
 * to 1-based paging.
 */
package pagination

class PageNavigator(
        total: Int,
        start: Boolean = false,
        index: Int = if (!start) 1 else 0
) : PageInfo(total, start, index) {
    fun next() {
        index++
    }

    fun previous() {
        index--
    }

    fun reset() {
        index = startIndex
    }
}
