/*
 * Supplies tab titles and a gradient line indicator to a MagicIndicator CommonNavigator, and
 * passes debounced title taps to a listener. Callers give the titles through setData and a
 * listener, then call attachToNavigator, which stores the navigator and installs this adapter on
 * it. updateTitleSelectedColor then restyles titles by position through the stored navigator.
 * currentPosition remembers the last index styled as selected.
 */
package com.teldara.subject.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View

import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.indicator.GradientLinePagerIndicator

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class SkillsCourseLearningDetailsTabAdapter : CommonNavigatorAdapter() {
    /**
     * setData stores the caller's list by reference, so the count and the titles both read
     * whatever that list holds.
     */
    private var tabList: MutableList<String> = ArrayList()
    private var itemClickListener: ITabItemClickListener? = null
    private var navigator: CommonNavigator? = null
    /**
     * Starts at 0, so the first call to updateTitleSelectedColor restyles tab 0 as normal.
     */
    private var currentPosition = 0

    /**
     * A null view, such as a title that is missing or not a SimplePagerTitleView, is skipped
     * without error.
     */
    private fun updateTextViewStyle(view: SimplePagerTitleView?, isSelected: Boolean) {
        view?.apply {
            setTextColor(if (isSelected) UxResources.textColorTitle else UxResources.textColorCaptionMid)
            setTypeface(if (isSelected) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.DEFAULT)
        }
    }

    /**
     * Call this before updateTitleSelectedColor, because until then navigator is null and
     * restyling does nothing.
     */
    fun attachToNavigator(navigator: CommonNavigator) {
        this.navigator = navigator
        navigator.adapter = this
    }


    override fun getCount() = tabList.size

    override fun getIndicator(context: Context?): IPagerIndicator {
        return GradientLinePagerIndicator(context).apply {
            setLineHeight(UxResources.marginSs4)
            setLineWidth(UxResources.margin24)
            setRoundRadius(UxResources.margin32)
            setMode(2)
            setYOffset(UxResources.marginSs4)
            // The two gradient colours are only set when a context was given.
            context?.let {
                setStartColor(UxResources.colorPrimaryEnd)
                setEndColor(UxResources.textColorIndicator)
            }
        }
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val simplePagerTitleView = SimplePagerTitleView(context)
        with(simplePagerTitleView) {
            normalColor = UxResources.textColorCaptionMid
            selectedColor = UxResources.textColorTitle
            // The index comes from the navigator and must lie within tabList.
            text = tabList[index]
            setDebouncingClick {
                itemClickListener?.onItemClickListener(this, index)
            }
        }
        return simplePagerTitleView
    }

    fun setData(tabList: MutableList<String>) {
        this.tabList = tabList
    }

    fun setTabItemClickListener(itemClickListener: ITabItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Example: with currentPosition 0 and a call for 2, tab 0 gets the caption colour and the
     * default typeface, and tab 2 gets the title colour in bold.
     */
    fun updateTitleSelectedColor(currentPosition: Int) {
        // Restyle the previously selected title as normal, then the new one as selected
        updateTextViewStyle(navigator?.getPagerTitleView(this.currentPosition) as? SimplePagerTitleView, false)
        updateTextViewStyle(navigator?.getPagerTitleView(currentPosition) as? SimplePagerTitleView, true)
        // The index is stored after restyling, so the next call can return this tab to normal.
        this.currentPosition = currentPosition
    }

    /**
     * Receives the tapped title view and its tab index.
     */
    interface ITabItemClickListener {
        fun onItemClickListener(view: View, position: Int)
    }
}
