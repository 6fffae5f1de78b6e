/*
 * Hosts one fragment that reviews a real-exam question and wraps it in a toolbar with back,
 * favorite and more-options buttons. initViews reads four intent extras and then adds the
 * fragment. The fragment reports the shown question through onFragmentDataPassed, which stores it
 * in currentPractiseBean and sets the favorite icon. A favorite tap is handed to the fragment, and
 * its result returns through onQuestionFavoriteUpdateListener. The report-errors option turns
 * currentPractiseBean into feedback JSON, stores it with PractiseBeanHelper and opens the feedback
 * route.
 */
package com.teldara.practise.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import app.device.I18nExporter
import app.route.AppRoutes
import app.route.injectActivity
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.feat.domain.entity.QuestionFavoriteEnum
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.setOnDebouncedClickListener
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.common.business.bean.FeedbackContentInfoBean
import com.teldara.common.business.enums.FeedbackNewsType
import com.teldara.practise.R
import com.teldara.practise.bean.FragmentDataPassedBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.PracticeActivityRealQuestionWrongQuestionReviewBinding
import com.teldara.practise.dialog.PracticeSettingsDialog
import com.teldara.practise.enums.PracticeProcessState
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.inter.IFragmentInteractionListener
import com.teldara.practise.inter.IOralClickListener
import com.teldara.practise.ui.fragment.RealQuestionWrongQuestionReviewFragment
import com.teldara.practise.ui.listener.OnQuestionFavoriteUpdateListener
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataBusUtil
import ui.model.MessageEvent

