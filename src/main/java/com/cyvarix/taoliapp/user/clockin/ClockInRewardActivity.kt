/*
 * Shows a streak reward screen built from a clock-in report passed as an intent extra, then routes
 * the user onward according to the from extra. onCreate injects the extras first, and only then
 * does anything read report. report is parsed once from clockInReport through reportLazy. It feeds
 * the header texts, the coin and red-packet views, the reward box list, the one-week streak
 * calendar and the reminder prompt. On a festival-skin report with an activity reward, the
 * red-packet button fetches the reward and shows FestivalRedPacketDialog, whose callback marks the
 * button as opened. The continue button routes on from and then finishes; share opens the report
 * screen with a transition.
 */
package com.cyvarix.taoliapp.user.clockin

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.route.AppRoutes
import app.route.injectActivity
import app.route.navigate
import com.kizitonwose.calendar.view.ViewContainer
import com.kizitonwose.calendar.view.WeekDayBinder
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.reflect.TypeToken
import com.kizitonwose.calendar.core.WeekDay
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.CalendarDayLayoutWeekBinding
import com.cyvarix.taoliapp.databinding.ClockInRewardActivityBinding
import com.cyvarix.taoliapp.feat.domain.entity.ClockInReportEntity
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.decodeBase64IfEncoded
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.logE
import com.cyvarix.taoliapp.fx.common.util.onDebouncedClick
import com.cyvarix.taoliapp.fx.common.util.showView
import com.cyvarix.taoliapp.fx.mvi.internal.activity.WrapperActivity2
import com.cyvarix.taoliapp.operate.festival.FestivalRedPacketDialog
import container.AppContainer
import stroke.StrokeCourseDirector
import app.prefs.UserCenter
import app.net.fetchApi
import image.loadActivityImage
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import app.common2.Formatter
import app.course2.pluralizeDay
import tracker.FestivalTracker
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@Route(path = "/app/clock-in/reward", extras = 1)
class ClockInRewardActivity : WrapperActivity2<ClockInRewardActivityBinding>() {
    @JvmField
    @Autowired(name = "unit_index")
    var unitIndex = 0

    @JvmField
    @Autowired(name = "lesson_index")
    var lessonIndex = 0

    @JvmField
    @Autowired(name = "is_last_lesson")
    var isLastLesson = false
    private val TAG = "ClockInRewardActivity"

    @JvmField
    @Autowired(name = "from")
    var from = ""

    /**
     * The report payload, either Base64-encoded or plain JSON as handled by decodeBase64IfEncoded;
     * the report object may sit under a signInfo key or be the top-level object.
     */
    @JvmField
    @Autowired(name = "clock_in_report")
    var clockInReport: String = ""
    /**
     * Parsed on first access only, so it must not be read before injectActivity fills
     * clockInReport, or the blank default would be cached as an empty report for the life of the
     * activity. Parsing runs inside tryOrDefault with an empty ClockInReportEntity as the fallback
     * value.
     */
    private val reportLazy =
        lazy {
            if (!clockInReport.isBlank()) {
                MainThreadUtils.tryOrDefault(ClockInReportEntity()) {
                    val decodedBase64 =
                        clockInReport.decodeBase64IfEncoded()
                    // JSONObject rejects input that is not a JSON object; optString gives a blank
                    // result when signInfo is missing, which sends parsing to the whole payload
                    // below.
                    val signInfo = JSONObject(decodedBase64).optString("signInfo")
                    // The report is either wrapped in "signInfo" or is the payload itself
                    if (!signInfo.isBlank()) {
                        Formatter
                            .serializer().decodeType<ClockInReportEntity>(
                                signInfo,
                                object : TypeToken<ClockInReportEntity>() {
                                }.type
                            )
                    } else {
                        Formatter
                            .serializer().decodeType<ClockInReportEntity>(
                                decodedBase64,
                                object : TypeToken<ClockInReportEntity>() {
                                }.type
                            )
                    }
                }
            } else {
                ClockInReportEntity()
            }
        }

