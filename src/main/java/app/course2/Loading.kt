/*
 * Shows or hides the top activity's loading dialog; the lookup runs inside the posted block, so it
 * targets whichever activity is on top when the block runs, and does nothing unless that is a
 * WrapperActivity.
 */
package app.course2

import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.getTopActivity
import com.cyvarix.taoliapp.fx.mvi.internal.activity.WrapperActivity

fun currentWrapperActivity(): WrapperActivity<*, *>? {
    return getTopActivity() as? WrapperActivity<*, *>
}

fun showLoading() {
    MainThreadUtils.post {
        currentWrapperActivity()
            ?.showLoadingDialog()
    }
}

fun hideLoading() {
    MainThreadUtils.post {
        currentWrapperActivity()
            ?.hideLoadingDialog()
    }
}
