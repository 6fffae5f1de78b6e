/*
 * Shows a sort-sentence question's answer slots as text in a RecyclerView and keeps them in step
 * with the option area. crateView binds the layout, restores any earlier answer from
 * YourAnswerInfo onto the PractiseBean, picks a grid or a row layout, then loads the slot list
 * into the adapter. Option-area clicks arrive through onOptionsClickListener, which fills or
 * clears slots and moves the selected slot. Slot clicks clear that slot and report it to the
 * registered listener. The adapter data, innerDataList and practiseBean's selectedPosition and
 * inputSentenceStemOptionList are the state these methods share; getClickAnswerStr turns the slots
 * into the answer string.
 */
package com.teldara.practise.ui.viewholder.objectivequestions.sortsentence

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.divider.GridSpacingItemDecoration
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.ixrotor.library.mvvm.ktx.removeAllItemDecorations
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.bean.SortSentenceStemOptionBean
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.databinding.IncludeSortSentenceStemRecyclerviewBinding
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.inter.ISortSentenceStemOptionsFromClickListener
import com.teldara.practise.ui.adapter.objectivequestions.sortsentence.SortSentenceStemOptionAdapter
import com.teldara.practise.util.PracticeDataCollectionUtil

/**
 * 题干选项为文字的 ViewHolder
 */
@Suppress("UNCHECKED_CAST")
class SortSentenceStemTextViewHolder(private val practiseBean: PractiseBean?, private val yourAnswerInfo: YourAnswerInfo?) : BaseSortSentenceStemViewHolder() {

    /**
     * Null until crateView and again after destroy; bindingView returns early while it is null.
     */
    private var binding: IncludeSortSentenceStemRecyclerviewBinding? = null
    private val mAdapter: SortSentenceStemOptionAdapter by lazy { SortSentenceStemOptionAdapter() }
    /**
     * Slot list handed to the adapter; copies of it are written back to
     * practiseBean.inputSentenceStemOptionList.
     */
    private val innerDataList = mutableListOf<SortSentenceStemOptionBean>()
    /**
     * Set through setSortSentenceStemOptionsClickListener and told about each slot click.
     */
    private var mStemOptionsClickListener: ISortSentenceStemOptionsFromClickListener? = null
    /**
     * Set by showAnswer; while true, slot clicks are ignored.
     */
    private var isShowAnswer = false


    /**
     * The binding must exist before bindingView runs, and the click listener is attached only
     * after the adapter has been set up.
     */
    override fun crateView(view: View) {
        binding = IncludeSortSentenceStemRecyclerviewBinding.bind(view)
        bindingView()
        initListener()
    }

