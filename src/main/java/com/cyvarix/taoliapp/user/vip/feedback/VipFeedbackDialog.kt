/*
 * Shows a centered dialog with a close button and a QR code image fetched from the customer
 * service URL in IxrotorConfig. The view binding is inflated lazily on first access, which
 * setContentView in onCreate triggers before any view is wired.
 */
package com.cyvarix.taoliapp.user.vip.feedback

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.VipFeedbackDialogBinding
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import app.prefs.IxrotorConfig
import image.ImageLoader

class VipFeedbackDialog(context: Context) : Dialog(context, R.style.CenterDialogStyle) {

    val binding by lazy { createBinding() }

    private fun createBinding(): VipFeedbackDialogBinding {
        return VipFeedbackDialogBinding.inflate(layoutInflater)
    }

    /**
     * Captured once when the dialog is constructed; a blank value skips the image load in
     * onCreate.
     */
    private val qrCodeUrl: String = IxrotorConfig.customerServiceUrl

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        binding.close.setDebouncingClicks { dismiss() }
        // 设置二维码图片
        qrCodeUrl.ifBlank { null }?.let { url ->
            ImageLoader.with(context).load(url).into(binding.qrCode)
        }
    }
}
