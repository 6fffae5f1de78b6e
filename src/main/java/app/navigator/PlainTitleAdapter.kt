/*
 * Supplies plain 12sp text titles to a CommonNavigator with no indicator, turning a title white
 * when selected and the body colour otherwise. Titles come from the list given to update, which
 * notifies observers so the navigator requests views again. Each click reports the title view and
 * its index to onItemClickListener.
 */
package app.navigator

import android.content.Context
import android.view.View

import com.cyvarix.taoliapp.fx.common.util.onSingleClick
import com.cyvarix.taoliapp.fx.ux.UxResources

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class PlainTitleAdapter : CommonNavigatorAdapter() {

    private val items = ArrayList<String>()

    private var navigator: CommonNavigator? = null

    var onItemClickListener: ((View, Int) -> Unit)? = null

    fun attachToNavigator(navigator: CommonNavigator) {
        this.navigator = navigator
        navigator.adapter = this
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
        val simplePagerTitleView = SimplePagerTitleView(context)
        // items[index] is read unclamped, so index must be below getCount.
        simplePagerTitleView.text = items[index]
        simplePagerTitleView.textSize = 12f
        // -1 is the ARGB int for opaque white.
        simplePagerTitleView.selectedColor = -1
        simplePagerTitleView.normalColor = UxResources.textColorBody

        // The handler passes the index captured when the view was built.
        simplePagerTitleView.onSingleClick {
            onItemClickListener?.invoke(simplePagerTitleView, index)
        }

        return simplePagerTitleView
    }

    /**
     * Returning null means nothing is drawn beneath the titles; selection shows only through the
     * text colour.
     */
    override fun getIndicator(context: Context?): IPagerIndicator? {
        return null
    }

    fun update(items: List<String>) {
        this.items.clear()
        this.items.addAll(items)

        notifyDataSetChanged()
    }
}
