/*
 * Shows one question type's wrong-answer records in a paged list with pull-to-refresh and
 * load-more. The type comes from the arguments bundle written by newInstance. initDatas,
 * retryRequest and the two swipe listeners all request data through loadData. processEvents
 * observes the view model's wrongQuestionRecord and either replaces or appends the adapter items,
 * ending the matching refresh or load-more animation. Tapping an item builds an
 * AnswerDisplayParamBean, logs a stat event and routes to the answers display with the bean as
 * JSON.
 */
package com.teldara.practise.ui.fragment

import android.os.Bundle
import android.view.View
import app.route.AppRoutes.PractiseRoutes
import app.stat.PracticeStat
import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.teldara.practise.bean.AnswerDisplayParamBean
import com.teldara.practise.bean.RealQuestionType
import com.teldara.practise.databinding.PracticeFragmentRealQuestionWrongRecordChildBinding
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.ui.adapter.RealQuestionWrongRecordChildAdapter
import com.teldara.practise.viewmodel.RealQuestionWrongRecordChildViewModel

/**
 * 包括听口、阅读、写作
 */
class RealQuestionWrongRecordChildFragment :
    BaseFragment<RealQuestionWrongRecordChildViewModel, PracticeFragmentRealQuestionWrongRecordChildBinding>() {

    /**
     * Starts as HEARING until initViews reads the arguments. It is then sent with every request
     * and to the answers screen as realType.
     */
    private var realQuestionType: Int = RealQuestionType.HEARING.value

    private val realQuestionWrongRecordChildAdapter: RealQuestionWrongRecordChildAdapter by lazy {
        RealQuestionWrongRecordChildAdapter()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Falls back to HEARING only when the fragment has no arguments at all. If arguments exist
        // but lack the key, Bundle.getInt returns 0.
        realQuestionType =
            arguments?.getInt(REAL_QUESTION_TYPE) ?: RealQuestionType.HEARING.value
        binding.recyclerView.adapter = realQuestionWrongRecordChildAdapter
        binding.recyclerView.addItemDecoration(
            LinearSpacingItemDecoration(
                dpToPx(6),
                dpToPx(16),
                dpToPx(16)
            )
        )
    }

    override fun provideStatefulContent(): View {
        return binding.emptyStateFl
    }

    /**
     * Retry makes the same first-page request, with the loading indicator, that initDatas makes.
     */
    override fun retryRequest() {
        super.retryRequest()
        loadData()
    }

    override fun initDatas() {
        super.initDatas()
        loadData()
    }

    override fun processEvents() {
        super.processEvents()
        // When loading is set, canRefresh toggles auto load-more and hasMore picks the path. If
        // hasMore is true, the refresh animation ends and the list is replaced. If it is false,
        // the load-more animation ends and listData is appended, unless error is set.
        mViewModel.wrongQuestionRecord.observe(this) {
            if (it.loading) {
                binding.refreshLayout.setEnableAutoLoadMore(it.canRefresh)
                if (it.hasMore) {
                    binding.refreshLayout.finishRefresh()
                    realQuestionWrongRecordChildAdapter.setList(it.listData)
                } else {
                    binding.refreshLayout.finishLoadMore()
                    if (!it.error) {
                        realQuestionWrongRecordChildAdapter.addData(it.listData)
                    }
                }
            } else {
                // With loading false the list is left as it is, and hasMore only chooses which
                // animation to stop.
                if (it.hasMore) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
            }
        }
    }

    /**
     * The defaults give isRefresh true with the loading indicator shown. The swipe listeners pass
     * showLoading false.
     */
    private fun loadData(isRefresh: Boolean = true, showLoading: Boolean = true) {
        mViewModel.getWrongQuestionRecord(realQuestionType, isRefresh, showLoading)
    }

    /**
     * 查看答案
     */
    private fun goToViewAnswers(answerDisplayParamBean: AnswerDisplayParamBean) {
        // The route takes a string, so the bean is serialized with Gson before navigating.
        val paramJson = GsonUtils.toJson(answerDisplayParamBean)
        PractiseRoutes.navigateToAnswersDisplay(
            entityToJson = paramJson,
            businessType = PractiseBusinessType.TYPE_REAL_QUESTION_WRONG_QUESTION_PRACTICE.type
        )
    }

    override fun initEvents() {
        super.initEvents()
        realQuestionWrongRecordChildAdapter.setOnItemClickListener { _, _, position ->
            val item = realQuestionWrongRecordChildAdapter.getItem(position)
            // type is fixed at 1 for every item, and realType carries this page's question type.
            val answerDisplayParamBean = AnswerDisplayParamBean(
                courseId = item.courseId,
                type = 1,
                parentQuestionId = item.parentQuestionId,
                practiceBookId = item.practiceBookId,
                questionId = item.questionId,
                realType = realQuestionType
            )
            // Null ids and a null questionCode are sent to the stat as empty strings.
            PracticeStat.clickPracticeMistakeRecordListItem(
                realQuestionType,
                answerDisplayParamBean.courseId ?: "",
                answerDisplayParamBean.questionId ?: "",
                answerDisplayParamBean.practiceBookId ?: "",
                item.questionCode ?: ""
            )
            goToViewAnswers(answerDisplayParamBean)
        }
        binding.refreshLayout.apply {
            setOnRefreshListener {
                // Pull-to-refresh passes isRefresh true, and load-more passes false. Neither shows
                // the loading indicator.
                loadData(true, false)
            }
            setOnLoadMoreListener {
                loadData(false, false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val TAG = "RealQuestionWrongRecordChildFragment"
        private const val REAL_QUESTION_TYPE = "RealQuestionType"
        fun newInstance(value: Int): RealQuestionWrongRecordChildFragment {
            val args = Bundle()
            // Arguments are restored with the fragment after recreation, so initViews can always
            // read the type back from here.
            args.putInt(REAL_QUESTION_TYPE, value)
            val fragment = RealQuestionWrongRecordChildFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
