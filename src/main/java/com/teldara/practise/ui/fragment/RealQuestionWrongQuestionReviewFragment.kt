/*
 * Shows one wrong real-question as a read-only review and lets the user favorite or unfavorite it.
 * Becoming visible for the first time, or a retry, asks the view model for the question detail.
 * The observer in processEvents turns the returned bean into a practice list in the shared
 * PracticeDataCollectionUtil singleton, then calls initPractiseStrategy, which draws the question
 * and reports progress to the host activity. Favorite toggles go from handleFavorite to the view
 * model, and its result observers update the current bean's collect flag and notify
 * favoriteUpdateListener.
 */
package com.teldara.practise.ui.fragment

import android.os.Bundle
import android.view.View

import com.cyvarix.taoliapp.feat.domain.entity.QuestionFavoriteEnum
import com.teldara.practise.bean.CommonPracticeConfigBean
import com.teldara.practise.bean.DraggableBottomPanelParam
import com.teldara.practise.bean.FatherChildPracticeConfigBean
import com.teldara.practise.bean.FragmentDataPassedBean
import com.teldara.practise.bean.PracticeViewConfigBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.enums.PracticeQuestionCode
import com.teldara.practise.enums.PracticeQuestionType
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.manage.RealQuestionWrongQuestionReviewManage
import com.teldara.practise.ui.listener.OnQuestionFavoriteListener
import com.teldara.practise.ui.listener.OnQuestionFavoriteUpdateListener
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import com.teldara.practise.util.PracticeRequestBodyUtils
import com.teldara.practise.viewmodel.RealQuestionWrongQuestionPracticeViewModel

class RealQuestionWrongQuestionReviewFragment : BasePractiseFragment<RealQuestionWrongQuestionPracticeViewModel>(),OnQuestionFavoriteListener {
    /**
     * Filled from the arguments Bundle in initViews, so it stays an empty string if no arguments
     * were set; the same holds for the fields below, with type falling back to 0.
     */
    private var courseId: String = ""//课程id
    private var type: Int = 0
    private var questionId: String = ""
    private var pid: String = ""

    /**
     * Set by the host; it receives the current bean after each favorite or cancel result, and the
     * update is skipped while it is null.
     */
    var favoriteUpdateListener: OnQuestionFavoriteUpdateListener? = null//收藏更新监听


    companion object {
        private const val TAG = "RealQuestionWrongQuestionReviewFragment"
        private const val COURSE_ID = "courseId"
        private const val TYPE = "TYPE"

        private const val QUESTION_ID = "questionId"
        private const val PID = "pid"


        /**
         * Puts the values into the arguments Bundle, which the framework keeps when the fragment
         * is recreated, so initViews can read them back instead of using constructor parameters.
         */
        fun newInstance(courseId: String, type: Int, questionId: String, pid: String): RealQuestionWrongQuestionReviewFragment {
            val args = Bundle()
            args.putString(COURSE_ID, courseId)
            args.putInt(TYPE, type)
            args.putString(QUESTION_ID, questionId)
            args.putString(PID, pid)

            val fragment = RealQuestionWrongQuestionReviewFragment()
            fragment.arguments = args
            return fragment
        }


    }

    /**
     * Supplies the manage object used for wrong-question review before the practice strategy is
     * built on top of it.
     */
    override fun initIPracticeManage() {
        setIPracticeManage(RealQuestionWrongQuestionReviewManage())
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        arguments?.let {
            courseId = it.getString(COURSE_ID, "")
            type = it.getInt(TYPE, 0)
            questionId = it.getString(QUESTION_ID, "")
            pid = it.getString(PID, "")
        }
    }

