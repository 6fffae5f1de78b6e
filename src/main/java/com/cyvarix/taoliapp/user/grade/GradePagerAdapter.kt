/*
 * Supplies the grade pages of a ViewPager2 as fragments built from a route path, and caches each
 * one by position in fragments. Grade data arrives through updateGrades. It is stored for pages
 * not yet built and pushed straight into cached pages through bindGrade. Pages built later read
 * the stored fields as route arguments instead.
 */
package com.cyvarix.taoliapp.user.grade

import androidx.collection.arrayMapOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.route.buildPostcardFromPath
import app.route.toFragment
import com.cyvarix.taoliapp.feat.domain.entity.GradeBorderEntity

class GradePagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    var userGrade: Int = 0
    var growth: Int = 0
    var borders: List<GradeBorderEntity>? = null
    /**
     * Only getOrCreateFragment writes to this cache, and updateGrades walks it to rebind pages
     * that already exist.
     */
    val fragments: MutableMap<Int, UserGradePageFragment> = arrayMapOf()

    fun getOrCreateFragment(position: Int): Fragment {
        var fragment: Fragment? = fragments[position]
        if (fragment == null) {
            val postcard =
                "/app/user/pager".buildPostcardFromPath()

            // If borders is null or position falls outside it, no arguments are attached and the
            // page is built bare; for example, position 3 with only two borders.
            borders?.takeIf {
                position >= 0 && position < it.size
            }?.get(position)?.let { border ->
                postcard.withInt("curr_grade", border.gradeCode)
                postcard.withInt("user_grade", userGrade)
                postcard.withInt("growth", growth)
                postcard.withInt("curr_grade_max_growth", border.max)
                postcard.withString("grade_name", border.name)
                postcard.withString("grade_url", border.gradeUrl)
            }

            fragment = postcard.toFragment()
            fragments[position] = fragment as UserGradePageFragment
        }
        return fragment
    }

    fun updateGrades(grade: Int, growth: Int, borders: List<GradeBorderEntity>) {
        this.userGrade = grade
        this.growth = growth
        this.borders = borders
        fragments.forEach { (position, fragment) ->
            borders[position].let { border ->
                fragment.bindGrade(
                    userGrade = grade,
                    currGrade = border.gradeCode,
                    growth = growth,
                    currGradeMaxGrowth = border.max,

                    gradeName = border.name,
                    gradeUrl = border.gradeUrl
                )
            }
        }
    }

    override fun createFragment(position: Int): Fragment {
        return getOrCreateFragment(position)
    }

    override fun getItemCount(): Int {
        // The page count is fixed and does not follow the size of borders.
        return 7
    }
}
