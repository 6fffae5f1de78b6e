/*
 * Shows each string as a tappable label and keeps at most one of them highlighted. The selected
 * index lives in the adapter, not in the list. A tap stores the new index, reports it through the
 * callback, then redraws every row so that bind paints the old row grey and the new one red.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.PartSpeechItemBinding

class PartSpeechAdapter(
    private val partSpeeches: List<String>,
    private val onItemClick: (Int) -> Unit,
) : RecyclerView.Adapter<PartSpeechAdapter.ViewHolder>() {

    /**
     * Starts at 0, so the first label is highlighted before any tap. It is never checked against
     * the list size.
     */
    private var selectedPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PartSpeechItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = partSpeeches.size

    inner class ViewHolder(val binding: PartSpeechItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val partSpeech = partSpeeches[position]
            binding.partSpeechTv.text = partSpeech
            binding.partSpeechTv.setOnClickListener {
                // Each listener holds the position it was bound with, and the full refresh below
                // rebinds every row, so that value is refreshed after each tap.
                selectedPosition = position
                onItemClick(position)
                // A full refresh is what clears the highlight from the previously selected row,
                // since only its index was stored.
                notifyDataSetChanged()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            if (position == selectedPosition) {
                binding.partSpeechTv.setTextColor(
                    binding.root.context.resources.getColor(
                        R.color.btn_color_fc5f5f
                    )
                )
                binding.partSpeechTv.setBackgroundResource(R.drawable.red_corners_16)
            } else {
                binding.partSpeechTv.setTextColor(
                    binding.root.context.resources.getColor(
                        R.color.color_1A1A32
                    )
                )
                binding.partSpeechTv.setBackgroundResource(R.drawable.greys_corners_16)
            }
        }
    }
}
