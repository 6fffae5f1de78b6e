/*
 * Exposes the loading-dialog and timed-toast operations of LoadingDialogHost as activity methods,
 * implemented by delegation to a UiLoadingDialogHost. Each method passes this activity to the
 * host; the timed variants also pass its lifecycle, with the minimum duration defaulting to 3
 * seconds.
 */
package com.cyvarix.taoliapp.fx.mvi.internal.activity

import com.cyvarix.taoliapp.fx.mvi.internal.LoadingDialogHost
import com.cyvarix.taoliapp.fx.mvi.internal.UiLoadingDialogHost

abstract class N4LoadingActivity : N3BackPressActivity(),
    LoadingDialogHost by UiLoadingDialogHost() {

    @JvmOverloads
    fun showLoadingDialog(message: String? = null) =
        showLoadingDialog(this, message)

    @JvmOverloads
    fun showToastAtLeastNs(message: String, atLeastSecond: Int = 3) =
        showToastAtLeastNs(lifecycle, this, message, atLeastSecond)

    @JvmOverloads
    fun switchLoadingDialog(isShow: Boolean, message: String? = null) {
        if (isShow) showLoadingDialog(message) else hideLoadingDialog()
    }

    @Suppress("unused")
    @JvmOverloads
    fun switchLoadingDialogAtLeastNs(
        isShow: Boolean,
        message: String? = null,
        atLeastSecond: Int = 3,
    ) = switchLoadingDialogAtLeastNs(lifecycle, this, isShow, message, atLeastSecond)
}
