/*
 * Shows the stem of a sort question as a row of word slots and tracks which slots the learner has
 * filled. After crateView binds the layout, initData parses the stem into WordExplain items, picks
 * sort or fill mode and restores any answer saved on the PractiseBean. bindingView then draws the
 * slots, with this object as their click listener. Options picked elsewhere come in through
 * setNewStemChildren, and clicking a placed word hands it back through
 * onSortStemMainItemClickListener. dataList and mNotFillPositionMap are kept in step by index, and
 * every change ends in notifyDataSetChanged, which stores a copy of dataList on the bean and
 * redraws.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.sort

import android.view.View

import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.WordExplain
import com.teldara.practise.databinding.IncludeSortStemTextBinding
import com.teldara.practise.enums.SortStemBusinessType
import com.teldara.practise.enums.SortStemChildrenFillType
import com.teldara.practise.inter.ISortStemFromClickListener
import com.teldara.practise.inter.ISortStemMainClickListener
import com.teldara.practise.inter.IStemClickListener
import com.teldara.practise.util.PracticeCommonUtil

/**
 * @Description:排序题题干文本的ViewHolder
 */
class SortStemTextViewHolder(private val practiseBean: PractiseBean?) : BaseSortStemViewHolder(),
    ISortStemMainClickListener {

    /**
     * 题干文本布局
     */
    private var binding: IncludeSortStemTextBinding? = null

    /**
     * Stem text built in initData from contentText and content. Both word lists are parsed from
     * it, and each redraw receives it again.
     */
    private var nowContentText: String? = null

    /**
     * 未处理的空选答案
     */
    private var notHandledAnswerDataList = mutableListOf<WordExplain>()

    /**
     * 选择好的答案，为空代表未选
     */
    private var dataList = mutableListOf<WordExplain>()

    /**
     * 未填空位置的选择情况
     */
    private var mNotFillPositionMap = linkedMapOf<Int, Boolean>()

    /**
     * 未填空位置的回答情况
     */
    private var mNotFillCheckAnswerMap = linkedMapOf<Int, Boolean>()

    /**
     * true:答案显示；false:答案不显示
     */
    private var isShowAnswer = false

    /**
     * 排序题业务类型
     */
    private var mSortStemBusinessType =
        SortStemBusinessType.TYPE_SORT_WORDS_COMPLETE_SENTENCE

    /**
     * 选项的点击事件
     */
    private var mISortStemFromClickListener: ISortStemFromClickListener? = null

    /**
     * 正在答题的唯一点击事件
     */
    private var mClickListener: IStemClickListener? = null

    /**
     * 当前data数据的新复制集合
     */
    private fun getCopyList(): List<WordExplain> {
        // Builds the list that notifyDataSetChanged stores as stemWordExplainList, which
        // restoreDataList reads back on the next initData.
        val newDataList: MutableList<WordExplain> = mutableListOf()
        val iterator = dataList.iterator()
        while (iterator.hasNext()) {
            val explain = iterator.next()
            val pinyin = explain.pinyin


            val position = explain.position
            val word = explain.word


            val actualPosition = explain.actualPosition



            val mSortStemChildrenFillType = explain.mSortStemChildrenFillType
            val isShowAnswer = explain.isShowAnswer
            val isCorrect = explain.isCorrect



            val mPinyinWriteWordChildrenFillType = explain.mPinyinWriteWordChildrenFillType
            val clickOptionWordId = explain.clickOptionWordId



            val clickOptionActualPosition = explain.clickOptionActualPosition


            val wordKey = explain.wordKey


            // A fresh WordExplain is built for each item. Later edits to dataList items, such as
            // the actualPosition rewrites in the click handler, therefore do not reach the copy
            // already stored on the bean.
            val mWordExplain = WordExplain(
                pinyin,
                position,
                word,
                actualPosition,
                clickOptionActualPosition,
                clickOptionWordId,
                mSortStemChildrenFillType,
                mPinyinWriteWordChildrenFillType,
                isShowAnswer,
                isCorrect,
                wordKey = wordKey,
            )
            newDataList.add(mWordExplain)
        }
        return newDataList
    }


    override fun initData() {
        practiseBean?.also { mPractiseBean ->


            this.nowContentText =
                PracticeCommonUtil.getSortContentText(
                    mPractiseBean.contentText.toString(),
                    mPractiseBean.content
                )
            this.notHandledAnswerDataList = PracticeCommonUtil.sortConvertTextToWordExplain(
                this.nowContentText,
                mPractiseBean.wordExplain?.toMutableList()
            )
            // A separate call fills dataList, so the list object that clicks replace and reorder
            // is not the one returned by getNotHandledAnswerDataList.
            this.dataList = PracticeCommonUtil.sortConvertTextToWordExplain(
                this.nowContentText,
                mPractiseBean.wordExplain?.toMutableList()
            )

            /**
             * 判断是排序回答还是填空回答
             */
            this.dataList.forEach {
                // The mode stays sort only when every parsed item starts as a blank. One prefilled
                // word is enough to switch to fill mode, where fixed words sit between the blanks.
                if (it.mSortStemChildrenFillType != SortStemChildrenFillType.TAG_BLANK) {
                    this.mSortStemBusinessType = SortStemBusinessType.TYPE_FILL_COMPLETE_SENTENCE
                    return@forEach
                }
            }


            this.dataList.forEachIndexed { index: Int, wordExplain: WordExplain ->

                if (wordExplain.mSortStemChildrenFillType == SortStemChildrenFillType.TAG_BLANK) {
                    // Only blank slots get entries, keyed by their index in dataList, and false
                    // means not filled yet. For example, [word, blank, word, blank] gives keys 1
                    // and 3.
                    this.mNotFillPositionMap[index] = false
                    this.mNotFillCheckAnswerMap[index] = false
                }
            }


            // Runs after the map is built, because restoring overwrites the map's entries with the
            // saved fill state.
            this.restoreDataList(mPractiseBean)
        }
    }


    private fun restoreDataList(bean: PractiseBean) {
        val wordExplainList = bean.stemWordExplainList
        if (!wordExplainList.isNullOrEmpty()) {

            // The saved answer replaces the freshly parsed items. Its indices are matched against
            // the map keys built from the parsed list.
            this.dataList.clear()
            /**
             * 重置答题答案
             */
            wordExplainList.forEachIndexed { index, mWordExplain ->

                mWordExplain.isShowAnswer = false
                // Show-answer and correctness flags are cleared, so a restored answer appears
                // unchecked.
                mWordExplain.isCorrect = false
                this.dataList.add(mWordExplain)

                // Only slots that began as blanks are updated. Such a slot counts as filled when
                // the saved item there is no longer a blank.
                if (this.mNotFillPositionMap.containsKey(index)) {
                    this.mNotFillPositionMap[index] =
                        mWordExplain.mSortStemChildrenFillType != SortStemChildrenFillType.TAG_BLANK
                }
            }

        }
    }

    override fun initListener() {

    }

    override fun crateView(view: View) {
        this.binding = IncludeSortStemTextBinding.bind(view)

        // initData must run before bindingView, since drawing uses nowContentText and dataList.
        this.initData()
        this.bindingView()
        this.initListener()
    }

    override fun bindingView() {
        this.binding?.also { mBinding ->

            this.practiseBean?.also { mPractiseBean ->
                val newContentText = this.nowContentText

                /**
                 * 处理题干显示
                 */
                this.setSortStemTextDisplay(
                    newContentText,
                    this.dataList,
                    mBinding.stemTextContainer,
                    this
                )

                //是否显示翻译按钮
                if (mPractiseBean.contentTextEn?.isNotEmpty() == true) {
                    // The translation row appears only when contentTextEn is non-empty, and it
                    // shows that text.
                    mBinding.tvTranslate.visibility = View.VISIBLE
                    mBinding.tvTranslate.text = mPractiseBean.contentTextEn
                } else {
                    mBinding.tvTranslate.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 设置选项的点击事件
     */
    fun setSortStemFromClickListener(mISortStemFromClickListener: ISortStemFromClickListener?) {
        this.mISortStemFromClickListener = mISortStemFromClickListener
    }

    /**
     *  设置正在答题的唯一点击事件
     */
    fun setStemClickListener(mClickListener: IStemClickListener?) {
        this.mClickListener = mClickListener
    }

    /**
     * 是否展示答案
     */
    fun showAnswer(isShowAnswer: Boolean) {
        this.isShowAnswer = isShowAnswer
    }

    /**
     *  处理正在选择中的子项事件
     */
    override fun onSortStemMainItemClickListener(itemBean: WordExplain) {

        // Slots cannot be changed while the answer is displayed.
        if (this.isShowAnswer) {
            return
        }

        when (this.mSortStemBusinessType) {
            /**
             * 排序
             */
            SortStemBusinessType.TYPE_SORT_WORDS_COMPLETE_SENTENCE -> {

                // In sort mode the clicked word is removed and the remaining words close the gap.
                // For example, [A, B, C] with B clicked (actualPosition 1) becomes [A, C, ○]. Kept
                // items are the same objects, so their actualPosition is changed in place.
                var deleteNum = 0
                val newList = mutableListOf<WordExplain>()
                this.dataList.forEachIndexed { index: Int, wordExplain: WordExplain ->

                    val newWordItem = wordExplain

                    if (itemBean.actualPosition == index) {
                        /**
                         * 点击选中后需要删除的数量
                         */
                        deleteNum++
                    } else {
                        newWordItem.actualPosition = index
                        newList.add(newWordItem)
                    }
                }


                // One blank placeholder is appended for each removed entry, so the list keeps its
                // length.
                repeat(deleteNum) {
                    val emptyMWordExplain = WordExplain(
                        " ",
                        -1,
                        "○",
                        mSortStemChildrenFillType = SortStemChildrenFillType.TAG_BLANK,
                    )
                    newList.add(emptyMWordExplain)
                }

                // Positions are renumbered from 0, and every index is marked filled or empty. In
                // the example this gives {0: true, 1: true, 2: false}.
                newList.forEachIndexed { index, item ->
                    item.actualPosition = index
                    this.mNotFillPositionMap[index] =
                        item.mSortStemChildrenFillType != SortStemChildrenFillType.TAG_BLANK
                }

                this.dataList.clear()
                this.dataList.addAll(newList)
            }
            /**
             * 默认填空
             */
            else -> {
                // In fill mode the word leaves a blank in its own slot, found by matching
                // actualPosition. Other words do not move.
                val emptyMWordExplain = WordExplain(
                    " ",
                    -1,
                    "○",
                    itemBean.actualPosition,
                    mSortStemChildrenFillType = SortStemChildrenFillType.TAG_BLANK,
                )

                var index: Int = 0
                for (item in this.dataList) {
                    if (item.actualPosition == emptyMWordExplain.actualPosition) {
                        break
                    }
                    ++index
                }
                // 未找到对应位置时替换第一项
                if (index == this.dataList.size) {
                    index = 0
                }
                this.dataList[index] = emptyMWordExplain
                this.mNotFillPositionMap[index] = false
            }
        }


        // Runs in both modes: the word is marked unselected, the stem redraws, and the option
        // listener then receives the word.
        itemBean.isSelect = false
        this.notifyDataSetChanged()
        this.mISortStemFromClickListener?.onSortStemFromItemClickListener(itemBean)
    }

    fun notifyDataSetChanged() {
        this.binding?.also { mBinding ->
            /**
             * 处理选中答案
             */
            this.practiseBean?.also { mPractiseBean ->

                /**
                 * 刷新结果
                 */
                mPractiseBean.also { mBean ->
                    mBean.stemWordExplainList = this.getCopyList()
                    // The bean gets its copy before the redraw, so the stored answer matches what
                    // is drawn.
                    val newContentText = this.nowContentText

                    /**
                     * 处理题干显示
                     */
                    this.setSortStemTextDisplay(
                        newContentText,
                        this.dataList,
                        mBinding.stemTextContainer,
                        this
                    )
                }
            }
        }

    }

    override fun destroy() {
        this.mNotFillPositionMap.clear()
        this.dataList.clear()
        this.binding?.also { mBinding ->
            mBinding.stemTextContainer.removeAllViews()
        }

        // With binding null, later calls to notifyDataSetChanged and bindingView do nothing.
        this.binding = null
    }

    /**
     * 将选项填入第一个未填的空位
     */
    fun setNewStemChildren(mWordExplain: WordExplain) {

        var emptyPosition: Int = -1
        // LinkedHashMap iterates in insertion order, and initData inserted the keys by ascending
        // index. The lowest unfilled slot is therefore chosen.
        for ((key, value) in this.mNotFillPositionMap) {
            if (!value) {
                emptyPosition = key
                break
            }
        }


        if (emptyPosition != -1) {
            // The word takes the slot's actualPosition, which the fill-mode click branch later
            // uses to find the slot again.
            mWordExplain.actualPosition = this.dataList[emptyPosition].actualPosition
            this.dataList[emptyPosition] = mWordExplain
            this.mNotFillPositionMap[emptyPosition] = true
        }

        // With no empty slot, dataList is left as it is, but isSelect is still set and the stem
        // redraws.
        mWordExplain.isSelect = true
        this.notifyDataSetChanged()
    }

    fun isSelectEmpty(): Boolean {
        this.mNotFillPositionMap.forEach {
            // Any filled slot means the selection is not empty. An empty map also returns true.
            if (it.value) {
                return false
            }
        }
        return true
    }

    fun getDataList(): List<WordExplain> {
        // Returns the live list when it has items, so callers see later edits to it.
        return if (this.dataList.isEmpty()) {
            mutableListOf()
        } else {
            this.dataList
        }
    }

    /**
     * Gives the parsed items as they were before any click changed dataList.
     */
    fun getNotHandledAnswerDataList(): List<WordExplain> {
        return if (this.notHandledAnswerDataList.isEmpty()) {
            mutableListOf()
        } else {
            this.notHandledAnswerDataList
        }
    }

    /**
     * Returns the live map. initData sets every entry to false, and nothing in this class changes
     * it later.
     */
    fun getNotFillCheckAnswerMap(): LinkedHashMap<Int, Boolean> {
        return this.mNotFillCheckAnswerMap
    }

    fun getNowContentText(): String? {
        return this.nowContentText
    }
}
