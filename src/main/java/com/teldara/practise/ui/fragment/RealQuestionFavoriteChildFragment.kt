/*
 * Lists the favorited questions of one question type, passed in through newInstance, in a
 * pull-to-refresh, paged RecyclerView. loadData asks the view model for the first or the next
 * page. favoriteLiveData then replaces or appends the adapter list and closes the matching refresh
 * or load-more spinner. PracticeFavoriteEvent over EventBus and retryRequest both reload from the
 * first page. Tapping an item logs it and opens RealQuestionWrongQuestionReviewActivity with that
 * item's ids.
 */
package com.teldara.practise.ui.fragment

import app.route.AppRoutes

import android.os.Bundle
import android.view.View

import app.stat.PracticeStat

import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.teldara.practise.bean.AnswerDisplayParamBean
import com.teldara.practise.bean.RealQuestionType
import com.teldara.practise.databinding.PracticeFragmentRealQuestionFavoriteChildBinding
import com.teldara.practise.event.PracticeFavoriteEvent
import com.teldara.practise.ui.activity.RealQuestionWrongQuestionReviewActivity
import com.teldara.practise.ui.adapter.RealQuestionFavoriteChildAdapter
import com.teldara.practise.viewmodel.RealQuestionFavoriteChildViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RealQuestionFavoriteChildFragment :
    BaseFragment<RealQuestionFavoriteChildViewModel, PracticeFragmentRealQuestionFavoriteChildBinding>() {
    companion object {
        const val TAG = "RealQuestionFavoriteChildFragment"
        private const val REAL_QUESTION_TYPE = "RealQuestionType"
        
        fun newInstance(
            realQuestionType: Int,
        ): RealQuestionFavoriteChildFragment {
            val args = Bundle()
            args.putInt(REAL_QUESTION_TYPE, realQuestionType)
            val fragment = RealQuestionFavoriteChildFragment()
            fragment.arguments = args
            return fragment
        }
    }
    
    /**
     * Hearing is the default until initViews reads the argument.
     */
    private var realQuestionType = RealQuestionType.HEARING.value
    
    private val realQuestionFavoriteChildAdapter by lazy {
        RealQuestionFavoriteChildAdapter()
    }
    
    override fun isRegisterEventBus() = true
    
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        
        // A null bundle falls back to hearing; a bundle that lacks the key makes getInt return 0.
        realQuestionType = arguments?.getInt(REAL_QUESTION_TYPE) ?: RealQuestionType.HEARING.value
        
        binding.recyclerView.adapter = realQuestionFavoriteChildAdapter
        // The spacings are given in dp and converted to pixels for the decoration.
        binding.recyclerView.addItemDecoration(
            LinearSpacingItemDecoration(
                dpToPx(6),
                dpToPx(16),
                dpToPx(16)
            )
        )
    }
    
    override fun initDatas() {
        super.initDatas()
        loadData()
    }
    
    override fun initEvents() {
        super.initEvents()
        
        // Null ids on the item become empty strings for both the stat call and the launch.
        realQuestionFavoriteChildAdapter.setOnItemClickListener { _, _, position ->
            val answerDisplayParamBean =
                realQuestionFavoriteChildAdapter.getItem(position)
            PracticeStat.clickPracticeCollectListItem(
                realQuestionType,
                answerDisplayParamBean.courseId ?: "",
                answerDisplayParamBean.questionId ?: "",
                answerDisplayParamBean.practiceBookId ?: "",
                answerDisplayParamBean.pid ?: ""
            )
            RealQuestionWrongQuestionReviewActivity.launch(
                mActivity,
                answerDisplayParamBean.courseId ?: "",
                realQuestionType,
                answerDisplayParamBean.questionId ?: "",
                answerDisplayParamBean.pid ?: ""
            )
        }
        
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh reloads the first page without the loading overlay.
            loadData(showLoading = false)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // refresh=false asks the view model for the next page.
            loadData(false, showLoading = false)
        }
    }
    
    //EventBus监听收藏变化，刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoChanged(event: PracticeFavoriteEvent) {
        // Any favorite change reloads the first page with the loading state shown.
        loadData()
    }
    
    override fun processEvents() {
        super.processEvents()
        
        mViewModel.favoriteLiveData.observe(this) { listState ->
            if (listState.loading) {
                // When loading is set, canRefresh toggles auto load-more. hasMore then picks the
                // branch: true finishes the refresh and replaces the list; false finishes
                // load-more and appends the page unless error is set.
                binding.refreshLayout.setEnableAutoLoadMore(listState.canRefresh)
                if (listState.hasMore) {
                    binding.refreshLayout.finishRefresh()
                    realQuestionFavoriteChildAdapter.setList(listState.listData)
                } else {
                    binding.refreshLayout.finishLoadMore()
                    if (!listState.error) {
                        realQuestionFavoriteChildAdapter.addData(listState.listData)
                    }
                }
            } else if (listState.hasMore) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
        }
    }
    
    override fun retryRequest() {
        super.retryRequest()
        loadData()
    }
    
    private fun loadData(refresh: Boolean = true, showLoading: Boolean = true) {
        // The type read in initViews goes with every request, so each child fragment pages only
        // its own type.
        mViewModel.getWrongQuestionRecord(realQuestionType, refresh, showLoading)
    }
    
    /**
     * Serialises the whole bean to JSON with Gson and passes the string to the answers-display
     * route.
     */
    private fun goToViewAnswers(answerDisplayParamBean: AnswerDisplayParamBean) {
        val jsonBookInfo = GsonUtils.toJson(answerDisplayParamBean)
        AppRoutes.PractiseRoutes.navigateToAnswersDisplay(
            entityToJson = jsonBookInfo,
        )
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    /**
     * This view hosts the empty and error states that the base fragment shows in place of the
     * list.
     */
    override fun provideStatefulContent(): View = binding.emptyStateFl
}
