/*
 * Runs a chat-style step of the study-goal flow where the user states their current Chinese level,
 * then routes to an evaluation or a target-level screen, or closes the activity. Each option click
 * hides the option row, echoes the choice as a right-hand message and logs it through
 * StudyLevelStat, then advances after timed delays. The exam path sends a listed or typed exam
 * name to the view model, and the view model reports back through four LiveData streams: show the
 * HSK pickers, open a target level, reach level 8, or supply HSK levels. HSK picking relies on
 * shared state (hskLevels, the two selected indices, the label list), so a level must be chosen
 * before a score. A FlutterBoost "setLearnTarget" event can also close the flow or open a target
 * level.
 */
package com.cyvarix.taoliapp.study.collect

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.cyvarix.taoliapp.feat.router.Router.Study.Collect.TargetLevel
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.ListenerRemover
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.FragmentStudyLevelBinding
import com.cyvarix.taoliapp.databinding.LayoutChineseTestInputBinding
import com.cyvarix.taoliapp.feat.domain.entity.GradeScoreEntity
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.fx.common.util.ViewUtils
import com.cyvarix.taoliapp.fx.common.util.getResStrList
import com.cyvarix.taoliapp.fx.mvi.internal.fragment.WrapperFragment
import com.cyvarix.taoliapp.manager.EventCenter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 目标导览界面2
 */
