/*
 * Carries an optional follow-up route: onCreate reads the "goto" intent extra, and finish() starts
 * a router intent for it after super.finish() has run.
 */
package com.cyvarix.taoliapp.fx.mvi.internal.activity

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.cyvarix.taoliapp.fx.common.util.createRouterIntent
import com.cyvarix.taoliapp.fx.common.util.logDebug

abstract class N9GotoActivity<VB : ViewBinding> : N8EventBusActivity<VB>() {
    var gotoUriStr: String? = null
    var canGoto: Boolean = false
    private val tag = "N9GotoActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gotoUriStr = intent?.getStringExtra(ARG_GOTO_URI_STR)
    }

    override fun finish() {
        super.finish()
        gotoUriStr?.let {
            // Navigation happens only when a subclass has set canGoto to true and the URI is not
            // blank; for example, a "goto" extra of "  " is dropped.
            val nonNullString = if (canGoto && !it.isBlank()) it else null
            if (nonNullString != null) {
                navToGoto(nonNullString)
            }
        }
    }

    open fun navToGoto(uriStr: String) {
        startActivity(createRouterIntent(this, uriStr))
        logDebug("navToGoto: $uriStr", tag)
    }

    companion object {
        private const val ARG_GOTO_URI_STR = "goto"
    }
}
