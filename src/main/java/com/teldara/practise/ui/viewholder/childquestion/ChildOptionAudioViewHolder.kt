/*
 * Shows a practice question's options as a list of tappable audio rows, chooses the layout by
 * option count, restores an earlier choice and drives each row's icon, spinner and animation from
 * playback callbacks. crateView binds the view, then bindingView fills the adapter and
 * initListener wires taps. A tap marks one option as selected, writes the selection back into the
 * shared PractiseBean and passes the option's audio URL and this holder to the click listener. The
 * playback callbacks then change itemBinding, the row tapped last, picking the answer-mode or
 * normal views by the adapter's show-answer flag.
 */
package com.teldara.practise.ui.viewholder.childquestion

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.cyvarix.taoliapp.fx.common.util.divider.GridItemDecoration
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.ixrotor.library.mvvm.ktx.removeAllItemDecorations
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.bean.YourAnswerInfo
import com.teldara.practise.databinding.IncludeOptionRecyclerviewSupportCustomSpacingBinding
import com.teldara.practise.databinding.ItemOptionsAudioBinding
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.inter.IOptionsClickListener
import com.teldara.practise.ui.adapter.OptionAudioAdapter
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataCollectionUtil

/**
 * practiseBean is both read for the options and written on each selection;
 * yourAnswerInfo.answerContent is matched against option keys to preselect one option.
 */
