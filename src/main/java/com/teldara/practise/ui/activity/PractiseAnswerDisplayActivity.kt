/*
 * Shows the answers to practice questions on a screen opened by the router. The router injects the
 * routing fields first. A JSON parameter bean is then decoded off the main thread, and a list of
 * answer results is taken from MemoryStore under the business type as key. A non-empty list is
 * paged in a ViewPager2; otherwise a single answer fragment is added to a frame container. Toolbar
 * state (position text, favorite icon, recording-aware buttons) follows whichever fragment is
 * current, updated by the page-change callback and by data fragments hand back through
 * onFragmentDataPassed.
 */
package com.teldara.practise.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.GsonUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.feat.domain.entity.QuestionFavoriteEnum
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.MemoryStore
import com.cyvarix.taoliapp.fx.common.util.onClick
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.common.business.bean.FeedbackContentInfoBean
import com.teldara.common.business.enums.FeedbackNewsType
import com.teldara.practise.inter.IPracticeManage
import com.teldara.practise.R
import com.teldara.practise.bean.AnswerDisplayParamBean
import com.teldara.practise.bean.AnswerResult
import com.teldara.practise.bean.FragmentDataPassedBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.ActivityPracticeBinding
import com.teldara.practise.dialog.PracticeSettingsDialog
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.inter.IFragmentInteractionListener
import com.teldara.practise.inter.IOralClickListener
import com.teldara.practise.ui.adapter.PractiseAnswerDisplayStateAdapter
import com.teldara.practise.ui.fragment.PractiseAnswerDisplayFragment
import com.teldara.practise.ui.listener.OnQuestionFavoriteUpdateListener
import app.async.Logger2
import app.device.I18nExporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.mapper.isMemberActive
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.prefs.UserCenter
import app.route.AppRoutes
import app.route.RouterExt
import app.strings.ResourceStrings

@Route(path = "/newPractise/PractiseAnswersDisplay")
class PractiseAnswerDisplayActivity : BaseActivity<BaseViewModel, ActivityPracticeBinding>(), IFragmentInteractionListener {

    /**
     * JSON for AnswerDisplayParamBean; when it is null, empty or fails to parse,
     * handleContentDisplay leaves both containers hidden and shows nothing.
     */
    @JvmField
    @Autowired(name = "entityToJson")
    var entityToJson: String? = null
    /**
     * Selects favorite visibility, title, right-hand progress text and the MemoryStore key from
     * which the answer list is taken.
     */
    @JvmField
    @Autowired(name = "businessType")
    var businessType: Int = PractiseBusinessType.TYPE_THAILAND_PRACTISE.type
    @JvmField
    @Autowired(name = "answerResultList")
    var answerResultListToJson: ByteArray? = null
    private var mAnswerDisplayParamBean: AnswerDisplayParamBean? = null
    /**
     * Copy of the paged answers, kept so toolbar position text can read per-question custom
     * numbering; empty in single-fragment mode.
     */
    private val mAnswerResultList = arrayListOf<AnswerResult>()
    private var practiseAnswerDisplayAdapter: PractiseAnswerDisplayStateAdapter? = null
    private var iOralClickListener: IOralClickListener? = null
    private var practiceFragment: PractiseAnswerDisplayFragment? = null
    /**
     * Raised by onPageScrolled once a non-zero offset is seen and cleared by onPageSelected. Only
     * selections reached by dragging run the page-change side effects.
     */
    private var isUserScrolled = false
    /**
     * Question the toolbar currently reflects, set only from onFragmentDataPassed; feedback and
     * favorite matching read it.
     */
    private var currentPractiseBean: PractiseBean? = null
    /**
     * Starting page index, with -1 meaning none was given. The favorite click also falls back to
     * it when no current fragment has been recorded.
     */
    @JvmField
    @Autowired(name = "selectPosition")
    var selectPosition: Int = -1
    /**
     * sort and total are shown as "sort/total" on the right of the toolbar for the real-question
     * types when no start page is given.
     */
    @JvmField
    @Autowired(name = "sort")
    var sort: Int = 1
    @JvmField
    @Autowired(name = "total")
    var total: Int = 1
    @JvmField
    @Autowired(name = "from")
    var from: String = ""
    /**
     * Ignores updates for other questions by comparing ids. When both the current bean and the
     * incoming bean are null, null equals null, so the icon is reset to not-favorite.
     */
    private val onQuestionFavoriteUpdateListener = object : OnQuestionFavoriteUpdateListener {
        override fun updateFavorite(bean: PractiseBean?) {
            if (currentPractiseBean?.id == bean?.id) {
                val isFavorite = bean?.collect == QuestionFavoriteEnum.STATE_FAVORITE.status
                handleUpdateFavorite(isFavorite)
            }
        }
    }

