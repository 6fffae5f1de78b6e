/*
 * Bottom dialog for picking one reminder interval from a fixed list and sending it to the
 * activity-scoped RemindViewModel. bindingView wires the buttons and the list and checks the row
 * matching the interval given. Row taps only move the check held in the adapter's selectedIndex.
 * Confirm sends a DurationChangedEvent for the checked interval and closes; cancel closes without
 * sending.
 */
package com.cyvarix.taoliapp.user.remind

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvarix.taoliapp.databinding.SetStudyRemindDialogBinding
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.setThrottledClickListener
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment

class RemindIntervalDialog(private val initialInterval: Int) :
    ViewBindingBottomDialogFragment<SetStudyRemindDialogBinding>(TAG) {

    companion object {
        const val TAG = "RemindIntervalDialog"
    }

    /**
     * For the fragment manager, which makes a shown dialog anew when its screen is recreated; see
     * [onCreate].
     */
    constructor() : this(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog made anew on recreation lost its interval with the old screen, so it closes
        // instead of checking the first row and saving that on confirm.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun isUseDefaultHeight() = false

    override fun provideWindowHeight() = dpToPx(372)

    /**
     * The adapter stores a position in this list, and confirm maps that position back to the value
     * here.
     */
    private val intervals = arrayListOf(0, 5, 10, 15, 30)

    private val viewModel: RemindViewModel by activityViewModels()

    private val adapter by lazy { RemindIntervalAdapter(intervals) }

    override fun getBindingInflater(): (LayoutInflater) -> SetStudyRemindDialogBinding {
        return SetStudyRemindDialogBinding::inflate
    }

    override fun bindingView() {
        binding.tvCancel.setThrottledClickListener {
            onCancelClick(it)
        }
        binding.tvConfirm.setThrottledClickListener {
            onConfirmClick(it)
        }

        val rvList = binding.rvList
        rvList.layoutManager = LinearLayoutManager(rvList.context)
        rvList.adapter = adapter
        // indexOf gives -1 for a value not in the list, and that is raised to 0: an initial 15
        // checks row 3, while 20 checks row 0.
        adapter.selectedIndex = intervals.indexOf(initialInterval).coerceAtLeast(0)
        adapter.setOnItemClickListener { _, _, position ->
            onItemClick(adapter, position)
        }
    }


    private fun onCancelClick(v: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(v: View) {
        // With row 2 checked, this sends 10.
        viewModel.process(
            RemindEvent.DurationChangedEvent(
                intervals[adapter.selectedIndex]
            )
        )
        dismissAllowingStateLoss()
    }


    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // The setter rebinds all rows, so the previous check clears.
        this.adapter.selectedIndex = position
    }
}
