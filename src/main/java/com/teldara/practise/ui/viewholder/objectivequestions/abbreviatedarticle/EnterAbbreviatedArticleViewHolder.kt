/*
 * Runs the input view for an abbreviated-article question, where the user types a title and a
 * body. Each edit saves both texts as a JSON draft keyed by the question id, passes the text to an
 * outside listener and re-checks whether submitting is allowed. crateView must run first: it binds
 * the layout and only then attaches listeners. getCacheData later puts a saved draft back into the
 * fields. The zoom toggle hides the title area and posts the new zoom state over EventBus. Methods
 * that touch views do nothing once destroy has cleared the binding.
 */
package com.teldara.practise.ui.viewholder.objectivequestions.abbreviatedarticle

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.teldara.practise.R
import com.teldara.practise.bean.AbbreviatedArticleInputNotSubmitBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeEnterAbbreviatedArticleBinding
import com.teldara.practise.dialog.PracticeAbbreviatedArticleViewOriginalTextDialog
import com.teldara.practise.inter.IEnterAbbreviatedArticleInputListener
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeCacheUtil
import com.teldara.practise.util.PracticeCommonUtil

import ui.model.MessageEvent

import org.greenrobot.eventbus.EventBus
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils

class EnterAbbreviatedArticleViewHolder(private val practiseBean: PractiseBean?) :
    BasePracticeStrategyViewBindingViewHolder() {

    /**
     * Stays null until crateView binds the layout and becomes null again in destroy, so every
     * binding?.apply block is skipped outside that window.
     */
    private var binding: IncludeEnterAbbreviatedArticleBinding? = null

    private var mAbbreviatedArticleInputListener: IEnterAbbreviatedArticleInputListener? = null

    /**
     * Holds the count of Chinese characters in the body. It is recomputed on each body edit and on
     * restore, and shown in tvPromptNumeral.
     */
    private var contentCount = 0

    /**
     * 标题内容
     */
    private var lastInputTitle: String? = null

    /**
     * 作答内容
     */
    private var lastInputContent: String? = null

    /**
     * Holds the zoom toggle state. It shares its name with the ImageView in the binding, so code
     * inside binding.apply must use this@EnterAbbreviatedArticleViewHolder to reach this field.
     */
    private var ivAmplify = false

    /**
     * Binding has to come first because bindingView and initListener both read it.
     */
    override fun crateView(convertView: View) {
        binding = IncludeEnterAbbreviatedArticleBinding.bind(convertView)
        bindingView()
        initListener()
    }

    override fun bindingView() {
    }

    override fun destroy() {
        binding = null
    }

    override fun initListener() {
        binding?.apply {
            //拦截蒙层点击
            flMask.setDebouncingClick {
            }
            // Each tap flips the state, broadcasts the new value and then relays it to the layout.
            // For example, a tap while false posts true and hides the title area.
            ivAmplify.setDebouncingClick(0L) {
                this@EnterAbbreviatedArticleViewHolder.ivAmplify =
                    !this@EnterAbbreviatedArticleViewHolder.ivAmplify
                EventBus.getDefault().post(
                    MessageEvent(
                        "KEY_PRACTICE_EDITTEXT_ZOOM_CHANGE",
                        this@EnterAbbreviatedArticleViewHolder.ivAmplify
                    )
                )
                setAmplifyOrReduce(this@EnterAbbreviatedArticleViewHolder.ivAmplify)
            }
            etTitle.addTextChangedListener(object : TextWatcher {

                override fun afterTextChanged(editable: Editable) {

                    // The cached title is updated before serializing, so the draft pairs the
                    // newest title with the last known body.
                    lastInputTitle = editable.toString()

                    practiseBean?.let {
                        // The whole draft is overwritten on every change, keyed by the question id
                        // as a string. Nothing is saved when practiseBean is null.
                        PracticeCacheUtil.setDoQuestionsUserInputNotSubmittedContent(
                            it.id.toString(),
                            GsonUtils.toJson(AbbreviatedArticleInputNotSubmitBean(lastInputTitle, lastInputContent))
                        )
                    }

                    mAbbreviatedArticleInputListener?.onAbbreviatedArticleInputTitleTextChanged(
                        editable.toString()
                    )

                    checkBtnState()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            etContent.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable) {

                    lastInputContent = editable.toString()

                    practiseBean?.let {
                        PracticeCacheUtil.setDoQuestionsUserInputNotSubmittedContent(
                            it.id.toString(),
                            GsonUtils.toJson(
                                AbbreviatedArticleInputNotSubmitBean(
                                    lastInputTitle,
                                    lastInputContent
                                )
                            )
                        )
                    }

                    mAbbreviatedArticleInputListener?.onAbbreviatedArticleInputContentTextChanged(
                        editable.toString()
                    )

                    // Only the body is counted; title edits leave contentCount as it is.
                    contentCount = PracticeCommonUtil.countChineseCharacters(editable.toString())

                    tvPromptNumeral.text = contentCount.toString()
                    checkBtnState()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            tvViewOriginalArticle.setDebouncingClick {
                showViewOriginalTextDialog()
            }
        }
    }

    private fun showViewOriginalTextDialog() {
        // Looks up the hosting activity from the root view's context. It returns silently if the
        // binding is gone or the context does not resolve to a FragmentActivity.
        val activity = ActivityUtils.getActivityByContext(binding?.root?.context ?: return) as? FragmentActivity ?: return
        practiseBean?.let {
            PracticeAbbreviatedArticleViewOriginalTextDialog(
                it.contentText,
            )
                .show(activity)
        }
    }

    /**
     * Both fields lose focus whether the mask is shown or hidden. While the mask is visible, its
     * empty click handler absorbs taps.
     */
    fun setDisplayMask(isDisplay: Boolean) {
        binding?.apply {
            etTitle.clearFocus()
            etContent.clearFocus()

            flMask.visibility =
                if (isDisplay) View.VISIBLE else View.GONE
        }
    }

    /**
     * Reads the stored draft for this question, skips null or blank data, parses it and fills only
     * the non-blank parts. Calling setText triggers the watchers from initListener, which re-save
     * the draft, notify the listener and re-check the button. For example, a draft with title "A"
     * and an empty answer sets only the title, and the count keeps its value.
     */
    fun getCacheData() {
        binding?.apply {
            practiseBean?.let {
                PracticeCacheUtil.getDoQuestionsUserInputNotSubmittedContent(it.id.toString())
                    ?.let { cacheData ->
                        if (!cacheData.isNullOrBlank()) {
                            GsonUtils.fromJson(
                                cacheData,
                                AbbreviatedArticleInputNotSubmitBean::class.java
                            )?.let { cacheBean ->
                                lastInputTitle = cacheBean.title
                                // Both cached fields are assigned before any setText call. This
                                // way the title watcher, which fires first, saves the full cached
                                // pair instead of a title with a null body.
                                lastInputContent = cacheBean.answer

                                lastInputTitle?.let { temp ->
                                    if (!temp.isBlank()) {
                                        etTitle.setText(temp.toString())
                                    }
                                }

                                lastInputContent?.let { temp ->
                                    if (!temp.isBlank()) {
                                        etContent.run {
                                            setText(temp.toString())
                                            contentCount =
                                                PracticeCommonUtil.countChineseCharacters(temp.toString())
                                            tvPromptNumeral.text = contentCount.toString()
                                        }
                                    }
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * 控制确认按钮状态
     */
    private fun checkBtnState() {
        binding?.apply {
            // Enables submit only when neither field is blank. For example, title "Hi" with a body
            // of spaces gives false.
            mOptionsCompleteListener?.setSubmitBtnEnabled(
                !etTitle.text.toString().isBlank()
                        && !etContent.text.toString().isBlank()
            )
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setAbbreviatedArticleInputListener(listener: IEnterAbbreviatedArticleInputListener) {
        this.mAbbreviatedArticleInputListener = listener
    }

    /**
     * Tells the listener first, then swaps the icon. When zoomed, it hides the title label, the
     * title row and the original-text link so only the body remains; unzoomed, it shows them
     * again.
     */
    private fun setAmplifyOrReduce(isAmplify:Boolean) {
        binding?.apply {
            mAbbreviatedArticleInputListener?.onAmplifyOrReduceChanged(isAmplify)
            ivAmplify.isSelected = isAmplify
            if (isAmplify) {
                ivAmplify.setImageResource(R.drawable.ico_input_reduce)
                tvTitle.visibility = View.GONE
                llEtTitle.visibility = View.GONE
                tvViewOriginalArticle.visibility = View.GONE
            }else{
                ivAmplify.setImageResource(R.drawable.ico_input_amplify)
                tvTitle.visibility = View.VISIBLE
                llEtTitle.visibility = View.VISIBLE
                tvViewOriginalArticle.visibility = View.VISIBLE
            }
        }
    }
}
