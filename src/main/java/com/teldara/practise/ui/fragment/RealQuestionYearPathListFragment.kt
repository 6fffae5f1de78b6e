/*
 * Shows the real-exam questions of one level, question type and part, grouped under year headers,
 * and sends taps to the report, listening and practice screens. initViews reads the arguments from
 * newInstance, initDatas asks the view model for the list, and processEvents passes each result to
 * the adapter, the year selector and an automatic scroll. While scrolling, the year label follows
 * whichever year header is at the top, and the year dialog scrolls back to a chosen header.
 * Listening and practice need a logged-in user; otherwise the tapped item and an action flag in
 * HSKRealQuestionCache are saved, and onUserInfoChanged replays the action after login.
 */
package com.teldara.practise.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.route.AppRoutes
import app.prefs.UserCenter
import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.feat.domain.entity.HSKRealQuestion
import com.cyvarix.taoliapp.feat.domain.entity.LessonInfoParam
import com.cyvarix.taoliapp.feat.domain.entity.RealQuestion
import com.cyvarix.taoliapp.feat.domain.entity.YearRealExam
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.isRtl
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.ktx.setGone
import com.teldara.practise.R
import com.teldara.practise.bean.RealQuestionType
import com.teldara.practise.cache.HSKRealQuestionCache
import com.teldara.practise.databinding.PracticeFragmentRealQuestionYearPathListBinding
import com.teldara.practise.dialog.YearBottomDialogFragment
import com.teldara.practise.enums.PractiseBusinessType
import com.teldara.practise.ui.adapter.RealQuestionYearPathListAdapter
import com.teldara.practise.util.LocalizedUtils
import com.teldara.practise.viewmodel.RealQuestionYearPathListViewModel
import holder.DataHolder
import holder.EventBusHolder
import image.ImageLoader
import app.strings.ResourceStrings
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description: 真题-真题-年份列表-
 */
