/*
 * Runs the study-reminder settings screen, which has a week-day list, hour and minute wheels and a
 * confirm button. User input becomes RemindEvent objects passed to the view model. The view
 * model's state redraws the day list and its summary text. Its one-off effects either open an
 * interval dialog or save the chosen time and days. The wheels start from the stored
 * LearnRemindConfig time and report it at once, so the view model holds a time before any
 * scrolling. Page tracking fires only when the screen was not opened with a _FROM of
 * SettingsActivity.
 */
package com.cyvarix.taoliapp.user.remind

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.bar.TitleBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.SettingsRemindActivityBinding
import com.cyvarix.taoliapp.feat.domain.entity.StudyRemindDayEntity
import com.cyvarix.taoliapp.fx.common.util.getMainHandler
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showToastFromResourceId
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.cyvarix.taoliapp.user.learcollect.eventtrace.LearingCollectEventTrace
import app.widget.rv.OnItemThrottleClickListener
import app.remind.LearnRemindConfig
import java.util.Calendar

/**
 * 设置页-学习计划提醒
 */
@Route(extras = 1, path = "/app/settings/remind")
class RemindActivity :
  MviActivity2<SettingsRemindActivityBinding, RemindState, RemindEffect, RemindEvent, RemindViewModel>() {

  /**
   * Read from the _FROM route extra. Each tracking call is skipped when it equals
   * SettingsActivity.
   */
  @Autowired(name = "_FROM")
  @JvmField
  var from: String? = ""

  override val viewModel: RemindViewModel by viewModels()

  override val bindingInflater: (LayoutInflater) -> SettingsRemindActivityBinding = SettingsRemindActivityBinding::inflate

  /**
   * Only the day list is observed. The wheels send events but never read state back.
   */
  override fun observeViewStateCustom() {
    observeDays()
    bindNothing()
  }

  private fun trackPage() {
    if (from != "SettingsActivity") {
      LearingCollectEventTrace.INSTANCE.time_set_page()
    }
  }


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    updateTitleLeftIconToClose()
    setTitleBarTitle(R.string.settings_study_remind_title)
    setupDaysList()
    setupWheels()
    setupConfirm()

    // Sent once per creation, after the list, wheels and confirm button are set up.
    viewModel.process(RemindEvent.CancelEvent)
    trackPage()
  }

  override fun onLeftClick(titleBar: TitleBar) {
    if (from != "SettingsActivity") {
      LearingCollectEventTrace.INSTANCE.time_set_close_icon_click()
    }
    finish()
  }

  /**
   * Lazy, so the adapter and its click listener, which reaches viewModel, are built on first use
   * in setupDaysList.
   */
  private val dayAdapter by lazy { createDayAdapter(this) }

  private val hours by lazy { createHours() }

  private val minutes by lazy { createMinutes() }

  private fun setupDaysList() {
    binding.remindDays.run {
      setHasFixedSize(true)
      adapter = dayAdapter
    }
  }

  private fun setupConfirm() {
    // Debounced, so quick repeated taps do not each send a ResetEvent.
    binding.tvConfirm.setDebouncingClick {
      if (from != "SettingsActivity") {
        LearingCollectEventTrace.INSTANCE.time_set_save_btn_click()
      }
      viewModel.process(RemindEvent.ResetEvent)
    }
  }

  private fun setupWheels() {
    // Destructuring takes the first two colon-separated parts, so "08:30" gives hour "08" and
    // minute "30". A stored value with no colon throws here.
    val (hour, minute) = LearnRemindConfig.remindTime.split(":")

    binding.hourWheel.run {
      this.setCyclic(false)
      this.adapter = ArrayWheelAdapter(hours)
      this.setItemsVisibleCount(5)
      // indexOf compares strings, so the stored hour must be written exactly as in the options
      // list, or the result is -1.
      this.currentItem = hours.indexOf(hour)

      // Reports the starting hour directly, so the view model has it before any selection happens.
      viewModel.process(RemindEvent.RemindHourUpdatedEvent(hour))

      // The wheel index maps back into the same hours list that the adapter shows.
      setOnItemSelectedListener { index ->
        viewModel.process(RemindEvent.RemindHourUpdatedEvent(hours[index]))
      }
    }

    binding.minWheel.run {
      this.setCyclic(false)
      this.setItemsVisibleCount(5)
      this.adapter = ArrayWheelAdapter(minutes)
      this.currentItem = minutes.indexOf(minute)

      // Same as the hour wheel: the starting minute is reported before any selection.
      viewModel.process(RemindEvent.RemindMinUpdatedEvent(minute))

      setOnItemSelectedListener { index ->
        viewModel.process(RemindEvent.RemindMinUpdatedEvent(minutes[index]))
      }
    }
  }

  private fun observeDays() {
    // Runs when days or daysHandler change. The summary is built only from the num of selected
    // days. The adapter gets the full list, so unselected days still show.
    viewModel.viewState.observeMapped2(
      this,
      RemindState::days, RemindState::daysHandler
    ) { days, handler ->
      binding.daysCombine.text = RemindRender.describeRepeatDays(
        days.filter { it.isSelected }.map { it.num },
        false
      )
      dayAdapter.setList(days)
    }
  }

  private fun showTimePicker() {
    val calendar = Calendar.getInstance()
    TimePickerDialog(
      this,
      { _, hourOfDay, minute ->
        val display = if (minute < 10) "0$minute" else minute.toString()
        viewModel.process(RemindEvent.RemindTimeUpdatedEvent("$hourOfDay:$display"))
      },
      calendar[Calendar.HOUR_OF_DAY],
      calendar[Calendar.MINUTE],
      true
    ).show()
  }

  private fun bindNothing() = Unit

  override fun renderViewEffect(effect: RemindEffect) {
    when (effect) {
      is RemindEffect.TimeIntervalEffect -> {
        // The dialog shows the interval carried by the effect.
        RemindIntervalDialog(effect.timeInterval).show(this)
      }

      is RemindEffect.RemindSaveEffect -> {
        // Saves the time and days first, then shows the success toast. The activity finishes 1000
        // ms later on the main handler.
        LearnRemindConfig.remindTime = effect.remindTime
        LearnRemindConfig.weeklyDays = effect.weeklyDays
        R.string.settings_remind_success.showToastFromResourceId()
        getMainHandler().postDelayed({
          finish()
        }, 1000L)
      }
    }
  }

  companion object {
    /**
     * Takes the activity so the throttled listener can reach its viewModel. The safe cast skips
     * positions without a StudyRemindDayEntity.
     */
    private fun createDayAdapter(
      activity: RemindActivity
    ): RemindDayAdapter {
      return RemindDayAdapter().apply {
        setOnItemClickListener(OnItemThrottleClickListener { adapter, view, position ->
          val item = adapter.getItemOrNull(position) as? StudyRemindDayEntity
          item?.let { activity.viewModel.process(RemindEvent.DayClickedEvent(it)) }
        })
      }
    }

    private fun createHours(): List<String> {
      return RemindRender.getHourOptions()
    }

    private fun createMinutes(): List<String> {
      return RemindRender.getMinuteOptions()
    }
  }
}
