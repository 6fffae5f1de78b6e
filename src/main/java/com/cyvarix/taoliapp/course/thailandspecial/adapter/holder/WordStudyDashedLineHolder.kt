/*
 * Provides a row that shows only the inflated dashed-line layout. It has no bind method and holds
 * no data, so the adapter just creates it through `from` and has nothing to update per item.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.databinding.ItemWordStudyDashedLineBinding

class WordStudyDashedLineHolder(
    val binding: ItemWordStudyDashedLineBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        private const val TAG = "WordStudyDashedLineHolder"
        fun from(parent: ViewGroup): WordStudyDashedLineHolder {
            val binding = ItemWordStudyDashedLineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return WordStudyDashedLineHolder(binding)
        }
    }
}
