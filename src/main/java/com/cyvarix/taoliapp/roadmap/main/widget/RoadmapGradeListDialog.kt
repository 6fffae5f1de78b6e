/*
 * Shows a bottom sheet listing the given grades, marks the row whose code equals the current grade
 * code, and passes a tapped grade to the callback before closing. bindingView builds the list
 * adapter, fills it from the grades and keeps it in the adapter field. setCurrentGradeCode later
 * moves the mark by redrawing every row; called before bindingView, it only stores the code, which
 * the first drawing then uses.
 */
package com.cyvarix.taoliapp.roadmap.main.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import com.cyvarix.taoliapp.databinding.RoadmapDialogGradeListBinding
import com.cyvarix.taoliapp.databinding.RoadmapGradeItemBinding
import com.cyvarix.taoliapp.feat.domain.entity.IxrotorGradeEntity
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

class RoadmapGradeListDialog @JvmOverloads constructor(
    private var currentGradeCode: Int = 0,
    val grades: List<IxrotorGradeEntity> = emptyList(),
    val onGradeSelected: ((IxrotorGradeEntity) -> Unit)? = null
) : ViewBindingBottomDialogFragment<RoadmapDialogGradeListBinding>("RoadmapGradeListDialog") {

    /**
     * Stays null until bindingView runs, so setCurrentGradeCode must allow for no adapter yet.
     */
    var adapter: ViewBindingQuickAdapter<RoadmapGradeItemBinding, IxrotorGradeEntity>? = null

    override fun getBindingInflater(): (LayoutInflater) -> RoadmapDialogGradeListBinding =
        RoadmapDialogGradeListBinding::inflate

    override fun bindingView() {
        binding.grades.apply {
            setHasFixedSize(true)
            adapter = object : ViewBindingQuickAdapter<RoadmapGradeItemBinding, IxrotorGradeEntity>() {
                override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> RoadmapGradeItemBinding =
                    RoadmapGradeItemBinding::inflate

                override fun convert(holder: ViewBindingViewHolder<RoadmapGradeItemBinding>, item: IxrotorGradeEntity) {
                    holder.binding.gradeName.text = item.nameCompat
                    // Invisible keeps the marker's space in every row; with current code 3, only
                    // the row whose codeCompat is 3 shows it.
                    holder.binding.gradeCurrent.isInvisible = item.codeCompat != currentGradeCode
                }

            }.apply {
                // An empty grades list gives an empty sheet.
                setList(grades.toMutableList())
                setOnItemClickListener { adapter, view, position ->
                    val entity = adapter.getItemOrNull(position) as? IxrotorGradeEntity
                    // A position without a grade item skips the callback, but the dialog still
                    // closes below.
                    entity?.let { onGradeSelected?.invoke(it) }
                    this@RoadmapGradeListDialog.dismissAllowingStateLoss()
                }
            }.also { rvAdapter ->
                this@RoadmapGradeListDialog.adapter = rvAdapter
            }
        }
    }

    fun setCurrentGradeCode(currentGradeCode: Int) {
        this.currentGradeCode = currentGradeCode
        // Every row's marker depends on currentGradeCode rather than on its item, so all rows are
        // rebound.
        adapter?.notifyDataSetChanged()
    }
}
