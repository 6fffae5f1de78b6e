/*
 * Supplies the two ViewPager2 pages of the subject home screen. Position 0 is the studying-course
 * tab and position 1 is the all-course tab. FragmentStateAdapter calls createFragment when it
 * needs a page, and each call stores the new instance in the matching field, replacing any earlier
 * one.
 */
package com.teldara.subject.ui.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.teldara.subject.ui.fragment.AllCourseTabFragment
import com.teldara.subject.ui.fragment.StudyingCourseTabFragment

class SubjectHomePageAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    companion object {
        private const val TAG = "SubjectHomePageAdapter"

        /**
         * Public, and matches the two page indices below.
         */
        const val PAGE_COUNT = 2

        private const val INDEX_STUDY = 0

        private const val INDEX_ALL = 1
    }

    /**
     * Holds whichever instance createFragment produced most recently for position 0.
     */
    private var studyingCourseTabFragment: StudyingCourseTabFragment? = null

    private var allCourseTabFragment: AllCourseTabFragment? = null

    override fun getItemCount(): Int {
        return PAGE_COUNT
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            INDEX_STUDY -> {
                StudyingCourseTabFragment.newInstance().apply {
                    this@SubjectHomePageAdapter.studyingCourseTabFragment = this
                }
            }

            INDEX_ALL -> {
                AllCourseTabFragment.newInstance().apply {
                    this@SubjectHomePageAdapter.allCourseTabFragment = this
                }
            }

            else -> {
                // With getItemCount fixed at 2, any other position would get an empty Fragment.
                Fragment()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun update() {
        // Re-notifies every page; the annotation suppresses the lint warning about whole-set
        // refreshes.
        notifyDataSetChanged()
    }
}
