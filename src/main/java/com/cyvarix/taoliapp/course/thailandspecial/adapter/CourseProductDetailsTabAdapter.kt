/*
 * Supplies tab titles and a gradient line indicator to a MagicIndicator CommonNavigator for the
 * course product details tabs. attachToNavigator stores the navigator and installs this adapter on
 * it. update replaces the tab list, and the navigator then rebuilds its title views through
 * getTitleView. updateTitleSelectedColor restyles titles through the stored navigator, so it only
 * has an effect after attachToNavigator. Title clicks are debounced and passed to
 * onItemClickListener.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.content.Context
import android.graphics.Typeface
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductDetailsTabBean
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.indicator.GradientLinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import android.view.View

class CourseProductDetailsTabAdapter : CommonNavigatorAdapter() {

    /**
     * Backing list for getCount and getTitleView; update replaces its whole contents.
     */
    private val tabList = arrayListOf<CourseProductDetailsTabBean>()
    /**
     * Title views keyed by tab index; a later getTitleView call for the same index replaces the
     * entry.
     */
    private val titleViewArray = hashMapOf<Int, SimplePagerTitleView>()
    /**
     * Index last styled as selected. It starts at 0, so the first restyle call resets tab 0.
     */
    private var currentPosition = 0
    /**
     * Stays null until attachToNavigator runs; while it is null, updateTitleSelectedColor changes
     * nothing.
     */
    private var navigator: CommonNavigator? = null

    /**
     * Receives the clicked title view and its tab index.
     */
    var onItemClickListener: ((View, Int) -> Unit)? = null

    /**
     * A selected tab gets the title color in bold; any other tab gets the caption color in the
     * default typeface. A null view is skipped.
     */
    private fun updateTextViewStyle(textView: SimplePagerTitleView?, isSelected: Boolean) {
        textView?.run {
            this.setTextColor(if (isSelected) UxResources.textColorTitle else UxResources.textColorCaptionMid)
            this.typeface =
                if (isSelected) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.DEFAULT
        }
    }

    fun attachToNavigator(navigator: CommonNavigator) {
        this.navigator = navigator
        navigator.adapter = this
    }

    override fun getCount(): Int = tabList.size

    /**
     * A fixed-width, rounded gradient line drawn below the titles.
     */
    override fun getIndicator(context: Context?): IPagerIndicator {
        val linePagerIndicator = GradientLinePagerIndicator(context)
        linePagerIndicator.setLineHeight(UxResources.marginSs4)
        linePagerIndicator.setLineWidth(UxResources.margin24)
        linePagerIndicator.setRoundRadius(UxResources.margin32)
        // exact-width indicator mode
        linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
        linePagerIndicator.setYOffset(UxResources.marginSs4)
        // The gradient colors are set only when a context is given.
        context?.let {
            linePagerIndicator.setStartColor(UxResources.colorPrimaryEnd)
            linePagerIndicator.setEndColor(UxResources.textColorIndicator)
        }
        return linePagerIndicator
    }

    /**
     * The index must be inside tabList. The normal and selected colors match the ones
     * updateTextViewStyle uses.
     */
    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        return SimplePagerTitleView(context).apply {
            this.normalColor = UxResources.textColorCaptionMid
            this.selectedColor = UxResources.textColorTitle
            this.text = tabList[index].name
            titleViewArray[index] = this
            setDebouncingClick {
                onItemClickListener?.invoke(this, index)
            }
        }
    }

    /**
     * Clears before adding, so the old tabs do not remain. Notifying makes the navigator rebuild
     * its titles.
     */
    fun update(list: List<CourseProductDetailsTabBean>) {
        tabList.clear()
        tabList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Resets the previously stored tab, styles the new one, then stores the new index. For
     * example, with 0 stored, a call with 2 resets tab 0 and bolds tab 2. A call with the stored
     * index leaves that tab selected. A view that is not a SimplePagerTitleView casts to null and
     * is skipped.
     */
    fun updateTitleSelectedColor(currentPosition: Int) {
        updateTextViewStyle(navigator?.getPagerTitleView(this.currentPosition) as? SimplePagerTitleView, false)
        updateTextViewStyle(navigator?.getPagerTitleView(currentPosition) as? SimplePagerTitleView, true)
        this.currentPosition = currentPosition
    }
}
