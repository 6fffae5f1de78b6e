/*
 * Binds the option list of one PractiseBean into a two-column grid, keeps a single selected option
 * and reports the selection and the submit-button state to outside listeners. crateView must run
 * first: it creates the binding, then bindingView fills the grid and initListener wires the
 * clicks. A selection already stored on the bean is restored on bind and announced again after
 * layout. Each click writes the new choice back to the same bean. destroy drops the binding and
 * the listener and empties the adapter data.
 */
package com.teldara.practise.ui.viewholder.basicsquestion.judge

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.divider.GridItemDecoration
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.IncludeBasicsQuestionOptionRecyclerviewBinding
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.inter.IOptionsClickListener
import com.teldara.practise.ui.adapter.basicsquestion.judge.JudgeOptionTextAdapter
import com.teldara.practise.ui.viewholder.BasePracticeStrategyViewBindingViewHolder
import com.teldara.practise.util.PracticeDataCollectionUtil

class JudgeOptionListTextViewHolder(private val practiseBean: PractiseBean?) :
    BasePracticeStrategyViewBindingViewHolder() {
    /**
     * Null until crateView runs and again after destroy; bindingView does nothing while it is
     * null.
     */
    private var binding: IncludeBasicsQuestionOptionRecyclerviewBinding? = null
    private var mClickListener: IOptionsClickListener? = null

    /**
     * Created on first use, so bindingView, initListener, showAnswer and destroy all work on the
     * same adapter instance.
     */
    private val mAdapter by lazy {
        JudgeOptionTextAdapter()
    }


    override fun bindingView() {
        binding?.run {
            practiseBean?.run {

                // The bottom spacer height depends on the entry mode: both
                // look-practise-and-answer types get 120dp, the read-only real-question mode gets
                // 55dp and every other type gets 0.
                if (PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_LOOK_PRACTISE_AND_ANSWER
                    || PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_QRCODE_PAPER_LOOK_PRACTISE_AND_ANSWER
                ) {
                    vBottomSpacing.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        height = dpToPx(120)
                    }
                } else {
                    if (PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE) {
                        //真题模式
                        vBottomSpacing.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            height = dpToPx(55)
                        }
                    } else {
                        vBottomSpacing.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            height = 0
                        }
                    }
                }

                // Adds 15dp of spacing between the grid cells.
                rvOption.addItemDecoration(
                    GridItemDecoration.Builder(rvOption.context, 1)
                        .setSpacing(SizeUtils.dp2px(15f))
                        .build()
                )

                rvOption.setupRecyclerView(
                    GridLayoutManager(
                        rvOption.context, 2
                    ), mAdapter
                )

                // Restores the saved selection into the option list; its Boolean result later
                // enables or disables the submit button.
                val isAnswered = PractiseBeanHelper.restorePractiseOption(
                    practiseBean.selectedPractiseOption,
                    practiseBean.optionList?.toMutableList()
                )
                // Runs after the view has finished its current work; the attached check stops
                // listeners from being called for a view that has already left the window.
                root.post {
                    if (root.isAttachedToWindow) {
                        mClickListener?.run {
                            onOptionSelection(practiseBean.selectedPractiseOption)
                        }
                        mOptionsCompleteListener?.setSubmitBtnEnabled(isAnswered)
                    }
                }

                mAdapter.setList(practiseBean.optionList)
            }

        }
    }


    override fun crateView(view: View) {
        binding = IncludeBasicsQuestionOptionRecyclerviewBinding.bind(view)
        bindingView()
        initListener()
    }

    /**
     * Enables submit when at least one adapter option is selected; an empty list gives false.
     * return@forEach only ends the current iteration, so the scan still visits every option, which
     * does not change the result.
     */
    private fun checkBtnState() {
        var isAnswered = false

        mAdapter.data.forEach {
            if (it.isSelect) {
                isAnswered = true
                return@forEach
            }
        }

        mOptionsCompleteListener?.setSubmitBtnEnabled(isAnswered)
    }


    /**
     * With the binding null, a later bindingView call does nothing; with the listener null, no
     * further selection callbacks fire.
     */
    override fun destroy() {
        mClickListener = null
        mAdapter.data.clear()
        binding = null
    }

    override fun initListener() {

        // In read-only real-question mode clicks are ignored, so the selection cannot change
        // there.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->

            if (PracticeDataCollectionUtil.instance.getEnterPractiseBusinessType() == PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE) return@setOnItemChildClickListener

            val answerOption = mAdapter.getItem(position)
            when (view.id) {
                R.id.fl_option_text -> {
                    // Single choice: every option is cleared before the clicked one is marked. If
                    // option 0 was selected and option 1 is clicked, only option 1 ends with
                    // isSelect true.
                    mAdapter.data.forEach { option ->
                        option.isSelect = false
                    }
                    answerOption.isSelect = true
                    // Stored on the bean so that a later bind restores this choice through
                    // restorePractiseOption.
                    practiseBean?.selectedPractiseOption = answerOption
                    // Redraws every row, because the previously selected row's position is not
                    // kept.
                    mAdapter.notifyDataSetChanged()
                    mClickListener?.onOptionSelection(answerOption)
                    checkBtnState()
                }
            }
        }
    }

    fun setOptionsClickListener(listener: IOptionsClickListener?) {
        mClickListener = listener
    }


    /**
     * Passes the answer data to the adapter. Null entries are dropped, and a null list reaches the
     * adapter as null. showResultNow is true unless the caller says otherwise.
     */
    fun showAnswer(
        showRightAnswer: Boolean,
        answerList: MutableList<String?>?,
        showResultNow: Boolean = true
    ) {
        mAdapter.showAnswer(showRightAnswer, answerList?.filterNotNull(), showResultNow)
    }

}
