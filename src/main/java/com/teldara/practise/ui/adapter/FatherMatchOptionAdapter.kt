/*
 * Shows the options of a matching question as a list whose row layout depends on each option's
 * stem type, and tracks which option is highlighted and whether answers are shown. The type
 * delegate picks a layout key from the question code and stem type. convert stores each bound
 * holder by position, paints the highlight and passes the row to a per-type helper with the
 * selected position, the option count and the answer flag. The audio getters read those stored
 * holders back so a caller can drive one row's audio icon, loading bar and animation.
 */
package com.teldara.practise.ui.adapter

import android.util.SparseArray
import android.widget.ImageView
import android.widget.ProgressBar
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.enums.PracticeQuestionCode
import com.teldara.practise.enums.PracticeQuestionStemType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.ui.viewholder.FatherMatchOptionItemAudioViewHolder
import com.teldara.practise.ui.viewholder.FatherMatchOptionItemImageAndAudioViewHolder
import com.teldara.practise.ui.viewholder.FatherMatchOptionItemImageViewHolder
import com.teldara.practise.ui.viewholder.FatherMatchOptionItemTextAndAudioViewHolder
import com.teldara.practise.ui.viewholder.FatherMatchOptionItemTextViewHolder
import com.teldara.practise.util.PracticeDataCollectionUtil

class FatherMatchOptionAdapter : BaseDelegateMultiAdapter<PractiseBean, BaseViewHolder>() {

    /**
     * Holders last bound, keyed by layout position and filled only in convert, so the audio
     * getters return null for a position that has never been bound.
     */
    private val sparseArray: SparseArray<BaseViewHolder> = SparseArray()

    /**
     * Index of the highlighted option. It starts at 0, so the first option is highlighted, and
     * outside code changes it only through setSelectPosition or autoDecrementSelectPosition.
     */
    var selectPosition: Int = 0
        private set
    private var isShowAnswer: Boolean = false

