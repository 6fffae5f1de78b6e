/*
 * Helpers that wrap values into LceFetchState results, and that test which kind a state or event
 * is so that callers avoid repeated is-checks.
 */
package com.cyvarix.taoliapp.fx.mvi.lce

/**
 * Wraps any value, null included, as finished Content with refresh false. refreshingContent below
 * does the same with refresh true.
 */
inline fun <T : Any?> T?.content(): LceFetchState.Content<T?> {
    return LceFetchState.Content(this, false)
}

inline fun <T : Any?> T?.refreshingContent(): LceFetchState.Content<T?> {
    return LceFetchState.Content(this, true)
}
/**
 * Only a Load event carries a message. PullToRefresh and LoadMore give Loading an empty message.
 */
fun toLoadingState(lceEvent: LceEvent): LceFetchState.Loading = LceFetchState.Loading(lceEvent, when (lceEvent) {
    is LceEvent.Load -> lceEvent.message
    else -> ""
})
inline fun LceFetchState<*>.isLoading(): Boolean = this is LceFetchState.Loading
inline fun LceFetchState<*>.isError(): Boolean = this is LceFetchState.FetchError
inline fun LceFetchState<*>.isContent(): Boolean = this is LceFetchState.Content<*>
inline fun LceFetchState<*>.isInit(): Boolean = this is LceFetchState.Init
inline fun LceFetchState<*>.isNotError(): Boolean = this !is LceFetchState.FetchError

/**
 * 是否是加载更多或者下拉刷新。
 */
inline fun LceEvent.isRefreshOrLoadMore(): Boolean = isPullToRefresh() || isLoadMore()
/**
 * True for every event except LoadMore.
 */
inline fun LceEvent.isLoadOrPullToRefresh(): Boolean = isLoad() || isPullToRefresh()
inline fun LceEvent.isPullToRefresh(): Boolean = this is LceEvent.PullToRefresh
inline fun LceEvent.isLoad(): Boolean = this is LceEvent.Load
inline fun LceEvent.isLoadMore(): Boolean = this is LceEvent.LoadMore
