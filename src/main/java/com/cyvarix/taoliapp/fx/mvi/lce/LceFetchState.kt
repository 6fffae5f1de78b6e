/*
 * State machine of one fetch. It starts at Init, becomes Loading with its triggering event, then
 * Content or FetchError, each recording whether it was a refresh. Because R is covariant, the
 * Nothing-typed states fit any LceFetchState<T>.
 */
package com.cyvarix.taoliapp.fx.mvi.lce

/**
 * LCE 状态机，用于指示数据获取的状态。
 */
sealed class LceFetchState<out R> {
    /**
     * 第一个状态，未开始加载数据。
     */
    object Init : LceFetchState<Nothing>()

    /**
     * 标记加载中。
     */
    class Loading(val lceEvent: LceEvent, val message: String) : LceFetchState<Nothing>()

    /**
     * 标记加载得到了数据。
     */
    class Content<T>(val data: T?, val refresh: Boolean) : LceFetchState<T>()

    /**
     * 标记加载错误。
     */
    class FetchError(val code: String, val message: String, val refresh: Boolean) : LceFetchState<Nothing>()

    /**
     * Content prints only its data's hash code. If hashCode throws, a fixed text replaces it, so
     * toString cannot fail.
     */
    override fun toString(): String = when (this) {
        Init -> "LceFetchState[Init]"
        is Loading -> "LceFetchState[Loading->lceEvent=$lceEvent]"
        is Content<*> -> "LceFetchState[Content->disposableData=${try {
            data?.hashCode()
        } catch (e: Exception) {
            "disposableData?.hashCode().error"
        }}, refresh=$refresh]"
        is FetchError -> "LceFetchState[Error->code=$code, message=$message, refresh=$refresh]"
    }
}
