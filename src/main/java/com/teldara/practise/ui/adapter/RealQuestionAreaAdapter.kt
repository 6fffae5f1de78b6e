/*
 * Supplies ViewPager2 pages for up to three question sections, one page for each section whose
 * parts list is non-empty, in hearing, read, writing order. update stores the level and the
 * sections, rebuilds positionList and reloads every page. createFragment builds a
 * RealQuestionListenFragment for a position, gives it the section matching that position's type,
 * and records it in pageSparseArray. onBindViewHolder later finds that recorded fragment and
 * pushes the current type, level and all three sections to it.
 */
package com.teldara.practise.ui.adapter

import android.annotation.SuppressLint
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import com.teldara.practise.bean.RealQuestionSub
import com.teldara.practise.bean.RealQuestionType
import com.teldara.practise.ui.adapter.listener.OnRealQuestionAreaListener
import com.teldara.practise.ui.fragment.RealQuestionListenFragment

class RealQuestionAreaAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    companion object {
        private const val TAG = "RealQuestionAreaAdapter"
    }

    private var hearing: RealQuestionSub? = null // 听力
    private var read: RealQuestionSub? = null // 阅读
    private var writing: RealQuestionSub? = null // 写作
    private var level: Int = 1
    /**
     * Holds the sections shown as pages, in hearing, read, writing order, and skips null sections
     * or sections without parts; getItemCount returns its size.
     */
    val positionList = arrayListOf<RealQuestionSub>()

    /**
     * Keyed by adapter position, so a recreated fragment replaces the old entry; entries are never
     * removed here.
     */
    private val pageSparseArray = SparseArray<OnRealQuestionAreaListener>()

    override fun createFragment(position: Int): Fragment {
        if (positionList.isEmpty()) return Fragment()
        // 下标不超过最后一项
        val index = position.coerceAtMost(positionList.size - 1)
        val type = positionList[index].type ?: 0
        val realQuestionListenFragment = RealQuestionListenFragment.newInstance(level)
        // 记录每页的fragment，绑定时用于更新
        pageSparseArray.put(position, realQuestionListenFragment)
        if (type == RealQuestionType.HEARING.value) {
            // 听力
            realQuestionListenFragment.realQuestionSub = hearing
        } else if (type == RealQuestionType.READ.value) {
            // 阅读
            realQuestionListenFragment.realQuestionSub = read
        } else if (type == RealQuestionType.WRITING.value) {
            // 写作
            realQuestionListenFragment.realQuestionSub = writing
        } else {
            // Any type matching none of the three values gets the hearing section.
            realQuestionListenFragment.realQuestionSub = hearing
        }
        return realQuestionListenFragment
    }

    override fun getItemCount(): Int {
        return positionList.size
    }

    fun isEmpty() = positionList.isEmpty()

    @SuppressLint("NotifyDataSetChanged")
    fun update(
        level: Int,
        hearing: RealQuestionSub?,
        read: RealQuestionSub?,
        writing: RealQuestionSub?
    ) {
        this.level = level
        // Cleared first so that repeated update calls rebuild the pages instead of appending
        // duplicates.
        positionList.clear()
        this.hearing = hearing
        this.read = read
        this.writing = writing
        if (hearing != null && !hearing.parts.isNullOrEmpty()) {
            positionList.add(hearing)
        }
        if (read != null && !read.parts.isNullOrEmpty()) {
            positionList.add(read)
        }
        if (writing != null && !writing.parts.isNullOrEmpty()) {
            positionList.add(writing)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: FragmentViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        val type: Int = positionList[position].type ?: 0
        // If no fragment was recorded for this position, get returns null and the update is
        // skipped.
        pageSparseArray.get(position)?.update(type, level, hearing, read, writing)
    }
}
