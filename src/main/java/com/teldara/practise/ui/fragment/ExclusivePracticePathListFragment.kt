/*
 * Shows the practice books of one real-question detail, loaded by id through the view model, and
 * sends taps on each row to the listen, practise or study-report screens. The id and type come
 * from the bundle built by newInstance and are read in initViews; the detail request in initDatas
 * and retryRequest uses that id. A tap that needs login stores the tapped book in practiceBook,
 * records a pending type in HSKRealQuestionCache and opens login. When USER_INFO_CHANGED arrives,
 * onUserInfoChanged resumes that action or sets a flag so onResume shows the subscribe dialog.
 * Events on the "isPractiseFinished" channel reload the detail.
 */
package com.teldara.practise.ui.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mapper.isMemberActive
import app.mapper.isPaidMember
import app.prefs.UserCenter
import app.route.AppRoutes
import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.feat.domain.entity.HSKRealQuestionDetail
import com.cyvarix.taoliapp.feat.domain.entity.LessonInfoParam
import com.cyvarix.taoliapp.feat.domain.entity.PracticeBook
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.isRtl
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.teldara.practise.R
import com.teldara.practise.bean.RealQuestionType
import com.teldara.practise.cache.HSKRealQuestionCache
import com.teldara.practise.databinding.FragmentRealQuestionPathListBinding
import com.teldara.practise.dialog.SubscribeBottomDialogFragment
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.ui.adapter.ExclusiveRealQuestionPathListAdapter
import com.teldara.practise.viewmodel.ExclusivePracticePathListViewModel
import holder.DataHolder
import holder.EventBusHolder
import image.ImageLoader
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.async.Logger2

