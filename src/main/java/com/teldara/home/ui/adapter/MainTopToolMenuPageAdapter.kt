/*
 * Pages a fixed list of prebuilt views, using each view itself as its page's key, adding it on
 * instantiate and removing it on destroy.
 */
package com.teldara.home.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class MainTopToolMenuPageAdapter(private var viewList: MutableList<View>) :
    PagerAdapter() {

    override fun destroyItem(container: ViewGroup, position: Int, o: Any) {
        container.removeView(viewList[position])
    }

    override fun getCount(): Int {
        return viewList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = viewList[position]
        // A view that still has a parent makes addView throw, so its earlier page must be
        // destroyed first.
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view == o
    }
}
