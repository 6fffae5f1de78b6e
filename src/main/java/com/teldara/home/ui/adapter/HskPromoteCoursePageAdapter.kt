/*
 * Pages through a fixed list of prebuilt views. Each page key is the view itself: it is added to
 * the container on instantiate and removed on destroy.
 */
package com.teldara.home.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class HskPromoteCoursePageAdapter(private var viewList: List<View>) : PagerAdapter() {

    override fun getCount(): Int {
        return viewList.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // A plain equality check works because instantiateItem returns the view as its own key.
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(viewList[position])
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = viewList[position]
        container.addView(view)
        return view

    }
}
