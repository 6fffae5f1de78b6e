/*
 * When FEAT_FLAG_STATEFUL_VIEW is on, wraps the content view in a StatefulView, sets its error
 * layout and its error and empty callbacks, and keeps it in statefulView. When the flag is off,
 * the content passes through and statefulView stays null. Both callbacks look up the retry view in
 * the layout they are given and route its clicks to refreshClick.
 */
package com.cyvarix.taoliapp.fx.mvi.internal.fragment

import android.view.View
import androidx.viewbinding.ViewBinding
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_STATEFUL_VIEW
import ui.view.ext.setOnSafeClickListener
import com.cyvarix.taoliapp.fx.widget.R
import com.cyvarix.taoliapp.fx.widget.RetryViewIds
import com.cyvarix.taoliapp.fx.widget.stateful.StatefulView

abstract class N4StatefulFragment<VB : ViewBinding> : N3ViewBindingFragment<VB>() {

    /**
     * Stays null unless wrapContent created a StatefulView, so every use must null-check it.
     */
    @JvmField
    protected var statefulView: StatefulView? = null

    override fun wrapContent(content: View): View {
        if (isFeatOn(FEAT_FLAG_STATEFUL_VIEW)) {
            logDebug("$this.StatefulView is ON")
            return StatefulView.wrap(content, false).also {
                it.setErrorCallback(::bindErrorClick)
                it.setErrorLayout(R.layout.stateful_layout_error2)
                it.setEmptyCallback(::bindEmptyClick)
                statefulView = it
            }
        }
        return super.wrapContent(content)
    }

    open fun refreshClick() {}

    private fun bindErrorClick(view: View) {
        // If the layout has no view with the retry id, findViewById returns null and no listener
        // is set.
        view.findViewById<View>(RetryViewIds.Retry.id())
            ?.setOnClickListener(::onErrorClick)
    }

    private fun onErrorClick(view: View) {
        refreshClick()
    }

    private fun bindEmptyClick(view: View) {
        view.findViewById<View>(RetryViewIds.Retry.id())
            ?.setOnSafeClickListener(::onEmptyClick)
    }

    private fun onEmptyClick(view: View) {
        refreshClick()
    }
}
