/*
 * Holds a heading row in a RecyclerView: create inflates the item layout unattached, and bind only
 * sets the title text, so the row takes no item data.
 */
package com.cyvarix.taoliapp.home.adapter.holder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemHomeOtherTitleBinding
import app.strings.StringResources

/**
 * @desc 首页其他标题
 */
class HomeOtherTitleHolder(val binding: ItemHomeOtherTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val TAG = "HomeOtherTitleHolder"

        fun create(parent: ViewGroup): HomeOtherTitleHolder {
            val binding = ItemHomeOtherTitleBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return HomeOtherTitleHolder(binding)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind() {
        // The text comes from one fixed string resource, so every bind, even on a recycled holder,
        // shows the same heading.
        binding.titleTv.setText(StringResources.getString(R.string.course_oral_feedback_opt_other))
    }

}
