/*
 * Shows a non-cancelable dialog announcing a rank change or entry into a rank list for the given
 * reminder, records view and click analytics, and reports the user's choice through the optional
 * callback: true for viewing the rank, false for closing.
 */
package com.cyvarix.taoliapp.user.rank

import android.view.LayoutInflater
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.RankUpDialogBinding
import com.cyvarix.taoliapp.feat.domain.entity.RankRemindEntity
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.setOnSingleClickListener
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment
import app.mapper.getRankNames

class RankUpDialog(
    private val rankRemind: RankRemindEntity,
    val callback: ((Boolean) -> Unit)? = null
) : ViewBindingDialogFragment<RankUpDialogBinding>("RankUpDialog") {

    init {
        // Back presses and outside taps don't dismiss it, so the dialog ends only through one of
        // the two buttons below.
        isCancelable = false
    }

    override fun getBindingInflater(): (LayoutInflater) -> RankUpDialogBinding {
        return RankUpDialogBinding::inflate
    }

    override fun bindingView() {
        RankAnalytics.trackRankDialogView()

        // Unknown rank types fall back to the first rank name
        val rankIndex = getRankNames().indexOf(rankRemind.rankType).coerceAtLeast(0)
        val rankName = RankNames.getRankNames()[rankIndex]

        // Matching ignores case; any other value, including null, selects the list-entry text.
        binding.tvTitle.text = if ("RANK_CHANGE".equals(rankRemind.upDialogType, ignoreCase = true)) {
            getFormattedString(R.string.rank_tips_up, rankName)
        } else {
            getFormattedString(R.string.rank_enter_list, rankName)
        }

        binding.tvLookRank.setOnSingleClickListener {
            RankAnalytics.trackRankDialogClick()
            callback?.invoke(true)
            // Allowing state loss lets the dismissal go ahead even after the host's state was
            // saved.
            dismissAllowingStateLoss()
        }
        binding.ivClose.setOnSingleClickListener {
            callback?.invoke(false)
            dismissAllowingStateLoss()
        }
    }

}
