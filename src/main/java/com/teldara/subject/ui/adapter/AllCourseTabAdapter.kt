/*
 * Supplies the tab titles and the rounded highlight indicator that a MagicIndicator
 * CommonNavigator draws. attachToNavigator stores the navigator and installs this adapter, and
 * update replaces the titles so the navigator rebuilds them through getCount and getTitleView. The
 * host then forwards pager events. Scroll offsets go to the navigator's indicator, and
 * updateTitleSelectedColor restyles the old and new titles. Until attachToNavigator runs, the
 * forwarding methods do nothing because navigator is still null.
 */
package com.teldara.subject.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.indicator.ClipPagerTitleView2
import com.cyvarix.taoliapp.fx.widget.indicator.WrapPagerIndicator2
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class AllCourseTabAdapter : CommonNavigatorAdapter() {

    /**
     * Called with the tapped title view and its tab index; taps reach it through
     * setDebouncingClick.
     */
    var onItemClickListener: ((View, Int) -> Unit)? = null

    private val tabList = arrayListOf<String>()

    /**
     * Index of the title currently styled as selected, starting at 0; updateTitleSelectedColor
     * reads it to restore the previous tab's plain style.
     */
    private var currentPosition = 0

    private var navigator: CommonNavigator? = null

    private val titleViewArray = hashMapOf<Int, View>()

    /**
     * Returns early on a null receiver, so callers can pass the result of a safe cast straight in.
     */
    private fun SimplePagerTitleView?.updateTextViewStyle(isSelected: Boolean) {
        this ?: return
        this.setTextColor(if (isSelected) UxResources.colorPrimaryRed else UxResources.textColorBody)
        this.typeface = if (isSelected) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.DEFAULT
    }

    /**
     * Assigning the adapter makes the navigator query getCount, getTitleView and getIndicator from
     * this instance.
     */
    fun attachToNavigator(navigator: CommonNavigator) {
        this.navigator = navigator
        navigator.adapter = this
    }

    override fun getCount(): Int {
        return tabList.size
    }

    /**
     * Every size is given in dp and converted to pixels for the view's context.
     */
    override fun getIndicator(context: Context?): IPagerIndicator {
        return WrapPagerIndicator2(context).apply {
            this.setVerticalPadding(UIUtil.dip2px(context, 6.0))
            this.setHorizontalPadding(UIUtil.dip2px(context, 11.5))

            this.setFillColor(UxResources.colorSecondaryLight)
            this.setStrokeColor(UxResources.colorPrimaryRed)
            this.setStrokeWidth(UIUtil.dip2px(context, 0.5))
            this.setRoundRadius(UIUtil.dip2px(context, 8.0))
        }
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        // The clip color is red, matching the red text that updateTextViewStyle applies to the
        // selected title.
        val simplePagerTitleView = ClipPagerTitleView2(context).apply {
            this.setTextColor(UxResources.textColorBody)
            this.setClipColor(UxResources.colorPrimaryRed)
            this.setTextSize(UxResources.textSizeBody15)
            this.setPadding(
                UIUtil.dip2px(context, 12.0),
                UIUtil.dip2px(context, 6.0),
                UIUtil.dip2px(context, 12.0),
                UIUtil.dip2px(context, 6.0)
            )
        }

        titleViewArray[index] = simplePagerTitleView
        simplePagerTitleView.setDebouncingClick {
            onItemClickListener?.invoke(simplePagerTitleView, index)
        }

        // The index is clamped to the last tab. With three titles, index 5 reads tabList[2].
        simplePagerTitleView.text = tabList[index.coerceAtMost(tabList.size - 1)]

        return simplePagerTitleView
    }

    /**
     * Forwards pager scroll progress so the indicator slides between titles while the user swipes.
     */
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        navigator?.pagerIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    /**
     * Clears the list before adding, so the tabs mirror data exactly, then asks the navigator to
     * rebuild its titles.
     */
    fun update(data: List<String>) {
        tabList.clear()
        tabList.addAll(data)
        notifyDataSetChanged()
    }

    fun updateTitleSelectedColor(index: Int) {
        // The index is clamped like in getTitleView. With four tabs, index 9 becomes 3.
        val newPosition = index.coerceAtMost(tabList.size - 1)

        // The old title is unstyled first, using currentPosition before it is overwritten at the
        // end.
        navigator?.getPagerTitleView(this.currentPosition)?.apply {
            (this as? SimplePagerTitleView).updateTextViewStyle(false)
        }

        navigator?.getPagerTitleView(newPosition)?.apply {
            (this as? SimplePagerTitleView).updateTextViewStyle(true)
        }

        // Moves the indicator to the new tab. For example, with currentPosition 0 and index 2, tab
        // 0 turns plain, tab 2 turns bold red and the indicator lands on 2.
        navigator?.pagerIndicator?.onPageSelected(newPosition)
        this.currentPosition = newPosition
    }
}
