/*
 * Shows a full-height, top-anchored list of banner entries that cannot be cancelled by back press
 * or outside touch. The entries can be replaced through updateEntries at any time, and bindingView
 * applies the stored list once the view exists. The only way out is the collapseGuide button,
 * which dismisses and then notifies onDismiss.
 */
package com.cyvarix.taoliapp.roadmap.main.widget

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyvarix.taoliapp.databinding.RoadmapDialogEntryBinding
import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingDialogFragment
import com.cyvarix.taoliapp.roadmap.main.RoadmapEntryAdapter

class RoadmapEntryDialog @JvmOverloads constructor(
    private var entries: List<BannerEntity> = emptyList(),
    var onDismiss: (() -> Unit)? = null
) : ViewBindingDialogFragment<RoadmapDialogEntryBinding>("RoadmapEntryDialog") {

    /**
     * Lazy, so updateEntries can fill the adapter before the view exists. bindingView then resets
     * the list from the stored entries, which hold the latest update.
     */
    private val adapter by lazy { RoadmapEntryAdapter(true) }

    init {
        // Because cancelling is off, onDismiss runs only from the close button, not from back
        // press.
        isCancelable = false
    }

    /**
     * Updates both the stored list and the adapter, so the latest entries survive a later
     * bindingView.
     */
    fun updateEntries(entries: List<BannerEntity>) {
        this.entries = entries
        adapter.setList(entries)
    }

    override fun bindingView() {
        binding.entries.setAdapter(adapter)

        adapter.setList(entries)

        binding.collapseGuide.setDebouncingClicks(onClick = ::onCloseClick)
    }

    override fun provideGravity(): Int {
        return Gravity.TOP
    }

    override fun provideWindowHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getBindingInflater(): (LayoutInflater) -> RoadmapDialogEntryBinding {
        return RoadmapDialogEntryBinding::inflate
    }

    /**
     * Dismiss happens before the callback, so onDismiss runs while the dialog is already closing.
     */
    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
        onDismiss?.invoke()
    }
}
