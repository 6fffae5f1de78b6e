/*
 * Feeds a ViewPager2 with one detail fragment per character in hanZiItems. setData replaces the
 * list and the group fields, then reloads the pager. createFragment stamps the current group
 * index, group number and book id onto the item, then hands the item, its position and the list
 * size to a new fragment, which it records by position. setStudyMode stores the mode and triggers
 * a full rebind, during which onBindViewHolder pushes the mode into the recorded fragment for each
 * bound position.
 */
package com.cyvarix.taoliapp.course.stroke.intro.adapter

import android.annotation.SuppressLint
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.cyvarix.taoliapp.course.stroke.intro.bean.HanZiStudyMode
import com.cyvarix.taoliapp.course.stroke.intro.fragment.StrokeHanZiChildDetailFragment
import com.cyvarix.taoliapp.feat.domain.entity.HanZiItem

/**
 * 汉字详情 adapter
 */
open class StrokeHanZiDetailAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    companion object {
        private const val TAG = "StrokeHanZiDetailAdapter"
    }

    private var groupIndex: Int = 0
    private var groupNum = 0
    private var studyMode: HanZiStudyMode? = null
    private var bookId : String = ""

    /**
     * getHanZiList returns this list itself, so callers see later setData changes.
     */
    private val hanZiItems = ArrayList<HanZiItem>()
    private val fragments = SparseArray<StrokeHanZiChildDetailFragment>()

    fun getHanZiList(): List<HanZiItem> {
        return hanZiItems
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setStudyMode(mode: HanZiStudyMode) {
        studyMode = mode
        notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        if (hanZiItems.isEmpty()) {
            return Fragment()
        }

        val hanZiItem = hanZiItems[position]
        val fragment = StrokeHanZiChildDetailFragment.newInstance()
        // When no mode has been set yet, fragments start in WRITE mode.
        fragment.setStudyMode(studyMode?.value ?: HanZiStudyMode.WRITE.value)
        // This writes onto the shared list item itself, so the item carries the group values in
        // effect when its fragment is created.
        hanZiItem.groupIndex = this.groupIndex
        hanZiItem.groupNum = this.groupNum
        hanZiItem.bookId = this.bookId
        fragment.update(position, hanZiItems.size, hanZiItem)
        fragments.put(position, fragment)
        return fragment
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(groupIndex: Int, groupNum: Int?, bookId: String?, list: List<HanZiItem>?) {
        this.groupIndex = groupIndex
        this.groupNum = groupNum ?: 0
        this.bookId = bookId ?: ""
        hanZiItems.clear()
        if (!list.isNullOrEmpty()) {
            hanZiItems.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return hanZiItems.size
    }

    fun isEmpty(): Boolean {
        return hanZiItems.isEmpty()
    }

    override fun onBindViewHolder(
        holder: FragmentViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // Updates fragments that already exist, because createFragment applies the mode only at
        // creation.
        studyMode?.let {
            fragments[position]?.setStudyMode(it.value)
        }
    }
}
