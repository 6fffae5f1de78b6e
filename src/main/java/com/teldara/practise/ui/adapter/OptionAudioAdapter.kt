/*
 * Renders audio answer options in two modes chosen by showAnswer. Selection mode shows a letter
 * tip and the option's selected state. Answer mode hides that row and shows a separate answer
 * frame coloured by correctness. showAnswer stores the mode and the correct option ids and, unless
 * isNotify is false, rebinds all rows so convert applies them.
 */
package com.teldara.practise.ui.adapter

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

class OptionAudioAdapter : BaseQuickAdapter<PractiseOption, BaseViewHolder>(R.layout.item_options_audio) {

	private var isShowAnswer = false
	private var answerOptionIdList: List<String>? = null

	private fun setLetterDisplay(textView: TextView, position: Int) {
		// The letter is picked by the holder's adapter position, so row 0 shows the first
		// uppercase letter, row 1 the second, and so on.
		val letter = (PracticeCommonUtil.getUppercaseLetters()[position])
		textView.text = "$letter"
	}

	fun getIsShowAnswer(): Boolean = isShowAnswer

	fun showAnswer(isShowAnswer: Boolean, answerOptionIdList: List<String>?, isNotify: Boolean = true) {
		this.isShowAnswer = isShowAnswer
		this.answerOptionIdList = answerOptionIdList
		if (isNotify) notifyDataSetChanged()
	}

	override fun convert(holder: BaseViewHolder, item: PractiseOption) {
		if (isShowAnswer) {
			holder.setGone(R.id.ll_option_audio, true)
			holder.setGone(R.id.fl_option_audio_answer, false)
			holder.setGone(R.id.iv_right_wrong, false)
			setLetterDisplay(holder.getView(R.id.tv_option_answer_tip), holder.bindingAdapterPosition)
			// The background and mark are set only when the id list has entries. Each row is then
			// correct (green, mark selected), picked but wrong (red, mark unselected), or an
			// unpicked wrong option (white, mark hidden). For example, with ids [b] and the user's
			// pick c, b is green, c is red and the rest are white.
			if (CollectionUtils.isNotEmpty(answerOptionIdList)) {
				if (answerOptionIdList!!.contains(item.id)) {
					holder.getView<FrameLayout>(R.id.fl_option_audio_answer).setBackgroundResource(R.drawable.bg_option_answer_green_round_12)
					holder.getView<ImageView>(R.id.iv_right_wrong).isSelected = true
				} else {
					if (item.isSelect) {
						holder.getView<FrameLayout>(R.id.fl_option_audio_answer).setBackgroundResource(R.drawable.bg_option_answer_red_round_12)
						holder.getView<ImageView>(R.id.iv_right_wrong).isSelected = false
					} else {
						holder.getView<FrameLayout>(R.id.fl_option_audio_answer).setBackgroundResource(R.drawable.bg_option_answer_white_round_12)
						holder.setGone(R.id.iv_right_wrong, true)
					}
				}
			}
		} else {
			holder.setGone(R.id.fl_option_audio_answer, true)
			holder.setGone(R.id.ll_option_audio, false)
			setLetterDisplay(holder.getView(R.id.tv_option_tip), holder.bindingAdapterPosition)
			// The option row shows the user's pick through its selected state.
			holder.getView<LinearLayout>(R.id.ll_option_audio).isSelected = item.isSelect
		}
	}
}