class StudyLevelFragment : WrapperFragment<FragmentStudyLevelBinding, StudyLevelViewModel>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentStudyLevelBinding =
        FragmentStudyLevelBinding::inflate

    override val viewModel: StudyLevelViewModel by viewModels()

    /**
     * Exam names from a string array; the last entry is treated as the custom, typed-in option by
     * the send button below.
     */
    private val testList: List<String> = getResStrList(R.array.test_type_arr)

    /**
     * Created on first use in showInputPopupWindow and reused afterwards, together with its
     * binding.
     */
    private var testInputPW: PopupWindow? = null

    private var testInputBinding: LayoutChineseTestInputBinding? = null

    //中文考试选择的索引 -1 表示未选择
    private var testSelectedIndex = -1

    /**
     * Set by the view model's hskLevels LiveData and read with !! when an HSK level or score is
     * picked.
     */
    private var hskLevels: List<GradeScoreEntity>? = null

    //选择 HSK 成绩的索引
    private var hskScoreSelectedIndex = -1

    //监听回调
    private var listenerRemover: ListenerRemover? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The skip button is enabled while the first options show, turned off once a path commits,
        // and turned back on when the HSK pickers appear.
        setActivitySkipBtnClickable(true)
        //Flutter 端设置学习目标后回调这里进行处理
        listenerRemover = FlutterBoost.instance().addEventListener("setLearnTarget") { _, paramMap ->
            if (paramMap == null) return@addEventListener
            // The payload is either close=true or close=false together with an Int level.
            val forOutReset = paramMap["close"]
            val targetLevel = paramMap["level"]
            //{"close": true} 或者是 {"close": false, "level": $i}
            if (forOutReset is Boolean) {
                if (forOutReset) {
                    //整个目标设置界面关闭
                    requireActivity().finish()
                    //发送更新用户年级事件
                    sendUserGradeUpdateEvent()
                } else if (targetLevel is Int) {
                    // Levels of 8 or more end the flow as the top course grade instead of opening
                    // the target-level screen; for example level 9 finishes the activity, while
                    // level 5 opens target-level with status complete-evaluating and curr_level 5.
                    if (targetLevel >= 8) {
                        //如果选择 就等于已达到桃李课程的 8 级
                        updateIxrotorGradeReachLevel8()
                    } else {
                        navToTargetLevel(TargetLevel.STATUS_COMPLETE_EVALUATING, targetLevel)
                    }
                }
            }
        }

        // Staged reveal: the first question appears after 500 ms and the option row 500 ms later;
        // the coroutine is tied to the view lifecycle, so it is cancelled if the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(500)
            binding.messageList.addLeftMessage(getString(R.string.curr_level_msg1))
            delay(500)
            binding.llLevelOption.isVisible = true
        }
        //不确定水平 直接测评
        binding.testing.setOnClickListener {
            StudyLevelStat.unclearClick()
            navToEvaluation()
        }
        //未学过
        binding.tvNotLearned.setOnClickListener {//0
            binding.llLevelOption.isVisible = false
            setActivitySkipBtnClickable(false)
            StudyLevelStat.levelSelect("没学过中文")
            binding.messageList.addRightMessage(getString(R.string.curr_level_zero))
            // The 3 second wait lets the echoed answer be read; it is posted on the clicked view
            // rather than run in a coroutine.
            it.postDelayed({ navToTargetLevel(TargetLevel.STATUS_NOT_LEARNED) }, 3000)
        }
        //学过一些
        binding.tvLearnedSome.setOnClickListener {//1
            binding.llLevelOption.isVisible = false
            StudyLevelStat.levelSelect("学过一些")
            binding.messageList.addRightMessage(getString(R.string.curr_level_portion))
            viewLifecycleOwner.lifecycleScope.launch {
                delay(500)
                binding.messageList.addLeftMessage(getString(R.string.curr_level_msg2))
                delay(3000)
                navToEvaluation()
            }
        }

        //中文考试
        binding.testOption.setOnCheckListener(object : GridSelectorView.OnCheckedListener {
            override fun onChecked(index: Int) {
                testSelectedIndex = index
                binding.tvSend.isEnabled = true
            }

            override fun onUncheck(index: Int) {
                testSelectedIndex = -1
                binding.tvSend.isEnabled = false
            }
        })
        binding.testOption.setData(false, testList)
        //参加考试
        binding.tvHaveTaken.setOnClickListener {//2
            binding.llLevelOption.isVisible = false
            StudyLevelStat.levelSelect("参加过中文考试")
            binding.messageList.addRightMessage(getString(R.string.curr_level_test))
            viewLifecycleOwner.lifecycleScope.launch {
                delay(3000)
                // Clears the chat so the exam question starts a fresh conversation.
                binding.messageList.cleanMessage()
                binding.messageList.addLeftMessage(getString(R.string.curr_level_msg3))
                delay(500)
                binding.llTestOperation.isVisible = true
            }
        }
        //最后一项是自行输入考试名称
        binding.tvSend.setOnClickListener {//2.1
            binding.llTestOperation.isVisible = false
            // With five exams, for example, indexes 0 to 3 send the listed name directly and index
            // 4 opens the popup for a typed name; in the popup case the skip button stays enabled.
            if (testSelectedIndex >= testList.size - 1) {
                showInputPopupWindow()
            } else {
                setActivitySkipBtnClickable(false)
                sendChineseTest(testList[testSelectedIndex])
            }
            // Logged on both branches and always with the list label, not the typed name.
            StudyLevelStat.examSend(testList[testSelectedIndex])
        }

        val innerHskLabels = ArrayList<String>()
        binding.hskLevel.setOnSelectedListener { index ->
            binding.tvHskScoreTitle.isVisible = true
            binding.hskScore.isVisible = true
            // Labels are rebuilt from scratch on every level change, and the send button is
            // disabled until a score is checked again.
            innerHskLabels.clear()
            //选择HSK等级时 就重新重置成绩选项
            binding.hskSend.isEnabled = false
            val list = hskLevels!![index].component4()
            if (list != null) {
                list.forEach { score ->
                    val n = score.component2()
                    val d = score.component3()
                    // A band with no upper bound gets an open label, e.g. 180 and 0 give "180+",
                    // while 120 and 179 give "120-179".
                    if (d <= 0) {
                        innerHskLabels.add("$n+")
                    } else {
                        innerHskLabels.add("$n-$d")
                    }
                }
                //添加忘了
                innerHskLabels.add(getString(R.string.forget_about))
            }
            binding.hskScore.setData(false, innerHskLabels)
        }
        binding.hskScore.setOnCheckListener(object : GridSelectorView.OnCheckedListener {
            override fun onChecked(index: Int) {
                hskScoreSelectedIndex = index
                binding.hskSend.isEnabled = true
            }

            override fun onUncheck(index: Int) {
                hskScoreSelectedIndex = -1
                binding.hskSend.isEnabled = false
            }
        })

        binding.hskSend.setOnClickListener {//3
            hideHskUi()
            setActivitySkipBtnClickable(false)
            // Picking the last label, the "forget" entry, skips the HSK update and goes straight
            // to the evaluation.
            if (hskScoreSelectedIndex >= innerHskLabels.size - 1) {
                navToEvaluation()
                return@setOnClickListener
            }
            // The level is read back from the picker here rather than kept from the selection
            // callback.
            val currIndex = binding.hskLevel.getSelectedLevelIndex()
            val gradeScore = hskLevels!![currIndex]
            val id = gradeScore.component1()
            val grade = gradeScore.component2()
            val scores = gradeScore.component4()
            val message = getString(R.string.hsk_msg, grade, innerHskLabels[hskScoreSelectedIndex])
            binding.messageList.addRightMessage(message)
            //选择的HSK成绩id，-1 表示未选择
            var hskScoreIndex = -1L
            if (hskScoreSelectedIndex < innerHskLabels.size - 1) {
                // Labels were built in the same order as the score list, so the selected label
                // index also picks the matching score id.
                val id = scores!![hskScoreSelectedIndex].id
                hskScoreIndex = id
            }
            StudyLevelStat.hskLevelSend(id.toString(), hskScoreIndex.toString())
            // Any follow-up arrives through the LiveData observers below.
            viewModel.updateHskGrade(hskScoreIndex)
        }

        viewModel.navToLevel8.observe(viewLifecycleOwner) {
            updateIxrotorGradeReachLevel8()
        }
        viewModel.navToTargetLevel.observe(viewLifecycleOwner) {
            navToTargetLevel(it.first, it.second)
        }
        viewModel.hskLevels.observe(viewLifecycleOwner) {
            hskLevels = it
        }
        // Clears the chat, asks for the remembered test level and reveals the HSK level picker.
        viewModel.showHsk.observe(viewLifecycleOwner) {
            binding.messageList.cleanMessage()
            binding.messageList.addLeftMessage(getString(R.string.remember_test_level))
            showHskView()
        }
    }

    private fun hideHskUi() {
        // Hides the HSK level picker, score title, score grid and send button together after a
        // score is sent.
        ViewUtils.setVisibleOrGone(
            false,
            binding.hskLevel,
            binding.tvHskScoreTitle,
            binding.hskScore,
            binding.hskSend
        )
    }

    /**
     * 设置是否能够点击 “跳过”
     */
    private fun setActivitySkipBtnClickable(clickable: Boolean) {
        (requireActivity() as StudyCollectActivity).setSkipBtnClickable(clickable)
    }

    /**
     * 更新桃李年级为等级 8
     */
    private fun updateIxrotorGradeReachLevel8() {
        //等于达到了桃李课程最后等级 8
        sendUserGradeUpdateEvent()
        // The grade event is posted before the activity finishes, so listeners learn of the change
        // first.
        requireActivity().finish()
        ToastUtils.showShort(R.string.ixrotor_grade_level8)
    }

    private fun sendUserGradeUpdateEvent() {
        // Posts a USER_GRADE_UPDATE event on the default EventBus; used both when Flutter closes
        // the flow and when level 8 is reached.
        EventBus.getDefault().post(EventCenter.USER_GRADE_UPDATE())
    }

    private fun showInputPopupWindow() {
        if (testInputPW == null) {
            val bd = LayoutChineseTestInputBinding.inflate(layoutInflater)
            // The popup fills the screen, so a tap on the root outside the input closes it and
            // hides the keyboard.
            bd.root.setOnClickListener {
                testInputPW!!.dismiss()
                KeyboardUtils.hideSoftInput(it)
            }
            bd.tvSend.setOnClickListener {
                testInputPW!!.dismiss()
                KeyboardUtils.hideSoftInput(it)
                // Sends the trimmed text of the name field; unlike the list branch, the skip
                // button is not disabled here.
                sendChineseTest(bd.editName.text.trim().toString())
            }
            // Width and height of -1 are MATCH_PARENT, so the popup covers the whole window.
            val pw = PopupWindow(bd.root, -1, -1).apply {
                isOutsideTouchable = true
                isTouchable = true
                isFocusable = true
                inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
                // Focusable with INPUT_METHOD_NEEDED and ADJUST_RESIZE so the keyboard can open
                // and the popup resizes above it.
                softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            }
            testInputPW = pw
            testInputBinding = bd
        }
        testInputPW?.showAtLocation(view, Gravity.BOTTOM, 0, 0)
        testInputPW?.setBackgroundDrawable(ColorDrawable())
        // The keyboard request waits 100 ms so it comes after the popup has been shown.
        testInputBinding?.root?.postOnAnimationDelayed({
            testInputBinding?.editName?.let {
                KeyboardUtils.showSoftInput(it)
            }
        }, 100)
    }

    private fun sendChineseTest(name: String) {
        StudyLevelStat.inputExamSend(name)
        viewModel.updateLatestChineseTest(name)
        // Echoes the exam name as the user's message after handing it to the view model and to the
        // stats log.
        binding.messageList.addRightMessage(getString(R.string.i_test_prefix, name))
    }

    private fun showHskView() {
        setActivitySkipBtnClickable(true)
        binding.hskLevel.isVisible = true
        binding.hskSend.isVisible = true
        val list = ArrayList<String>()
        hskLevels?.forEach {
            list.add(it.grade)
        }
        // Posting defers setLevels until the just-revealed picker has gone through layout.
        binding.hskLevel.post {
            binding.hskLevel.setLevels(list)
        }
    }

    /**
     * 是否在中文考试选择
     */
    fun isInTest(): Boolean {
        // Visibility of the exam operation row serves as the marker for this step.
        return binding.llTestOperation.isVisible
    }

    /**
     * 是否在HSK考试选择
     */
    fun isInHsk(): Boolean {
        // Visibility of the HSK level picker serves as the marker for this step.
        return binding.hskLevel.isVisible
    }

    /**
     * Replaces this fragment in the activity container with the target-level fragment built by
     * ARouter; level defaults to -1 when no level applies.
     */
    private fun navToTargetLevel(status: Int, level: Int = -1) {
        try {
            parentFragmentManager.beginTransaction()
                .replace(
                    R.id.fl_fragment_container,
                    ARouter.getInstance()
                        .build("/app/study/collect/target-level")
                        .withInt("status", status)
                        .withInt("curr_level", level)
                        .navigation() as Fragment
                ).commitAllowingStateLoss()
        } catch (e: Exception) {
            // A failed build, cast or commit is only printed, so the user stays on this screen.
            e.printStackTrace()
        }
    }

    /**
     * Passes 0, the same number that onActivityResult checks below.
     */
    private fun navToEvaluation() {
        //进入测评界面
        Router.Evaluation.navToEvaluation(0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result for request code 0, whatever the result code, is treated as the user leaving
        // the evaluation and opens target-level with the abandon status.
        if (requestCode == 0) {
            navToTargetLevel(TargetLevel.STATUS_ABANDON_EVALUATING)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the FlutterBoost listener added in onViewCreated so that no more callbacks
        // reach this fragment.
        listenerRemover?.remove()
    }
}
