/*
 * A dialog that invites the user to add a teacher through the social channel described by a
 * CourseProductMedia. The title falls back to a string resource when the model has none. The Add
 * button opens the model's link with extra query parameters and then closes. The no-argument
 * constructor and onCreate handle recreation by closing at once.
 */
package com.cyvarix.taoliapp.course.thailandspecial.dialog.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import app.device.I18nExporter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductMedia
import com.cyvarix.taoliapp.databinding.LayoutProductContactDialogBinding
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.adapter.setOnThrottleClickListener
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment
import deeplink.DeepLinkHelper

/**
 * 联系老师弹窗
 */
class ProductContactTeacherDialogFragment(tag: String, private val socialModel: CourseProductMedia) :
    ViewBindingDialogFragment<LayoutProductContactDialogBinding>(tag) {

    /**
     * For the fragment manager, which makes a shown dialog anew when its screen is recreated; see
     * [onCreate].
     */
    constructor() : this("ContactTearch", CourseProductMedia())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog made anew on recreation lost its contact channel with the old screen, so it
        // closes instead of offering an add that would open nothing.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun bindingView() {
        if (socialModel.title.isNullOrEmpty()) {
            binding.tvTitle.text = R.string.product_teacher_dialog_coupon.getStringResource()
        } else {
            binding.tvTitle.text = socialModel.title
        }

        // A null socialName shows as "App".
        binding.tvSubTitle.text = getFormattedString(R.string.product_teacher_dialog_title, socialModel.socialName ?: "App")
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        binding.btnAdd.setOnThrottleClickListener {

            // Converts the status bar height from pixels to density-independent units using float
            // division, so 72 px at density 3.0 gives 24.0, which appears in the URL as "24.0".
            val statusBarHeight = BarUtils.getStatusBarHeight() / ScreenUtils.getScreenDensity()

            var linkUrl = socialModel.linkUrl.orEmpty()
            if (linkUrl.isNotEmpty()) {
                // Chooses "?" or "&" depending on whether the link already has a query. For
                // example, "/page" becomes "/page?tl_navhidden=1&tl_statusheight=24.0&language=…",
                // and the later parameters always use "&".
                val query = if (linkUrl.contains("?")) "&tl_navhidden=1" else "?tl_navhidden=1"
                linkUrl += query + "&tl_statusheight=${statusBarHeight}" + "&language=${I18nExporter.getLanguageOr()}"

                DeepLinkHelper.openExternalUrl(requireActivity(), linkUrl)
            }

            // The dialog closes even when the link is empty and nothing was opened.
            dismiss()
        }
    }

    override fun getBindingInflater(): (LayoutInflater) -> LayoutProductContactDialogBinding {
        return LayoutProductContactDialogBinding::inflate
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

    }
}
