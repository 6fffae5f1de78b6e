/*
 * Callback contract for being told when a fragment's visibility flips.
 */
package com.cyvarix.taoliapp.fx.mvi.internal.fragment.workaround

interface OnFragmentVisibilityChangedListener {

    /**
     * 当Fragment可见性改变时会被回调
     */
    fun onFragmentVisibilityChanged(isVisible: Boolean)
}
