/*
 * Supplies tab titles and a rounded, outlined indicator to a CommonNavigator and keeps the
 * selected title styled. attachToNavigator must run first, because onPageScrolled and
 * updateTitleSelectedColor both act through the stored navigator and do nothing while it is null.
 * update replaces the titles and notifies the navigator, which then calls getCount and
 * getTitleView again. The host forwards pager scrolling and selection to onPageScrolled and
 * updateTitleSelectedColor.
 */
package com.teldara.practise.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import com.cyvarix.taoliapp.fx.common.util.setDebouncedClickListener
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.indicator.ClipPagerTitleView2
import com.cyvarix.taoliapp.fx.widget.indicator.WrapPagerIndicator2
import app.display.DpUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class RealQuestionTypeTabAdapter() : CommonNavigatorAdapter() {

    private val tabList = ArrayList<String>()

    /**
     * Index of the tab last styled as selected, starting at 0. The next selection unstyles it.
     */
    private var currentPosition = 0

    /**
     * Filled by getTitleView and keyed by tab index, so a rebuilt view replaces the older entry.
     */
    private val titleViewArray = HashMap<Int, View>()

    private var navigator: CommonNavigator? = null

    var onItemClickListener: ((view: View, index: Int) -> Unit)? = null

    /**
     * A selected title gets the primary red color in bold, and any other title gets the body color
     * in the default typeface. A null view is ignored.
     */
    private fun updateTextViewStyle(textView: SimplePagerTitleView?, isSelected: Boolean) {
        textView?.apply {
            setTextColor(
                if (isSelected) {
                    UxResources.colorPrimaryRed
                } else {
                    UxResources.textColorBody
                }
            )
            typeface = if (isSelected) {
                Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                Typeface.DEFAULT
            }
        }
    }

    /**
     * Setting the adapter makes the navigator pull its count, titles and indicator from this
     * class.
     */
    fun attachToNavigator(navigator: CommonNavigator) {
        this.navigator = navigator
        navigator.adapter = this
    }

    override fun getCount(): Int {
        return tabList.size
    }

    /**
     * Paddings, stroke and radius are given in dp and converted to pixels for the given context.
     */
    override fun getIndicator(context: Context?): IPagerIndicator {
        return WrapPagerIndicator2(context).apply {
            setVerticalPadding(DpUtils.dipToPixels(context, 6.0))
            setHorizontalPadding(DpUtils.dipToPixels(context, 11.5))
            setFillColor(UxResources.colorSecondaryLight)
            setStrokeColor(UxResources.colorPrimaryRed)
            setStrokeWidth(DpUtils.dipToPixels(context, 0.5))
            setRoundRadius(DpUtils.dipToPixels(context, 8.0))
        }
    }

    /**
     * Each view reports its own index through a debounced click.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        return ClipPagerTitleView2(context).apply {
            setTextColor(UxResources.textColorBody)
            setClipColor(UxResources.colorPrimaryRed)
            setTextSize(UxResources.textSizeBody15)
            setPadding(
                DpUtils.dipToPixels(context, 12.0),
                DpUtils.dipToPixels(context, 6.0),
                DpUtils.dipToPixels(context, 12.0),
                DpUtils.dipToPixels(context, 6.0)
            )
            titleViewArray[index] = this
            setDebouncedClickListener {
                onItemClickListener?.invoke(this@apply, index)
            }
            // An index past the end shows the last title. With 3 titles, index 5 reads tabList[2].
            text = tabList[index.coerceAtMost(tabList.lastIndex)]
        }
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        navigator?.pagerIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    /**
     * notifyDataSetChanged makes the navigator rebuild its title views from the new list.
     */
    fun update(list: List<String>) {
        tabList.clear()
        tabList.addAll(list)

        notifyDataSetChanged()
    }

    /**
     * Clamps position to the last tab, so with 4 tabs a position of 6 becomes 3. It then unstyles
     * the previous tab, styles the new one, moves the indicator and records the new tab.
     */
    fun updateTitleSelectedColor(position: Int) {
        val tempPosition = position.coerceAtMost(tabList.lastIndex)

        updateTextViewStyle(
            navigator?.getPagerTitleView(currentPosition) as? SimplePagerTitleView,
            false
        )

        updateTextViewStyle(
            navigator?.getPagerTitleView(tempPosition) as? SimplePagerTitleView,
            true
        )

        navigator?.pagerIndicator?.onPageSelected(tempPosition)

        // Recording the clamped index lets the next call unstyle exactly this tab.
        currentPosition = tempPosition
    }
}
