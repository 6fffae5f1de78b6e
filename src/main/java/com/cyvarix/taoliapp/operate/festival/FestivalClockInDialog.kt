package com.cyvarix.taoliapp.operate.festival

import android.os.Bundle
import android.view.LayoutInflater
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.FestivalClockInDialogBinding
import com.cyvarix.taoliapp.feat.domain.entity.UnTakeRewardEntity
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment
import tracker.FestivalTracker

class FestivalClockInDialog(
    val entity: UnTakeRewardEntity,
    val callback: (() -> Unit)? = null
) : ViewBindingDialogFragment<FestivalClockInDialogBinding>("FestivalClockInDialog") {

    /**
     * For the fragment manager, which makes a shown dialog anew when its screen is recreated; see
     * [onCreate].
     */
    constructor() : this(UnTakeRewardEntity())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog made anew on recreation lost its reward and callback with the old screen, so it
        // closes instead of opening a packet that would go nowhere.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    init {
        // The user must tap the button to leave; back or outside taps cannot dismiss the dialog.
        isCancelable = false
    }

    override fun getBindingInflater(): (LayoutInflater) -> FestivalClockInDialogBinding {
        return FestivalClockInDialogBinding::inflate
    }

    override fun bindingView() {

        FestivalTracker.trackClockInExpose()

        binding.tvOpenPacket.setDebouncingClick {
            FestivalTracker.trackClockInClick()
            callback?.invoke()
            // This uses the state-loss variant so a tap after state is saved does not crash.
            dismissAllowingStateLoss()
        }

        // The day count from the entity fills the formatted congratulations text.
        binding.tvDialogDesc.text = getFormattedString(R.string.festival_congrats_days, entity.day)
    }
}
