/*
 * Factory and type-check helpers for LceFetchState and LceEvent, so callers build states and test
 * cases without writing is-checks themselves.
 */
package com.cyvarix.taoliapp.fx.mvi.lce

/**
 * Same as the load-more factory below except for the refresh flag, which is true here and false
 * there.
 */
fun <T> LceRefreshContentFetchState(disposableData: T): LceFetchState.Content<T> =
    LceFetchState.Content(disposableData = disposableData, refresh = true)

fun <T> LceLoadMoreContentFetchState(disposableData: T): LceFetchState.Content<T> =
    LceFetchState.Content(disposableData = disposableData, refresh = false)

fun LceFetchState<*>.isInit(): Boolean = this is LceFetchState.Init

fun LceFetchState<*>.isLoading(): Boolean = this is LceFetchState.Loading

fun LceFetchState<*>.isContent(): Boolean = this is LceFetchState.Content

fun LceFetchState<*>.isError(): Boolean = this is LceFetchState.Error

val LceFetchState<*>.notError: Boolean
    get() = this !is LceFetchState.Error

/**
 * Only a Load event carries a message; any other event yields an empty message.
 */
fun LceLoadingFetchState(lceEvent: LceEvent): LceFetchState.Loading =
    LceFetchState.Loading(
        lceEvent = lceEvent,
        message = when (lceEvent) {
            is LceEvent.Load -> lceEvent.message
            else -> ""
        }
    )

fun LceEvent.isRefresh(): Boolean = isLoad() || isPullToRefresh()

/**
 * True for PullToRefresh or LoadMore and false for Load, whereas isRefresh groups Load with
 * PullToRefresh.
 */
fun LceEvent.isInitialized(): Boolean = isPullToRefresh() || isLoadMore()

fun LceEvent.isLoad(): Boolean = this is LceEvent.Load

fun LceEvent.isPullToRefresh(): Boolean = this is LceEvent.PullToRefresh

fun LceEvent.isLoadMore(): Boolean = this is LceEvent.LoadMore
