/*
 * Binds each CardEntity to a rank card row. Titles, colors, labels and background drawables all
 * come from methods on the entity, so the adapter mostly decides visibility. The share button is
 * registered as a child-click view, and the adapter sets no click handling for it itself.
 */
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
        addChildClickViewIds(R.id.tv_share)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> RankCardItemBinding {
        return CardInflater
    }

    override fun convert(holder: ViewBindingViewHolder<RankCardItemBinding>, item: CardEntity) {
        holder.binding.run {
            tvTag.text = item.getStateLabel()
            tvTag.background = item.createStatusDrawable()

            tvDesc.text = item.getLevelDesc()
            tvDesc.setTextColor(item.getProgressColor())

            tvTitle.text = item.getLevelName()
            tvTitle.setTextColor(item.getStatusColor())

            tvShare.background = item.createCornerDrawable()
            // Share appears only on the current level's card, and only when emptyType is 0. Any
            // other emptyType hides it, even on the current level.
            tvShare.visibility =
                if (item.emptyType == 0 && item.isCurrentLevel()) {
                    View.VISIBLE
                } else View.GONE

            ImageLoader.with(ivPic).load(item.imgResId).into(ivPic)
            // INVISIBLE rather than GONE keeps the tag's space, so cards with and without a state
            // label keep the same layout.
            tvTag.visibility = if (item.getStateLabel().isBlank()) View.INVISIBLE else View.VISIBLE
            // The argument is the negation of isLocked(), so a locked card passes false.
            ivPic.setGrayscale(!item.isLocked())
        }
    }

}
