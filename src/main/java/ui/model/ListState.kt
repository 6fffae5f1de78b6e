/*
 * Holds an immutable snapshot of a list screen: its loading, error and paging flags, refresh
 * permission, optional message and items.
 */
package ui.model

import java.util.ArrayList

/**
 * Only loading is required; each instance built without listData gets its own new empty ArrayList.
 */
class ListState<T>(
    loading: Boolean,
    message: String? = null,
    hasMore: Boolean = false,
    error: Boolean = false,
    canRefresh: Boolean = false,
    listData: MutableList<T> = ArrayList(),
) {
    val loading = loading // 加载的状态，用于区分是加载中还是加载完成
    val message = message // 错误信息
    val hasMore = hasMore // 是否有下一页
    val error = error // 是否加载错误
    val canRefresh = canRefresh // 是否可以刷新
    /**
     * The reference is fixed, but the list itself stays mutable and shared by whoever holds it.
     */
    val listData =  listData //数据对象
}
