/*
 * Shows a reward dialog that cannot be cancelled, near the top of the screen, built from a
 * FestivalRewardEntity and an optional callback. bindingView loads the background, wires the
 * receive button and shows one of two view sets depending on entity.isVip(): a medal with month
 * text, or a coin icon with a count. Tapping receive tracks the entity's type, runs the callback
 * and then dismisses. Position comes from provideGravity placing the window top-centre and onStart
 * pushing it 140 dp down.
 */
package com.cyvarix.taoliapp.operate.festival

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.core.view.isInvisible
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.FestivalRedPacketDialogBinding
import com.cyvarix.taoliapp.feat.domain.entity.FestivalRewardEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment
import image.loadFragmentImage
import tracker.FestivalTracker

class FestivalRedPacketDialog(
    val entity: FestivalRewardEntity = FestivalRewardEntity(),
    val callback: (() -> Unit)? = null
) : ViewBindingDialogFragment<FestivalRedPacketDialogBinding>(
    "FestivalRedPacketDialog",
    com.cyvarix.taoliapp.fx.widget.R.style.FestivalDialogStyle
) {

    init {
        // Back and outside touches therefore leave it open; the receive button is the way it
        // closes.
        isCancelable = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog made anew on recreation lost its reward and callback with the old screen, so it
        // closes instead of showing an empty reward.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun getBindingInflater(): (LayoutInflater) -> FestivalRedPacketDialogBinding {
        return FestivalRedPacketDialogBinding::inflate
    }

    override fun bindingView() {

        loadFragmentImage(R.drawable.festival_report_receive_red_packet, binding.ivRedPacketBg)

        binding.tvReceive.setDebouncingClick {
            // The callback runs before the dismissal; dismissAllowingStateLoss still closes the
            // dialog if the host's state has already been saved.
            FestivalTracker.trackRedPacketClick(entity.type)
            callback?.invoke()
            dismissAllowingStateLoss()
        }

        updateRewardViews(binding, entity.isVip())
    }

    override fun onStart() {
        super.onStart()

        // 定制 dialog 显示位置
        dialog?.window?.let {
            val attributes = it.attributes
            // With TOP gravity, y is measured from the top edge, so the dialog sits 140 dp below
            // it.
            attributes.y = dpToPx(140)
            it.attributes = attributes
        }
    }

    private fun updateRewardViews(binding: FestivalRedPacketDialogBinding, isVip: Boolean) {
        // 显示 vip view
        binding.ivVip?.isInvisible = !isVip
        // isInvisible keeps each hidden view's space, so switching between the VIP and coin sets
        // does not move the rest of the layout.
        binding.tvDescVip?.isInvisible = !isVip

        // 显示 coin view
        binding.tvDescCoin?.isInvisible = isVip
        binding.ivCoin?.isInvisible = isVip
        binding.tvCoinNum?.isInvisible = isVip

        // Set in both cases, but only seen when not VIP; with a VIP reward the same number feeds
        // the month text, so number 12 gives month text formatted with 12 and a hidden "12".
        binding.tvCoinNum.text = entity.number.toString()

        // vip view
        if (isVip) {
            loadFragmentImage(R.drawable.vip_medal_ic_year, binding.ivVip)
            binding.tvDescVip.text = getFormattedString(R.string.festival_vip_months, entity.number)
        }

    }

    override fun provideGravity(): Int {
        // Works with the y offset set in onStart; without TOP, that offset would not be measured
        // from the top edge.
        return Gravity.TOP or Gravity.CENTER_HORIZONTAL
    }
}
