/*
 * Drives a MagicIndicator CommonNavigator tab strip whose titles are plain strings. update
 * replaces the titles and notifies the navigator, which then calls getCount, getTitleView for each
 * index and getIndicator. attachToNavigator links the navigator to this adapter and keeps a
 * reference to it. That reference lets onPageScrolled forward the pager's scroll progress to the
 * indicator.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.content.Context
import android.view.View
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.cyvarix.taoliapp.fx.common.util.setOnClick
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.indicator.GradientLinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class UnitCourseListTabAdapter : CommonNavigatorAdapter() {
    private val dataList = arrayListOf<String>()
    /**
     * Stays null until attachToNavigator is called, so scroll forwarding does nothing before then.
     */
    private var navigator: CommonNavigator? = null

    /**
     * Receives the tapped title view and its index. While it is unset, taps are ignored.
     */
    var onItemClickListener: ((View, Int) -> Unit)? = null

    fun update(list: List<String>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return dataList.size
    }

    /**
     * The indicator is a gradient line of fixed width (MODE_EXACTLY) drawn with zero vertical
     * offset.
     */
    override fun getIndicator(context: Context?): IPagerIndicator {
        return GradientLinePagerIndicator(context).apply {
            lineHeight = UxResources.marginSs4
            lineWidth = UxResources.margin20
            roundRadius = UxResources.margin32
            mode = LinePagerIndicator.MODE_EXACTLY
            yOffset = 0F
            // The gradient colours are only set when a context is supplied.
            context?.run {
                this@apply.startColor = UxResources.colorPrimaryEnd
                this@apply.endColor = UxResources.textColorIndicator
            }
        }
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        return SimplePagerTitleView(context).apply {
            textSize = 14f
            normalColor = UxResources.textColorBody
            selectedColor = UxResources.textColorTitle
            // Adds 16dp of padding on both sides and 6dp at the bottom, converted to pixels for
            // the given context.
            setPadding(
                UIUtil.dip2px(context, 16.0),
                0,
                UIUtil.dip2px(context, 16.0),
                UIUtil.dip2px(context, 6.0)
            )
            text = dataList[index]
            // index is captured per view, so each title reports its own position.
            setOnClick {
                onItemClickListener?.invoke(this, index)
            }
        }
    }

    fun attachToNavigator(navigator: CommonNavigator) {
        this.navigator = navigator
        this.navigator?.adapter = this
    }

    /**
     * Call this from the ViewPager's scroll callback so the indicator follows the swipe.
     */
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        navigator?.pagerIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }
}
