/*
 * Drives a two-column matching exercise in a RecyclerView: tapping a left and a right option pairs
 * them, and tapping a paired row splits it again. nowLeftOptList and nowRightOptList hold the
 * displayed order, with index i of each forming row i, and exchangeMap holds each row's state.
 * Every pairing or split first moves entries in the two lists, then reorderOption rebuilds
 * dataList and clickCombinationMap, pushes the rows to the adapter and writes a snapshot back to
 * the PractiseBean. crateView must run first: it binds the layout, builds the initial rows, swaps
 * in any snapshot saved on the bean, then installs the tap handler. The audio player callbacks
 * switch the speaker icon, loading spinner and animation of the row and side tapped last.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.match

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.SizeUtils
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.practise.R
import com.teldara.practise.bean.PracticeMatchOptionBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.databinding.IncludeBasicsQuestionOptionRecyclerviewBinding
import com.teldara.practise.enums.MatchOptionItemStateType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.inter.IOptionsClickListener
import com.teldara.practise.ui.adapter.basicsquestion.match.MatchOptionAdapter
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataCollectionUtil

/**
 * 选项搭配Holder
 */
class MatchOptionListViewHolder(
    private val practiseBean: PractiseBean?
) : BasePracticeStrategyViewBindingViewHolder() {

    /**
     * Created on first use, which in crateView's order happens in initData when it registers the
     * audio listener.
     */
    private val mAdapter by lazy {
        MatchOptionAdapter()
    }

    //实现IOptionClickListener接口的类
    private var mOptionsClickListener: IOptionsClickListener? = null

    //储存当前的左侧选项，若交换，则调整顺序
    var nowLeftOptList = mutableListOf<PractiseOption>()
        private set
    /**
     * Kept in step with nowLeftOptList: the entries at index i of both lists make up row i, so
     * every move must change both lists at the same index.
     */
    var nowRightOptList = mutableListOf<PractiseOption>()
        private set

    /**
     * One row per index. It is cleared and refilled but never replaced, so the same list object is
     * kept throughout.
     */
    val dataList = mutableListOf<PracticeMatchOptionBean>()

    //记录点击左侧、右侧的选项，左侧索引对应右侧索引
    val clickCombinationMap = linkedMapOf<Int, LinkedHashMap<String, PractiseOption>>()

    //List顺序在交换时变化，交换顺序时，根据List索引查找出匹配过或未匹配过的索引
    val exchangeMap = linkedMapOf<Int, MatchOptionItemStateType>()

    /**
     * Views of the row and side tapped last, looked up in onBuffering and then toggled by the
     * player callbacks; they stay null until the first buffering call.
     */
    private var optionAudioImage: ImageView? = null
    private var pbOptionAudioLoad: ProgressBar? = null
    private var optionAudioAnimation: LottieAnimationView? = null

    //本次点击当前选项的position
    private var tempClickAudioPosition = -1

    //本次点击是左侧还是右侧，左侧为true，右侧为false
    private var isClickAudioLeft = false

    //当前点击选中的左侧、右侧选项
    private var clickLeftOption: PractiseOption? = null
    private var clickRightOption: PractiseOption? = null

    /**
     * Null before crateView and after destroy; bindingView returns early while it is null.
     */
    private var binding: IncludeBasicsQuestionOptionRecyclerviewBinding? = null

    /**
     * 检查提交按钮状态
     */
    private fun checkBtnState() {
        // Submit is enabled only when every row is MATCHED, so any other state, such as
        // DISPLAY_ANSWER, disables it. An empty exchangeMap leaves this true, so the button is
        // enabled then.
        var isAllMatched = true
        for (entry in exchangeMap.entries) {
            val key = entry.key
            if (exchangeMap[key] != MatchOptionItemStateType.STATE_OPTION_MATCHED) {
                isAllMatched = false
                break
            }
        }
        mOptionsCompleteListener?.setSubmitBtnEnabled(isAllMatched)
    }

    /**
     * 创建一个新的链表
     */
    private fun getCopyList(): List<PracticeMatchOptionBean> {
        // Shallow copy: each row is a new PracticeMatchOptionBean, but its left and right options
        // are the same objects as in dataList, so later isSelect changes also show in the copy.
        val copyList = mutableListOf<PracticeMatchOptionBean>()
        dataList.forEach {
            val itemState = it.matchOptionItemStateType
            val leftOption = it.leftOption
            val rightOption = it.rightOption
            val isCorrect = it.isCorrect

            val copyItem = PracticeMatchOptionBean(
                matchOptionItemStateType = itemState,
                leftOption = leftOption,
                rightOption = rightOption,
                isCorrect = isCorrect
            )
            copyList.add(copyItem)
        }
        return copyList
    }

    /**
     * 获取已匹配的索引，若均未匹配，返回-1
     */
    private fun getExchangeSequencePosition(): Int {
        // Walks the entries from last to first, so it returns the highest MATCHED index. Pairing
        // fills the lowest NOT_MATCHED index and splitting clears the highest MATCHED one, so
        // while states change only that way the matched rows stay in one block at the top. For
        // example, states [M, M, N] give 1.
        var result = -1
        val entrySet = exchangeMap.entries.toMutableList()
        entrySet.reverse()
        for (value in entrySet) {
            val key = value.key
            if (exchangeMap[key] == MatchOptionItemStateType.STATE_OPTION_MATCHED) {
                result = key
                break
            }
        }
        return result
    }

    /**
     * 获取未匹配的索引，若均已匹配，返回-1
     */
    private fun getNotExchangeSequencePosition(): Int {
        // Returns the first NOT_MATCHED index in insertion order, so states [M, N, N] give 1; rows
        // in any other state are skipped.
        var result = -1
        for (value in exchangeMap.entries) {
            val key = value.key
            if (exchangeMap[key] == MatchOptionItemStateType.STATE_OPTION_NOT_MATCHED) {
                result = key
                break
            }
        }
        return result
    }

    /**
     * 校正RecyclerView的音频按钮，只显示喇叭
     */
    private fun recoverAudioDefaultDisplay(position: Int = -1) {
        //校正音频图标状态
        for ((index, _) in mAdapter.data.withIndex()) {
            // The given row keeps its current audio display, so the row just tapped is not reset.
            // The default of -1 matches no row, so every row is reset.
            if (index == position) {
                continue
            }
            //左侧
            mAdapter.getViewByPosition(
                index,
                R.id.iv_option_left_audio
            )?.visibility = View.VISIBLE
            mAdapter.getViewByPosition(
                index,
                R.id.lav_option_left_audio
            )?.visibility = View.GONE
            mAdapter.getViewByPosition(
                index,
                R.id.pbOptionLeftAudioLoad
            )?.visibility = View.GONE
            //右侧
            mAdapter.getViewByPosition(
                index,
                R.id.iv_option_right_audio
            )?.visibility = View.VISIBLE
            mAdapter.getViewByPosition(
                index,
                R.id.lav_option_right_audio
            )?.visibility = View.GONE
            mAdapter.getViewByPosition(
                index,
                R.id.pbOptionRightAudioLoad
            )?.visibility = View.GONE
        }
    }

    /**
     * 重新生成数据，适配点击选项后交换选项顺序
     */
    private fun reorderOption() {
        // Does nothing without a bean. It rebuilds every row from the two order lists, so it must
        // run after each move in them.
        practiseBean?.let { bean ->
            clickCombinationMap.clear()
            dataList.clear()
            // With equal list sizes, for example 4 and 4, this gives 4 rows; each list must hold
            // at least that many entries.
            for (index in 0 until ((nowLeftOptList.size + nowRightOptList.size) / 2)) {
                val combination = linkedMapOf<String, PractiseOption>()
                combination["left"] = nowLeftOptList[index]
                combination["right"] = nowRightOptList[index]
                clickCombinationMap[index] = combination

                val item = PracticeMatchOptionBean()

                // Highlights are cleared on every rebuild, so a finished pair or split leaves
                // nothing selected.
                nowLeftOptList[index].isSelect = false
                item.leftOption = nowLeftOptList[index]
                item.leftOption?.leftOptType = bean.leftOptType
                nowRightOptList[index].isSelect = false
                item.rightOption = nowRightOptList[index]
                item.rightOption?.rightOptType = bean.rightOptType
                dataList.add(item)
            }
            for (key in exchangeMap.keys) {
                // States are keyed by row index, so they belong to positions, not to options:
                // after a move, the pair placed at an index takes that row's state.
                dataList[key].matchOptionItemStateType = exchangeMap[key]!!
            }
            // Stores the new rows and order on the bean, so restoreDataList can rebuild this exact
            // state from it later.
            bean.practiceMatchOptionList = getCopyList()
            bean.nowLeftOptList = ArrayList(nowLeftOptList)
            bean.nowRightOptList = ArrayList(nowRightOptList)
            mAdapter.setList(dataList)
            // Stops any option audio and resets all speaker icons, because the rows may now show
            // different options.
            mOptionsClickListener?.onOptionsStopPlayAudio()
            recoverAudioDefaultDisplay()
            checkBtnState()
            // Pending taps are dropped, so the next pairing starts with nothing selected.
            clickLeftOption = null
            clickRightOption = null
            mOptionsClickListener?.checkSelectResult()
        }
    }

    /**
     * 恢复原数据
     */
    private fun restoreDataList(practiseBean: PractiseBean) {
        // Runs only when the bean holds a non-empty saved row list; otherwise the rows built by
        // initData stay.
        practiseBean.practiceMatchOptionList?.let {
            if (it.isEmpty()) {
                return@let
            }
            val nowLeftOption = practiseBean.nowLeftOptList
            val nowRightOption = practiseBean.nowRightOptList
            dataList.clear()
            clickCombinationMap.clear()
            if (nowLeftOption?.isNotEmpty() == true) {
                // The cast reuses the bean's list object, so later moves change it directly until
                // reorderOption stores a fresh copy on the bean. An empty saved list keeps the
                // order built by initData.
                nowLeftOptList = nowLeftOption as MutableList<PractiseOption>
            }
            if (nowRightOption?.isNotEmpty() == true) {
                nowRightOptList = nowRightOption as MutableList<PractiseOption>
            }
            // Each saved row's state is copied into exchangeMap, so states such as DISPLAY_ANSWER
            // come back too. The order lists must hold at least as many entries as there are saved
            // rows.
            for ((index, value) in it.withIndex()) {
                dataList.add(value)
                //记录每个Item的状态
                val state = value.matchOptionItemStateType
                exchangeMap[index] = state

                val combination = linkedMapOf<String, PractiseOption>()
                combination["left"] = nowLeftOptList[index]
                combination["right"] = nowRightOptList[index]
                clickCombinationMap[index] = combination
            }
            //View附加到窗口后再检查提交按钮状态
            binding?.apply {
                root.post {
                    if (root.isAttachedToWindow) {
                        checkBtnState()
                    }
                }
            }
        }
    }

    /**
     * 处理点击的第一个、第二个对，需考虑是否要交换顺序
     */
    private fun setClickCombination() {
        // Acts only once both a left and a right option are pending; with only one side set it
        // returns and keeps waiting.
        val left = clickLeftOption
        val right = clickRightOption
        if (left != null && right != null) {
            // If no row is NOT_MATCHED, the pair is not placed and both taps stay pending.
            val position = getNotExchangeSequencePosition()
            if (position == -1) {
                return
            }
            // Example: states [M, N, N], with the left option at index 2 and the right option at
            // index 1 pending. The position is 1, so the left list [a, b, c] becomes [a, c, b],
            // the right option stays at 1, and the states become [M, M, N], so row 1 shows the new
            // pair.
            nowLeftOptList.remove(left)
            nowLeftOptList.add(position, left)
            nowRightOptList.remove(right)
            nowRightOptList.add(position, right)
            exchangeMap[position] = MatchOptionItemStateType.STATE_OPTION_MATCHED
            //重新生成数据，改变选项顺序
            reorderOption()
        }
    }

    /**
     * 处理点击已经匹配的，拆分已经匹配内容
     */
    private fun setClickSplitCombination(position: Int) {
        //获取已匹配索引，若当前所有选项均未匹配，则不进行处理
        val exchangePosition = getExchangeSequencePosition()
        if (exchangePosition == -1) {
            return
        }
        // The tapped row must have an entry, which holds while clickCombinationMap has one entry
        // per row.
        val sequence = clickCombinationMap[position]!!
        val left = sequence["left"]
        val right = sequence["right"]
        // Both values are cleared again by reorderOption at the end of this method.
        clickLeftOption = left
        clickRightOption = right
        // Example: states [M, M, N], tapping row 0. exchangePosition is 1, so the left list [a, b,
        // c] becomes [b, a, c], the right list moves the same way, and the states become [M, N,
        // N]. The split pair now sits just after the matched block.
        nowLeftOptList.remove(left)
        nowLeftOptList.add(exchangePosition, left!!)
        nowRightOptList.remove(right)
        nowRightOptList.add(exchangePosition, right!!)
        exchangeMap[exchangePosition] = MatchOptionItemStateType.STATE_OPTION_NOT_MATCHED
        //重新生成数据，改变选项顺序
        reorderOption()
    }

    /**
     * 绑定View
     */
    override fun bindingView() {
        val bindingView = binding
        val bean = practiseBean
        // Both the layout binding and the bean are needed; without either, nothing is shown.
        if (bindingView == null || bean == null) {
            return
        }
        mAdapter.run {
            val lp = bindingView.rvOption.layoutParams
            // The cast requires the RecyclerView's parent to be a LinearLayout. The top margin
            // becomes 40 dp and the bottom margin 0.
            val params = lp as LinearLayout.LayoutParams
            params.setMargins(params.leftMargin, SizeUtils.dp2px(40f), params.rightMargin, 0)
            bindingView.rvOption.setupRecyclerView(
                LinearLayoutManager(bindingView.rvOption.context),
                this
            )
            // Any saved snapshot replaces the rows from initData before they are handed to the
            // adapter.
            restoreDataList(bean)
            setList(dataList)
        }
    }

    /**
     * 创建View
     */
    override fun crateView(view: View) {
        // The order matters: bindingView needs the binding and the rows built by initData, and the
        // tap handler is installed last.
        binding = IncludeBasicsQuestionOptionRecyclerviewBinding.bind(view)
        initData()
        //创建View后需要绑定数据
        bindingView()
        initListener()
    }

    /**
     * 销毁数据
     */
    override fun destroy() {
        // Clears every piece of state so a later crateView starts empty. The bean's saved snapshot
        // is not touched, so restoreDataList can rebuild from it.
        tempClickAudioPosition = -1
        nowLeftOptList.clear()
        nowRightOptList.clear()
        clickCombinationMap.clear()
        exchangeMap.clear()
        dataList.clear()
        mAdapter.data.clear()//销毁列表
        clickLeftOption = null
        clickRightOption = null
        binding = null
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        // Fills the order lists from the bean's original option lists and marks every row
        // NOT_MATCHED. If either list is null or empty, it returns with no rows built and no audio
        // listener set.
        practiseBean?.let { bean ->
            //初始化数据
            if (bean.leftOptList.isNullOrEmpty()) {
                return
            }
            if (bean.rightOptList.isNullOrEmpty()) {
                return
            }
            nowLeftOptList.addAll(bean.leftOptList!!)
            nowRightOptList.addAll(bean.rightOptList!!)
            for (index in 0 until ((nowLeftOptList.size + nowRightOptList.size) / 2)) {
                //初始化每个item的状态
                exchangeMap[index] = MatchOptionItemStateType.STATE_OPTION_NOT_MATCHED

                val item = PracticeMatchOptionBean()
                nowLeftOptList[index].isSelect = false
                item.leftOption = nowLeftOptList[index]
                item.leftOption?.leftOptType = bean.leftOptType

                nowRightOptList[index].isSelect = false
                item.rightOption = nowRightOptList[index]
                item.rightOption?.rightOptType = bean.rightOptType

                dataList.add(item)
            }
            //设置音频播放监听
            mAdapter.setPracticeAudioPlayListener(this@MatchOptionListViewHolder)
        }
    }

    /**
     * 设置监听器
     */
    override fun initListener() {
        // One handler serves the left cell, the right cell and the matched area of every row. In
        // the read-only real-question practice type, all taps are ignored.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (PracticeDataCollectionUtil.instance
                    .getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE
            ) {
                return@setOnItemChildClickListener
            }
            // Saved for onBuffering, which looks up this row's audio views.
            tempClickAudioPosition = position
            val data = mAdapter.getItem(position)

            when (view.id) {
                R.id.ll_option_left -> {
                    // Records the side for onBuffering, then resets the audio icons of every other
                    // row.
                    isClickAudioLeft = true
                    recoverAudioDefaultDisplay(position)
                    // A row showing the answer only plays the option's audio (option type 3 with a
                    // non-empty URL) and takes no part in pairing.
                    if (data.matchOptionItemStateType == MatchOptionItemStateType.STATE_OPTION_DISPLAY_ANSWER) {
                        data.leftOption?.apply {
                            if (leftOptType != null && leftOptType == 3) {
                                val optionAudioUrl =
                                    PracticeCommonUtil.getOptionAudioUrl(
                                        audioUrl,
                                        contentText,
                                        content
                                    )
                                if (optionAudioUrl.isNullOrEmpty()) {
                                    return@setOnItemChildClickListener
                                }
                                //点击的是左侧，播放对应的左侧的音频
                                mOptionsClickListener?.onOptionsPlayAudio(optionAudioUrl, this@MatchOptionListViewHolder)
                            }
                        }
                    } else {
                        // Only one left option is highlighted at a time. A newer tap replaces the
                        // pending left option, and setClickCombination pairs it if a right option
                        // is already pending.
                        mAdapter.data.forEach {
                            it.leftOption?.isSelect = false
                        }
                        data.leftOption?.isSelect = true
                        mAdapter.notifyDataSetChanged()
                        data.leftOption?.apply {
                            if (leftOptType != null && leftOptType == 3) {
                                val optionAudioUrl =
                                    PracticeCommonUtil.getOptionAudioUrl(
                                        audioUrl,
                                        contentText,
                                        content
                                    )
                                if (!optionAudioUrl.isNullOrEmpty()) {
                                    //点击的是左侧，播放对应的左侧的音频
                                    mOptionsClickListener?.onOptionsPlayAudio(optionAudioUrl, this@MatchOptionListViewHolder)
                                }
                            }
                        }
                        clickLeftOption = data.leftOption
                        setClickCombination()
                    }
                }
                R.id.ll_option_right -> {
                    // Mirrors the left branch for the right column, using the right option's type
                    // and audio.
                    isClickAudioLeft = false
                    recoverAudioDefaultDisplay(position)
                    if (data.matchOptionItemStateType == MatchOptionItemStateType.STATE_OPTION_DISPLAY_ANSWER) {
                        data.rightOption?.apply {
                            if (rightOptType != null && rightOptType == 3) {
                                val optionAudioUrl =
                                    PracticeCommonUtil.getOptionAudioUrl(
                                        audioUrl,
                                        contentText,
                                        content
                                    )
                                if (optionAudioUrl.isNullOrEmpty()) {
                                    return@setOnItemChildClickListener
                                }
                                //点击的是右侧，播放对应的右侧的音频
                                mOptionsClickListener?.onOptionsPlayAudio(optionAudioUrl, this@MatchOptionListViewHolder)
                            }
                        }
                    } else {
                        mAdapter.data.forEach {
                            it.rightOption?.isSelect = false
                        }
                        data.rightOption?.isSelect = true
                        mAdapter.notifyDataSetChanged()
                        data.rightOption?.apply {
                            if (rightOptType != null && rightOptType == 3) {
                                val optionAudioUrl =
                                    PracticeCommonUtil.getOptionAudioUrl(
                                        audioUrl,
                                        contentText,
                                        content
                                    )
                                if (!optionAudioUrl.isNullOrEmpty()) {
                                    //点击的是右侧，播放对应的右侧的音频
                                    mOptionsClickListener?.onOptionsPlayAudio(optionAudioUrl, this@MatchOptionListViewHolder)
                                }
                            }
                        }
                        clickRightOption = data.rightOption
                        setClickCombination()
                    }
                }
                R.id.ll_option_matched -> {
                    //拆解搭配
                    setClickSplitCombination(position)
                }
            }
        }
    }

    /**
     * 是否已匹配完毕
     */
    fun isMatchedAll(): Boolean {
        // True only when there is at least one row and every row is MATCHED. An empty map gives
        // false here, unlike in checkBtnState.
        var count = 0
        for (value in exchangeMap.entries) {
            if (value.value == MatchOptionItemStateType.STATE_OPTION_MATCHED) {
                count++
            }
        }
        return count > 0 && count == exchangeMap.size
    }

    /**
     * 是否尚未匹配
     */
    fun isNotMatchedAll(): Boolean {
        // all is true on an empty map, so with no rows this returns true as well.
        return exchangeMap.values.all { it == MatchOptionItemStateType.STATE_OPTION_NOT_MATCHED }
    }

    fun notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged()
    }

    override fun onBuffering() {
        if (isClickAudioLeft) {
            // These use the position and side saved by the last tap. If that row's views are not
            // laid out at that moment, the fields stay null.
            optionAudioImage =
                mAdapter.getViewByPosition(
                    tempClickAudioPosition,
                    R.id.iv_option_left_audio
                ) as? ImageView
            pbOptionAudioLoad =
                mAdapter.getViewByPosition(
                    tempClickAudioPosition,
                    R.id.pbOptionLeftAudioLoad
                ) as? ProgressBar
            optionAudioAnimation =
                mAdapter.getViewByPosition(
                    tempClickAudioPosition,
                    R.id.lav_option_left_audio
                ) as? LottieAnimationView
        } else {
            optionAudioImage =
                mAdapter.getViewByPosition(
                    tempClickAudioPosition,
                    R.id.iv_option_right_audio
                ) as? ImageView
            pbOptionAudioLoad =
                mAdapter.getViewByPosition(
                    tempClickAudioPosition,
                    R.id.pbOptionRightAudioLoad
                ) as? ProgressBar
            optionAudioAnimation =
                mAdapter.getViewByPosition(
                    tempClickAudioPosition,
                    R.id.lav_option_right_audio
                ) as? LottieAnimationView
        }
        // The spinner is shown through PracticeCommonUtil.delayShowAudioLoad, which hides the
        // cached icon and animation when it runs.
        PracticeCommonUtil.delayShowAudioLoad {
            optionAudioImage?.visibility = View.GONE
            optionAudioAnimation?.visibility = View.GONE
            pbOptionAudioLoad?.visibility = View.VISIBLE
        }
    }

    /**
     * Completion and stop show the speaker again and cancel the animation. onPause does the same
     * but keeps the current frame through pauseAnimation.
     */
    override fun onComplete() {
        optionAudioImage?.visibility = View.VISIBLE
        pbOptionAudioLoad?.visibility = View.GONE
        optionAudioAnimation?.visibility = View.GONE
        optionAudioAnimation?.cancelAnimation()
    }

    override fun onPause() {
        optionAudioImage?.visibility = View.VISIBLE
        pbOptionAudioLoad?.visibility = View.GONE
        optionAudioAnimation?.visibility = View.GONE
        optionAudioAnimation?.pauseAnimation()
    }

    /**
     * Playing and resuming show only the animation; onResume continues from the frame that onPause
     * kept.
     */
    override fun onPlay() {
        optionAudioImage?.visibility = View.GONE
        pbOptionAudioLoad?.visibility = View.GONE
        optionAudioAnimation?.visibility = View.VISIBLE
        optionAudioAnimation?.playAnimation()
    }

    override fun onResume() {
        optionAudioImage?.visibility = View.GONE
        pbOptionAudioLoad?.visibility = View.GONE
        optionAudioAnimation?.visibility = View.VISIBLE
        optionAudioAnimation?.resumeAnimation()
    }

    override fun onStop() {
        optionAudioImage?.visibility = View.VISIBLE
        pbOptionAudioLoad?.visibility = View.GONE
        optionAudioAnimation?.visibility = View.GONE
        optionAudioAnimation?.cancelAnimation()
    }

    fun setOptionsClickListener(optionsClickListener: IOptionsClickListener?) {
        mOptionsClickListener = optionsClickListener
    }

    /**
     * Sets both sides at once and pairs them into the first NOT_MATCHED row. If either is null,
     * nothing is paired and the given values stay pending.
     */
    fun showUserSelected(left: PractiseOption?, right: PractiseOption?) {
        clickLeftOption = left
        clickRightOption = right
        setClickCombination()
    }
}
