/*
 * Serves a fixed list of ready-made pages to a ViewPager, using each View object as the key for
 * its own page.
 */
package com.cyvarix.taoliapp.ui.adapter

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

class HskPromoteCoursePageAdapter(private var viewList: MutableList<View>) : PagerAdapter() {

    override fun getCount(): Int {
        return viewList.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * Each view is added directly to the container, so it must not already have a parent when the
     * pager asks for it.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View = viewList[position]
        container.addView(view)
        return view
    }

    /**
     * The view is looked up by position rather than taken from the key, which works because the
     * list is not changed.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(viewList[position])
    }

}
