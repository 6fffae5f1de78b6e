/*
 * Shows the course column row. Each created holder's RecyclerView gets a fixed-size flag and the
 * one lazily built CourseColumnAdapter. Each bind replaces that adapter's list with the wrapper's
 * course columns. Column clicks go to the listener supplied at construction.
 */
package com.cyvarix.taoliapp.discover.provider

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.discover.DiscoverWrapper

class CourseColumnProvider(itemClickListener: OnItemClickListener) :
    BaseItemProvider<DiscoverWrapper>() {

    private val adapter by lazy {
        CourseColumnAdapter().apply {
            setOnItemClickListener(itemClickListener)
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getView<RecyclerView>(R.id.discoverCourseColumns).apply {
            setHasFixedSize(true)
            // The qualified this is needed because inside apply the bare name adapter would refer
            // to the RecyclerView's own adapter property.
            adapter = this@CourseColumnProvider.adapter
        }
    }

    override fun convert(helper: BaseViewHolder, item: DiscoverWrapper) {
        adapter.setList(item.courseColumns)
    }

    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.discover_item_course_column
}
