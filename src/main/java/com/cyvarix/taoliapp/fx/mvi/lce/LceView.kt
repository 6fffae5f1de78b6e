/*
 * Rendering callbacks for the loading, content and error states; onLceComplete has an empty
 * default, so implementers may skip it.
 */
package com.cyvarix.taoliapp.fx.mvi.lce

interface LceView<T> {

    fun showLceLoading(lceEvent: LceEvent, message: String)

    fun showLceContent(mergedData: T, disposableData: T, refresh: Boolean)

    fun showLceError(code: String, message: String)

    /**
     * @param success 成功或失败
     * @param refresh 是刷新动作还是加载更多
     */
    fun onLceComplete(success: Boolean, refresh: Boolean) {}
}
