/*
 * Supplies tab titles and a pill-shaped indicator to a MagicIndicator CommonNavigator, taking the
 * tab texts from update. attachToNavigator must be called first, because scroll forwarding and
 * selection styling reach the navigator through that reference and do nothing without it. Title
 * clicks go to onItemClickListener with the view and index. The page-change code is expected to
 * call onPageScrolled and updateTitleSelectedColor: selection makes the new tab red and bold,
 * restores the previous tab, and moves the indicator. currentPosition remembers which tab was last
 * styled as selected.
 */
package com.teldara.practise.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View

import com.cyvarix.taoliapp.fx.common.util.setOnDebounceClick
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.indicator.ClipPagerTitleView2
import com.cyvarix.taoliapp.fx.widget.indicator.WrapPagerIndicator2

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 功能说明：真题卷型专属
 */
class RealQuestionTypeTabAdapter2 : CommonNavigatorAdapter() {

    /**
     * Null until attachToNavigator runs.
     */
    private var navigator: CommonNavigator? = null
    /**
     * Not reset by update, so after new tabs arrive the next selection change restyles whatever
     * tab sits at this old index.
     */
    private var currentPosition = 0
    private val tabList = mutableListOf<String>()
    var onItemClickListener: ((View, Int) -> Unit)? = null
    private val titleViewArray = hashMapOf<Int, View>()

    fun attachToNavigator(navigator: CommonNavigator) {
        this.navigator = navigator

        this.navigator?.apply {
            // Setting the adapter makes the navigator pull titles and the indicator from this
            // class.
            adapter = this@RealQuestionTypeTabAdapter2
        }
    }

    override fun getCount(): Int {
        return tabList.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = ClipPagerTitleView2(context).apply {
            setTextColor(UxResources.textColorBody)
            setClipColor(UxResources.colorSecondaryLight)
            setTextSize(UxResources.textSizeBody15)
            setPadding(
                UIUtil.dip2px(context, 12.0),
                UIUtil.dip2px(context, 6.0),
                UIUtil.dip2px(context, 12.0),
                UIUtil.dip2px(context, 6.0)
            )
        }

        // Each rebuild overwrites the view stored for that index.
        titleViewArray[index] = simplePagerTitleView

        // Debounced, so rapid repeat taps on a tab are not all forwarded.
        simplePagerTitleView.setOnDebounceClick {
            onItemClickListener?.invoke(simplePagerTitleView, index)
        }

        // An index past the end takes the last title: with 3 tabs, index 5 shows tabList[2].
        val clamp = index.coerceAtMost(tabList.size - 1)
        simplePagerTitleView.text = tabList[clamp]

        return simplePagerTitleView
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        return WrapPagerIndicator2(context).apply {
            setVerticalPadding(UIUtil.dip2px(context, 6.0))
            setHorizontalPadding(UIUtil.dip2px(context, 11.5))
            setIndicatorHolderColor(UxResources.colorSecondaryLight)
            setFillColor(UxResources.colorPrimaryRed)
            setStrokeColor(UxResources.colorPrimaryRed)
            // A zero stroke width leaves the indicator as a fill with no visible border.
            setStrokeWidth(UIUtil.dip2px(context, 0.0))
            setRoundRadius(UIUtil.dip2px(context, 8.0))
        }
    }

    /**
     * Only moves the indicator during a swipe; title colours change in updateTitleSelectedColor.
     */
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        navigator?.pagerIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    fun updateTitleSelectedColor(position: Int) {
        // Positions past the end are clamped to the last tab, the same way the titles are.
        val clamp = position.coerceAtMost(tabList.size - 1)
        // The old tab is reset before the new one is styled, so when both positions are equal the
        // tab still ends up selected. A title view that is not a SimplePagerTitleView gives null
        // here and is left unstyled.
        updateTextViewStyle(navigator?.getPagerTitleView(currentPosition) as? SimplePagerTitleView, false)
        updateTextViewStyle(navigator?.getPagerTitleView(clamp) as? SimplePagerTitleView, true)
        navigator?.pagerIndicator?.onPageSelected(clamp)
        // Stored clamped, so the next call resets a tab that really exists.
        currentPosition = clamp
    }

    private fun updateTextViewStyle(titleTextView: SimplePagerTitleView?, isSelected: Boolean) {
        titleTextView?.apply {
            setTextColor(if (isSelected) UxResources.colorPrimaryRed else UxResources.textColorBody)
            typeface =
                if (isSelected) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.DEFAULT
        }
    }

    fun update(list: List<String>) {
        tabList.clear()
        tabList.addAll(list)
        // Makes the navigator rebuild its titles through getCount and getTitleView.
        notifyDataSetChanged()
    }

}