class ChildOptionAudioViewHolder(
    private val practiseBean: PractiseBean?,
    val yourAnswerInfo: YourAnswerInfo?,
) : BasePracticeStrategyViewBindingViewHolder() {

    private var mClickListener: IOptionsClickListener? = null
    private var binding: IncludeOptionRecyclerviewSupportCustomSpacingBinding? = null
    /**
     * Rebound to the tapped row on every click, so playback callbacks only touch that row; while
     * it is null, before any tap, every callback does nothing.
     */
    private var itemBinding: ItemOptionsAudioBinding? = null
    /**
     * Fixed list height used only when there are more than four options.
     */
    private val maxHeight by lazy { SizeUtils.dp2px(224f) }
    private val dataList = arrayListOf<PractiseOption>()
    private val mAdapter by lazy {
        OptionAudioAdapter()
    }


    /**
     * Enables submit as soon as any adapter item is selected, and disables it when none is.
     */
    private fun checkBtnState() {
        val isEnable = mAdapter.data.any {
            it.isSelect
        }
        mOptionsCompleteListener?.setSubmitBtnEnabled(isEnable)
    }

    override fun bindingView() {
        binding?.let { vb ->
            val optionBean = practiseBean ?: return
            // The two look-practice business types get 16dp of bottom spacing; every other type
            // gets 24dp.
            if (PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER || PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER) {
                vb.vBottomSpacing.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    this.height = dpToPx(16)
                }
            } else {
                vb.vBottomSpacing.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    this.height = dpToPx(24)
                }
            }
            val optionList = optionBean.optionList
            // With no options the method stops after setting the spacing, so the list never gets a
            // layout manager or data.
            if (optionList.isNullOrEmpty()) return
            val optionsSize = optionList.size

            // Exactly four options go in a two-column grid with 15dp spacing; any other count uses
            // a single column.
            if (optionsSize == 4) {
                vb.rvOption.addItemDecoration(
                    GridItemDecoration.Builder(
                        vb.rvOption.context,
                        GridLayoutManager.VERTICAL
                    ).setSpacing(SizeUtils.dp2px(15f)).build()
                )

                vb.rvOption.setupRecyclerView(
                    GridLayoutManager(vb.rvOption.context, 2), mAdapter
                )
            } else {
                // Five or more options cap the list at maxHeight so it scrolls inside; one to
                // three keep the layout's own height.
                if (optionsSize > 4) {
                    vb.rvOption.layoutParams.height = maxHeight
                    vb.rvOption.requestLayout()
                }
                // Existing decorations are removed first, then a LinearSpacingItemDecoration built
                // from 0, 16 and 0 dp is added.
                vb.rvOption.removeAllItemDecorations()
                vb.rvOption.addItemDecoration(
                    LinearSpacingItemDecoration(
                        dpToPx(0),
                        dpToPx(16),
                        dpToPx(0)
                    )
                )
                vb.rvOption.setupRecyclerView(
                    LinearLayoutManager(vb.rvOption.context), mAdapter
                )
            }


            // Runs before the answerContent match so that match works on the restored list.
            restoreDataList(optionBean)

            val answerContent = yourAnswerInfo?.answerContent
            // For example, answerContent "B" selects the option whose optionKey is "B"; with no
            // match the restored selection is left as it is.
            if (answerContent?.isNotEmpty() == true) {
                // 查找对应答案
                val option = dataList.find { option ->
                    option.optionKey == answerContent
                }
                option?.isSelect = true
            }


            mAdapter.setList(dataList)
        }

    }

    /**
     * binding must be set before bindingView, which does nothing while it is null.
     */
    override fun crateView(view: View) {
        binding = IncludeOptionRecyclerviewSupportCustomSpacingBinding.bind(view)
        bindingView()
        initListener()
    }

    /**
     * Clears the listener, the adapter's data and the view binding, so a later bindingView call
     * does nothing.
     */
    override fun destroy() {
        mClickListener = null
        mAdapter.data.clear()
        binding = null
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            // Saved so the playback callbacks that follow this tap update this row's views.
            itemBinding = ItemOptionsAudioBinding.bind(view)

            // In read-only real-question practice the selection never changes, but the option's
            // audio is still requested below.
            if (PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() != PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE) {
                if (!mAdapter.getIsShowAnswer()) {
                    // Every row's play icon is shown and its spinner and animation hidden;
                    // getViewByPosition can return null for rows not on screen, hence the safe
                    // calls. All selections are cleared before the tapped item is marked, so only
                    // one option is ever selected.
                    mAdapter.data.forEachIndexed { index, option ->
                        val optionImageView =
                            adapter.getViewByPosition(index, R.id.optionAudioImage)
                        optionImageView?.visibility = View.VISIBLE
                        adapter.getViewByPosition(index, R.id.pbOptionAudioLoad)?.visibility =
                            View.GONE
                        adapter.getViewByPosition(index, R.id.optionAudioAnimation)?.visibility =
                            View.GONE
                        option.isSelect = false
                    }
                    item.isSelect = true

                    practiseBean?.selectedPractiseOption = item
                    // The bean gets a new list holding the same option objects, so their isSelect
                    // flags are shared with dataList.
                    practiseBean?.selectedPractiseOptionList = ArrayList(dataList)

                    mAdapter.notifyDataSetChanged()

                    mClickListener?.onOptionSelection(item)
                    checkBtnState()
                } else {
                    // In answer mode only the answer-audio views are reset and the selection is
                    // left unchanged.
                    mAdapter.data.forEachIndexed { index, option ->
                        val optionImageView =
                            adapter.getViewByPosition(index, R.id.optionAnswerAudioImage)
                        optionImageView?.visibility = View.VISIBLE
                        adapter.getViewByPosition(index, R.id.pbOptionAnswerAudioLoad)?.visibility =
                            View.GONE
                        adapter.getViewByPosition(
                            index, R.id.optionAnswerAudioAnimation
                        )?.visibility = View.GONE
                    }
                }
            }

            // The URL is built from the item's audioUrl, contentText and content; a null or empty
            // result means no playback is requested.
            val optionAudioUrl = PracticeCommonUtil.getOptionAudioUrl(
                item.audioUrl, item.contentText, item.content
            )

            // 播放音频
            if (!optionAudioUrl.isNullOrEmpty()) {
                mClickListener?.onOptionsPlayAudio(optionAudioUrl, this@ChildOptionAudioViewHolder)
            }
        }
    }

    /**
     * The switch to the spinner is wrapped in PracticeCommonUtil.delayShowAudioLoad rather than
     * done at once.
     */
    override fun onBuffering() {
        itemBinding?.run {
            PracticeCommonUtil.delayShowAudioLoad {
                if (mAdapter.getIsShowAnswer()) {
                    optionAnswerAudioImage.visibility = View.GONE
                    optionAnswerAudioAnimation.visibility = View.GONE

                    pbOptionAnswerAudioLoad.visibility = View.VISIBLE
                } else {
                    optionAudioImage.visibility = View.GONE
                    optionAudioAnimation.visibility = View.GONE

                    pbOptionAudioLoad.visibility = View.VISIBLE
                }
            }

        }
    }

    /**
     * Playback has ended: the static icon is shown again and the animation is cancelled, not
     * paused.
     */
    override fun onComplete() {
        itemBinding?.run {
            if (mAdapter.getIsShowAnswer()) {
                optionAnswerAudioImage.visibility = View.VISIBLE

                pbOptionAnswerAudioLoad.visibility = View.GONE
                optionAnswerAudioAnimation.visibility = View.GONE
                optionAnswerAudioAnimation.cancelAnimation()
            } else {
                optionAudioImage.visibility = View.VISIBLE

                pbOptionAudioLoad.visibility = View.GONE
                optionAudioAnimation.visibility = View.GONE
                optionAudioAnimation.cancelAnimation()
            }

        }
    }

    /**
     * Same views as onComplete, but the animation is paused rather than cancelled, so onResume can
     * continue it.
     */
    override fun onPause() {
        itemBinding?.run {
            if (mAdapter.getIsShowAnswer()) {
                optionAnswerAudioImage.visibility = View.VISIBLE

                pbOptionAnswerAudioLoad.visibility = View.GONE
                optionAnswerAudioAnimation.visibility = View.GONE
                optionAnswerAudioAnimation.pauseAnimation()
            } else {
                optionAudioImage.visibility = View.VISIBLE

                pbOptionAudioLoad.visibility = View.GONE
                optionAudioAnimation.visibility = View.GONE
                optionAudioAnimation.pauseAnimation()
            }

        }
    }

    /**
     * Hides the icon and spinner and starts the animation with playAnimation.
     */
    override fun onPlay() {
        itemBinding?.run {
            if (mAdapter.getIsShowAnswer()) {
                optionAnswerAudioImage.visibility = View.GONE
                pbOptionAnswerAudioLoad.visibility = View.GONE

                optionAnswerAudioAnimation.visibility = View.VISIBLE
                optionAnswerAudioAnimation.playAnimation()
            } else {
                optionAudioImage.visibility = View.GONE
                pbOptionAudioLoad.visibility = View.GONE

                optionAudioAnimation.visibility = View.VISIBLE
                optionAudioAnimation.playAnimation()
            }
        }
    }

    /**
     * Like onPlay, but continues the paused animation with resumeAnimation instead of starting it
     * again.
     */
    override fun onResume() {
        itemBinding?.run {
            if (mAdapter.getIsShowAnswer()) {
                optionAnswerAudioImage.visibility = View.GONE
                pbOptionAnswerAudioLoad.visibility = View.GONE

                optionAnswerAudioAnimation.visibility = View.VISIBLE
                optionAnswerAudioAnimation.resumeAnimation()
            } else {
                optionAudioImage.visibility = View.GONE
                pbOptionAudioLoad.visibility = View.GONE

                optionAudioAnimation.visibility = View.VISIBLE
                optionAudioAnimation.resumeAnimation()
            }

        }
    }

    /**
     * Gives the same view state as onComplete: icon visible, spinner and animation hidden,
     * animation cancelled.
     */
    override fun onStop() {
        itemBinding?.run {
            if (mAdapter.getIsShowAnswer()) {
                optionAnswerAudioImage.visibility = View.VISIBLE

                pbOptionAnswerAudioLoad.visibility = View.GONE
                optionAnswerAudioAnimation.visibility = View.GONE
                optionAnswerAudioAnimation.cancelAnimation()
            } else {
                optionAudioImage.visibility = View.VISIBLE

                pbOptionAudioLoad.visibility = View.GONE
                optionAudioAnimation.visibility = View.GONE
                optionAudioAnimation.cancelAnimation()
            }
        }
    }


    /**
     * 如果存在上次已选答案，恢复选中状态和选项列表
     */
    private fun restoreDataList(bean: PractiseBean) {
        // The pair's first value says whether an earlier selection exists; the second is the
        // option list to show.
        val optionResult = PractiseBeanHelper.getPractiseOptionPair(
            bean.optionList, bean.selectedPractiseOptionList
        )

        val isExistSelected = optionResult.first
        val resultOptionList = optionResult.second

        if (isExistSelected) {
            // Posted so the listener call and checkBtnState run after bindingView has finished,
            // when mAdapter.setList has already given the adapter its data.
            binding?.root?.post {
                val selectedPractiseOption = bean.selectedPractiseOption
                mClickListener?.onOptionSelection(selectedPractiseOption)
                checkBtnState()
            }
        }

        // dataList is replaced in place because the adapter was handed this same list.
        dataList.clear()
        dataList += resultOptionList
    }

    fun setOptionsClickListener(clickListener: IOptionsClickListener?) {
        this.mClickListener = clickListener
    }

    /**
     * Null entries are dropped before forwarding; for example listOf("A", null) reaches the
     * adapter as ["A"]. The adapter's show-answer flag then decides which views the tap handler
     * and playback callbacks change.
     */
    fun showAnswer(isShowAnswer: Boolean, yourAnswer: List<String?>?, isPlayAnimation: Boolean = true) {
        mAdapter.showAnswer(isShowAnswer, yourAnswer?.filterNotNull(), isPlayAnimation)
    }
}
