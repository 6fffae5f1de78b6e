/*
 * Supplies the titles and the underline indicator for a CommonNavigator tab strip, drawn from the
 * string list passed to setData. attachToNavigator must run first, because it keeps the navigator
 * reference that updateTitleSelectedColor relies on to find title views. Title clicks are
 * debounced and passed to the registered listener with the tab index. updateTitleSelectedColor
 * remembers the last selected index, so each call resets the old title to the 14sp regular body
 * style and gives the new one the 16sp bold title style.
 */
package com.teldara.subject.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.indicator.GradientLinePagerIndicator
import com.cyvarix.taoliapp.fx.widget.titles.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class SubjectTabAdapter : CommonNavigatorAdapter() {
    /**
     * getCount and getTitleView read this list. setData stores the caller's list reference, so
     * later changes to that list are seen here.
     */
    private var tabList: List<String> = mutableListOf()
    private var itemClickListener: ITabItemClickListener? = null
    /**
     * Starts at 0 and is replaced on each updateTitleSelectedColor call; it tells that method
     * which title to return to the normal style.
     */
    private var currentPosition: Int = 0
    /**
     * Set only by attachToNavigator. While it is null, updateTitleSelectedColor restyles nothing
     * and only records the position.
     */
    private var navigator: CommonNavigator? = null

    fun attachToNavigator(navigator: CommonNavigator) {
        this.navigator = navigator
        navigator.setAdapter(this)
    }

    override fun getCount(): Int {
        return tabList.size
    }

    /**
     * The index must fall within tabList, or the lookup throws IndexOutOfBoundsException.
     */
    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val simplePagerTitleView = ScaleTransitionPagerTitleView(context).apply {
            minScale = 0.98f
            setNormalColor(UxResources.textColorBody)
            setSelectedColor(UxResources.textColorTitle)
            text = tabList[index]
            setDebouncingClick {
                // The callback receives the title view itself and its index. If no listener has
                // been set, the click is ignored.
                itemClickListener?.onItemClickListener(this, index)
            }
        }
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = context?.let {
            GradientLinePagerIndicator(it)
        } ?: GradientLinePagerIndicator(context)

        indicator.apply {
            lineHeight = UxResources.marginSs4
            lineWidth = UxResources.margin20
            roundRadius = UxResources.margin32
            // MODE_EXACTLY gives the line the fixed lineWidth instead of the title's width.
            mode = LinePagerIndicator.MODE_EXACTLY
            yOffset = UxResources.marginSmall6
            // The gradient colours are applied only when a context is supplied; otherwise the
            // indicator keeps its own defaults.
            context?.let {
                startColor = UxResources.colorPrimaryEnd
                endColor = UxResources.textColorIndicator
            }
        }

        return indicator
    }

    fun setData(tabList: MutableList<String>) {
        this.tabList = tabList
    }

    fun setTabItemClickListener(itemClickListener: ITabItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Example: with 0 selected, a call with 2 sets title 0 to 14sp body colour, regular, and title
     * 2 to 16sp title colour, bold. Repeating the same index resets that title and then selects it
     * again. Titles that are not SimplePagerTitleView fail the safe cast and are skipped.
     */
    fun updateTitleSelectedColor(currentPosition: Int) {
        // 通过CommonNavigator的pagerTitleView
        navigator?.getPagerTitleView(this.currentPosition)?.let {
            updateTextViewStyle(it as? SimplePagerTitleView, false)
        }
        navigator?.getPagerTitleView(currentPosition)?.let {
            updateTextViewStyle(it as? SimplePagerTitleView, true)
        }
        // This is recorded even when the navigator or the title views are missing.
        this.currentPosition = currentPosition
    }

    /**
     * 根据是否选中设置标题的颜色、字号和字重
     */
    private fun updateTextViewStyle(view: SimplePagerTitleView?, isSelected: Boolean) {
        view?.let {
            it.setTextColor(if (isSelected) UxResources.textColorTitle else UxResources.textColorBody)
            // Sizes are in sp, so they follow the user's font scale.
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, (if (isSelected) 16 else 14).toFloat())
            it.typeface = if (isSelected) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.DEFAULT
        }
    }

    /**
     * Implemented by the screen hosting the tabs.
     */
    interface ITabItemClickListener {
        fun onItemClickListener(view: View, position: Int)
    }

}
