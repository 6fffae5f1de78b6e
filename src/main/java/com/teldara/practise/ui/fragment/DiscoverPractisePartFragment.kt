/*
 * Shows the intro screen for one practice part and sends the user onward or out. initDatas uses
 * isNextPath to pick either the current or the next part bean from PracticeDataCollectionUtil. It
 * copies that bean's duration into the shared totalAnswerDuration and shows a 1-based part number
 * with the part's tips. The continue button hands isNextPath back to the host through
 * onNextClickListener. The back button finishes the activity at once on the first part and
 * otherwise goes through the draft-aware exit flow. isNextPath is read in initDatas, so it has to
 * be set before that runs.
 */
package com.teldara.practise.ui.fragment

import android.os.Bundle

import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.fx.common.util.clickNoRepeat
import com.cyvarix.taoliapp.fx.widget.dialog.ConfirmDialog
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.R
import com.teldara.practise.bean.HskCourseQuestionBean
import com.teldara.practise.databinding.FragmentDiscoverPractisePartBinding
import com.teldara.practise.manager.PracticeDraftManager
import com.teldara.practise.util.LocalizedUtils
import com.teldara.practise.util.PracticeDataCollectionUtil

import app.strings.StringResources

class DiscoverPractisePartFragment : BaseFragment<BaseViewModel, FragmentDiscoverPractisePartBinding>() {

    companion object {
        const val TAG = "DiscoverPractisePartFragment"
        fun newInstance(): DiscoverPractisePartFragment {
            return DiscoverPractisePartFragment()
        }
    }


    /**
     * When true, initDatas loads the part through getNextPartBean instead of getCurrentPartBean;
     * the same value is passed unchanged to onNextClickListener.
     */
    var isNextPath: Boolean = false

    /**
     * Set by the host and cleared in onDestroyView, so the host's lambda is not kept after the
     * view is gone.
     */
    var onNextClickListener: ((isNext: Boolean) -> Unit)? = null

    private var currentPartBean: HskCourseQuestionBean? = null
    /**
     * Kept so a later exit attempt can dismiss the previous dialog before showing a new one.
     */
    private var exitConfirmDialog: ConfirmDialog? = null

    /**
     * Each path ends by finishing the activity: at once when drafts are unsupported or the draft
     * list is null or empty, and otherwise from either action of the exit dialog.
     */
    private fun showExitConfirmDialog() {     // 检查是否支持草稿功能
        if (PracticeDataCollectionUtil.instance.isSupportDraft()) {
            // 获取草稿列表，判断是否有草稿
            PracticeDraftManager.getPractiseList { draftList ->
                val hasDraft = !draftList.isNullOrEmpty()
                // 如果没有草稿，则直接退出
                if (!hasDraft) {
                    // 没有草稿，直接关闭页面
                    mActivity.finish()
                    // Returns only from the draft-list callback, not from showExitConfirmDialog.
                    return@getPractiseList
                }
                // 清理之前的弹窗引用（避免重复弹窗）
                exitConfirmDialog?.let { dialog ->
                    if (dialog.isAdded && !dialog.parentFragmentManager.isDestroyed) {
                        // The isAdded and isDestroyed checks skip dialogs that can no longer be
                        // dismissed, and the state-loss variant avoids an exception if state was
                        // already saved.
                        dialog.dismissAllowingStateLoss()
                    }
                }
                // 创建退出弹窗
                val confirmDialog = PracticeDraftManager.createExitConfirmDialog(
                    "DiscoverPractisePartFragment-ConfirmDialog",
                    {
                        // 关闭页面
                        mActivity.finish()
                    },
                    {
                        // 关闭页面
                        mActivity.finish()
                    }
                )
                // Stored before show so the next call can find and dismiss it.
                exitConfirmDialog = confirmDialog
                // 显示弹窗
                confirmDialog.show(this)
            }
        } else {
            mActivity.finish()
        }
    }

    override fun initDatas() {
        super.initDatas()
        if (isNextPath) {
            setNextPart()
            return
        }
        setFirstPart()
    }

    private fun setFirstPart() {
        // A null bean leaves the texts and totalAnswerDuration unchanged.
        currentPartBean = PracticeDataCollectionUtil.instance.getCurrentPartBean()
        val currentPartIndex = PracticeDataCollectionUtil.instance.currentPartIndex
        currentPartBean?.let { currentBean ->
            PracticeDataCollectionUtil.instance.totalAnswerDuration = currentBean.duration
            // The index is zero-based, so index 2 shows part 3; coerceAtLeast keeps the number
            // from going below 0.
            binding.tvPartTips.text = StringResources.getString(R.string.practise_part_certain_tips,
                LocalizedUtils.getLocalizedNum(0.coerceAtLeast(currentPartIndex + 1)))
            binding.tvAnswerTip.text = currentBean.partTips
        }
    }

    private fun setNextPart() {
        // Same as setFirstPart except for the source of the bean; the index is read after
        // getNextPartBean, so the label shows whatever index that call leaves.
        currentPartBean = PracticeDataCollectionUtil.instance.getNextPartBean()
        val currentPartIndex = PracticeDataCollectionUtil.instance.currentPartIndex
        currentPartBean?.let { currentBean ->
            PracticeDataCollectionUtil.instance.totalAnswerDuration = currentBean.duration
            binding.tvPartTips.text = StringResources.getString(R.string.practise_part_certain_tips,
                LocalizedUtils.getLocalizedNum(0.coerceAtLeast(currentPartIndex + 1)))
            binding.tvAnswerTip.text = currentBean.partTips
        }
    }

    override fun initEvents() {
        super.initEvents()
        binding.backFl.clickNoRepeat {
            // An index of 0 or below counts as the first part, which exits without the draft
            // check.
            if (PracticeDataCollectionUtil.instance.currentPartIndex <= 0) {
                mActivity.finish()
                return@clickNoRepeat
            }
            showExitConfirmDialog()
        }

        binding.btnContinue.clickNoRepeat {
            onNextClickListener?.invoke(isNextPath)
        }

    }

    override fun processEvents() {
        super.processEvents()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onNextClickListener = null
    }
}