    /**
     * Maps the regions of the two included layouts into config beans: the common one for plain
     * questions, the father-child one for questions with a parent stem. Both pass
     * footViewAnswerRegion as null, so no view-answer foot region is given to the display.
     */
    override fun getPracticeViewConfig(): PracticeViewConfigBean {
        val commonPracticeConfigBean = CommonPracticeConfigBean(
            binding.includeCommonQuestion.flCommonQuestion,
            binding.includeCommonQuestion.flAnsweringTipsRegion,
            binding.includeCommonQuestion.flStemRegion,
            optionsRegion = binding.includeCommonQuestion.flOptionsRegion,
            pkRegion = binding.includeCommonQuestion.flPkRegion,
            footRegion = binding.includeCommonQuestion.flFootRegion,
            footResultRegion = binding.includeCommonQuestion.flFootResultRegion,
            footViewAnswerRegion = null,
            draggablePanelParam = DraggableBottomPanelParam(
                binding.includeCommonQuestion.includePracticeSlidingPanel.llWhiteDraggablePanel,
                binding.includeCommonQuestion.includePracticeSlidingPanel.flWhitePanelContent,
                binding.includeCommonQuestion.includePracticeSlidingPanel.llGreyDraggablePanel,
                binding.includeCommonQuestion.includePracticeSlidingPanel.flGreyPanelContent,
            ),
            coverTipStemOptions = binding.includeCommonQuestion.flCoverTipStemOptions,
        )
        val fatherChildPracticeConfigBean = FatherChildPracticeConfigBean(
            binding.includeWithPanelQuestion.flWithPanelQuestion,
            binding.includeWithPanelQuestion.flFatherAnsweringTipsRegion,
            binding.includeWithPanelQuestion.flFatherStemRegion,
            optionRegion = binding.includeWithPanelQuestion.flFatherOptionsRegion,
            draggablePanelParam = DraggableBottomPanelParam(
                binding.includeWithPanelQuestion.includePracticeSlidingPanel.llWhiteDraggablePanel,
                binding.includeWithPanelQuestion.includePracticeSlidingPanel.flWhitePanelContent,
                binding.includeWithPanelQuestion.includePracticeSlidingPanel.llGreyDraggablePanel,
                binding.includeWithPanelQuestion.includePracticeSlidingPanel.flGreyPanelContent,
            ),
            footViewAnswerRegion = null,
            footRegion = binding.includeWithPanelQuestion.flFatherFootRegion,
            footResultRegion = binding.includeWithPanelQuestion.flFatherFootResultRegion
        )
        return PracticeViewConfigBean(mCommonPracticeConfigBean = commonPracticeConfigBean, mFatherChildPracticeConfigBean = fatherChildPracticeConfigBean)
    }

    //数据真正初始化，答题策略对象初始化之后再初始化
    override fun initPractiseStrategy() {
        // Marks the shared collector as read-only real-question practice and records the start
        // time before the question is shown.
        PracticeDataCollectionUtil.instance.apply {
            setEnterPractiseBusinessType(PractiseBusinessType.TYPE_REAL_QUESTION_READ_ONLY_PRACTICE)
            startTimestamp = System.currentTimeMillis()
        }
        // The fragment itself handles stem, option, foot, oral and AI-analysis clicks;
        // firstDisplayStrategy renders the first entry of the list already set by the observer.
        mPracticeManageDecorator.initPractise()
            .setStemClickListener(this)
            .setOptionsClickListener(this)
            .setFootClickListener(this)
            .setFootResultClickListener(this)
            .setOralClickListener(this)
            .setAiAnalysisClickListener(this)
            .setAiAnalysisInfo(getAiAnalysisInfo()).setDisplayPractiseView(getPracticeViewConfig())
            .firstDisplayStrategy()//首次展示
        // Progress is one-based, so an index of 0 in a list of 1 reads "1/1".
        passDataToActivity(
            FragmentDataPassedBean(
                practiceProgressStr = "${PracticeDataCollectionUtil.instance.currentPractiseIndex + 1}/${PracticeDataCollectionUtil.instance.totalPractiseIndex}",
                mCurrentPractiseBean = mPracticeManageDecorator.currentPractiseBean,
                currentPracticeStrategyType = mPracticeManageDecorator.currentPracticeStrategyType
            )
        )
    }
    //本届面数据
    private fun getData() {
        // The result arrives through favoritePracticesLiveData, which is observed in
        // processEvents.
        mViewModel.getFavoriteQuestionDetail(courseId,  questionId,pid)
    }
    override fun retryRequest() {
        getData()
    }
    /**
     * The fetch is deferred until the page is first shown, and retryRequest repeats the same call
     * after a failed load.
     */
    override fun onFirstUserVisible() {
        getData()
    }

    override fun provideStatefulContent(): View {
        return binding.flPracticeContainer
    }

