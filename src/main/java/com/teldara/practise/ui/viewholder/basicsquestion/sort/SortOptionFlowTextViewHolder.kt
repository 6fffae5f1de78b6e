/*
 * Lays out a sort question's options as tappable text in a flow container and records each tap as
 * a selection. initData merges the options with earlier selections through PractiseBeanHelper into
 * dataList, and bindingView sizes the bottom spacer by business type before rendering, with this
 * object as the click listener. A tap marks its option selected, and notifyDataSetChanged writes a
 * copy of the list back to practiseBean, redraws, and updates the submit button before the tap is
 * forwarded. crateView binds first and runs initData before bindingView so the options exist when
 * drawn.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.sort

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.bean.SortOptionsItemClickBean
import com.teldara.practise.databinding.IncludeOptionFlowlayoutTextBottomSpacing24Binding
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.inter.ISortOptionsFromClickListener
import com.teldara.practise.inter.ISortOptionsMainClickListener
import com.teldara.practise.util.PracticeDataCollectionUtil

/**
 * ## 排序：流式布局的文本选项
 */
class SortOptionFlowTextViewHolder(private val practiseBean: PractiseBean?) : BaseSortOptionViewHolder(), ISortOptionsMainClickListener {

    /**
     * When true, option taps are ignored.
     */
    private var isShowAnswer = false
    private var mISortOptionsFromClickListener: ISortOptionsFromClickListener? = null

    /**
     * Stays null until initData runs with a non-null practiseBean.
     */
    private var dataList: MutableList<PractiseOption>? = null//选项集合
    private var binding: IncludeOptionFlowlayoutTextBottomSpacing24Binding? = null

    override fun crateView(view: View) {
        binding = IncludeOptionFlowlayoutTextBottomSpacing24Binding.bind(view)
        /** 初始化数据 */
        initData()
        /** 初始化显示 */
        bindingView()
        /** 初始化监听 */
        initListener()
    }

    override fun initData() {
        practiseBean?.let { bean ->
            val (status, list) = PractiseBeanHelper.getPractiseOptionPair(bean.optionList, bean.selectedPractiseOptionList)

            // If a merged option is already selected, the submit button is enabled through a
            // posted call, which runs after crateView has finished drawing.
            if (status) {
                val any = list.firstOrNull { option -> option.isSelect }

                //如果已选中答案就激活按钮，需要等数据绑定完成做
                if (null != any) {
                    binding?.let {
                        it.root?.post {
                            mOptionsCompleteListener?.setSubmitBtnEnabled(true)
                        }
                    }
                }
            }

            // A new list, so later changes to dataList's membership do not touch the helper's
            // list, though the option objects are shared.
            dataList = ArrayList(list)
        }
    }

    override fun bindingView() {
        binding?.let { binding ->
            when (PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType()) {
                PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER,
                PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER -> binding.vBottomSpacing.updateLayoutParams<ViewGroup.MarginLayoutParams> { height = dpToPx(120) }

                PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE -> binding.vBottomSpacing.updateLayoutParams<ViewGroup.MarginLayoutParams> { height = dpToPx(55) }//练真题

                else -> binding.vBottomSpacing.updateLayoutParams<ViewGroup.MarginLayoutParams> { height = 0 }
            }

            setOptionTextDisplay(binding.optionTextContainer, dataList, this)
        }
    }

    override fun initListener() {
    }

    override fun destroy() {
        binding = null
    }

    /**
     * ## ======== 对外暴露的方法 ==============
     */
    /**
     * set事件
     */
    fun setSortOptionsItemClickListener(mISortOptionsFromClickListener: ISortOptionsFromClickListener?) {
        this.mISortOptionsFromClickListener = mISortOptionsFromClickListener
    }

    /**
     * 获取列表
     */
    fun getDataList(): MutableList<PractiseOption> = if (!dataList.isNullOrEmpty()) dataList!! else ArrayList()

    /**
     * 设置显示答案
     */
    fun showAnswer(isShowAnswer: Boolean) {
        this.isShowAnswer = isShowAnswer
    }

    /**
     * 设置是否选中
     */
    fun setSelect(position: Int, isSelect: Boolean) {
        // 回显
        dataList!![position].isSelect = isSelect
        // dataList must already be set and position must be a valid index, otherwise the line
        // above throws.
        notifyDataSetChanged()
    }


    /**
     * ## ======== 内部事件方法 ==============
     */
    /**
     * 更新列表数据
     */
    fun notifyDataSetChanged() {
        binding?.let {
            // A new list holding the same option objects, so the bean sees the current isSelect
            // flags while keeping a separate list.
            practiseBean?.selectedPractiseOptionList = getCopyList()
            setOptionTextDisplay(it.optionTextContainer, dataList, this)

        }

        // The button check runs even when the view is unbound, since it only reads dataList.
        checkBtnState()
    }

    private fun getCopyList(): MutableList<PractiseOption> {
        val copyList = mutableListOf<PractiseOption>()
        dataList?.forEach {
            copyList.add(it)
        }
        return copyList
    }

    /**
     * 检查按钮状态
     */
    private fun checkBtnState() {
        //检查是否选中了，
        if (dataList.isNullOrEmpty()) return
        // Enables submit only when at least one option is selected; a null or empty list returns
        // early and leaves the button unchanged.
        val any = dataList?.any { bean -> bean.isSelect }
        mOptionsCompleteListener?.setSubmitBtnEnabled(any == true)
    }

    /**
     * 点击主内容监听
     */
    override fun onSortOptionsMainItemClickListener(itemBean: SortOptionsItemClickBean) {
        // 已显示答案和线下练真题不处理答案
        if (isShowAnswer || PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() === PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE) {
            // Taps are dropped once the answer is shown or in read-only real-question practice.
            return
        }
        val practiseOption = itemBean.mPractiseOption

        // A tap only ever selects an option; clearing a selection goes through setSelect.
        practiseOption.isSelect = true
        notifyDataSetChanged()
        mISortOptionsFromClickListener?.onSortOptionsItemFromClickListener(itemBean)
    }
}
