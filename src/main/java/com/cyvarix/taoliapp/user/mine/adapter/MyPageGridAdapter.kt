/*
 * Backs the grid inside one page, binding each MyPageToolbarItem to a MyPageGridHolder. The owning
 * MyPageHolder sets onItemClickListener and submits the page's entries, so each instance only ever
 * sees one chunk.
 */
package com.cyvarix.taoliapp.user.mine.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.feat.domain.entity.MyPageToolbarItem
import com.cyvarix.taoliapp.user.mine.adapter.holder.MyPageGridHolder

class MyPageGridAdapter : ListAdapter<MyPageToolbarItem, RecyclerView.ViewHolder>(MyPageGridDiffCallback()) {

    var onItemClickListener: ((Int, MyPageToolbarItem) -> Unit)? = null

    /**
     * The result depends on MyPageToolbarItem's hashCode.
     */
    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        return item.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyPageGridHolder).also {
            val bean = getItem(position)
            it.bind(bean, onItemClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyPageGridHolder.create(parent)
    }
}
