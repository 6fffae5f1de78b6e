/*
 * Supplies the text tabs and the indicator for a MagicIndicator CommonNavigator, with one tab per
 * string in the adapter's list. Call attachToNavigator first: it stores the navigator and hands
 * this adapter to it. After that, update replaces the strings and makes the navigator rebuild its
 * titles, and onPageScrolled passes pager scroll progress on to the navigator's indicator. A tap
 * on a tab goes to onItemClickListener with the tab view and its index.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.content.Context
import android.view.View

import net.lucode.hackware.magicindicator.buildins.UIUtil

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import com.cyvarix.taoliapp.fx.common.util.clickWithDelay
import com.cyvarix.taoliapp.fx.ux.ImageDefaults
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.indicator.GradientLinePagerIndicator

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class CourseWeeklyTabAdapter : CommonNavigatorAdapter() {

    private val dataList: ArrayList<String> = arrayListOf()
    /**
     * Only attachToNavigator sets this, and while it is null onPageScrolled does nothing.
     */
    private var navigator: CommonNavigator? = null
    var onItemClickListener: ((View, Int) -> Unit)? = null

    fun attachToNavigator(navigator: CommonNavigator) {
        this.navigator = navigator
        navigator.setAdapter(this)
    }

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        return GradientLinePagerIndicator(context).apply {
            // Height, width and y offset are all zero, and MODE_EXACTLY makes the library take
            // lineWidth as the fixed line width instead of the title's width.
            lineHeight = 0f
            lineWidth = 0f
            roundRadius = UxResources.margin32
            mode = LinePagerIndicator.MODE_EXACTLY
            yOffset = 0f
        }
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val view = SimplePagerTitleView(context)
        with(view) {
            textSize = 12f
            normalColor = UxResources.textColorCaptionMid
            selectedColor = UxResources.textColorTitle
            // The first tab gets 16dp of left padding and every other tab gets 12dp, so the row
            // starts with a wider margin: index 0 gets 16dp and index 3 gets 12dp.
            val left = UIUtil.dip2px(context, if (0 == index) 16.0 else 12.0)
            val right = UIUtil.dip2px(context, 12.0)
            setPadding(left, UIUtil.dip2px(context, 6.0), right, UIUtil.dip2px(context, 6.0))

            // The navigator asks only for indices below getCount, so this stays in range as long
            // as the strings are changed through update.
            text = dataList[index]

            // The listener is read when the tap happens, so assigning it after the titles are
            // built still works.
            clickWithDelay {
                onItemClickListener?.invoke(view, index)
            }
        }
        return view
    }

    /**
     * Meant to be called from the pager's scroll callback, with the same position, offset fraction
     * and pixel values.
     */
    fun onPageScrolled(pos: Int, percent: Float, pixels: Int) {
        navigator?.pagerIndicator?.onPageScrolled(pos, percent, pixels)
    }

    /**
     * Copies the strings into this adapter's own list, so later changes to the caller's list do
     * not reach the tabs until update is called again.
     */
    fun update(list: List<String>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }
}
