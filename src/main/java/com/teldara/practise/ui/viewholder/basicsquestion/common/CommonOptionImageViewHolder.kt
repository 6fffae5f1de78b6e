/*
 * Shows a basic question's answer options as a two-column grid of image options and lets the user
 * pick exactly one. After crateView binds the view, bindingView sizes the bottom spacer according
 * to the entry business type, sets up the grid and its spacing, and rebuilds the option list from
 * the saved selection and any earlier answer before handing it to the adapter. Tapping an option
 * image clears every other selection and saves the choice back into practiseBean. It then notifies
 * mClickListener and lets mOptionsCompleteListener enable the submit button. destroy drops the
 * binding, so a later bindingView call returns without doing anything.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.common

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SizeUtils
import com.cyvarix.taoliapp.fx.common.util.divider.GridItemDecoration
import com.cyvarix.taoliapp.fx.common.util.divider.PaddingItemDecoration
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.databinding.IncludeBasicsQuestionOptionRecyclerviewBinding
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.inter.IOptionsClickListener
import com.teldara.practise.ui.adapter.basicsquestion.common.CommonOptionImageAdapter
import com.teldara.practise.ui.viewholder.basicsquestion.base.BaseBasicsQuestionStemViewHolder
import com.teldara.practise.util.PracticeDataCollectionUtil

/**
 * desc:手机练习通用的选项viewholder (基础题-包括所有)
 */
