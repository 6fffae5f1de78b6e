/*
 * Hosts the share dialog as a routed, full-screen activity and finishes at once when the injected
 * url is blank. When the user picks a platform, the choice is reported, the dialog is closed and
 * the link is shared through ShareProxy. The activity finishes on success, error or cancel. Error
 * and cancel first show a toast after a short delay. The dialog field lets the fragment's
 * disappear callback and the selection path close the same sheet through dismissAndFinish.
 */
package com.cyvarix.taoliapp.share

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import cn.sharesdk.framework.Platform
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.EmptyActivityBinding
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.appendQueryPairs
import com.cyvarix.taoliapp.fx.common.util.decodeBase64IfEncoded
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.showToastFromResourceId
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.cyvarix.taoliapp.fx.mvi.internal.activity.WrapperActivity2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mobtech.ErrorMapper
import app.route.injectActivity
import app.device.SerializationExporter
import app.share.ShareProxy
import app.share2.SeckillShareReporter

@Route(path = "/app/share/page")
class ShareDialogActivity : WrapperActivity2<EmptyActivityBinding>() {
    private var dialog: ShareDialogFragment? = null
    private val TAG = "ShareDialogActivity"

    @Autowired(name = "from")
    @JvmField
    var _from: String = ""

    @Autowired(name = "url")
    @JvmField
    var _url: String = ""

    @Autowired(name = "title")
    @JvmField
    var _title: String = ""

    @Autowired(name = "describe")
    @JvmField
    var describe: String = ""

    @Autowired(name = "cover_url")
    @JvmField
    var coverUrl: String = ""

    @Autowired(name = "extra_map")
    @JvmField
    var extraMap: String = ""

    override val bindingInflater: (LayoutInflater) -> EmptyActivityBinding
        get() = EmptyActivityBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Autowired fields keep their empty defaults until injection, so this call has to come
        // before the log and the _url check.
        injectActivity()
        enableFullScreen()
        LogHelper.logWarning("onCreate: title=$_title, desc=$describe, coverUrl=$coverUrl", TAG)
        hideTitleBar()

        if (!_url.isBlank()) {
            showShareDialog()
        } else {
            LogHelper.logMessage("onCreate: _url is blank and finish", TAG)
            finish()
        }
    }

    /**
     * The TypeToken subclass captures the generic Map<String, Any> type so the parser keeps it at
     * runtime.
     */
    private class MapTypeToken : TypeToken<Map<String, Any>>()

    // extra_map carries a JSON object, possibly Base64-encoded
    private val extraMapMap: Map<String, Any>?
        get() = MainThreadUtils.computeOnMainThread(null) {
            /**
             * A blank extra_map gives null instead of being parsed, and the reporter then receives
             * null.
             */
            if (extraMap.isBlank()) {
                null
            } else {
                val json = extraMap.decodeBase64IfEncoded()
                val type = MapTypeToken().type
                SerializationExporter.parseJsonType(json, type)
            }
        }

    private fun showShareDialog() {
        val fragment = ShareDialogFragment().apply {
            // Both callbacks are set before show, so the fragment can reach this activity from its
            // first tap.
            onPlatformSelected = { shareToPlatform(it) }
            onDisappear = { dismissAndFinish() }
        }
        // Kept so dismissAndFinish can close the sheet. While it is null, dismissAndFinish only
        // calls finish.
        dialog = fragment
        fragment.show(this@ShareDialogActivity)
    }

    private fun dismissAndFinish() {
        dialog?.dismissAllowingStateLoss()
        finish()
    }

    private fun shareToPlatform(platformCode: Int) {
        // Reporting runs first, with the parsed extra map, before the dialog is torn down.
        SeckillShareReporter.reportSeckillShare(_from, platformCode, extraMapMap)

        // finish here only asks the activity to close; the share call below still runs, and each
        // listener callback calls finish again.
        dismissAndFinish()

        val platform = ShareProxy(platformCode)

        // For platform code 3, the pair with key "platform" and value "3" is appended, so the
        // shared link names its target platform.
        val shareUrl = _url.appendQueryPairs("platform", platformCode.toString())
        // Blank title or description fall back to "IxroTor" so the share card is never empty.
        val shareTitle = _title.ifBlank { "IxroTor" }
        val shareDesc = describe.ifBlank { "IxroTor" }

        platform.shareUrl(
            shareUrl,
            shareTitle,
            shareDesc,
            coverUrl
        ) {
            onComplete { platform: Platform?, i: Int, map: Map<String, Any>? ->
                LogHelper.logInfo("shareVideo: success")
                finish()
            }

            onError { platform: Platform?, i: Int, throwable: Throwable? ->
                Handler(Looper.getMainLooper()).postDelayed({
                    // ErrorMapper builds the message from the platform code and the throwable,
                    // which may be null.
                    ErrorMapper.getShareErrorMessage(platformCode, throwable).showToastMessageLong()
                    finish()
                }, 200L)
            }

            onCancel { platform: Platform?, i: Int ->
                Handler(Looper.getMainLooper()).postDelayed({
                    // Cancel takes the same delayed path as error but shows the fixed share_cancel
                    // string.
                    R.string.share_cancel.showToastFromResourceId()
                    finish()
                }, 200L)
            }
        }
    }
}
