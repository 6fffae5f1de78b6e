/*
 * Shows one course's wrong-question consolidation records for a single chosen day, with a
 * horizontal date strip covering the past twelve months. initViews reads the course id from the
 * launch intent, sets up both lists, builds the calendar and makes the first request. Date taps
 * and the refresh and load-more gestures all go through loadData, and the view model's result
 * arrives in processEvents. The selected date and course id are shared state that loadData reads,
 * so they must be set before it runs. Tapping a record opens the answer display page with that
 * record's ids serialized as JSON.
 */
package com.teldara.practise.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.route.AppRoutes
import com.blankj.utilcode.util.GsonUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.fx.common.util.DateTimeUtils
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.divider.LinearSpacingItemDecoration
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.ktx.removeAllItemDecorations
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.practise.R
import com.teldara.practise.bean.AnswerDisplayParamBean
import com.teldara.practise.bean.WrongQuestionRecordCalendarBean
import com.teldara.practise.databinding.ActivityWrongQuestionRecordBinding
import com.teldara.practise.ui.adapter.WrongQuestionRecordAdapter
import com.teldara.practise.ui.adapter.WrongQuestionRecordCalendarAdapter
import com.teldara.practise.util.WrongQuestionCalendarUtil
import com.teldara.practise.viewmodel.WrongQuestionBookViewModel
import java.util.Date

/**
 * 巩固错题记录
 */
