/*
 * Runs the study-goal step of the collection flow as a chat. After two staggered prompts, it shows
 * a grid of goals loaded by the view model and tracks which grid indices are checked. On send, it
 * echoes the chosen titles as a reply, posts them and logs a stat event. Selected indices are
 * positions into studyGoalEntities, so both must match the list last pushed into the grid. When
 * navToLevel fires, it waits and then swaps the level screen into the activity's container.
 */
package com.cyvarix.taoliapp.study.collect

import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.whenResumed
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.FragmentStudyGoalBinding
import com.cyvarix.taoliapp.feat.domain.entity.StudyGoalEntity
import com.cyvarix.taoliapp.feat.router.mark
import com.cyvarix.taoliapp.feat.router.navFragment
import com.cyvarix.taoliapp.fx.mvi.internal.fragment.WrapperFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StudyGoalFragment : WrapperFragment<FragmentStudyGoalBinding, StudyGoalViewModel>() {

    override val viewModel: StudyGoalViewModel by viewModels()

    /**
     * Goals from the latest studyGoalList emission, in the same order as the grid titles, so a
     * grid index maps straight to an entity.
     */
    private val studyGoalEntities = mutableListOf<StudyGoalEntity>()

    /**
     * Checked grid indices are kept as keys, and the array keeps its keys sorted, so sending walks
     * them in grid order whatever the click order.
     */
    private val studyGoalSelected = SparseBooleanArray()

    private var sendTime = 0L

    override fun getBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentStudyGoalBinding = FragmentStudyGoalBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActivitySkipBtnClickable(true)
        viewModel.getStudyGoal()
        // Tied to the view lifecycle so the prompts stop if the view is destroyed; each step waits
        // 500 ms, and the operation area appears only after both prompts.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            delay(500)
            binding.messageList.addLeftMessage(getString(R.string.study_goal_msg1))
            delay(500)
            binding.messageList.addLeftMessage(getString(R.string.study_goal_msg2))
            delay(500)
            binding.llOperation.visibility = View.VISIBLE
        }
        binding.option.setOnCheckListener(object : GridSelectorView.OnCheckedListener {
            override fun onChecked(index: Int) {
                studyGoalSelected.append(index, true)
                setSendBtnEnable()
            }

            override fun onUncheck(index: Int) {
                studyGoalSelected.delete(index)
                setSendBtnEnable()
            }
        })

        binding.tvSend.setOnClickListener {
            // Skip is disabled and the options are hidden so the answer cannot be changed or sent
            // again while the post is pending.
            setActivitySkipBtnClickable(false)
            setOperationUIVisible(false)
            val studyGoalSelectedList = mutableListOf<StudyGoalEntity>()
            var ids = StringBuilder()
            // Example: with indices 2 then 0 checked, keys are read as 0, 2, giving "A、C、" before
            // the trailing separator is trimmed to "A、C".
            for (i in 0 until studyGoalSelected.size()) {
                val index = studyGoalSelected.keyAt(i)
                val studyGoalEntity = studyGoalEntities[index]
                ids.append(studyGoalEntity.title).append("、")
                studyGoalSelectedList.add(studyGoalEntity)
            }
            // drop the trailing separator
            ids = StringBuilder(ids.substring(0, ids.length - 1))
            binding.messageList.addRightMessage(ids.toString())
            sendTime = System.currentTimeMillis()
            viewModel.postStudyGoal(studyGoalSelectedList)
            StudyGoalStat.send(studyGoalSelectedList)
        }

        viewModel.studyGoalList.observe(viewLifecycleOwner) {
            setOperationUIVisible(true)
            // Replaces rather than appends, keeping indices aligned with the new grid data.
            studyGoalEntities.clear()
            studyGoalEntities.addAll(it)
            binding.option.setData(true, it.map { it.title })
        }

        viewModel.navToLevel.observe(viewLifecycleOwner) {
            delayingToStudyLevelFragment()
        }
    }

    private fun setOperationUIVisible(visible: Boolean) {
        binding.multiple.visibility = if (visible) View.VISIBLE else View.GONE
        binding.option.visibility = if (visible) View.VISIBLE else View.GONE
        binding.tvSend.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setActivitySkipBtnClickable(clickable: Boolean) {
        val activity = requireActivity() as StudyCollectActivity
        activity.setSkipBtnClickable(clickable)
    }

    /**
     * Waits 3 s so the reply stays visible, then runs the transaction only while resumed, so it is
     * not committed while the fragment is stopped; any exception is printed and the screen stays
     * put.
     */
    private fun delayingToStudyLevelFragment() {
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            delay(3000)
            viewLifecycleOwner.lifecycle.whenResumed {
                try {
                    parentFragmentManager
                        .beginTransaction()
                        .replace(
                            R.id.fl_fragment_container,
                            "/app/study/collect/level".mark().navFragment()
                        )
                        .commit()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun setSendBtnEnable() {
        // Send is enabled only while at least one option is checked.
        binding.tvSend.isEnabled = studyGoalSelected.size() > 0
    }

}
