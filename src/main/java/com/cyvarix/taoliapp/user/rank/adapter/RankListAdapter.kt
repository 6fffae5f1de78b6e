/*
 * Binds each RankEntity to a leaderboard row. The current user's row is highlighted through
 * viewBg. The name badge is filled with a solid drawable built from the entity's color. The rank
 * number shown comes from the row's adapter position, not from the entity.
 */
package com.cyvarix.taoliapp.user.rank.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.databinding.RankListItemBinding
import com.cyvarix.taoliapp.feat.domain.entity.RankEntity
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

class RankListAdapter : ViewBindingQuickAdapter<RankListItemBinding, RankEntity>() {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> RankListItemBinding {
        return ListInflater
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewBindingViewHolder<RankListItemBinding>, item: RankEntity) {
        holder.binding.run {
            val isMe = item.isMe
            viewBg.visibility = if (isMe) View.VISIBLE else View.GONE

            // Rank comes from list order: position 0 reads "No.1" and position 9 reads "No.10".
            // The submitted list must therefore already be sorted by rank.
            val position = holder.bindingAdapterPosition
            tvRank.text = "No.${position + 1}"
            tvUpper.text = item.firstUpper
            tvName.text = item.name
            tvExp.text = "${item.exp} Exp"

            sivName.background = createSolidDrawable(item.nameColor)
        }
    }

    /**
     * Builds a new drawable on every call, so each bound row gets its own background instance.
     */
    fun createSolidDrawable(color: Int): Drawable {
        return DrawableCreator.Builder().setSolidColor(color).build()
    }

}
