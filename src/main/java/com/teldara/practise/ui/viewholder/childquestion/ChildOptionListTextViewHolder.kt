/*
 * Shows a sub-question's text options in a RecyclerView and keeps the chosen option and the scroll
 * offset on the shared PractiseBean. crateView must run first. It binds the layout and finds the
 * enclosing NestedScrollView. It then calls bindingView to fill the list and restore a saved
 * selection and scroll offset, and initListener to wire option taps and scroll tracking. A tap
 * leaves exactly one option selected, writes it back to the bean, tells the IOptionsClickListener
 * and updates the submit button through checkBtnState.
 */
package com.teldara.practise.ui.viewholder.childquestion

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.ixrotor.library.mvvm.ktx.removeAllItemDecorations
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.databinding.IncludeOptionRecyclerviewSupportCustomSpacingBinding
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.inter.IOptionsClickListener
import com.teldara.practise.ui.adapter.childquestion.ChildOptionTextAdapter
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeDataCollectionUtil

/**
 * 小题的选项列表(文本)，只有选项列表的功能
 */
class ChildOptionListTextViewHolder(
    private val practiseBean: PractiseBean?,
    val yourAnswerInfo: YourAnswerInfo?
) :
    BasePracticeStrategyViewBindingViewHolder() {

    //用来显示子题的选项
    private var binding: IncludeOptionRecyclerviewSupportCustomSpacingBinding? = null

    //选项的点击事件
    private var mClickListener: IOptionsClickListener? = null

    private val mAdapter: ChildOptionTextAdapter by lazy { ChildOptionTextAdapter() }

    private val dataList = ArrayList<PractiseOption>()

    private var nestedScrollView: NestedScrollView? = null

    /**
     * Every scroll change is saved into the bean so that bindingView can scroll back to the same
     * offset when the view is built again.
     */
    private val onScrollChangeListener =
        NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            practiseBean?.let {
                it.scrollY = v.getScrollY()
            }
        }

    /**
     * Enables the submit button when at least one adapter item is selected, stopping at the first
     * hit; an empty list leaves it disabled.
     */
    private fun checkBtnState() {
        val data = mAdapter.data

        var mHasTrue = false

        for (bean in data) {
            if (bean.isSelect) {
                mHasTrue = true
                break
            }
        }


        mOptionsCompleteListener?.setSubmitBtnEnabled(mHasTrue)
    }

    /**
     * Walks up one parent at a time and returns the first NestedScrollView ancestor; it returns
     * null when the view is null, is not a ViewGroup, or has no parent.
     */
    private fun findNestedScrollView(view: View?): NestedScrollView? {
        if (view is ViewGroup) {
            val subView = view.parent as? View
            return if (subView is NestedScrollView) subView
            else findNestedScrollView(subView)
        }
        return null
    }

    override fun bindingView() {
        val viewBinding = binding ?: return

        val nowType = PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType()
        // The two look-at-answer entry types get a 16dp bottom gap and all others 24dp; this runs
        // before the option checks, so the gap is set even when there are no options.
        if (nowType == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER || nowType == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER) {
            viewBinding.vBottomSpacing.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = dpToPx(16)
            }
        } else {
            viewBinding.vBottomSpacing.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = dpToPx(24)
            }
        }

        val practiseBean = practiseBean ?: return
        if (practiseBean.optionList.isNullOrEmpty()) return

        // Old decorations are removed first so that repeated binds do not stack the 16dp gaps.
        viewBinding.rvOption.removeAllItemDecorations()
        viewBinding.rvOption.addItemDecoration(
            LinearSpacingItemDecoration(
                dpToPx(0),
                dpToPx(16),
                dpToPx(0)
            )
        )
        viewBinding.rvOption.setupRecyclerView(
            layoutManger = LinearLayoutManager(viewBinding.rvOption.context),
            bindAdapter = mAdapter
        )

        // first tells whether a saved selection exists, and second is the option list to show.
        val pair = PractiseBeanHelper.getPractiseOptionPair(
            practiseBean.optionList,
            practiseBean.selectedPractiseOptionList
        )

        val hasOptionSelected = pair.first

        val optionList = pair.second

        if (hasOptionSelected) {
            // Posted, so the listener hears about the restored selection after the current pass
            // rather than during binding.
            binding?.root?.post {
                val practiseOption = practiseBean.selectedPractiseOption
                mClickListener?.onOptionSelection(practiseOption)
            }

            val scrollY = practiseBean.scrollY
            // The scroll is restored 200 ms later, and only for a positive offset and when an
            // ancestor scroll view was found.
            if (scrollY > 0) {
                nestedScrollView?.let { nestedScrollView ->
                    nestedScrollView.postDelayed({
                        nestedScrollView.scrollTo(0, scrollY)
                    }, 200L)
                }
            }
        }

        // dataList holds the same option objects as optionList, so an option marked below is also
        // marked in dataList before it reaches the adapter.
        dataList.clear()
        dataList.addAll(optionList)

        // A recorded answer marks the option whose optionKey equals answerContent; when nothing
        // matches, nothing changes.
        if (!yourAnswerInfo?.answerContent.isNullOrEmpty()) {
            optionList.find {
                it.optionKey == this.yourAnswerInfo?.answerContent
            }?.isSelect = true
        }
        mAdapter.setList(dataList)
    }

    override fun crateView(view: View) {
        binding = IncludeOptionRecyclerviewSupportCustomSpacingBinding.bind(view)
        nestedScrollView = findNestedScrollView(binding?.root)
        bindingView()
        initListener()
    }

    /**
     * bindingView returns early while binding is null, so a new crateView is needed before binding
     * again.
     */
    override fun destroy() {
        mClickListener = null

        mAdapter.data.clear()
        binding = null
    }

    override fun initListener() {
        if (binding != null) {
            // Option taps are registered only when a binding exists, so crateView must have run
            // first.
            mAdapter.setOnItemChildClickListener { adapter, view, position ->

                if (PracticeDataCollectionUtil.instance
                        .getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE
                ) {
                    //只读模式，不需要做出选择
                    return@setOnItemChildClickListener
                }

                val data = mAdapter.getItem(position)
                when (view.id) {
                    R.id.fl_option_text -> {
                        // Clearing every item first keeps the choice single: with options A and B
                        // and A selected, tapping B leaves only B selected.
                        mAdapter.data.forEach {
                            it.isSelect = false
                        }

                        data.isSelect = true

                        practiseBean?.selectedPractiseOption = data
                        // A new list is stored, but it holds the same option objects, so later
                        // isSelect changes show through it.
                        practiseBean?.selectedPractiseOptionList = ArrayList(dataList)

                        // Any row may have changed, so the whole list is redrawn.
                        mAdapter.notifyDataSetChanged()
                        mClickListener?.onOptionSelection(data)

                        checkBtnState()
                    }
                }
            }
        }

        nestedScrollView?.setOnScrollChangeListener(onScrollChangeListener)
    }

    fun setOptionsClickListener(clickListener: IOptionsClickListener?) {
        this.mClickListener = clickListener
    }

    fun showAnswer(isSubmit: Boolean, answerList: List<String>?, isAnswer: Boolean = true) {
        mAdapter.showAnswer(isSubmit, answerList, isAnswer)
    }
}
