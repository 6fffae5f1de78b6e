/*
 * Bottom-sheet dialog that offers to unlock content either by spending coins or through VIP.
 * bindingView reads the current user's coin balance and compares it with coinCost, giving two
 * flags: whether the user can pay and whether the content is free. These flags set the title,
 * which views show, whether the unlock button is enabled and its text color. Clicks go out through
 * callbacks: coinCoinCallback from the balance guide, typeCallback(true) for unlocking and
 * typeCallback(false) for VIP. showProgress swaps the action text for a progress indicator and
 * only acts when coinCost is positive.
 */
package com.cyvarix.taoliapp.widget

import android.view.LayoutInflater
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.mapper.getUserCoin
import app.prefs.IxrotorConfig
import app.prefs.UserCenter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.WidgetDialogIxrotorCoinUnlockBinding
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setOnSingleClick
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment

/**
 * 桃狸币解锁专用对话框，用于公用解锁
 */
class IxrotorCoinUnlockDialog(
    private val coinCost: Int,              // 需要桃狸币
    private val freeTitleRes: Int = R.string.coin_unlock_lesson_free_title,  // 免费课程标题
    private val payTitleRes: Int = R.string.coin_unlock_lesson_pay_title,   // 收费课程标题
    private val vipTitleRes: Int = R.string.vip_intro_title,  // VIP 按钮标题
    private val vipTagHidden: Boolean = false,      // 为 true 时，无免费天数也显示 VIP 提示标签
    private val vipFreeDays: Int = IxrotorConfig.vipFreeDays, // VIP 免费天数

    var coinCoinCallback: () -> Unit,

    var typeCallback: (Boolean) -> Unit
) : ViewBindingBottomDialogFragment<WidgetDialogIxrotorCoinUnlockBinding>("IxrotorCoinUnlockDialog") {

    override fun getBindingInflater(): (LayoutInflater) -> WidgetDialogIxrotorCoinUnlockBinding =
        WidgetDialogIxrotorCoinUnlockBinding::inflate

    override fun bindingView() {
        val coinUsable = UserCenter.currentUser().getUserCoin()
        // With a balance of 30 and a cost of 50, canUnlock is false, so the unlock button is
        // disabled and the low-balance guide shows.
        val canUnlock = coinUsable >= coinCost
        // A cost of zero or less counts as free, so both the title and the action text switch to
        // their free versions.
        val freeCourse = coinCost <= 0
        binding.unlockTitle.text = if (freeCourse) {
            freeTitleRes.getStringResource()
        } else {
            payTitleRes.getStringResource()
        }

        binding.unlockDescStart.isVisible = !freeCourse
        binding.unlockDescIcon.isVisible = !freeCourse

        binding.unlockDescStart.setText(getFormattedString(R.string.coin_user_usable, coinUsable.toString()))

        binding.vipUnlock.setText(vipTitleRes)
        val vipUnlockFreeDays = vipFreeDays > 0
        // isInvisible keeps the tag's layout space when hidden; with vipFreeDays 0 and
        // vipTagHidden false, the tag is hidden.
        binding.vipUnlockTag?.isInvisible = !(vipUnlockFreeDays || vipTagHidden)
        if (vipUnlockFreeDays) {
            binding.vipUnlockTag.setText(
                getFormattedString(R.string.coin_unlock_vip_free_days, vipFreeDays.toString())
            )
        }

        // Tapping the guide fires coinCoinCallback and then closes the dialog itself.
        binding.unlockStateCoinGuide?.isInvisible = canUnlock || freeCourse  // 课程免费时，不提示余额不足
        binding.unlockStateCoinGuide.setOnSingleClick {
            coinCoinCallback.invoke()
            dismissAllowingStateLoss()
        }

        // 解锁按钮
        binding.coinUnlock.isEnabled = canUnlock
        binding.unlockActionIcon.isVisible = !freeCourse
        binding.unlockActionText.text = if (freeCourse) {
            R.string.coin_unlock_vip_free_experience.getStringResource()
        } else {
            getFormattedString(R.string.coin_spend_count, coinCost.toString())
        }
        binding.unlockActionText.setTextColor(
            if (canUnlock) UxResources.colorPrimaryEnd else UxResources.colorPrimaryLight
        )
        binding.coinUnlock.setOnSingleClick {
            // For a free course showProgress returns at once, so the dialog just reports the
            // choice and closes.
            showProgress(true)
            typeCallback.invoke(true) // 付费时由外部控制本弹窗是否关闭
            if (freeCourse) dismissAllowingStateLoss()
        }

        // VIP按钮
        binding.vipUnlock.setOnSingleClick {
            typeCallback.invoke(false) // 由外部控制本弹窗是否关闭
        }

        // Starts in the idle state with the action text shown and the VIP button enabled.
        showProgress(false)
    }

    fun showProgress(showing: Boolean) {
        if (coinCost <= 0) return
        binding.unlockActionText?.isInvisible = showing
        binding.unlockActionIcon?.isInvisible = showing

        binding.unlockProgressInd?.isInvisible = !showing
        binding.unlockProgressText?.isInvisible = !showing

        // The VIP button stays disabled while progress shows, until someone calls
        // showProgress(false).
        binding.vipUnlock.isEnabled = !showing
    }

}
