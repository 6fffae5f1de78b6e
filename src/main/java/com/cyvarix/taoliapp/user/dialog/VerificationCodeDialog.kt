/*
 * Shows a full-screen dialog that loads a local HTML verification page into a web layout and waits
 * for the page's result over EventBus. The dialog is registered from view creation until
 * onDestroy, so it receives events only in that window. Each event's JSON is parsed into
 * AliyunSendSmsCodeVerifyBean. A blank JSON string, a failed parse, a blank sceneId or a missing
 * captchaResult each report failure to the callback. A verified result with a non-blank ticketId
 * reports success after a one-second pause and then closes the dialog.
 */
package com.cyvarix.taoliapp.user.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.databinding.DialogVerificationCodeBinding
import com.cyvarix.taoliapp.feat.domain.entity.AliyunSendSmsCodeVerifyBean
import com.cyvarix.taoliapp.fx.common.util.setDebouncedClickListener
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment
import com.cyvarix.taoliapp.user.login.AliyunSendSmsCodeVerifyEvent
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The callback receives (success, sceneId, ticketId); each failure path passes false with both
 * strings null.
 */
class VerificationCodeDialog(private val codeVerifyResult: (Boolean, String?, String?) -> Unit) :
    ViewBindingDialogFragment<DialogVerificationCodeBinding>(tag = "VerificationCodeDialog") {

    private var sceneId = "YOUR_SCENE_ID"

    override fun bindingView() {
        loadVerificationPage()

        binding.ivClose.setDebouncedClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * MAIN delivery runs this handler, the callback and the dismissal on the main thread, even if
     * the event is posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAliyunSmsCodeVerify(event: AliyunSendSmsCodeVerifyEvent) {
        val beanJson = event.beanJson
        if (beanJson.isNullOrBlank()) {
            codeVerifyResult(false, null, null)
            return
        }

        val data = GsonUtils.fromJson(
            event.beanJson,
            AliyunSendSmsCodeVerifyBean::class.java
        )

        if (data == null) {
            codeVerifyResult(false, null, null)
            return
        }

        // This local value comes from the parsed result and shadows the field used in the page
        // URL.
        val sceneId = data.sceneId
        if (sceneId.isNullOrBlank()) {
            codeVerifyResult(false, null, null)
            return
        }

        val captchaResult =
            data.captchaResult

        if (captchaResult == null) {
            codeVerifyResult(false, null, null)
            return
        }

        if (captchaResult.verifyResult) {
            val ticketId = captchaResult.ticketId
            if (!ticketId.isNullOrBlank()) {
                // Report the verified scene and ticket after a short delay, then close.
                lifecycleScope.launch {
                    // The coroutine belongs to lifecycleScope, so if the dialog is destroyed
                    // during this pause, neither the callback nor the dismissal runs.
                    delay(1000)
                    codeVerifyResult(true, data.sceneId, captchaResult.ticketId)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun getBindingInflater(): (inflater: LayoutInflater) -> DialogVerificationCodeBinding {
        return DialogVerificationCodeBinding::inflate
    }

    override fun provideWindowHeight(): Int {
        return ScreenUtils.getScreenHeight()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

    private fun loadVerificationPage() {
        // The sceneId field is put into the query string exactly as stored.
        val url = "file:///android_asset/smsCodeVerifyIndex.html?sceneId=${sceneId}"
        binding.webLayout.loadUrl(url)
    }
}