class RealQuestionYearPathListFragment :
    BaseFragment<RealQuestionYearPathListViewModel, PracticeFragmentRealQuestionYearPathListBinding>() {

    private val realQuestionYearPathListAdapter by lazy { RealQuestionYearPathListAdapter() }
    /**
     * Adapter position last used to set the year label, so handleScrolled can skip repeated
     * callbacks while the same item stays on top.
     */
    private var firstVisibleItemPosition: Int = 0
    private var level: Int = 1
    private var part: Int = 0
    private var id: String = ""
    private var name: String = ""
    private var type: Int = 0
    /**
     * Year shown in the selector label, set by scrolling and by the year dialog; it is 0 when the
     * header has no year.
     */
    private var year: Int = 0
    /**
     * Latest list result from the view model, kept so the year dialog can build its choices from
     * it.
     */
    private var hSKRealQuestion: HSKRealQuestion? = null

    /**
     * Item tapped while logged out, kept until onUserInfoChanged replays the pending action after
     * login.
     */
    private var enterRealQuestion: RealQuestion? = null

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        arguments?.let {
            // Missing keys fall back to level 1, type 0, part 0 and empty strings for id and name.
            level = it.getInt(LEVEL, 1)
            id = it.getString(ID) ?: ""
            type = it.getInt(TYPE, 0)
            part = it.getInt(PART, 0)
            name = it.getString(NAME) ?: ""
        }

        // A negative part is shown as 0; part 3, for example, puts the localized form of 3 into
        // the title.
        val title = ResourceStrings.getString(
            R.string.practise_part_certain_tips,
            LocalizedUtils.getLocalizedNum(part.coerceAtLeast(0))
        )
        binding.centerTitleTv.text = title

        binding.realQuestionRv.adapter = realQuestionYearPathListAdapter
    }

    override fun initEvents() {
        super.initEvents()

        binding.backFl.setDebouncingClick {
            mActivity.finish()
        }

        binding.hskSelectCl.setDebouncingClick {
            showYearBottomDialog()
        }

        //报告
        realQuestionYearPathListAdapter.onStudyReportClickListener = { _, position ->
            val item = realQuestionYearPathListAdapter.getItem(position)
            if (item is RealQuestion) {
                enterStudyReport(item)
            }
        }

        //听力音频
        realQuestionYearPathListAdapter.onPathListenClickListener = { _, position ->
            val item = realQuestionYearPathListAdapter.getItem(position)
            if (item is RealQuestion) {
                // Both the item and the action flag must be saved before opening login, since
                // onUserInfoChanged needs the flag to choose the action and the item to act on.
                if (UserCenter.isLoggedIn()) {
                    enterListenCarefully(item)
                } else {
                    enterRealQuestion = item
                    HSKRealQuestionCache.updateEnterRealQuestionYearPathListListenCarefully()
                    AppRoutes.AccountRoutes.LoginRoutes.navigate()
                }
            }
        }

        //开始做题
        realQuestionYearPathListAdapter.onPathPractiseClickListener = { _, position ->
            val item = realQuestionYearPathListAdapter.getItem(position)
            if (item is RealQuestion) {
                if (UserCenter.isLoggedIn()) {
                    enterRealQuestionPractise(item)
                } else {
                    // Same pending-login pattern as the listen button, but with the practice flag,
                    // so the replay opens the countdown screen instead.
                    enterRealQuestion = item
                    HSKRealQuestionCache.updateEnterRealQuestionYearPathListPractise()
                    AppRoutes.AccountRoutes.LoginRoutes.navigate()
                }
            }
        }

        //添加滚动监听
        binding.realQuestionRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                handleScrolled(recyclerView, dx, dy)
            }
        })

        //练习完成后重新请求列表
        EventBusHolder.get().channel("isPractiseFinished").observe(this) {
            // Any DataHolder carrying a Boolean triggers a reload, whether the value is true or
            // false.
            if (it is DataHolder && it.data is Boolean) {
                retryRequest()
            }
        }
    }

    private fun handleScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // Despite its name this holds the first visible position, so the label tracks the item
            // at the top of the screen.
            val lastVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val item = realQuestionYearPathListAdapter.getItem(lastVisibleItemPosition)
            // Only year headers change the label, and a question row on top leaves the old year in
            // place. If the 2019 header at position 5 reaches the top, the label becomes 2019, and
            // later callbacks with position 5 still on top return early.
            if (item is YearRealExam) {
                if (firstVisibleItemPosition == lastVisibleItemPosition) {
                    return
                }
                firstVisibleItemPosition = lastVisibleItemPosition
                year = item.year ?: 0
                binding.HskSelectTv.text = "$year"
            }
        }
    }

    override fun initDatas() {
        super.initDatas()
        initTypeData()
        // In right-to-left layouts the banner is mirrored horizontally.
        if (mActivity.applicationContext.isRtl()) {
            binding.bannerBgIv.scaleX = -1F
        }

        mViewModel.getHSKRealQuestionList(
            level = level, type = type, part = part
        )
    }

    private fun initTypeData() {
        type.let {
            // Hearing, reading and writing each get their own banner; any other type value falls
            // back to the listening banner.
            when (it) {
                RealQuestionType.HEARING.value -> {
                    R.drawable.practice_ic_real_question_listen_path_top_bg.loadImageRes(binding.bannerBgIv)
                }

                RealQuestionType.READ.value -> {
                    R.drawable.practice_ic_real_question_read_path_top_bg.loadImageRes(binding.bannerBgIv)
                }

                RealQuestionType.WRITING.value -> {
                    R.drawable.practice_ic_real_question_write_path_top_bg.loadImageRes(binding.bannerBgIv)
                }

                else -> {
                    R.drawable.practice_ic_real_question_listen_path_top_bg.loadImageRes(binding.bannerBgIv)
                }
            }
        }
    }

    /**
     * Extension on a drawable resource id so each when branch reads as one call; placeholder and
     * error image are both passed 0.
     */
    private fun Int.loadImageRes(
        target: android.widget.ImageView,
        scaleType: ScaleType = ScaleType.CENTER_CROP
    ) {
        ImageLoader.with(target.context).placeholder(0).error(0).load(this).scaleType(scaleType)
            .into(
                target
            )
    }

    private fun resetHskSelect(list: List<YearRealExam>?) {
        // Null or empty data hides the year selector entirely.
        if (list.isNullOrEmpty()) {
            binding.hskSelectCl.setGone()
            return
        }
        // The label starts at the first year that actually has questions. With 2018 having none
        // and 2019 having three, 2019 is shown; if that year is null, the selector is hidden.
        val yearHsk = list.firstOrNull { !it.realQuestions.isNullOrEmpty() }
        val year = yearHsk?.year ?: 0
        binding.hskSelectCl.isVisible = year != 0

        val yearStr = if (year != 0) "$year" else ""
        binding.HskSelectTv.text = yearStr
    }

    private fun enterStudyReport(real: RealQuestion) {
        // A question without a report id ignores the tap.
        val realId = real.partInfo?.reportId.orEmpty()
        if (realId.isNotEmpty()) {
            AppRoutes.CourseRoutes.UnitRoutes.ExerciseRoutes.UnitExerciseReportRoutes.navigateCompact(
                reportId = realId,
                businessType = PractiseBusinessType.TYPE_REAL_QUESTION_PRACTICE.type,
                type = type
            )
        }
    }

    private fun enterRealQuestionPractise(real: RealQuestion) {
        //这里跳转至做题页面
        val lessonInfo = LessonInfoParam(
            unitId = real.realQuestionId.orEmpty(),
            practiceBookId = real.partInfo?.practiceBookId.orEmpty(),
            type = type,
            courseType = 1,
            courseId = real.partInfo?.practiceBookId.orEmpty()
        )
        AppRoutes.PractiseRoutes.navigateToCountdown(context = mActivity, entityToJson = GsonUtils.toJson(lessonInfo), businessType = PractiseBusinessType.TYPE_REAL_QUESTION_PRACTICE.type)
    }

    private fun enterListenCarefully(real: RealQuestion) {

        val articles = real.partInfo?.articles
        // Articles are passed as a JSON string; a null or empty list means nothing opens.
        if (!articles.isNullOrEmpty()) {
            AppRoutes.ExamRoutes.ListenCarefullyRoute.navigate(GsonUtils.toJson(articles))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showYearBottomDialog() {
        // Choices are the years whose question list is non-null, even if empty, with null years
        // dropped; if none remain, no dialog is shown.
        val yearList = hSKRealQuestion?.yearRealExams?.filter { it.realQuestions != null }
            ?.map { it.year }?.filterNotNull()
        if (yearList.isNullOrEmpty()) {
            return
        }

        YearBottomDialogFragment().apply {
            updateList(yearList)
            // The callback's second argument is used directly as the year value, not as an index
            // into yearList.
            onItemClickListener = { _, position ->
                val select = position.toInt()
                year = select
                this@RealQuestionYearPathListFragment.binding.HskSelectTv.text = "$year"
                computeScrollYear(year)
            }
        }.show(childFragmentManager, "YearBottomDialogFragment")
    }

    private fun computeScrollYear(year: Int) {
        val dataList = realQuestionYearPathListAdapter.innerDataList
        if (dataList.isEmpty()) {
            return
        }
        // If several headers carry the year, the last one is used; with no match the list stays
        // where it is.
        val target =
            dataList.lastOrNull { it is YearRealExam && it.year == year } ?: return
        val index = dataList.indexOf(target)
        if (index < 0) {
            return
        }
        // Offset 0 brings the header to the top, where the scroll listener reads it again.
        binding.realQuestionRv.apply {
            if (layoutManager is LinearLayoutManager) {
                (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
            }
        }
    }

    override fun processEvents() {
        super.processEvents()
        mViewModel.hSKRealQuestionLiveData.observe(this) {
            // The result is stored first for the year dialog, and computeScrollLastStudy runs
            // after the adapter update because it reads the adapter's inner list.
            hSKRealQuestion = it
            resetHskSelect(it.yearRealExams)
            realQuestionYearPathListAdapter.update(it)
            computeScrollLastStudy(it.yearRealExams)
        }
        mViewModel.stateLiveData.observe(this) { state ->
            // 3 为空数据状态
            if (state.stateful == 3) {
                // INVISIBLE rather than GONE keeps the list's layout space while the empty view
                // shows.
                binding.realQuestionRv.visibility = View.INVISIBLE
                binding.emptyStateFl.visibility = View.VISIBLE
            } else {
                binding.realQuestionRv.visibility = View.VISIBLE
                binding.emptyStateFl.visibility = View.INVISIBLE
            }
        }
    }

    private fun computeScrollLastStudy(yearList: ArrayList<YearRealExam>?) {
        if (yearList.isNullOrEmpty()) {
            return
        }
        val dataList = realQuestionYearPathListAdapter.innerDataList
        if (dataList.isEmpty()) {
            return
        }
        // Every RealQuestion with isLearning == 1 causes a scroll, in list order, because
        // return@forEachIndexed only ends the current lambda call. With learning items at 3 and 8,
        // the list ends with 8 at the top.
        dataList.forEachIndexed { index, any ->
            if (any is RealQuestion && any.isLearning == 1) {
                binding.realQuestionRv.apply {
                    if (layoutManager is LinearLayoutManager) {
                        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
                    }
                }
                return@forEachIndexed
            }
        }
    }

    override fun provideStatefulContent(): View {
        return binding.emptyStateFl
    }

    /**
     * Reloads with the same level, type and part read from the arguments.
     */
    override fun retryRequest() {
        super.retryRequest()
        mViewModel.getHSKRealQuestionList(
            level = level, type = type, part = part
        )
    }

    override fun onDestroyView() {
        // Drops any pending-login action when the view goes away, so the flag does not outlive
        // this screen.
        HSKRealQuestionCache.clearEnterRealQuestionYearPathListType()
        super.onDestroyView()
    }

    //region EventBus 监听用户登录状态
    override fun isRegisterEventBus(): Boolean {
        return true //开启 EventBus
    }

    /**
     * Runs on the main thread because it may navigate. The cached flag picks the action to replay;
     * with no saved item nothing runs and the flag stays set, otherwise the flag is cleared after
     * the replay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoChanged(event: EventCenter.USER_INFO_CHANGED) {
        val enterRealQuestionYearPathListType =
            HSKRealQuestionCache.enterRealQuestionYearPathListType
        when (enterRealQuestionYearPathListType) {
            "REAL_QUESTION_YEAR_PATH_LIST_PRACTISE" -> {
                enterRealQuestion?.let {
                    enterRealQuestionPractise(it)
                    //清除缓存
                    HSKRealQuestionCache.clearEnterRealQuestionYearPathListType()
                }
            }

            "REAL_QUESTION_YEAR_PATH_LIST_LISTEN_CAREFULLY" -> {
                enterRealQuestion?.let {
                    enterListenCarefully(it)
                    HSKRealQuestionCache.clearEnterRealQuestionYearPathListType()
                }
            }

        }
    }

    companion object {
        const val TAG = "RealQuestionYearPathListFragment"
        private const val LEVEL = "LEVEL"
        private const val PART = "PART"
        private const val TYPE = "TYPE"
        private const val ID = "ID"
        private const val NAME = "NAME"

        /**
         * Stores each value under the keys above; initViews reads them back with the same keys and
         * defaults.
         */
        fun newInstance(
            level: Int, id: String, type: Int, part: Int, name: String
        ): RealQuestionYearPathListFragment {
            val fragment = RealQuestionYearPathListFragment()
            val bundle = Bundle()
            bundle.putInt(LEVEL, level)
            bundle.putString(ID, id)
            bundle.putInt(TYPE, type)
            bundle.putInt(PART, part)
            bundle.putString(NAME, name)
            fragment.arguments = bundle
            return fragment
        }
    }

}
