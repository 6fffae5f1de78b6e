/*
 * Presents answer-sheet entries in a grid inside a bottom dialog, scrolls so the current
 * question's row sits at the top, and enables submit only when the shared collection util reports
 * the part complete. Tapping a different entry clears every entry's selection, selects the tapped
 * one, refreshes the grid and hands it to the caller; tapping the current entry just closes the
 * dialog. Submitting calls the caller's callback and leaves dismissal to it.
 */
package com.teldara.practise.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.practise.bean.PracticeAnswerSheetBean
import com.teldara.practise.databinding.DialogPracticeAnswerSheetBinding
import com.teldara.practise.ui.adapter.PracticeAnswerSheetAdapter
import com.teldara.practise.util.PracticeDataCollectionUtil

class PracticeAnswerSheetDialog(
    private var currentIndex: Int,
    private val mAnswerSheetList: MutableList<PracticeAnswerSheetBean>,
    private val onEndAnswerQuestionClick: () -> Unit,
    private val onAnswerSheetClick: (PracticeAnswerSheetBean) -> Unit,
) : ViewBindingBottomDialogFragment<DialogPracticeAnswerSheetBinding>(
    "PracticeAnswerSheetDialog"
) {

    private val mAdapter by lazy { PracticeAnswerSheetAdapter() }

    override fun getBindingInflater(): (LayoutInflater) -> DialogPracticeAnswerSheetBinding {
        return DialogPracticeAnswerSheetBinding::inflate
    }

    override fun bindingView() {
        setViewDisplay()
        setViewListener()
    }

    private fun resetItemSelect() {
        // Clears the flag on every adapter item, so at most one entry stays selected after a tap.
        mAdapter.data.forEach { it.isSelect = false }
    }

    // 列数 = 屏幕宽度 / 60dp
    private fun setViewDisplay() {
        // Example: a 1080 px screen with 60dp at 180 px gives 6 columns; toInt truncates, so
        // leftover width never adds a column.
        val spanCount = (ScreenUtils.getScreenWidth() * 1f / dpToPx(60)).toInt()
        binding.rvExercise.setupRecyclerView(
            GridLayoutManager(binding.rvExercise.context, spanCount),
            mAdapter
        )
        mAdapter.setList(mAnswerSheetList)
        //scrollToPosition 只会移动到可视区域 并没有移动到顶部
        binding.rvExercise.post {
            // The posted block runs after layout, possibly after the dialog has closed, so the
            // binding and window attachment are checked first.
            if (isBindNotEmpty() && binding.rvExercise.isAttachedToWindow) {
                val mLayoutManager = binding.rvExercise.layoutManager
                // Example: currentIndex 13 with 6 columns gives row 2, so position 12 is scrolled
                // to the top with offset 0.
                val row = currentIndex / spanCount
                (mLayoutManager as? GridLayoutManager)
                    ?.scrollToPositionWithOffset(row * spanCount, 0)
            }
        }

        val partPractiseComplete = PracticeDataCollectionUtil.instance.isPartPractiseComplete()
        binding.btnSubmit.isEnabled = partPractiseComplete
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setViewListener() {
        binding.ivClose.setDebouncingClick {
            dismissAllowingStateLoss()
        }

        binding.btnSubmit.setDebouncingClick {
            // 交卷
            onEndAnswerQuestionClick()
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            //点击当前题无需重新设置
            if (currentIndex != position) {
                resetItemSelect()
                mAdapter.getItem(position).let {
                    // After the reset the flag is false, so this toggle always sets it to true.
                    it.isSelect = !it.isSelect
                    // A full refresh is used because the previously selected position is not
                    // tracked.
                    mAdapter.notifyDataSetChanged()
                    onAnswerSheetClick(it)
                }
            } else {
                dismissAllowingStateLoss()
            }
        }
    }

}
