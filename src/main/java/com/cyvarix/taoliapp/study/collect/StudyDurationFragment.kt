/*
 * Runs a chat-style step that asks for a study duration and offers the options 10, 30 and 60. Half
 * a second after the view is created it posts the prompt message, and half a second later it shows
 * the options. Tapping an option hides them, turns off the host activity's skip button, echoes the
 * choice as a right-side message, sends it to the view model and logs a stat. When the view model
 * reports the update, a grade-update event is posted and the activity finishes.
 */
package com.cyvarix.taoliapp.study.collect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.FragmentStudyDurationBinding
import com.cyvarix.taoliapp.fx.mvi.internal.fragment.WrapperFragment
import com.cyvarix.taoliapp.manager.EventCenter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class StudyDurationFragment :
    WrapperFragment<FragmentStudyDurationBinding, StudyDurationViewModel>() {

    override val viewModel: StudyDurationViewModel by viewModels()

    override fun getBindingInflater(): (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentStudyDurationBinding = FragmentStudyDurationBinding::inflate

    private var studyDuration = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActivitySkipBtnClickable(true)
        arguments?.let {
            // If the key is missing or its value is not an Int, this cast throws; with no
            // arguments at all, studyDuration stays 0.
            studyDuration = it["study_duration"] as Int
        }
        // The coroutine is bound to the view lifecycle, so the delayed steps are cancelled if the
        // view is destroyed first.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            delay(500)
            binding.messageList.addLeftMessage(getString(R.string.study_duration_msg1, studyDuration))
            delay(500)
            setStudyDurationUIVisible(true)
        }
        binding.tvTen.setOnClickListener { updateStudyDuration(it, 10) }
        // The click target is the layout, so tvThirty is passed in because addRightMsg reads text
        // only from a TextView.
        binding.rlThirty.setOnClickListener { updateStudyDuration(binding.tvThirty, 30) }
        binding.tvSixty.setOnClickListener { updateStudyDuration(it, 60) }
        viewModel.studyDurationUpdated.observe(viewLifecycleOwner) {
            sendUserGradeUpdateEvent()
            requireActivity().finish()
        }
    }

    private fun updateStudyDuration(view: View, duration: Int) {
        hideInputUi()
        addRightMsg(view)
        viewModel.postStudyDuration(duration)
        StudyDurationStat.durationSelect(duration)
    }

    private fun hideInputUi() {
        setStudyDurationUIVisible(false)
        setActivitySkipBtnClickable(false)
    }

    private fun setStudyDurationUIVisible(visible: Boolean) {
        binding.llDurationOption.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The cast throws if the fragment is hosted by any other activity.
     */
    private fun setActivitySkipBtnClickable(clickable: Boolean) {
        (requireActivity() as StudyCollectActivity).setSkipBtnClickable(clickable)
    }

    private fun addRightMsg(v: View) {
        binding.messageList.addRightMessage((v as? TextView)?.text?.toString() ?: "")
    }

    private fun sendUserGradeUpdateEvent() {
        EventBus.getDefault().post(EventCenter.USER_GRADE_UPDATE())
    }
}
