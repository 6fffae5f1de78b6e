/*
 * Debug screen whose text fields are prefilled with sample IDs to drive four flows. The first
 * button validates comma-separated question IDs and routes to practice. The second sends the
 * second field's IDs to TestPracticeActivity. The third builds an AnswerDisplayParamBean from the
 * fields and shows PractiseAnswerDisplayFragment inline in this screen. The fourth opens the
 * wrong-question book for a course. The hosted fragment reports progress text through
 * onFragmentDataPassed, and receiveEvent hides or shows the toolbar on zoom events. A touch
 * outside the focused input hides the keyboard.
 */
package com.teldara.practise.ui.activity

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.fx.common.util.setOnDebounceClick
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.R
import com.teldara.practise.bean.AnswerDisplayParamBean
import com.teldara.practise.bean.FragmentDataPassedBean
import com.teldara.practise.databinding.ActivityPractiseDebugBinding
import com.teldara.practise.inter.IFragmentInteractionListener
import com.teldara.practise.ui.fragment.PractiseAnswerDisplayFragment
import com.teldara.practise.util.PracticeCommonUtil
import app.route.AppRoutes
import app.strings.ResourceStrings
import ui.model.MessageEvent
import java.util.regex.Pattern

/**
 * @description: 调试入口界面
 */
@Route(path = "/newPractise/PractiseDebug")
class PracticeDebugActivity : BaseActivity<BaseViewModel, ActivityPractiseDebugBinding>(), IFragmentInteractionListener {

    /**
     * checkInput fills inputStr, and the first button reads it only after that check passes.
     * inputStr2 pairs with checkInput2 and the second button in the same way.
     */
    private var inputStr: String = ""
    private var inputStr2: String = ""

    /**
     * Stores the trimmed field text in inputStr as a side effect. It returns false after a toast
     * when the text is blank or does not match isValid.
     */
    private fun checkInput(): Boolean {
        inputStr = binding.etQuestionNumber.text.toString().trim()
        // The string is never null here, so this works the same as isBlank.
        if (inputStr.isNullOrBlank()
        ) {
            showToast("请输入题目ID")
            return false
        }
        if (!isValid(inputStr)) {
            showToast("请输入有效的题目ID，多个ID以英文 “ , ” 分割")
            return false
        }
        return true
    }

    /**
     * Mirrors checkInput for the second question field, storing into inputStr2.
     */
    private fun checkInput2(): Boolean {
        inputStr2 = binding.etQuestionNumber2.text.toString().trim()
        if (inputStr2.isBlank()
        ) {
            showToast("请输入题目ID")
            return false
        }
        if (!isValid(inputStr2)) {
            showToast("请输入有效的题目ID，多个ID以英文 “ , ” 分割")
            return false
        }
        return true
    }

    private fun isValid(str:String):Boolean{
        // Accepts digits, optionally followed by comma-separated digits, e.g. "12,34". A leading
        // comma, "12,,34" and a trailing comma fail, so split(",") never yields empty IDs.
        val pattern = Pattern.compile("^[0-9]+(,[0-9]+)*$")
        val matcher = pattern.matcher(str)
        // matches() tests the whole string, and the input is trimmed only at its ends. So "12, 34"
        // fails because of the inner space.
        return matcher.matches()
    }

    /**
     * Prefills the fields so every button works without typing. Lesson, module type and parent
     * question ID stay empty, so module type becomes null when answers are viewed.
     */
    private fun setDefaultValue(){
        binding.etQuestionNumber.setText("1860155455488458754")
        binding.etCourseId.setText("1816002572259790850")
        binding.etCourseType.setText("0")
        binding.etLessonId.setText("")
        binding.etModuleType.setText("")
        binding.etParentQuestionId.setText("")
        binding.etPracticeBookId.setText("134")
        binding.etQuestionId.setText("1812057419063304193")
        binding.etType.setText("0")
        binding.etUnitId.setText("1816751524895019009")

        binding.etWrongQuestionCourseId.setText("1822102842014466049")
    }

