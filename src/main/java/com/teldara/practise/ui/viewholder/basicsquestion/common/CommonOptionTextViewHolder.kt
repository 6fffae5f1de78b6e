/*
 * Shows a question's text options in a RecyclerView, lets the user pick one, and restores earlier
 * selections and the user's saved answer. crateView binds the layout first, then bindingView sets
 * up the list, and initListener attaches click handling after that. bindingView picks the layout
 * manager and spacing from the option style, the number of options and the current business type,
 * then fills dataList through restoreDataList before passing it to the adapter. dataList is shared
 * by restoreDataList, the answer-echo step and the click handler, which assigns it to
 * practiseBean.selectedPractiseOptionList. After destroy, binding is null, so a later bindingView
 * call does nothing.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.common

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.cyvarix.taoliapp.fx.common.util.divider.GridItemDecoration
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.ixrotor.library.mvvm.ktx.removeAllItemDecorations
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.databinding.IncludeBasicsQuestionOptionRecyclerviewBinding
import com.teldara.practise.enums.PracticeOptionStyleType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.inter.IOptionsClickListener
import com.teldara.practise.ui.adapter.basicsquestion.common.CommonOptionTextAdapter
import com.teldara.practise.ui.viewholder.basicsquestion.base.BaseBasicsQuestionStemViewHolder
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataCollectionUtil

/**
 * 描述：普通题型 - 文字选项 ViewHolder【选中、显示答案】
 */
