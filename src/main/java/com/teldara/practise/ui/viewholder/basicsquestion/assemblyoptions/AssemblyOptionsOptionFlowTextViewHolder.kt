/*
 * Renders the selectable options of an assembly-options question in a flow container and tracks
 * which items are selected. initData builds dataList, preferring the selections saved on the
 * PractiseBean over a fresh option list from PractiseBeanHelper. bindingView sizes the bottom
 * spacer by business type and draws the options, passing this holder as the click callback. A tap
 * marks the item selected and calls notifyDataSetChanged. That writes a copy of the list back to
 * the bean, redraws, re-evaluates the submit button and then forwards the tap. setSelect and
 * updateDataList change the same list and go through the same refresh.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.assemblyoptions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.teldara.practise.bean.AssemblyOptionsBean
import com.teldara.practise.bean.AssemblyOptionsItemBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeOptionFlowlayoutTextBottomSpacing24Binding
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.inter.IAssemblyOptionsOptionsFromClickListener
import com.teldara.practise.util.PracticeDataCollectionUtil

class AssemblyOptionsOptionFlowTextViewHolder(
    private val practiseBean: PractiseBean?
) : BaseAssemblyOptionsOptionViewHolder(), IAssemblyOptionsOptionsFromClickListener {
    private var binding: IncludeOptionFlowlayoutTextBottomSpacing24Binding? = null

    /**
     * Null until initData runs with a non-null practiseBean; setSelect and updateDataList mutate
     * this list in place.
     */
    private var dataList: MutableList<AssemblyOptionsItemBean>? = null

    private var assemblyOptionsBean: AssemblyOptionsBean? = null

    /**
     * While true, option taps are ignored.
     */
    private var isShowAnswer: Boolean = false

    private var optionsFromClickListener:IAssemblyOptionsOptionsFromClickListener? = null

    override fun crateView(view: View) {
        this.binding = IncludeOptionFlowlayoutTextBottomSpacing24Binding.bind(view)
        // initData must run before bindingView so dataList exists when the options are drawn.
        initData()
        bindingView()
        initListener()
    }

    override fun bindingView() {
        val binding = this.binding?: return

        // Spacer height: 120dp for the two look-and-answer types, 55dp for read-only practice, 0
        // otherwise.
        when(PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType()){
            PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER,
            PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER -> {
                binding.vBottomSpacing.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    height = dpToPx(120)
                }
            }

            // 实时题库只读模式
            PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE -> {
                binding.vBottomSpacing.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    height = dpToPx(55)
                }

            }
            else -> {
                binding.vBottomSpacing.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    height = 0
                }
            }
        }

        setOptionTextDisplay(binding.optionTextContainer,dataList,this)
    }

    override fun initData() {
        practiseBean?.let { bean ->
            assemblyOptionsBean = PractiseBeanHelper.createAssemblyOptionsBean(bean)
            // Options come from PractiseBeanHelper by default, but a non-empty saved list on the
            // bean replaces them, restoring earlier selections.
            var list: List<AssemblyOptionsItemBean> = assemblyOptionsBean?.assemblyOptionsList?: arrayListOf()
            val savedList = bean.optionAssemblyOptionsItemList?: arrayListOf()
            if (savedList.isNotEmpty()) {
                list = savedList
                // If any restored item is selected, enabling submit is posted to the root view so
                // it runs after the current main-thread work.
                savedList.firstOrNull { it.isSelected }?.let {
                    binding?.let { self ->
                        self.root?.post {
                            mOptionsCompleteListener?.setSubmitBtnEnabled(true)
                        }
                    }
                }
            }
           // Wrapping in a new ArrayList keeps structural changes to dataList from altering the
           // bean's list, although the items are the same objects.
           dataList =  ArrayList(list)
        }
    }

    fun getDataList(): MutableList<AssemblyOptionsItemBean> {
        // Returns a new empty list when there is no data, otherwise the live dataList itself.
        if (dataList.isNullOrEmpty()){
            return arrayListOf()
        }
        return dataList as MutableList<AssemblyOptionsItemBean>
    }

    override fun initListener() {

    }

    fun notifyDataSetChanged() {
        binding?.let {
            // Saves a shallow copy on the bean so selections persist; checkBtnState below runs
            // even when unbound.
            practiseBean?.optionAssemblyOptionsItemList = getCopyList()
            setOptionTextDisplay(it.optionTextContainer,dataList,this)
        }
        checkBtnState()
    }

    override fun destroy() {
        binding = null
    }

    fun showAnswer(isShowAnswer:Boolean){
        this.isShowAnswer = isShowAnswer
    }

    /**
     *点击选项回调
     *
     * @param itemBean
     */
    override fun onOptionsItemFromClickListener(itemBean: AssemblyOptionsItemBean) {
        // Taps are ignored while answers are shown or in read-only practice; here a tap can only
        // set isSelected to true.
        if (!isShowAnswer && PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() != PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE) {
            itemBean.isSelected = true
            notifyDataSetChanged()
            optionsFromClickListener?.onOptionsItemFromClickListener(itemBean)
        }
    }
    fun setOptionsItemClickListener(optionsFromClickListener:IAssemblyOptionsOptionsFromClickListener?){
        this.optionsFromClickListener = optionsFromClickListener
    }

    fun setSelect(position:Int,isSelect:Boolean){
        // Throws if dataList is null or position is out of range.
        dataList!![position].isSelected = isSelect
        notifyDataSetChanged()
    }

    /**
     * 获取数据副本
     */
    private fun getCopyList(): MutableList<AssemblyOptionsItemBean> {
        val list = java.util.ArrayList<AssemblyOptionsItemBean>()
        dataList?.let { items ->
            for (bean in items) {
                list.add(bean)
            }
            return list
        }
        return list
    }

    private fun checkBtnState() {
        dataList?.let { list ->
            if (list.isNotEmpty()) {
                // Submit is enabled if at least one item is selected: [false, true, false] gives
                // true. An empty list leaves the button unchanged.
                var isEnabled = false
                for (i in list.indices) {
                    if (list[i].isSelected) {
                        isEnabled = true
                    }
                }
                mOptionsCompleteListener?.setSubmitBtnEnabled(isEnabled)
            }
        }
    }

    fun updateDataList(list: MutableList<AssemblyOptionsItemBean>){
        // The new list is applied only when the current list exists and is non-empty; otherwise it
        // is ignored and nothing refreshes.
        dataList?.let {  current ->
            if (current.isNotEmpty()) {
                current.clear()
                current.addAll(list)
                notifyDataSetChanged()
            }
        }
    }
}
