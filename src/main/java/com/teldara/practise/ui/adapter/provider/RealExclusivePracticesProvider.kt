/*
 * Binds ExclusivePractices cards laid out in two columns. Each card shows the name, a learner
 * count and an icon chosen from the practice type, and takes its margins from item.index so that
 * even and odd cards mirror each other. The click listener is set in convert rather than once per
 * holder, so it can pass the item captured at this bind together with the position.
 */
package com.teldara.practise.ui.adapter.provider

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.feat.domain.entity.ExclusivePractices
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.setDebounceClickListener
import com.teldara.practise.R
import com.teldara.practise.bean.RealQuestionType
import app.strings.ResourceStrings

class RealExclusivePracticesProvider(
    val innerExclusiveClickListener: (View, Int, ExclusivePractices) -> Unit
) : BaseItemProvider<Any>() {

    override val itemViewType: Int = 1008
    override val layoutId: Int = R.layout.practice_item_real_question_exclusive
    /**
     * HEARING, READ and WRITING values each map to their own drawable; any other type value falls
     * back to the listening icon.
     */
    private fun getExclusiveImageRes(item: ExclusivePractices): Int {
        return when (item.type) {
            RealQuestionType.HEARING.value -> {
                com.teldara.practise.R.drawable.ic_exclusive_practices_listen_item
            }
            RealQuestionType.READ.value -> {
                com.teldara.practise.R.drawable.ic_exclusive_practices_read_item
            }
            RealQuestionType.WRITING.value -> {
                com.teldara.practise.R.drawable.ic_exclusive_practices_write_item
            }
            else -> {
                com.teldara.practise.R.drawable.ic_exclusive_practices_listen_item
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        when (item) {
            is ExclusivePractices -> {

                helper.itemView.setDebounceClickListener {
                    innerExclusiveClickListener.invoke(it, helper.layoutPosition, item)
                }
                helper.setText(R.id.exclusiveTitleTv, item.name)
                helper.setText(
                    R.id.exclusiveDescTv,
                    ResourceStrings.formatString(
                        R.string.people_learn,
                        (item.studyCount ?: 0).toString()
                    )
                )
                //练习类型图标
                val exclusiveIv = helper.getView<ImageView>(R.id.exclusiveIv)
                Glide.with(exclusiveIv.context)
                    .load(getExclusiveImageRes(item))
                    .into(exclusiveIv)
                val cl = helper.getView<View>(R.id.rootExclusiveCl)
                val clLp = cl.layoutParams as (ViewGroup.MarginLayoutParams)
                // An even index is the left column, with 16dp outer and 6dp inner margins; an odd
                // index is the right column, mirrored. This leaves a 12dp gap between cards: index
                // 0 goes left and index 1 goes right, both with 12dp below.
                if (item.index % 2 == 0) {
                    // 左边
                    clLp.topMargin = dpToPx(0)
                    clLp.bottomMargin = dpToPx(12)
                    clLp.leftMargin = dpToPx(16)
                    clLp.rightMargin = dpToPx(6)
                } else {
                    clLp.topMargin = dpToPx(0)
                    clLp.bottomMargin = dpToPx(12)
                    clLp.leftMargin = dpToPx(6)
                    clLp.rightMargin = dpToPx(16)
                }
                // Assigning the params back makes the view request a new layout, so the changed
                // margins take effect.
                cl.layoutParams = clLp
            }
        }
    }
}
