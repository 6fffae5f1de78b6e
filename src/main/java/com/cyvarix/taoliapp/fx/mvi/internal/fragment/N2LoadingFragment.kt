/*
 * Makes a fragment a LoadingDialogHost by forwarding each interface call to one private
 * UiLoadingDialogHost, then adds shorter overloads that fill in the fragment's own context and
 * view lifecycle. These overloads need the fragment attached, because requireContext throws
 * otherwise. The overloads that take a lifecycle also need a live view, because viewLifecycleOwner
 * throws when there is none.
 */
package com.cyvarix.taoliapp.fx.mvi.internal.fragment

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.cyvarix.taoliapp.fx.mvi.internal.LoadingDialogHost
import com.cyvarix.taoliapp.fx.mvi.internal.UiLoadingDialogHost

abstract class N2LoadingFragment : N1HelperFragment(), LoadingDialogHost {

    private val delegate0 = UiLoadingDialogHost()

    override fun showLoadingDialog(context: Context, message: String?) {
        delegate0.showLoadingDialog(context, message)
    }

    override fun switchLoadingDialog(context: Context, isShow: Boolean, message: String?) {
        delegate0.switchLoadingDialog(context,isShow,message)
    }

    override fun hideLoadingDialog() {
        delegate0.hideLoadingDialog()
    }

    override fun showToastAtLeastNs(lifecycle: Lifecycle, context: Context, message: String, second: Int) {
        delegate0.showToastAtLeastNs(lifecycle, context, message, second)
    }

    override fun switchLoadingDialogAtLeastNs(
        lifecycle: Lifecycle,
        context: Context,
        isShow: Boolean,
        message: String?,
        second: Int
    ) {
        delegate0.switchLoadingDialogAtLeastNs(lifecycle, context, isShow, message, second)
    }

    @JvmOverloads
    fun showLoadingDialog(message: String? = null) {
        showLoadingDialog(requireContext(), message)
    }

    /**
     * Does not use the delegate's switchLoadingDialog: true maps to showLoadingDialog and false to
     * hideLoadingDialog, so message is ignored when hiding.
     */
    @JvmOverloads
    fun switchLoadingDialog(isShow: Boolean, message: String? = null) {
        if (isShow) {
            showLoadingDialog(message)
        } else {
            hideLoadingDialog()
        }
    }

    /**
     * Omitting second passes 3, and the lifecycle handed on is the view's, not the fragment's own.
     */
    @JvmOverloads
    fun showToastAtLeastNs(message: String, second: Int = 3) {
        showToastAtLeastNs(viewLifecycleOwner.lifecycle, requireContext(), message, second)
    }

    @JvmOverloads
    fun switchLoadingDialogAtLeastNs(isShow: Boolean, message: String? = null, second: Int = 3) {
        switchLoadingDialogAtLeastNs(viewLifecycleOwner.lifecycle, requireContext(), isShow, message, second)
    }
}
