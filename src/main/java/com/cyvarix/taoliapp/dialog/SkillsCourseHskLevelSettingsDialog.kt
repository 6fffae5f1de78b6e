/*
 * Bottom-sheet dialog that lists the given HSK level beans and reports the chosen one. bindingView
 * attaches the adapter, fills it with the constructor's list and then wires the listeners. Tapping
 * a row passes its position and item to the caller's callback and dismisses the dialog, and the
 * cancel area only dismisses it.
 */
package com.cyvarix.taoliapp.dialog

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvarix.taoliapp.databinding.DialogSkillsCourseHskLevelSettingsBinding
import com.cyvarix.taoliapp.fx.common.util.clickWithDelay
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment
import com.cyvarix.taoliapp.ui.adapter.SkillsCourseHskLevelSettingsAdapter
import com.ixrotor.library.mvvm.ktx.setupRecyclerView
import com.teldara.subject.bean.SkillsCourseHskLevelBean

class SkillsCourseHskLevelSettingsDialog(
    private val dataList: List<SkillsCourseHskLevelBean>,
    private val onItemClick: (position: Int, item: SkillsCourseHskLevelBean) -> Unit,
) :
    ViewBindingBottomDialogFragment<DialogSkillsCourseHskLevelSettingsBinding>("SkillsCourseHskLevelSettingsDialog") {

    /**
     * The adapter is created lazily on first access, which is in bindingView, and the same
     * instance is reused for the item-click listener.
     */
    val adapter: SkillsCourseHskLevelSettingsAdapter by lazy { SkillsCourseHskLevelSettingsAdapter() }

    override fun getBindingInflater(): (LayoutInflater) -> DialogSkillsCourseHskLevelSettingsBinding =
        DialogSkillsCourseHskLevelSettingsBinding::inflate

    fun setViewListener() {
        binding.flCancel.clickWithDelay { dismissAllowingStateLoss() }

        // The callback runs before the dismissal, so the caller handles the selection while the
        // dialog is still attached.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            onItemClick(position, item)
            dismissAllowingStateLoss()
        }
    }

    override fun bindingView() {
        // 绑定适配器
        binding.rvHskLevels.setupRecyclerView(
            LinearLayoutManager(activity),
            adapter,
        )

        // The list is loaded into the adapter before any listener is set, so the row positions
        // match the indexes in dataList.
        adapter.setList(dataList)

        setViewListener()
    }
}
