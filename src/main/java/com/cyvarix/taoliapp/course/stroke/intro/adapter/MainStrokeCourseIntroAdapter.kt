/*
 * Drives a two-page ViewPager2 pager: a course intro page and a character list page. updateCourse
 * stores the course fields and fills itemTypes with the two page types, which is what makes
 * getItemCount non-zero. createFragment then maps each position's type to a fragment built from
 * those stored fields and records it in fragments. onPageSelected forwards a page change to every
 * recorded fragment, so a page only hears about changes after createFragment has run for it.
 */
package com.cyvarix.taoliapp.course.stroke.intro.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyvarix.taoliapp.course.stroke.intro.fragment.OnPageSelectedListener2
import com.cyvarix.taoliapp.course.stroke.intro.fragment.StrokeCourseIntroFragment
import com.cyvarix.taoliapp.course.stroke.intro.fragment.StrokeHanZiListFragment

/**
 * 汉字学习 Adapter
 */
open class MainStrokeCourseIntroAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    companion object {
        private const val TAG = "RealQuestionDoingRecordAdapter"

        // 介绍页
        const val INTRO_POSITION = 0

        // 汉字列表页
        const val HANZI_LIST_POSITION = 1
    }

    /**
     * Page types in display order. The list is empty until updateCourse runs, so the pager shows
     * nothing before then.
     */
    private val itemTypes = ArrayList<Int>()
    private val fragments = SparseArray<OnPageSelectedListener2>()

    private var from : String = ""
    private var courseId : String = ""
    private var lessonId : String = ""
    private var titleName : String = ""

    /**
     * Calling this again replaces both the course fields and the pages. Fragments created earlier
     * keep the values they were built with.
     */
    fun updateCourse(
        from: String,
        courseId: String,
        lessonId: String,
        titleName: String
    ) {
        this.from = from
        this.courseId = courseId
        this.lessonId = lessonId
        this.titleName = titleName

        itemTypes.clear()
        itemTypes.add(INTRO_POSITION)
        itemTypes.add(HANZI_LIST_POSITION)
        notifyItemChanged(INTRO_POSITION, itemTypes.size)
    }

    override fun createFragment(position: Int): Fragment {
        // Handles a create request that arrives while itemTypes is still empty.
        if (itemTypes.isEmpty()) {
            return Fragment()
        }
        val viewType = itemTypes[position]
        val fragment: Fragment
        when (viewType) {
            INTRO_POSITION -> {
                fragment = StrokeCourseIntroFragment.newInstance(from, courseId, lessonId, titleName)
                fragments.put(INTRO_POSITION, fragment)
            }

            HANZI_LIST_POSITION -> {
                fragment = StrokeHanZiListFragment.newInstance()
                fragments.put(HANZI_LIST_POSITION, fragment)
            }

            else -> {
                fragment = StrokeHanZiListFragment.newInstance()
                fragments.put(HANZI_LIST_POSITION, fragment)
            }
        }

        return fragment
    }

    override fun getItemCount(): Int {
        return itemTypes.size
    }

    fun isEmpty(): Boolean {
        return itemTypes.isEmpty()
    }

    /**
     * Sends the selected position to each fragment created so far, whether or not its page is the
     * one being selected.
     */
    fun onPageSelected(position: Int) {
        val size = fragments.size()
        for (i in 0 until size) {
            fragments.keyAt(i).let {
                fragments.valueAt(i).onPageSelected(position)
            }
        }
    }
}
