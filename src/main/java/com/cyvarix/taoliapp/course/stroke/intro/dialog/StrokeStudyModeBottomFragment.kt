/*
 * Bottom sheet that lets the user pick a character study mode from two fixed options, WRITE and
 * PING_YIN. When the view is created, it reads the last saved mode from SPUtils storage named TAG,
 * falls back to WRITE, marks that mode selected and loads the list. Tapping a row saves that
 * mode's value under SELECTED_MODE_KEY, reports it through onItemClickListener and dismisses the
 * sheet.
 */
package com.cyvarix.taoliapp.course.stroke.intro.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SPUtils
import com.cyvarix.taoliapp.course.stroke.intro.bean.HanZiStudyMode
import com.cyvarix.taoliapp.course.stroke.intro.dialog.adapter.StrokeStudyModeBottomAdapter
import com.cyvarix.taoliapp.databinding.DialogStrokeStudyModeBottomBinding
import com.cyvarix.taoliapp.fx.common.util.setDebouncedClickListener
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment

class StrokeStudyModeBottomFragment :
    ViewBindingBottomDialogFragment<DialogStrokeStudyModeBottomBinding>(TAG) {

    companion object {

        const val TAG = "StrokeStudyModeBottomFragment"

        const val SELECTED_MODE_KEY = "StrokeStudyModeBottomFragment_SELECTED_MODE"

    }

    /**
     * Filled once in init; its order sets which position each mode takes in the list.
     */
    private val studyModes: ArrayList<HanZiStudyMode> = arrayListOf()

    /**
     * Receives the tapped position and mode; if it is null, the choice is still saved and the
     * sheet still closes.
     */
    var onItemClickListener: ((position: Int, studyMode: HanZiStudyMode) -> Unit)? = null

    private val adapter: StrokeStudyModeBottomAdapter = StrokeStudyModeBottomAdapter()

    init {
        studyModes.add(HanZiStudyMode.WRITE)
        studyModes.add(HanZiStudyMode.PING_YIN)
    }

    override fun getBindingInflater(): (LayoutInflater) -> DialogStrokeStudyModeBottomBinding =
        DialogStrokeStudyModeBottomBinding::inflate

    override fun bindingView() {
        binding.studyModeBottomRv.layoutManager =LinearLayoutManager(binding.studyModeBottomRv.context, LinearLayoutManager.VERTICAL, false)
        binding.studyModeBottomRv.adapter = adapter
        adapter.setOnItemClickListener { _, view, position ->
            handleItemClickListener(view, position)
        }
        binding.studyModeBottomCloseFl.setDebouncedClickListener {
            // Closing this way saves nothing and never calls onItemClickListener.
            dismissAllowingStateLoss()
        }
    }

    fun handleItemClickListener(view: View, position: Int) {
        val item = adapter.getItem(position)
        // persist the chosen mode synchronously
        SPUtils.getInstance(TAG).put(SELECTED_MODE_KEY, item.value, true)
        // Runs after the write, so a callback that reads the preference sees the new mode.
        onItemClickListener?.invoke(position, item)
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val localMode = SPUtils.getInstance(TAG).getInt(SELECTED_MODE_KEY)
        val anyMode = HanZiStudyMode.values().firstOrNull {
            it.value == localMode
        }
        // Any stored int that matches no mode's value falls back to WRITE.
        adapter.setSelectedMode(anyMode ?:HanZiStudyMode.WRITE)
        adapter.setList(studyModes)
    }
}
