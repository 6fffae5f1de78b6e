/*
 * Adds a stateful container on top of the title bar activity. After super.onCreate,
 * bindStatefulView wraps the binding root in a StatefulView when isFeatOn(FEAT_FLAG_STATEFUL_VIEW)
 * holds, and wires the no-network refresh button to refreshClick.
 */
package com.cyvarix.taoliapp.fx.mvi.internal.activity

import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding

import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_STATEFUL_VIEW
import com.cyvarix.taoliapp.fx.widget.R
import com.cyvarix.taoliapp.fx.widget.stateful.StatefulView

abstract class N7StatefulViewActivity<VB : ViewBinding> : N6TitleBarActivity<VB>() {
    /**
     * Stays null when the feature is off, so every use goes through safe calls.
     */
    @JvmField
    protected var statefulView: StatefulView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindStatefulView()
    }

    open fun bindStatefulView() {
        if (isFeatOn(FEAT_FLAG_STATEFUL_VIEW)) {
            statefulView = provideStateful()
            bindStatefulNetworkRefresh()
            logDebug("$this.StatefulView is ON")
        }
    }

    open fun provideStateful(): StatefulView {
        return StatefulView.wrap(provideStatefulContent(), true)
    }

    open fun provideStatefulContent(): View {
        return binding.root
    }

    open fun refreshClick() {
        // To be implemented by subclasses
    }

    open fun bindStatefulNetworkRefresh() {
        // Looks up tv_refresh_btn inside the view passed to the callback; if that view has no such
        // button, nothing is wired.
        statefulView?.setNoNetworkCallback { view ->
            view.findViewById<View>(R.id.tv_refresh_btn)?.setOnClickListener {
                refreshClick()
            }
        }
    }
}
