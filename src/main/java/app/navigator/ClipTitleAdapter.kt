/*
 * Supplies tab titles and a rounded outline indicator to a CommonNavigator from a replaceable list
 * of strings, and restyles titles when the selection changes. A caller attaches the adapter with
 * attachToNavigator, fills it with update, then forwards pager scroll and selection events through
 * onPageScrolled and updateTitleSelectedColor. The adapter tracks which index is styled as
 * selected itself, so selection changes must go through updateTitleSelectedColor for the old title
 * to be reset.
 */
package app.navigator

import android.content.Context
import android.graphics.Typeface
import android.view.View

import com.cyvarix.taoliapp.fx.common.util.onSingleClick
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.indicator.ClipPagerTitleView2
import com.cyvarix.taoliapp.fx.widget.indicator.WrapPagerIndicator2

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class ClipTitleAdapter : CommonNavigatorAdapter() {

    private val items = ArrayList<String>()
    /**
     * Filled by getTitleView with the latest view built for each index; a rebuild overwrites
     * earlier entries under the same index.
     */
    private val titleViews = HashMap<Int, View>()

    /**
     * Receives the clicked title view and the index that title was built for.
     */
    var onItemClickListener: ((View, Int) -> Unit)? = null

    private var navigator: CommonNavigator? = null

    /**
     * Index last styled as selected; starts at 0 and changes only in updateTitleSelectedColor.
     */
    private var selectedIndex = 0

    /**
     * Stores the navigator before setting itself as adapter so later scroll and selection calls
     * can reach its indicator; until this runs those calls do nothing.
     */
    fun attachToNavigator(navigator: CommonNavigator) {
        this.navigator = navigator
        navigator.adapter = this
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView = ClipPagerTitleView2(context)
        simplePagerTitleView.setTextColor(UxResources.textColorBody)
        simplePagerTitleView.setClipColor(UxResources.colorPrimaryRed)
        simplePagerTitleView.textSize = UxResources.textSizeTitle16
        simplePagerTitleView.setPadding(UIUtil.dip2px(context, 12.0), UIUtil.dip2px(context, 6.0), UIUtil.dip2px(context, 12.0), UIUtil.dip2px(context, 6.0))

        // Each title captures its own index, so the click callback reports the position the view
        // was created for.
        titleViews[index] = simplePagerTitleView
        simplePagerTitleView.onSingleClick {
            onItemClickListener?.invoke(simplePagerTitleView, index)
        }

        // Clamps the index to the last item, e.g. index 5 with three items reads items[2].
        val textIndex = index.coerceAtMost(items.size - 1)
        simplePagerTitleView.text = items[textIndex]
        return simplePagerTitleView
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val titleWrapIndicator = WrapPagerIndicator2(context)
        val verticalPadding = UIUtil.dip2px(context, 6.0)
        titleWrapIndicator.setVerticalPadding(verticalPadding)
        titleWrapIndicator.setHorizontalPadding(UIUtil.dip2px(context, 12.0))
        titleWrapIndicator.setFillColor(UxResources.colorSecondaryLight)
        titleWrapIndicator.setStrokeColor(UxResources.colorPrimaryRed)
        titleWrapIndicator.setStrokeWidth(UIUtil.dip2px(context, 0.5))
        titleWrapIndicator.setRoundRadius(UIUtil.dip2px(context, 16.0))
        titleWrapIndicator.setIndicatorHolderColor(UxResources.textColorWhite)
        return titleWrapIndicator
    }

    fun update(items: List<String>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        navigator?.pagerIndicator?.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }

    /**
     * Clamps the target to the last item, resets the previously selected title, styles the new
     * one, then moves the indicator. Resetting first means selecting the current index again still
     * leaves that title styled as selected.
     */
    fun updateTitleSelectedColor(newSelectedIndex: Int) {
        val count = items.size - 1
        val mNewSelectedIndex = newSelectedIndex.coerceAtMost(count)
        // 切换选中的title颜色、样式
        updateTextViewStyle(navigator?.getPagerTitleView(selectedIndex) as? SimplePagerTitleView, false)
        updateTextViewStyle(navigator?.getPagerTitleView(mNewSelectedIndex) as? SimplePagerTitleView, true)

        // 切换tab
        navigator?.pagerIndicator?.onPageSelected(mNewSelectedIndex)

        // Remembered so the next call knows which title to reset.
        selectedIndex = mNewSelectedIndex
    }

    /**
     * Selected titles get the primary red colour in bold; others go back to the body colour with
     * the default typeface.
     */
    private fun updateTextViewStyle(title: SimplePagerTitleView?, selected: Boolean) {
        if (title != null) {
            title.setTextColor(if (selected) UxResources.colorPrimaryRed else UxResources.textColorBody)
            title.typeface = if (selected) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.DEFAULT
        }
    }
}
