package com.cyvarix.taoliapp.user.rank.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.RankCardItemBinding
import com.cyvarix.taoliapp.fx.common.util.setGrayscale
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.cyvarix.taoliapp.user.rank.CardEntity
import image.ImageLoader

class RankCardAdapter : ViewBindingQuickAdapter<RankCardItemBinding, CardEntity>() {

    init {
        // Registers the share button so taps on it reach the adapter's child-click listener rather
        // than the row's item click.
        addChildClickViewIds(R.id.tv_share)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> RankCardItemBinding {
        return CardInflater
    }

    override fun convert(holder: ViewBindingViewHolder<RankCardItemBinding>, item: CardEntity) {
        holder.binding.run {
            tvTag.text = item.stateLabel
            tvTag.background = item.createStatusDrawable()

            tvDesc.text = item.levelDesc
            tvDesc.setTextColor(item.progressColor)

            tvTitle.text = item.levelName
            tvTitle.setTextColor(item.statusColor)

            tvShare.background = item.createCornerDrawable()
            tvShare.visibility =
                if (item.emptyTypeCode == 0 && item.isCurrentLevel) {
                    View.VISIBLE
                } else View.GONE

            ImageLoader.load(ivPic).resource(item.imgResIdValue).into(ivPic)
            // A blank label hides the tag as INVISIBLE, not GONE, so it still keeps its space and
            // the card layout does not shift.
            tvTag.visibility = if (item.stateLabel.isBlank()) View.INVISIBLE else View.VISIBLE
            ivPic.setGrayscale(!item.isLocked)
        }
    }

}
