/*
 * Decides how DiffUtil matches and compares MyPageItem pages when a new page list is submitted.
 */
package com.cyvarix.taoliapp.user.mine.adapter

import androidx.recyclerview.widget.DiffUtil

class MyPageDiffCallback : DiffUtil.ItemCallback<MyPageItem>() {
    override fun areItemsTheSame(oldItem: MyPageItem, newItem: MyPageItem): Boolean {
        // Pages match by their content-derived id, not by their position.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: MyPageItem, newItem: MyPageItem): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(oldItem: MyPageItem, newItem: MyPageItem): Any? {
        // A null payload makes RecyclerView rebind a changed page fully.
        return null
    }
}
