/*
 * Binds one caption sentence per item and shows its position out of the total. Each item has
 * previous and next buttons, either a word flow built by CaptionRenderer or the capCloseGroup
 * view, and the translation. Previous and next clicks report the direction to sentenceIndexBlock
 * and scroll to the neighbouring item. wordBlock is handed to CaptionRenderer along with the word
 * flow.
 */
package com.cyvarix.taoliapp.roadmap.station.video

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import app.course2.CaptionRenderer

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.RoadmapStationVideoItemCaptionBinding
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

/**
 *
 * 自定义分割字幕
 *
 * */
internal class StationVideoCaptionAdapter(
  private val sentenceIndexBlock: (sub: Boolean) -> Unit,
  private val wordBlock: (position: Int, cardId: Int) -> Unit,
) : ViewBindingQuickAdapter<RoadmapStationVideoItemCaptionBinding, SentenceCapEntity>() {

  init {
    addChildClickViewIds(R.id.prev)
    addChildClickViewIds(R.id.next)
    // convert disables prev on the first item and next on the last, so position - 1 and position +
    // 1 stay in range; true means previous, false means next.
    setOnItemChildClickListener { _, view, position ->
      when (view.id) {
        R.id.prev -> {
          sentenceIndexBlock.invoke(true)
          recyclerView.smoothScrollToPosition(position - 1)
        }

        R.id.next -> {
          sentenceIndexBlock.invoke(false)
          recyclerView.smoothScrollToPosition(position + 1)
        }
      }
    }

  }

  override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> RoadmapStationVideoItemCaptionBinding =
    RoadmapStationVideoItemCaptionBinding::inflate

  /**
   *
   * //  captionType  1  0
   * //  英文翻译        是  是
   * //  中文翻译        是  空
   *
   * */
  @SuppressLint("SetTextI18n")
  override fun convert(holder: ViewBindingViewHolder<RoadmapStationVideoItemCaptionBinding>, item: SentenceCapEntity) {
    CaptionRenderer.adjustItemLayoutWidth(holder.binding.root)
    val itemPosition = getItemPosition(item)
    // The index is 1-based: the first of five items shows 1 and 5, with prev disabled.
    holder.binding.index.text = (itemPosition + 1).toString()
    holder.binding.count.text = data.size.toString()
    holder.binding.prev.isEnabled = itemPosition != 0
    holder.binding.next.isEnabled = itemPosition != data.lastIndex

    // Type 0 shows capCloseGroup and sets chSegments to GONE; other types hide capCloseGroup but
    // keep its space, and show the word flow.
    val djz = item.captionType == 0
    holder.binding.capCloseGroup.isInvisible = !djz
    holder.binding.chSegments.isVisible = !djz

    holder.binding.chSegments.apply {
      // Holders are recycled, so old words are cleared first; for type 0 the container stays
      // empty.
      removeAllViews()

      if (djz) {
        return@apply
      }

      CaptionRenderer
        .renderPrimaryWordFlowLayout(
          this,
          getItemPosition(item),
          item,
          wordBlock
        )

      // Requests layout of the whole item later, after the word views added above are in place.
      post {
        holder.binding.root.requestLayout()
      }
    }

    CaptionRenderer
      .renderSentenceSettings(holder.binding.translatedContent, item)
  }

}