    /**
     * The favorite button appears for four real-question business types, including the read-only
     * one, and is hidden for every other type.
     */
    private fun checkShowFavorite() {
        if (businessType == PractiseBusinessType.TYPE_REAL_QUESTION_PRACTICE.type || businessType == PractiseBusinessType.TYPE_REAL_QUESTION_DOING_RECORD.type || businessType == PractiseBusinessType.TYPE_REAL_QUESTION_WRONG_QUESTION_PRACTICE.type || businessType == PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE.type) {
            binding.inTlwlTopToolbar.favoriteFl.isVisible = true
        } else {
            binding.inTlwlTopToolbar.favoriteFl.isVisible = false
        }
    }

    /**
     * Parses on the IO dispatcher; any exception thrown inside withContext is caught here, logged,
     * and turns into a null result. For the Thailand special practice type the parsed bean has
     * lessonId and moduleType cleared before it is returned.
     */
    private suspend fun decodeAnswerDisplayParamBean(json: String?): AnswerDisplayParamBean? {
        var bean: AnswerDisplayParamBean? = null
        try {
            withContext(Dispatchers.IO) {
                bean =
                    if (!json.isNullOrEmpty()) GsonUtils.fromJson(json, AnswerDisplayParamBean::class.java)
                        .apply {
                            if (businessType == PractiseBusinessType.TYPE_THAILAND_SPECIAL_PRACTISE.type) {
                                lessonId = null
                                moduleType = null
                            }
                        } else null
            }
        } catch (e: Exception) {
            Logger2.error("decodeAnswerDisplayParamBean Exception...", e)
        }
        return bean
    }

    /**
     * Builds the 1-based label for a page, preferring the question's customNaviSortNum when it is
     * non-empty. For example position 2 with no custom number gives "3". When the list is
     * non-empty, position must be a valid index into it. The returns inside run leave the whole
     * function.
     */
    private fun getCurrentPositionText(position: Int): String {
        return (position + 1).toString().run {
            if (mAnswerResultList.isNotEmpty()) {
                val item = mAnswerResultList[position].questionDetail
                val num = item?.customNaviSortNum
                return if (!num.isNullOrEmpty()) num else this
            } else {
                return this
            }
        }
    }

    private fun getLeftIndexDesc(position: Int): String {
        return "${getCurrentPositionText(position)}/${getPageTotalText()}"
    }

    /**
     * Takes the total from the last question's customNaviTotalNum if set, else the list size; with
     * five plain results this yields "5", so getLeftIndexDesc(2) gives "3/5".
     */
    private fun getPageTotalText(): String {
        val total = mAnswerResultList.size.toString()
        val item = mAnswerResultList.lastOrNull()
        val num = item?.questionDetail?.customNaviTotalNum
        return if (!num.isNullOrEmpty()) num else total
    }

