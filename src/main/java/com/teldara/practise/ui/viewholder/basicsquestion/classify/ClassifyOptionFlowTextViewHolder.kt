/*
 * Shows a question's hanzi classification options in a flow layout and tracks which ones are
 * selected. The holder keeps its own list of option beans. It saves that list back to the practice
 * bean and uses it to enable the submit button. crateView binds the layout and sizes the bottom
 * spacer for the practice business type. It then builds the option list; a list already recorded
 * on the practice bean takes the place of one built from the classification info. Each change of
 * selection goes through notifyDataSetChanged, which saves a copy, draws the options again and
 * checks the submit button.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.classify

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.teldara.practise.bean.HanziClassifyChildBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeOptionFlowlayoutTextBottomSpacing24Binding
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.helper.PracticeHolderHelper
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.inter.HanziClassifyOptionClickListener
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeDataCollectionUtil
import app.common.FontProvider

class ClassifyOptionFlowTextViewHolder(private val practiseBean: PractiseBean?) :
    BasePracticeStrategyViewBindingViewHolder() {
    /**
     * Working list that is drawn on screen. initData and updateDataList replace its contents, and
     * getDataList returns this same list, not a copy.
     */
    private val dataList: ArrayList<HanziClassifyChildBean> = ArrayList()
    private var binding: IncludeOptionFlowlayoutTextBottomSpacing24Binding? = null
    /**
     * Loaded in initHeightArea. crateView runs that before initData, so the font is set by the
     * time the options are first drawn.
     */
    private var hanziTypeface: Typeface? = null
    var hanziClassifyOptionClickListener: HanziClassifyOptionClickListener? = null

    override fun crateView(view: View) {
        binding = IncludeOptionFlowlayoutTextBottomSpacing24Binding.bind(view)
        bindingView()
        initData()
        initListener()
    }

    override fun bindingView() {
        initHeightArea()
    }

    private fun initHeightArea() {
        binding?.run {
            optionTextContainer.context.run {
                hanziTypeface = FontProvider.getKaiTypeface(this)
                // Spacer height is 120dp for the two look-and-answer types, 55dp for read-only
                // real-question practice, and 0 for all other types.
                when (PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType()) {
                    PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER, PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER -> {
                        val layoutParams = vBottomSpacing.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.height = DensityUtil.dp2px(120)
                        vBottomSpacing.layoutParams = layoutParams
                    }
                    PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE -> {
                        val layoutParams = vBottomSpacing.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.height = DensityUtil.dp2px(55)
                        vBottomSpacing.layoutParams = layoutParams
                    }
                    else -> {
                        //通用处理
                        val layoutParams = vBottomSpacing.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.height = 0
                        vBottomSpacing.layoutParams = layoutParams
                    }
                }
            }
        }
    }

    override fun destroy() {
        binding = null
    }

    override fun initData() {
        super.initData()
        practiseBean?.run {
            // A missing classification map counts as empty, so the built list can come out empty.
            val chineseClassificationInfo = chineseClassificationInfo ?: LinkedHashMap()
            // Mode 1 turns on the light colour model, which is passed to the child-list builder.
            val lightColorModel = chineseClassificationMode == 1
            var hanziClassifyChildBeanList: List<HanziClassifyChildBean> =
                PractiseBeanHelper.getHanziClassifyChildBeanList(
                    PractiseBeanHelper.getHanziClassifyBeanList(
                        chineseClassificationInfo,
                        true
                    ), lightColorModel
                )

            val optionHanziClassifyList = optionHanziClassifyList ?: ArrayList()
            // A saved option list on the bean replaces the derived one, so earlier selections come
            // back.
            val isRecord = !optionHanziClassifyList.isNullOrEmpty()
            if (isRecord) {
                hanziClassifyChildBeanList = optionHanziClassifyList
            }
            if (isRecord) {
                // Restored selections only ever enable the button here. The call is posted to the
                // root view's queue, so it runs later than initData.
                if (hanziClassifyChildBeanList.firstOrNull { it.isSelected } != null) {
                    binding?.root?.post {
                        mOptionsCompleteListener?.setSubmitBtnEnabled(true)
                    }
                }
            }
            // Clearing before refilling keeps repeated initData calls from adding duplicate
            // options.
            dataList.clear()
            dataList.addAll(hanziClassifyChildBeanList)
            binding?.apply {
                PracticeHolderHelper.setHanziClassifyOption(
                    optionTextContainer,
                    dataList,
                    hanziClassifyOptionClickListener,
                    hanziTypeface
                )
            }
        }
    }

    fun getDataList(): List<Any> = dataList

    override fun initListener() {
    }

    /**
     * An empty list leaves the button as it is. Otherwise the button is enabled exactly when any
     * option is selected.
     */
    private fun checkBtnState() {
        if (dataList.isNotEmpty()) {
            mOptionsCompleteListener?.setSubmitBtnEnabled(dataList.any {
                it.isSelected
            })
        }
    }

    /**
     * Finds the first option whose text is the same. If nothing matches, nothing changes and
     * nothing is redrawn.
     */
    fun updateSelected(bean: HanziClassifyChildBean) {
        val topicLabelBean =
            dataList.firstOrNull { it.text == bean.text }
        topicLabelBean?.also {
            topicLabelBean.isSelected = true
            notifyDataSetChanged()
        }
    }

    fun updateUnselected(bean: HanziClassifyChildBean) {
        val topicLabelBean =
            dataList.firstOrNull { it.text == bean.text }
        topicLabelBean?.also {
            topicLabelBean.isSelected = false
            notifyDataSetChanged()
        }
    }

    /**
     * A null or empty list is ignored and the current options stay. This path does not save to the
     * bean or check the button.
     */
    fun updateDataList(dataList: List<HanziClassifyChildBean>?) {
        if (dataList.isNullOrEmpty()) return
        this.dataList.clear()
        this.dataList.addAll(dataList)
        binding?.run {
            PracticeHolderHelper.setHanziClassifyOption(
                optionTextContainer,
                this@ClassifyOptionFlowTextViewHolder.dataList,
                hanziClassifyOptionClickListener,
                hanziTypeface
            )
        }
    }

    /**
     * Builds new beans, so later changes to selections in dataList do not change the list saved on
     * the bean.
     */
    private fun getCopyList(): List<HanziClassifyChildBean> {
        val list = ArrayList<HanziClassifyChildBean>()
        for (itemModel in dataList) {
            list.add(HanziClassifyChildBean(itemModel.text, itemModel.isSelected, itemModel.isCorrect))
        }
        return list
    }

    /**
     * After destroy the binding is null, so saving and drawing are skipped but the button check
     * still runs. When showAnswerModel is true, the options are drawn without a click listener.
     */
    fun notifyDataSetChanged(showAnswerModel: Boolean = false) {
        binding?.run {
            practiseBean?.optionHanziClassifyList = getCopyList()
            PracticeHolderHelper.setHanziClassifyOption(
                optionTextContainer,
                dataList,
                if (showAnswerModel) null else hanziClassifyOptionClickListener,
                hanziTypeface
            )
        }
        checkBtnState()
    }

    /**
     * Passing true locks the options by drawing them without a click listener.
     */
    fun showAnswer(showAnswerModel: Boolean) {
        notifyDataSetChanged(showAnswerModel = showAnswerModel)
    }
}
