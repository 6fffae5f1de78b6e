/*
 * Contract for showing and hiding a loading dialog, either directly or by a boolean switch. It
 * also has lifecycle-bound variants that enforce a minimum time ns, which UiLoadingDialogHost
 * treats as seconds.
 */
package com.cyvarix.taoliapp.fx.mvi.internal

import android.content.Context
import androidx.lifecycle.Lifecycle

interface LoadingDialogHost {
    fun showLoadingDialog(context: Context, message: String?)

    fun hideLoadingDialog()

    fun switchLoadingDialog(context: Context, show: Boolean, message: String?)

    fun switchLoadingDialogAtLeastNs(lifecycle: Lifecycle, context: Context, show: Boolean, message: String?, ns: Int)

    fun showToastAtLeastNs(lifecycle: Lifecycle, context: Context, message: String, ns: Int)
}
