/*
 * Shows the current user's member date, formatted into a description, and on a debounced tap of
 * its continue button runs the optional continue action and then closes itself.
 */
package com.cyvarix.taoliapp.roadmap.main.widget

import android.view.LayoutInflater
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.RoadmapDialogVipBinding
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.setDebouncedClick
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment
import app.mapper.getMemberVipDateFormatted
import app.prefs.UserCenter

class RoadmapVipUnlockAllCourseDialog @JvmOverloads constructor(
    var onContinueAction: (() -> Unit)? = null
) : ViewBindingDialogFragment<RoadmapDialogVipBinding>("RoadmapVipDialog") {

    override fun getBindingInflater(): (LayoutInflater) -> RoadmapDialogVipBinding =
        RoadmapDialogVipBinding::inflate

    override fun bindingView() {
        val memberDate = UserCenter.currentUser.getMemberVipDateFormatted()
        binding.vipDesc.text = getFormattedString(R.string.roadmap_vip_desc, memberDate)
        binding.vipContinue.setDebouncedClick {
            // With no action set, the button only closes the dialog.
            onContinueAction?.invoke()
            dismissAllowingStateLoss()
        }
    }
}
