/*
 * Runs the clock-in screen. onCreate sets up views, the calendar, both lists and the click
 * handlers, then sends UiIdle to the view model, and onResume asks for the current month. User
 * actions become ClockInUiState intents passed to viewModel.process. Selected ClockInState
 * properties are observed and rendered into the calendar, task list, reward boxes, skin and remind
 * line. One-off ClockInRewardState effects arrive in renderViewEffect and open a picker, a dialog,
 * the overlay or a route.
 */
package com.cyvarix.taoliapp.user.clockin

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.florent37.viewanimator.ViewAnimator
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.TimeUtils
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.view.MarginValues
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ClockInActivityBinding
import com.cyvarix.taoliapp.feat.domain.entity.ClockInDetailEntity
import com.cyvarix.taoliapp.feat.domain.entity.TaskEntity
import com.cyvarix.taoliapp.fx.common.util.RemindTimeFormatter
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.logE
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.common.util.showViews
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.operate.festival.FestivalClockInDialog
import com.cyvarix.taoliapp.operate.festival.FestivalRedPacketDialog
import com.cyvarix.taoliapp.user.remind.RemindRender
import image.loadActivityImage
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.abs
import app.course2.applyImmersiveMode
import app.course2.pluralizeDay
import app.route.AppRoutes
import app.route.navigate

@Route(path = "/app/clock-in", extras = 1)
class ClockInActivity : MviActivity2<ClockInActivityBinding, ClockInState, ClockInRewardState, ClockInUiState, ClockInViewModel>() {
    
    /**
     * Log tag passed to logE in the catch blocks of this activity.
     */
    private val tag = "ClockInActivity"

    // ========== MviActivity2 实现 ==========

    override val viewModel: ClockInViewModel by viewModels()

    /**
     * 月份日期数量映射
     */
    private val dateCounts = mutableMapOf<LocalDate, Int>()

