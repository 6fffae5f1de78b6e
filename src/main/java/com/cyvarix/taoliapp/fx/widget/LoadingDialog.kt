package com.cyvarix.taoliapp.fx.widget

import android.app.Dialog
import android.content.Context
import com.cyvarix.taoliapp.fx.widget.stateful.LoadingView

/**
 * The blocking loading dialog of the screen bases: the loading animation on a see-through
 * window, which a tap outside does not close.
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.LoadingDialogStyle) {
    init {
        setContentView(LoadingView(context))
        setCanceledOnTouchOutside(false)
    }
}
