/*
 * Supplies the title tabs and gradient underline indicator for a MagicIndicator CommonNavigator,
 * built from a list of course groups whose desc is the tab text. attachToNavigator must be called
 * first: it links the navigator so that setNewData can make it rebuild its views and selectItem
 * can look up title views. Every title uses the same color for normal and selected, so the
 * selected tab is shown only by the bold, larger text that selectItem applies. Tab clicks go to
 * onItemClickListener with the clicked index, and currSelect remembers the last styled tab so the
 * next selection can reset it.
 */
package com.cyvarix.taoliapp.course.main.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.CourseGroupEntity
import com.cyvarix.taoliapp.fx.common.util.DimensionUtils
import com.cyvarix.taoliapp.fx.ux.Ux
import com.cyvarix.taoliapp.fx.widget.indicator.GradientLinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class CourseCategoryMenuAdapter(
        var onItemClickListener: ((CourseCategoryMenuAdapter, View, Int) -> Unit)? = null,
) : CommonNavigatorAdapter() {

  /**
   * Set only by attachToNavigator; while null, setNewData still replaces the items but no views
   * are refreshed or restyled.
   */
  private var navigator: CommonNavigator? = null
  private val selectTextSize =
      DimensionUtils.getDimension(R.dimen.study_list_video_cat_text_size_selected)
  private val unselectTextSize =
      DimensionUtils.getDimension(R.dimen.study_list_video_cat_text_size_normal)
  private val textColor = Ux.textColorTitle2F3543

  private val dataList = mutableListOf<CourseGroupEntity>()

  override fun getCount(): Int {
    return dataList.size
  }

  fun getItem(position: Int): CourseGroupEntity? {
    return dataList.getOrNull(position)
  }

  fun setNewData(list: List<CourseGroupEntity>?) {
    // A null list returns early and keeps the current items, while an empty list clears them.
    val listData = list ?: return
    dataList.clear()
    dataList.addAll(listData)
    navigator?.notifyDataSetChanged()
  }

  fun attachToNavigator(navigator: CommonNavigator) {
    this.navigator = navigator
    navigator.adapter = this
  }

  override fun getTitleView(context: Context, index: Int): IPagerTitleView {
    val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(
        context
    )
    // An index outside the list gives null text instead of throwing, because getItem uses
    // getOrNull.
    colorTransitionPagerTitleView.text = getItem(index)?.desc
    colorTransitionPagerTitleView.setPaddingRelative(0, 0, 0, 0)

    // Both colors are the same value, so the color transition never changes the text color.
    colorTransitionPagerTitleView.normalColor = textColor
    colorTransitionPagerTitleView.selectedColor = textColor
    // Every new title starts at the unselected size, and the dimension value is applied in raw
    // pixels.
    colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unselectTextSize)
    colorTransitionPagerTitleView.typeface = Typeface.DEFAULT

    colorTransitionPagerTitleView.setOnClickListener {
      onItemClickListener?.invoke(this, it, index)
    }
    return colorTransitionPagerTitleView
  }

  override fun getIndicator(context: Context): IPagerIndicator {
    return GradientLinePagerIndicator(context).apply {
      mode = LinePagerIndicator.MODE_EXACTLY
      val indicatorHeight = DimensionUtils.getDimension(R.dimen.study_list_video_cat_indicator_height)
      lineHeight = indicatorHeight
      lineWidth = DimensionUtils.getDimension(R.dimen.study_list_video_cat_indicator_widget)
      // Half the line height makes the ends fully round, so a 6px line gets a 3px radius.
      roundRadius = indicatorHeight / 2
      yOffset = DimensionUtils.getDimensionPixelOffset(R.dimen.study_list_menu_padding).toFloat()

      startColor = ContextCompat.getColor(context, R.color.study_menu_indicator_start_color)
      endColor = ContextCompat.getColor(context, R.color.study_menu_indicator_end_color)
    }
  }

  /**
   * Index of the tab last styled as selected; it is -1 until the first selectItem call.
   */
  private var currSelect = -1

  fun selectItem(position: Int) {
    // The previous tab is reset before the new one is bolded, so only one tab looks selected. If
    // position equals currSelect, the second call bolds it again.
    updateTextViewStyle(
        navigator?.getPagerTitleView(currSelect) as? SimplePagerTitleView,
        false
    )
    updateTextViewStyle(
        navigator?.getPagerTitleView(position) as? SimplePagerTitleView,
        true
    )

    this.currSelect = position
  }

  @SuppressLint("WrongConstant")
  private fun updateTextViewStyle(textView: SimplePagerTitleView?, selected: Boolean) {
    // Null comes from a missing navigator, a missing view, or a title view that is not a
    // SimplePagerTitleView, and all of these are skipped.
    textView ?: return
    textView.typeface = if (selected) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.DEFAULT
    textView.setTextSize(
        TypedValue.COMPLEX_UNIT_PX,
        if (selected) selectTextSize else unselectTextSize
    )
  }
}
