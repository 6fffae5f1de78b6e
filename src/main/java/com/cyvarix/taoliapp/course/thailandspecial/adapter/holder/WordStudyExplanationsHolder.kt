/*
 * Hosts the part-of-speech row. bind filters the model's explanations, installs a fresh
 * WordStudyExplanationsAdapter on the inner RecyclerView and hands it the filtered list along with
 * item.currentExplanation. Chip clicks are forwarded outward with this outer row's position in
 * place of the chip's own.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.course.thailandspecial.adapter.WordStudyExplanationsAdapter
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.WordStudyExplanationsModel
import com.cyvarix.taoliapp.databinding.ItemWordStudyExplanationsBinding
import com.cyvarix.taoliapp.feat.domain.entity.Explanation

class WordStudyExplanationsHolder(
    val binding: ItemWordStudyExplanationsBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: WordStudyExplanationsModel,
        clickListener: ((view: View, position: Int, explanation: Explanation) -> Unit)?
    ) {
        // Entries with null or empty partSpeech are dropped and never get a chip; the rest keep
        // their order.
        val explanations = arrayListOf<Explanation>().apply {
            item.explanations.forEach {
                if (!it.partSpeech.isNullOrEmpty()) {
                    add(it)
                }
            }
        }
        val currentPartSpeech = item.currentExplanation
        // A new adapter on every bind replaces the previous one on the recycled RecyclerView, so
        // earlier data and listeners do not carry over.
        val directoryAdapter = WordStudyExplanationsAdapter()
        binding.partSpeechRv.adapter = directoryAdapter
        // The chip's own position is discarded; this row's layoutPosition, read at click time, is
        // reported instead.
        directoryAdapter.onItemExplanationsChildClickListener = { view, _, explanation ->
            clickListener?.invoke(view, layoutPosition, explanation)
        }
        // The listener is assigned before the data arrives, so chips built from this update
        // already forward their clicks.
        directoryAdapter.update(explanations, currentPartSpeech)
    }

    companion object {
        private const val TAG = "WordStudyExplanationsHolder"

        fun from(parent: ViewGroup): WordStudyExplanationsHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ItemWordStudyExplanationsBinding.inflate(layoutInflater, parent, false)
            return WordStudyExplanationsHolder(binding)
        }
    }
}
