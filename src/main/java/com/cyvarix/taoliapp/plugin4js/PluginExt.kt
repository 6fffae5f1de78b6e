/*
 * Runs a block against the top activity only when it is a WebActivity. The first overload also
 * reports success or failure to the page itself, while the second leaves all reporting to the
 * blocks.
 */
package com.cyvarix.taoliapp.plugin4js

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ActivityUtils
import com.cyvarix.taoliapp.feat.web.WebActivity
import com.cyvarix.taoliapp.fx.jxn.robot.JsCallback

internal fun JsCallback.dispatch(
    successMessage: String, failMessage: String, successBlock: (WebActivity) -> Unit
) {
    val topActivity = ActivityUtils.getTopActivity()
    if (topActivity is WebActivity) {
        successBlock(topActivity)
        callSuccess(successMessage)
    } else {
        callFail(failMessage)
    }
}

internal fun JsCallback.dispatch(
    failBlock: (FragmentActivity?) -> Unit, successBlock: (WebActivity) -> Unit
) {
    val topActivity = ActivityUtils.getTopActivity()
    if (topActivity is WebActivity) {
        successBlock(topActivity)
    } else {
        // The block gets null when there is no top activity or it is not a FragmentActivity.
        failBlock.invoke(topActivity as? FragmentActivity)
    }
}
