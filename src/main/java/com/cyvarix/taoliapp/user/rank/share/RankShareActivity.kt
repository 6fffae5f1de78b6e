/*
 * Shows a shareable rank card for a level and rank received through routing, plus a QR code for
 * the app's download page. The user can save the card or share it as an image. onCreate injects
 * the routed arguments first, then binds the card, the QR code and the buttons. Saving and sharing
 * both render the clShareRank view to a bitmap. Sharing writes that bitmap as a timestamped JPEG
 * into the share directory and hands the file to ShareProxy, whose callbacks end in toasts.
 */
package com.cyvarix.taoliapp.user.rank.share

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import media.BitmapSaver
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.RankShareActivityBinding
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showToastFromResourceId
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.cyvarix.taoliapp.fx.common.util.showViews
import com.cyvarix.taoliapp.fx.mvi.internal.activity.WrapperActivity2
import com.cyvarix.taoliapp.share.ShareDialogFragment
import com.cyvarix.taoliapp.user.rank.RankNames
import app.common.AppStorage
import image.loadViewImage
import app.common2.I18nManager
import app.course2.QrCodeGenerator
import app.prefs.IxrotorConfig
import app.route.injectActivity
import app.share.ShareProxy
import mobtech.ErrorMapper
import mobtech.PlatformCallbacks

@Route(path = "/app/rank/share")
class RankShareActivity : WrapperActivity2<RankShareActivityBinding>() {
    /**
     * Index into RankNames and the level art. It stays 0 until injectActivity fills it from the
     * route extra.
     */
    @Autowired(name = "user_level")
    @JvmField
    var userLevel = 0


    /**
     * Rank position used in the share text. It stays 0 until injected.
     */
    @Autowired(name = "user_rank")
    @JvmField
    var userRank = 0


