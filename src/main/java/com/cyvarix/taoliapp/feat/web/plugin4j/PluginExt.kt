/*
 * Helpers for plugins that need a page able to host web content. dispatch runs a success block
 * only when the top activity is an IxrotorWebActivity or a WrapperActivity tagged
 * "station-study-report" or "ad"; otherwise it runs a fail block. The message overload wraps this
 * so it replies success or failure by itself.
 */
package com.cyvarix.taoliapp.feat.web.plugin4j

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.cyvarix.taoliapp.feat.web.IxrotorWebActivity
import com.cyvarix.taoliapp.fx.common.util.getTopActivity
import com.cyvarix.taoliapp.fx.jxn.robot.JsCallback
import com.cyvarix.taoliapp.fx.mvi.internal.activity.WrapperActivity

/**
 * 调度插件
 */
fun JsCallback.dispatch(
    successMessage: String,
    failMessage: String,
    successBlock: (FragmentActivity) -> Unit
) {
    dispatch(
        failBlock = {
                    callFail(failMessage)
        },
        successBlock = {
            successBlock(it)
            callSuccess(successMessage)
        }
    )
}

/**
 * 是否为可承载网页插件的页面
 */
private fun isWebHost(activity: Activity): Boolean {
    if (activity is IxrotorWebActivity) {
        return true
    }
    // An activity that is not a WrapperActivity gives a null tag, which is not in the array, so
    // the result is false.
    return ((activity as? WrapperActivity<*, *>)?.getClazzTagName() in arrayOf("station-study-report", "ad"))
}

/**
 * 调度插件
 */
fun JsCallback.dispatch(
    failBlock: (FragmentActivity?) -> Unit,
    successBlock: (FragmentActivity) -> Unit
) {
    getTopActivity()?.let { act ->
        val ok: Boolean = isWebHost(act)
        if (ok) {
            successBlock(act as FragmentActivity)
            return
        }
    }
    // Looks up the top activity again; the fail block gets null when there is none or it is not a
    // FragmentActivity.
    failBlock(getTopActivity() as? FragmentActivity)
}
