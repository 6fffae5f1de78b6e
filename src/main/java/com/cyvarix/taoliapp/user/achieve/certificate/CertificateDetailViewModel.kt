/*
 * Holds the certificate detail screen's state, turns its events into tracking calls and one-shot
 * actions, and builds and shares the certificate image. process stores the entity from the entity
 * event, and the other two events read that entity for tracking, so they track only after it has
 * arrived. Sharing runs on the IO dispatcher: the bitmap is saved as a JPEG in the share
 * directory, then passed to ShareProxy, and configureShare wires its callbacks to toast effects
 * for success, error and cancel. composeCertificate stands apart and returns the certificate with
 * a QR code drawn on it.
 */
package com.cyvarix.taoliapp.user.achieve.certificate

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import cn.sharesdk.framework.Platform
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.encodeBase64
import com.cyvarix.taoliapp.fx.common.util.logI
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.user.achieve.AchieveCenterTracker
import app.common.AppStorage
import app.course2.QrCodeGenerator
import app.share.ShareProxy

import mobtech.ErrorMapper
import mobtech.PlatformCallbacks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CertificateDetailViewModel : MviViewModel<CertificateDetailState, CertificateAction, CertificateDetailEvent>() {

    init {
        // The screen starts with an empty state, so entity stays null until a
        // CertificateDetailEntityEvent arrives.
        state = CertificateDetailState()
    }

    /**
     * Draws the download QR code into the bottom-right corner of the certificate.
     */
    fun composeCertificate(logo: Bitmap, certBitmap: Bitmap): Bitmap {
        val qrBitmap = QrCodeGenerator.generate(
            "https://app.example/download/?qr=1", dpToPx(30), logo, "0", 0.2f
        )
        // If the QR code is not generated, its size counts as 0 by 0, so the offsets below use
        // only the margins.
        val (qrWidth, qrHeight) = qrBitmap?.let {
            it.width to it.height
        } ?: (0 to 0)
        "resWidth = ${certBitmap.width},height=${certBitmap.height}".logI()
        "qrWidth = $qrWidth,qrHeight=$qrHeight".logI()

        // For example, with a certificate 1000 wide, a QR code 90 wide and dpToPx(14) equal to 42,
        // x is 1000 - 42 - 90 = 868. An alpha of 255 draws the code fully opaque.
        return ImageUtils.addImageWatermark(
            certBitmap,
            qrBitmap,
            certBitmap.width - dpToPx(14) - qrWidth,
            certBitmap.height - dpToPx(11) - qrHeight,
            255
        )
    }

    override fun process(event: CertificateDetailEvent) {
        // The base class handles the event first, and then the branches below update the state or
        // emit an effect.
        super.process(event)
        when (event) {
            is CertificateDetailEvent.CertificateDetailEntityEvent -> {
                // copy keeps the other state fields and replaces only the entity.
                state = state.copy(entity = event.entity)
            }

            CertificateDetailEvent.CertificateDetailLoadingEvent -> {
                // Tracking is skipped if no entity has arrived yet, but the effect is still
                // emitted.
                state.entity?.let {
                    AchieveCenterTracker.trackCertificateDetailTap(it.name)
                }
                effect = CertificateAction.CertificateActionFirst
            }

            CertificateDetailEvent.CertificateDetailErrorEvent -> {
                state.entity?.let {
                    AchieveCenterTracker.trackCertificateLessonTap(it.name)
                }
                effect = CertificateAction.CertificateActionSecond
            }
        }
    }

    /**
     * 分享
     */
    fun shareBitmap(shareType: Int, bitmap: Bitmap?) {
        // Saving the JPEG is disk work, so the whole share runs on IO, and the toast updates in
        // this block are called from that background thread.
        viewModelScope.launch(Dispatchers.IO) {
            if (bitmap == null) {
                updateToastEffect(R.string.share_fail)
                return@launch
            }
            // Without an entity there is no source for the file name, so sharing stops with the
            // failure toast.
            val entity = state.entity ?: run {
                updateToastEffect(R.string.share_fail)
                return@launch
            }
            // A blank certUrl or imgUrl gives a name from TimeUtils.getNowMills(); otherwise the
            // name comes from imgUrl in Base64, so sharing the same image again writes over the
            // same file.
            val baseName = if (entity.certUrl.isBlank() || entity.imgUrl.isBlank()) {
                TimeUtils.getNowMills().toString()
            } else {
                entity.imgUrl.encodeBase64()
            }
            val shareFile =
                "${AppStorage.getShareDir().absolutePath}/$baseName.jpg"
            // The share starts only after the image has been written, and a failed save shows the
            // failure toast instead.
            if (ImageUtils.save(
                    bitmap, shareFile, Bitmap.CompressFormat.JPEG
                )
            ) {
                proxyShare(shareType, shareFile)
            } else {
                updateToastEffect(R.string.share_fail)
            }
        }
    }

    private fun proxyShare(shareType: Int, shareFile: String) {
        // The same shareType goes to ShareProxy here and later to ErrorMapper if the share fails.
        val shareProxy = ShareProxy(shareType)
        val shareBitmap = FileUtils.getFileByPath(shareFile)
        shareProxy.shareImageFile(
            shareFile,
            shareBitmap
        ) {
            // The trailing lambda runs with the PlatformCallbacks as its receiver, so
            // configureShare can register the three handlers on it.
            configureShare(shareType, this)
        }

    }

    private fun configureShare(shareType: Int, platformCallbacks: PlatformCallbacks) {
        platformCallbacks.onComplete { platform, action, res ->
            onShareSuccess(platform, action, res)
        }
        platformCallbacks.onError { platform, action, ex ->
            onShareError(shareType, platform, action, ex)
        }
        platformCallbacks.onCancel { platform, action ->
            onShareCancel(platform, action)
        }
    }

    /**
     * platform, action and res are passed in but not read, so any successful share shows the same
     * toast.
     */
    private fun onShareSuccess(platform: Platform?, action: Int, res: Map<*, *>?) {
        updateToastEffect(R.string.share_success)
    }

    private fun onShareError(shareType: Int, platform: Platform?, action: Int, ex: Throwable?) {
        // The error toast is posted on the main dispatcher, while success and cancel call
        // updateToastEffect on whatever thread runs the callback.
        viewModelScope.launch(Dispatchers.Main.immediate) {
            // ErrorMapper chooses the message from the share type and the exception.
            updateToastEffect(ErrorMapper.getShareErrorMessage(shareType, ex))

        }
    }

    private fun onShareCancel(platform: Platform?, action: Int) {
        updateToastEffect(R.string.share_cancel)
    }
}
