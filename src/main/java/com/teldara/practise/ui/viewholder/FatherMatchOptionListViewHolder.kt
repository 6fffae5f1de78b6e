/*
 * Drives the parent column of a matching exercise: it lists each child question of the practice
 * bean as a row, records which child-side option is matched to each parent slot, and plays each
 * slot's audio. clickMap holds one entry per slot index, null until matched, and each change is
 * copied into practiseBean together with selectedPosition, so restoreData can rebuild the state
 * when the view is created again. Tapping a parent row clears its match and reports the freed
 * option, while onChildMatchOptionsFromClickListener, fed by child-option clicks, fills or clears
 * slots and moves the selection to the next empty one. Audio requests go to the options-click
 * listener with this holder passed along, and the overridden playback callbacks then switch the
 * icon, spinner and animation of the row at tempClickAudioPosition. crateView has to run first,
 * since it sets up binding, the slots and the adapter list.
 */
package com.teldara.practise.ui.viewholder

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.practise.R
import com.teldara.practise.bean.ParentStemPractiseOption
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeFatherMatchOptionRecyclerviewBinding
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.inter.IFatherMatchOptionsFromClickListener
import com.teldara.practise.inter.IOptionsClickListener
import com.teldara.practise.ui.adapter.FatherMatchOptionAdapter
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataCollectionUtil

/**
 * 匹配练习题中父选项列表的视图控制类
 */