    override val bindingInflater: (LayoutInflater) -> RankShareActivityBinding = ShareInflater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before bindRankCard, because buildShareContent and getLevelDrawable read
        // userLevel and userRank, which are still 0 before injection.
        injectActivity()
        setupStatusBar()
        bindRankCard()
        loadQrCode()
        bindClickListeners()
    }

    private fun setupStatusBar() {
        enableFullScreen()
        hideTitleBar()
        // With the title bar hidden, shareAppBack is the on-screen back control, and its click
        // finishes the activity.
        showViews(binding.shareAppBack)
    }

    private fun bindRankCard() {
        binding.ivBg2.loadViewImage(R.drawable.rank_share_code_bg)
        binding.ivLevel.loadViewImage(getLevelDrawable())
        binding.tvDesc.text = buildShareContent()
    }

    fun loadQrCode() {
        val isChinese = I18nManager.isChinese
        // Non-Chinese builds point to the language-specific download page
        val url = if (isChinese) {
            IxrotorConfig.appDownloadUrl
        } else {
            val lang = I18nManager.languageCode
            // With language code fr, a URL ending in /download becomes one ending in /fr/download.
            // Every occurrence is replaced, and a URL without /download is left unchanged.
            IxrotorConfig.appDownloadUrl.replace("/download", "/${lang}/download")
        }

        // 60dp is converted to pixels for the device density before the bitmap is generated.
        val sizePx = dpToPx(60)
        val qrCode = QrCodeGenerator.generate(
            url, sizePx, "UTF-8", "H", "0", Color.BLACK, Color.WHITE, null, null, 0f
        )
        binding.shareAppQrcode.setImageBitmap(qrCode)
    }

    fun buildShareContent(): String {
        val rankNames = RankNames.getRankNames()
        // Clamps out-of-range levels: with seven names, level 9 uses the last name and -1 uses the
        // first. RankNames must not be empty, since coerceIn(0, -1) throws.
        val index = userLevel.coerceIn(0, rankNames.lastIndex)
        val rankShow = getRankText()
        return getFormattedString(R.string.rank_share_content, rankNames[index], rankShow)
    }

    fun getRankText(): String {
        // Only English gets words for ranks 1 to 3. Any other rank, such as 5, becomes "5th".
        // Other languages show the bare number and leave the wording to the rank_share_content
        // format string.
        val rankShow = if (I18nManager.languageCode == "en") {
            when (userRank) {
                1 -> "First"
                2 -> "Second"
                3 -> "Third"
                else -> {
                    "${userRank}th"
                }
            }

        } else {
            userRank.toString()
        }
        return rankShow

    }

    fun getLevelDrawable(): Int {
        // Levels 0 to 6 each have their own art. Any other value, including negatives and levels
        // above 6, falls back to level 0's image.
        return when (userLevel) {
            0 -> R.drawable.rank_share_level_tongsheng
            1 -> R.drawable.rank_share_level_xiucai
            2 -> R.drawable.rank_share_level_juren
            3 -> R.drawable.rank_share_level_jinshi
            4 -> R.drawable.rank_share_level_tanhua
            5 -> R.drawable.rank_share_level_bangyan
            6 -> R.drawable.rank_share_level_zhuangyuan
            else -> R.drawable.rank_share_level_tongsheng
        }
    }

    private fun bindClickListeners() {
        binding.shareAppBack.setDebouncingClick {
            finish()
        }
        binding.saveAction.setDebouncingClick {
            saveCard()
        }
        binding.shareAction.setDebouncingClick {
            showShareDialog()
        }
    }

    private fun saveCard() {
        val view = binding.clShareRank
        // Captures the card as it currently looks on screen. BitmapSaver is given this activity's
        // lifecycleScope to run the save in.
        val bitmap = ConvertUtils.view2Bitmap(view)
        BitmapSaver.saveToAlbum(lifecycleScope, bitmap)
    }

    private fun showShareDialog() {
        // The callback is set before show, so a platform picked in the dialog reaches
        // saveAndShareImage with its platform type.
        val dialog = ShareDialogFragment(false).also { dialog ->
            dialog.onPlatformSelected = { platformType ->
                saveAndShareImage(platformType)
            }
        }
        dialog.show(this)
    }

    private fun saveAndShareImage(platformType: Int) {
        val dateTime = TimeUtils.getNowString(
            TimeUtils.getSafeDateFormat("yyyy-MM-dd-HH-mm-ss")
        )
        // Names are unique only to the second, so two shares within the same second build the same
        // path.
        val fileName = "IxroTor-${dateTime}.jpg"
        val dir = AppStorage.getShareDir().absolutePath
        val path = "$dir/$fileName"

        // The card is rendered again here instead of reusing saveCard's bitmap. ImageUtils.save
        // returns false when writing fails.
        val shareSuccess = ImageUtils.save(
            ConvertUtils.view2Bitmap(binding.clShareRank),
            path, Bitmap.CompressFormat.JPEG
        )
        if (shareSuccess) {
            ShareProxy(platformType).shareImageFile(
                path, FileUtils.getFileByPath(path)
            ) {
                // The block's this is handed to configureShare as the PlatformCallbacks, so the
                // toasts below report this share's outcome.
                configureShare(platformType, this)
            }
        } else {
            // When the JPEG could not be written, nothing is shared and the user sees only the
            // failure toast.
            R.string.share_fail.showToastFromResourceId()
        }
    }

    private fun configureShare(
        platformType: Int,
        callbacks: PlatformCallbacks,
    ) {
        // Each outcome ends in a toast. All callback arguments except the error are ignored.
        callbacks.onComplete { _, _, _ -> onShareSuccess() }
        callbacks.onError { _, _, throwable ->
            onShareError(platformType, throwable)
        }
        callbacks.onCancel { _, _ -> onShareCancel() }
    }

    private fun onShareSuccess() {
        R.string.share_success.showToastFromResourceId()
    }

    private fun onShareError(platformType: Int, throwable: Throwable?) {
        // ErrorMapper turns the platform type and the error, which may be null, into the message
        // shown.
        val msg = ErrorMapper.getShareErrorMessage(platformType, throwable)
        msg.showToastMessageLong()
    }

    private fun onShareCancel() {
        R.string.share_cancel.showToastFromResourceId()
    }

}
