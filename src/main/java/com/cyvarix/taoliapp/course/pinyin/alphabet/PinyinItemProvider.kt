/*
 * Binds one pinyin cell in a multi-type list: it sizes the cell by device type, colours the text
 * and tone by audio playback, and draws a rounded, stroked background whose fill and stroke follow
 * the entity's state.
 */
package com.cyvarix.taoliapp.course.pinyin.alphabet

import android.graphics.Color
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams

import com.blankj.utilcode.util.DeviceUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.PinyinEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.ux.UxResources


class PinyinItemProvider : BaseItemProvider<PinyinEntity>() {

  /**
   * View type 2 picks this provider; SectionItemProvider uses 1, so the two must stay distinct
   * when both are registered in one adapter.
   */
  override val itemViewType: Int = 2

  override val layoutId: Int = R.layout.course_pinyin_alphabet_item_pinyin

  override fun convert(helper: BaseViewHolder, item: PinyinEntity) {
    val pinyinBody = helper.getView<View>(R.id.pinyinBodyCl)
    val isTablet = DeviceUtils.isTablet()
    pinyinBody.updateLayoutParams {
      // Tablets get 80 dp and phones 60 dp; dpToPx converts the value to pixels before it is
      // assigned to height.
      val heightValue = if (isTablet) 80 else 60
      height = dpToPx(heightValue)
    }

    // A playing entry shows its text and tone in the highlight colour.
    val textColor =
      if (item.isAudioPlaying) UxResources.textColorHighlight else UxResources.textColorTitle

    helper.setText(R.id.pinyin2, item.text)
    helper.setTextColor(R.id.pinyin2, textColor)

    // Hides the tone view according to isBlank() on the description, before the text is set.
    helper.setGone(R.id.tone, item.desc.isBlank())
    helper.setText(R.id.tone, item.desc)
    helper.setTextColor(R.id.tone, textColor)

    ViewCompat.setBackground(
      helper.getView<View>(R.id.pinyinMask),
      DrawableCreator.Builder()
        .setSolidColor(getSolidColor(item))
        .setCornersRadius(UxResources.roundSizeGrid8)
        .setStrokeColor(getStrokeColor(item))
        .setStrokeWidth(UxResources.strokeSize1)
        .build()
    )
  }

  /**
   * The checks run in order, so fill wins over placeholder and both win over playing: a filled
   * entry that is also playing stays transparent.
   */
  fun getSolidColor(pinyinEntity: PinyinEntity): Int {
    return if (pinyinEntity.isFill()) Color.TRANSPARENT
    else if (pinyinEntity.isPlaceholder()) UxResources.colorBackground
    else if (pinyinEntity.isAudioPlaying) Color.TRANSPARENT
    else Color.WHITE
  }

  /**
   * Follows the same order as getSolidColor; a playing entry gets a transparent fill with a
   * highlight stroke, and an ordinary one a white fill with a gray stroke.
   */
  fun getStrokeColor(pinyinEntity: PinyinEntity): Int {
    return if (pinyinEntity.isFill()) Color.TRANSPARENT
    else if (pinyinEntity.isPlaceholder()) UxResources.colorBackground
    else if (pinyinEntity.isAudioPlaying) UxResources.textColorHighlight
    else UxResources.colorStrokeGray
  }
}
