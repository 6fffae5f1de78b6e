/*
 * Pages through a fixed list of views that are already built. instantiateItem attaches the view at
 * the given position and returns that view as the page key; isViewFromObject matches the key by
 * equality, and destroyItem detaches the view.
 */
package com.cyvarix.taoliapp.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class MainTopToolMenuPageAdapter(viewList: List<View>) : PagerAdapter() {

    private var views: List<View> = viewList

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(views[position])
    }

    override fun getCount(): Int {
        return views.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View = views[position]
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
