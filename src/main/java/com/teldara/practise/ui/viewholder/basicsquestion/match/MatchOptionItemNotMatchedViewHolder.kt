/*
 * Draws one row of a matching question in its unmatched state, setting up the row as soon as the
 * holder is built. For each side it checks that the option sits on that side, shows one of three
 * content areas (image, audio or text) chosen by the option's type, and sets the side's selected
 * state from the option. Both sides share a single view holder but use separate view ids. Last,
 * the footer divider is hidden on the final row of the list.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.match

import android.content.Context
import android.widget.LinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.PracticeMatchOptionBean
import com.teldara.practise.enums.MatchOptionItemType
import com.teldara.practise.util.PracticeCommonUtil

/**
 * Takes the row's data and the list size up front because all binding happens once, from the init
 * block.
 */
class MatchOptionItemNotMatchedViewHolder(
    private val mContext: Context,
    private val holder: BaseViewHolder,
    private val item: PracticeMatchOptionBean,
    private val listSize: Int
) : BaseBasicsMatchOptionItemViewHolder() {

    /**
     * The constructor runs the binding, so creating a new instance is how a row gets bound again.
     */
    init {
        setView()
    }

    /**
     * Only acts when a left option exists and its leftRight is 1. Otherwise no left view is
     * touched, so those views keep whatever visibility and selection they had before.
     */
    private fun setLeftView(holder: BaseViewHolder, bean: PracticeMatchOptionBean) {
        bean.leftOption?.let { leftOption ->
            if (leftOption.leftRight == 1) {
                when (leftOption.leftOptType) {
                    // Image type shows the image area and hides the other two. The URL comes from
                    // imgUrl, with contentText and content also passed in.
                    MatchOptionItemType.TYPE_ITEM_IMAGE.type -> {
                        holder.setGone(R.id.fl_option_left_image, false)
                        holder.setGone(R.id.fl_option_left_audio, true)
                        holder.setGone(R.id.fl_option_left_text, true)
                        loadImage(
                            PracticeCommonUtil.getOptionImageUrl(
                                leftOption.imgUrl,
                                leftOption.contentText,
                                leftOption.content
                            ), holder.getView(R.id.iv_option_left_pic)
                        )
                    }
                    // Audio type only changes visibility; nothing is loaded into the audio area
                    // here.
                    MatchOptionItemType.TYPE_ITEM_AUDIO.type -> {
                        holder.setGone(R.id.fl_option_left_image, true)
                        holder.setGone(R.id.fl_option_left_audio, false)
                        holder.setGone(R.id.fl_option_left_text, true)
                    }
                    else -> {
                        holder.setGone(R.id.fl_option_left_image, true)
                        holder.setGone(R.id.fl_option_left_audio, true)
                        holder.setGone(R.id.fl_option_left_text, false)
                        setMatchOptionTextDisplay(
                            leftOption.contentText,
                            leftOption.content?.toMutableList(),
                            leftOption.wordExplain?.toMutableList(),
                            holder.getView(R.id.fl_option_left_text_container)
                        )
                    }
                }

                // The selected flag lets the layout's background change when the user picks this
                // option.
                holder.getView<LinearLayout>(R.id.ll_option_left)?.apply {
                    isSelected = leftOption.isSelect
                }
            }
        }
    }

    /**
     * Mirrors setLeftView, but requires leftRight to be 2 and reads rightOptType instead of
     * leftOptType.
     */
    private fun setRightView(holder: BaseViewHolder, bean: PracticeMatchOptionBean) {
        bean.rightOption?.let { rightOption ->
            if (rightOption.leftRight == 2) {
                when (rightOption.rightOptType) {
                    MatchOptionItemType.TYPE_ITEM_IMAGE.type -> {
                        holder.setGone(R.id.fl_option_right_image, false)
                        holder.setGone(R.id.fl_option_right_audio, true)
                        holder.setGone(R.id.fl_option_right_text, true)
                        loadImage(
                            PracticeCommonUtil.getOptionImageUrl(
                                rightOption.imgUrl, rightOption.contentText, rightOption.content
                            ), holder.getView(R.id.iv_option_right_pic)
                        )
                    }
                    MatchOptionItemType.TYPE_ITEM_AUDIO.type -> {
                        holder.setGone(R.id.fl_option_right_image, true)
                        holder.setGone(R.id.fl_option_right_audio, false)
                        holder.setGone(R.id.fl_option_right_text, true)
                    }
                    else -> {
                        holder.setGone(R.id.fl_option_right_image, true)
                        holder.setGone(R.id.fl_option_right_audio, true)
                        holder.setGone(R.id.fl_option_right_text, false)
                        setMatchOptionTextDisplay(
                            rightOption.contentText,
                            rightOption.content?.toMutableList(),
                            rightOption.wordExplain?.toMutableList(),
                            holder.getView(R.id.fl_option_right_text_container)
                        )
                    }
                }
                holder.getView<LinearLayout>(R.id.ll_option_right)?.apply {
                    isSelected = rightOption.isSelect
                }
            }
        }
    }

    private fun setView() {
        val bean = item
        setLeftView(holder, bean)
        setRightView(holder, item)
        // Hides the divider only on the last row. For example, with listSize 5, the row at
        // position 4 hides it and rows 0 to 3 show it.
        holder.setGone(R.id.v_foot_divider, holder.bindingAdapterPosition == listSize - 1)
    }
}