class ExclusivePracticePathListFragment :
    BaseFragment<ExclusivePracticePathListViewModel, FragmentRealQuestionPathListBinding>() {

    companion object {
        private const val CLICK_PATH_LISTEN = 1001
        private const val CLICK_PATH_PRACTISE = 1002

        /**
         * Bundle keys shared by newInstance, which writes the arguments, and initViews, which
         * reads them back.
         */
        private const val ID = "id"
        private const val TYPE = "type"

        const val TAG: String = "ExclusivePracticePathListFragment"

        fun newInstance(
            id: String,
            type: Int,
        ): ExclusivePracticePathListFragment {
            return ExclusivePracticePathListFragment().apply {
                arguments = bundleOf(
                    ID to id,
                    TYPE to type,
                )
            }
        }
    }

    /**
     * Stays an empty string when there are no arguments, and is then sent as is to the detail
     * request and to LessonInfoParam.
     */
    private var id: String = ""
    private var type: Int = 0

    private var clickType: Int = 0
    /**
     * Holds the book tapped while logged out, so the action can resume after login; while it is
     * null, onUserInfoChanged does nothing.
     */
    private var practiceBook: PracticeBook? = null

    /**
     * Unsynchronized lazy, built on first access; the RecyclerView setup and the listener
     * registrations share this one instance.
     */
    private val realQuestionPathListAdapter: ExclusiveRealQuestionPathListAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ExclusiveRealQuestionPathListAdapter()
    }

    /**
     * @desc 仔细听一听,进入“仔细听一听”页面
     */
    private fun enterListenCarefully(practiceBook: PracticeBook) {

        val articles = practiceBook.articles
        // A book with a null or empty article list makes the tap do nothing.
        if (articles.isNullOrEmpty()) {
            return
        }

        // The route takes a string, so the whole article list goes to it as JSON.
        val articlesJson = GsonUtils.toJson(articles)

        AppRoutes.ExamRoutes.ListenCarefullyRoute.navigate(articlesJson)
    }

    /**
     * @desc 本篇真题练习
     */
    private fun enterRealQuestionPractise(practiceBook: PracticeBook) {
        // practiceBookId takes practiceBook.practiceBookId. A missing id becomes an empty string
        // rather than aborting.
        val param = LessonInfoParam(
            id,
            practiceBookId = practiceBook.practiceBookId ?: "",
            courseType = 1,
            type = type,
        )

        // The countdown route also takes the lesson parameters as a JSON string, along with the
        // real-question business type.
        val paramsJson = GsonUtils.toJson(param)

        AppRoutes.PractiseRoutes.navigateToCountdown(
            mActivity,
            paramsJson,
            PractiseBusinessType.TYPE_REAL_QUESTION_PRACTICE.type
        )
    }

    /**
     * @desc 学习报告
     */
    private fun enterStudyReport(practiceBook: PracticeBook) {

        // A null reportId becomes empty, so both null and empty mean no report and no navigation.
        val reportId = practiceBook.reportId ?: ""

        if (reportId.isEmpty()) {
            return
        }

        // 跳转学习报告页面
        AppRoutes.CourseRoutesStandard.UnitRoutes.ExerciseRoutes.UnitExerciseReportRoutes.navigateCompact(
            reportId = reportId,
            type = type,
            businessType = PractiseBusinessType.TYPE_REAL_QUESTION_PRACTICE.type,
        )
    }

    override fun initDatas() {
        super.initDatas()

        initTypeData()

        binding.bannerHeadIv.loadImageRes(0)
        binding.bannerStarIv.loadImageRes(0)

        // Under a right-to-left layout, scaleX -1 mirrors the banner background horizontally.
        if (mActivity.applicationContext.isRtl()) {
            binding.bannerBgIv.scaleX = -1f
        }

        // The result comes back through detailLiveData, observed in processEvents.
        mViewModel.getHSKRealQuestionDetail(id)
    }

    override fun initEvents() {
        super.initEvents()

        binding.backFl.setDebouncingClick {
            mActivity.finish()
        }


        // setOnItemClickListener
        realQuestionPathListAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            // A plain row tap only logs; navigation starts only from the listen, practise and
            // report callbacks.
            if (item is PracticeBook) {

                Logger2.debug("setOnItemClickListener")
            }
        }

        // setOnStudyReportClickListener
        realQuestionPathListAdapter.onStudyReportClickListener = { _, position ->

            realQuestionPathListAdapter.getItem(position).let { item ->

                if (item is PracticeBook) {

                    enterStudyReport(item)
                }
            }
        }

        // setOnPathListenClickListener
        realQuestionPathListAdapter.onPathListenClickListener = { view, position ->
            realQuestionPathListAdapter.getItem(position).let { item ->

                if (item is PracticeBook) {

                    /**
                     * @desc 仔细听一听
                     * 登录 -> 进入“仔细听一听”页面
                     */
                    if (UserCenter.isLoggedIn()) {
                        // A logged-in user goes straight to the listen page, with no membership
                        // check.
                        enterListenCarefully(item)
                    } else {

                        // For a logged-out user, the book and a pending listen type are stored
                        // before login opens, so onUserInfoChanged can pick them up.
                        this@ExclusivePracticePathListFragment.practiceBook = item
                        clickType = CLICK_PATH_LISTEN
                        HSKRealQuestionCache.updateEnterRealQuestionYearPathListListenCarefully()

                        AppRoutes.UserRoutes.LoginRoutes.navigate()
                    }
                }
            }
        }
        // setOnPathPractiseClickListener
        realQuestionPathListAdapter.onPathPractiseClickListener = { view, position ->
            realQuestionPathListAdapter.getItem(position).let { item ->

                if (item is PracticeBook) {

                    /**
                     * @desc 本篇真题练习
                     * 登录 -> 付费会员 -> 进入“本篇真题练习”页面
                     */
                    if (UserCenter.isLoggedIn()) {

                        // 付费会员
                        if (isMemberVip()) {
                            // 进入“本篇真题练习”
                            enterRealQuestionPractise(item)
                        } else {
                            // 显示“订阅”弹窗
                            showSubscribeBottomDialog()
                        }
                    } else {

                        // The practise path stores its book and pending type the same way; after
                        // login it still needs an active membership.
                        this@ExclusivePracticePathListFragment.practiceBook = item

                        clickType = CLICK_PATH_PRACTISE
                        HSKRealQuestionCache.updateEnterRealQuestionYearPathListPractise()

                        AppRoutes.UserRoutes.LoginRoutes.navigate()
                    }
                }
            }
        }

        // 监听单元练习完成事件
        EventBusHolder.get().channel("isPractiseFinished").observe(this) {
            // Any DataHolder carrying a Boolean reloads the detail, whether the value is true or
            // false.
            if (it is DataHolder && it.data is Boolean) {
                retryRequest()
            }
        }
    }


    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        val bundle = arguments

        if (bundle != null) {
            // With no bundle, or a missing key, the defaults "" and 0 stay.
            id = bundle.getString(ID) ?: ""
            type = bundle.getInt(TYPE, 0)
        }

        binding.realQuestionRv.layoutManager = LinearLayoutManager(mActivity)
        binding.realQuestionRv.adapter = realQuestionPathListAdapter
        binding.realQuestionRv.addItemDecoration(object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)

                // Only the first adapter position gets an 8 dp top gap. A view with no adapter
                // position returns -1 here, so it gets no offset.
                val position = parent.getChildAdapterPosition(view)

                if (position == 0) {
                    outRect.top = dpToPx(8)
                }
            }
        })
    }

    override fun processEvents() {

        super.processEvents()

        // Each emission replaces the title and the whole list; a null volumeNumber shows an empty
        // title.
        mViewModel.detailLiveData.observe(this) { item: HSKRealQuestionDetail ->


            binding.centerTitleTv.text = item.volumeNumber ?: ""

            realQuestionPathListAdapter.updateList(item.practiceBooks)
        }
    }

    override fun isRegisterEventBus(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoChanged(event: EventCenter.USER_INFO_CHANGED) {
        // This local shadows the type field and holds the pending action recorded before login.
        val type = HSKRealQuestionCache.enterRealQuestionYearPathListType

        // After login both pending actions go on only for an active member. Otherwise the
        // subscribe dialog is deferred through isNeedSubscribeBottomDialog.
        if (type == "REAL_QUESTION_YEAR_PATH_LIST_PRACTISE") {

            /**
             * @desc 本篇真题练习
             * @desc 登录 -> 进入“本篇真题练习”页面
             */
            if (practiceBook != null) {
                // 付费会员
                if (isMemberVip()) {
                    // 进入“本篇真题练习”
                    enterRealQuestionPractise(practiceBook!!)
                } else {

                    // The dialog is not shown here. onResume shows it once the fragment is back in
                    // front.
                    isNeedSubscribeBottomDialog = true
                }
                // 清除
                HSKRealQuestionCache.clearEnterRealQuestionYearPathListType()
            }
        } else if (type == "REAL_QUESTION_YEAR_PATH_LIST_LISTEN_CAREFULLY") {
            /**
             * @desc 仔细听一听
             * @desc 登录 -> 进入“仔细听一听”页面
             */
            if (practiceBook != null) {
                // 付费会员
                if (isMemberVip()) {
                    enterListenCarefully(practiceBook!!)
                } else {

                    isNeedSubscribeBottomDialog = true
                }
                // 清除
                HSKRealQuestionCache.clearEnterRealQuestionYearPathListType()
            }
        }

    }

    override fun onDestroyView() {

        // Clearing the pending type here keeps a later screen from resuming an action begun on
        // this one.
        HSKRealQuestionCache.clearEnterRealQuestionYearPathListType()

        super.onDestroyView()
    }

    private fun initTypeData() {

        // Picks the banner background by question type; a type that matches none of the three uses
        // the listening background.
        if (type == RealQuestionType.HEARING.value) {
            binding.bannerBgIv.loadImageRes(R.drawable.practice_ic_real_question_listen_path_top_bg)
        } else if (type == RealQuestionType.READ.value) {
            binding.bannerBgIv.loadImageRes(R.drawable.practice_ic_real_question_read_path_top_bg)
        } else if (type == RealQuestionType.WRITING.value) {
            binding.bannerBgIv.loadImageRes(R.drawable.practice_ic_real_question_write_path_top_bg)
        } else {
            binding.bannerBgIv.loadImageRes(R.drawable.practice_ic_real_question_listen_path_top_bg)
        }
    }

    /**
     * @get 是否是会员
     */
    private fun isMemberVip(): Boolean {

        val userEntity = UserCenter.currentUser

        // No current user counts as not a member.
        return userEntity != null && userEntity.isMemberActive()
    }

    /**
     * Loads a drawable resource into the view through ImageLoader, with CENTER_CROP as the default
     * scale type.
     */
    private fun ImageView.loadImageRes(
        resId: Int,
        scaleType: ScaleType = ScaleType.CENTER_CROP,
    ) {
        ImageLoader.with(context)
            .placeholder(0)
            .error(0)
            .drawable(resId)
            .scaleType(scaleType)
            .into(this)
    }

    private fun showSubscribeBottomDialog() {
        val fragment = SubscribeBottomDialogFragment()

        // Picking an item in the subscribe dialog opens the VIP route.
        fragment.onItemClickListener = {
            VipRoutesStandard()
        }

        fragment.show(childFragmentManager, "SubscribeBottomDialogFragment")
    }

    private fun VipRoutesStandard() {
        AppRoutes.UserRoutes.VipRoutes.apply {
            // Passes whether the current user is a paid member, plus this fragment's name as the
            // source of the navigation.
            navigateStandard(
                UserCenter.currentUser.isPaidMember(),
                "ExclusivePracticePathListFragment"
            )
        }
    }

    /**
     * Set by onUserInfoChanged when a logged-in non-member still needs the subscribe dialog; read
     * and reset in onResume.
     */
    private var isNeedSubscribeBottomDialog = false

    override fun onResume() {
        super.onResume()

        if (isNeedSubscribeBottomDialog) {

            // The flag is reset before showing, so each request brings up the dialog once.
            isNeedSubscribeBottomDialog = false

            showSubscribeBottomDialog()
        }
    }

    override fun provideStatefulContent(): View {
        // Gives the base class emptyStateFl as the view for its stateful content.
        return binding.emptyStateFl
    }

    override fun retryRequest() {
        super.retryRequest()

        Logger2.debug("ExclusivePracticePathListFragment retryRequest called...")

        // Repeats the detail request with the same id; the new data arrives through detailLiveData
        // as before.
        mViewModel.getHSKRealQuestionDetail(id)
    }
}
