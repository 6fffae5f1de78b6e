/*
 * Binds one answer-analysis row of a matching question and marks whether the pairing is correct.
 * Construction does everything: init calls setView, which first styles the row from isCorrect,
 * then fills the left cell from leftOption and the right cell from rightOption, and finally
 * toggles the foot divider. For each side the option type selects exactly one of the image, audio
 * or text containers. Image content goes through PracticeCommonUtil to loadImage, and text content
 * goes to setMatchOptionTextDisplay. Both helpers are inherited from
 * BaseBasicsMatchOptionItemViewHolder.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.match

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.PracticeMatchOptionBean
import com.teldara.practise.enums.MatchOptionItemType
import com.teldara.practise.util.PracticeCommonUtil

import org.apmem.tools.layouts.FlowLayout

/**
 * 连线题选项扩展来源 答案解析
 */
class MatchOptionItemDisplayAnswersViewHolder(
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
        // A left cell is drawn only when leftRight is exactly 1. A null option or any other value
        // returns early, so the left containers keep their existing visibility.
        if (optionDTO != null && optionDTO.leftRight != null && optionDTO.leftRight == 1) {
            val type = MatchOptionItemType.TYPE_ITEM_IMAGE.type
            // The image check comes first, then audio. A null or unrecognised leftOptType ends in
            // text mode.
            if (optionDTO.leftOptType != null && optionDTO.leftOptType == type) {
                // 图片模式
                holder.setGone(R.id.fl_option_left_image, false)
                // All three left containers are written in each branch, which keeps exactly one of
                // them visible.
                holder.setGone(R.id.fl_option_left_audio, true)
                holder.setGone(R.id.fl_option_left_text, true)

                val url = PracticeCommonUtil.getOptionImageUrl(
                    optionDTO.imgUrl,
                    optionDTO.contentText,
                    optionDTO.content
                )
                // The URL from getOptionImageUrl, built from imgUrl, contentText and content, is
                // loaded into the left picture view.
                loadImage(url, holder.getView(R.id.iv_option_left_pic))
            } else {
                val type1 = MatchOptionItemType.TYPE_ITEM_AUDIO.type
                // Audio mode only shows the audio container. No audio data is attached in this
                // method.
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
                    // content and wordExplain become MutableLists when present and stay null
                    // otherwise. They are passed with contentText to fill the left FlowLayout.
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
        // The right cell needs leftRight equal to 2 and branches on rightOptType. A rightOption
        // marked 1 or null is skipped entirely.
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
                // A null or unknown rightOptType misses this test and falls to text mode.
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
                    // The arguments are the same as on the left: contentText, the optional content
                    // and wordExplain lists, and the right FlowLayout.
                    setMatchOptionTextDisplay(
                        contentText,
                        optionDTO.content?.toMutableList(),
                        wordExplain?.toMutableList(),
                        optionContainerView,
                    )
                }
            }
        }
    }

    /**
     * 正确拼接左右的部分并且选中高亮显示
     */
    private fun setView() {
        // isCorrect decides both the row background and the selected state of iv_right_wrong. True
        // gives the green rounded drawable with selected set to true. False gives the red one with
        // selected set to false. Both branches set both values, so a reused holder never keeps the
        // previous row's state.
        if (item.isCorrect) {
            holder.getView<LinearLayout>(R.id.ll_option_answer)
                .setBackgroundResource(R.drawable.bg_option_answer_green_round_12)
            holder.getView<ImageView>(R.id.iv_right_wrong).isSelected = true
        } else {
            holder.getView<LinearLayout>(R.id.ll_option_answer)
                .setBackgroundResource(R.drawable.bg_option_answer_red_round_12)
            holder.getView<ImageView>(R.id.iv_right_wrong).isSelected = false
        }
        // The cells are filled after the styling. They write only the option containers, so this
        // order against the background step does not matter.
        setLeftView(holder, item)
        setRightView(holder, item)
        // The divider is hidden only for the last row. With listSize 5, only position 4 hides it.
        // An unbound position of -1 would match only when listSize is 0.
        holder.setGone(R.id.v_foot_divider, holder.bindingAdapterPosition == listSize - 1)
    }

    init {
        // The constructor properties are assigned before this block runs. A property with an
        // initializer declared after it would still be unset inside setView.
        setView()
    }
}
