/*
 * Builds a poster screen that shows the user's evaluation level, avatar and a QR code for the app
 * download link, then lets the user save it to the album or share it. Route arguments fill grade
 * and gradeDescribe, which setupLevelView turns into the level chart. Saving and sharing both
 * render the shareAppImg view to a bitmap at click time, so the poster is captured as it is shown.
 * For sharing, the dialog's platform choice goes to saveImageAndShare, which writes a JPEG, passes
 * it to ShareProxy, and then configureShare attaches the result toasts.
 */
package com.cyvarix.taoliapp.evaluate.share

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import cn.sharesdk.framework.Platform
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.EvaluateShareActivityBinding
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.logInfo
import com.cyvarix.taoliapp.fx.common.util.parseIntOrDefault
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showToastFromResourceId
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.cyvarix.taoliapp.fx.common.util.showViews
import com.cyvarix.taoliapp.fx.mvi.internal.activity.WrapperActivity2
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.share.ShareDialogFragment
import media.BitmapSaver
import app.common2.I18nManager
import image.ImageLoader
import image.loadActivityImage
import mobtech.ErrorMapper
import mobtech.PlatformCallbacks
import app.prefs.IxrotorConfig
import app.prefs.UserCenter
import app.course2.QrCodeGenerator
import app.route.injectActivity
import app.share.ShareProxy
import app.common.AppStorage

@Route(path = "/app/share/picture")
class EvaluateShareActivity : WrapperActivity2<EvaluateShareActivityBinding>() {

    private companion object {

        /**
         * The file name has one-second precision, so two shares in the same second write the same
         * path. Sharing only starts if ImageUtils.save returns true; otherwise a share_fail toast
         * is shown.
         */
        private fun saveImageAndShare(activity: EvaluateShareActivity, platformId: Int) {
            val time = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd-HH-mm-ss"))

            val filePath = "${AppStorage.getShareDir().absolutePath}/Poster-${time}.jpg"
            val value = ImageUtils.save(
                ConvertUtils.view2Bitmap(activity.binding.shareAppImg),
                filePath,
                Bitmap.CompressFormat.JPEG,
            )

            when {
                value -> {
                    val proxy = ShareProxy(platformId)

                    val file = FileUtils.getFileByPath(filePath)
                    // Inside this lambda `this` is the PlatformCallbacks receiver, which
                    // configureShare fills with the outcome handlers.
                    proxy.shareImageFile(filePath, file, "") {
                        configureShare(platformId, this)
                    }
                }

                else -> R.string.share_fail.showToastFromResourceId()
            }
        }

        /**
         * Each outcome shows one toast. Error text comes from ErrorMapper, which uses both the
         * platform id and the error.
         */
        private fun configureShare(platformId: Int, callbacks: PlatformCallbacks) {
            // 分享成功回调
            callbacks.onComplete(::onShareSuccess)

            // 分享错误回调
            callbacks.onError { _, _, error ->
                val errorMessage = ErrorMapper.getShareErrorMessage(platformId, error)
                errorMessage.showToastMessageLong()
            }

            // 分享取消回调
            callbacks.onCancel(::onShareCancel)
        }

        private fun onShareSuccess(platform: Platform?, action: Int, result: Map<String, Any>?) {
            R.string.share_success.showToastFromResourceId()
        }

        private fun onShareCancel(platform: Platform?, action: Int) {
            R.string.share_cancel.showToastFromResourceId()
        }
    }

    /**
     * Used when the route does not supply a grade; setupLevelView shows this default as Level2.
     */
    @JvmField
    @Autowired(name = "grade")
    var grade: String = "1"

    @JvmField
    @Autowired(name = "gradeDescribe")
    var gradeDescribe: String = ""

    override val bindingInflater: (LayoutInflater) -> EvaluateShareActivityBinding
        get() = EvaluateShareActivityBinding::inflate

    /**
     * injectActivity must run before setupLevelView so that grade and gradeDescribe hold the route
     * values rather than their defaults.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectActivity()
        enableFullScreen()
        hideTitleBar()

        showViews(binding.shareAppBack)
        binding.shareAppBack.setDebouncingClick {
            finish()
        }

        setupLevelView()

        ImageLoader.with(this)
            .loadResource(R.drawable.bg_top_end_gray)
            .into(binding.shareAppBg)

        loadActivityImage(R.drawable.img_ixrotor_login, binding.ixrotorLogo)
        ImageLoader.with(this)
            .apply {
                // If no user is logged in or the avatar URL is blank, the default avatar drawable
                // is used. The same drawable also serves as the placeholder and the error image.
                val iconResource = UserCenter.currentUser()?.avatarUrl
                if (iconResource.isNullOrBlank()) {
                    loadResource(UxResources.defaultAvatarDrawable)
                } else {
                    loadUrl(iconResource)
                }
            }
            .cornerRadius(dpToPx(20))
            .placeholder(UxResources.defaultAvatarDrawable)
            .error(UxResources.defaultAvatarDrawable)
            .into(binding.avatar)

        // The QR code encodes the locale-specific download URL, is sized from dpToPx(60) and is
        // drawn black on white.
        QrCodeGenerator.generate(
            getDownloadUrl(),
            dpToPx(60),
            "UTF-8",
            "H",
            "0",
            Color.BLACK,
            Color.WHITE,
            null,
            null,
            0F
        ).also {
            binding.shareAppQrcode.setImageBitmap(it)
        }

        binding.saveAction.setDebouncingClick { saveImage() }
        binding.shareAction.setDebouncingClick { showShareDialog() }
    }

    /**
     * Chinese locales get the configured URL unchanged. Other locales get every "/download"
     * replaced, e.g. with languageCode "en", ".../download" becomes ".../en/download".
     */
    private fun getDownloadUrl(): String {
        val i18nManager = I18nManager
        return if (i18nManager.isChinese) {
            IxrotorConfig.appDownloadUrl
        } else {
            IxrotorConfig.appDownloadUrl.replace(
                "/download",
                "/${i18nManager.languageCode}/download"
            )
        }
    }

    /**
     * Captures the same view that sharing uses and hands it to BitmapSaver with lifecycleScope, so
     * the save work is tied to this activity's lifecycle.
     */
    fun saveImage() {
        BitmapSaver.saveToAlbum(
            lifecycleScope,
            ConvertUtils.view2Bitmap(binding.shareAppImg),
        )
    }

    /**
     * 显示分享弹窗
     */
    fun showShareDialog() {
        ShareDialogFragment(false)
            .apply {
                // Each platform the user picks starts a fresh save-and-share with that platform
                // id.
                onPlatformSelected = {
                    saveImageAndShare(this@EvaluateShareActivity, it)
                }
            }.show(this)
    }

    @SuppressLint("SetTextI18n")
    fun setupLevelView() {
        "grade=$grade,desc=$gradeDescribe".logInfo()

        // The displayed level is one above grade, e.g. "3" shows Level4. A grade that is not a
        // number falls back to 1 and shows Level2.
        val level = grade.parseIntOrDefault(1) + 1

        binding.currentLevelValue.text = "Level$level"
        binding.levelChart.setLevelSize(14F)
        binding.levelChart.setLevel(level)
        binding.levelChart.setLevelDesc(gradeDescribe)

        // Commas in the resource string become line breaks, so the scan hint shows on several
        // lines.
        binding.scanText.text = R.string.settings_share_app_scan_qrcode.getStringResource()
            .replace(",", "\n")
    }
}
