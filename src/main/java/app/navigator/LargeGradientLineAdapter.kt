/*
 * Builds the larger variant of the gradient tab strip for a CommonNavigator: 18sp titles that turn
 * primary red when selected, with a fixed-width gradient line beneath. update swaps in a new title
 * list and notifies observers so the navigator rebuilds. onPageScrolled relays pager movement to
 * the line only once attachToNavigator has stored the navigator. Clicks report the tapped view and
 * its build-time index to onItemClickListener.
 */
package app.navigator

import android.content.Context
import android.view.View

import com.cyvarix.taoliapp.fx.common.util.onSingleClick
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.indicator.GradientLinePagerIndicator

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class LargeGradientLineAdapter : CommonNavigatorAdapter() {

    private val items = ArrayList<String>()

    private var navigator: CommonNavigator? = null

    var onItemClickListener: ((View, Int) -> Unit)? = null

    /**
     * Stores the navigator first so onPageScrolled has an indicator to drive once it is attached.
     */
    fun attachToNavigator(navigator: CommonNavigator) {
        this.navigator = navigator
        navigator.adapter = this
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * Indexes items directly, so the navigator must not ask for a position at or above getCount.
     */
    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val simplePagerTitleView = SimplePagerTitleView(context)
        simplePagerTitleView.textSize = 18f
        simplePagerTitleView.normalColor = UxResources.textColorCaptionMid
        simplePagerTitleView.selectedColor = UxResources.colorPrimaryRed
        // The 6dp bottom padding, larger than the 14sp variant's 4dp, leaves space for the line
        // under the bigger text.
        simplePagerTitleView.setPadding(UIUtil.dip2px(context, 12.0), 0, UIUtil.dip2px(context, 12.0), UIUtil.dip2px(context, 6.0))
        simplePagerTitleView.text = items[index]

        simplePagerTitleView.onSingleClick {
            onItemClickListener?.invoke(simplePagerTitleView, index)
        }

        return simplePagerTitleView
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = GradientLinePagerIndicator(context)

        indicator.lineHeight = UxResources.marginSs4.toFloat()
        indicator.lineWidth = UxResources.margin20.toFloat()
        indicator.roundRadius = UxResources.margin32.toFloat()
        // With MODE_EXACTLY the line keeps the lineWidth length whatever the title's width.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.yOffset = 0f

        // Colours are applied only with a non-null context; otherwise the indicator's defaults
        // remain.
        context?.run {
            indicator.startColor = UxResources.colorPrimaryEnd
            indicator.endColor = UxResources.textColorIndicator
        }
        return indicator
    }

    fun update(items: List<String>) {
        this.items.clear()
        this.items.addAll(items)

        notifyDataSetChanged()
    }

    /**
     * Passes scroll position and offset straight to the indicator; a no-op until attached.
     */
    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        navigator?.pagerIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }
}
