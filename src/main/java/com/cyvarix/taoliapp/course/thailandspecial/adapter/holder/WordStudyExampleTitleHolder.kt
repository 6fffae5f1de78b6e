/*
 * Shows the heading row above the example sentences. bind sets a fixed string resource and never
 * reads the model, so every instance shows the same text.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.WordStudyExampleTitleModel
import com.cyvarix.taoliapp.databinding.ItemWordStudyExampleTitleBinding
import com.cyvarix.taoliapp.fx.common.util.getResStr

class WordStudyExampleTitleHolder(
    val binding: ItemWordStudyExampleTitleBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * item is not read; the title comes only from the string resource.
     */
    fun bind(item: WordStudyExampleTitleModel) {
        binding.exampleTitleTv.text = getResStr(R.string.roadmap_station_channel_explain_ind_example)
    }

    companion object {
        private const val TAG = "WordStudyExampleTitleHolder"

        /**
         * Inflates against the parent without attaching, as RecyclerView requires.
         */
        fun from(parent: ViewGroup): WordStudyExampleTitleHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ItemWordStudyExampleTitleBinding.inflate(layoutInflater, parent, false)
            return WordStudyExampleTitleHolder(binding)
        }
    }
}