class CommonOptionTextViewHolder(
    private val practiseBean: PractiseBean?,
    val yourAnswerInfo: YourAnswerInfo?,
) : BaseBasicsQuestionStemViewHolder() {

    /**
     * Set in crateView and cleared in destroy; every view access goes through a safe call, so
     * calls after destroy touch no views.
     */
    private var binding: IncludeBasicsQuestionOptionRecyclerviewBinding? = null
    private var mClickListener: IOptionsClickListener? = null
    private val mAdapter by lazy {
        CommonOptionTextAdapter()
    }
    /**
     * This value, 224dp in pixels, becomes the fixed height of the option list when there are more
     * than four options.
     */
    private val maxHeight by lazy {
        SizeUtils.dp2px(224.0f)
    }

    // 当前用户选中 或者 回显  的数据 集合
    private val dataList = arrayListOf<PractiseOption>()

    // 选项的内容是否是英语
    private var isOptionContentTextEnglish = false

    /**
     * 检查按键状态
     */
    private fun checkBtnState() {
        // The submit button is enabled only while at least one adapter item is selected;
        // mOptionsCompleteListener is inherited from the base class.
        val b = mAdapter.data.any { it.isSelect }
        mOptionsCompleteListener?.setSubmitBtnEnabled(b)
    }

    /**
     * 注入数据
     */
    private fun restoreDataList(bean: PractiseBean) {
        // The helper gets all options plus the previously selected list and returns a flag and a
        // list; the flag decides whether the current selection is re-announced, and the list
        // replaces dataList.
        val (b, list) = PractiseBeanHelper.getPractiseOptionPair(
            entities = bean.optionList,
            options = bean.selectedPractiseOptionList
        )
        // 需要回显时，通知当前选中的选项
        if (b) {
            // The post delays the listener call to a later main-thread pass, after bindingView has
            // finished configuring and filling the adapter.
            binding?.root?.post {
                val selectedPractiseOption = bean.selectedPractiseOption // 回显 当前选中的
                mClickListener?.onOptionSelection(selectedPractiseOption)
            }
        }

        // Clearing first keeps repeated bindings from duplicating options.
        dataList.clear()
        dataList.addAll(list)
    }

    /**
     * 是否显示答案
     */
    fun showAnswer(isShow: Boolean, answerList: List<String>?, isAnimated: Boolean = true) {
        mAdapter.showAnswer(isShow, answerList, isAnimated)
    }

    /**
     * The binding must exist before bindingView and initListener run, because both rely on it.
     */
    override fun crateView(view: View) {
        binding = IncludeBasicsQuestionOptionRecyclerviewBinding.bind(view)
        bindingView()
        initListener()
    }


    /**
     * Selection is single-choice: a tap on fl_option_text deselects every item and selects the
     * tapped one. In the read-only real-question business type, taps are ignored.
     */
    override fun initListener() {
        // 选项的点击事件
        mAdapter.setOnItemChildClickListener { _, view, position ->
            // 【查看已完成的练习】业务 限制事件
            if (PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE) return@setOnItemChildClickListener

            val item = mAdapter.getItem(position)
            if (view.id == R.id.fl_option_text) {
                // Example: with options A, B and C where B is selected, tapping C clears B, marks
                // C and refreshes the whole list.
                mAdapter.data.forEach { it.isSelect = false }
                item.isSelect = true
                mAdapter.notifyDataSetChanged()
                // The list stored on the bean is the dataList reference itself, not the adapter's
                // data list.
                practiseBean?.apply {
                    // 让选项被选中
                    selectedPractiseOptionList = dataList
                }
                // The listener sees the tapped item after the flags are updated, and checkBtnState
                // then enables submit because one item is now selected.
                mClickListener?.onOptionSelection(item)
                checkBtnState()
            }
        }
    }

    /**
     * The lazily created adapter survives; only its data, the listener and the binding are
     * released.
     */
    override fun destroy() {
        mClickListener = null
        mAdapter.data.clear()
        binding = null
    }

    /**
     * Returns early when there is no bean or the option list is null or empty, leaving the
     * RecyclerView unconfigured.
     */
    override fun bindingView() {
        binding?.apply {
            val practiseBean = this@CommonOptionTextViewHolder.practiseBean ?: return
            val itemBeanList = practiseBean.optionList

            // 选项列表为空时不处理
            if (itemBeanList.isNullOrEmpty()) return

            // 判断 所有选项的内容是 中文、还是英文（做适配）
            isOptionContentTextEnglish = PracticeCommonUtil.isEnglish(PracticeCommonUtil.getAllOptionContentText(practiseBean.optionList))

            // 选项布局卡片样式适配
            val optionStyle = PracticeOptionStyleType.getEnum(practiseBean.optionStyle ?: -1)
            // A null optionStyle is passed as -1; any result other than TYPE_LONG takes the else
            // branch.
            when (optionStyle) {
                PracticeOptionStyleType.TYPE_LONG -> {
                    // 改变 底部的间距
                    vBottomSpacing.apply {
                        val params = layoutParams as ViewGroup.MarginLayoutParams
                        params.height = dpToPx(16)
                        layoutParams = params
                    }
                    // 长文本布局 无左右边距
                    rvOption.apply {
                        // Removing existing decorations first keeps repeated bindings from
                        // stacking extra spacing.
                        removeAllItemDecorations()
                        addItemDecoration(
                            LinearSpacingItemDecoration(
                                dpToPx(0),
                                dpToPx(16),
                                dpToPx(0)
                            )
                        )
                    }
                    rvOption.setupRecyclerView(LinearLayoutManager(rvOption.context), mAdapter)
                }

                else -> {
                    // Bottom spacing depends on the business type: 120dp for the two
                    // look-practise-and-answer types, 55dp for read-only real questions, and 16dp
                    // otherwise.
                    if ((PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER)
                        || (PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER)
                    ) {
                        // 改变 底部的间距
                        vBottomSpacing.apply {
                            val params = layoutParams as ViewGroup.MarginLayoutParams
                            params.height = dpToPx(120)
                            layoutParams = params
                        }
                    } else if (PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE) {
                        // 改变 底部的间距
                        vBottomSpacing.apply {
                            val params = layoutParams as ViewGroup.MarginLayoutParams
                            params.height = dpToPx(55)
                            layoutParams = params
                        }
                    } else {
                        // 改变 底部的间距
                        vBottomSpacing.apply {
                            val params = layoutParams as ViewGroup.MarginLayoutParams
                            params.height = dpToPx(16)
                            layoutParams = params
                        }
                    }

                    // 根据 选项数量来计算 布局
                    val itemSize = itemBeanList.size
                    // Example: four options give a 2x2 grid with 15dp spacing; three options fall
                    // through to the plain vertical list.
                    if (itemSize == 4) { // 两行两列
                        rvOption.apply {
                            addItemDecoration(
                                GridItemDecoration.Builder(
                                    rvOption.context,
                                    1
                                ).setSpacing(SizeUtils.dp2px(15.0f)).build()
                            )
                        }
                        rvOption.setupRecyclerView(GridLayoutManager(rvOption.context, 2), mAdapter)
                    } else if (itemSize > 4) {
                        // Example: six options give a vertical list fixed at 224dp; requestLayout
                        // applies the changed height.
                        rvOption.layoutParams.height = this@CommonOptionTextViewHolder.maxHeight
                        rvOption.requestLayout()
                        rvOption.apply {
                            removeAllItemDecorations()
                            addItemDecoration(
                                LinearSpacingItemDecoration(
                                    dpToPx(0),
                                    dpToPx(16),
                                    dpToPx(0)
                                )
                            )
                        }
                        rvOption.setupRecyclerView(LinearLayoutManager(rvOption.context), mAdapter)
                    } else {
                        rvOption.apply {
                            removeAllItemDecorations()
                            addItemDecoration(
                                LinearSpacingItemDecoration(
                                    dpToPx(0),
                                    dpToPx(16),
                                    dpToPx(0)
                                )
                            )
                        }
                        rvOption.setupRecyclerView(LinearLayoutManager(rvOption.context), mAdapter)
                    }
                }
            }

            // 设置选项文字内容是中文、还是英文
            mAdapter.setIsOptionContentTextEnglish(isOptionContentTextEnglish)

            // 注入数据
            restoreDataList(practiseBean)

            // 回显 你选中的答案
            val checkNumber = yourAnswerInfo?.answerContent
            if (!checkNumber.isNullOrEmpty()) {
                // The saved answer is matched against optionKey; only the first match is marked,
                // and if nothing matches the selection is left unchanged.
                val answerOption = dataList.find { it.optionKey == checkNumber }
                answerOption?.isSelect = true
            }

            // setList comes after the echo step so the restored selection is visible in the first
            // render.
            mAdapter.setList(dataList)
        }
    }

    /**
     * The listener is only read when an option is clicked or when a posted echo runs, so it just
     * has to be set before those happen.
     */
    fun setOptionsClickListener(optionsSelectionListener: IOptionsClickListener?) {
        this.mClickListener = optionsSelectionListener
    }

}
