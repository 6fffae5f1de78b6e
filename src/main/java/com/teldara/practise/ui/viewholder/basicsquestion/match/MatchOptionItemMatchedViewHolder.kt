/*
 * Binds one row of a matching question that holds a left option and a right option while the
 * question is being answered. All work happens during construction: init calls setView, which lays
 * out the left cell from leftOption, the right cell from rightOption, and then sets the foot
 * divider. Each side shows exactly one of its image, audio or text containers according to the
 * option type. Images are loaded through loadImage with a URL from PracticeCommonUtil, and text
 * goes to setMatchOptionTextDisplay. This class applies no correctness styling.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.match

import android.content.Context

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.PracticeMatchOptionBean
import com.teldara.practise.enums.MatchOptionItemType
import com.teldara.practise.util.PracticeCommonUtil

import org.apmem.tools.layouts.FlowLayout

/**
 * 做题  已经选择连线
 */
class MatchOptionItemMatchedViewHolder(
    private val mContext: Context,
    private val holder: BaseViewHolder,
    private val item: PracticeMatchOptionBean, private val listSize: Int
) : BaseBasicsMatchOptionItemViewHolder() {

    /**
     * 拼接左侧布局 item
     *
     * @param holder              holder
     * @param practiseOptionBean 数据源
     */
    private fun setLeftView(holder: BaseViewHolder, practiseOptionBean: PracticeMatchOptionBean) {
        val optionDTO = practiseOptionBean.leftOption
        // The guard accepts only leftRight equal to 1. Any other case, including a null option,
        // leaves the left containers exactly as they were.
        if (optionDTO != null && optionDTO.leftRight != null && optionDTO.leftRight == 1) {
            val type = MatchOptionItemType.TYPE_ITEM_IMAGE.type
            // A null leftOptType or one that is not image or audio fails both tests and is shown
            // as text.
            if (optionDTO.leftOptType != null && optionDTO.leftOptType == type) {
                // 图片模式
                holder.setGone(R.id.fl_option_left_image, false)
                // Every branch assigns visibility to all three left containers, so exactly one
                // remains visible.
                holder.setGone(R.id.fl_option_left_audio, true)
                holder.setGone(R.id.fl_option_left_text, true)

                // getOptionImageUrl receives imgUrl, contentText and content and returns the URL
                // passed to loadImage.
                val url = PracticeCommonUtil.getOptionImageUrl(
                    optionDTO.imgUrl,
                    optionDTO.contentText,
                    optionDTO.content
                )
                loadImage(url, holder.getView(R.id.iv_option_left_pic))
            } else {
                val type1 = MatchOptionItemType.TYPE_ITEM_AUDIO.type
                // The audio branch does nothing beyond switching visibility.
                if (optionDTO.leftOptType != null && optionDTO.leftOptType == type1) { //音频模式
                    holder.setGone(R.id.fl_option_left_image, true)
                    holder.setGone(R.id.fl_option_left_audio, false)
                    holder.setGone(R.id.fl_option_left_text, true)
                } else {
                    // 文字模式
                    holder.setGone(R.id.fl_option_left_image, true)
                    holder.setGone(R.id.fl_option_left_audio, true)
                    holder.setGone(R.id.fl_option_left_text, false)

                    val contentText = optionDTO.contentText
                    val wordExplain = optionDTO.wordExplain
                    val flowLayout =
                        holder.getView<FlowLayout>(R.id.fl_option_left_text_container)
                    // The content and wordExplain lists are converted to MutableLists when present
                    // and passed as null when absent. The left FlowLayout is the container that
                    // receives the text.
                    setMatchOptionTextDisplay(contentText, optionDTO.content?.toMutableList(), wordExplain?.toMutableList(), flowLayout)
                }
            }
        }
    }

    /**
     * 拼接右侧布局 item
     *
     * @param holder              holder
     * @param practiseOptionBean 数据源
     */
    private fun setRightView(holder: BaseViewHolder, practiseOptionBean: PracticeMatchOptionBean) {
        val optionDTO = practiseOptionBean.rightOption
        // This is the right-hand counterpart of the left method. It requires leftRight equal to 2
        // and uses rightOptType and the right view ids.
        if (optionDTO != null && optionDTO.leftRight != null && optionDTO.leftRight == 2) {
            val type = MatchOptionItemType.TYPE_ITEM_IMAGE.type
            if (optionDTO.rightOptType != null && optionDTO.rightOptType == type) {
                //图片模式
                holder.setGone(R.id.fl_option_right_image, false)
                holder.setGone(R.id.fl_option_right_audio, true)
                holder.setGone(R.id.fl_option_right_text, true)

                val url = PracticeCommonUtil.getOptionImageUrl(
                    optionDTO.imgUrl,
                    optionDTO.contentText,
                    optionDTO.content
                )
                loadImage(url, holder.getView(R.id.iv_option_right_pic))
            } else {
                val type1 = MatchOptionItemType.TYPE_ITEM_AUDIO.type
                // Unmatched or null rightOptType values skip this test and fall to text mode.
                if (optionDTO.rightOptType != null && optionDTO.rightOptType == type1) { // 音频模式
                    holder.setGone(R.id.fl_option_right_image, true)
                    holder.setGone(R.id.fl_option_right_audio, false)
                    holder.setGone(R.id.fl_option_right_text, true)
                } else {
                    // 文字模式
                    holder.setGone(R.id.fl_option_right_image, true)
                    holder.setGone(R.id.fl_option_right_audio, true)
                    holder.setGone(R.id.fl_option_right_text, false)
                    val optionContainerView =
                        holder.getView<FlowLayout>(R.id.fl_option_right_text_container)

                    val contentText = optionDTO.contentText
                    val wordExplain = optionDTO.wordExplain
                    // The right text path gets the same arguments as the left one, with the right
                    // FlowLayout as the container.
                    setMatchOptionTextDisplay(contentText, optionDTO.content?.toMutableList(), wordExplain?.toMutableList(), optionContainerView)
                }
            }
        }
    }

    private fun setView() {
        // infoBean and item refer to the same bean, so both cells come from one
        // PracticeMatchOptionBean.
        val infoBean = item
        setLeftView(holder, infoBean)
        setRightView(holder, item)
        // The divider is hidden only at position listSize - 1. For example, with 3 rows, position
        // 2 hides it and positions 0 and 1 show it.
        holder.setGone(R.id.v_foot_divider, holder.bindingAdapterPosition == listSize - 1)
    }

    init {
        // Initialization follows textual order. Constructor properties are ready here, but any
        // initialized property declared below this block would be unset during setView.
        setView()
    }
}
