/*
 * Shows the option list of a choice question in a RecyclerView and turns taps into a single
 * selection. crateView binds the layout, fills the list through bindingView and then installs the
 * click handler, so it must run before anything else. The layout depends on the option style and
 * count: long options and most short-option sets use one column, while exactly four short options
 * use two. A tap marks one option, notifies the option listener and enables the submit button.
 * showAnswer passes answer state to the adapter, and destroy drops the listener, data and binding.
 */
package com.teldara.practise.ui.viewholder

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.cyvarix.taoliapp.fx.common.util.divider.GridItemDecoration
import com.cyvarix.taoliapp.fx.common.util.divider.LinerItemDecoration
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeOptionRecyclerviewBottomSpacing24Binding
import com.teldara.practise.enums.PracticeOptionStyleType
import com.teldara.practise.inter.IOptionsClickListener
import com.teldara.practise.ui.adapter.OptionTextAdapter
import android.view.View

//选择题父窗口  四个选项和长文本选项
class OptionListTextViewHolder(private val practiseBean: PractiseBean?) :
    BasePracticeStrategyViewBindingViewHolder() {

    /**
     * Stays null until crateView and again after destroy. While it is null, bindingView does
     * nothing.
     */
    private var binding: IncludeOptionRecyclerviewBottomSpacing24Binding? = null

    private var mClickListener: IOptionsClickListener? = null

    /**
     * One adapter instance serves every bind, so data and click handlers set on it persist until
     * destroy.
     */
    private val mAdapter by lazy { OptionTextAdapter() }

    /**
     * Converted from 224dp to pixels on first use. It caps the list height when there are more
     * than four short options.
     */
    private val maxHeight by lazy { SizeUtils.dp2px(224f) }

    override fun bindingView() {
        binding?.let { mViewBinding ->
            practiseBean?.let { bean ->
                if (bean.optionList.isNullOrEmpty()) {
                    // This exits only the inner let. With a null or empty option list, the
                    // RecyclerView gets no layout manager and no data.
                    return@let
                }

                // A null optionStyle is passed as -1. Any result other than TYPE_LONG falls to the
                // short-option branch.
                when (PracticeOptionStyleType.getEnum(bean.optionStyle ?: -1)) {
                    PracticeOptionStyleType.TYPE_LONG -> {        // 长文本选项   强制为1列
                        mViewBinding.rvOption.addItemDecoration(
                            LinerItemDecoration.Builder(mViewBinding.rvOption.context, 1)
                                .setSpacing(SizeUtils.dp2px(16f))
                                .build()
                        )
                        mViewBinding.rvOption.setupRecyclerView(
                            LinearLayoutManager(mViewBinding.rvOption.context),
                            mAdapter
                        )
                    }
                    else -> {    // 默认就是四个选项时以2列显示  否则强制为1列
                        // 短文本选项   四个选项时以2列显示
                        if (bean.optionList.size == 4) {
                            // Exactly four short options are laid out as a 2-column grid with 15dp
                            // spacing.
                            mViewBinding.rvOption.addItemDecoration(
                                GridItemDecoration.Builder(mViewBinding.rvOption.context, 1)
                                    .setSpacing(SizeUtils.dp2px(15f))
                                    .build()
                            )
                            mViewBinding.rvOption.setupRecyclerView(
                                GridLayoutManager(mViewBinding.rvOption.context, 2),
                                mAdapter
                            )
                        } else {

                            // With five or more options the list height is fixed to maxHeight so
                            // it scrolls inside it. With one to three options the height is left
                            // alone.
                            if (bean.optionList.size > 4) {
                                mViewBinding.rvOption.layoutParams.height = maxHeight
                                // requestLayout makes the changed height take effect on the next
                                // layout pass.
                                mViewBinding.rvOption.requestLayout()
                            }
                            mViewBinding.rvOption.addItemDecoration(
                                LinerItemDecoration.Builder(mViewBinding.rvOption.context, 1)
                                    .setSpacing(SizeUtils.dp2px(16f))
                                    .build()
                            )
                            mViewBinding.rvOption.setupRecyclerView(
                                LinearLayoutManager(mViewBinding.rvOption.context),
                                mAdapter
                            )
                        }
                    }
                }
                // The adapter receives the bean's option list only after the layout manager is
                // set.
                mAdapter.setList(bean.optionList)
            }
        }

    }

    override fun crateView(view: View) {
        // The binding is created first, because both bindingView and the adapter setup need it.
        binding = IncludeOptionRecyclerviewBottomSpacing24Binding.bind(view)
        bindingView()
        initListener()
    }

    override fun destroy() {
        mClickListener = null
        // Clearing the adapter data and nulling the binding leaves later bindingView calls with
        // nothing to draw.
        mAdapter.data.clear()
        binding = null
    }

    override fun initListener() {
        // Only child clicks on an option's fl_option_text frame change selection. Clicks on other
        // child views are ignored.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val option = mAdapter.getItem(position)
            when (view.id) {
                R.id.fl_option_text -> {
                    // Clearing every flag before setting the tapped one keeps the selection
                    // single. For example, tapping C after A leaves only C marked.
                    mAdapter.data.forEach { it.isSelect = false }
                    option.isSelect = true
                    // The whole list is redrawn so the row that lost its selection is refreshed as
                    // well.
                    mAdapter.notifyDataSetChanged()
                    // The listener receives the option after its isSelect flag is set.
                    // checkBtnState then runs and enables submit.
                    mClickListener?.onOptionSelection(option)
                    checkBtnState()
                }
                else -> {}
            }
        }
    }

    fun setOptionsClickListener(mClickListener: IOptionsClickListener?) {
        this.mClickListener = mClickListener
    }

    fun showAnswer(
        isShowAnswer: Boolean,
        answerOptionIds: List<String?>?,
        isCorrect: Boolean = true
    ) {
        // Null entries are dropped from the answer ids before they reach the adapter. A null list
        // is passed on as null. isCorrect defaults to true when callers omit it.
        mAdapter.showAnswer(isShowAnswer, answerOptionIds?.filterNotNull(), isCorrect)
    }


    private fun checkBtnState() {
        //如果有一项选中 按钮为可点击
        val isBtnEnable = mAdapter.data.any { practiseOption -> practiseOption.isSelect }
        mOptionsCompleteListener?.setSubmitBtnEnabled(isBtnEnable)
    }
}
