package stateful

/**
 * One page of a paged list as the list screens receive it: whether the request succeeded (with
 * its error text when not), whether it replaced the list (refresh) or appended to it, whether a
 * further page can be asked for, the page's items and the server's total count.
 */
data class PagingResult<T>(
    val isSuccess: Boolean,
    val errorMessage: String = "",
    val isRefresh: Boolean,
    val isFailedLoadMore: Boolean,
    val hasMore: Boolean,
    val list: List<T>,
    val total: Int,
) {
    fun isEmpty(): Boolean = list.isEmpty()
}
