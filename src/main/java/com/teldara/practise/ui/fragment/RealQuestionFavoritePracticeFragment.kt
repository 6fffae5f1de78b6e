/*
 * Shows one favorited real-exam question as a page of a practice flow. When the page first becomes
 * visible, becomes visible again, or a retry is requested, getData asks the view model for the
 * question detail and schedules a loading state. The detail observer then cancels that state,
 * splits father/child questions, orders them and stores them in PracticeDataCollectionUtil before
 * initPractiseStrategy drives the views from getPracticeViewConfig. Favorite toggles go through
 * the view model, and their results set the current bean's collect flag and notify
 * favoriteUpdateListener. Finishing or skipping a question waits a delay and then calls
 * nextListener, which the host sets.
 */
package com.teldara.practise.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.cyvarix.taoliapp.feat.domain.entity.QuestionFavoriteEnum
import com.teldara.practise.bean.CommonPracticeConfigBean
import com.teldara.practise.bean.DraggableBottomPanelParam
import com.teldara.practise.bean.FatherChildPracticeConfigBean
import com.teldara.practise.bean.FragmentDataPassedBean
import com.teldara.practise.bean.PracticeViewConfigBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.enums.PracticeCategoryType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.manage.RealQuestionWrongQuestionReviewManage
import com.teldara.practise.ui.listener.OnQuestionFavoriteListener
import com.teldara.practise.ui.listener.OnQuestionFavoriteUpdateListener
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import com.teldara.practise.util.PracticeRequestBodyUtils
import com.teldara.practise.viewmodel.RealQuestionWrongQuestionPracticeViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import stateful.StatefulStates

/**
 * 题练 --真题 收藏
 */