    override fun bindingView() {
        val localBinding = binding ?: return
        val tempPractiseBean = practiseBean ?: return
        // Restores a saved answer by marking the matching options as selected and placing them
        // into their slots.
        yourAnswerInfo?.let { yourAnswerInfo ->
            if (yourAnswerInfo.answerContent.isNullOrBlank() && yourAnswerInfo.extraAnswer.isNullOrBlank()) {
                //本地无答案或者已答案为空
                return@let
            }
            // answerContent wins and extraAnswer is the fallback, e.g. a blank answerContent with
            // extraAnswer "3,1,2" gives "3,1,2".
            val tempStudentAnswerContent = if (yourAnswerInfo.answerContent.isNullOrBlank()) {
                if (yourAnswerInfo.extraAnswer.isNullOrBlank()) {
                    ""
                } else {
                    yourAnswerInfo.extraAnswer.orEmpty()
                }
            } else {
                yourAnswerInfo.answerContent.orEmpty()
            }
            if (tempStudentAnswerContent.isBlank()) {
                return@let
            }
            // Each comma-separated piece is a wordId in slot order, so "3,1,2" puts the option
            // with wordId "3" into slot 0.
            val tempSelectIdList = tempStudentAnswerContent.split(",")
            val tempOptionList = tempPractiseBean.optionList
            if (tempSelectIdList.isNotEmpty() && !tempOptionList.isNullOrEmpty()) {
                val tempSortSentenceStemOptionList = tempPractiseBean.sortSentenceStemOptionList
                // Restoring happens only when the id count equals the option count; otherwise no
                // slot or option is changed. The same index addresses sortSentenceStemOptionList.
                if (tempSelectIdList.size == tempOptionList.size && !tempSortSentenceStemOptionList.isNullOrEmpty()) {
                    for ((index, optionId) in tempSelectIdList.withIndex()) {
                        /**
                         * 通过此 optionId 找到 optionList 中对应的 PractiseOption, 也就是你点击备选区时选择的内容
                         */
                        val filterList = tempOptionList.filter { it.wordId == optionId.toString() }
                        // An id with no matching option leaves its slot as it was. If several
                        // options share an id, the first one is used.
                        if (filterList.isNotEmpty()) {
                            val tempPractiseOption = filterList[0]
                            tempPractiseOption.isSelect = true
                            val sortSentenceStemOptionBean = tempSortSentenceStemOptionList[index]
                            sortSentenceStemOptionBean.optionPosition = tempPractiseOption.practicalPosition
                            sortSentenceStemOptionBean.mPractiseOption = tempPractiseOption
                        }
                    }
                }
            }
        }
        // Old decorations are removed first so that calling this again does not add extra spacing.
        localBinding.rvStemOption.removeAllItemDecorations()
        val tempStemOptionList = tempPractiseBean.sortSentenceStemOptionList
        if (tempStemOptionList.isNullOrEmpty()) {
            return
        }
        // For example, 5 slots give a 4-column grid across two rows at full width, while 3 slots
        // give a horizontal row that wraps its content.
        if (tempStemOptionList.size >= 4) {
            //四个及以上用网格
            val space = dpToPx(24f)
            val lp = localBinding.rvStemOption.layoutParams
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            localBinding.rvStemOption.layoutParams = lp
            localBinding.rvStemOption.addItemDecoration(GridSpacingItemDecoration(4, space, false))
            localBinding.rvStemOption.setupRecyclerView(GridLayoutManager(localBinding.rvStemOption.context, 4), mAdapter)
        } else {
            val space = dpToPx(24f)
            val lp = localBinding.rvStemOption.layoutParams
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            localBinding.rvStemOption.layoutParams = lp
            localBinding.rvStemOption.addItemDecoration(LinearSpacingItemDecoration(0, space, 0))
            localBinding.rvStemOption.setupRecyclerView(LinearLayoutManager(localBinding.rvStemOption.context, LinearLayoutManager.HORIZONTAL, false), mAdapter)
        }
        // Only the second part of the helper's pair is shown. It is built from the stem list
        // together with any saved input list.
        val pair = PractiseBeanHelper.getSortSentenceStemOptionPair(tempPractiseBean.sortSentenceStemOptionList,
                tempPractiseBean.inputSentenceStemOptionList)
        val data = pair.second
        innerDataList.clear()
        innerDataList.addAll(data)
        mAdapter.setList(innerDataList)
        // practiseBean gets a new list that holds the same slot objects.
        tempPractiseBean.inputSentenceStemOptionList = innerDataList.toMutableList()
        val tempSelectPosition = tempPractiseBean.selectedPosition
        // -1 means no slot is selected, so the adapter keeps its default.
        if (tempSelectPosition != -1) {
            mAdapter.setSelectPosition(tempSelectPosition)
        }
    }