    override fun processEvents() {
        super.processEvents()
        // A null result is skipped, leaving the practice list and the display unchanged.
        mViewModel.favoritePracticesLiveData.observe(this) {
            run {
                it?.run {
                    // The detail holds a single question, so the list starts with that one bean.
                    val practiseData = ArrayList<PractiseBean>()
                    practiseData.add(this)
                    //实时更新收藏数据
                    var practiseType: Int? = type
                    val questionCode = questionCode
                    val childQuestions = childQuestions
                    // Resets the shared durations so that time from an earlier question is not
                    // counted in this review.
                    PracticeDataCollectionUtil.instance.apply {
                        this.totalAnswerDuration = 0//作答时间清空
                        this.currentAnswerDuration = 0
                    }
                    // Only essay-reading and reading-fill questions of parent type that have
                    // children are split. Every other question is shown as the single fetched
                    // bean.
                    if (questionCode == PracticeQuestionCode.CODE_ESSAY_READING.type || questionCode == PracticeQuestionCode.CODE_READING_FILL.type) {
                        if (practiseType == PracticeQuestionType.TYPE_PARENT_QUESTIONS.type && !childQuestions.isNullOrEmpty()) {
                            val validList: MutableList<PractiseBean> =
                                PracticeCommonUtil.accordingFatherChildQuestionSplit(practiseData)//解析获取所有非父子题数据集合
                            //只保留当前子题，找不到时使用全部拆分结果
                            val data = validList.filter {
                                // The label makes the lookup use the fragment's questionId,
                                // because the members of the run receiver would otherwise be
                                // searched first.
                                it.childQuestionId == this@RealQuestionWrongQuestionReviewFragment.questionId
                            }
                            // For example, a parent with three children whose second child matches
                            // questionId gives a one-item list. If no child matches, all three
                            // split questions are kept.
                            if (data.isNotEmpty()) {
                                PracticeDataCollectionUtil.instance.setPractiseList(data.toMutableList()
                                )
                            } else {
                                PracticeDataCollectionUtil.instance
                                    .setPractiseList(validList)
                            }
                        } else {
                            PracticeDataCollectionUtil.instance
                                .setPractiseList(practiseData)
                        }
                    } else {
                        PracticeDataCollectionUtil.instance
                            .setPractiseList(practiseData)
                    }
                    // Runs only after setPractiseList, so the strategy is built from the list just
                    // stored.
                    initPractiseStrategy()
                }
            }
        }
        mViewModel.questionFavoriteLiveData.observe(this) {
            run {
                // A successful favorite marks the bean as collected (1) in place, so the next
                // handleFavorite call takes the cancel branch.
                mPracticeManageDecorator.currentPractiseBean?.collect = 1
                favoriteUpdateListener?.updateFavorite(mPracticeManageDecorator.currentPractiseBean)
            }
        }
        mViewModel.cancelQuestionFavoriteLiveData.observe(this) {
            run {
                // A successful cancel resets the flag to 0, which sends the next toggle down the
                // favorite branch.
                mPracticeManageDecorator.currentPractiseBean?.collect = 0
                favoriteUpdateListener?.updateFavorite(mPracticeManageDecorator.currentPractiseBean)
            }
        }
    }

    /**
     * A null collect is compared as 0, and the choice between adding and cancelling a favorite
     * depends on how that value compares with STATE_NOT_FAVORITE. The request map comes from
     * courseId, pid and the current bean, and the bean's id is passed along with it. Nothing is
     * sent when there is no current bean.
     */
    override fun handleFavorite() {
        mPracticeManageDecorator.currentPractiseBean?.run {
            val requestBody = PracticeRequestBodyUtils.getQuestionFavoriteMap(courseId = courseId, pid = pid, this)
            //判断当前题目的收藏状态
            if ((collect ?: 0) == QuestionFavoriteEnum.STATE_NOT_FAVORITE.status) {
                requestBody["status"] = QuestionFavoriteEnum.PARAM_FAVORITE.status
                mViewModel.questionFavorite(requestBody, id)
            } else {
                requestBody["status"] = QuestionFavoriteEnum.PARAM_CANCEL_FAVORITE.status
                mViewModel.cancelQuestionFavorite(requestBody, id)
            }
        }
    }

    override fun onSkipNext() {
    }

    override fun onNextQuestion() {
    }

    override fun onQuestionFinish() {
    }


}
