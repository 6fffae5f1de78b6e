/*
 * Supplies tab titles and a gradient underline indicator to a CommonNavigator for a list of course
 * groups. attachToNavigator must run first, because setItems and selectTab reach the navigator
 * through the stored reference and leave it untouched while it is null. Each title view shows the
 * group's desc at normal size and reports clicks through onItemClick with its position. Selection
 * styling changes only when selectTab is called: it unbolds and shrinks the previous tab and bolds
 * and enlarges the new one.
 */
package course

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.CourseGroupEntity
import com.cyvarix.taoliapp.fx.common.util.DimensionUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import ui.view.ext.setOnSafeClickListener
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.indicator.GradientLinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * onItemClick is read at click time, so replacing it also affects title views that already exist.
 */
class CourseGroupTabAdapter(var onItemClick: ((CourseGroupTabAdapter, View, Int) -> Unit)? = null) : CommonNavigatorAdapter() {
    private var navigator: CommonNavigator? = null
    /**
     * Both sizes are applied with COMPLEX_UNIT_PX, as raw pixel sizes.
     */
    private val selectedTextSize = DimensionUtils.getDimension(R.dimen.study_list_video_cat_text_size_selected)
    private val normalTextSize = DimensionUtils.getDimension(R.dimen.study_list_video_cat_text_size_normal)
    private val textColor = UxResources.textColorTitleAlt
    private val items = arrayListOf<CourseGroupEntity>()
    /**
     * Stays -1 until the first selectTab call.
     */
    private var selectedIndex = -1

    fun attachToNavigator(navigator: CommonNavigator) {
        this.navigator = navigator
        navigator.adapter = this
    }

    fun getItem(position: Int): CourseGroupEntity? {
        // Returns null for an out-of-range position instead of throwing.
        return items.getOrNull(position)
    }

    fun selectTab(index: Int) {
        // Safe casts mean a null navigator or a title view of another type leaves that tab's style
        // unchanged, while selectedIndex is still updated.
        val oldView = navigator?.getPagerTitleView(selectedIndex) as? SimplePagerTitleView
        updateTextViewStyle(oldView, false)
        val curView = navigator?.getPagerTitleView(index) as? SimplePagerTitleView
        updateTextViewStyle(curView, true)
        // Stored after styling so the next call can find this tab and reset it.
        selectedIndex = index
    }

    fun setItems(subject: List<CourseGroupEntity>?) {
        // A null list is ignored and keeps the current items, while an empty list clears them; the
        // notify rebuilds the title views, which start in the normal style.
        subject?.let {
            items.clear()
            items.addAll(subject)
            navigator?.notifyDataSetChanged()
        }
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        return GradientLinePagerIndicator(context).apply {
            val lineHeight = DimensionUtils.getDimension(R.dimen.study_list_video_cat_indicator_height)
            this.lineHeight = lineHeight.toFloat()
            lineWidth = DimensionUtils.getDimension(R.dimen.study_list_video_cat_indicator_widget).toFloat()
            // A radius of half the line height rounds the line ends into semicircles.
            roundRadius = (lineHeight / 2).toFloat()
            // MODE_EXACTLY draws the line at the fixed lineWidth instead of matching the title
            // width.
            mode = LinePagerIndicator.MODE_EXACTLY
            yOffset = DimensionUtils.getDimensionPixelOffset(R.dimen.study_list_menu_padding).toFloat()
            setStartColor(ContextCompat.getColor(context, R.color.study_menu_indicator_start_color))
            setEndColor(ContextCompat.getColor(context, R.color.study_menu_indicator_end_color))
        }
    }

    override fun getTitleView(context: Context, position: Int): IPagerTitleView {
        return ColorTransitionPagerTitleView(context).apply {
            val item = getItem(position)
            text = item?.desc
            setPaddingRelative(0, 0, 0, 0)
            // Normal and selected colours are the same, so the colour transition is invisible and
            // selection shows only through updateTextViewStyle.
            normalColor = textColor
            selectedColor = textColor
            setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize)
            typeface = Typeface.DEFAULT
            // position is captured when the view is built; setItems triggers a rebuild that
            // captures the new positions.
            setOnSafeClickListener { onItemClick?.invoke(this@CourseGroupTabAdapter, this, position) }
        }
    }

    fun updateTextViewStyle(view: SimplePagerTitleView?, selected: Boolean) {
        view?.apply {
            typeface = if (selected) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.DEFAULT
            setTextSize(TypedValue.COMPLEX_UNIT_PX, if (selected) selectedTextSize else normalTextSize)
        }
    }
}
