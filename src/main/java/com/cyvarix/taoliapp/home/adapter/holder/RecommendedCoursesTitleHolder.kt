/*
 * ViewHolder for a title row: create inflates the row layout and bind sets the title from a string
 * resource, taking no item data, so every bind shows the same text.
 */
package com.cyvarix.taoliapp.home.adapter.holder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemHomeRecommendedCoursesTitleBinding

import app.strings.StringResources

class RecommendedCoursesTitleHolder(val binding: ItemHomeRecommendedCoursesTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind() {
        binding.titleTv.text = StringResources.getString(R.string.recommended_courses)
    }

    companion object {
        const val TAG: String = "RecommendedCoursesTitleHolder"
        /**
         * attachToParent is false because the RecyclerView attaches item views itself, while
         * parent still supplies the context and the layout params.
         */
        fun create(parent: ViewGroup): RecommendedCoursesTitleHolder {
            return RecommendedCoursesTitleHolder(
                ItemHomeRecommendedCoursesTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        }
    }
}
