/*
 * Drives an essay-reading practice screen with a text parent stem and a child single-choice
 * question that has an audio-and-text stem and audio options. It hands three layout ids to the
 * base strategy and wraps each View it is given in a view holder stored in a nullable field. The
 * parent stem holder reads mPractiseBean, and the child holders read mChildPractiseBean. Answer
 * display and destroy use safe calls, so any holder not yet created is skipped.
 */
package com.teldara.practise.strategy.essayreading.father.stemtext.childsinglechoice

import android.view.View

import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemTextViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioAndTextViewHolder

class EssayReadingFatherStemTextChildSingleChoiceStemAudioAndTextOptionAudioPracticeStrategy :
	BaseEssayReadingChildSingleChoicePracticeStrategy() {

	// 具体执行组件声明
	private var mStemTextViewHolder: StemTextViewHolder? = null
	private var mChildStemAudioAndTextViewHolder: ChildStemAudioAndTextViewHolder? = null
	private var mChildOptionAudioViewHolder: ChildOptionAudioViewHolder? = null

	override fun getStemLayoutResId(): Int {
		return R.layout.include_stem_text
	}

	override fun getChildStemLayoutResId(): Int {
		return R.layout.include_child_stem_audio_and_text
	}

	override fun getChildOptionsLayoutResId(): Int {
		return R.layout.include_option_recyclerview_support_custom_spacing
	}

	override fun setChildOptionsViewHolder(view: View) {
		super.setChildOptionsViewHolder(view)
		// mYourAnswerInfo is passed as null when mConfigBean is null, and this strategy registers
		// itself as the completion listener.
		mChildOptionAudioViewHolder =
			ChildOptionAudioViewHolder(mChildPractiseBean, mConfigBean?.mYourAnswerInfo).apply {
				crateView(view)
				setOptionsClickListener(mOptionsClickListener)
				setOptionsCompleteListener(this@EssayReadingFatherStemTextChildSingleChoiceStemAudioAndTextOptionAudioPracticeStrategy)
			}
	}

	/**
	 * Unlike the options setup, this does not call the superclass version.
	 */
	override fun setChildStemViewHolder(view: View) {
		mChildStemAudioAndTextViewHolder = ChildStemAudioAndTextViewHolder(mChildPractiseBean).apply {
			crateView(view)
			setStemClickListener(mStemClickListener)
		}
	}

	override fun setStemViewHolder(view: View) {
		mStemTextViewHolder = StemTextViewHolder(mPractiseBean).apply {
			crateView(view)
		}
	}

	override fun showAnswerAndTip(resultBean: QuestionResultBean) {
		super.showAnswerAndTip(resultBean)
		mChildOptionAudioViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
	}

	override fun viewAnswers() {
		super.viewAnswers()
		// Applies the id list supplied by the base strategy's handleViewAnswers in the same way
		// showAnswerAndTip does.
		handleViewAnswers {
			mChildOptionAudioViewHolder?.showAnswer(true, it)
		}
	}


	override fun destroy() {
		super.destroy()
		mStemTextViewHolder?.destroy()
		mChildStemAudioAndTextViewHolder?.destroy()
		mChildOptionAudioViewHolder?.destroy()
	}
}
