/*
 * Shows one achievement certificate passed in through the router. onCreate injects the route
 * arguments, hands the entity to the view model, fills the title and certificate image, then wires
 * the clicks. Glide fetches the image as a bitmap, and the view model combines it with the
 * launcher icon. The result is stored in certificateBitmap, which save and share read later, so
 * both get null until that load has finished. Effects from the view model open either a course
 * column list or the home screen on its oral tab.
 */
package com.cyvarix.taoliapp.user.achieve.certificate

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.UserCertificateDetailActivityBinding
import com.cyvarix.taoliapp.feat.domain.entity.UserAchievementEntity
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.common.util.showView
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.share.ShareDialogFragment
import image.ImageLoader
import media.BitmapSaver
import app.route.AppRoutes
import app.route.RouterExt
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cyvarix.taoliapp.feat.router.Router

@Route(path = "/app/user/certificate-detail")
class CertificateDetailActivity :
    MviActivity2<
            UserCertificateDetailActivityBinding,
            CertificateDetailState,
            CertificateAction,
            CertificateDetailEvent,
            CertificateDetailViewModel,>() {

    @JvmField
    @Autowired(name = "arg_certificate_entity")
    var certificateEntity: UserAchievementEntity? = null

    private var shareDialog: ShareDialogFragment? = null
    /**
     * Null until the Glide load completes, and replaced on each successful load; saveCertificate
     * and the share callback pass it on as it is.
     */
    private var certificateBitmap: Bitmap? = null

    override val viewModel: CertificateDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the process call and initTitle, or both would see certificateEntity
        // still null.
        RouterExt.injectActivity(this)
        viewModel.process(CertificateDetailEvent.CertificateDetailEntityEvent(certificateEntity))
        initTitle()
        bindClickListeners()
    }

    override val bindingInflater: (LayoutInflater) -> UserCertificateDetailActivityBinding
        get() = UserCertificateDetailActivityBinding::inflate

    override fun observeViewStateCustom() {}

    private fun initTitle() {
        enableFullScreen()
        hideTitleBar()
        bindCertificateData()
        binding.ivBack.showView()
        binding.ivBack.setDebouncingClick { finish() }
        ImageLoader.with(this).load(R.drawable.pkg_bg).into(binding.headBg)
    }

    fun bindCertificateData() {
        certificateEntity?.let { authCertificate ->
            binding.tvObtainCertificate.text =
                getFormattedString(R.string.achieve_finish_study, authCertificate.name)
            loadCertificateImage(authCertificate.certUrl)
        }
    }

    private fun bindClickListeners() {
        binding.tvSave.setDebouncingClick { saveCertificate() }
        binding.tvShare.setDebouncingClick { showShareDialog() }
        // The icon and its label share one debounced handler; this pair sends the error event, and
        // the corner pair below sends the loading event.
        setDebouncingClicks(binding.ivOral, binding.tvOral) {
            viewModel.process(CertificateDetailEvent.CertificateDetailErrorEvent)
        }
        setDebouncingClicks(binding.ivCnCorner, binding.tvCnCorner) {
            viewModel.process(CertificateDetailEvent.CertificateDetailLoadingEvent)
        }
    }

    private fun showShareDialog() {
        // Any dialog still showing is dismissed first, so shareDialog only ever refers to the
        // latest one.
        shareDialog?.dismissAllowingStateLoss()
        val shareDialogFragment =
            ShareDialogFragment(showWeChat = false).apply {
                // certificateBitmap is read when a platform is picked, not when the dialog opens,
                // so an image that finishes loading in between is the one shared.
                onPlatformSelected = { viewModel.shareBitmap(it, certificateBitmap) }
            }
                .also { shareDialog = it }
        shareDialogFragment.show(this)
    }

    fun loadCertificateImage(certificateImageUrl: String?) {
        Glide.with(this)
            .asBitmap()
            .load(certificateImageUrl)
            .into(
                object : CustomTarget<Bitmap>(Int.MIN_VALUE, Int.MIN_VALUE) {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // The !! throws if the launcher icon cannot be read as a bitmap, and then
                        // nothing is composed or shown.
                        val logo = ImageUtils.getBitmap(R.mipmap.ic_launcher)
                        // Kept for saving and sharing
                        certificateBitmap = viewModel.composeCertificate(logo!!, resource)
                        binding.ivCertificate.setImageBitmap(certificateBitmap)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                },
            )
    }

    override fun renderViewEffect(effect: CertificateAction) {
        when (effect) {
            is CertificateAction.CertificateActionFirst ->
                AppRoutes.CourseRoutes.CourseColumnRoute.openColumn(2, R.string.discover_course_all_column_title.getStringResource(), 0)

            is CertificateAction.CertificateActionSecond ->
                AppRoutes.HomeRoutes2.open(tabName = Router.Home.Main.TAB_NAME_ORAL, from = "ai_course")

        }
    }

    fun saveCertificate() {
        // lifecycleScope ties the save work to this activity; before the image has loaded the
        // value passed is null.
        BitmapSaver.saveToAlbum(lifecycleScope, certificateBitmap)
    }
}
