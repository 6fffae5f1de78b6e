/*
 * Fills the question stem for an abbreviated-article question: an optional exam-requirements
 * block, followed by the article body with one inflated item per line of contentText. crateView
 * binds the view first, then runs initData, bindingView and initListener in that order. The only
 * interaction is a click that shows or hides the requirements text.
 */
package com.teldara.practise.ui.viewholder.objectivequestions.abbreviatedarticle

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeAbbreviatedArticleQuestionStemTextBinding
import com.teldara.practise.databinding.ItemAbbreviatedArticleContentBinding
import com.teldara.practise.ui.viewholder.basicsquestion.base.BaseBasicsQuestionStemViewHolder

class AbbreviatedArticleStemTextViewHolder(private val practiseBean: PractiseBean?) : BaseBasicsQuestionStemViewHolder() {
    private var binding: IncludeAbbreviatedArticleQuestionStemTextBinding? = null
    override fun crateView(view: View) {
        binding = IncludeAbbreviatedArticleQuestionStemTextBinding.bind(view)
        initData()
        bindingView()
        initListener()
    }

    override fun bindingView() {
        binding?.let { binding ->
            practiseBean?.let { practiseBean ->
                if (!practiseBean.answerDemand.isNullOrBlank()){
                    // The requirements block and its spacing view are shown together only when
                    // answerDemand is non-blank, and hidden together otherwise.
                    binding.llViewExamRequirements.isVisible = true
                    binding.vExamContentSpacing.isVisible = true
                    binding.tvExamRequirements.text = "${practiseBean.answerDemand}"
                }else{
                    binding.llViewExamRequirements.isVisible = false
                    binding.vExamContentSpacing.isVisible = false
                }
                // A null contentText becomes an empty string, so
                // the split always returns at least one element.
                val contentList = practiseBean.contentText?.let { "$it" }.orEmpty().split("\n")
                if (!contentList.isNullOrEmpty()){
                    // Old items are cleared first, so calling bindingView again replaces the
                    // paragraphs rather than adding duplicates.
                    binding.flTextContainer.removeAllViews()
                    contentList.forEachIndexed { index, s->
                        ItemAbbreviatedArticleContentBinding.bind(LayoutInflater.from(binding.flTextContainer.context).inflate(R.layout.item_abbreviated_article_content, null)).apply {
                            // The spacing view is shown under every item except the last. For
                            // example, "a\nb\nc" gives three items, with spacing under the first
                            // two. An empty contentText gives a single empty item with no spacing.
                            this.vSpacing.isVisible = index != contentList.size - 1
                            this.tvDesc.text = s
                            binding.flTextContainer.addView(this.root)
                        }
                    }
                }
            }
        }
    }

    override fun destroy() {
        binding = null
    }

    override fun initListener() {
        binding?.let { binding ->
            binding.tvViewExamRequirements.setDebouncingClick(0L) {
                // This flips the visibility: a visible view becomes hidden, and a view in any
                // other state becomes visible.
                binding.tvExamRequirements.isVisible = binding.tvExamRequirements.visibility != View.VISIBLE
            }
        }
    }
}
