/*
 * Binds one answer row of a matching question onto a BaseViewHolder at construction time. The init
 * block runs setView, which lays out the left cell from leftOption, then the right cell from
 * rightOption, then shows or hides the foot divider. On each side the option type chooses a single
 * visible container among image, audio and text. Image cells get a URL from PracticeCommonUtil
 * that is handed to loadImage. Text cells pass their text, content and word explanations to
 * setMatchOptionTextDisplay. This class applies no correct or wrong styling.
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
 * 连线题选项扩展来源 答案的vh
 */
class MatchFootViewAnswerItemViewHolder(
    private val mContext: Context,
    private val holder: BaseViewHolder,
    private val item: PracticeMatchOptionBean,
    private val listSize: Int
) : BaseBasicsMatchOptionItemViewHolder() {

    /**
     * 拼接左侧布局 item
     *
     * @param holder              holder
     * @param practiseOptionBean 数据源
     */
    private fun setLeftView(holder: BaseViewHolder, practiseOptionBean: PracticeMatchOptionBean) {
        val optionDTO = practiseOptionBean.leftOption
        // Only a leftOption whose leftRight equals 1 is drawn. Otherwise the method returns
        // without touching the left image, audio or text containers.
        if (optionDTO != null && optionDTO.leftRight != null && optionDTO.leftRight == 1) {
            val type = MatchOptionItemType.TYPE_ITEM_IMAGE.type
            // If leftOptType is null or matches neither image nor audio, the code falls through
            // both comparisons and shows text mode.
            if (optionDTO.leftOptType != null && optionDTO.leftOptType == type) {
                // 图片模式
                holder.setGone(R.id.fl_option_left_image, false)
                // Every branch sets all three left containers, so after the guard passes one is
                // visible and two are gone.
                holder.setGone(R.id.fl_option_left_audio, true)
                holder.setGone(R.id.fl_option_left_text, true)

                // imgUrl, contentText and content are all given to getOptionImageUrl, and the URL
                // is chosen inside that utility.
                val url = PracticeCommonUtil.getOptionImageUrl(
                    optionDTO.imgUrl,
                    optionDTO.contentText,
                    optionDTO.content
                )
                loadImage(url, holder.getView(R.id.iv_option_left_pic))
            } else {
                val type1 = MatchOptionItemType.TYPE_ITEM_AUDIO.type
                // The audio branch only changes visibility. Nothing else about the audio cell is
                // set in this method.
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
                    // Nullable lists reach the text display as null, and lists that are present
                    // are converted to MutableList first. The left FlowLayout is the target
                    // container.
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
        // The right cell requires leftRight equal to 2 and decides by rightOptType. The shape is
        // the same as the left method, with the right view ids.
        if (optionDTO != null && optionDTO.leftRight != null && optionDTO.leftRight == 2) {
            val type = MatchOptionItemType.TYPE_ITEM_IMAGE.type
            if (optionDTO.rightOptType != null && optionDTO.rightOptType == type) {
                //图片模式
                holder.setGone(R.id.fl_option_right_image, false)
                holder.setGone(R.id.fl_option_right_audio, true)
                holder.setGone(R.id.fl_option_right_text, true)

                val url =
                    PracticeCommonUtil.getOptionImageUrl(
                        optionDTO.imgUrl,
                        optionDTO.contentText,
                        optionDTO.content
                    )
                loadImage(url, holder.getView(R.id.iv_option_right_pic))
            } else {
                val type1 = MatchOptionItemType.TYPE_ITEM_AUDIO.type
                // As on the left, a null or unknown rightOptType skips this audio test and ends in
                // text mode.
                if (optionDTO.rightOptType != null && optionDTO.rightOptType == type1) { // 音频模式
                    holder.setGone(R.id.fl_option_right_image, true)
                    holder.setGone(R.id.fl_option_right_audio, false)
                    holder.setGone(R.id.fl_option_right_text, true)
                } else {
                    // 文字模式
                    holder.setGone(R.id.fl_option_right_image, true)
                    holder.setGone(R.id.fl_option_right_audio, true)
                    holder.setGone(R.id.fl_option_right_text, false)

                    // This is the text path inlined. getView infers FlowLayout from the parameter
                    // type of setMatchOptionTextDisplay.
                    setMatchOptionTextDisplay(optionDTO.contentText, optionDTO.content?.toMutableList(), optionDTO.wordExplain?.toMutableList(), holder.getView(R.id.fl_option_right_text_container))
                }
            }
        }
    }

    private fun setView() {
        val infoBean = item
        // The left and right cells use separate ids, so their call order does not affect the
        // result.
        setLeftView(holder, infoBean)
        setRightView(holder, item)
        // The divider is gone only when the adapter position equals listSize - 1. For example,
        // with 2 rows, position 1 hides it and position 0 shows it.
        holder.setGone(R.id.v_foot_divider, holder.bindingAdapterPosition == listSize - 1)
    }

    init {
        // setView runs here after the constructor properties are assigned. Any initialized
        // property declared below this block would not yet be set.
        setView()
    }
}
