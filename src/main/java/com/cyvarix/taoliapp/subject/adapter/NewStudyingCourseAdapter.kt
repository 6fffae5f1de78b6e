/*
 * Binds StudyingCourseBean items into NewStudyingCourseHolder rows for a RecyclerView. It diffs
 * submitted lists with NewStudyingCourseDiffCallback and passes each row the click callback and
 * the total item count.
 */
package com.cyvarix.taoliapp.subject.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.bean.StudyingCourseBean
import com.cyvarix.taoliapp.subject.adapter.holder.NewStudyingCourseHolder

class NewStudyingCourseAdapter : ListAdapter<StudyingCourseBean, RecyclerView.ViewHolder>(NewStudyingCourseDiffCallback()) {

    /**
     * The listener is read during binding, so it should be set before rows are bound for every row
     * to receive it.
     */
    var onItemClickListener: ((Int, StudyingCourseBean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = NewStudyingCourseHolder.create(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast succeeds because NewStudyingCourseHolder is the only holder type this adapter
        // creates.
        val courseHolder = holder as NewStudyingCourseHolder
        getItem(position).apply {
            courseHolder.bind(this, onItemClickListener, itemCount)
        }
    }

    override fun getItemId(position: Int): Long = getItem(position).hashCode().toLong()
}