    init {
        // Registers the option's audio frame for the adapter's child-click callback, so a tap on
        // it is reported apart from a tap on the whole row.
        addChildClickViewIds(R.id.fl_option_audio)
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<PractiseBean>() {
            override fun getItemType(data: List<PractiseBean>, position: Int): Int {
                val bean = data[position]
                // Only single-choice questions are split by stem type; any other question code, or
                // an unrecognised stem type, gets the unknown layout.
                return when (bean.questionCode) {
                    PracticeQuestionCode.CODE_COMMON_SINGLE.type -> {
                        when (bean.stemType) {
                            PracticeQuestionStemType.STEM_TYPE_TEXT.key -> PracticeQuestionStemType.STEM_TYPE_TEXT.key
                            PracticeQuestionStemType.STEM_TYPE_IMAGE.key -> PracticeQuestionStemType.STEM_TYPE_IMAGE.key
                            PracticeQuestionStemType.STEM_TYPE_AUDIO.key -> PracticeQuestionStemType.STEM_TYPE_AUDIO.key
                            PracticeQuestionStemType.STEM_TYPE_TEXT_AND_AUDIO.key -> PracticeQuestionStemType.STEM_TYPE_TEXT_AND_AUDIO.key
                            PracticeQuestionStemType.STEM_TYPE_IMAGE_AND_AUDIO.key -> PracticeQuestionStemType.STEM_TYPE_IMAGE_AND_AUDIO.key
                            else -> PracticeQuestionStemType.STEM_TYPE_UNKNOWN.key
                        }
                    }
                    else -> {
                        PracticeQuestionStemType.STEM_TYPE_UNKNOWN.key
                    }
                }
            }
        })
        /**
         * ui类型
         *      文本
         *      图片
         *      音频
         *      图片 + 音频
         *      文本 + 音频
         */
        getMultiTypeDelegate()?.apply {
            addItemType(PracticeQuestionStemType.STEM_TYPE_TEXT.key, R.layout.item_father_match_options_text)
            addItemType(PracticeQuestionStemType.STEM_TYPE_IMAGE.key, R.layout.item_father_match_options_image)
            addItemType(PracticeQuestionStemType.STEM_TYPE_AUDIO.key, R.layout.item_father_match_options_audio)
            addItemType(PracticeQuestionStemType.STEM_TYPE_TEXT_AND_AUDIO.key, R.layout.item_father_match_options_text_audio)
            addItemType(PracticeQuestionStemType.STEM_TYPE_IMAGE_AND_AUDIO.key, R.layout.item_father_match_options_image_audio)
            addItemType(PracticeQuestionStemType.STEM_TYPE_UNKNOWN.key, R.layout.item_father_match_options_unknown)
        }
        // In read-only real-question practice no option starts highlighted, because -1 matches no
        // valid row position.
        if (PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE) {
            selectPosition = -1
        }
    }

    fun getOptionAudioImage(position: Int): ImageView? {
        return sparseArray.get(position)?.getView(R.id.optionAudioImage)
    }

    fun getPbOptionAudioLoad(position: Int): ProgressBar? {
        return sparseArray.get(position)?.getView(R.id.pbOptionAudioLoad)
    }

    fun getOptionAudioAnimation(position: Int): LottieAnimationView? {
        return sparseArray.get(position)?.getView(R.id.optionAudioAnimation)
    }

    /**
     * With dataChanged = false only the field changes; the highlight and the helpers keep the old
     * position until the next rebind.
     */
    fun setSelectPosition(selectPosition: Int, dataChanged: Boolean = true) {
        this.selectPosition = selectPosition
        if (dataChanged) {
            notifyDataSetChanged()
        }
    }

    /**
     * 展示答案
     */
    fun showAnswer(isShowAnswer: Boolean, dataChanged: Boolean = true) {
        // As with setSelectPosition, dataChanged = false leaves the redraw to the caller; the flag
        // reaches each row only through convert.
        this.isShowAnswer = isShowAnswer
        if (dataChanged) {
            notifyDataSetChanged()
        }
    }

    /**
     * Moves the selection back one row and returns the new value, so 2 gives 1. It neither redraws
     * nor stops at 0, so 0 gives -1.
     */
    fun autoDecrementSelectPosition(): Int {
        return --selectPosition
    }

    override fun convert(holder: BaseViewHolder, item: PractiseBean) {
        // Stored before binding so the audio getters can reach this row's views; a later bind at
        // the same position replaces the entry.
        sparseArray.put(holder.layoutPosition, holder)
        //选中item显示高亮背景色
        if (selectPosition == holder.bindingAdapterPosition) {
            holder.itemView.setBackgroundColor(ColorUtils.getColor(R.color.color_FFF7E8))
        } else {
            holder.itemView.setBackgroundColor(ColorUtils.getColor(R.color.trans))
        }
        // Each helper works through its effect on the holder's views and is not kept. Unknown rows
        // match no branch, so they show only their layout and the background colour.
        when (holder.itemViewType) {
            PracticeQuestionStemType.STEM_TYPE_TEXT.key -> {
                FatherMatchOptionItemTextViewHolder(context, holder, item, selectPosition, data.size, isShowAnswer)
            }
            PracticeQuestionStemType.STEM_TYPE_IMAGE.key -> {
                FatherMatchOptionItemImageViewHolder(context, holder, item, selectPosition, data.size, isShowAnswer)
            }
            PracticeQuestionStemType.STEM_TYPE_AUDIO.key -> {
                FatherMatchOptionItemAudioViewHolder(context, holder, item, selectPosition, data.size, isShowAnswer)
            }
            PracticeQuestionStemType.STEM_TYPE_TEXT_AND_AUDIO.key -> {
                FatherMatchOptionItemTextAndAudioViewHolder(context, holder, item, selectPosition, data.size, isShowAnswer)
            }
            PracticeQuestionStemType.STEM_TYPE_IMAGE_AND_AUDIO.key -> {
                FatherMatchOptionItemImageAndAudioViewHolder(context, holder, item, selectPosition, data.size, isShowAnswer)
            }
        }
    }
}
