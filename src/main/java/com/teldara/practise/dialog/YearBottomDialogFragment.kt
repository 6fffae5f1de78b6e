/*
 * A bottom dialog that lists years and reports the tapped one. The caller fills yearList through
 * updateList. onViewCreated attaches the adapter and passes it that list. A tap on an Int item
 * sends the position and the year to onItemClickListener and closes the dialog. The cancel control
 * closes the dialog without calling the listener.
 */
package com.teldara.practise.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.cyvarix.taoliapp.fx.common.util.setDebouncedClick
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment
import com.teldara.practise.databinding.DialogHskBottomContentBinding
import com.teldara.practise.dialog.adapter.YearBottomDialogAdapter

class YearBottomDialogFragment :
    ViewBindingBottomDialogFragment<DialogHskBottomContentBinding>(TAG) {

    companion object {
        const val TAG = "YearBottomDialogFragment"
    }

    private val yearList = ArrayList<Int>()

    /**
     * Created on first use, so bindingView and onViewCreated both work with the same adapter
     * instance.
     */
    private val hSKBottomDialogAdapter: YearBottomDialogAdapter by lazy {
        YearBottomDialogAdapter()
    }

    var onItemClickListener: ((Int, Int) -> Unit)? = null

    override fun bindingView() {
        hSKBottomDialogAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            // getItem is not typed to Int, so a non-Int item is ignored and the dialog stays open.
            if (item is Int) {
                onItemClickListener?.invoke(position, item)
                dismissAllowingStateLoss()
            }
        }
        binding.hskBottomCancelCv.setDebouncedClick {
            dismissAllowingStateLoss()
        }
    }

    override fun getBindingInflater(): (LayoutInflater) -> DialogHskBottomContentBinding =
        DialogHskBottomContentBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.hskBottomRv.adapter = hSKBottomDialogAdapter
        // The adapter receives the list only here, so updateList should be called before the view
        // is created.
        hSKBottomDialogAdapter.setList(yearList)
    }

    fun updateList(list: List<Int>) {
        // Replaces the stored years instead of appending to them. An empty list leaves no years to
        // show.
        yearList.clear()
        yearList.addAll(list.toList())
    }

}