class CommonOptionImageViewHolder(
    private val practiseBean: PractiseBean?,
    val yourAnswerInfo: YourAnswerInfo?,
) : BaseBasicsQuestionStemViewHolder() {

    /**
     * Null before crateView and after destroy; bindingView checks this and returns early in both
     * cases.
     */
    private var binding: IncludeBasicsQuestionOptionRecyclerviewBinding? = null

    private val mAdapter: CommonOptionImageAdapter by lazy {
        CommonOptionImageAdapter()
    }

    // 选项点击事件
    private var mClickListener: IOptionsClickListener? = null

    /**
     * 检查当前按钮是否可点击
     * 有任一选项被选中则可提交
     */
    private fun checkBtnState() {
        // Submit is enabled only while at least one option is selected; an empty adapter list
        // gives false and disables it.
        val isFlag = mAdapter.data.any { it.isSelect }
        mOptionsCompleteListener?.setSubmitBtnEnabled(isFlag)
    }

    /**
     * Working option list that is rebuilt on every bind, given to the adapter, and copied into the
     * bean when the user taps an option.
     */
    private val dataList = arrayListOf<PractiseOption>()

    override fun crateView(view: View) {
        // The binding must exist before bindingView and initListener run, because both work on its
        // views.
        binding = IncludeBasicsQuestionOptionRecyclerviewBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun destroy() {
        mClickListener = null
        mAdapter.data.clear()
        binding = null
    }

    override fun bindingView() {
        val it = binding ?: return
        val bean = practiseBean ?: return

        // The bottom spacer is 120dp in the two look-and-answer modes, 55dp in read-only
        // real-question practice, and 0 in all other modes.
        if (PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER
            || PracticeDataCollectionUtil.instance
                .getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER
        ) {
            val layoutParams = it.vBottomSpacing.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.height = dpToPx(120)
            it.vBottomSpacing.layoutParams = layoutParams
        } else if (PracticeDataCollectionUtil.instance
                .getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE
        ) {
            val layoutParams = it.vBottomSpacing.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.height = dpToPx(55)
            it.vBottomSpacing.layoutParams = layoutParams
        } else {
            val layoutParams = it.vBottomSpacing.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.height = 0
            it.vBottomSpacing.layoutParams = layoutParams
        }

        val mContext = it.rvOption.context
        // Two columns by default, so options fill the grid two per row.
        val lm = GridLayoutManager(mContext, 2)
        // With exactly three options, the first spans the whole row, giving one item on top and
        // two beneath it.
        if (!bean.optionList.isNullOrEmpty() && bean.optionList.size == 3) {
            lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == 0) {
                        // 第一项占满整行
                        val flOption = mAdapter.getViewByPosition(position, R.id.fl_option)
                        val flOptionAnswer =
                            mAdapter.getViewByPosition(position, R.id.fl_option_answer)
                        // The first option is 360dp wide on tablets and 160dp on other devices.
                        val isLand = DeviceUtils.isTablet()
                        if (flOption != null) {
                            val flOptionLp = flOption.layoutParams
                            flOptionLp.width =
                                if (isLand) dpToPx(360) else dpToPx(160)
                            flOption.layoutParams = flOptionLp
                        }
                        if (flOptionAnswer != null) {
                            val flOptionLp = flOptionAnswer.layoutParams
                            flOptionLp.width =
                                if (isLand) dpToPx(360) else dpToPx(160)
                            flOptionAnswer.layoutParams = flOptionLp
                        }
                        // Returning the full span count, which is 2, puts the first item alone on
                        // its row.
                        lm.spanCount
                    } else {
                        1
                    }
                }
            }
            it.rvOption.addItemDecoration(
                PaddingItemDecoration(
                    0,
                    0,
                    dpToPx(15),
                    dpToPx(15),
                    true
                )
            )
        } else {
            it.rvOption.addItemDecoration(
                GridItemDecoration.Builder(it.rvOption.context, 1)
                    .setSpacing(SizeUtils.dp2px(15f)).build()
            )
        }
        it.rvOption.setupRecyclerView(lm, mAdapter)

        // The saved selection is restored first, so the answer echo below is applied on top of the
        // rebuilt list.
        restoreDataList(bean)

        // Only the first option whose optionKey equals answerContent is marked; selections
        // restored earlier are not cleared.
        val answerContent = yourAnswerInfo?.answerContent
        if (!answerContent.isNullOrEmpty()) {
            //设置我的答案回显
            dataList.firstOrNull { it.optionKey == answerContent }?.isSelect = true
        }
        mAdapter.setList(dataList)
    }

    override fun initListener() {
        // In read-only real-question practice, option taps are ignored entirely.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (PracticeDataCollectionUtil.instance
                    .getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE
            ) {
                return@setOnItemChildClickListener
            } else {
                val it = mAdapter.getItem(position)
                when (view.id) {
                    R.id.fl_option_image -> {
                        // Single choice: every item is cleared before the tapped one is marked.
                        mAdapter.data.forEach { item ->
                            item.isSelect = false
                        }
                        it.isSelect = true
                        practiseBean?.selectedPractiseOption = it
                        // A new list is stored so the bean holds the current selection state,
                        // which restoreDataList reads on the next bind.
                        practiseBean?.selectedPractiseOptionList = ArrayList(dataList)
                        mAdapter.notifyDataSetChanged()
                        mClickListener?.onOptionSelection(it)
                        // 检查按钮状态
                        checkBtnState()
                    }
                }
            }
        }
    }

    /**
     * 还原用户选择的答案
     */
    private fun restoreDataList(bean: PractiseBean) {
        // The pair's second value is the option list to display; when its first value is true, the
        // saved selection is replayed to the listener.
        val result = PractiseBeanHelper.getPractiseOptionPair(
            bean.optionList,
            bean.selectedPractiseOptionList
        )
        if (result.first) {
            // 恢复选中状态
            binding?.root?.post {
                mClickListener?.onOptionSelection(bean.selectedPractiseOption)
            }
        }

        // Contents are replaced rather than appended, so binding again does not duplicate options.
        dataList.clear()
        dataList.addAll(result.second)
    }

    /**
     * 设置点击事件
     */
    fun setOptionsClickListener(clickListener: IOptionsClickListener?) {
        mClickListener = clickListener
    }

    /**
     * @param showAnswer 是否显示答案
     * @param rightAnswer 正确答案
     * @param isSuccess 本题是否回答正确
     */
    fun showAnswer(showAnswer: Boolean, rightAnswer: MutableList<String>?, isSuccess: Boolean = true) {
        // Answer display is delegated to the adapter; isSuccess defaults to true when it is left
        // out.
        mAdapter.showAnswer(showAnswer, rightAnswer, isSuccess)
    }
}