class RealQuestionWrongQuestionReviewActivity :
    BaseActivity<BaseViewModel, PracticeActivityRealQuestionWrongQuestionReviewBinding>(),
    IFragmentInteractionListener {

    /**
     * These four values come from the launch extras in initViews and are passed unchanged to the
     * fragment. A missing extra leaves "" or 0.
     */
    private var courseId = ""
    private var type = 0
    private var questionId = ""
    private var pid = ""


    /**
     * Set to the fragment in initFragment. The toolbar buttons use it to check whether a recording
     * is running.
     */
    private var iOralClickListener: IOralClickListener? = null

    /**
     * Stays null until the fragment first calls onFragmentDataPassed. Before that, gotoFeedback
     * sends only "unknown" fields and an empty navId.
     */
    private var currentPractiseBean: PractiseBean? = null

    private fun gotoFeedback() {
        val currentPractiseBean = currentPractiseBean
        val contentType = FeedbackNewsType.TYPE_2.type
        // A child question wins when it has an id. For example, id "q1" with childQuestionId ""
        // gives "q1", while childQuestionId "c7" gives "c7".
        val questionId = if (currentPractiseBean?.childQuestionId.isNullOrBlank()) {
            currentPractiseBean?.id
        } else {
            currentPractiseBean?.childQuestionId
        }
        // Every field that is null or blank is sent as "unknown", so no field of the feedback JSON
        // is empty.
        val infoBean = FeedbackContentInfoBean(
            "check_question",
            "查看收藏的题目",
            businessType = 15,
            language = I18nExporter.getLanguageOr(),
            pid = if (currentPractiseBean?.pid.isNullOrBlank()) "unknown" else currentPractiseBean?.pid,
            subjectCode = if (currentPractiseBean?.subjectCode.isNullOrBlank()) "unknown" else currentPractiseBean?.subjectCode,
            subjectName = if (currentPractiseBean?.subjectName.isNullOrBlank()) "unknown" else currentPractiseBean?.subjectName,
            questionCode = if (currentPractiseBean?.questionCode.isNullOrBlank()) "unknown" else currentPractiseBean?.questionCode,
            questionName = if (currentPractiseBean?.questionName.isNullOrBlank()) "unknown" else currentPractiseBean?.questionName,
            questionId = if (questionId.isNullOrBlank()) "unknown" else questionId
        )
        val feedbackContent = GsonUtils.toJson(infoBean)
        val feedbackBean = FeedbackBean(feedbackContent, newsType = contentType)
        val v = GsonUtils.toJson(feedbackBean)
        // The same navId and navVal key the stored JSON and the navigation call, so the two must
        // stay in step.
        val navId = currentPractiseBean?.id ?: ""
        val navVal = "check_question-15"
        PractiseBeanHelper.addValue(navId, navVal, v)
        AppRoutes.PractiseRoutes.navigateToFeedback(id = navId, type = navVal)
    }

    private var practiceFragment: RealQuestionWrongQuestionReviewFragment? = null

    private fun initFragment() {
        // This needs the fields read in initViews, so it must run after the intent extras are
        // parsed.
        val fragment = RealQuestionWrongQuestionReviewFragment.newInstance(this.courseId, this.type, this.questionId, this.pid)
        iOralClickListener = fragment
        // The listener is attached before the fragment is added, so favorite changes made by the
        // fragment reach this activity.
        fragment.favoriteUpdateListener = onQuestionFavoriteUpdateListener
        practiceFragment = fragment
        FragmentUtils.add(supportFragmentManager, fragment, R.id.fl_practise_container)
    }


    private fun showPracticeSettingsDialog() {
        // onViewAnswersClick does nothing here. Only the report-errors entry has an action.
        PracticeSettingsDialog(
            false,
            onViewAnswersClick = {},
            onReportErrorsClick = {
                gotoFeedback()
            }
        ).apply {
            show(this@RealQuestionWrongQuestionReviewActivity)
        }
    }

    private val onQuestionFavoriteUpdateListener = object : OnQuestionFavoriteUpdateListener {
        override fun updateFavorite(bean: PractiseBean?) {
            // A result for a question other than the one shown is ignored. If both ids are null
            // they compare equal, and a null collect then shows the unselected icon.
            if (currentPractiseBean?.id == bean?.id) {
                val collect = bean?.collect
                val selected = collect == QuestionFavoriteEnum.STATE_FAVORITE.status
                handleUpdateFavorite(selected)
            }
        }
    }

    /**
     * On each ACTION_DOWN, the soft keyboard is hidden when the helper decides the touch falls
     * outside the focused view. The event is still passed on to super, so normal touch handling
     * continues.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (PracticeCommonUtil.isShouldHideInput(v, ev)) {
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Called both for fragment data and for favorite results. selected picks the filled or the
     * outline drawable.
     */
    fun handleUpdateFavorite(selected: Boolean) {
        binding.inTlwlTopToolbar.favoriteIv.setImageDrawable(
            ContextCompat.getDrawable(
                applicationContext,
                if (selected) R.drawable.parctice_ic_question_favorite_selected else R.drawable.practice_ic_question_favorite
            )
        )
    }

    override fun initEvents() {
        binding.inTlwlTopToolbar.leftBtnFl.setOnDebouncedClickListener {
            // While a recording is running, a tap only stops it. The next tap then closes the
            // screen.
            if (iOralClickListener?.isRecording() == true) {
                iOralClickListener?.stopRecorder()
            } else {
                finish()
            }
        }

        binding.inTlwlTopToolbar.ivRight.setOnDebouncedClickListener {
            // The same rule applies here: a running recording is stopped first, and the settings
            // dialog opens only on a tap when nothing is recording.
            if (iOralClickListener?.isRecording() == true) {
                iOralClickListener?.stopRecorder()
            } else {
                showPracticeSettingsDialog()
            }
        }
        binding.inTlwlTopToolbar.favoriteFl.setOnDebouncedClickListener {
            // The toggle itself is done by the fragment. The icon changes only when it calls back
            // through onQuestionFavoriteUpdateListener.
            practiceFragment?.handleFavorite()
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        injectActivity()

        // The keys match the constants used by launch.
        intent?.let {
            this.courseId = it.getStringExtra(COURSE_ID) ?: ""
            this.type = it.getIntExtra(TYPE, 0)
            this.questionId = it.getStringExtra(QUESTION_ID) ?: ""
            this.pid = it.getStringExtra(PID) ?: ""
        }

        binding.inTlwlTopToolbar.tlwlTopToolbar.setBackgroundColor(ColorUtils.getColor(R.color.color_F6F7F9))
        binding.inTlwlTopToolbar.ivTitleClock.visibility = View.GONE
        binding.inTlwlTopToolbar.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
        // The title is cleared and the clock hidden, so the toolbar shows only the icons.
        binding.inTlwlTopToolbar.tvTitle.text = ""
        binding.inTlwlTopToolbar.favoriteFl.visibility = View.VISIBLE
        binding.inTlwlTopToolbar.ivRight.setImageResource(R.drawable.ico_black_three_point)
        binding.inTlwlTopToolbar.ivRight.visibility = View.VISIBLE

        initFragment()

    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * This expects data to be a Boolean. true hides the whole toolbar while the text field is
     * zoomed, and false shows it again.
     */
    override fun receiveEvent(msgEvent: MessageEvent) {
        when (msgEvent.code) {
            "KEY_PRACTICE_EDITTEXT_ZOOM_CHANGE" -> {
                val isEdittextZoom = msgEvent.data as Boolean
                binding.inTlwlTopToolbar.tlwlTopToolbar.visibility =
                    if (isEdittextZoom) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onFragmentDataPassed(data: FragmentDataPassedBean) {
        binding.inTlwlTopToolbar.tvRight.text = ""
        data.mCurrentPractiseBean?.let {
            currentPractiseBean = it


            // The icon is filled if either the parent question or its child is a favorite. For
            // example, collect not favorite and childCollect favorite gives a filled icon.
            val childSelected = QuestionFavoriteEnum.STATE_FAVORITE.status == it.childCollect
            val selected = QuestionFavoriteEnum.STATE_FAVORITE.status == it.collect

            handleUpdateFavorite(childSelected || selected)
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            // The quit-midway event is sent once per back press, on the first down event and not
            // on auto-repeats. super then handles back as usual.
            if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
                PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_QUIT_MIDWAY)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Pausing the shared audio player here stops playback while the screen is not in front.
        AudioPlayerManager.pause()
    }

    override fun statusBarInit() {
        // The bars use the same color as the toolbar background set in initViews, with dark status
        // icons.
        ImmersionBar.with(this).statusBarColor(R.color.color_F6F7F9).navigationBarColor(R.color.color_F6F7F9)
            .statusBarDarkFont(true, 0.2f).init()
    }

    companion object {

        private const val COURSE_ID = "courseId"
        private const val TYPE = "type"
        private const val QUESTION_ID = "questionId"
        private const val PID = "pid"

        /**
         * 启动
         */
        fun launch(
            activity: Activity, courseId: String, type: Int, questionId: String, pid: String
        ) {
            val intent = Intent(activity, RealQuestionWrongQuestionReviewActivity::class.java)
            intent.putExtra(COURSE_ID, courseId)
            intent.putExtra(TYPE, type)
            intent.putExtra(QUESTION_ID, questionId)
            intent.putExtra(PID, pid)
            activity.startActivity(intent)
        }
    }
}
