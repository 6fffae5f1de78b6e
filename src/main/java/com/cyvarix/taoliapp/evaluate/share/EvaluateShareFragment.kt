/*
 * Shows an assessment result as a shareable card and lets the user save it or share it to a chosen
 * platform. initViews copies the four string arguments set by newInstance into fields, and
 * initDatas reads those fields to fill the card with the current user's avatar, a download QR
 * code, the date, the duration and the HSK level. initEvents wires the back, save and share
 * buttons. Saving and sharing both render the shareAppImg view into a bitmap at click time.
 * Sharing first writes that bitmap to a PNG file and only then hands the file to ShareProxy, whose
 * outcome callbacks each become a toast.
 */
package com.cyvarix.taoliapp.evaluate.share

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import media.BitmapSaver
import cn.sharesdk.framework.Platform
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ConvertUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.FragmentEvaluateShareBinding
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showToastFromResourceId
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.binding.WrapperDialogFragment
import com.cyvarix.taoliapp.share.ShareDialogFragment
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import app.common.AppStorage
import mobtech.PlatformCallbacks
import mobtech.ErrorMapper
import app.share.ShareProxy
import image.ImageLoader
import image.loadFragmentImage
import app.prefs.IxrotorConfig
import app.prefs.UserCenter
import app.common2.I18nManager
import app.course2.QrCodeGenerator
import app.strings.ResourceStrings

class EvaluateShareFragment : BaseFragment<BaseViewModel, FragmentEvaluateShareBinding>() {

