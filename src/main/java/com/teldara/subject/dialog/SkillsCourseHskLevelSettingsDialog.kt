/*
 * Bottom sheet that lists HSK level beans and reports which one the user picks. bindingView
 * attaches the adapter to the recycler, loads the constructor list and then wires the listeners.
 * Tapping a row sends its position and item to the constructor callback and closes the sheet,
 * while cancel only closes it.
 */
package com.teldara.subject.dialog

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvarix.taoliapp.fx.common.util.setDebounceClickListener
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.subject.bean.SkillsCourseHskLevelBean
import com.cyvarix.taoliapp.databinding.DialogSkillsCourseHskLevelSettingsBinding
import com.teldara.subject.ui.adapter.SkillsCourseHskLevelSettingsAdapter

class SkillsCourseHskLevelSettingsDialog(
    private val dataList: List<SkillsCourseHskLevelBean>,
    private val onItemClick: (position: Int, bean: SkillsCourseHskLevelBean) -> Unit
) :
    ViewBindingBottomDialogFragment<DialogSkillsCourseHskLevelSettingsBinding>("SkillsCourseHskLevelSettingsDialog") {

    private val mAdapter by lazy { SkillsCourseHskLevelSettingsAdapter() }

    override fun bindingView() {
        binding.rvHskLevels.setupRecyclerView(LinearLayoutManager(activity), mAdapter)

        // The list is handed over once per bindingView call, and the dialog never refreshes it
        // afterwards.
        mAdapter.setList(dataList)

        setViewListener()
    }

    private fun setViewListener() {
        binding.flCancel.setDebounceClickListener(block = {
            // 取消
            dismissAllowingStateLoss()
        })
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            // getItem uses the tapped position, so the callback receives the row index paired with
            // the bean shown in that row.
            onItemClick.invoke(position, item)
            // Dismisses after the callback runs; the state-loss variant avoids an exception if the
            // host state was already saved.
            dismissAllowingStateLoss()
        }
    }

    override fun getBindingInflater(): (LayoutInflater) -> DialogSkillsCourseHskLevelSettingsBinding =
        DialogSkillsCourseHskLevelSettingsBinding::inflate

}
