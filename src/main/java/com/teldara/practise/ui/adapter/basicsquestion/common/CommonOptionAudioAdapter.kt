/*
 * Shows the audio answer options of a practice question in two modes. In choosing mode, each row
 * shows its letter and whether it is selected; in answer mode, a result layer marks the right and
 * wrong options. showAnswer stores the mode and the correct option ids, and by default rebinds
 * every row; convert reads that shared state for each row. Rows are lettered by indexing
 * PracticeCommonUtil.getUppercaseLetters() with the adapter position.
 */
package com.teldara.practise.ui.adapter.basicsquestion.common

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.CollectionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.util.PracticeCommonUtil

class CommonOptionAudioAdapter : BaseQuickAdapter<PractiseOption, BaseViewHolder>(
    R.layout.item_options_audio
) {

    private var isShowAnswer = false
    private var answerOptionIdList: MutableList<String>? = null

    private fun setLetterDisplay(view: TextView, position: Int) {
        // Position 0 takes the first letter, position 1 the second, and so on; a position past the
        // end of the letters throws.
        view.text = PracticeCommonUtil.getUppercaseLetters()[position].toString()
    }

    fun getIsShowAnswer(): Boolean {
        return isShowAnswer
    }

    /**
     * The list reference is stored as given and read again on every later bind.
     */
    fun showAnswer(isShowAnswer: Boolean, answerOptionIdList: MutableList<String>?, refresh: Boolean = true) {
        this.isShowAnswer = isShowAnswer
        this.answerOptionIdList = answerOptionIdList
        if (refresh) {
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder, item: PractiseOption) {
        if (isShowAnswer) {
            holder.setGone(R.id.ll_option_audio, true)
            holder.setGone(R.id.fl_option_audio_answer, false)
            holder.setGone(R.id.iv_right_wrong, false)
            setLetterDisplay(holder.getView(R.id.tv_option_answer_tip), holder.bindingAdapterPosition)

            // Rows are classed as correct, wrongly chosen or untouched only when the id list is
            // non-empty; the !! on the next line depends on this check.
            if (CollectionUtils.isNotEmpty(answerOptionIdList)) {
                // A correct id takes priority over selection, so an option the user picked that is
                // also correct still turns green with the icon selected.
                if (answerOptionIdList!!.contains(item.id)) {
                    holder.getView<FrameLayout>(R.id.fl_option_audio_answer)
                        .setBackgroundResource(R.drawable.bg_option_answer_green_round_12)
                    holder.getView<ImageView>(R.id.iv_right_wrong).isSelected = true
                } else if (item.isSelect) {
                    // A chosen option that is not in the correct list turns red, and the icon is
                    // unselected to show the wrong state.
                    holder.getView<FrameLayout>(R.id.fl_option_audio_answer)
                        .setBackgroundResource(R.drawable.bg_option_answer_red_round_12)
                    holder.getView<ImageView>(R.id.iv_right_wrong).isSelected = false
                } else {
                    // Options that are neither correct nor chosen get a white background and have
                    // their icon hidden.
                    holder.getView<FrameLayout>(R.id.fl_option_audio_answer)
                        .setBackgroundResource(R.drawable.bg_option_answer_white_round_12)
                    holder.setGone(R.id.iv_right_wrong, true)
                }
            }
        } else {
            // Choosing mode hides the answer layer, and the row's selected state follows
            // item.isSelect.
            holder.setGone(R.id.fl_option_audio_answer, true)
            holder.setGone(R.id.ll_option_audio, false)
            setLetterDisplay(holder.getView(R.id.tv_option_tip), holder.bindingAdapterPosition)
            holder.getView<LinearLayout>(R.id.ll_option_audio).isSelected = item.isSelect
        }
    }
}
