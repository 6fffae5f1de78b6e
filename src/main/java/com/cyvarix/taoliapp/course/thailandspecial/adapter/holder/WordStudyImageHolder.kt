/*
 * Holds an image row with no data of its own to show. bind only makes the whole row report taps,
 * passing the view, the current layout position and the untyped item to the optional callback.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.databinding.ItemWordStudyImageBinding
import view.click.setThrottleClickListener

class WordStudyImageHolder(val binding: ItemWordStudyImageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: Any, onClick: ((View, Int, Any) -> Unit)?) {
        binding.root.setThrottleClickListener {
            onClick?.invoke(it, layoutPosition, item)
        }
    }

    companion object {
        private const val TAG = "WordStudyImageHolder"

        fun from(parent: ViewGroup): WordStudyImageHolder {
            val binding = ItemWordStudyImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return WordStudyImageHolder(binding)
        }
    }
}
