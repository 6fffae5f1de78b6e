/*
 * Shows and hides one LoadingDialog per host and can enforce a minimum display time.
 * switchLoadingDialogAtLeastNs records the show time and the minimum in milliseconds. A later hide
 * launches a coroutine in the given lifecycle's scope that waits out the remaining time before
 * dismissing, and a new show cancels that pending hide. showToastAtLeastNs waits on the same
 * recorded show time and minimum.
 */
package com.cyvarix.taoliapp.fx.mvi.internal

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.cyvarix.taoliapp.fx.common.util.ToastTextUtils
import com.cyvarix.taoliapp.fx.widget.LoadingDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UiLoadingDialogHost : LoadingDialogHost {

    companion object {
        const val DEFAULT_AT_LEAST_SECOND = 3
    }

    private var loadingDialog: LoadingDialog? = null

    private var lastShowLoadingDialogTime: Long = 0

    private var showLoadingDialogAtLeastNs: Long = 0

    private var hideLoadingDialogAtLeastNsTask: Job? = null

    private var showToastAtLeastNsTask: Job? = null

    /**
     * The dialog is created lazily with the first context and then reused, so later contexts are
     * ignored until hideLoadingDialog clears it.
     */
    override fun showLoadingDialog(context: Context, message: String?) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(context)
        }

        loadingDialog!!.apply {
            if (!isShowing) {
                show()
            }
        }
    }

    override fun hideLoadingDialog() {
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }

        // Dropping the reference makes the next show build a new dialog with the context current
        // at that time.
        loadingDialog = null
    }

    override fun switchLoadingDialog(context: Context, show: Boolean, message: String?) {
        if (show) {
            showLoadingDialog(context, message)
        } else {
            hideLoadingDialog()
        }
    }

    override fun switchLoadingDialogAtLeastNs(
        lifecycle: Lifecycle,
        context: Context,
        show: Boolean,
        message: String?,
        ns: Int
    ) {
        if (show) {
            hideLoadingDialogAtLeastNsTask?.cancel()

            lastShowLoadingDialogTime = System.currentTimeMillis()

            // The minimum is converted from seconds: ns = 3 gives 3000 ms.
            showLoadingDialogAtLeastNs = ns * 1000L

            showLoadingDialog(context, message)
        } else {
            hideLoadingDialogAtLeastNsTask = lifecycle.coroutineScope.launch {
                // Example: with a 3000 ms minimum and a show 1200 ms ago, the hide waits 1800 ms.
                // Once the minimum has passed, the hide runs at once.
                val leftTimeNs = showLoadingDialogAtLeastNs - (System.currentTimeMillis() - lastShowLoadingDialogTime)

                if (leftTimeNs > 0) {
                    delay(leftTimeNs)
                }

                hideLoadingDialog()
            }
        }
    }

    override fun showToastAtLeastNs(lifecycle: Lifecycle, context: Context, message: String, ns: Int) {
        showToastAtLeastNsTask = lifecycle.coroutineScope.launch {
            // If no timed show has happened, both stored values are 0, so the result is negative
            // and the toast shows without delay.
            val leftTimeNs = showLoadingDialogAtLeastNs - (System.currentTimeMillis() - lastShowLoadingDialogTime)

            if (leftTimeNs > 0) {
                delay(leftTimeNs)
            }

            ToastTextUtils.showShort(message)
        }
    }

}
