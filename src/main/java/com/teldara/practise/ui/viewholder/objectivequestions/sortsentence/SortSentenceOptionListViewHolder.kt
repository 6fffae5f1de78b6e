/*
 * Shows the options of a sort-sentence question as a list and tracks which options the learner has
 * picked. crateView binds the layout, finds the enclosing NestedScrollView, fills the list and
 * then wires the listeners, in that order. A tap on the list marks an option selected and reports
 * it outward. A tap reported from the stem side through onSortSentenceStemOptionsClickListener
 * flips an option's state. Both routes then enable or disable the submit button. The practiseBean
 * is shared state: it holds the selected-option snapshot and the scroll offset, which is saved on
 * scroll and restored when the list is bound again.
 */
package com.teldara.practise.ui.viewholder.objectivequestions.sortsentence

import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.ixrotor.library.mvvm.ktx.removeAllItemDecorations
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.bean.SortSentenceStemOptionBean
import com.teldara.practise.databinding.IncludeSortSentenceOptionListBinding
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.inter.ISortSentenceOptionsFromClickListener
import com.teldara.practise.ui.adapter.objectivequestions.sortsentence.SortSentenceOptionAdapter
import com.teldara.practise.util.PracticeDataCollectionUtil

class SortSentenceOptionListViewHolder(private val practiseBean: PractiseBean?) :
    BaseSortSentenceStemViewHolder() {

    /**
     * destroy clears this, and after that bindingView does nothing.
     */
    private var binding: IncludeSortSentenceOptionListBinding? = null
    private var mOptionsClickListener: ISortSentenceOptionsFromClickListener? = null
    private var nestedScrollView: NestedScrollView? = null
    /**
     * showAnswer sets this, and while it is true every tap on an option is ignored.
     */
    private var isShowAnswer = false
    private val mAdapter by lazy { SortSentenceOptionAdapter() }
    /**
     * 354dp converted to pixels, used to cap the list height when there are more than four
     * options.
     */
    private val maxHeight by lazy { SizeUtils.dp2px(354.0f) }
    private val dataList = arrayListOf<PractiseOption>() //题目选项列表

    override fun crateView(view: View) {
        binding = IncludeSortSentenceOptionListBinding.bind(view)
        // This must run before initListener, which attaches the scroll listener to the view found
        // here.
        nestedScrollView = findNestedScrollView(binding?.root)
        bindingView()
        initListener()
    }

    override fun bindingView() {
        binding?.apply {
            // With no bean or an empty option list the whole binding is skipped and the list stays
            // empty.
            if (practiseBean != null && !practiseBean.optionList.isNullOrEmpty()) {
                // Both look-practise-and-answer modes get a 16dp bottom gap, and every other mode
                // gets none.
                if (PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER
                    || PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER
                ) {
                    vBottomSpacing.layoutParams =
                        (vBottomSpacing.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            height = dpToPx(16)
                        }
                } else {
                    vBottomSpacing.layoutParams =
                        (vBottomSpacing.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            height = 0
                        }
                }
                // Five or more options fix the list at maxHeight so it scrolls inside itself; four
                // or fewer keep the layout's own height.
                if (practiseBean.optionList.size > 4) {
                    rvOption.layoutParams.height = maxHeight
                    rvOption.requestLayout()
                }
                rvOption.run {
                    // Clearing first stops repeated binding from stacking the 16dp spacing several
                    // times.
                    removeAllItemDecorations()
                    addItemDecoration(
                        LinearSpacingItemDecoration(
                            dpToPx(0),
                            dpToPx(16),
                            dpToPx(0)
                        )
                    )
                    setupRecyclerView(
                        LinearLayoutManager(rvOption.context),
                        mAdapter
                    )
                }
                // first says whether the saved scroll position must be restored, and second is the
                // option list to show.
                val practiseOptionPair = PractiseBeanHelper.getPractiseOptionPair(
                    practiseBean.optionList,
                    practiseBean.selectedPractiseOptionList
                )
                dataList.clear()
                dataList.addAll(practiseOptionPair.second)
                mAdapter.setList(dataList)
                // Gives the bean a new list holding the shown options as its selection snapshot.
                practiseBean.selectedPractiseOptionList = ArrayList(dataList)

                if (practiseOptionPair.first) {  //需要重新滚动
                    // This is the offset that onScrollChangeListener saved earlier.
                    val scrollY = this@SortSentenceOptionListViewHolder.practiseBean.scrollY
                    // An offset of 0 means there is nothing to restore, so no scroll is posted.
                    if (scrollY > 0) {
                        nestedScrollView?.let { scrollView ->
                            scrollView.postDelayed({
                                scrollView.scrollTo(0, scrollY)
                            }, 200)
                        }
                    }
                }
            }
        }
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            if (!isShowAnswer) {
                // Read-only real-question mode blocks selection completely, so checkBtnState is
                // not reached either.
                if (PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE) { //真题是只读模式
                    return@setOnItemClickListener
                }
                val itemBean = mAdapter.getItem(position)
                // Only an unselected option reacts: it becomes selected, the snapshot is refreshed
                // and the listener is told. Tapping an option that is already selected only
                // rechecks the button.
                if (!itemBean.isSelect) {
                    itemBean.isSelect = !itemBean.isSelect
                    practiseBean?.selectedPractiseOptionList = ArrayList(dataList)
                    mAdapter.notifyDataSetChanged()
                    mOptionsClickListener?.onSortSentenceOptionsItemClickListener(position, itemBean)
                }
                checkBtnState()
            }
        }

        // Saves each scroll offset into practiseBean so that bindingView can restore it later.
        onScrollChangeListener?.let {
            nestedScrollView?.setOnScrollChangeListener(it)
        }
    }

    override fun destroy() {
        binding = null
    }

    fun onSortSentenceStemOptionsClickListener(
        itemBean: SortSentenceStemOptionBean, position: Int
    ) {
        // -1 means there is no matching option, so nothing changes.
        if (position == -1) return
        val item = mAdapter.getItem(position)
        // Unlike a list tap, this flips the state, so it can also unselect an option.
        item.isSelect = !item.isSelect
        mAdapter.notifyDataSetChanged()
        checkBtnState()
    }

    fun setSortSentenceOptionsClickListener(optionsClickListener: ISortSentenceOptionsFromClickListener?) {
        mOptionsClickListener = optionsClickListener
    }

    fun showAnswer(showAnswer: Boolean) {
        isShowAnswer = showAnswer
    }

    /**
     * 检查按钮状态
     * */
    private fun checkBtnState() {
        // Submit is enabled as soon as any option is selected: one of five selected gives true,
        // and none selected gives false.
        var isCanClick = false
        mAdapter.data.forEach {
            if (it.isSelect) {
                isCanClick = true
                return@forEach
            }
        }
        mOptionsCompleteListener?.setSubmitBtnEnabled(isCanClick)
    }

    private fun findNestedScrollView(view: View?): NestedScrollView? {
        // Every step of the walk checks the current view, so the search stops at the first
        // ancestor that is not a ViewGroup.
        if (view !is ViewGroup) return null
        val parent = view.parent
        val target = parent?.takeIf { it is View }?.let { it as View }
        // Returns the nearest NestedScrollView ancestor. The starting view itself is never
        // returned, and running out of parents gives null.
        if (target is NestedScrollView) {
            return target
        } else {
            return findNestedScrollView(target)
        }
    }

    /**
     * Reads the offset from the view itself rather than from the lambda's scrollY parameter.
     */
    private val onScrollChangeListener =
        NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            practiseBean?.scrollY = v.scrollY
        }
}