    /**
     * Created lazily on first access. Item clicks reach the view model as UiTaskClick only when
     * the clicked item is a TaskEntity; clicks on any other item type are dropped.
     */
    val taskAdapter: ClockInTaskAdapter by lazy {
        ClockInTaskAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                val item = adapter.getItem(position)
                // The is check both filters the item and smart-casts it, so UiTaskClick receives a
                // TaskEntity.
                if (item is TaskEntity) {
                    viewModel.process(ClockInUiState.UiTaskClick(item))
                }
            }
        }
    }

    /**
     * Filled in renderClockInDetail with the items built by toRewardUiStates and shown in the
     * horizontal rvBox list.
     */
    val boxAdapter: ClockInBoxAdapter by lazy {
        ClockInBoxAdapter()
    }

    /**
     * Hands the generated inflate function to MviActivity2, which uses it to produce binding.
     */
    override val bindingInflater: (LayoutInflater) -> ClockInActivityBinding
        get() = ClockInActivityBinding::inflate

    /**
     * 观察视图状态变化
     */
    override fun observeViewStateCustom() {
        // Each observer subscribes on its own, so clockInDetail is watched twice: once for the
        // detail render and once, together with remindHandler, for the remind line.
        observeClockInDetail()      // 签到详情
        observeCalendar()           // 日历
        observeSkinType()           // 皮肤类型
        observeNextRewardDays()     // 下一个奖励天数
        observeRemindSetting()      // 提醒设置
    }

    /**
     * 观察签到详情
     */
    fun observeClockInDetail() {
        viewModel.viewState.observeMapped1(this, ClockInState::clockInDetail) { renderClockInDetail(it) }
    }

    /**
     * 观察日历数据
     */
    fun observeCalendar() {
        // Reads three state properties together, so renderCalendar always receives a matching
        // dateMap, yearMonth and today.
        viewModel.viewState.observeMapped3(
            this,
            ClockInState::dateMap,
            ClockInState::yearMonth,
            ClockInState::today
        ) { dateMap, yearMonth, today ->
            renderCalendar(dateMap, yearMonth, today)
        }
    }

    /**
     * 观察皮肤类型
     */
    fun observeSkinType() {
        viewModel.viewState.observeMapped1(this, ClockInState::skinType) { applySkinType(it) }
    }

    /**
     * 观察下一个奖励天数
     */
    fun observeNextRewardDays() {
        viewModel.viewState.observeMapped1(this, ClockInState::nextRewardDays) { onNextRewardDaysChanged(it) }
    }

    /**
     * 观察提醒设置
     */
    fun observeRemindSetting() {
        // Renders the remind line from the detail entity's studyRemind; handler is passed along
        // with it.
        viewModel.viewState.observeMapped2(
            this,
            ClockInState::clockInDetail,
            ClockInState::remindHandler
        ) { entity, handler ->
            bindRemindSetting(entity, handler)
        }
    }

    /**
     * 处理视图事件
     */
    override fun renderViewEffect(effect: ClockInRewardState) {
        // Each branch reacts to one effect type. Navigation failures in RewardUrl and RewardUri
        // are caught and only logged, so the screen stays open.
        when (effect) {
            is ClockInRewardState.RewardMonths -> {
                // The picker callback hands back the chosen index, and onMonthPicked maps it to a
                // YearMonth from this same effect's list.
                ClockInRender.showMonthPicker(
                    this,
                    effect.yearMonths,
                    effect.monthCount
                ) { index, options ->
                    onMonthPicked(effect, index, options)
                }
            }

            is ClockInRewardState.RewardIndex -> {
                // Opens the report route with the index carried by the effect.
                AppRoutes.ClockInRoute.ClockInReportRoute.openReport(effect.index)
            }

            is ClockInRewardState.RewardUrl -> {
                try {
                    AppRoutes.WebRoutes.navigate(
                        url = effect.url,
                        from = "clock-in"
                    )
                } catch (e: Exception) {
                    "renderViewEffect#NavToRule: occur an error > ${e.message}".logE(tag)
                }
            }

            is ClockInRewardState.RewardNone -> {
                // RewardNone shows the clDialog overlay. The close animation in
                // onDialogCloseClicked hides it again.
                binding.clDialog.isVisible = true
                ClockInTracker.trackStreakRemindPopupView()
            }

            is ClockInRewardState.UntakenReward -> {
                // Closing this dialog sends UiRefreshing through onFestivalClockInClosed.
                FestivalClockInDialog(effect.entity, ::onFestivalClockInClosed).show(this)
            }

            is ClockInRewardState.FestivalReward -> {
                // Closing this dialog sends UiToggle through onRedPacketDialogClosed.
                FestivalRedPacketDialog(effect.entity, ::onRedPacketDialogClosed).show(this)
            }

            is ClockInRewardState.RewardClosed -> {
                "/app/settings/remind".navigate()
            }

            is ClockInRewardState.RewardUri -> {
                try {
                    // uriStr is used directly as a route path. Any exception from navigate is
                    // logged instead of crashing the activity.
                    effect.uriStr.navigate()
                } catch (e: Exception) {
                    "renderViewEffect#Route: occur an error > ${e.message}".logE(tag)
                }
            }
        }
    }

    // ========== 视图初始化 ==========

    private fun setupViews() {
        // The default title bar is hidden, and rlTitle is shown in its place as the page's own
        // header.
        enableFullScreen()
        hideTitleBar()

        showViews(binding.rlTitle)
        // The scroll position decides the ivTitleBg visibility in onScrollChanged.
        binding.nsv.setOnScrollChangeListener(::onScrollChanged)

        // 加载图标
        loadActivityImage(UxResources.backArrowDrawable, binding.ivBack)
        loadActivityImage(R.drawable.ic_share_black, binding.ivShare)

        // 设置标题背景高度
        binding.ivTitleBg.updateLayoutParams {
            // Extends the title background by the extra height from BarUtils.getStatusBarHeight()
            // on top of the title bar height, because the activity is full screen.
            height = UxResources.titleBarHeight + BarUtils.getStatusBarHeight()
        }

        // 加载背景图片
        loadActivityImage(R.drawable.clock_in_title_bg, binding.ivTitleBg)
        loadActivityImage(R.drawable.clock_in_bg_top, binding.ivBg)
        loadActivityImage(R.drawable.clock_in_ic_ip_record, binding.ivIp)

        // 返回按钮
        binding.ivBack.setDebouncingClick(listener = ::onBackClicked)
        // 分享按钮
        binding.ivShare.setDebouncingClick(listener = ::onShareClicked)
    }

    /**
     * 设置日历控件
     */
    fun setupCalendar() {
        // Sunday-first order. renderCalendar builds the same list, so the legend and the month
        // grid stay aligned.
        val weekDays = daysOfWeek(firstDayOfWeek = DayOfWeek.SUNDAY)

        // 设置星期标签：取星期英文名首字母
        binding.legendLayout.root.children.map { it as TextView }.forEachIndexed { index, view ->
            view.apply {
                // Every legend child must be a TextView, and there must be no more children than
                // weekDays has entries. Index 0, for example, gets "S" from SUNDAY.
                text = weekDays[index].name.first().toString()
                setTextColor(Color.parseColor("#91A0B6"))
            }
        }

        // 16dp side margins on each month, converted to pixels.
        binding.calendar.monthMargins = MarginValues(start = dpToPx(16), end = dpToPx(16))
        // Tapping the month label sends UiLoading through onMonthClicked.
        binding.tvChooseMonth.setDebouncingClick(listener = ::onMonthClicked)
    }

    /**
     * 设置弹窗点击事件
     */
    fun setupDialogClicks() {
        // The close icon and the go button share one handler, which tells them apart by view
        // identity.
        arrayOf<View>(binding.ivCloseDialog, binding.tvDialogGoClock).setDebouncingClicks(
            onClick = ::onDialogCloseClicked
        )
    }

    /**
     * 设置提醒开关
     */
    fun setupRemindToggle() {
        binding.remindToggle.setDebouncingClick(listener = ::onRemindToggleClicked)
    }

    /**
     * 设置任务列表
     */
    fun setupTaskList() {
        binding.rvTasks.layoutManager = LinearLayoutManager(this)
        binding.rvTasks.adapter = taskAdapter
    }

    fun setupBoxRecycler() {
        // Horizontal, non-reversed layout for the reward boxes.
        binding.rvBox.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvBox.adapter = boxAdapter
    }

    /**
     * 将标题图标染色为白色
     */
    fun tintTitleIcons() {
        // Called only for non-zero skin types. It whitens the dialog close icon and both title
        // icons, then applies immersive mode.
        binding.ivCloseDialog.setColorFilter(Color.WHITE)
        binding.ivBack.setColorFilter(Color.WHITE)
        binding.ivShare.setColorFilter(Color.WHITE)
        applyImmersiveMode()
    }

    /**
     * 计算从 view 中心点到 target 左上角的位移
     */
    fun calculateRedPacketOffset(view: View, target: View): Pair<Int, Int> {
        val viewLocation = IntArray(2)
        view.getLocationOnScreen(viewLocation)
        // Shifts the start point from the view's top-left corner to its centre. A view at (100,
        // 400) sized 80x60 has its centre at (140, 430); with a target at (20, 900), the result is
        // (-120, 470).
        viewLocation[0] += view.width / 2
        viewLocation[1] += view.height / 2
        val targetLocation = IntArray(2)
        target.getLocationOnScreen(targetLocation)
        // Both positions are screen coordinates, so the difference can be used directly as a
        // translation for the view.
        return (targetLocation[0] - viewLocation[0]) to (targetLocation[1] - viewLocation[1])
    }

    // ========== 事件处理方法 ==========

    /**
     * 日历月份选择器确认回调
     */
    private fun onMonthPicked(effect: ClockInRewardState, index: Int, options: Any?) {
        // Only called from the RewardMonths branch, so the cast holds. index must lie within
        // yearMonths, or the lookup throws.
        val reward = effect as ClockInRewardState.RewardMonths
        val target = reward.yearMonths[index]
        viewModel.process(ClockInUiState.UiMonthSelected(index = index, yearMonth = target))
    }

    /**
     * 节日签到弹窗关闭回调
     */
    private fun onFestivalClockInClosed() {
        viewModel.process(ClockInUiState.UiRefreshing)
    }

    /**
     * 节日红包弹窗关闭回调
     */
    private fun onRedPacketDialogClosed() {
        viewModel.process(ClockInUiState.UiToggle())
    }

    /**
     * 月份选择点击
     */
    private fun onMonthClicked(view: View) {
        // The view argument is not needed; the intent alone asks the view model to act.
        viewModel.process(ClockInUiState.UiLoading)
    }

    /**
     * 弹窗关闭按钮/去完成按钮点击
     */
    private fun onDialogCloseClicked(view: View) {
        // Only the go button is tracked; the close icon skips tracking but runs the same
        // animation.
        if (view == binding.tvDialogGoClock) {
            ClockInTracker.trackStreakRemindGo()
        }
        // 计算红包动画目标位置
        val (translateX, translateY) = calculateRedPacketOffset(
            binding.ivRedPacket,
            binding.viewGrayLine
        )

        // isInvisible keeps the close icon's layout space, so the dialog does not shift while it
        // animates.
        binding.viewMask.isVisible = false
        binding.ivCloseDialog.isInvisible = true

        // 执行动画
        ViewAnimator.animate(binding.ivRedPacket, binding.tvDialogTitle, binding.tvDialogDesc)
            .duration(600L)
            .pivotX(binding.ivRedPacket.width / 2f)
            .pivotY(binding.ivRedPacket.height / 2f)
            .scale(1.0f, 0.1f)
            .scaleX(1.0f, 0.1f)
            .scaleY(1.0f, 0.1f)
            .translationX(0f, translateX.toFloat())
            .translationY(0f, translateY.toFloat())
            .interpolator(AccelerateDecelerateInterpolator())
            .onStart {
                // Over 600 ms the red packet, title and description shrink to 10% around the
                // packet's centre and slide by the offset toward viewGrayLine. The go button hides
                // when the animation starts, and the whole dialog hides when it stops.
                hideGoClockButton()
            }.onStop {
                hideDialogContainer()
            }
            .start()

        // Rule and mask handlers are attached here, so tvRule gets its click handler only once the
        // dialog has been dismissed. Each dismissal sets them again.
        binding.tvRule.setDebouncingClick(listener = ::onRuleClicked)
        binding.viewMask.setDebouncingClick(listener = ::onMaskClicked)
    }

    /**
     * 隐藏去完成按钮
     */
    private fun hideGoClockButton() {
        binding.tvDialogGoClock.isInvisible = true
    }

    /**
     * 隐藏弹窗容器
     */
    private fun hideDialogContainer() {
        binding.clDialog.isVisible = false
    }

    /**
     * 规则点击
     */
    private fun onRuleClicked(view: View) {
        // Tapping the rule sends UiDismiss.
        viewModel.process(ClockInUiState.UiDismiss)
    }

    /**
     * 遮罩点击，仅拦截点击不做处理
     */
    private fun onMaskClicked(view: View) {
    }

    /**
     * 提醒开关切换
     */
    private fun onRemindToggleClicked(view: View) {
        // The toggle only sends an intent. The toggle image itself changes later, when
        // bindRemindSetting renders the new state.
        viewModel.process(ClockInUiState.UiSuccess)
    }

    /**
     * 滚动监听
     */
    private fun onScrollChanged(
        view: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // abs also covers a negative scrollY. The background appears once the page scrolls past
        // 10dp, which is 30px at density 3.
        val isScrolled = abs(scrollY) > dpToPx(10)
        binding.ivTitleBg.visibility = if (isScrolled) View.VISIBLE else View.GONE
    }

    /**
     * 返回按钮点击
     */
    private fun onBackClicked(view: View) {
        finish()
    }

    /**
     * 分享按钮点击
     */
    private fun onShareClicked(view: View) {
        ClockInTracker.trackStreakShareClick()
        viewModel.process(ClockInUiState.UiRetry)
    }

    // ========== 渲染方法 ==========

    /**
     * 渲染日历
     */
    private fun renderCalendar(dateCounts: Map<LocalDate, Int>, yearMonth: YearMonth?, today: String) {
        // The parameter shadows the field, so this is needed. Clearing first drops counts for days
        // missing from the new map.
        this.dateCounts.clear()
        this.dateCounts.putAll(dateCounts)
        // Nothing is rendered while yearMonth is null, so the calendar and the label keep their
        // previous content.
        yearMonth?.let {
            // The same yearMonth fills three parameters, along with the activity's copy of the
            // counts and a Sunday-first week.
            ClockInRender.setupMonthCalendar(
                this.binding.calendar,
                this.dateCounts,
                it,
                it,
                it,
                daysOfWeek(firstDayOfWeek = DayOfWeek.SUNDAY),
                today
            )
            // The label pattern comes from a string resource. An invalid pattern throws in
            // ofPattern; the error is logged and the old label stays.
            val format = R.string.clock_in_format_year_month.getStringResource()
            try {
                this.binding.tvChooseMonth.text = it.format(DateTimeFormatter.ofPattern(format))
            } catch (e: Exception) {
                "renderCalendar: ${e.message}".logE(tag)
            }
        }
    }

    /**
     * 渲染签到详情
     */
    private fun renderClockInDetail(entity: ClockInDetailEntity?) {
        // A null entity leaves every view unchanged.
        entity?.let { it ->
            taskAdapter.setList(it.taskList)
            binding.tvContinueCountDays.text = it.days.toString()
            // The label is replaced only when days is greater than 1; for 0 or 1 it keeps whatever
            // text it already had.
            if (it.days > 1) binding.tvContinueDays.text = R.string.clock_in_days_study.getStringResource().pluralizeDay()

            // The gray line is also the target of the red packet animation, and it is shown only
            // when rewardTaskList has entries.
            binding.viewGrayLine.isVisible = it.rewardTaskList.isNotEmpty()

            // rewardDate is non-null only when the final reward date is non-blank and equals
            // today, ignoring case. Both strings must therefore use the same text form to match.
            val rewardDate = it.getFinalRewardDate().takeIf { s ->
                s.isNotBlank() && s.equals(it.today, ignoreCase = true)
            }

            // 宝箱奖励
            boxAdapter.setList(it.toRewardUiStates())

            // A match shows the today-reward title; otherwise the title is built from the final
            // reward date and the next reward values.
            if (rewardDate != null) {
                binding.tvTodayRewardTitle.text = R.string.clock_in_today_reward.getStringResource()
            } else {
                try {
                    // getFinalRewardDate is parsed as yyyy-MM-dd and reformatted with a resource
                    // pattern. Any parse or format failure is logged, and the title is left as it
                    // was.
                    val dateStr = SimpleDateFormat(
                        R.string.clock_in_format_month_day.getStringResource(),
                        Locale.getDefault()
                    ).format(TimeUtils.string2Date(it.getFinalRewardDate(), "yyyy-MM-dd"))
                    val rewardText = getFormattedString(R.string.clock_in_get_reward, dateStr)
                    binding.tvTodayRewardTitle.text = rewardText
                    binding.tvTodayRewardTitle.text =
                        getFormattedString(R.string.clock_in_box_name, it.nextRewardGapDay.toString(), it.nextRewardCoinCoin.toString())
                } catch (e: Exception) {
                    "renderClockInDetail: occur an error > ${e.message}".logE(tag)
                }
            }
        }
    }

    /**
     * 应用皮肤类型
     */
    private fun applySkinType(skinType: Int) {
        when (skinType) {
            // Value 1 changes the images and also sets ivBg to a fixed 375dp height; other values
            // keep the default images.
            1 -> { // 节日皮肤
                binding.ivBg.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    height = dpToPx(375)
                }
                loadActivityImage(R.drawable.festival_clock_in_bg, binding.ivBg)
                loadActivityImage(R.drawable.festival_clock_in_title_bg, binding.ivTitleBg)
            }
        }
        // Any non-zero skin shows tvRule and tints the icons, while 0 hides the rule.
        binding.tvRule.visibility = if (skinType != 0) View.VISIBLE else View.GONE
        if (skinType != 0) {
            tintTitleIcons()
        }
    }

    private fun bindRemindSetting(entity: ClockInDetailEntity?, handler: Int) {
        val remind = entity?.studyRemind
        // weeklyDays may be null when there is no studyRemind; describeRepeatDays receives it as
        // is.
        val remindDayDesc = RemindRender.describeRepeatDays(remind?.weeklyDays, true)
        var remindTimeDesc = entity?.studyRemind?.remindTimeHHmmss ?: ""
        // A blank or missing time falls back to 10:00:00 before formatting.
        if (remindTimeDesc.isBlank()) remindTimeDesc = "10:00:00"
        remindTimeDesc = RemindTimeFormatter.formatRemindTime(remindTimeDesc)
        // The text reads: description, then days and time, three spaces, then a setup label in the
        // primary red colour. Only that last label is clickable, and a click sends UiError.
        SpanUtils.with(binding.remindDesc)
            .append(R.string.clock_in_remind_desc.getStringResource())
            .append("$remindDayDesc $remindTimeDesc")
            .append("   ")
            .append(R.string.clock_in_remind_setup.getStringResource())
            .setClickSpan(UxResources.colorPrimaryRed, false) {
                viewModel.process(ClockInUiState.UiError)
            }
            .create()

        // A null remind or isOn being false both show the off image.
        val toggleRes = if (remind?.isOn == true) {
            R.drawable.ic_toggle_on_40x22
        } else {
            R.drawable.ic_toggle_off_40x22
        }
        loadActivityImage(toggleRes, binding.remindToggle)
    }

    /**
     * 下一个奖励天数变化
     */
    private fun onNextRewardDaysChanged(days: Int) {
    }

    // ========== 生命周期 ==========

    /**
     * Activity 创建完成后的回调
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The views, the calendar, the lists and the handlers are set up before UiIdle is sent, so
        // adapters and listeners exist before the view model starts producing state.
        setupViews()
        setupCalendar()
        setupBoxRecycler()
        setupRemindToggle()
        setupTaskList()
        setupDialogClicks()
        // Records one page view each time the activity is created.
        ClockInTracker.trackStreakSignInPageView()
        viewModel.process(ClockInUiState.UiIdle)
    }

    /**
     * 页面恢复时请求当月数据
     */
    override fun onResume() {
        super.onResume()
        // Each resume asks for the current month, so coming back from another screen reloads it,
        // for example after changing the remind settings.
        viewModel.process(ClockInUiState.UiMonth(yearMonth = YearMonth.now()))

    }
}
