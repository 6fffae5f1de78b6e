/*
 * Splits a list into fixed-size pages and counts the pages a total needs, and the two helpers
 * share no state. For example, 7 items with pageSize 3 give pages of 3, 3 and 1, which is 2 + 1 =
 * 3 pages.
 */
package com.teldara.home.util

object HomeCommonUtil {
    fun <T> paginate(originalData: List<T>, pageSize: Int): List<List<T>> {
        val result = mutableListOf<List<T>>()
        val totalSize = originalData.size

        var fromIndex = 0
        while (fromIndex < totalSize) {
            val toIndex = (fromIndex + pageSize).coerceAtMost(totalSize)
            val pageItems = originalData.subList(fromIndex, toIndex)
            result.add(pageItems.toList())
            fromIndex = toIndex
        }

        return result
    }

    fun calculateTotalPages(total: Int, pageSize: Int): Int {
        // A total of 0 also returns 1 page.
        if (total <= pageSize) return 1
        val quotient = total / pageSize
        val remainder = total % pageSize
        return quotient + if (remainder > 0) 1 else 0
    }
}