    @JvmField
    @Autowired(name = "course_id")
    var courseId = ""

    @JvmField
    @Autowired(name = "unit_id")
    var unitId = ""

    @JvmField
    @Autowired(name = "lesson_id")
    var lessonId = ""

    @JvmField
    @Autowired(name = "station_id")
    var stationId = ""

    @JvmField
    @Autowired(name = "chapter_id")
    var chapterId = ""

    @JvmField
    @Autowired(name = "prize_id")
    var prizeId = ""
    /**
     * The adapter is created on first use in renderBoxes and reused after that.
     */
    private val boxAdapterLazy = lazy { ClockInBoxAdapter() }
    override val bindingInflater: (LayoutInflater) -> ClockInRewardActivityBinding = ClockInRewardActivityBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before the steps below, because it fills clockInReport, from and the ids
        // that every later render and navigation step reads.
        injectActivity()
        enableFullScreen()
        ClockInTracker.trackStreakPopupView()
        hideTitleBar()
        loadActivityImage(R.drawable.clock_in_report_bg, binding.ivBg)
        setupBinding(binding)
        setupActions()
        renderSignInfo()

        // The same parsed report instance feeds both the box list and the calendar.
        report.let {
            renderBoxes(it)
            setupCalendar(it)
        }

        setupRemind()

