/*
 * Builds an essay-reading practice screen where the parent stem is audio, the child stem is audio
 * plus image, and the single-choice child options are audio clips. The three layout ids choose the
 * included layouts, and each set...ViewHolder override binds one view holder to its view and wires
 * the shared click listeners. setStemViewHolder writes a flag for the parent id into
 * practiceDataCollection, and setChildStemViewHolder reads that flag to decide whether the child
 * stem audio plays on its own.
 */
package com.teldara.practise.strategy.essayreading.father.stemaudio.childsinglechoice

import android.view.View
import com.teldara.practise.R
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.strategy.essayreading.base.BaseEssayReadingChildSingleChoicePracticeStrategy
import com.teldara.practise.ui.viewholder.StemAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildOptionAudioViewHolder
import com.teldara.practise.ui.viewholder.childquestion.ChildStemAudioAndImageViewHolder

/**
 * 文件描述:文章朗读 父题 音频 子题 单选题 子题 音频 + 图片 选项 音频
 */
class EssayReadingFatherStemAudioChildSingleChoiceStemAudioAndImageOptionAudioPracticeStrategy : BaseEssayReadingChildSingleChoicePracticeStrategy() {
	/**
	 * Assigned only in the set...ViewHolder overrides and null until then, so every use is
	 * null-guarded.
	 */
	private var mChildOptionAudioViewHolder: ChildOptionAudioViewHolder? = null
	private var mChildStemAudioAndImageViewHolder: ChildStemAudioAndImageViewHolder? = null
	private var mStemAudioViewHolder: StemAudioViewHolder? = null
	
	/**
	 * Base teardown runs first, then each holder that was built is released; holders never created
	 * are skipped.
	 */
	override fun destroy() {
		super.destroy()
		mStemAudioViewHolder?.destroy()
		mChildStemAudioAndImageViewHolder?.destroy()
		mChildOptionAudioViewHolder?.destroy()
	}
	
	override fun getChildOptionsLayoutResId(): Int {
		return R.layout.include_option_recyclerview_support_custom_spacing //选项内容布局
	}
	
	override fun getChildStemLayoutResId(): Int {
		return R.layout.include_child_stem_audio_and_image //取子题题干部分
	}
	
	override fun getStemLayoutResId(): Int {
		return R.layout.include_stem_audio //取父题题干部分
	}
	
	override fun setChildOptionsViewHolder(view: View) {
		super.setChildOptionsViewHolder(view)
		// Gets the child question and the answer info from mConfigBean, which is null when
		// mConfigBean is null.
		mChildOptionAudioViewHolder = ChildOptionAudioViewHolder(
			mChildPractiseBean,
			mConfigBean?.mYourAnswerInfo
		)
		mChildOptionAudioViewHolder?.let {
			it.crateView(view)
			it.setOptionsClickListener(mOptionsClickListener)
			// This strategy itself is registered as the listener told when the options are
			// completed.
			it.setOptionsCompleteListener(this)
		}
	}
	
	override fun setChildStemViewHolder(view: View) {
		mPractiseBean?.let { fatherBean ->
			mChildStemAudioAndImageViewHolder = ChildStemAudioAndImageViewHolder(
				mChildPractiseBean
			)
			mChildStemAudioAndImageViewHolder?.let {
				it.crateView(view)
				it.setStemClickListener(mStemClickListener)
				val map = practiceDataCollection.getMarkFatherStemAudioIsPlayMap()
				// A missing child bean gives 0, which passes neither the > 1 check here nor the ==
				// 1 check in setStemViewHolder, so no audio auto-plays.
				val indexUnReverse = mChildPractiseBean?.childSerialNumber ?: 0
				//当前父题id已记录 且 子题序号>1 且 父题未自动播放 才需要自动播放
				if (map.containsKey(fatherBean.id) && indexUnReverse > 1) {
					val hasPlayAudio = map[fatherBean.id] as Boolean
					if (!hasPlayAudio) {
						it.stemAutoPlayAudio() //自动播放题干音频
					}
				}
			}
		}
	}
	
	override fun setStemViewHolder(view: View) {
		mPractiseBean?.let { fatherBean ->
			mStemAudioViewHolder = StemAudioViewHolder(
				fatherBean
			)
			mStemAudioViewHolder?.let {
				it.crateView(view)
				it.setStemClickListener(mStemClickListener)
				val map = practiceDataCollection.getMarkFatherStemAudioIsPlayMap()
				val indexUnReverse = mChildPractiseBean?.childSerialNumber ?: 0
				//该父题id未播放过, 且是第一题, 才需要自动播放父题
				if (!map.containsKey(fatherBean.id) && indexUnReverse == 1) {
					practiceDataCollection.addMarkFatherStemAudioIsPlayMap(fatherBean.id.toString(), true)
					it.stemAutoPlayAudio() //自动播放题干音频
				} else {
					practiceDataCollection.addMarkFatherStemAudioIsPlayMap(fatherBean.id.toString(), false)
				}
			}
		}
	}
	
	override fun showAnswerAndTip(resultBean: QuestionResultBean) {
		super.showAnswerAndTip(resultBean)
		// After the base shows its tip, the result's answer option ids are marked on the audio
		// options.
		mChildOptionAudioViewHolder?.showAnswer(true, resultBean.answerOptionIdList)
	}
	
	override fun viewAnswers() {
		super.viewAnswers()
		// handleViewAnswers hands the answer list to this callback, which marks it on the options.
		handleViewAnswers{ answers ->
			mChildOptionAudioViewHolder?.showAnswer(true, answers)
		}
	}
}
