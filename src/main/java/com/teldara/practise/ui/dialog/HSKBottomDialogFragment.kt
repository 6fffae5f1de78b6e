/*
 * Shows a bottom sheet listing HSK levels held as integers, and reports the chosen level to the
 * caller. The host fills the list with updateHskLevels. The adapter receives that list only in
 * onViewCreated, so the levels must be set before the view is created. Tapping a row passes its
 * position and level to onItemClickListener and closes the sheet, while the cancel button just
 * closes it.
 */
package com.teldara.practise.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.cyvarix.taoliapp.fx.common.util.setOnDebounceClick
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment
import com.teldara.practise.databinding.DialogHskBottomContentBinding
import com.teldara.practise.ui.dialog.adapter.HSKBottomDialogAdapter

class HSKBottomDialogFragment :
    ViewBindingBottomDialogFragment<DialogHskBottomContentBinding>(TAG) {

    private val hskBottomDialogAdapter by lazy {
        HSKBottomDialogAdapter()
    }

    var onItemClickListener: ((position: Int, item: Int) -> Unit)? = null

    private val hskLevels: ArrayList<Int> = ArrayList()

    companion object {
        const val TAG = "practice_HSKBottomDialogFragment"
    }

    fun updateHskLevels(list: List<Int>) {
        hskLevels.clear()
        hskLevels.addAll(list)
    }

    override fun getBindingInflater(): (layoutInflater: LayoutInflater) -> DialogHskBottomContentBinding {
        return DialogHskBottomContentBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.hskBottomRv.adapter = hskBottomDialogAdapter
        hskBottomDialogAdapter.setList(hskLevels)
    }

    override fun bindingView() {
        hskBottomDialogAdapter.setOnItemClickListener { _, _, position ->
            val item = hskBottomDialogAdapter.getItem(position)
            // The callback fires only for an Int item, and dismissAllowingStateLoss closes the
            // sheet even if the host's state was already saved.
            if (item is Int) {
                onItemClickListener?.invoke(position, item)
                dismissAllowingStateLoss()
            }
        }

        binding.hskBottomCancelCv.setOnDebounceClick {
            dismissAllowingStateLoss()
        }
    }
}
