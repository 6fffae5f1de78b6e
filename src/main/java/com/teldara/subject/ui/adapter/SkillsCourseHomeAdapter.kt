/*
 * Builds the skills course home list, where each SkillsCourseHomeListBean row has a title, spacers
 * that depend on its place in the list, and a body filled according to its type. Row bodies are
 * handed to section view holders, whose click callbacks are forwarded to one
 * ISkillsCourseHomeClickListener. Taps on ll_right_more are registered as child clicks with the
 * base adapter instead.
 */
package com.teldara.subject.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.subject.R
import com.teldara.subject.bean.BeforeExamReview
import com.teldara.subject.bean.SkillsCourseHomeListBean
import com.teldara.subject.bean.TampingBasics
import com.teldara.subject.bean.WeaknessesTutoring
import com.cyvarix.taoliapp.databinding.ItemSkillsCourseHomeBinding
import com.teldara.subject.enums.SkillsCourseHomeType
import com.teldara.subject.ui.viewholder.BeforeExamReviewViewHolder
import com.teldara.subject.ui.viewholder.TampingBasicsViewHolder
import com.teldara.subject.ui.viewholder.WeaknessesTutoringViewHolder

class SkillsCourseHomeAdapter : ViewBindingQuickAdapter<ItemSkillsCourseHomeBinding, SkillsCourseHomeListBean>() {

    init {
        // Registers the more link so the base adapter reports taps on it as child clicks rather
        // than through the section callbacks.
        addChildClickViewIds(R.id.ll_right_more)
    }

    private var onItemClickListener: ISkillsCourseHomeClickListener? = null
    override fun getBindingInflater() = { inflate: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean ->
        ItemSkillsCourseHomeBinding.inflate(inflate, parent, attachToParent)
    }

    fun setSkillsCourseHomeClickListener(listener: ISkillsCourseHomeClickListener?) {
        onItemClickListener = listener
    }

    override fun convert(holder: ViewBindingViewHolder<ItemSkillsCourseHomeBinding>, item: SkillsCourseHomeListBean) {
        holder.binding.tvTitle.text = item.titleStr.toString()
        // Set visible on every bind because the else branch hides it, and a recycled holder would
        // otherwise stay hidden.
        holder.binding.llSkillsCourse.visibility = View.VISIBLE
        // Spacers follow the row's position: with three rows, row 0 shows top and middle, row 1
        // only middle, and row 2 only foot.
        holder.binding.vTopSpace.visibility = if (holder.bindingAdapterPosition == 0) View.VISIBLE else View.GONE
        holder.binding.vMiddleSpace.visibility = if (holder.bindingAdapterPosition == data.size - 1) View.GONE else View.VISIBLE
        holder.binding.vFootSpace.visibility = if (holder.bindingAdapterPosition == data.size - 1) View.VISIBLE else View.GONE
        // Each known type wraps the holder in a section view holder with a callback. The listener
        // is nullable, so clicks do nothing until setSkillsCourseHomeClickListener is called.
        when (item.type) {
            SkillsCourseHomeType.TYPE_BASICS -> {
                TampingBasicsViewHolder(mContext = context, holder = holder, item = item) {
                    onItemClickListener?.onTampingBasicsClick(it)
                }
            }
            SkillsCourseHomeType.TYPE_TUTORING -> {
                WeaknessesTutoringViewHolder(mContext = context, holder = holder, item = item) {
                    onItemClickListener?.onWeaknessesTutoringClick(it)
                }
            }
            // 考前复盘
            SkillsCourseHomeType.TYPE_REVIEW -> {
                BeforeExamReviewViewHolder(mContext = context, holder = holder, item = item) {
                    onItemClickListener?.onBeforeExamReviewClick(it)
                }
            }
            else -> {
                holder.binding.llSkillsCourse.visibility = View.GONE
            }
        }
    }

    /**
     * There is one callback per section type, each given the value that its section holder passes
     * back.
     */
    interface ISkillsCourseHomeClickListener {
        fun onTampingBasicsClick(tampingBasics: TampingBasics)
        fun onWeaknessesTutoringClick(weaknessesTutoring: WeaknessesTutoring)
        fun onBeforeExamReviewClick(beforeExamReview: BeforeExamReview)
    }
}