    /**
     * [Activity]触摸事件回调，Fragment中没用
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Checks only on ACTION_DOWN. The event is always passed on to super, so views still
        // receive the touch.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (PracticeCommonUtil.isShouldHideInput(currentFocus, ev)) {
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun initEvents() {
        binding.inTlwlTopToolbar.leftBtnFl.setOnDebounceClick {
            // The keyboard is hidden before the screen closes.
            KeyboardUtils.hideSoftInput(this@PracticeDebugActivity)
            finish()
        }
        binding.btnEnterPractice.setOnDebounceClick {
            if(checkInput()){
                // The validated text is split into IDs, for example "12,34" becomes ["12","34"].
                // The title is empty and the type is 0.
                AppRoutes.PractiseRoutes.navigateToPractise(
                    title = "",
                    type = 0,
                    questionIds = inputStr.split(",")
                )
            }
        }

        binding.btnEnterPractice2.setOnDebounceClick {
            if(checkInput2()){
                TestPracticeActivity.launch(
                    this@PracticeDebugActivity,
                    courseId = "",
                    questionIdList = inputStr2.split(","),
                    type = 0
                )
                // Only the second field is cleared after launching; the first keeps its text.
                binding.etQuestionNumber2.setText("")
            }
        }

        binding.btnViewAnswers.setOnDebounceClick {
            val answerDisplayParamBean = AnswerDisplayParamBean()
            // The string fields are copied as typed, so an empty field gives an empty string, not
            // null.
            answerDisplayParamBean.courseId = binding.etCourseId.text.toString()
            // A blank course type falls back to 0, while blank module type and type become null.
            // Text that is not blank and not a valid number is treated the same way.
            answerDisplayParamBean.courseType = if (binding.etCourseType.text.toString().isBlank()) 0 else binding.etCourseType.text.toString().toIntOrNull() ?: 0
            answerDisplayParamBean.lessonId = binding.etLessonId.text.toString()
            answerDisplayParamBean.moduleType = if (binding.etModuleType.text.toString().isBlank()) null else binding.etModuleType.text.toString().toIntOrNull()
            answerDisplayParamBean.parentQuestionId = binding.etParentQuestionId.text.toString()
            answerDisplayParamBean.practiceBookId = binding.etPracticeBookId.text.toString()
            answerDisplayParamBean.questionId = binding.etQuestionId.text.toString()
            answerDisplayParamBean.type = if (binding.etType.text.toString().isBlank()) null else binding.etType.text.toString().toIntOrNull()
            answerDisplayParamBean.unitId = binding.etUnitId.text.toString()

            // Switches the screen into answer-view mode: the title changes, the right toolbar text
            // hides, the question container hides and the practice container shows.
            binding.inTlwlTopToolbar.tvTitle.text = ResourceStrings.getString(R.string.practice_question_view_answers)
            binding.inTlwlTopToolbar.tvRight.visibility = View.GONE
            KeyboardUtils.hideSoftInput(this@PracticeDebugActivity)
            binding.flQuestionContainer.visibility = View.GONE
            binding.llPracticeContainer.visibility = View.VISIBLE
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            // replace removes any fragment already in fl_debug_container, so repeated taps leave
            // only the newest one.
            fragmentTransaction.replace(R.id.fl_debug_container, PractiseAnswerDisplayFragment.newInstance(answerDisplayParamBean))
            // The commit runs at once, and it does not throw if the activity's state has already
            // been saved.
            fragmentTransaction.commitNowAllowingStateLoss()
        }

        binding.btnWrongQuestionBook.setOnDebounceClick {
            // The raw field text is passed even when it is blank.
            AppRoutes.PractiseRoutes.navigateToWrongQuestionBook(
                courseId = binding.etWrongQuestionCourseId.text.toString()
            )
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        binding.inTlwlTopToolbar.tlwlTopToolbar.setBackgroundColor(ColorUtils.getColor(R.color.color_F6F7F9))
        binding.inTlwlTopToolbar.ivTitleClock.visibility = View.GONE
        binding.inTlwlTopToolbar.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
        binding.inTlwlTopToolbar.tvTitle.text = ResourceStrings.getString(R.string.practice_question_title)

        // Defaults are filled after the toolbar is styled, during view setup.
        setDefaultValue()
    }

    override fun statusBarInit() {
        ImmersionBar.with(this)
            .navigationBarColor(R.color.color_F6F7F9)
            .statusBarColor(R.color.color_F6F7F9)
            .statusBarDarkFont(true, 0.2f)
            .init() // 初始化
    }

    /**
     * The hosted fragment calls this with its progress string. The tip stays visible once it has
     * been shown.
     */
    override fun onFragmentDataPassed(data: FragmentDataPassedBean) {
        binding.inTlwlTopToolbar.tvLeftTip.setText(data.practiceProgressStr)
        binding.inTlwlTopToolbar.tvLeftTip.visibility = View.VISIBLE
    }

    override fun receiveEvent(event: MessageEvent) {
        if (event.code == "KEY_PRACTICE_EDITTEXT_ZOOM_CHANGE") {
            // event.data is cast without a check, so a non-Boolean payload under this code throws.
            // True hides the toolbar and false shows it again.
            val isZoom = event.data as Boolean
            binding.inTlwlTopToolbar.tlwlTopToolbar.visibility = if(isZoom) View.GONE else View.VISIBLE
        }
    }
}
