/*
 * Drives a sort-question stem made of audio, text and a row of word slots, where words can be
 * placed into blank slots and taken out again. initData splits the stem text into WordExplain
 * items, picks word-sort or fill-in mode, marks blank slots in mNotFillPositionMap and then
 * restores any state saved earlier on the PractiseBean. setNewStemChildren puts a word into the
 * first free slot and onSortStemMainItemClickListener clears a slot again. Both end in
 * notifyDataSetChanged, which saves a copy of dataList to practiseBean.stemWordExplainList and
 * redraws the stem. crateView must run first, because every view method returns early while
 * binding is null.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.sort

import android.view.View
import com.cyvarix.taoliapp.fx.common.util.onSingleClick
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.WordExplain
import com.teldara.practise.databinding.IncludeSortStemAudioAndTextBinding
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.enums.SortStemBusinessType
import com.teldara.practise.enums.SortStemChildrenFillType
import com.teldara.practise.inter.ISortStemFromClickListener
import com.teldara.practise.inter.ISortStemMainClickListener
import com.teldara.practise.inter.IStemClickListener
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataCollectionUtil

class SortStemAudioAndTextViewHolder(private val practiseBean: PractiseBean?) : BaseSortStemViewHolder(),
    ISortStemMainClickListener {

    /**
     * Set only through showAnswer; while it is true, clicks on stem items are ignored.
     */
    private var isShowAnswer = false

    //原始的数据，不能改变
    private var notHandledAnswerDataList: MutableList<WordExplain> = mutableListOf()

    /**
     * Stem text from PracticeCommonUtil.getSortContentText, passed again on every redraw.
     */
    private var nowContentText: String? = null

    //当前数据
    private var dataList: MutableList<WordExplain> = mutableListOf()

    // 标记data里面哪个item是需要答案的，key是item的position值，value是true或false
    private var mNotFillPositionMap = LinkedHashMap<Int, Boolean>()

    //已经回答的item
    private var mNotFillCheckAnswerMap = LinkedHashMap<Int, Boolean>()

    private var mClickListener: IStemClickListener? = null

    private var mISortStemFromClickListener: ISortStemFromClickListener? = null

    //用于判断是单词还是句子，单词类型时，点击from中的item，放在to的item中，句子类型时，需要填空
    private var mSortStemBusinessType = SortStemBusinessType.TYPE_SORT_WORDS_COMPLETE_SENTENCE

    /**
     * Null before crateView and after destroy; each view method checks it before touching views.
     */
    private var binding: IncludeSortStemAudioAndTextBinding? = null

    /**
     * Builds new WordExplain objects from the eleven fields read below, so the snapshot stored on
     * practiseBean does not hold the same item objects as dataList. Fields not passed here, such
     * as isSelect, are not carried over.
     */
    private fun getCopyList(): MutableList<WordExplain> {
        val list = mutableListOf<WordExplain>()
        for (value in dataList) {
            val pinyin = value.pinyin
            val position = value.position
            val word = value.word
            val actualPosition = value.actualPosition
            val mSortStemChildrenFillType = value.mSortStemChildrenFillType
            val isShowAnswer = value.isShowAnswer
            val isCorrect = value.isCorrect
            val mPinyinWriteWordChildrenFillType = value.mPinyinWriteWordChildrenFillType
            val clickOptionWordId = value.clickOptionWordId
            val clickOptionActualPosition = value.clickOptionActualPosition
            val wordKey = value.wordKey

            list.add(
                WordExplain(
                    pinyin = pinyin,
                    position = position,
                    word = word,
                    actualPosition = actualPosition,
                    clickOptionActualPosition = clickOptionActualPosition,
                    clickOptionWordId = clickOptionWordId,
                    mSortStemChildrenFillType = mSortStemChildrenFillType,
                    mPinyinWriteWordChildrenFillType = mPinyinWriteWordChildrenFillType,
                    isShowAnswer = isShowAnswer,
                    isCorrect = isCorrect,
                    wordKey = wordKey
                )
            )
        }
        return list
    }

    /**
     * Reads the snapshot that notifyDataSetChanged wrote and makes it the current dataList, with
     * answer and correctness flags reset. mNotFillPositionMap is rebuilt so that each non-blank
     * item counts as an occupied slot. mNotFillCheckAnswerMap is left as initData set it.
     */
    private fun restoreDataList(bean: PractiseBean) {
        val stemWordExplainList = bean.stemWordExplainList
        // A null or empty snapshot keeps the list that was built from the stem text.
        if (!stemWordExplainList.isNullOrEmpty()) {
            dataList.clear()
            stemWordExplainList.forEachIndexed { index, wordExplain ->
                wordExplain.isShowAnswer = false
                wordExplain.isCorrect = false
                dataList.add(wordExplain)
                mNotFillPositionMap[index] =
                    (wordExplain.mSortStemChildrenFillType != SortStemChildrenFillType.TAG_BLANK)
            }
        }
    }

    /**
     * Passes this as the click listener, so taps on stem items come back to
     * onSortStemMainItemClickListener.
     */
    override fun bindingView() {
        val binding = binding ?: return
        if (practiseBean == null) return

        setSortStemTextDisplay(
            questionStemText = nowContentText,
            mStemList = dataList,
            flowLayout = binding.stemTextContainer,
            sortStemMainClickListener = this
        )

        // The English translation row is hidden when contentTextEn is null or empty.
        if (practiseBean.contentTextEn.isNullOrEmpty()) {
            binding.tvTranslate.visibility = View.GONE
        } else {
            binding.tvTranslate.visibility = View.VISIBLE
            binding.tvTranslate.text = practiseBean.contentTextEn
        }
    }

    /**
     * Order matters: binding must exist before bindingView, and initData must fill dataList before
     * it is drawn.
     */
    override fun crateView(view: View) {
        binding = IncludeSortStemAudioAndTextBinding.bind(view)
        initData()
        bindingView()
        initListener()
    }

    override fun destroy() {
        mNotFillPositionMap.clear()
        mNotFillCheckAnswerMap.clear()
        dataList.clear()
        binding?.stemTextContainer?.removeAllViews()
        binding = null
    }


    /**
     * A non-empty list is returned as the live dataList, so changes made by callers also change
     * this holder's state. An empty one is returned as a new list.
     */
    fun getDataList(): MutableList<WordExplain> {
        return if (dataList.isEmpty()) {
            mutableListOf()
        } else {
            dataList
        }
    }

    /**
     * Returns the live map; only initData writes it, with false for each blank index.
     */
    fun getNotFillCheckAnswerMap(): LinkedHashMap<Int, Boolean> {
        return mNotFillCheckAnswerMap
    }

    fun getNotHandledAnswerDataList(): MutableList<WordExplain> {
        return if (notHandledAnswerDataList.isEmpty()) {
            mutableListOf()
        } else {
            notHandledAnswerDataList
        }
    }

    fun getNowContentText(): String? {
        return nowContentText
    }

    override fun initData() {

        if (practiseBean == null) return

        //1:获取题干内容文字
        nowContentText =
            PracticeCommonUtil.getSortContentText(practiseBean.contentText.toString(), practiseBean.content)

        //原始的数据
        notHandledAnswerDataList = PracticeCommonUtil.sortConvertTextToWordExplain(
            nowContentText,
            practiseBean.wordExplain?.toMutableList()
        )

        //2:将题干分块，哪些部分需要填空，哪些部分为正常文字
        dataList = PracticeCommonUtil.sortConvertTextToWordExplain(nowContentText, practiseBean.wordExplain?.toMutableList())

        //3:校验性质，单词还是句子
        //如果不是单词类型，就是句子类型
        for (value in dataList) {
            // Word-sort mode stays only when every item is a blank slot; one non-blank item
            // switches to fill-in mode. An empty list keeps the default.
            if (value.mSortStemChildrenFillType != SortStemChildrenFillType.TAG_BLANK) {
                mSortStemBusinessType = SortStemBusinessType.TYPE_FILL_COMPLETE_SENTENCE
                break
            }
        }

        //校验性质结束，处理需要填空的数据The data that needs to be filled in
        for ((index, value) in dataList.withIndex()) {
            //需要填空
            if (value.mSortStemChildrenFillType == SortStemChildrenFillType.TAG_BLANK) {
                // Blank slots start unoccupied; keys go in ascending index order, and
                // setNewStemChildren depends on that order.
                mNotFillPositionMap[index] = false
                mNotFillCheckAnswerMap[index] = false
            }
        }

        //4.恢复状态,通过外边数据源来恢复data的数据，如果外边有的话
        restoreDataList(practiseBean)

    }

    override fun initListener() {
        // Does nothing when the bean has no question audio; otherwise passes the resolved URL and
        // this holder to mClickListener.
        binding?.stemAudioImage?.onSingleClick {
            practiseBean?.let { bean ->
                if (practiseBean.questionAudios.isNullOrEmpty()) {
                    return@let
                }
                val stemAudioUrl = PracticeCommonUtil.getStemAudioUrl(practiseBean.questionAudios, practiseBean.content)
                mClickListener?.onStemPlayAudio(stemAudioUrl, this)
            }
        }
    }

    /**
     * The snapshot is saved before the redraw, so a later initData on the same bean restores what
     * is shown now.
     */
    fun notifyDataSetChanged() {
        val binding = binding ?: return
        if (practiseBean == null) return
        practiseBean.stemWordExplainList = getCopyList()
        setSortStemTextDisplay(
            questionStemText = nowContentText,
            mStemList = dataList,
            flowLayout = binding.stemTextContainer,
            sortStemMainClickListener = this
        )
    }

    override fun onBuffering() {
        val binding = binding ?: return
        // The lambda holds the local binding, so the delayed block still uses that binding even if
        // destroy clears the field first.
        PracticeCommonUtil.delayShowAudioLoad {
            binding.run {
                stemAudioImage.visibility = View.GONE
                stemAudioAnimation.visibility = View.GONE
                pbStemAudioLoad.visibility = View.VISIBLE
            }
        }
    }

    /**
     * onComplete and onStop show the play icon and cancel the animation, onPause pauses it, and
     * onPlay and onResume show and run it.
     */
    override fun onComplete() {
        if (binding == null) return
        binding?.run {
            stemAudioImage.visibility = View.VISIBLE
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.GONE
            stemAudioAnimation.cancelAnimation()
        }
    }

    override fun onPause() {
        if (binding == null) return
        binding?.run {
            stemAudioImage.visibility = View.VISIBLE
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.GONE
            stemAudioAnimation.pauseAnimation()
        }
    }

    override fun onPlay() {
        if (binding == null) return
        binding?.run {
            stemAudioImage.visibility = View.GONE
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.VISIBLE
            stemAudioAnimation.playAnimation()
        }
    }

    override fun onResume() {
        if (binding == null) return
        binding?.run {
            stemAudioImage.visibility = View.GONE
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.VISIBLE
            stemAudioAnimation.resumeAnimation()
        }
    }

    /**
     * Takes a placed word back out of the stem, then notifies mISortStemFromClickListener with the
     * same item.
     */
    override fun onSortStemMainItemClickListener(itemBean: WordExplain) {
        //首先处理回答完毕的,不接受点击事件，直接return掉
        if (isShowAnswer || PracticeDataCollectionUtil.instance
                .getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE
        ) {
            return
        }

        // Word-sort mode removes the word and moves the others forward, while fill-in mode blanks
        // the slot in place.
        when (mSortStemBusinessType) {
            SortStemBusinessType.TYPE_SORT_WORDS_COMPLETE_SENTENCE -> {
                val newDataList = mutableListOf<WordExplain>()
                var endCount = 0
                for ((dataIndex, dataValue) in dataList.withIndex()) {
                    // Example: items A,B,C where B has actualPosition 1. B is skipped, endCount
                    // becomes 1, and the result is A,C,○. If actualPosition is null, nothing is
                    // removed and only the numbering is redone.
                    if (itemBean.actualPosition != null && dataIndex == itemBean.actualPosition?.toInt()) {
                        endCount++
                    } else {
                        dataValue.actualPosition = dataIndex
                        newDataList.add(dataValue)
                    }
                }
                // One blank placeholder per removed item is added at the end, so the list keeps
                // its length.
                for (index in 0 until endCount) {
                    val wordExplain = WordExplain(
                        pinyin = " ",
                        position = -1,
                        word = "○",
                        mSortStemChildrenFillType = SortStemChildrenFillType.TAG_BLANK
                    )
                    newDataList.add(wordExplain)
                }
                // Renumbers every item and rebuilds the slot map. For A,C,○ this gives
                // actualPositions 0,1,2 and the map {0:true,1:true,2:false}.
                newDataList.forEachIndexed { index, wordExplain ->
                    wordExplain.actualPosition = index
                    mNotFillPositionMap[index] = (wordExplain.mSortStemChildrenFillType != SortStemChildrenFillType.TAG_BLANK)
                }
                dataList.clear()
                dataList.addAll(newDataList)
            }
            else -> {
                //替换为空的数据
                val tempData = WordExplain(
                    pinyin = " ",
                    word = "○",
                    actualPosition = itemBean.actualPosition,
                    position = -1,
                    mSortStemChildrenFillType = SortStemChildrenFillType.TAG_BLANK
                )
                // The blank keeps the clicked item's actualPosition, so the slot stays where it
                // was.
                var showIndex = dataList.indexOfFirst {
                    it.actualPosition == tempData.actualPosition
                }
                // 找不到对应位置时替换第一个
                if (showIndex == -1) showIndex = 0
                // Marking the index free lets setNewStemChildren fill this slot again.
                dataList[showIndex] = tempData
                mNotFillPositionMap[showIndex] = false
            }
        }
        //填充完移除选中标识
        itemBean.isSelect = false

        //更新UI
        notifyDataSetChanged()
        // Called after the redraw, with isSelect already cleared on the item.
        mISortStemFromClickListener?.onSortStemFromItemClickListener(itemBean)
    }

    override fun onStop() {
        if (binding == null) return
        binding?.run {
            stemAudioImage.visibility = View.VISIBLE
            pbStemAudioLoad.visibility = View.GONE
            stemAudioAnimation.visibility = View.GONE
            stemAudioAnimation.cancelAnimation()
        }
    }


    /**
     * Places a word into the first slot in the map's insertion order whose value is false.
     * Example: {0:true,1:false,2:false} fills index 1.
     */
    fun setNewStemChildren(mWordExplain: WordExplain) {

        //1:核心处理内容需要填空的键值对map
        var notFillIndex = -1
        for ((key, value) in mNotFillPositionMap) {
            if (!value) {
                notFillIndex = key
                break
            }
        }

        //2：填充数据
        if (notFillIndex != -1) {
            //填充数据
            mWordExplain.actualPosition = dataList[notFillIndex].actualPosition
            // The word takes over the slot's actualPosition, which is what the click handler later
            // uses to find it.
            dataList[notFillIndex] = mWordExplain
            mNotFillPositionMap[notFillIndex] = true
        }

        //3:更新UI
        mWordExplain.isSelect = true
        // When no slot is free, dataList stays unchanged, yet the word is still marked selected
        // and the stem is redrawn.
        notifyDataSetChanged()
    }

    fun setSortStemFromClickListener(mISortStemFromClickListener: ISortStemFromClickListener?) {
        this.mISortStemFromClickListener = mISortStemFromClickListener
    }

    fun setStemClickListener(mClickListener: IStemClickListener?) {
        this.mClickListener = mClickListener
    }

    fun showAnswer(isShowAnswer: Boolean) {
        this.isShowAnswer = isShowAnswer
    }

    /**
     * Same path as the audio icon click, started by code instead of a tap.
     */
    fun stemAutoPlayAudio() {
        practiseBean?.let { bean ->
            if (practiseBean.questionAudios.isNullOrEmpty()) {
                return@let
            }
            val stemAudioUrl = PracticeCommonUtil.getStemAudioUrl(practiseBean.questionAudios, practiseBean.content)
            mClickListener?.onStemPlayAudio(stemAudioUrl, this)
        }
    }


}