class RealQuestionFavoritePracticeFragment :
    BasePractiseFragment<RealQuestionWrongQuestionPracticeViewModel>(),
    OnQuestionFavoriteListener {

    /**
     * Argument keys written by newInstance and read back in initViews; both sides must use the
     * same key and value type.
     */
    companion object {
        private const val COURSE_ID = "courseId"
        private const val TYPE = "TYPE"
        private const val QUESTION_ID = "questionId"
        private const val PID = "pid"
        private const val POSITION = "position"
        private const val TOTAL = "total"

        private const val TAG = "RealQuestionFavoritePracticeFragment"

        /**
         * Puts all values into the fragment arguments Bundle rather than fields, so the framework
         * can restore them when it recreates the fragment.
         */
        fun newInstance(
            courseId: String,
            type: Int, questionId: String,
            pid: String, position: Int,
            total: Int
        ): RealQuestionFavoritePracticeFragment {
            val bundle = Bundle().apply {
                putString(COURSE_ID, courseId)
                putInt(TYPE, type)
                putString(QUESTION_ID, questionId)
                putString(PID, pid)
                putInt(POSITION, position)
                putInt(TOTAL, total)
            }
            val fragment = RealQuestionFavoritePracticeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Defaults used until initViews copies the arguments; position is zero-based, since the page
     * label shows position + 1.
     */
    private var courseId: String = ""
    private var type: Int = 0
    private var questionId = ""
    private var pid = ""
    private var position = 0
    private var total = 1

    /**
     * Invoked once the next-question delay in onQuestionFinish has elapsed; cleared in
     * onDestroyView.
     */
    var nextListener: (() -> Unit)? = null

    /**
     * Last detail received by the observer; while it is non-null getData sends no new request and
     * updateTopIndex reports progress.
     */
    private var currentPractiseBean: PractiseBean? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance, so removeCallbacks can cancel any pending loading or content
     * switch before a new one is posted.
     */
    private val showLoadingTask = ShowLoadingTask()

    var favoriteUpdateListener: OnQuestionFavoriteUpdateListener? = null

    /**
     * Wires the regions of the common-question include and of the father/child include, each with
     * its own draggable bottom panel; the regions passed as null are left unset.
     */
    override fun getPracticeViewConfig(): PracticeViewConfigBean {
            val commonPracticeConfigBean = CommonPracticeConfigBean(
                binding.includeCommonQuestion.flCommonQuestion,
                binding.includeCommonQuestion.flAnsweringTipsRegion,
                binding.includeCommonQuestion.flStemRegion,
                binding.includeCommonQuestion.flOptionsRegion,
                binding.includeCommonQuestion.flPkRegion,
                binding.includeCommonQuestion.flFootRegion,
                binding.includeCommonQuestion.flFootResultRegion,
                null,
                draggablePanelParam = DraggableBottomPanelParam(
                    binding.includeCommonQuestion.includePracticeSlidingPanel.llWhiteDraggablePanel,
                    binding.includeCommonQuestion.includePracticeSlidingPanel.flWhitePanelContent,
                    binding.includeCommonQuestion.includePracticeSlidingPanel.llGreyDraggablePanel,
                    binding.includeCommonQuestion.includePracticeSlidingPanel.flGreyPanelContent
                ),
                coverTipStemOptions = binding.includeCommonQuestion.flCoverTipStemOptions
            )

            val fatherChildPracticeConfigBean = FatherChildPracticeConfigBean(
                binding.includeWithPanelQuestion.flWithPanelQuestion,
                binding.includeWithPanelQuestion.flFatherAnsweringTipsRegion,
                binding.includeWithPanelQuestion.flFatherStemRegion,
                binding.includeWithPanelQuestion.flFatherOptionsRegion,
                DraggableBottomPanelParam(
                    binding.includeWithPanelQuestion.includePracticeSlidingPanel.llWhiteDraggablePanel,
                    binding.includeWithPanelQuestion.includePracticeSlidingPanel.flWhitePanelContent,
                    binding.includeWithPanelQuestion.includePracticeSlidingPanel.llGreyDraggablePanel,
                    binding.includeWithPanelQuestion.includePracticeSlidingPanel.flGreyPanelContent
                ),
                footViewAnswerRegion = null,
                binding.includeWithPanelQuestion.flFatherFootRegion,
                binding.includeWithPanelQuestion.flFatherFootResultRegion
            )

            return PracticeViewConfigBean(
                mCommonPracticeConfigBean = commonPracticeConfigBean,
                mFatherChildPracticeConfigBean = fatherChildPracticeConfigBean)
        }

    /**
     * Does nothing when no question is shown. A missing collect counts as 0 and is compared with
     * STATE_NOT_FAVORITE to choose between favoriting and cancelling. The outcome arrives through
     * the two favorite LiveData observers in processEvents.
     */
    override fun handleFavorite() {
        val practiseBean = mPracticeManageDecorator.currentPractiseBean
        if (practiseBean != null) {
            val params = PracticeRequestBodyUtils.getQuestionFavoriteMap(courseId, pid, practiseBean)
            if ((practiseBean.collect ?: 0) == QuestionFavoriteEnum.STATE_NOT_FAVORITE.status) {
                params["status"] = QuestionFavoriteEnum.PARAM_FAVORITE.status
                mViewModel.questionFavorite(params, practiseBean.id)
            } else {
                params["status"] = QuestionFavoriteEnum.PARAM_CANCEL_FAVORITE.status
                mViewModel.cancelQuestionFavorite(params, practiseBean.id)
            }
        }
    }

    override fun initIPracticeManage() {
        setIPracticeManage(RealQuestionWrongQuestionReviewManage())
    }

    /**
     * Runs after the detail observer has stored the question list.
     */
    override fun initPractiseStrategy() {
        with(PracticeDataCollectionUtil.instance) {
            setEnterPractiseBusinessType(PractiseBusinessType.TYPE_REAL_QUESTION_FAVORITE_PRACTICE)
            // True only on the last page; for example, position 4 with total 5 gives 4 + 1 == 5.
            favoritePractiseComplete = position + 1 == total
            startTimestamp = System.currentTimeMillis()//开始时间
        }
        // The listeners and view config are all set on the decorator before firstDisplayStrategy
        // ends the chain.
        mPracticeManageDecorator
            .initPractise()
            .setStemClickListener(this)
            .setOptionsClickListener(this)
            .setFootClickListener(this)
            .setFootResultClickListener(this)
            .setOralClickListener(this)
            .setAiAnalysisClickListener(this)
            .setAiAnalysisInfo(getAiAnalysisInfo())
            .setDisplayPractiseView(getPracticeViewConfig())
            .firstDisplayStrategy()

        // Sends the page label to the activity; position 2 with total 10 gives "3/10".
        passDataToActivity(FragmentDataPassedBean("${position + 1}/$total", mPracticeManageDecorator.currentPractiseBean, mPracticeManageDecorator.currentPracticeStrategyType))
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        arguments?.let{
            courseId = it.getString(COURSE_ID, "")
            type = it.getInt(TYPE, 0)
            questionId = it.getString(QUESTION_ID, "")
            pid = it.getString(PID, "")
            // When the key is missing this falls back to 1, while the field itself starts at 0.
            position = it.getInt(POSITION, 1)
            total = it.getInt(TOTAL, 1)
        }
    }


    /**
     * Removes the pending loading task and drops both host listeners before the view goes away.
     */
    override fun onDestroyView() {
        mainHandler.removeCallbacks(showLoadingTask)
        stopRecorder()
        nextListener = null
        favoriteUpdateListener = null
        super.onDestroyView()
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        getData()
    }

    override fun onNextQuestion() {
        onQuestionFinish()
    }

    /**
     * Cancels any earlier pending advance, so repeated finish or skip calls lead to one
     * nextListener call. The job runs in lifecycleScope and is cancelled if the lifecycle is
     * destroyed during the delay.
     */
    override fun onQuestionFinish() {
        stopRecorder()
        nextQuestionJob?.cancel()
        nextQuestionJob = null
        nextQuestionJob = lifecycleScope.launch {
            delay(getNextQuestionDelay())
            mPracticeManageDecorator.stopAudio(false)
            nextListener?.invoke()
        }
    }

    override fun onSkipNext() {
        onQuestionFinish()
    }

    /**
     * getData returns without a request when a detail was already loaded, so revisiting the page
     * keeps its state.
     */
    override fun onUserAgainVisible() {
        super.onUserAgainVisible()
        getData()
    }

    override fun processEvents() {
        super.processEvents()

        // Runs on every detail result. It first replaces a pending loading switch with a content
        // switch, even when the value is null.
        mViewModel.favoritePracticesLiveData.observe(this) {
            mainHandler.removeCallbacks(showLoadingTask)
            showLoadingTask.isShow = false
            mainHandler.post(showLoadingTask)

            currentPractiseBean = it
            // A null result leaves currentPractiseBean null and stops here, so a later visit or
            // retry requests again.
            val list = mutableListOf(it ?: return@observe)
            val realPractise: MutableList<PractiseBean> =
                PracticeCommonUtil.accordingFatherChildQuestionSplit(list)
            val correctList = mutableListOf<PractiseBean>()

            // For a split into several beans, only the beans whose childQuestions contain
            // questionId are kept, each inserted at the front. For example, split [A, B] with B's
            // children holding questionId gives [B].
            if (realPractise.size > 1){
                realPractise.forEach {bean ->
                    if (!bean.childQuestions.isNullOrEmpty()){
                        val childBean = bean.childQuestions?.find { it.id == questionId }
                        if (childBean != null) {
                            correctList.add(0, bean)
                        }
                    }
                }
            }
            // When no child matched, or the split gave one bean, the whole split list is used.
            if (correctList.isEmpty()){
                correctList.addAll(realPractise)
            }

            // Resets the category and the answer timers before the new list replaces the old one.
            PracticeDataCollectionUtil.instance.category = PracticeCategoryType.TYPE_ANSWER
            PracticeDataCollectionUtil.instance.totalAnswerDuration = 0
            PracticeDataCollectionUtil.instance.currentAnswerDuration = 0
            // localIndex is the bean's place in the final list.
            correctList.forEachIndexed { index, practiseBean ->
                practiseBean.localIndex = index
            }
            PracticeDataCollectionUtil.instance.setPractiseList(correctList)
            initPractiseStrategy()
        }

        // On failure, any pending loading switch is replaced by a switch back to content; no
        // request is repeated here.
        mViewModel.favoritePracticesErrorLiveData.observe(this) {
            mainHandler.removeCallbacks(showLoadingTask)
            showLoadingTask.isShow = false
            mainHandler.post(showLoadingTask)
        }

        // Marks the current bean as favorited, then passes it to the listener, which may receive
        // null if no question is shown.
        mViewModel.questionFavoriteLiveData.observe(this) {
            val currentPractiseBean = mPracticeManageDecorator.currentPractiseBean
            if (currentPractiseBean != null) {
                currentPractiseBean.collect = 1
            }
            favoriteUpdateListener?.updateFavorite(currentPractiseBean)
        }
        // Same path as favoriting, but collect becomes 0.
        mViewModel.cancelQuestionFavoriteLiveData.observe(this) {
            val currentPractiseBean = mPracticeManageDecorator.currentPractiseBean
            if (currentPractiseBean != null) {
                currentPractiseBean.collect = 0
            }
            favoriteUpdateListener?.updateFavorite(currentPractiseBean)
        }
    }

    override fun provideStatefulContent(): View {
        return binding.flPracticeContainer
    }

    override fun retryRequest() {
        getData()
    }

    /**
     * Requests only while nothing is loaded. The loading state is posted 600 ms later, so a faster
     * response removes the task before the loading state is ever shown.
     */
    private fun getData(){
        if (currentPractiseBean == null) {
            mViewModel.getFavoriteQuestionDetail(courseId, questionId, pid, true)
            mainHandler.removeCallbacks(showLoadingTask)
            showLoadingTask.isShow = true
            mainHandler.postDelayed(showLoadingTask, 600)
        }
    }

    /**
     * isShow picks the loading or content state. The switch is skipped when isInnerBindingEmpty
     * reports no view binding.
     */
    inner class ShowLoadingTask : Runnable {
        var isShow = false
        override fun run() {
            if (!isInnerBindingEmpty()) {
                if (isShow) {
                    statefulChange(StatefulStates.loading())
                } else {
                    statefulChange(StatefulStates.content())
                }
            }
        }
    }

    /**
     * Re-sends the page label and current question to the activity, but only once a detail has
     * been loaded.
     */
    fun updateTopIndex(){
        if (currentPractiseBean != null) {
            passDataToActivity(FragmentDataPassedBean("${position + 1}/$total", mPracticeManageDecorator.currentPractiseBean, mPracticeManageDecorator.currentPracticeStrategyType))
        }
    }
}
