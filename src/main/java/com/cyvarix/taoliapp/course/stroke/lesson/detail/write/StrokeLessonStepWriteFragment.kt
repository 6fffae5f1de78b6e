/*
 * Runs the writing step of a stroke lesson. A web view shows a hanzi, and three cards (play,
 * write, clear) send states to the view model. Two observers carry view-model state back to the
 * screen: one draws the selected stroke and the progress, the other turns a numeric state into a
 * web interaction once the page is ready and visible. An event-bus subscription passes readiness
 * changes in, and one-off effects either show a timed finish label or move the lesson to the
 * practice step. The web page loads on first visibility, and timers and the web view are released
 * with the fragment view.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.detail.write

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.course.stroke.lesson.detail.StrokeLessonEvent
import com.cyvarix.taoliapp.course.stroke.lesson.detail.StrokeLessonStepFragment
import com.cyvarix.taoliapp.databinding.CourseStrokeLessonStepWriteFragmentBinding
import com.cyvarix.taoliapp.feat.domain.entity.HanziMattEntity
import com.cyvarix.taoliapp.feat.domain.entity.WordStrokeEntity
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.logInfo
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showViews
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_EVENT_BUS
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped4
import app.course2.WriteRender
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

@Route(path = "/app/course/stroke/lesson-detail/write")
class StrokeLessonStepWriteFragment : StrokeLessonStepFragment<CourseStrokeLessonStepWriteFragmentBinding, StrokeLessonStepWriteState,
        StrokeLessonStepWriteEffect, StrokeLessonStepState, StrokeLessonStepWriteViewModel>() {

  override fun getStepName(): String {
    return "/app/course/stroke/lesson-detail/write"
  }

  override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CourseStrokeLessonStepWriteFragmentBinding =
    CourseStrokeLessonStepWriteFragmentBinding::inflate

  override val viewModel: StrokeLessonStepWriteViewModel by viewModels()

  /**
   * The back button, sizing and click listeners are set up before loadStrokeDetail sends the
   * lesson to the view model, so any state it triggers is drawn into a configured layout.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initWriteBack()
    adjustWebLayoutSize()
    bindClickListeners()
    binding.writeNextAction.setDebouncingClick { onNextClick(it) }
    loadStrokeDetail()
  }

  private fun initWriteBack() {
    binding.writeBack.apply {
      // showViews runs only while the fragment is attached to an activity.
      activity?.let { it.showViews(this) }
      setDebouncingClick { onWriteBackClick(it) }
    }
  }

  /**
   * Reset in onDestroyView so that a recreated view loads the page again.
   */
  private var webLoaded = false
  /**
   * The page is loaded at most once per fragment view, however often visibility is reported.
   */
  private fun loadWebView() {
    if (!webLoaded) {
      WriteRender.loadHanziPage(binding.webLayout)
      webLoaded = true
    }
  }

  /**
   * Never reset, so the hint shows once per fragment instance, not once per view.
   */
  private var turnYouShown = false

  fun adjustWebLayoutSize() {
    binding.webLayout.isProgressIndicatorVisible = false
    // On tablets the web view becomes a square 70% of the screen width. For example, a 1200 px
    // wide screen gives 840 x 840. Phones keep the size from the layout file.
    if (DeviceUtils.isTablet()) {
      val size = ScreenUtils.getScreenWidth() * 0.7
      val layoutParams = binding.webLayout.layoutParams
      layoutParams.height = size.toInt()
      layoutParams.width = size.toInt()
      binding.webLayout.layoutParams = layoutParams
    }
  }

  override fun provideFeatFlags(flags: Int) {
    // ORs FEAT_FLAG_EVENT_BUS into the flags passed to the base class and keeps any flags the
    // caller set.
    super.provideFeatFlags(flags or FEAT_FLAG_EVENT_BUS)
  }

  override fun observeViewStateCustom() {
    observeViewModelState()
    renderHanzi()
  }

  override fun renderViewEffect(effect: StrokeLessonStepWriteEffect) {
    // NoStrokesFound and AllStepsDone both lead to the practice step. WordCompleted passes 5, the
    // only value updateWriteFinish treats as finished.
    when (effect) {
      is StrokeLessonStepWriteEffect.ShowToast -> WriteRender.playHanzi(binding.webLayout)
      is StrokeLessonStepWriteEffect.WordCompleted -> updateWriteFinish(5)
      is StrokeLessonStepWriteEffect.NoStrokesFound -> navigateToPractice()
      StrokeLessonStepWriteEffect.AllStepsDone -> navigateToPractice()
    }
  }

  fun navigateToPractice() {
    // The step change goes through the shared detail view model by route string, not through a
    // fragment transaction.
    detailViewModel.process(StrokeLessonEvent.StepUpdatedEvent("/app/course/stroke/lesson-detail/practice"))
  }

  private fun onNextClick(view: View) {
    viewModel.process(StrokeLessonStepState.ErrorState)
  }

  fun observeViewModelState() {
    viewModel.viewState.observeMapped2(
      viewLifecycleOwner,
      StrokeLessonStepWriteState::strokes,
      StrokeLessonStepWriteState::selectedIndex
    ) { strokes, selectedIndex ->
      onStrokesChanged(strokes, selectedIndex)
    }
  }

  /**
   * Guards the first SelectedState(0), so it is sent once per fragment instance, on the first
   * non-empty stroke list.
   */
  private var strokesStarted = false
  private fun onStrokesChanged(strokes: List<WordStrokeEntity>, index: Int) {
    // With an empty list nothing is drawn, progress is left as it is and no initial selection is
    // sent.
    if (strokes.isNotEmpty()) {
      // Posted to the progress view, so it runs after the current layout pass. The index is
      // zero-based, so index 2 of 5 strokes shows progress 3 of 5.
      progressBinding.progressTotal.post {
        updateProgress(index + 1, strokes.size)
      }
      // Only the selected stroke is drawn, as a one-item list starting at 0. A click reported
      // without error sends its idx back as the new selection.
      WriteRender.renderWordStrokes(
        binding.flexLayout,
        listOf(strokes[index]),
        0,
        onClick = { idx, isError ->
          if (!isError) {
            viewModel.process(StrokeLessonStepState.SelectedState(idx))
          }
        }
      )
      if (!strokesStarted) {
        viewModel.process(StrokeLessonStepState.SelectedState(0))
        strokesStarted = true
      }
    }
  }

  private fun renderHanzi() {
    viewModel.viewState.observeMapped4(
      viewLifecycleOwner,
      StrokeLessonStepWriteState::hanziMatt,
      StrokeLessonStepWriteState::isReady,
      StrokeLessonStepWriteState::state,
      StrokeLessonStepWriteState::isVisible,
      false,
    ) { hanziMatt, isReady, state, visible ->
      onHanziStateChanged(hanziMatt, isReady, state, visible)
    }
  }

  private fun onHanziStateChanged(
    hanziMatt: HanziMattEntity,
    isReady: Boolean,
    state: Int,
    visible: Boolean
  ) {
    "isReady=$isReady, state=$state, hanziMatt=$hanziMatt".logInfo()
    // Interaction and card styling need all three of: ready, a non-empty entity, and visible. Card
    // visibility below depends on isReady alone.
    if (isReady && !hanziMatt.isEmpty()) {
      if (visible) {
        // 1 plays, 2 writes, 3 clears, and 4 switches to hanzi and hanziJson. Any other value runs
        // no interaction, but the cards are still restyled for it.
        when (state) {
          1 -> interactHanzi("play")
          2 -> interactHanzi("write")
          3 -> interactHanzi("clear")
          4 -> switchHanzi(hanziMatt.hanzi, hanziMatt.hanziJson)
        }
        updateOperateView(state)
      }
    }
    setOperateVisible(isReady)
  }

  private fun interactHanzi(action: String) {
    WriteRender.interactHanzi(binding.webLayout, action) {
      onHanziAction(action, it)
    }
  }

  private fun onHanziAction(action: String, data: String) {
    // The callback data is ignored; only the action picks the follow-up. "play" simulates a tap on
    // the writer card, which sends FinishState and may show the hint.
    when (action) {
      "play" -> binding.writerCard.performClick()
      "write" -> viewModel.process(StrokeLessonStepState.RetryState)
      "clear" -> viewModel.process(StrokeLessonStepState.FinishState)
    }
  }

  private fun switchHanzi(hanzi: String, hanziJson: String) {
    WriteRender.switchHanzi(binding.webLayout, hanzi, hanziJson) {
      onSwitchHanziCallback(it)
    }
  }

  // 切换汉字的回调
  private fun onSwitchHanziCallback(data: JSONObject?) {
    // A null payload does nothing. Otherwise, while isInnerBindingEmpty is false, this takes the
    // same path as tapping the writer card.
    if (data != null && !isInnerBindingEmpty) {
      binding.writerCard.performClick()
    }
  }

  private fun updateOperateView(state: Int) {
    WriteRender.bindSelectedCard(state, binding.cardPlay, binding.tvPlay)
    WriteRender.bindCorrectCard(state, binding.writerCard, binding.writerText)
    WriteRender.bindIconCard(state, binding.clearCard, binding.clearText, binding.clearIcon)
  }

  fun setOperateVisible(visible: Boolean) {
    binding.cardPlay.visibility = if (visible) View.VISIBLE else View.GONE
    binding.writerCard.visibility = if (visible) View.VISIBLE else View.GONE
    binding.clearCard.visibility = if (visible) View.VISIBLE else View.GONE
  }

  private fun updateWriteFinish(state: Int) {
    // Any value other than 5 hides the label at once. With 5 the label shows, then hides after 2
    // s.
    val isFinish = state == 5
    binding.finishText.visibility = if (isFinish) View.VISIBLE else View.GONE
    if (isFinish) {
      ThreadUtils.getMainHandler().postDelayed(hideFinishRunnable, 2000L)
    }
  }

  /**
   * Kept as a field so the same instance can be removed in onDestroyView; the same holds for
   * hideTurnYouRunnable.
   */
  private val hideFinishRunnable: Runnable = Runnable {
    hideFinishText()
  }

  private fun hideFinishText() {
    binding.finishText?.visibility = View.INVISIBLE
  }

  private val hideTurnYouRunnable: Runnable = Runnable {
    hideTurnYou()
  }

  private fun hideTurnYou() {
    binding.turnYou?.visibility = View.INVISIBLE
  }

  private fun loadStrokeDetail() {
    // If parsing yields null, no LessonLoadedState is sent and the view model never receives the
    // lesson.
    parseStrokeLessonDetail()?.let {
      viewModel.process(StrokeLessonStepState.LessonLoadedState(courseId, lessonId, it))
    }
  }

  fun bindClickListeners() {
    binding.cardPlay.setDebouncingClick { onCardPlayClick(it) }
    binding.writerCard.setDebouncingClick { onWriterCardClick(it) }
    binding.clearCard.setDebouncingClick { onClearCardClick(it) }
  }

  private fun onCardPlayClick(view: View) {
    viewModel.process(StrokeLessonStepState.StartState)
  }

  private fun showTurnYouTips() {
    // Shows the hint for 1.5 s, and only on the first writer-card tap.
    if (!turnYouShown) {
      binding.turnYou.visibility = View.VISIBLE
      ThreadUtils.getMainHandler().postDelayed(hideTurnYouRunnable, 1500L)
      turnYouShown = true
    }
  }

  private fun onWriterCardClick(view: View) {
    viewModel.process(StrokeLessonStepState.FinishState)
    showTurnYouTips()
  }

  private fun onClearCardClick(view: View) {
    viewModel.process(StrokeLessonStepState.EmptyState)
  }

  private fun onWriteBackClick(view: View) {
    detailViewModel.process(StrokeLessonEvent.StartEvent)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onHanziStateUpdated(hanziEvent: EventCenter.HANZI_STATE_UPDATED) {
    // Delivered on the main thread, and only isReady is passed on.
    viewModel.process(StrokeLessonStepState.ToggleState(hanziEvent.isReady))
  }

  override fun onDestroyView() {
    // Pending hide callbacks are removed before the view is torn down, so they cannot reach the
    // binding afterwards. The web view is then destroyed and webLoaded is reset.
    ThreadUtils.getMainHandler().removeCallbacks(hideFinishRunnable)
    ThreadUtils.getMainHandler().removeCallbacks(hideTurnYouRunnable)
    binding.webLayout.onDestroy()
    webLoaded = false
    super.onDestroyView()
  }

  override fun visibleIfNeed(visible: Boolean, fromPage: Boolean) {
    super.visibleIfNeed(visible, fromPage)
    // Called on every visibility report, but loadWebView acts only on the first call per view.
    loadWebView()
  }
}
