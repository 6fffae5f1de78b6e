/*
 * Shows a text-only question stem and can later redraw it from an oral answer result. crateView
 * binds the view, then calls bindingView and initListener. After that, oralResultHandle may be
 * called with a result; it stores the result and re-renders the stem text using per-pinyin scores.
 * destroy clears the binding.
 */
package com.teldara.practise.ui.viewholder

import android.view.View
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.QuestionResultBean
import com.teldara.practise.databinding.IncludeStemTextBinding
import com.teldara.practise.util.PracticeCommonUtil

class StemTextViewHolder(private val practiseBean: PractiseBean?) : BasePracticeStrategyViewBindingViewHolder() {

    private var binding: IncludeStemTextBinding? = null

    /**
     * Holds the last result passed to oralResultHandle, even when nothing was redrawn.
     */
    private var resultBean: QuestionResultBean? = null

    override fun bindingView() {
        binding?.run {
            practiseBean?.run {
                PracticeCommonUtil.setCommStemDisplay(contentText,wordExplain,stemTextContainer)
                if (!contentTextEn.isNullOrEmpty()) {
                    tvTranslate.visibility = View.VISIBLE
                    tvTranslate.text = contentTextEn
                } else tvTranslate.visibility = View.GONE
            }
        }
    }



    override fun crateView(view: View) {
        binding = IncludeStemTextBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun initListener() {

    }

    /**
     * If the view is unbound or the result has no oralResult, only resultBean changes.
     */
    fun oralResultHandle(result : QuestionResultBean) {
        resultBean = result
        binding?.run {
            result.oralResult?.run {
                // Requires a non-null practiseBean; the !! throws NullPointerException otherwise.
                PracticeCommonUtil.accordingScoreSetOralStemTextDisplay(practiseBean!!.contentText,pinYinScoreBOList,stemTextContainer)
            }
        }
    }

    /**
     * After this, bindingView and oralResultHandle leave the views untouched.
     */
    override fun destroy() {
        binding = null
    }

}
