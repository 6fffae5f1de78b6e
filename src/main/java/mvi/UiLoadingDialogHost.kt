/*
 * Shows and hides one LoadingDialog, and can keep it up and delay a toast until a minimum display
 * time has passed. A timed show records the start time and minimum duration in shared fields. The
 * later timed hide and showToastAtLeastNs both wait out whatever part of that minimum remains, in
 * a coroutine tied to the given lifecycle. If that lifecycle is destroyed first, the pending hide
 * or toast is cancelled. The plain show and hide methods act at once and ignore the timing fields.
 */
package mvi

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.ToastUtil
import com.cyvarix.taoliapp.fx.mvi.internal.LoadingDialogHost
import com.cyvarix.taoliapp.fx.widget.LoadingDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UiLoadingDialogHost : LoadingDialogHost {
    private var loadingDialog: LoadingDialog? = null

    private var startTime = 0L
    /**
     * Milliseconds; while it is still 0, before any timed show, the timed hide and toast run
     * without delay.
     */
    private var minDuration = 0L
    //倒数计时,延迟关闭loading
    private var hideJob: Job? = null
    //倒数计时,显示toast
    private var toastJob: Job? = null

    override fun hideLoadingDialog() {
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        // Cleared so the next show creates a new dialog with the context passed then.
        loadingDialog = null
    }

    override fun showLoadingDialog(context: Context, text: String?) {
        if (loadingDialog == null) {
            // The dialog is created on the calling thread; only the show call is posted to the
            // main thread.
            loadingDialog = LoadingDialog(context)
        }
        MainThreadUtils.runOnMainThread {
            loadingDialog?.let {
                if (!it.isShowing) {
                    it.show()
                }
            }
        }
    }

    override fun switchLoadingDialog(context: Context, on: Boolean, text: String?) {
        if (on) showLoadingDialog(context, text)
        else hideLoadingDialog()
    }

    /**
     *on为真开启dialog,记录开始时间并设定最少显示时长
     *on为假,安排等待关闭任务,不足最少显示时长时延迟关闭.
     */
    override fun switchLoadingDialogAtLeastNs(
        lifecycle: Lifecycle,
        context: Context,
        on: Boolean,
        text: String?,
        duration: Int
    ) {
        // Turning on first cancels any pending delayed hide, so a dialog reopened during the wait
        // is not closed by the earlier off call.
        if (on) {
            //显示
            hideJob?.cancel()
            startTime = System.currentTimeMillis()
            // Converts seconds to milliseconds; the Long literal keeps large durations from
            // overflowing Int.
            minDuration = duration * 1000L
            showLoadingDialog(context, text)
        }else {
            // Example: duration 3 with off called 1200 ms after on gives 3000 - 1200 = 1800 ms of
            // delay; off called after 3000 ms hides at once.
            hideJob = lifecycle.coroutineScope.launch {
                val elapsedTime = System.currentTimeMillis() - startTime
                val remainingTime = minDuration - elapsedTime
                if (remainingTime > 0) {
                   delay(remainingTime)
                }
                hideLoadingDialog()
            }
        }
    }

    companion object {
        const val DEFAULT_DURATION = 3
    }

    override fun showToastAtLeastNs(lifecycle: Lifecycle, context: Context, message: String, duration: Int) {
        // Waits out the same remaining minimum as the delayed hide, so a toast scheduled together
        // with the hide appears no earlier than the dialog closes.
        toastJob =  lifecycle.coroutineScope.launch {
            val elapsedTime = System.currentTimeMillis() - startTime
            val remainingTime = minDuration - elapsedTime
            if (remainingTime > 0) {
                delay(remainingTime)
            }
            ToastUtil.show(message)
        }
    }
}
