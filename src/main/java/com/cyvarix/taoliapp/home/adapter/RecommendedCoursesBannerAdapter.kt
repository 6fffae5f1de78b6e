/*
 * Feeds course modules into banner holders of a single view type and records each distinct holder
 * it binds. updateHolders and close() then walk that record to refresh or close every holder bound
 * so far. courseModuleListener is passed into each holder at bind time.
 */
package com.cyvarix.taoliapp.home.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.core.util.forEach
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.feat.domain.entity.HomeCourseModule
import com.cyvarix.taoliapp.home.adapter.holder.RecommendedCoursesBannerHolder
import java.io.Closeable

class RecommendedCoursesBannerAdapter :
    ListAdapter<HomeCourseModule, RecyclerView.ViewHolder>(RecommendedCoursesBannerDiffCallback()),
    Closeable {

    companion object {
        private const val TAG = "RecommendedCoursesBannerAdapter"
    }

    /**
     * Keys run 0, 1, 2… in order of first bind; lookups are by value through indexOfValue.
     */
    private val holders = SparseArray<RecommendedCoursesBannerHolder>()

    var courseModuleListener: ((Int, HomeCourseModule) -> Unit)? = null

    init {
        // A module's hashCode changes with its content and can repeat, so ids are not stable.
        setHasStableIds(false)
    }

    /**
     * Closes and forgets every tracked holder; courseModuleListener is left as set.
     */
    override fun close() {
        holders.forEach { _, item ->
            item.close()
        }
        holders.clear()
    }

    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        return item.hashCode().toLong()
    }

    /**
     * Calls refreshState with the flag on each holder bound so far, whether or not it is on screen
     * now.
     */
    fun updateHolders(refresh: Boolean = true) {
        holders.forEach { _, item ->
            item.refreshState(refresh)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RecommendedCoursesBannerHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        holder as RecommendedCoursesBannerHolder
        // Each distinct holder is stored once, so close() reaches every holder bound so far.
        if (holders.indexOfValue(holder) < 0) holders.put(holders.size(), holder)
        val item = getItem(position)
        holder.bind(item, courseModuleListener)
    }
}
