/*
 * Shows a question's options as a list of audio rows, lets the learner pick one, and passes
 * playback state to the row that was tapped. crateView binds the layout. bindingView then picks a
 * grid or list layout, restores the saved selection and fills the adapter, and initListener wires
 * up taps. A tap either moves the single selection (outside the read-only business type, before
 * answers are shown) or just resets the audio icons, and then asks the click listener to play the
 * option's audio. The playback callbacks then switch icon, spinner and animation on the row saved
 * in itemBinding, choosing answer-mode or normal views by the adapter's show-answer flag.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.common

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.cyvarix.taoliapp.fx.common.util.divider.GridItemDecoration
import com.cyvarix.taoliapp.fx.common.util.divider.LinerItemDecoration
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.databinding.IncludeBasicsQuestionOptionRecyclerviewBinding
import com.teldara.practise.databinding.ItemOptionsAudioBinding
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.inter.IOptionsClickListener
import com.teldara.practise.ui.adapter.basicsquestion.common.CommonOptionAudioAdapter
import com.teldara.practise.ui.viewholder.basicsquestion.base.BaseBasicsQuestionStemViewHolder
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataCollectionUtil

/**
 * 音频选项的布局的ViewHolder
 */
class CommonOptionAudioViewHolder(
    private val practiseBean: PractiseBean?,
    val yourAnswerInfo: YourAnswerInfo?
) :
    BaseBasicsQuestionStemViewHolder() {
    /**
     * Set in crateView and cleared in destroy; every use goes through ?. so calls outside that
     * window do nothing.
     */
    private var binding: IncludeBasicsQuestionOptionRecyclerviewBinding? = null

    private val mAdapter: CommonOptionAudioAdapter by lazy {
        CommonOptionAudioAdapter()
    }

    /**
     * Lazy, so the dp-to-px conversion runs only once, the first time a list has more than four
     * options.
     */
    private val maxHeight by lazy {
        SizeUtils.dp2px(224f)
    }

    /**
     * Receives selection and play-audio requests; set to null in destroy.
     */
    private var mClickListener: IOptionsClickListener? = null

    /**
     * 设置此布局选项监听器的通知接口
     *
     * @param mClickListener IOptionsClickListener对象
     */
    fun setOptionsClickListener(mClickListener: IOptionsClickListener?) {
        this.mClickListener = mClickListener
    }


    /**
     * 更新提交按钮的状态
     */
    private fun checkBtnState() {
        // Scans the adapter's rows, not dataList; with no rows, or none selected, the submit
        // button is disabled.
        var hasSelect = false
        for (option in mAdapter.data) {
            if (option.isSelect) {
                hasSelect = true
                break
            }
        }
        mOptionsCompleteListener?.setSubmitBtnEnabled(hasSelect)
    }

    /**
     * Working copy of the options built by restoreDataList; the answer-content match in
     * bindingView and the selection snapshot in the click handler both read it.
     */
    private val dataList = ArrayList<PractiseOption>()

    /**
     * 恢复用户选中的选项
     *
     * @param bean PractiseBean
     */
    private fun restoreDataList(bean: PractiseBean) {
        // pair.first says whether a saved selection exists, and pair.second is the option list to
        // keep.
        val pair = PractiseBeanHelper.getPractiseOptionPair(bean.optionList, bean.selectedPractiseOptionList)
        val hasSelectOption = pair.first
        val newList = pair.second
        if (hasSelectOption) {
            // Posted to the root view so the listener hears about the restored selection after
            // bindingView has finished rather than in the middle of binding.
            binding?.root?.post {
                mClickListener?.onOptionSelection(bean.selectedPractiseOption)
            }
        }
        dataList.clear()
        dataList.addAll(newList)
    }

    fun showAnswer(
        isShowAnswer: Boolean, rightAnswer: List<String>?, isError: Boolean = true
    ) {
        // The right answers are copied into a mutable list for the adapter; null is passed on as
        // null.
        mAdapter.showAnswer(isShowAnswer, rightAnswer?.toMutableList(), isError)
    }

    /**
     * Binding of the row tapped last; the playback callbacks below change only this row, so a new
     * tap redirects them to the new row.
     */
    private var itemBinding: ItemOptionsAudioBinding? = null

    /**
     * 设置adapter的数据源
     */
    override fun bindingView() {
        binding?.apply {
            // This return leaves bindingView itself, since apply is inline; with no bean or no
            // options nothing is set up.
            practiseBean ?: return
            //选项列表
            val optionList = practiseBean.optionList
            if (optionList.isNullOrEmpty()) return
            // The bottom spacer height depends on the entry business type: 120 dp for the two
            // look-practise-and-answer types, 55 dp for the read-only real-question type, and 0
            // for any other.
            if (PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER
                || PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER
            ) {
                vBottomSpacing.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    height = dpToPx(120)
                }
            } else if (PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE) {
                vBottomSpacing.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    height = dpToPx(55)
                }
            } else {
                vBottomSpacing.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    height = 0
                }
            }
            // Exactly four options use a two-column grid with 15 dp spacing; any other count uses
            // a vertical list with 16 dp spacing.
            if (practiseBean.optionList.size == 4) {
                rvOption.addItemDecoration(
                    GridItemDecoration.Builder(
                        rvOption.context, 1
                    ).setSpacing(SizeUtils.dp2px(15f)).build()
                )
                rvOption.setupRecyclerView(
                    GridLayoutManager(rvOption.context, 2), mAdapter
                )
            } else {
                // More than four options fix the list height to maxHeight (224, converted by
                // SizeUtils.dp2px) so the list scrolls inside that height instead of growing.
                if (practiseBean.optionList.size > 4) {
                    rvOption.layoutParams.height = maxHeight
                    rvOption.requestLayout()
                }
                rvOption.addItemDecoration(
                    LinerItemDecoration.Builder(
                        rvOption.context, 1
                    ).setSpacing(SizeUtils.dp2px(16f)).build()
                )
                rvOption.setupRecyclerView(LinearLayoutManager(rvOption.context), mAdapter)
            }
            //恢复已选择的选项
            restoreDataList(practiseBean)

            // If the earlier answer's content equals an option key in dataList, the first matching
            // option is marked selected; an empty or null answer marks nothing.
            var yourAnswerOption: PractiseOption? = null
            val answerContent = yourAnswerInfo?.answerContent
            if (!answerContent.isNullOrEmpty()) {
                for (option in dataList) {
                    if (option.optionKey == answerContent) {
                        yourAnswerOption = option
                        break
                    }
                }
                yourAnswerOption?.apply {
                    isSelect = true
                }
            }
            // The adapter receives optionList itself, while the click handler snapshots dataList.
            mAdapter.setList(optionList)
        }
    }

    /**
     * The binding must exist before bindingView runs, since bindingView does nothing while binding
     * is null.
     */
    override fun crateView(view: View) {
        binding = IncludeBasicsQuestionOptionRecyclerviewBinding.bind(view)
        bindingView()
        initListener()
    }

    /**
     * After this, binding is null so later bindingView calls return at once, and requests to the
     * click listener are dropped.
     */
    override fun destroy() {
        mClickListener = null
        mAdapter.data.clear()
        binding = null
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            // Saved so that onBuffering, onPlay and the other playback callbacks update the tapped
            // row.
            itemBinding = ItemOptionsAudioBinding.bind(view)
            //单选
            if (PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() != PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE) {

                // Normal mode is single choice: every option is deselected before the tapped one
                // is selected, so exactly one option in the adapter stays selected.
                if (!mAdapter.getIsShowAnswer()) {
                    // getViewByPosition returns null for rows with no bound view, so ?. skips
                    // their controls, but isSelect is still cleared on every option.
                    mAdapter.data.forEachIndexed { index, option ->
                        adapter.getViewByPosition(index, R.id.optionAudioImage)?.isVisible = true
                        adapter.getViewByPosition(index, R.id.pbOptionAudioLoad)?.isVisible = false
                        adapter.getViewByPosition(index, R.id.optionAudioAnimation)?.isVisible =
                            false
                        option.isSelect = false
                    }
                    item.isSelect = true
                    practiseBean?.apply {
                        selectedPractiseOption = item
                        // Stores a new list holding dataList's elements, so later adds or removals
                        // in dataList don't change the saved list.
                        selectedPractiseOptionList = ArrayList(dataList)
                    }
                    // A full refresh redraws every row's selection state; the listener call and
                    // submit-button check follow.
                    mAdapter.notifyDataSetChanged()
                    mClickListener?.onOptionSelection(item)
                    checkBtnState()
                } else {
                    // Answer mode: the selection stays as it is and only the answer-view audio
                    // controls are reset.
                    mAdapter.data.forEachIndexed { index, option ->
                        adapter.getViewByPosition(index, R.id.optionAnswerAudioImage)?.isVisible =
                            true
                        adapter.getViewByPosition(index, R.id.pbOptionAnswerAudioLoad)?.isVisible =
                            false
                        adapter.getViewByPosition(index, R.id.optionAnswerAudioAnimation)?.isVisible =
                            false
                    }
                }

            }
            //播放音频
            PracticeCommonUtil.getOptionAudioUrl(
                item.audioUrl, item.contentText, item.content
            )?.let { audioUrl ->
                if (audioUrl.isNotEmpty()) {
                    // Reached for every business type, including read-only; this holder is passed
                    // along with the URL, and a null or empty URL plays nothing.
                    mClickListener?.onOptionsPlayAudio(audioUrl, this)
                }
            }
        }
    }

    override fun onBuffering() {
        itemBinding?.apply {
            // The spinner swap runs inside the block given to
            // PracticeCommonUtil.delayShowAudioLoad, and the branch is chosen when that block
            // runs.
            PracticeCommonUtil.delayShowAudioLoad {
                if (mAdapter.getIsShowAnswer()) {
                    optionAnswerAudioImage.isVisible = false
                    optionAnswerAudioAnimation.isVisible = false
                    pbOptionAnswerAudioLoad.isVisible = true
                } else {
                    optionAudioImage.isVisible = false
                    optionAudioAnimation.isVisible = false
                    pbOptionAudioLoad.isVisible = true
                }
            }
        }
    }

    /**
     * Completion gives the same result as onStop: icon shown, spinner and animation hidden, and
     * the animation cancelled.
     */
    override fun onComplete() {
        itemBinding?.apply {
            if (mAdapter.getIsShowAnswer()) {
                optionAnswerAudioImage.isVisible = true
                pbOptionAnswerAudioLoad.isVisible = false
                optionAnswerAudioAnimation.isVisible = false
                optionAnswerAudioAnimation.cancelAnimation()
            } else {
                optionAudioImage.isVisible = true
                pbOptionAudioLoad.isVisible = false
                optionAudioAnimation.isVisible = false
                optionAudioAnimation.cancelAnimation()
            }
        }
    }

    override fun onPause() {
        itemBinding?.apply {
            if (mAdapter.getIsShowAnswer()) {
                optionAnswerAudioImage.isVisible = true
                pbOptionAnswerAudioLoad.isVisible = false
                optionAnswerAudioAnimation.isVisible = false
                // Paused instead of cancelled, so that resumeAnimation in onResume can carry on
                // from this point.
                optionAnswerAudioAnimation.pauseAnimation()
            } else {
                optionAudioImage.isVisible = true
                pbOptionAudioLoad.isVisible = false
                optionAudioAnimation.isVisible = false
                optionAudioAnimation.pauseAnimation()
            }
        }
    }

    /**
     * Hides the icon and spinner and starts the animation on the tapped row.
     */
    override fun onPlay() {
        itemBinding?.apply {
            if (mAdapter.getIsShowAnswer()) {
                optionAnswerAudioImage.isVisible = false
                pbOptionAnswerAudioLoad.isVisible = false
                optionAnswerAudioAnimation.isVisible = true
                optionAnswerAudioAnimation.playAnimation()
            } else {
                optionAudioImage.isVisible = false
                pbOptionAudioLoad.isVisible = false
                optionAudioAnimation.isVisible = true
                optionAudioAnimation.playAnimation()
            }
        }
    }

    override fun onResume() {
        itemBinding?.apply {
            if (mAdapter.getIsShowAnswer()) {
                optionAnswerAudioImage.isVisible = false
                pbOptionAnswerAudioLoad.isVisible = false
                optionAnswerAudioAnimation.isVisible = true
                optionAnswerAudioAnimation.resumeAnimation()
            } else {
                optionAudioImage.isVisible = false
                pbOptionAudioLoad.isVisible = false
                optionAudioAnimation.isVisible = true
                optionAudioAnimation.resumeAnimation()
            }
        }
    }

    override fun onStop() {
        itemBinding?.apply {
            if (mAdapter.getIsShowAnswer()) {
                optionAnswerAudioImage.isVisible = true
                pbOptionAnswerAudioLoad.isVisible = false
                optionAnswerAudioAnimation.isVisible = false
                optionAnswerAudioAnimation.cancelAnimation()
            } else {
                optionAudioImage.isVisible = true
                pbOptionAudioLoad.isVisible = false
                optionAudioAnimation.isVisible = false
                optionAudioAnimation.cancelAnimation()
            }
        }
    }
}
