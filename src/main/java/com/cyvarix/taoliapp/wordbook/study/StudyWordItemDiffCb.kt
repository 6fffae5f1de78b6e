/*
 * Tells DiffUtil how to compare study word rows by whole-value equality.
 */
package com.cyvarix.taoliapp.wordbook.study

import androidx.recyclerview.widget.DiffUtil
import com.cyvarix.taoliapp.feat.domain.entity.StudyWordItem

class StudyWordItemDiffCb : DiffUtil.ItemCallback<StudyWordItem>() {
    /**
     * Identity uses full equality, so an edited item counts as removed and reinserted rather than
     * changed.
     */
    override fun areItemsTheSame(oldItem: StudyWordItem, newItem: StudyWordItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: StudyWordItem, newItem: StudyWordItem): Boolean {
        return oldItem == newItem
    }
}
