/*
 * Shows the categories of a hanzi classify question in a RecyclerView and keeps the user's
 * placements in practiseBean.stemHanziClassifyList. initData prefers that saved list over one
 * built from chineseClassificationInfo, so reopening the question restores progress. Adding or
 * removing a child hanzi goes through the adapter, and only a successful change writes a fresh
 * copy back to the bean. The saved list therefore never shares objects with the adapter's live
 * items.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.classify

import android.annotation.SuppressLint
import android.view.View
import com.teldara.practise.bean.HanziClassifyBean
import com.teldara.practise.bean.HanziClassifyChildBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeHanziClassifyStemTextBinding
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.inter.HanziClassifyStemClickListener
import com.teldara.practise.ui.adapter.basicsquestion.classify.HanziClassifyStemTextAdapter
import com.teldara.practise.ui.viewholder.basicsquestion.assemblyoptions.BaseAssemblyOptionsStemViewHolder

class HanziClassifyStemTextViewHolder(private val practiseBean: PractiseBean?) :
    BaseAssemblyOptionsStemViewHolder() {

    private var binding: IncludeHanziClassifyStemTextBinding? = null

    //适配器
    private val hanziClassifyStemTextAdapter = HanziClassifyStemTextAdapter()

    /**
     * Each child is rebuilt from text, isSelected, isCorrect and addParentIndex, so later edits to
     * adapter items do not reach the saved list.
     */
    private fun getCopyChildList(list: List<HanziClassifyChildBean>): List<HanziClassifyChildBean> {
        val newChildList = mutableListOf<HanziClassifyChildBean>()
        list.forEach { item ->
            newChildList.add(
                HanziClassifyChildBean(
                    text = item.text,
                    isSelected = item.isSelected,
                    isCorrect = item.isCorrect,
                    addParentIndex = item.addParentIndex,
                )
            )
        }
        return newChildList
    }

    /**
     * Each parent gets new content and answer lists built from copied children, plus its index,
     * tag and flags.
     */
    private fun getCopyList(): List<HanziClassifyBean> {
        val newList = mutableListOf<HanziClassifyBean>()
        val dataList = hanziClassifyStemTextAdapter.getDataList()
        dataList.forEach { parentBean ->
            val contentChildBeanList = getCopyChildList(parentBean.content)
            val answerChildBeanList = getCopyChildList(parentBean.answer)
            newList.add(
                HanziClassifyBean(
                    index = parentBean.index,
                    tag = parentBean.tag,
                    content = contentChildBeanList.toMutableList(),
                    answer = answerChildBeanList.toMutableList(),
                    isSelected = parentBean.isSelected,
                    isCorrect = parentBean.isCorrect
                )
            )
        }
        return newList
    }

    /**
     * With a null bean nothing is saved.
     */
    private fun saveToPractiseBean() {
        practiseBean?.let {
            val newList = getCopyList()
            practiseBean.stemHanziClassifyList = newList
        }
    }

    fun addChildHanzi(newChildHanziClassifyBean: HanziClassifyChildBean) {
        // The bean is rewritten only when the adapter reports that the hanzi was added.
        val result = hanziClassifyStemTextAdapter.addChildHanzi(newChildHanziClassifyBean)
        if (result) {
            saveToPractiseBean()
        }
    }

    override fun initData() {
        practiseBean?.let {
            val hanziClassificationInfo =
                practiseBean.chineseClassificationInfo ?: mapOf()
            val hanziClassifyList =
                PractiseBeanHelper.getHanziClassifyBeanList(hanziClassificationInfo)
            val selectedHanziClassifyList =
                practiseBean.stemHanziClassifyList ?: mutableListOf()
            // An empty or missing saved list falls back to the list built from the info map; a
            // null map gives an empty map first.
            val dataList =
                selectedHanziClassifyList.ifEmpty { hanziClassifyList }
            hanziClassifyStemTextAdapter.update(dataList)
        }
    }

    override fun initListener() {
    }

    fun removeChildHanzi(childHanziClassifyBean: HanziClassifyChildBean): Boolean {
        var result = false
        // If the adapter names a parent to switch to, the call only changes the selection and
        // returns false without removing anything; otherwise the removal result is returned and
        // saved on true.
        val needSwitchParentBean =
            hanziClassifyStemTextAdapter.getNeedSwitchParentBean(childHanziClassifyBean)
        if (needSwitchParentBean != null) {
            hanziClassifyStemTextAdapter.updateSelected(needSwitchParentBean)
            return result
        } else {
            result = hanziClassifyStemTextAdapter.removeChildHanzi(childHanziClassifyBean)
            if (result) {
                saveToPractiseBean()
            }
        }
        return result
    }

    fun setHanziClassifyStemClickListener(listener: HanziClassifyStemClickListener?) {
        hanziClassifyStemTextAdapter.hanziClassifyStemClickListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showAnswer(show: Boolean) {
        hanziClassifyStemTextAdapter.updateShowAnswer(show)
    }

    /**
     * Replaces the adapter data without writing it back to the practise bean.
     */
    fun updateDataList(dataList: MutableList<HanziClassifyBean>?) {
        hanziClassifyStemTextAdapter.update(dataList)
    }

    fun getDataList(): List<HanziClassifyBean> {
        return hanziClassifyStemTextAdapter.getDataList()
    }

    override fun crateView(view: View) {
        binding = IncludeHanziClassifyStemTextBinding.bind(view)
        bindingView()
        initData()
        initListener()
    }

    override fun bindingView() {
        binding?.let {
            it.hanziClassifyRecyclerView.adapter = hanziClassifyStemTextAdapter
            // Tapping a category marks it as selected through the adapter.
            hanziClassifyStemTextAdapter.onItemClickListener = { _, _, data ->
                hanziClassifyStemTextAdapter.updateSelected(data)
            }
        }
    }

    /**
     * Only the binding is released; the adapter and its data stay with this holder.
     */
    override fun destroy() {
        binding = null
    }
}
