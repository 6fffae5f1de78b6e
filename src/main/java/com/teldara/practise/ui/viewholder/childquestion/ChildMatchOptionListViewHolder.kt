/*
 * Shows a parent question's stem options as a selectable list and saves the user's toggles on the
 * PractiseBean. When every stem option is image type, the list is a two-column grid with 15dp
 * spacing; otherwise it is a vertical list with 16dp gaps. crateView binds the layout, finds the
 * enclosing NestedScrollView, then calls initData, bindingView and initListener in that order, so
 * isAllImage is settled before bindingView picks a layout manager. A tap toggles one option,
 * copies the whole list into inputParentQuestionsStemOptions and forwards the option to the
 * child-match listener. Scroll position is saved into practiseBean.scrollY and can be restored on
 * a later bind.
 */
package com.teldara.practise.ui.viewholder.childquestion

import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.cyvarix.taoliapp.fx.common.util.divider.GridItemDecoration
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.ixrotor.library.mvvm.ktx.removeAllItemDecorations
import com.teldara.practise.bean.ParentStemPractiseOption
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeOptionRecyclerviewSupportCustomSpacingBinding
import com.teldara.practise.enums.PracticeQuestionStemType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.inter.IChildMatchOptionsFromClickListener
import com.teldara.practise.inter.IOptionsClickListener
import com.teldara.practise.ui.adapter.childquestion.ChildMatchOptionAdapter
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeDataCollectionUtil

class ChildMatchOptionListViewHolder(private val practiseBean: PractiseBean?) : BasePracticeStrategyViewBindingViewHolder() {

    /** 每一个viewholder 都有他自己的viewbinding*/
    private var binding: IncludeOptionRecyclerviewSupportCustomSpacingBinding? = null

    /**
     * Created once per holder, so every bindingView call reuses the same adapter instance.
     */
    private val mAdapter: ChildMatchOptionAdapter by lazy {
        ChildMatchOptionAdapter()
    }

    /**
     * While true, item taps are ignored; it is changed only through showAnswer.
     */
    private var isShowAnswer: Boolean = false

    /**
     * 父布局 recyclerview 滚动的 nestedScrollView
     */
    private var nestedScrollView: NestedScrollView? = null

    /** 向上查找父布局中的 NestedScrollView */
    private fun findNestedScrollView(view: View?): NestedScrollView? {
        // Walks up the parent chain recursively and returns the nearest NestedScrollView ancestor,
        // or null. The walk stops when the current view is not a ViewGroup or has no View parent,
        // as at the window root.
        var nestedScrollView: NestedScrollView? = null
        if (view is ViewGroup) {
            val parent = (view.parent as? View)
            if (parent is NestedScrollView) {
                nestedScrollView = parent
            }
            if (nestedScrollView == null) {
                nestedScrollView = findNestedScrollView(parent)
            }
        }
        return nestedScrollView
    }

    override fun bindingView() {
        binding?.apply {
            // Bottom spacer is 16dp in the two look-and-answer business types and 24dp in every
            // other type.
            if (
                PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER
                || PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER
            ) {
                vBottomSpacing.apply {
                    val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                    marginLayoutParams.height = dpToPx(16)
                    layoutParams = marginLayoutParams
                }
            } else {
                vBottomSpacing.apply {
                    val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                    marginLayoutParams.height = dpToPx(24)
                    layoutParams = marginLayoutParams
                }
            }

            practiseBean?.also {
                rvOption.apply {
                    // Old decorations are removed first so that calling bindingView again does not
                    // stack extra spacing.
                    removeAllItemDecorations()
                    // isAllImage starts true, so a null or empty parentQuestionsStemOptions list
                    // still gets the image grid.
                    if (isAllImage) {
                        val divider = GridItemDecoration.Builder(context, 1)
                            .setSpacing(SizeUtils.dp2px(15F))
                            .build()
                        addItemDecoration(divider)
                        layoutManager = GridLayoutManager(context, 2)
                        adapter = mAdapter
                    } else {
                        val divider = LinearSpacingItemDecoration(dpToPx(0), dpToPx(16), dpToPx(0))
                        addItemDecoration(divider)
                        layoutManager = LinearLayoutManager(context)
                        adapter = mAdapter
                    }
                }

                // In the returned pair, second is the list to display and first decides whether a
                // saved scroll position is restored.
                val practiseOptionPair = PractiseBeanHelper.getParentStemPractiseOptionPair(
                    it.parentQuestionsStemOptions,
                    it.inputParentQuestionsStemOptions
                )
                // innerDataList is the list given to the adapter, so toggling an item in it also
                // changes the adapter's data.
                val tempDataList = practiseOptionPair.second

                /** 清空之前的 item,避免重复数据 */
                innerDataList.clear()
                /** 把当前的数据设置到临时缓存的集合中 */
                innerDataList.addAll(tempDataList)

                /** 重新设置list数据 */
                mAdapter.setList(innerDataList)
                if (practiseOptionPair.first) {
                    val scrollY = practiseBean.scrollY
                    // A zero saved position is skipped. The scroll is posted with a 200ms delay
                    // after the list is set, and nothing happens if no NestedScrollView ancestor
                    // was found.
                    if (scrollY > 0) {
                        val scrollView = nestedScrollView
                        scrollView?.postDelayed(
                            {
                                scrollView.scrollTo(0, scrollY)
                            }, 200
                        )
                    }
                }
            }
        }
    }