class WrongQuestionRecordActivity :
    BaseActivity<WrongQuestionBookViewModel, ActivityWrongQuestionRecordBinding>() {

    private val calendarAdapter by lazy { WrongQuestionRecordCalendarAdapter() }
    private val recordAdapter by lazy { WrongQuestionRecordAdapter() }
    /**
     * Stays -1 when no generated date equals today; in that case initCalendar skips the scroll.
     */
    private var calendarSelectIndex = -1
    /**
     * Sent to the view model as the record date, in yyyy-MM-dd form to match each calendar item's
     * dataFormat.
     */
    private var selectDateTimeStr: String? = null
    /**
     * When this is null or blank, loadData returns without sending a request, so the record list
     * stays empty.
     */
    private var courseId: String? = null

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        intent?.let {
            courseId = it.getStringExtra("courseId")
        }
        // Defaults to today, which initCalendar also preselects, so the first load and the
        // highlighted date agree.
        selectDateTimeStr = DateTimeUtils.getDateNow("yyyy-MM-dd")
        binding.rvCalendar.setupRecyclerView(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false), calendarAdapter)
        binding.rvRecord.setupRecyclerView(LinearLayoutManager(this), recordAdapter)
        // Existing decorations are cleared before the spacing decoration is added, so spacing
        // cannot stack if one was already attached.
        binding.rvRecord.removeAllItemDecorations()
        binding.rvRecord.addItemDecoration(
            LinearSpacingItemDecoration(
                dpToPx(16),
                dpToPx(16),
                dpToPx(16)
            )
        )
        initCalendar()
        loadData()
    }

    /**
     * 初始化日历
     */
    private fun initCalendar() {
        // 获取最近一年的时间日期
        val timeAgoDate = DateTimeUtils.addMonthsOf(Date(), -12)
        // 将 Date 对象格式化为字符串
        val timeAgoDateStr = DateTimeUtils.formatDate(timeAgoDate, "yyyy-MM-dd")
        // Dates in this list give each calendar item its position, and that position is what
        // calendarSelectIndex refers to.
        val dateList = DateTimeUtils.getDatesInRange(timeAgoDateStr, DateTimeUtils.getDateNow("yyyy-MM-dd"), "yyyy-MM-dd")
        val recordCalendarList = mutableListOf<WrongQuestionRecordCalendarBean>()
        // 当前时间
        val curDateStr = DateTimeUtils.getDateNow("yyyy-MM-dd")
        dateList.forEachIndexed { index, it ->
            val dayOfDate = DateTimeUtils.formatDate(it, "dd").toInt()
            val dateStr = DateTimeUtils.formatDate(it, "yyyy-MM-dd")
            val weekDay = DateTimeUtils.getWeekDay(it)
            val weekStr =
                DateTimeUtils.getWeekName(weekDay, false)
            // Drops the first two characters of the week name; substring throws if the name is
            // shorter than two characters.
            val weekStr2 = weekStr.substring(2)
            // Only the date equal to today is marked practicable and becomes the selection; if
            // several matched, the last one would win.
            val enablePractise = DateTimeUtils.formatDate(it, "yyyy-MM-dd") == curDateStr
            if (enablePractise) {
                calendarSelectIndex = index
            }
            val newWeekStr = WrongQuestionCalendarUtil.getDisplayWeekEnglish(weekStr2)
            recordCalendarList.add(
                WrongQuestionRecordCalendarBean(
                    dayOfDate,
                    weekStr,
                    weekStr2,
                    newWeekStr,
                    dateStr,
                    enablePractise,
                    index
                )
            )
        }
        // The selection is set before the list is supplied and passes false here, unlike the click
        // handler, which uses the default.
        calendarAdapter.setSelectPosition(calendarSelectIndex, false)
        calendarAdapter.setList(recordCalendarList)
        if (calendarSelectIndex != -1) {
            // Today sits near the end of a year-long list, so scrolling brings it into view on
            // open.
            binding.rvCalendar.scrollToPosition(calendarSelectIndex)
        }
    }

    override fun initEvents() {
        binding.ivLeft.setDebouncingClick {
            finish()
        }
        // Shows or hides the calendar panel, with a debounce interval of 0.
        binding.tvRight.setDebouncingClick(0L) {
            binding.flCalendar.apply {
                visibility = if ((visibility == View.VISIBLE)) View.GONE else View.VISIBLE
            }
        }
        // A date tap stores that day's yyyy-MM-dd string, then reloads as a refresh with
        // canRefresh false.
        calendarAdapter.setOnItemClickListener { _, _, position ->
            selectDateTimeStr = calendarAdapter.getItem(position).dataFormat
            calendarSelectIndex = position
            calendarAdapter.setSelectPosition(calendarSelectIndex)
            binding.rvCalendar.scrollToPosition(calendarSelectIndex)
            loadData(true, false)
        }
        recordAdapter.setOnItemClickListener { _, _, position ->
            val item = recordAdapter.getItem(position)
            goToViewAnswers(
                AnswerDisplayParamBean(
                    courseId = item.courseId,
                    lessonId = item.lessonId,
                    moduleType = item.moduleType,
                    parentQuestionId = item.parentQuestionId,
                    practiceBookId = item.practiceBookId,
                    questionId = item.questionId,
                    type = 0,
                    unitId = item.unitId
                )
            )
        }
        // Pull-to-refresh and load-more both pass canRefresh false; only the first load and
        // retryRequest use the default true.
        binding.refreshLayout.setOnRefreshListener {
            loadData(true, false)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadData(false, false)
        }
    }

    override fun processEvents() {
        // When loading is true, hasMore true ends the refresh and replaces the list, while hasMore
        // false ends load-more and appends the data only if error is false. When loading is false,
        // only the matching indicator is closed. Example: loading=true, hasMore=false, error=false
        // appends listData.
        mViewModel.mWrongQuestionRecord.observe(this) { bean ->
            if (bean.loading) {
                // The bean's canRefresh flag decides whether auto load-more stays enabled.
                binding.refreshLayout.setEnableAutoLoadMore(bean.canRefresh)
                if (bean.hasMore) {
                    binding.refreshLayout.finishRefresh()
                    recordAdapter.setList(bean.listData)
                } else {
                    binding.refreshLayout.finishLoadMore()
                    if (!bean.error) {
                        recordAdapter.addData(bean.listData)
                    }
                }
            } else {
                if (bean.hasMore) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
            }
        }
    }

    private fun loadData(isRefresh: Boolean = true, canRefresh: Boolean = true) {
        val courseId = this.courseId
        // Guard that quietly skips the request when no usable course id came with the intent.
        if (courseId == null || courseId.isNullOrBlank()) {
            return
        }
        mViewModel.getWrongQuestionRecord(courseId, selectDateTimeStr, isRefresh, canRefresh)
    }

    /**
     * 跳转至对应已答题解析页面
     */
    private fun goToViewAnswers(answerDisplayParamBean: AnswerDisplayParamBean) {
        // The parameter bean is passed to the route as a Gson JSON string.
        AppRoutes.PractiseRoutes.navigateToAnswersDisplay(
            entityToJson = GsonUtils.toJson(answerDisplayParamBean)
        )
    }

    /**
     * The title bar layout receives the status-bar offset, with a white navigation bar and dark
     * status icons.
     */
    override fun statusBarInit() {
        ImmersionBar.with(this@WrongQuestionRecordActivity)
            .titleBar(R.id.ll_wrong_question_record_title)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    /**
     * flContainer is the view handed to the base class as the stateful content area.
     */
    override fun provideStatefulContent(): View? {
        return  binding.flContainer
    }

    /**
     * A retry reloads as a refresh with canRefresh true, using the defaults.
     */
    override fun retryRequest() {
        loadData()
    }

    companion object {
        /**
         * activity跳转
         *
         * @param courseId 课程id
         */
        fun launch(activity: Activity, courseId: String?) {
            // courseId is stored under the "courseId" key that initViews reads; passing null is
            // allowed, but then no records load.
            val intent = Intent()
            intent.setClass(activity, WrongQuestionRecordActivity::class.java)
            intent.putExtra("courseId", courseId)
            activity.startActivity(intent)
        }
    }


}