    /**
     * Packs the current question into a feedback payload and opens the feedback screen. The child
     * question id is preferred over the question id, and every blank field becomes "unknown".
     */
    private fun gotoFeedback() {
        val rightId = if (!currentPractiseBean?.childQuestionId.isNullOrBlank()) {
            currentPractiseBean?.childQuestionId
        } else {
            currentPractiseBean?.id
        }
        val type = FeedbackNewsType.TYPE_2.type
        // 13 marks a multi-question (paged) view, 10 a single question; the same number ends the
        // entry point string, e.g. "check_question-13".
        val questionType = if (mAnswerResultList.size > 1) 13 else 10
        val language = I18nExporter.getLanguageOr()
        val subjectId = if (!rightId.isNullOrBlank()) rightId else "unknown"
        val paperId = if (!currentPractiseBean?.pid.isNullOrBlank()) currentPractiseBean?.pid else "unknown"
        val subjectCode = if (!currentPractiseBean?.subjectCode.isNullOrBlank()) currentPractiseBean?.subjectCode else "unknown"
        val subject = if (!currentPractiseBean?.subjectName.isNullOrBlank()) currentPractiseBean?.subjectName else "unknown"
        val paperCode = if (!currentPractiseBean?.questionCode.isNullOrBlank()) currentPractiseBean?.questionCode else "unknown"
        val paperName = if (!currentPractiseBean?.questionName.isNullOrBlank()) currentPractiseBean?.questionName else "unknown"
        val feedbackContent = FeedbackContentInfoBean(
            businessId = "check_question",
            businessName = "查看答案",
            businessType = questionType,
            language = language,
            pid = paperId,
            questionCode = paperCode,
            questionId = subjectId,

        subjectCode = subjectCode,
            subjectName = subject,
            questionName = paperName
        )
        val message = GsonUtils.toJson(feedbackContent)
        val feedbackBean = FeedbackBean(
            content = message,
            newsType = type
        )
        val jsonD = GsonUtils.toJson(feedbackBean)
        // Uses the question id, not the child id, as key. It is empty when no question has been
        // reported yet; the same key and entry point are stored with the payload and passed to
        // navigation.
        val rawKey =currentPractiseBean?.id ?: ""
        val entryPoint =
            "check_question-${if (mAnswerResultList.size > 1) 13 else 10}"
        PractiseBeanHelper.addValue(rawKey, entryPoint, jsonD)
        AppRoutes.PractiseRoutes.navigateToFeedback(
            id = rawKey,
            type = entryPoint
        )
    }