    /**
     * Called for an option-area click. isSelect true means the option was just picked and goes
     * into the selected slot; false means it was put back.
     */
    fun onOptionsClickListener(clickAdapterPosition: Int, itemBean: PractiseOption) {
        if (itemBean.isSelect) {
            val stemSortSentenceOptionPosition = mAdapter.getSelectPosition()
            itemBean.stemSortSentenceOptionPosition = stemSortSentenceOptionPosition
            // Records the option-area position in the slot and the slot position in the option, so
            // either side can undo the link later.
            val answerBean = mAdapter.data[stemSortSentenceOptionPosition]
            answerBean.optionPosition = clickAdapterPosition
            answerBean.mPractiseOption = itemBean
            mAdapter.notifyDataSetChanged()
            // Gives the first empty slot, e.g. slots [A, empty, B] give 1. If every slot is filled
            // it gives -1, which clears the selection.
            val notFillPosition = getNotFillPosition()
            // 将选择状态改成下一个空位
            mAdapter.setSelectPosition(notFillPosition)
            practiseBean?.selectedPosition = notFillPosition
        } else {
            //判断当前位置是否已经有选择，有的话将对应的选择删除
            //并改变上方选项区的选中
            if (itemBean.stemSortSentenceOptionPosition != -1) {
                val sortSentenceStemOptionBeanClickPosition = itemBean.stemSortSentenceOptionPosition
                val sortSentenceStemOptionBean = mAdapter.data[sortSentenceStemOptionBeanClickPosition]
                sortSentenceStemOptionBean.optionPosition = -1
                sortSentenceStemOptionBean.mPractiseOption = null
                mAdapter.setSelectPosition(sortSentenceStemOptionBeanClickPosition)
                practiseBean?.selectedPosition = sortSentenceStemOptionBeanClickPosition
            } else {
                // 向前移动
                val selectPosition = mAdapter.autoDecrementSelectPosition()
                val sortSentenceStemOptionBean = mAdapter.data[selectPosition]
                sortSentenceStemOptionBean.optionPosition = -1
                sortSentenceStemOptionBean.mPractiseOption = null
                mAdapter.setSelectPosition(selectPosition)
                practiseBean?.selectedPosition = selectPosition
            }
        }
    }

    /**
     * Empty slots become "_", e.g. slots [3, empty, 1] give "3,_,1". No slots give "".
     */
    fun getClickAnswerStr(): String {
        val stringBuilder = StringBuilder()
        mAdapter.data.forEach {
            if (it.mPractiseOption != null) {
                if (stringBuilder.isEmpty()) {
                    stringBuilder.append("${it.mPractiseOption?.wordId}")
                } else {
                    stringBuilder.append(",${it.mPractiseOption?.wordId}")
                }
            } else {
                if (stringBuilder.isEmpty()) {
                    stringBuilder.append("_")
                } else {
                    stringBuilder.append(",_")
                }
            }
        }
        return stringBuilder.toString()
    }

    override fun initListener() {
        // A slot click empties that slot and makes it the insertion point, unless answers are
        // shown or the practice is read-only.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (isShowAnswer) return@setOnItemClickListener
            //不可做题
            if (PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE) return@setOnItemClickListener
            val sortSentenceStemOptionBean = mAdapter.getItem(position)
            // The old optionPosition, which is -1 if the slot was empty, is passed on so the
            // option area can deselect that option.
            val removePosition = sortSentenceStemOptionBean.optionPosition
            sortSentenceStemOptionBean.optionPosition = -1
            sortSentenceStemOptionBean.mPractiseOption = null
            practiseBean?.inputSentenceStemOptionList = innerDataList.toMutableList()
            //插入点选择
            practiseBean?.selectedPosition = position
            mAdapter.setSelectPosition(position)
            mStemOptionsClickListener?.onSortSentenceStemOptionsItemClickListener(sortSentenceStemOptionBean, removePosition)
        }
    }

    /**
     * Only the binding is dropped; the adapter, its data and the listener stay.
     */
    override fun destroy() {
        binding = null
    }

    /**
     * Returns true only when no slot holds an option.
     */
    fun isNotSelectAll(): Boolean {
        return mAdapter.data.firstOrNull { it.mPractiseOption != null } == null
    }

    fun getDataList(): List<SortSentenceStemOptionBean> {
        return mAdapter.data
    }

    /**
     * Scans in order and stops at the first slot with no option; returns -1 when all slots are
     * filled or there are none.
     */
    fun getNotFillPosition(): Int {
        var position = -1
        for (item in mAdapter.data.withIndex()) {
            if (item.value.mPractiseOption == null) {
                position = item.index
                break
            }
        }
        return position
    }

    fun setSortSentenceStemOptionsClickListener(clickListener: ISortSentenceStemOptionsFromClickListener) {
        mStemOptionsClickListener = clickListener
    }

    /**
     * Clears the slot selection before the adapter changes its display; the flag also blocks slot
     * clicks while isShow is true.
     */
    fun showAnswer(isShow: Boolean, autoScrollNow: Boolean = true) {
        this.isShowAnswer = isShow
        mAdapter.setSelectPosition(-1, false)
        mAdapter.showAnswer(isShow, autoScrollNow)
    }
}
