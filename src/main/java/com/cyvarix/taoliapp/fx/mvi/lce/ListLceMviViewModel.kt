/*
 * Accumulates load-more pages by appending each page to a copy of the list already held.
 */
package com.cyvarix.taoliapp.fx.mvi.lce

/**
 * Description: 列表型LceMviViewModel
 */
abstract class ListLceMviViewModel<T, STATE : Any, VIEW_EFFECT : Any, VIEW_EVENT : Any> :
        LceMviViewModel<List<T>, STATE, VIEW_EFFECT, VIEW_EVENT>() {

    /**
     * Example: held [a, b] plus page [c] gives [a, b, c]. With no held list the page itself is
     * returned.
     */
    override fun mergeData(data: List<T>?, newData: List<T>): List<T> {
        return data?.toMutableList()?.apply {
            addAll(newData)
        } ?: newData
    }
}