    /**
     * Both containers start hidden so nothing shows until the decode finishes. A null parameter
     * bean stops here without showing anything.
     */
    private fun handleContentDisplay() {
        binding.run {
            flPractiseContainer.isVisible = false
            vpPractiseContainer.isVisible = false
        }
        lifecycleScope.launch {
            mAnswerDisplayParamBean = decodeAnswerDisplayParamBean(entityToJson)
            mAnswerDisplayParamBean?.let { paramBean ->
                val answerResultList =
                    MemoryStore.take<List<AnswerResult>>(businessType.toString())
                withContext(Dispatchers.Main) {
                    // A non-empty answer list chooses pager mode; a null or empty one falls back
                    // to one fragment built from the parameter bean alone.
                    if (!answerResultList.isNullOrEmpty()) {
                        mAnswerResultList.run {
                            clear()
                            addAll(answerResultList)
                        }
                        practiseAnswerDisplayAdapter = PractiseAnswerDisplayStateAdapter(
                            from,
                            businessType,
                            paramBean,
                            onQuestionFavoriteUpdateListener,
                            this@PractiseAnswerDisplayActivity.supportFragmentManager,
                            lifecycle
                        )
                        binding.vpPractiseContainer.run {
                            isVisible = true
                            adapter = practiseAnswerDisplayAdapter
                            practiseAnswerDisplayAdapter?.update(answerResultList)
                            // With a start page, the left tip is set and the pager jumps there
                            // without animation. Otherwise the left tip is left untouched and only
                            // the sort/total text is applied.
                            if (selectPosition != -1) {
                                binding.inTlwlTopToolbar.tvLeftTip.text =
                                    getLeftIndexDesc(selectPosition)
                                setCurrentItem(selectPosition, false)
                            } else {
                                handleQuestionProgressText()
                            }
                        }
                    } else {
                        // In single-fragment mode this fragment also serves as the recording
                        // listener and the favorite target for the toolbar buttons.
                        binding.flPractiseContainer.isVisible = true
                        val fragment = PractiseAnswerDisplayFragment.newInstance(
                            paramBean,
                            businessType
                        )
                        fragment.favoriteUpdateListener = onQuestionFavoriteUpdateListener
                        practiceFragment = fragment
                        iOralClickListener = fragment
                        practiceFragment?.let {
                            FragmentUtils.add(supportFragmentManager, it, R.id.fl_practise_container)
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleQuestionProgressText() {
        // Only the three real-question types (not read-only) show the "sort/total" progress on the
        // right.
        if (businessType == PractiseBusinessType.TYPE_REAL_QUESTION_PRACTICE.type || businessType == PractiseBusinessType.TYPE_REAL_QUESTION_WRONG_QUESTION_PRACTICE.type || businessType == PractiseBusinessType.TYPE_REAL_QUESTION_DOING_RECORD.type) {
            binding.inTlwlTopToolbar.tvRight.text = "$sort/$total"
        }
    }

    private fun isShowTitle(): Boolean {
        // The title is hidden for the same three types whose progress text is shown on the right.
        if (businessType == PractiseBusinessType.TYPE_REAL_QUESTION_PRACTICE.type || businessType == PractiseBusinessType.TYPE_REAL_QUESTION_WRONG_QUESTION_PRACTICE.type || businessType == PractiseBusinessType.TYPE_REAL_QUESTION_DOING_RECORD.type) {
            return false
        }
        return true
    }

    /**
     * The dialog's first callback does nothing; the second opens the feedback flow.
     */
    private fun showPracticeSettingsDialog() {
        PracticeSettingsDialog(false, {
            // ignore
        }, { gotoFeedback() }).show(this)
    }

    /**
     * Swaps the toolbar icon between the selected and unselected favorite drawables; callers
     * decide the state from the collect fields.
     */
    fun handleUpdateFavorite(isFavorite: Boolean) {
        binding.inTlwlTopToolbar.run {
            favoriteIv.setImageDrawable(
                ContextCompat.getDrawable(
                    applicationContext,
                    if (isFavorite) {
                        R.drawable.parctice_ic_question_favorite_selected
                    } else {
                        R.drawable.practice_ic_question_favorite
                    }
                )
            )
        }
    }

    override fun initEvents() {
        binding.inTlwlTopToolbar.run {
            // While the current fragment is recording, the close and more buttons only stop the
            // recorder, so a second tap is needed to close or open settings.
            leftBtnFl.onClick {
                if (iOralClickListener?.isRecording() == true) {
                    iOralClickListener?.stopRecorder()
                } else {
                    finish()
                }
            }
            ivRight.onClick {
                if (iOralClickListener?.isRecording() == true) {
                    iOralClickListener?.stopRecorder()
                } else {
                    showPracticeSettingsDialog()
                }
            }
            // Uses the fragment recorded from the last page selection or single-fragment setup,
            // falling back to the adapter's fragment at the starting position.
            favoriteFl.onClick {
                (practiceFragment
                    ?: practiseAnswerDisplayAdapter?.getPractiseAnswerDisplayFragment(
                        selectPosition
                    ))
                    ?.handleFavorite()
            }
        }
        binding.vpPractiseContainer.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Every selection, programmatic or not, retargets the current fragment.
            override fun onPageSelected(position: Int) {
                // This is reassigned on every page change, so the favorite button, recording
                // listener and handleActivityResult paths follow the visible page rather than the
                // first one.
                practiceFragment =
                    practiseAnswerDisplayAdapter?.getPractiseAnswerDisplayFragment(position)
                iOralClickListener = practiceFragment
                // After a drag, audio is paused, the left tip is updated and the new page's stem
                // audio replays. The page's current question and strategy are then pushed back
                // through passDataToActivity, and its AI analysis tips are refreshed.
                if (isUserScrolled) {
                    AudioPlayerManager.pause()
                    isUserScrolled = false
                    binding.inTlwlTopToolbar.run {
                        tvLeftTip.text = getLeftIndexDesc(position)
                    }
                    iOralClickListener = practiceFragment
                    practiceFragment?.replayStemPlayAudio()
                    practiceFragment?.passDataToActivity(
                        FragmentDataPassedBean(
                            getLeftIndexDesc(position),
                            practiceFragment?.getRealIPracticeManage<IPracticeManage>()!!.currentPractiseBean,
                            practiceFragment?.getRealIPracticeManage<IPracticeManage>()!!.currentPracticeStrategyType
                        )
                    )
                    practiceFragment?.updateAiAnalysisTrialTips()
                }
                super.onPageSelected(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // A jump made with setCurrentItem(position, false) does not set the flag through a
                // partial offset, so only real scrolling marks the next selection as user-driven.
                if (positionOffset > 0f && !isUserScrolled) {
                    isUserScrolled = true
                }
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }
        })
    }

    /**
     * Registration is required for onUserChangedEvent to receive user-info changes.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun statusBarInit() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_F6F7F9)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    /**
     * Routing fields are injected before anything below reads businessType, selectPosition, sort,
     * total or from. Injecting later would leave the defaults in effect.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        RouterExt.injectActivity(this)
        val showTitle = isShowTitle()
        binding.inTlwlTopToolbar.run {
            tlwlTopToolbar.setBackgroundColor(ColorUtils.getColor(R.color.color_F6F7F9))
            ivTitleClock.isVisible = false
            tvTitle.setTextColor(
                ColorUtils.getColor(
                    R.color.color_1A1A32
                )
            )
            // The title text is empty rather than hidden for the real-question types.
            tvTitle.text = if (showTitle) {
                ResourceStrings.formatString(R.string.practice_question_view_answers)
            } else {
                ""
            }
            ivRight.setImageResource(R.drawable.ico_black_three_point)
            ivRight.isVisible = true
            ivLeft.setImageResource(R.drawable.ico_black_close2)
        }
        checkShowFavorite()
        handleContentDisplay()
    }

    /**
     * Forwards results to each attached pager fragment. In single-fragment mode the adapter is
     * null, so nothing is forwarded from here.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        practiseAnswerDisplayAdapter?.getFragmentList()?.forEach { fragment ->
            if (!fragment.isDetached) {
                fragment.handleActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * A question counts as favorite when either its own or its child's collect state is the
     * favorite status; a null bean leaves the toolbar as it was.
     */
    override fun onFragmentDataPassed(data: FragmentDataPassedBean) {
        data.mCurrentPractiseBean?.let {
            currentPractiseBean = it
            val isFavorite = it.collect == QuestionFavoriteEnum.STATE_FAVORITE.status || it.childCollect == QuestionFavoriteEnum.STATE_FAVORITE.status
            handleUpdateFavorite(isFavorite)
        }
    }

    /**
     * Pausing here stops shared audio playback whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        AudioPlayerManager.pause()
    }

    /**
     * 监听用户的真实变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserChangedEvent(event: EventCenter.USER_INFO_CHANGED) {
        val TAG = TAG
        val message = "onUserChangedEvent called... isMemberVip${UserCenter.currentUser?.isMemberActive()}"
        // When the current user is an active member, each attached pager fragment is given an
        // Intent with code 1 through its activity-result handler, using request code 0 and result
        // code 1. Inactive or absent users cause no action.
        UserCenter.currentUser?.takeIf { it.isMemberActive() }
            ?.let {
                val fragmentList = practiseAnswerDisplayAdapter?.getFragmentList()
                Intent().apply {
                    putExtra("code", 1)
                    fragmentList?.forEach { fragment ->
                        if (!fragment.isDetached) {
                            fragment.handleActivityResult(0, 1, this)
                        }
                    }
                }
            }
    }

}
