/*
 * Holds the heading row of a RecyclerView list. create inflates the layout without attaching it,
 * since RecyclerView adds the view itself, and bind takes no arguments.
 */
package com.cyvarix.taoliapp.home.adapter.holder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemHomeRealExamPracticeTitleBinding
import app.strings.StringResources

class RealExamPracticeTitleHolder(val binding: ItemHomeRealExamPracticeTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val TAG = "RealExamPracticeTitleHolder"

        fun create(parent: ViewGroup): RealExamPracticeTitleHolder {
            val binding = ItemHomeRealExamPracticeTitleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return RealExamPracticeTitleHolder(binding)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind() {
        // The title is looked up on each bind from one string resource, so it does not depend on
        // the item's position or data.
        binding.titleTv.setText(StringResources.getString(R.string.practice_with_real_exam_questions))
    }

}
