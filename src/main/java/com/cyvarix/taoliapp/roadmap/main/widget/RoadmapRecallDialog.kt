package com.cyvarix.taoliapp.roadmap.main.widget

import android.os.Bundle
import android.view.LayoutInflater
import app.roadmap.popup.RecallDialogCallback
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.RoadmapDialogRecallBinding
import com.cyvarix.taoliapp.feat.domain.entity.RecallEntity
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setDebouncedClick
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment
import com.cyvarix.taoliapp.roadmap.main.RoadmapTracker
import image.loadFragmentImage

/**
 * Welcome-back dialog showing the coins from recall; it can only be left through its two buttons.
 */
class RoadmapRecallDialog @JvmOverloads constructor(
    private val recall: RecallEntity, var callback: RecallDialogCallback? = null
) : ViewBindingDialogFragment<RoadmapDialogRecallBinding>("RoadmapRecallDialog") {

    /**
     * For the fragment manager, which makes a shown dialog anew when its screen is recreated; see
     * [onCreate].
     */
    constructor() : this(RecallEntity())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog made anew on recreation lost its coins and callback with the old screen, so it
        // closes instead of offering an exchange that would go nowhere.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    init {
        // Back press and outside taps cannot close it, so each exit goes through a button that
        // reports its own tracking event.
        isCancelable = false
    }

    override fun getBindingInflater(): (LayoutInflater) -> RoadmapDialogRecallBinding =
        RoadmapDialogRecallBinding::inflate

    override fun bindingView() {
        // 弹窗展示埋点
        RoadmapTracker.trackReturnDialogExposure()

        binding.apply {
            tvTile.text = R.string.recall_welcome.getStringResource()
            tvDesc.text = getFormattedString(R.string.recall_send_coin, recall.coins)
            tvExchange.text = R.string.ixrotor_coin_exchange_course.getStringResource()
            loadFragmentImage(R.drawable.recall_ic_box, ivTopPic)
            ivClose.setDebouncedClick {
                // 弹窗关闭埋点
                RoadmapTracker.trackReturnDialogClose()
                // The callback is told of the dismissal before the fragment closes, on both
                // buttons.
                callback?.dismiss()
                dismissAllowingStateLoss()
            }
            tvExchange.setDebouncedClick {
                // 兑换兑换课埋点
                RoadmapTracker.trackReturnDialogExchangeClick()
                callback?.dismiss()
                // dismiss is called before onExchange, so the callback sees the dialog as closed
                // before the exchange starts.
                callback?.recall()
                dismissAllowingStateLoss()
            }
        }
    }
}
