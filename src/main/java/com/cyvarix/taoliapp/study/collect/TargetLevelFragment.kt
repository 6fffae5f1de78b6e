/*
 * Runs a chat-style step where the user picks a target level. The fragment reads the current level
 * and a status from its arguments and shows delayed robot messages based on the status. Grade
 * scores from the view model fill a level selector. Pressing send posts the choice as a message,
 * reports it, and asks the view model to update the target. When the view model then emits a
 * duration, the fragment replaces itself with the duration step. The host activity must be a
 * StudyCollectActivity.
 */
package com.cyvarix.taoliapp.study.collect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.FragmentTargetLevelBinding
import com.cyvarix.taoliapp.feat.domain.entity.GradeScoreEntity
import com.cyvarix.taoliapp.feat.router.Router.Study.Collect.TargetLevel
import com.cyvarix.taoliapp.feat.router.mark
import com.cyvarix.taoliapp.feat.router.navFragment
import com.cyvarix.taoliapp.fx.common.util.getResStrList
import com.cyvarix.taoliapp.fx.mvi.internal.fragment.WrapperFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TargetLevelFragment: WrapperFragment<FragmentTargetLevelBinding, TargetLevelViewModel>() {

  override val viewModel: TargetLevelViewModel by viewModels()
  override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentTargetLevelBinding =
    FragmentTargetLevelBinding::inflate

  /**
   * Cached by the observer so the send handler can turn selector indexes into entity ids; it stays
   * null until the first emission.
   */
  private var gradeScores: List<GradeScoreEntity>? = null
  /**
   * Treated as 1-based because the selector gets currLevel - 1, so level 3 selects index 2 and the
   * default -1 passes -2.
   */
  private var currLevel: Int = -1
  private var status: Int = TargetLevel.STATUS_NOT_LEARNED

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setActivitySkipBtnClickable(true)
    arguments?.let {
      currLevel = it.getInt("curr_level", -1)
      status = it.getInt("status", TargetLevel.STATUS_NOT_LEARNED)
    }
    showRobotMessage(status)
    viewModel.gradeScores.observe(viewLifecycleOwner) {
      gradeScores = it
      val levelList = mutableListOf<String>()
      // The second component of each entity becomes the label, and list order fixes the selector
      // indexes used later.
      it.forEach { (_, grade) ->
        levelList.add(getString(R.string.level_prefix, grade))
      }
      binding.flTargetLevel.visibility = View.VISIBLE
      binding.tvSend.visibility = View.VISIBLE
      try {
        // Levels are set in a posted block so they are applied on a later pass of the view's
        // message queue.
        binding.targetLevelSelector.post {
          binding.targetLevelSelector.setLevels(levelList, getResStrList(R.array.study_level_desc_arr))
          binding.targetLevelSelector.setCurrLevel(currLevel - 1)
        }
      } catch (e: Exception) {}

    }
    viewModel.fetchGradeScore()
    // The first selection enables send and hides the click hint.
    binding.targetLevelSelector.setOnSelectedListener { _ ->
      binding.tvSend.isEnabled = true
      binding.ivClickHint.visibility = View.GONE
    }
    val levelDescArr = getResStrList(R.array.study_simple_level_desc_arr)
    binding.tvSend.setOnClickListener {
      // Skip is disabled and the selector hidden before sending, so the choice cannot be sent
      // twice.
      setActivitySkipBtnClickable(false)
      binding.tvSend.visibility = View.GONE
      binding.flTargetLevel.visibility = View.GONE
      val selectedIndex = binding.targetLevelSelector.selectedLevelIndex
      // levelDescArr is indexed with the grade list's index, so it needs at least as many entries
      // as that list.
      binding.messageList.addRightMessage(getString(R.string.target_level_msg_prefix, levelDescArr[selectedIndex]))
      gradeScores?.get(selectedIndex)?.let {
        StudyTargetLevelStat.send(it.id.toString())
      }
      val currLevelIndex = binding.targetLevelSelector.currLevelIndex
      // A negative current index means no current level, and it is sent as -1.
      val currTargetId = if (currLevelIndex >= 0) {
        gradeScores!![currLevelIndex].id
      } else {
        -1L
      }
      // Both ids come from the cached list, so the grade scores must already have been observed.
      viewModel.updateStudyTargetForDuration(currTargetId, gradeScores!![selectedIndex].id)
    }
    viewModel.navToTargetLevel.observe(viewLifecycleOwner) {
      navToTargetLevel(it)
    }
  }

  private fun navToTargetLevel(studyDuration: Int) {
    try {
      parentFragmentManager.beginTransaction()
        .replace(R.id.fl_fragment_container,
          "/app/study/collect/duration".mark()
            .withInt("study_duration", studyDuration)
            .navFragment()
        ).commit()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  private fun setActivitySkipBtnClickable(clickable: Boolean) {
    val activity = requireActivity() as StudyCollectActivity
    activity.setSkipBtnClickable(clickable)
  }

  private fun showRobotMessage(status: Int) {
    // The coroutine runs in the view's lifecycle scope, so it stops when the view is destroyed.
    // Statuses not checked below produce an empty first message. Only STATUS_NOT_LEARNED and
    // STATUS_ABANDON_EVALUATING get the second message, shown after another 500 ms.
    viewLifecycleOwner.lifecycleScope.launch {
      delay(500)
      var msg1 = if (status == TargetLevel.STATUS_NOT_LEARNED) getString(R.string.target_level_not_learn) else ""
      if (status == TargetLevel.STATUS_ABANDON_EVALUATING) {
        msg1 = getString(R.string.target_level_abandon_evaluating)
      }
      if (status == TargetLevel.STATUS_COMPLETE_EVALUATING || status == TargetLevel.STATUS_TEST_BEFORE) {
        msg1 = getString(R.string.target_level_test_or_complete_evaluation)
      }
      binding.messageList.addLeftMessage(msg1)
      delay(500)
      if (status == TargetLevel.STATUS_NOT_LEARNED || status == TargetLevel.STATUS_ABANDON_EVALUATING) {
        binding.messageList.addLeftMessage(getString(R.string.target_level_msg2))
      }
    }
  }
}