    override fun crateView(view: View) {
        binding = IncludeOptionRecyclerviewSupportCustomSpacingBinding.bind(view)
        // The ancestor search needs the bound root, so it runs after bind and before initListener
        // registers the scroll listener.
        binding?.root?.also {
            nestedScrollView = findNestedScrollView(it)
        }
        initData()
        bindingView()
        initListener()
    }

    /**
     *  是否为全图片
     */
    private var isAllImage = true

    override fun destroy() {
        // initData only ever sets this flag to false, so after destroy it stays false for any
        // later bind on this instance.
        isAllImage = false
        // The cast to the listener type selects the setOnScrollChangeListener overload that takes
        // a null listener.
        nestedScrollView?.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
        nestedScrollView = null
        binding = null
    }

    override fun initData() {
        practiseBean?.parentQuestionsStemOptions?.also {
            if (it.isNotEmpty()) {
                it.forEach {
                    // The first option with a null or non-image fatherStemType clears the flag,
                    // and return then leaves initData at once.
                    if (it.fatherStemType == null || it.fatherStemType != PracticeQuestionStemType.STEM_TYPE_IMAGE.key) {
                        isAllImage = false
                        return
                    }
                }
            }
        }
    }

    override fun initListener() {
        // Multi-select toggle: tapping an item flips its isSelect. A new ArrayList of the same
        // option objects is then stored on the bean, the row is redrawn and the child-match
        // listener is told.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (isShowAnswer) return@setOnItemClickListener
            if (PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE){
                return@setOnItemClickListener
            }
            val itemBean = mAdapter.getItem(position)
            itemBean.isSelect = !itemBean.isSelect
            practiseBean?.inputParentQuestionsStemOptions = ArrayList(innerDataList)
            mAdapter.notifyItemChanged(position)
            mChildMatchOptionsFromClickListener?.onChildMatchOptionsFromClickListener(itemBean)
        }
        // This is registered only when an enclosing NestedScrollView exists.
        nestedScrollView?.setOnScrollChangeListener(onScrollChangeListener)
    }

    /**
     * Records the scroll view's current scrollY, which bindingView reads back for its delayed
     * restore.
     */
    private val onScrollChangeListener =
        NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            practiseBean?.scrollY = v.scrollY
        }

    /**
     * Toggles the option at selectPosition and redraws its row; -1 means there is nothing to
     * toggle. This path neither updates practiseBean nor calls the child-match listener.
     */
    fun onFatherMatchOptionsFromClickListener(itemBean: PractiseBean, selectPosition: Int) {
        if (selectPosition == -1) return

        val optionBean = mAdapter.getItem(selectPosition)
        optionBean.isSelect = !optionBean.isSelect
        mAdapter.notifyItemChanged(selectPosition)
    }

    private var mChildMatchOptionsFromClickListener: IChildMatchOptionsFromClickListener? = null

    private val innerDataList = ArrayList<ParentStemPractiseOption>()

    /**
     * 设置子题匹配选项点击监听器
     */
    fun setChildMatchOptionsFromClickListener(listener: IChildMatchOptionsFromClickListener?) {
        mChildMatchOptionsFromClickListener = listener
    }


    private var mOptionsClickListener: IOptionsClickListener? = null

    /**
     * 设置选项点击监听器
     */
    fun setOptionsClickListener(listener: IOptionsClickListener?) {
        mOptionsClickListener = listener
    }

    /**
     * Only stores the flag; no rows are redrawn here.
     */
    fun showAnswer(isShowAnswer: Boolean) {
        this.isShowAnswer = isShowAnswer
    }
}
