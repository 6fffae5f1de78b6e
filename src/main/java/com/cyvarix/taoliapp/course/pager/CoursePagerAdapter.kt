package com.cyvarix.taoliapp.course.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.route.RouterExt

class CoursePagerAdapter(parentFragment: Fragment) : FragmentStateAdapter(parentFragment) {
    /**
     * Lazy, so a page's route is resolved only when first accessed.
     */
    val roadmapFragment: Fragment by lazy {
        createRoadmapFragment()
    }
    val oralFragment: Fragment by lazy { createOralFragment() }
    val regionFragment: Fragment by lazy {
        createRegionFragment()
    }

    /**
     * Position 0 and any position outside 1..2 fall back to the roadmap page, so the order is
     * roadmap, oral, region. Each call builds a new page instance.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            1 -> createOralFragment()
            2 -> createRegionFragment()
            else -> createRoadmapFragment()
        }
    }

    /**
     * Must match the positions handled in createFragment; a fourth page would otherwise show the
     * roadmap again.
     */
    override fun getItemCount(): Int {
        return 3
    }

    companion object {
        private fun createOralFragment(): Fragment {
            return RouterExt.toFragment(RouterExt.buildPostcardFromPath("/app/course/pager/oral"))
        }

        private fun createRegionFragment(): Fragment {
            return RouterExt.toFragment(RouterExt.buildPostcardFromPath("/app/course/pager/region"))
        }

        private fun createRoadmapFragment(): Fragment {
            return RouterExt.toFragment(RouterExt.buildPostcardFromPath("/app/course/pager/roadmap"))
        }
    }
}