        // navToNext always calls finish after routing, so the continue button closes this screen
        // even when no destination matches.
        binding.tvContinue.onDebouncedClick { navToNext() }
    }

    private fun setupBinding(binding: ClockInRewardActivityBinding) {
        // A skinType of 1 selects the festival background and a white close icon; the coin row
        // below is hidden for that skin.
        if (isSkinFestival()) {
            loadActivityImage(R.drawable.festival_dialog_report_skin_bg, binding.sivBg)
            binding.ivClose.setColorFilter(Color.WHITE)
        } else {
            loadActivityImage(R.drawable.clock_in_bg_full, binding.sivBg)
        }
        binding.llCoin.setVisibility(if (isSkinFestival()) View.GONE else View.VISIBLE)
        // The red-packet image and button appear only for a festival-skin report that also has an
        // activity reward.
        binding.ivRedPacket.setVisibility(if (hasRedPacket()) View.VISIBLE else View.GONE)
        binding.tvOpenPacket.setVisibility(if (hasRedPacket()) View.VISIBLE else View.GONE)

        // With no activity reward the button starts in its opened, disabled look; with one it
        // starts as the gradient open button.
        updateOpenPacketButton(!report.hasActivityReward)

        // The spacer is hidden only for a festival skin without an activity reward; for example,
        // skinType 1 with hasActivityReward false gives GONE, and any other skinType gives
        // VISIBLE.
        binding.viewSpace.setVisibility(if (isSkinFestival()
                .not() || report.hasActivityReward
        ) View.VISIBLE else View.GONE)

        binding.tvOpenPacket.onDebouncedClick {
            FestivalTracker.trackOpenRedPacketClick()
            // Requests the festival reward for this report's id. The response passed to
            // onSingleFallback builds the dialog, and the dialog's callback switches the button to
            // its opened, disabled state.
            lifecycleScope.fetchApi({
                AppContainer.festivalApi().getFestivalReward(report.id)
            }) {
                onSingleFallback {
                    FestivalRedPacketDialog(it) {
                        updateOpenPacketButton(true)
                    }.show(this@ClockInRewardActivity)
                }
                onError { true }
            }
        }
    }

    /**
     * Both accessors read through their lazy holders, so the first read decides when parsing or
     * adapter creation happens.
     */
    private val report: ClockInReportEntity
        get() = reportLazy.value
    private val boxAdapter: ClockInBoxAdapter
        get() = boxAdapterLazy.value

    private fun navToOralLesson() {
        AppRoutes.CourseRoutes.CoursePagerRoutes.openZenbeZa(unitId)
    }

    private fun navToVnaiCourse() {
        // Posts CLOCK_IN_REWARD_RESULT on the default EventBus before routing to the course
        // screen.
        EventBus.getDefault().post(EventCenter.CLOCK_IN_REWARD_RESULT())
        "/app/vnaicourse".navigate()
    }

    private fun navToRemindSettings() {
        ClockInTracker.trackReportStudyRemindClick()
        "/app/settings/remind".navigate()
    }

    private fun navToNext() {
        ClockInTracker.trackReportContinueClick()
        // from decides the destination. An unrecognised value is only logged, and finish below
        // still runs, so the screen closes without opening anything.
        when (from) {
            "oral-lesson-report" -> navToOralLesson()
            "region-lesson-report" -> navToVnaiCourse()
            "brash-words-report" -> navToWordbook()
            "station-study-report" -> navToStationStudy()
            "stroke-lesson-report" -> navToStrokeReport()
            else -> "navToNext: unknown from($from)".logE(TAG)
        }
        finish()
    }

    private fun finishWithAnimation() {
        // Opens the clock-in report with signDays and the slide_top_in and bottom_silent
        // animations; this method does not call finish itself.
        AppRoutes.ClockInRoute.ClockInReportRoute.openReportWithTransition(
            report.signDays,
            R.anim.slide_top_in,
            R.anim.bottom_silent, this
        )
    }

    private fun navToStrokeReport() {
        StrokeCourseDirector.showLessonAppraise("stroke-lesson-report", "0", "0", true)
    }

    private fun navToStationStudy() {
        AppRoutes.RoadmapRoutes.openRoadmap(stationId = stationId, prizeId = prizeId)
    }

    private fun navToWordbook() {
        // Falls back to an empty wordbook id when currentUser is null or has no studying wordbook
        // id.
        val wordbookId =
            UserCenter.currentUser?.studyingWordbookId ?: ""
        AppRoutes.WordsRoutes.BrashWordsIndexRoute.open(from, wordbookId)
    }

    private fun renderBoxes(content: ClockInReportEntity) {
        // The title receives the day gap and the coin amount of the next reward as strings,
        // formatted into clock_in_box_name.
        binding.tvTodayRewardTitle.text = getFormattedString(
            R.string.clock_in_box_name,
            "${content.nextRewardGapDay}",
            "${content.nextRewardCoinCoin}"
        )

        // INVISIBLE rather than GONE keeps the space of the box area when the task list is null or
        // empty.
        binding.clBoxes.setVisibility(if (content.rewardTaskList.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE)

        binding.rvBox.setHasFixedSize(true)
        val adapter = boxAdapter
        // A null task list becomes an empty list, so the adapter always receives a list.
        adapter.setList(content.rewardTaskList?.let { it.toRewardUiStatesFromTasks() }
            ?: emptyList())
        binding.rvBox.setAdapter(adapter)
    }

    // Returns the Monday of the week when previousWeek is true, otherwise the Sunday
    private fun shiftWeek(startDay: LocalDate, previousWeek: Boolean): LocalDate {
        // Worked example: a Wednesday has value 3, so the previous-week case subtracts 2 days to
        // reach Monday and the other case adds 4 to reach Sunday. A Sunday (7) maps to the Monday
        // six days earlier and to itself.
        val dayOfWeek = startDay.dayOfWeek.value
        return if (previousWeek) startDay.minusDays(dayOfWeek.minus(1).toLong()) else startDay.plusDays(
            7.minus(dayOfWeek).toLong()
        )
    }

    /**
     * The festival skin is identified only by skinType 1; every other value uses the default look.
     */
    private fun isSkinFestival() = report.skinType == 1

    private fun hasRedPacket() = isSkinFestival() && report.hasActivityReward

    private fun setupCalendar(content: ClockInReportEntity) {
        // Two-digit day of month, so the 5th renders as 05.
        val formatter =
            DateTimeFormatter.ofPattern("dd")
        // All highlighting compares against this parsed report date, not the device clock.
        val today = ClockInRender.parseDate(content.today)
        val startBackground = ResourceUtils.getDrawable(R.drawable.calendar_bg_start).apply { level = 5000 }
        val endBackground = ResourceUtils.getDrawable(R.drawable.calendar_bg_end).apply { level = 5000 }

        val middleBackground = ResourceUtils.getDrawable(R.drawable.calendar_bg_middle)
        val middleLeftBackground = ResourceUtils.getDrawable(R.drawable.calendar_mid_left)
        val singleResolution = ResourceUtils.getDrawable(R.drawable.calendar_single_selected)
        val startResolution = ResourceUtils.getDrawable(R.drawable.calendar_start_selected)
        // A local class, so each day cell can use the formatter, today and the drawables above;
        // the same drawable objects are assigned to every cell that needs them.
        class DayViewContainer(view: View) : ViewContainer(view) {
            val binding = CalendarDayLayoutWeekBinding.bind(view)
            lateinit var day: WeekDay
            fun bindDay(day: WeekDay) {
                this.day = day
                binding.tvDay.text = formatter.format(day.date)
                val tvDay = binding.tvDay
                // The colour is reset on every bind so that a white colour set for the streak
                // start or today does not remain when the calendar rebinds this container to
                // another date.
                tvDay.setTextColor(Color.parseColor("#1A1A32"))
                // viewRedHot marks today only
                binding.viewRedHot.visibility = if (day.date == today) View.VISIBLE else View.INVISIBLE

                // A one-day streak is just today, drawn with the single-day circle and no
                // connecting strip.
                if (content.signDays == 1) {
                    if (day.date == today) {
                        binding.roundBg.visibility = View.VISIBLE
                        binding.roundBg.background = singleResolution
                        binding.continuousBg.visibility = View.GONE
                    } else {
                        binding.roundBg.visibility = View.GONE
                        binding.continuousBg.visibility = View.GONE
                    }
                } else {
                    // First day of the streak. For example, signDays 4 with today on a Thursday
                    // gives the Monday; the days between get the middle strip and today gets the
                    // end strip.
                    val startDay = today.minusDays(content.signDays - 1L)
                    if (startDay == day.date) {
                        binding.roundBg.visibility = View.VISIBLE
                        binding.roundBg.background = startResolution
                        binding.continuousBg.visibility = View.VISIBLE
                        binding.continuousBg.background = startBackground
                        tvDay.setTextColor(Color.WHITE)
                    } else if (today > day.date && startDay < day.date) {
                        binding.roundBg.visibility = View.GONE
                        binding.continuousBg.visibility = View.VISIBLE
                        // A Monday in mid-streak gets a different background.
                        if (day.date.dayOfWeek == DayOfWeek.MONDAY) {
                            binding.continuousBg.background = middleLeftBackground
                        } else {
                            binding.continuousBg.background = middleBackground
                        }
                    } else if (today == day.date) {
                        binding.roundBg.visibility = View.VISIBLE
                        binding.roundBg.background = startResolution
                        binding.continuousBg.visibility = View.VISIBLE
                        binding.continuousBg.background = endBackground
                        tvDay.setTextColor(Color.WHITE)
                    } else {
                        binding.roundBg.visibility = View.GONE
                        binding.continuousBg.visibility = View.GONE
                    }
                }
            }
        }
        // The calendar calls create for each day view and calls bind whenever a date is shown in
        // that view.
        binding.weekCalendar.dayBinder = object : WeekDayBinder<DayViewContainer> {
            override fun bind(container: DayViewContainer, data: WeekDay) {
                container.bindDay(data)
            }

            override fun create(view: View): DayViewContainer = DayViewContainer(view)
        }

        // The range is the single Monday-to-Sunday week that holds today, matching the MONDAY
        // first day passed to setup.
        val startDate = shiftWeek(today, true)
        val endDate = shiftWeek(today, false)
        binding.weekCalendar.setup(
            startDate,
            endDate,
            DayOfWeek.MONDAY
        )
        binding.weekCalendar.scrollToDate(today)
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    private fun renderSignInfo() {
        binding.tvDays.text = report.signDays.toString()
        // The coin icon and amount show only for a positive coin count.
        val hasCoin = report.coins > 0
        binding.ivCoin.visibility = if (hasCoin) View.VISIBLE else View.GONE
        binding.tvCoin.visibility = if (hasCoin) View.VISIBLE else View.GONE

        val desc = getFormattedString(R.string.clock_in_days_study, "")
        // pluralizeDay applies only when signDays is above 1; with signDays 1 the text stays as
        // formatted.
        binding.tvClockIn.text = desc.takeIf { report.signDays > 1 }?.pluralizeDay() ?: desc
        // A blank rewardDate skips the next-reward message in the no-coin branch and leaves tvDesc
        // as laid out.
        var alreadyClockIn = report.rewardDate.isBlank()
        // A red packet also selects this branch, so a festival reward with 0 coins shows +0.
        if (hasCoin || hasRedPacket()) {
            binding.tvCoin.text = "+${report.coins}"
            binding.tvDesc.text =
                getFormattedString(R.string.clock_in_you_do, report.signDays).let {
                    return@let it.takeIf { report.signDays > 1 }?.pluralizeDay() ?: it
                }
        } else {
            if (!alreadyClockIn) {
                try {
                    // The month-day pattern comes from a string resource, while rewardDate itself
                    // must follow yyyy-MM-dd.
                    val dateFormat =
                        SimpleDateFormat(R.string.clock_in_format_month_day.getStringResource())
                    val date =
                        (dateFormat.format(TimeUtils.string2Date(report.rewardDate, "yyyy-MM-dd")))
                    val need = getFormattedString(R.string.clock_in_get_reward, date)
                    binding.tvDesc.text = need
                } catch (e: Exception) {
                    e.message.toString().logE()
                }
            }
        }
    }

    private fun setupRemind() {
        // INVISIBLE keeps the layout stable once a reminder exists; the click listener is attached
        // either way.
        binding.remindSetup.visibility =
            if (report.hasSetupRemind) View.INVISIBLE else View.VISIBLE
        binding.remindSetupArrow.visibility =
            if (report.hasSetupRemind) View.INVISIBLE else View.VISIBLE
        binding.remindSetup.onDebouncedClick {
            navToRemindSettings()
        }
    }

    private fun updateOpenPacketButton(open: Boolean = false) {
        // open true gives a flat grey pill with the opened text; false gives the gradient pill
        // with the open-red-packet text. The corner radius is 16dp in both cases.
        binding.tvOpenPacket.background = if (open) {
            DrawableCreator.Builder()
                .setCornersRadius(dpToPxFloat(8f + 8f))
                .setSolidColor(Color.parseColor("#EEEEF2"))
                .build()
        } else {
            DrawableCreator.Builder()
                .setCornersRadius(dpToPxFloat(8f + 8f))
                .setGradientColor(
                    Color.parseColor("#FFECCE"),
                    Color.parseColor("#F2B762")
                )
                .build()
        }

        if (open) {
            binding.tvOpenPacket.text = R.string.festival_red_opened.getStringResource()
            binding.tvOpenPacket.setTextColor(Color.parseColor("#6C727F"))
        } else {
            binding.tvOpenPacket.text = R.string.festival_open_red_packet.getStringResource()
            binding.tvOpenPacket.setTextColor(Color.parseColor("#BA4D20"))
        }

        // Both flags are cleared once the packet is opened, so later taps do not reach the
        // debounced click handler.
        binding.tvOpenPacket.isClickable = !open
        binding.tvOpenPacket.isEnabled = !open
    }

    private fun setupActions() {
        // Close only finishes the activity; unlike continue, it opens no next screen.
        binding.ivClose.showView()
        binding.ivClose.onDebouncedClick { finish() }
        loadActivityImage(
            R.drawable.ic_share_black,
            binding.tvShare
        )
        // Share tracks the tap and opens the report with the transition, but it does not finish
        // this activity.
        binding.tvShare.onDebouncedClick {
            ClockInTracker.trackStreakPopupShare()

            finishWithAnimation()
        }
    }

    /**
     * The body is empty and super is not called, so the base class's normal back handling does not
     * run for this screen.
     */
    override fun onNormalBackPressed() {}

}
