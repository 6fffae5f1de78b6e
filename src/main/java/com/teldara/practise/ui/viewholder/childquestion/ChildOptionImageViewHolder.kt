/*
 * Shows a question's options as a two-column image grid with single-choice selection. bindingView
 * sets the bottom spacing and grid, gets the option list from getPractiseOptionPair, marks the
 * option matching yourAnswerInfo.answerContent and hands the list to the adapter. When the pair's
 * first flag is true, it also posts onOptionSelection for the bean's selectedPractiseOption.
 * Tapping an image selects only that option, stores the list on practiseBean and updates the
 * submit button.
 */
package com.teldara.practise.ui.viewholder.childquestion

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.cyvarix.taoliapp.fx.common.util.divider.GridItemDecoration
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.databinding.IncludeOptionRecyclerviewSupportCustomSpacingBinding
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.inter.IOptionsClickListener
import com.teldara.practise.ui.adapter.childquestion.ChildOptionImageAdapter
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeDataCollectionUtil

/*****************************************************************************
 * 页  面  名：ChildOptionImageViewHolder
 * 说     明：儿子试题选项viewHolder；选项是图片的类型
 ****************************************************************************/
class ChildOptionImageViewHolder(private val practiseBean: PractiseBean?,val yourAnswerInfo: YourAnswerInfo?) :
    BasePracticeStrategyViewBindingViewHolder() {

    private var binding: IncludeOptionRecyclerviewSupportCustomSpacingBinding? = null
    private val mAdapter: ChildOptionImageAdapter by lazy {
        ChildOptionImageAdapter()
    }
    /** 缓存每一布变化的数据数据 */
    private val dataList = ArrayList<PractiseOption>()

    fun setOptionsClickListener(listener: IOptionsClickListener?) {
        mClickListener = listener
    }

    // 选项点击监听器
    private var mClickListener: IOptionsClickListener? = null

    // 检查按钮状态
    private fun checkBtnState() {
        // The submit button is enabled exactly when at least one adapter item is selected, so an
        // empty list disables it.
        val hasSelectedItem = mAdapter.data.any { it.isSelect }
        mOptionsCompleteListener?.setSubmitBtnEnabled(hasSelectedItem)
    }

    @SuppressLint("SuspiciousIndentation")
    override fun bindingView() {
        binding?.apply {
            if ( PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER
                || PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER) {
                vBottomSpacing.apply {
                    val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                    marginLayoutParams.height = dpToPx(16)
                    layoutParams = marginLayoutParams
                }
            }else{
                vBottomSpacing.apply {
                    val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                    marginLayoutParams.height = dpToPx(24)
                    layoutParams = marginLayoutParams
                }
            }
            practiseBean?.also {
                rvOption.apply {
                    // Two columns; the grid layout does not depend on the option data.
                    val gridLayoutManager = GridLayoutManager(rvOption.context, 2)  // 使用两列

                    // 使用自定义的 GridItemDecoration 设置选项间距
                    val divider = GridItemDecoration.Builder(context, 1)
                        .setSpacing(SizeUtils.dp2px(15F))
                        .build()
                    addItemDecoration(divider)

                    // 设置 RecyclerView
                    setupRecyclerView(gridLayoutManager, mAdapter)
                }
                val practiseOptionPair =
                    PractiseBeanHelper.getPractiseOptionPair(it.optionList, it.selectedPractiseOptionList)

                val showSelectOption = practiseOptionPair.first
                val itemList = practiseOptionPair.second
                // Replays the saved selection to the click listener. It is posted to the root view
                // so the callback runs after bindingView has returned, and nothing happens if
                // selectedPractiseOption is null.
                if (showSelectOption) {
                    binding?.also { bindings ->
                        bindings.root.post {
                            it.selectedPractiseOption?.also { optionBean ->
                                mClickListener?.onOptionSelection(optionBean)
                            }
                        }
                    }
                }
                /** 清空之前的 item,避免重复数据 */
                dataList.clear()
                /** 把当前的数据设置到临时缓存的集合中 */
                dataList.addAll(itemList)

                /*** 处理同学的答案 */
                val concatenationAnswers: String? = yourAnswerInfo?.answerContent
                // Only an exact optionKey match is selected, and only the first one. itemList and
                // dataList hold the same option objects, so the mark shows in the adapter; a null
                // or empty answer leaves the selections as the helper returned them.
                if (!concatenationAnswers.isNullOrEmpty()) {
                    val selectedItem = itemList.firstOrNull{ it.optionKey == concatenationAnswers }
                    selectedItem?.isSelect = true
                }

                /** 重新设置list数据 */
                mAdapter.setList(dataList)
            }
        }
    }

    /**
     * No initData here; the layout is bound, then data is shown, then click handling is attached.
     */
    override fun crateView(view: View) {
        binding = IncludeOptionRecyclerviewSupportCustomSpacingBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun destroy() {
        mClickListener = null
        // Empties the adapter's backing list.
        mAdapter.data.clear()
        binding = null
    }

    override fun initListener() {
        // Only taps on the fl_option_image child change selection, and the read-only business type
        // blocks every tap.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE){
                return@setOnItemChildClickListener
            }
            val itemBean = mAdapter.getItem(position)
            if (view.id == R.id.fl_option_image) {
                // Single choice: every item is cleared before the tapped one is set, so selecting
                // position 2 after position 0 leaves only 2 selected.
                mAdapter.data.forEach { it.isSelect = false }

                itemBean.isSelect = true
                // A new list holding the same option objects is stored on the bean, so it reflects
                // the new selection.
                practiseBean?.selectedPractiseOptionList = java.util.ArrayList(dataList)
                // A full refresh is used because both the old and the new selected rows change.
                mAdapter.notifyDataSetChanged()
                mClickListener?.onOptionSelection(itemBean)
                // 更新提交按钮状态
                checkBtnState()
            }
        }
    }

    /**
     * Forwards the answer display to the adapter; animation is on unless the caller passes false.
     */
    fun showAnswer(isShowAnswer: Boolean, answerList: List<String>?, withAnimation: Boolean = true) {
        mAdapter.showAnswer(isShowAnswer, answerList, withAnimation)
    }
}
