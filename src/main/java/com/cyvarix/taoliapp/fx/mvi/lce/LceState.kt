/*
 * Keeps the fetch status and the data as separate fields, so data can stay set while fetchState
 * moves between states.
 */
package com.cyvarix.taoliapp.fx.mvi.lce

/**
 * LCE 状态机属性值， LceFetchState 封装了加载的过程状态，而为列表等组件，提供数据依据。将数据和状态分裂开，方便组合处更多的可能性。
 */
data class LceState<T>(
    val initialized: Boolean = false,
    val initLoadingMessage: String = "",
    val fetchState: LceFetchState<T> = LceFetchState.Init,
    val data: T? = null
) {
    // initLoadingMessage 不参与相等性比较。
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as LceState<*>
        if (initialized != other.initialized) return false
        // Loading, Content and FetchError do not override equals, so two of them match only if
        // they are the same instance. Init always matches Init.
        if (fetchState != other.fetchState) return false
        if (data != other.data) return false
        return true
    }

    /**
     * Uses the same three fields as equals, so states that differ only in initLoadingMessage are
     * equal and hash alike.
     */
    override fun hashCode(): Int {
        var result = initialized.hashCode()
        result = 31 * result + fetchState.hashCode()
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "LceState(initialized=$initialized, initLoadingMessage=$initLoadingMessage, fetchState=$fetchState, data=${try {
            data?.hashCode()
        } catch (e: Exception) {
            "data?.hashCode().error"
        }})"
}
