/*
 * Renders a question stem from the PractiseBean and relays edit-text changes outward. bindingView
 * converts the bean's content text, builds two word-explain lists from it, and hands them, with
 * the option list and inputOptionMap, to the base class display method. Callbacks from that
 * display reach this class as the main listener and are forwarded unchanged to the listener given
 * through setStemEditTextChangedListener. notifyDataSetChanged redraws from the values the last
 * bindingView stored, so bindingView must have run first.
 */
package com.teldara.practise.ui.viewholder.objectivequestions.pinyinwriteword

import android.view.View
import androidx.core.view.isVisible
import com.teldara.practise.bean.PinyinWriteWordStemEditTextBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.WordExplain
import com.teldara.practise.databinding.IncludePinyinwritewordStemTextBinding
import com.teldara.practise.inter.IPinyinWriteWordStemEditTextFromChangedListener
import com.teldara.practise.inter.IPinyinWriteWordStemEditTextMainChangedListener
import com.teldara.practise.util.PracticeCommonUtil
import java.util.LinkedHashMap

class PinyinWriteWordStemViewHolder(
    private val practiseBean: PractiseBean?
) : BasePinyinWriteWordStemViewHolder(), IPinyinWriteWordStemEditTextMainChangedListener {

    private var nowContentText: String? = null
    private var inputOptionMap: LinkedHashMap<String, PinyinWriteWordStemEditTextBean>? = null

    fun getNowContentText(): String? {
        return nowContentText
    }

    // 未处理答案数据
    private var notHandledAnswerDataList: List<WordExplain> = ArrayList<WordExplain>()

    // 当前词语解释
    private var nowWordExplain: List<WordExplain> = ArrayList()

    fun getNotHandledAnswerDataList(): List<WordExplain> {
        // The field's type is non-null, so this only checks for empty. In that case callers get a
        // new empty list rather than the stored one.
        return if (notHandledAnswerDataList.isNullOrEmpty()) {
            ArrayList<WordExplain>()
        } else {
            notHandledAnswerDataList
        }
    }

    fun getNowWordExplain(): List<WordExplain> {
        return nowWordExplain
    }

    private var binding: IncludePinyinwritewordStemTextBinding? = null
    private var mStemTextChangedListener: IPinyinWriteWordStemEditTextFromChangedListener? = null

    override fun crateView(view: View) {
        this.binding = IncludePinyinwritewordStemTextBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun bindingView() {
        binding?.let {
            practiseBean?.let { bean ->
                inputOptionMap = bean.inputOptionMap

                this.nowContentText = PracticeCommonUtil.convertPinyinWriteWordStemContentText(bean.contentText)

                // Both lists come from the same conversion, but each call gets its own copy of
                // bean.wordExplain made by toMutableList. Neither conversion therefore shares an
                // input list with the other.
                this.notHandledAnswerDataList = PracticeCommonUtil.pinyinWriteWordConvertTextToWordExplain(
                    nowContentText,
                    bean.wordExplain?.toMutableList()
                )
                this.nowWordExplain = PracticeCommonUtil.pinyinWriteWordConvertTextToWordExplain(
                    nowContentText,
                    bean.wordExplain?.toMutableList()
                )

                // Passing this as the listener routes stem edit events to onStemTextChanged and
                // onStemAfterTextChanged below.
                setPinyinWriteWordStemTextDisplay(
                    nowContentText,
                    nowWordExplain,
                    bean.optionList,
                    it.flContainerStemText,
                    this,
                    inputOptionMap
                )
                // The translation line is shown only when contentTextEn is non-empty; null and
                // empty both hide it.
                if (bean.contentTextEn.isNullOrEmpty()) {
                    it.tvTranslate.isVisible = false
                } else {
                    it.tvTranslate.isVisible = true
                    it.tvTranslate.text = bean.contentTextEn
                }

            }
        }
    }

    override fun initListener() {
    }

    override fun onStemTextChanged(bean: PinyinWriteWordStemEditTextBean) {
        // Events are dropped until setStemEditTextChangedListener has been called.
        mStemTextChangedListener?.onStemTextChanged(bean)
    }

    override fun onStemAfterTextChanged(bean: PinyinWriteWordStemEditTextBean) {
        mStemTextChangedListener?.onStemAfterTextChanged(bean)
    }

    override fun destroy() {
        // After this, bindingView and notifyDataSetChanged do nothing until crateView binds a view
        // again.
        binding = null
    }

    fun notifyDataSetChanged() {
        // No recomputation happens here; it reuses nowContentText and nowWordExplain. Before any
        // bindingView, nowContentText is still null.
        binding?.let {
            practiseBean?.let { bean ->
                setPinyinWriteWordStemTextDisplay(
                    nowContentText,
                    nowWordExplain,
                    bean.optionList,
                    it.flContainerStemText,
                    this
                )
            }
        }
    }

    fun setStemEditTextChangedListener(mStemEditTextChangedListener: IPinyinWriteWordStemEditTextFromChangedListener) {
        this.mStemTextChangedListener = mStemEditTextChangedListener
    }
}
