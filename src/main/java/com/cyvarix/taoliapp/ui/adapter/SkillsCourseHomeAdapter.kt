/*
 * Builds the skills course home list. Each row shows a section title and, depending on the row's
 * type, is handed to one of three section view holders whose item taps are sent to listener.
 * Spacer visibility depends on where the row sits relative to data.size, which gives the first and
 * last rows extra space. ll_right_more is registered as a child click view, so its taps go to the
 * base adapter's child click handling and not to listener.
 */
package com.cyvarix.taoliapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.cyvarix.taoliapp.R
import com.teldara.subject.bean.SkillsCourseHomeListBean
import com.cyvarix.taoliapp.databinding.ItemSkillsCourseHomeBinding
import com.teldara.subject.enums.SkillsCourseHomeType
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

import com.teldara.subject.ui.viewholder.BeforeExamReviewViewHolder
import com.teldara.subject.ui.viewholder.TampingBasicsViewHolder
import com.teldara.subject.ui.viewholder.WeaknessesTutoringViewHolder

import com.teldara.subject.bean.BeforeExamReview
import com.teldara.subject.bean.TampingBasics
import com.teldara.subject.bean.WeaknessesTutoring

class SkillsCourseHomeAdapter : ViewBindingQuickAdapter<ItemSkillsCourseHomeBinding, SkillsCourseHomeListBean>() {
    var listener: HomeClickListener? = null

    init {
        // Registered once in init, so every row's ll_right_more reports child clicks.
        addChildClickViewIds(R.id.ll_right_more)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemSkillsCourseHomeBinding =
        ItemSkillsCourseHomeBinding::inflate

    override fun convert(holder: ViewBindingViewHolder<ItemSkillsCourseHomeBinding>, item: SkillsCourseHomeListBean) {
        holder.binding.apply {
            tvTitle.text = item.titleStr.toString()
            // This is reset to visible on every bind because a recycled holder may have been
            // hidden by the else branch.
            llSkillsCourse.isVisible = true
            // With three rows, position 0 shows the top and middle spaces, position 1 shows only
            // the middle space, and position 2 shows only the foot space. A single row shows the
            // top and foot spaces but no middle space.
            vTopSpace.isVisible = holder.bindingAdapterPosition == 0
            vMiddleSpace.isVisible = holder.bindingAdapterPosition != data.size - 1
            vFootSpace.isVisible = holder.bindingAdapterPosition == data.size - 1
            // Any type other than these three hides the whole section, leaving only the title and
            // spacers.
            when (item.type) {
                SkillsCourseHomeType.TYPE_BASICS -> TampingBasicsViewHolder(
                    context, holder, item,
                ) { basicsItem ->
                    listener?.onBasicsClick(basicsItem)
                }

                SkillsCourseHomeType.TYPE_TUTORING -> WeaknessesTutoringViewHolder(
                    context, holder, item,
                ) { tutoringItem ->
                    listener?.onTutoringClick(tutoringItem)
                }

                SkillsCourseHomeType.TYPE_REVIEW -> BeforeExamReviewViewHolder(
                    context, holder, item,
                ) { reviewItem ->
                    listener?.onReviewClick(reviewItem)
                }

                else -> {
                    llSkillsCourse.isVisible = false
                }
            }
        }
    }

    /**
     * The host implements this to receive the item that was tapped inside each kind of section.
     */
    interface HomeClickListener {
        fun onBasicsClick(item: TampingBasics)
        fun onTutoringClick(item: WeaknessesTutoring)
        fun onReviewClick(item: BeforeExamReview)
    }
}
