/*
 * Bottom dialog that shows the given levels and reports the user's choice once through levelBlock:
 * the tapped level on a row click, or null on cancel. It then dismisses itself with state loss
 * allowed.
 */
package com.cyvarix.taoliapp.exam

import android.view.LayoutInflater
import com.cyvarix.taoliapp.databinding.ExamHskLevelSelectDialogBinding
import com.cyvarix.taoliapp.feat.domain.entity.HskLevelEntity
import com.cyvarix.taoliapp.fx.common.util.setDebouncedClick
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment

class HskLevelSelectDialog(
    private val levels: List<HskLevelEntity>,
    private val levelBlock: (HskLevelEntity?) -> Unit
) :
    ViewBindingBottomDialogFragment<ExamHskLevelSelectDialogBinding>("HskLevelSelectDialog") {
    private val hskAdapter by lazy {
        createHskAdapter()
    }

    override fun bindingView() {
        with(binding.hskLevels) {
            setHasFixedSize(true)
            hskAdapter.setList(levels)
            adapter = hskAdapter
        }
        with(binding.actionCancel) {
            setDebouncedClick {
                // Null tells the caller nothing was chosen; the history screen ignores it.
                levelBlock.invoke(null)
                dismissAllowingStateLoss()
            }
        }
    }

    private fun createHskAdapter(): HskLevelAdapter {
        return HskLevelAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val hskLevel = levels[position]
                levelBlock.invoke(hskLevel)
                dismissAllowingStateLoss()
            }
        }
    }

    override fun getBindingInflater(): (LayoutInflater) -> ExamHskLevelSelectDialogBinding {
        return ExamHskLevelSelectDialogBinding::inflate
    }
}
