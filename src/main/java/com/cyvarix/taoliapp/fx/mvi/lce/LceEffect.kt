/*
 * Models one-off load outcomes, either empty or an error, each flagged by whether the load was a
 * refresh.
 */
package com.cyvarix.taoliapp.fx.mvi.lce

sealed class LceEffect {

    /**
     * 标记加载是否为下拉刷新
     */
    class Empty(val refresh: Boolean) : LceEffect()

    /**
     * 标记加载错误。
     */
    class EffectError(val code: String, val message: String, val refresh: Boolean) : LceEffect()

    override fun toString(): String = when (this) {
        is Empty -> "LceEffect[Empty->refresh=$refresh]"
        is EffectError -> "LceEffect[Error->code=$code, message=$message, refresh=$refresh]"
    }
}
