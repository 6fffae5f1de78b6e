/*
 * Tells DiffUtil how to match and compare the toolbar entries within one page grid.
 */
package com.cyvarix.taoliapp.user.mine.adapter

import androidx.recyclerview.widget.DiffUtil
import com.cyvarix.taoliapp.feat.domain.entity.MyPageToolbarItem

class MyPageGridDiffCallback : DiffUtil.ItemCallback<MyPageToolbarItem>() {
    override fun areItemsTheSame(oldItem: MyPageToolbarItem, newItem: MyPageToolbarItem): Boolean {
        // Entries match by their id field, so a reordered entry is moved rather than replaced.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: MyPageToolbarItem, newItem: MyPageToolbarItem): Boolean {
        // Content equality uses MyPageToolbarItem's own equals.
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: MyPageToolbarItem, newItem: MyPageToolbarItem): Any? {
        // Null means a changed entry is rebound in full, without a partial payload.
        return null
    }
}
