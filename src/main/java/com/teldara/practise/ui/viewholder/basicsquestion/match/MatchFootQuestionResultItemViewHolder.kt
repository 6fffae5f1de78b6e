/*
 * Binds one row of a matching question's result list onto a BaseViewHolder, and does all of it
 * from the constructor. The init block calls setView, which fills the left cell from leftOption,
 * then the right cell from rightOption, and then decides whether the row's foot divider shows. On
 * each side the option type picks exactly one of three containers (image, audio or text). Image
 * content goes to the inherited loadImage and text content goes to setMatchOptionTextDisplay.
 * setView is private and only init calls it, so binding the same holder again means constructing a
 * new instance.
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
 * 连线题选项扩展来源 答案解析
 */
class MatchFootQuestionResultItemViewHolder(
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
        // The guard needs leftRight to be exactly 1. A null option, a null leftRight or any other
        // value skips the whole method, and the three left containers keep whatever visibility
        // they already had.
        val optionDTO = practiseOptionBean.leftOption
        if (optionDTO != null && optionDTO.leftRight != null && optionDTO.leftRight == 1) {
            val type = MatchOptionItemType.TYPE_ITEM_IMAGE.type
            // The image type is tested first. A null leftOptType fails both this test and the
            // audio test, so it falls through to text mode, and so does any type that is not image
            // or audio.
            if (optionDTO.leftOptType != null && optionDTO.leftOptType == type) {
                // 图片模式
                holder.setGone(R.id.fl_option_left_image, false)
                // setGone(id, true) hides a view and false shows it. Each branch writes all three
                // left containers, so exactly one of image, audio and text is visible once the
                // guard passes.
                holder.setGone(R.id.fl_option_left_audio, true)
                holder.setGone(R.id.fl_option_left_text, true)

                // The image URL comes from getOptionImageUrl, which is given imgUrl, contentText
                // and content. The choice among them is made inside PracticeCommonUtil, not here.
                val url = PracticeCommonUtil.getOptionImageUrl(
                    optionDTO.imgUrl,
                    optionDTO.contentText,
                    optionDTO.content
                )
                loadImage(url, holder.getView(R.id.iv_option_left_pic))
            } else {
                val type1 = MatchOptionItemType.TYPE_ITEM_AUDIO.type
                // Audio mode only switches visibility. No audio source or content is bound to the
                // left audio container in this method.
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
                    // content and wordExplain are each converted to a MutableList when present and
                    // passed as null when absent. They go with contentText to the inherited
                    // setMatchOptionTextDisplay, targeting the left FlowLayout.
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
        // This works like the left side, but it reads rightOption, requires leftRight to equal 2
        // and branches on rightOptType. A rightOption whose leftRight is 1 or null leaves the
        // right containers untouched.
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
                if (optionDTO.rightOptType != null && optionDTO.rightOptType == type1) { // 音频模式
                    holder.setGone(R.id.fl_option_right_image, true)
                    holder.setGone(R.id.fl_option_right_audio, false)
                    holder.setGone(R.id.fl_option_right_text, true)
                } else {
                    // 文字模式
                    holder.setGone(R.id.fl_option_right_image, true)
                    holder.setGone(R.id.fl_option_right_audio, true)
                    // Unknown or null rightOptType lands here, so text is the default display for
                    // the right cell.
                    holder.setGone(R.id.fl_option_right_text, false)
                    val optionContainerView =
                        holder.getView<FlowLayout>(R.id.fl_option_right_text_container)

                    val contentText = optionDTO.contentText
                    val wordExplain = optionDTO.wordExplain
                    setMatchOptionTextDisplay(contentText, optionDTO.content?.toMutableList(), wordExplain?.toMutableList(), optionContainerView)
                }
            }
        }
    }

    /**
     *正确拼接左右的 item
     */
    private fun setView() {
        // infoBean is the same reference as item, so both sides read one bean.
        val infoBean = item
        // Left runs before right. The two methods touch disjoint view ids, so swapping their order
        // changes nothing.
        setLeftView(holder, infoBean)
        setRightView(holder, item)
        // The divider is hidden only on the last row. With listSize 4, positions 0 to 2 show it
        // and position 3 hides it. An unbound holder reports -1 (NO_POSITION), which matches only
        // when listSize is 0.
        holder.setGone(R.id.v_foot_divider, holder.bindingAdapterPosition == listSize - 1)
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order. The constructor
     * properties are already set here, but any property with an initializer declared after this
     * block would still be unset when setView runs.
     */
    init {
        setView()
    }
}