class FatherMatchOptionListViewHolder(private val practiseBean: PractiseBean?) :
    BasePracticeStrategyViewBindingViewHolder() {
    /**
     * Set in crateView and cleared in destroy; view work elsewhere goes through it null-safely, so
     * it does nothing once the holder is released.
     */
    private var binding: IncludeFatherMatchOptionRecyclerviewBinding? = null

    /**
     * 是否展示答案状态
     */
    private var isShowAnswer = false

    /**
     * Created on first use; holds the child questions of practiseBean as rows and tracks the
     * selected row through selectPosition.
     */
    private val mAdapter by lazy { FatherMatchOptionAdapter() }
    /**
     * Receives audio play requests; without it, playItemAudio only resets the icons.
     */
    private var mOptionsClickListener: IOptionsClickListener? = null
    /**
     * Told which parent row was tapped and the practicalPosition of the match it just lost, or -1
     * if it had none.
     */
    private var mFatherMatchOptionsFromClickListener: IFatherMatchOptionsFromClickListener? = null

    // <序号，变体选项实体类>
    val clickMap = LinkedHashMap<Int, ParentStemPractiseOption?>()

    // 当前正在播放音频的选项视图
    private var optionAudioAnimation: LottieAnimationView? = null
    /**
     * Filled by onBuffering for the row at tempClickAudioPosition and reused by the later playback
     * callbacks, so they act on the row that started buffering.
     */
    private var optionAudioImage: ImageView? = null
    private var pbOptionAudioLoad: ProgressBar? = null

    // 每次切换新的选项，音频播放前置延迟播放任务，延迟一段时间后进行播放
    private val playFirstAudioTask = PlayFirstAudioTask()
    /**
     * Used only for playFirstAudioTask, so removeCallbacks can cancel a pending delayed play.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // 记录当前点击播放音频的位置
    private var tempClickAudioPosition = -1

    /**
     * Order matters: bind before anything reads binding, fill clickMap with null slots before
     * restoreData may replace them, and set the adapter list before restoreData selects a saved
     * row.
     */
    override fun crateView(view: View) {
        binding = IncludeFatherMatchOptionRecyclerviewBinding.bind(view)
        initData()
        bindingView()
        initListener()
        restoreData()
    }

    /**
     * Cancels a pending delayed play and empties the match state; the copy saved in practiseBean
     * is not touched, so a later crateView can restore it.
     */
    override fun destroy() {
        mainHandler.removeCallbacks(playFirstAudioTask)
        tempClickAudioPosition = -1
        clickMap.clear()
        binding = null
    }

    override fun initData() {
        // One null slot per child question, keyed 0..n-1 in list order; a bean with no child
        // questions leaves the map empty.
        practiseBean?.childQuestions?.forEachIndexed { index, _ ->
            clickMap[index] = null
        }
    }

    override fun bindingView() {
        binding?.let { b ->
            practiseBean?.let { bean ->
                b.rvOption.setupRecyclerView(
                    LinearLayoutManager(b.rvOption.context),
                    mAdapter
                )
                mAdapter.setList(bean.childQuestions)
            }
        }
    }

    override fun initListener() {
        // Taps are ignored while answers are shown or in the read-only real-question business
        // type.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (isShowAnswer || PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE) {
                return@setOnItemClickListener
            }
            //记录此时选择的position
            val fatherData = mAdapter.getItem(position)
            // 取消选中的父选项index缓存
            val selectedPracticalPosition =
                if (fatherData.childSelectedParentStemPractiseOption != null) fatherData.childSelectedParentStemPractiseOption!!.practicalPosition else -1
            // Tapping a parent always drops its current match: the slot becomes null and the old
            // option's practicalPosition, read above as -1 when empty, goes to the listener so the
            // child side can release it.
            clickMap[position] = null
            fatherData.childSelectedParentStemPractiseOption = null
            mAdapter.setSelectPosition(position)
            PracticeCommonUtil.smoothMoveToPosition(binding?.rvOption, position)
            mFatherMatchOptionsFromClickListener?.onFatherMatchOptionsFromClickListener(
                fatherData,
                selectedPracticalPosition
            )
            // A copy of clickMap is stored, so later edits to clickMap do not change the saved
            // map.
            practiseBean?.selectedPosition = mAdapter.selectPosition
            // 保存当前选择的副本
            practiseBean?.parentStemPractiseOptionMap = LinkedHashMap(clickMap)
            // Audio plays only when a different row is tapped; tapping row 2 twice keeps
            // tempClickAudioPosition at 2 and does not replay.
            if (tempClickAudioPosition != position) {
                tempClickAudioPosition = position
                playItemAudio(fatherData)
            }
        }

        // tempClickAudioPosition is updated for any child view click, but audio starts only for
        // the audio frame, whose buffering callback then targets this row.
        mAdapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            tempClickAudioPosition = i
            val fatherData = mAdapter.getItem(i)
            if (view.id == R.id.fl_option_audio) {
                playItemAudio(fatherData)
            }
        }
    }

    /**
     * 播放指定位置item的音频资源
     */
    fun playIndexAudio(playIndex: Int = 0, playDelay: Long = 500) {
        // The single shared task is cancelled and re-targeted before posting, so rapid calls leave
        // only the last one pending; with no binding or an empty list nothing is scheduled.
        if (binding != null && mAdapter.itemCount > 0) {
            val bean = mAdapter.getItem(playIndex)
            mainHandler.removeCallbacks(playFirstAudioTask)
            playFirstAudioTask.item = bean
            tempClickAudioPosition = playIndex
            mainHandler.postDelayed(playFirstAudioTask, playDelay)
        }
    }

    /**
     * 播放某项选项的音频资源
     */
    private fun playItemAudio(bean: PractiseBean) {
        // Every row is reset to the static icon first, so an icon left animating by earlier audio
        // does not stay active.
        restoreAudioIcoDisplay()
        if (!bean.questionAudios.isNullOrEmpty()) {
            // Needs a non-empty audio list and a non-empty URL from the util; otherwise no request
            // is sent.
            var url = PracticeCommonUtil.getStemAudioUrl(bean.questionAudios, bean.content)
            if (url.isNotEmpty()) {
                // Passing this lets the player call back into onBuffering, onPlay and the other
                // state methods below.
                mOptionsClickListener?.onOptionsPlayAudio(url, this)
            }
        }
    }

    /**
     * 重置音频图标展示状态，统一让所有音频图标展示为静态
     */
    private fun restoreAudioIcoDisplay() {
        mAdapter.data.forEachIndexed { index, practiseBean ->
            mAdapter.getViewByPosition(index, R.id.optionAudioImage)?.visibility = View.VISIBLE
            mAdapter.getViewByPosition(index, R.id.pbOptionAudioLoad)?.visibility = View.GONE
            mAdapter.getViewByPosition(index, R.id.optionAudioAnimation)?.visibility = View.GONE
        }
    }

    /**
     * Looks up the row's three audio views, preferring the adapter's own getters and falling back
     * to getViewByPosition with a cast that yields null on a type mismatch.
     */
    override fun onBuffering() {
        // 获取当前指定位置的音频视图
        optionAudioImage = mAdapter.getOptionAudioImage(tempClickAudioPosition)
            ?: mAdapter.getViewByPosition(
                tempClickAudioPosition,
                R.id.optionAudioImage
            ) as? ImageView
        pbOptionAudioLoad = mAdapter.getPbOptionAudioLoad(tempClickAudioPosition)
            ?: mAdapter.getViewByPosition(
                tempClickAudioPosition,
                R.id.pbOptionAudioLoad
            ) as? ProgressBar
        optionAudioAnimation = mAdapter.getOptionAudioAnimation(tempClickAudioPosition)
            ?: mAdapter.getViewByPosition(
                tempClickAudioPosition,
                R.id.optionAudioAnimation
            ) as? LottieAnimationView
        // The switch to the spinner is handed to delayShowAudioLoad with a 500 argument instead of
        // being applied at once.
        PracticeCommonUtil.delayShowAudioLoad(500) {
            optionAudioImage?.visibility = View.GONE
            optionAudioAnimation?.visibility = View.GONE
            pbOptionAudioLoad?.visibility = View.VISIBLE
        }
    }

    /**
     * Playing shows only the animation and starts it.
     */
    override fun onPlay() {
        optionAudioImage?.visibility = View.GONE
        pbOptionAudioLoad?.visibility = View.GONE
        optionAudioAnimation?.visibility = View.VISIBLE
        optionAudioAnimation?.playAnimation()
    }

    /**
     * Pausing shows the static icon again but keeps the animation's progress, so onResume
     * continues from there.
     */
    override fun onPause() {
        optionAudioImage?.visibility = View.VISIBLE
        pbOptionAudioLoad?.visibility = View.GONE
        optionAudioAnimation?.visibility = View.GONE
        optionAudioAnimation?.pauseAnimation()
    }

    override fun onResume() {
        optionAudioImage?.visibility = View.GONE
        pbOptionAudioLoad?.visibility = View.GONE
        optionAudioAnimation?.visibility = View.VISIBLE
        // 直接恢复播放，从暂停的地方开始
        optionAudioAnimation?.resumeAnimation()
    }

    /**
     * Completion and stop both restore the static icon and cancel the animation.
     */
    override fun onComplete() {
        optionAudioImage?.visibility = View.VISIBLE
        pbOptionAudioLoad?.visibility = View.GONE
        optionAudioAnimation?.visibility = View.GONE
        optionAudioAnimation?.cancelAnimation()
    }

    override fun onStop() {
        optionAudioImage?.visibility = View.VISIBLE
        pbOptionAudioLoad?.visibility = View.GONE
        optionAudioAnimation?.visibility = View.GONE
        optionAudioAnimation?.cancelAnimation()
    }

    /**
     * 来自阅读理解子选项的点击回调方法
     */
    fun onChildMatchOptionsFromClickListener(childItemBean: ParentStemPractiseOption) {
        // 选择的时候
        if (childItemBean.isSelect) {
            //点击的父选项 索引
            val fatherOptionPosition = mAdapter.selectPosition
            // The chosen option is matched to the currently selected parent row; if that row is
            // not a key of clickMap, for example -1, the call ends without saving or rechecking
            // the button.
            if (!clickMap.containsKey(fatherOptionPosition)) {
                return
            }
            // Storing the parent index on the option lets a later deselect find which slot to
            // clear.
            childItemBean.fatherOptionPosition = fatherOptionPosition
            val fatherData = mAdapter.data[fatherOptionPosition]
            clickMap[fatherOptionPosition] = childItemBean
            fatherData.childSelectedParentStemPractiseOption = childItemBean
            mAdapter.notifyDataSetChanged()
            // 首个未填写的父选项索引，全部填写后为 -1
            val newFatherOptionPosition = getNotFillPosition()
            // With slots {0:A, 1:null, 2:null} the next row is 1; 50 ms later it is selected, its
            // audio plays without delay and the list scrolls to it.
            if (newFatherOptionPosition != -1) {
                binding?.rvOption?.postDelayed({
                    // 选中首个未填写的父选项
                    mAdapter.setSelectPosition(newFatherOptionPosition)
                    playIndexAudio(newFatherOptionPosition, 0)
                    PracticeCommonUtil.smoothMoveToPosition(
                        binding?.rvOption,
                        newFatherOptionPosition
                    )
                }, 50)
            } else { // 所有子选项都操作完了，那么 最后的操作是全部选择，因此父选项需要主动取消选择
                // With every slot filled no row stays selected, so a further child pick finds no
                // slot and returns until a parent is tapped.
                mAdapter.setSelectPosition(-1)
            }

        } else {
            // 取消选择：已关联父选项时，解除关联并重新选中该父选项
            if (childItemBean.fatherOptionPosition != -1) {
                // A linked option's slot is cleared, its link reset to -1, and after 50 ms that
                // parent is reselected with its audio so it can be filled again.
                val fatherOptionPosition = childItemBean.fatherOptionPosition
                if (!clickMap.containsKey(fatherOptionPosition)) {
                    return
                }
                childItemBean.fatherOptionPosition = -1
                val fatherData = mAdapter.data[fatherOptionPosition]
                clickMap[fatherOptionPosition] = null
                fatherData.childSelectedParentStemPractiseOption = null
                mAdapter.notifyDataSetChanged()
                binding?.rvOption?.postDelayed({
                    mAdapter.setSelectPosition(fatherOptionPosition)
                    playIndexAudio(fatherOptionPosition, 0)
                    binding?.rvOption?.smoothScrollToPosition(fatherOptionPosition)
                }, 50)
            } else { //未关联父选项的情况下取消选择，选中位置自动减一
                // An unlinked option has no slot of its own, so the slot returned by
                // autoDecrementSelectPosition is cleared and reselected; an index outside clickMap
                // ends the call without saving.
                val fatherOptionPosition = mAdapter.autoDecrementSelectPosition()
                if (!clickMap.containsKey(fatherOptionPosition)) {
                    return
                }
                val fatherData = mAdapter.data[fatherOptionPosition]
                clickMap[fatherOptionPosition] = null
                fatherData.childSelectedParentStemPractiseOption = null
                mAdapter.notifyDataSetChanged()
                binding?.rvOption?.postDelayed({
                    mAdapter.setSelectPosition(fatherOptionPosition)
                    playIndexAudio(fatherOptionPosition, 0)
                    binding?.rvOption?.smoothScrollToPosition(fatherOptionPosition)
                }, 50)
            }
        }
        // Reached only by paths that did not return early.
        practiseBean?.parentStemPractiseOptionMap = LinkedHashMap(clickMap)
        // Posted with the same 50 ms delay after the selection runnables above, so the saved
        // selectedPosition reflects their change rather than the earlier value.
        binding?.rvOption?.postDelayed({
            practiseBean?.selectedPosition = mAdapter.selectPosition
        }, 50)
        checkBtnState()
    }

    private fun checkBtnState() {
        // Submit is enabled only when every slot holds an option; an empty clickMap counts as all
        // filled, since all() is true on no elements.
        val allSelect = clickMap.keys.all {
            return@all clickMap[it] != null
        }
        mOptionsCompleteListener?.setSubmitBtnEnabled(allSelect)
    }

    /**
     * 返回首个未填写选项的序号
     */
    private fun getNotFillPosition(): Int {
        // Walks keys in map order, slot 0 upward as initData filled them; returns -1 when no slot
        // is null.
        clickMap.keys.forEach {
            if (clickMap[it] == null) {
                return it
            }
        }
        return -1
    }

    /**
     * 获取选项的内容拼接，格式为 "1-A 2-B 3-B 4-B"
     *
     * 按照与序号对应选择的选项值，未选择答案在该序号上不展示答案
     *
     */
    fun getClickAnswerStr(): String {
        // Only matched slots appear, numbered from 1: {0:A, 1:null, 2:C} gives "1-A 3-C".
        val answerStrBuilder = StringBuilder()
        clickMap.keys.forEach {
            clickMap[it]?.let { option ->
                if (answerStrBuilder.isEmpty()) {
                    answerStrBuilder.append("${it + 1}-${option.optionKey}")
                } else {
                    answerStrBuilder.append(" ${it + 1}-${option.optionKey}")
                }
            }
        }
        return answerStrBuilder.toString()
    }

    /**
     * 是否全都没有选择
     */
    fun isNotSelectAll(): Boolean {
        // True only when there is at least one slot and none is matched; an empty map gives false.
        val count = clickMap.values.count { it == null }
        return count > 0 && count == clickMap.values.size
    }

    /**
     * 是否全填
     */
    fun isSelectedAll(): Boolean {
        // True only when there is at least one slot and each is matched; unlike checkBtnState, an
        // empty map gives false here.
        val count = clickMap.values.count { it != null }
        return count > 0 && count == clickMap.values.size
    }

    fun getFatherDataList(): MutableList<PractiseBean> {
        return mAdapter.data
    }

    /**
     * 设置阅读点击监听
     */
    fun setFatherMatchOptionsFromClickListener(fatherMatchOptionsFromClickListener: IFatherMatchOptionsFromClickListener) {
        this.mFatherMatchOptionsFromClickListener = fatherMatchOptionsFromClickListener
    }

    fun setOptionsClickListener(listener: IOptionsClickListener?) {
        mOptionsClickListener = listener
    }

    /**
     * 恢复被回收的已答数据
     */
    private fun restoreData() {
        // Only a non-empty saved map replaces the fresh null slots from initData; otherwise the
        // holder starts empty.
        val map = practiseBean?.parentStemPractiseOptionMap
        if (map.isNullOrEmpty().not()) {
            clickMap.clear()
            clickMap.putAll(map!!)
            // 恢复选中状态
            val position = practiseBean!!.selectedPosition
            // A saved selectedPosition of -1 leaves no row selected.
            if (position != -1) {
                mAdapter.setSelectPosition(position, dataChanged = true)
            }
            // 恢复后的状态等同于手动选择后的状态
            binding?.root?.post {
                // Posted so the button check and the scroll that puts the saved row at the top run
                // on a later main-thread pass, after the restored list is set.
                checkBtnState()
                (binding?.rvOption?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                    position,
                    0
                )
            }
        }
    }

    /**
     * 是否展示答案状态
     */
    fun showAnswer(isShow: Boolean,animate:Boolean = true) {
        // 答案展示状态，仅展示选项的显示状态，不可以交互
        isShowAnswer = isShow
        // Answer mode clears the selection and, through isShowAnswer, blocks row taps in
        // initListener.
        mAdapter.setSelectPosition(-1, false)
        mAdapter.showAnswer(isShow,animate)
    }

    /**
     * 每次切换新的选项，音频播放前置延迟播放任务，延迟一段时间后进行播放
     */
    inner class PlayFirstAudioTask : Runnable {
        /**
         * Row to play; set by playIndexAudio just before posting.
         */
        var item: PractiseBean? = null

        override fun run() {
            // Does nothing when no row is set or the view has been released.
            item?.let { bean ->
                if (binding != null) {
                    playItemAudio(bean)
                }
            }
        }
    }
}