    companion object {
        const val TAG: String = "EvaluateShareFragment"
        const val ARG_FROM: String = "from"
        const val ARG_TIME: String = "time"
        const val ARG_DURATION: String = "duration"
        const val ARG_LEVEL: String = "level"
        /**
         * Any of the four values may be null; it is stored as null and later shown as such.
         */
        fun newInstance(from: String?, time: String?, duration: String?, level: String?): EvaluateShareFragment {
            val fragment = EvaluateShareFragment()
            val args = Bundle()
            args.putString(ARG_FROM, from)
            args.putString(ARG_TIME, time)
            args.putString(ARG_DURATION, duration)
            args.putString(ARG_LEVEL, level)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in initViews from the arguments; null when an argument was absent.
     */
    private var from: String? = null
    private var time: String? = null
    private var duration: String? = null
    private var level: String? = null

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        from = arguments?.getString(ARG_FROM)
        time = arguments?.getString(ARG_TIME)
        duration = arguments?.getString(ARG_DURATION)
        level = arguments?.getString(ARG_LEVEL)
    }

    @SuppressLint("SetTextI18n")
    override fun initDatas() {
        super.initDatas()
        ImageLoader.with(this)
            .placeholder(R.drawable.bg_top_end_gray)
            .into(binding.shareAppBg)

        loadFragmentImage(R.drawable.img_ixrotor_login, binding.ixrotorLogo)

        // One builder is configured in either branch and finished below; with a blank or missing
        // URL no load call is made and only the placeholder is set.
        val imageLoader = ImageLoader.with(this)
        val user: UserEntity? = UserCenter.currentUser
        val avatarUrl: String? = user?.avatarUrl

        if (!avatarUrl.isNullOrBlank()) {
            imageLoader.load(avatarUrl)
        } else {
            imageLoader.placeholder(UxResources.defaultAvatarDrawable)
        }

        imageLoader
            .cornerRadius(dpToPx(20))
            .error(UxResources.defaultAvatarDrawable)
            .fallback(UxResources.defaultAvatarDrawable)
            .into(binding.avatar)

        // 获取二维码图片
        val qrcode: Bitmap? = QrCodeGenerator.generate(
            if (I18nManager.isChinese) IxrotorConfig.appDownloadUrl else IxrotorConfig.appDownloadUrl.replace("/download", "/${I18nManager.languageCode}/download"),
            dpToPx(60),
            "UTF-8",
            "H",
            "0",
            Color.BLACK,
            Color.WHITE,
            null,
            null,
            0f
        )
        // For non-Chinese locales every "/download" in the URL becomes "/<languageCode>/download",
        // so with code "en" it becomes "/en/download"; a null bitmap clears the view.
        binding.shareAppQrcode.setImageBitmap(qrcode)

        // Each label ends with a full-width colon, and its value goes in a separate view below.
        binding.testReportTimeTv.text = "${ResourceStrings.getString(com.teldara.practise.R.string.assessment_date)}："
        binding.testReportUseTimeTv.text = "${ResourceStrings.getString(com.teldara.practise.R.string.assessment_duration)}："
        binding.hskLevelTv.text = "${ResourceStrings.getString(com.teldara.practise.R.string.your_chinese_proficiency_level)}："

        binding.testReportTimeDescTv.text = time
        binding.testReportUseTimeDescTv.text = duration
        // The level is prefixed with "HSK", so "4" shows as "HSK4" and a null level as "HSKnull".
        binding.hskLevelDescTv.text = "HSK${level}"

        // Each comma in the resource text becomes a line break, splitting the scan hint over
        // lines.
        binding.scanText.text = R.string.settings_share_app_scan_qrcode.getStringResource().replace(",", "\n")

    }

    override fun initEvents() {
        super.initEvents()
        // Back finishes the whole host activity, not just this fragment.
        binding.shareAppBack.setDebouncingClick { mActivity.finish() }
        binding.saveAction.setDebouncingClick { saveImage() }
        binding.shareAction.setDebouncingClick { showShareDialog() }
    }

    override fun processEvents() {
        super.processEvents()
    }

    /**
     * 保存图片
     */
    private fun saveImage() {
        // The card is captured as it looks at click time, and saving runs in this fragment's
        // lifecycleScope.
        BitmapSaver.saveToAlbum(lifecycleScope, ConvertUtils.view2Bitmap(binding.shareAppImg))
    }

    /**
     * 弹出分享弹窗
     */
    private fun showShareDialog() {
        // The chosen platform id goes straight to shareImageToPlatform.
        val dialog = ShareDialogFragment(false)
        dialog.onPlatformSelected = { platformId ->
            shareImageToPlatform(platformId)
        }
        dialog.show(this)
    }

    /**
     * 在指定平台上分享图片
     * 
     * @param platformId 平台 ID
     */
    private fun shareImageToPlatform(platformId: Int) {
        // The timestamp has second resolution, so the file name changes once per second.
        val fileName: String = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd-HH-mm-ss"))
        val filePath: String = AppStorage.getImageDir().absolutePath + "/IxroTor-" + fileName + ".png"

        // The share starts only after the PNG is written; if the save fails, a failure toast shows
        // and nothing is shared.
        if (ImageUtils.save(ConvertUtils.view2Bitmap(binding.shareAppImg), filePath, Bitmap.CompressFormat.PNG)) {
            // The trailing lambda receives the PlatformCallbacks as its receiver, which
            // setupShareCallbacks fills in.
            ShareProxy(platformId).shareImageFile(filePath, FileUtils.getFileByPath(filePath), "") {
                setupShareCallbacks(platformId, this)
            }
        } else {
            R.string.share_fail.showToastFromResourceId()
        }
    }

    /**
     * 设置分享回调
     * 
     * @param platformId 平台 ID
     * @param callbacks 平台回调对象
     */
    private fun setupShareCallbacks(
        platformId: Int,
        callbacks: PlatformCallbacks
    ) {
        // Each outcome maps to exactly one toast; platform, action and data are passed on but not
        // read by the handlers.
        callbacks.onComplete { platform, action, data ->
            onShareSuccess(platform, action, data)
        }
        callbacks.onError { platform, action, error ->
            onShareError(platformId, platform, action, error)
        }
        callbacks.onCancel { platform, action ->
            onShareCancel(platform, action)
        }
    }

    /**
     * 分享成功回调
     */
    private fun onShareSuccess(platform: Platform?, action: Int, data: Map<*, *>?) {
        R.string.share_success.showToastFromResourceId()
    }

    /**
     * 分享失败回调
     */
    private fun onShareError(platformId: Int, platform: Platform?, action: Int, error: Throwable?) {
        // The message comes from the platform id captured when the share started, not from the
        // Platform object.
        val errorMessage = ErrorMapper.getShareErrorMessage(platformId, error)
        errorMessage.showToastMessageLong()
    }

    /**
     * 分享取消回调
     */
    private fun onShareCancel(platform: Platform?, action: Int) {
        R.string.share_cancel.showToastFromResourceId()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
