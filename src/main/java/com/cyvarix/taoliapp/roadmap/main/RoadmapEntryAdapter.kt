/*
 * Binds banner entities into roadmap entry cells, setting cell width, icon size and margin, title
 * style and description visibility from the compact, alternateLayout and animateLayout switches.
 * With animateLayout on, convert hands the cell and icon to ViewAnimator, whose per-frame fraction
 * from 0 to 1 feeds the companion functions that shrink width, icon size and top margin linearly.
 * Otherwise sizes are set once from RoadmapLayoutConfig. The icon image is loaded on every bind on
 * either path.
 */
package com.cyvarix.taoliapp.roadmap.main

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.cyvarix.taoliapp.databinding.RoadmapEntryItemBinding
import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.cyvarix.taoliapp.fx.ux.UxResources
import image.ImageLoader
import com.github.florent37.viewanimator.ViewAnimator

class RoadmapEntryAdapter(
    val alternateLayout: Boolean = false
) : ViewBindingQuickAdapter<RoadmapEntryItemBinding, BannerEntity>() {

    companion object {
        /**
         * Linear interpolation: fraction 0 gives guideItemWidth, fraction 1 gives guideItemWidth
         * minus itemWidthDiff, truncated to Int; a null view is ignored.
         */
        fun animateWidth(view: View?, fraction: Float) {
            view?.apply {
                val layoutParams = this.layoutParams
                layoutParams.width =
                    (RoadmapLayoutConfig.guideItemWidth - RoadmapLayoutConfig.itemWidthDiff * fraction).toInt()
                // Assigning the params back, not just mutating them, makes the view request a new
                // layout on each animation frame.
                this.layoutParams = layoutParams
            }
        }

        /**
         * Keeps the icon square while shrinking it and moves its top margin from topInset toward
         * topInset minus insetDiff; the parent must be a ConstraintLayout for the cast to succeed.
         */
        fun animateMargins(view: View?, fraction: Float) {
            view?.apply {
                val size =
                    (RoadmapLayoutConfig.guideIconSize - RoadmapLayoutConfig.iconSizeDiff * fraction).toInt()
                val topMargin =
                    (RoadmapLayoutConfig.topInset - RoadmapLayoutConfig.insetDiff * fraction).toInt()

                val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = size
                layoutParams.height = size
                layoutParams.topMargin = topMargin
                this.layoutParams = layoutParams
            }
        }
    }

    var compact = false
    var animateLayout = false

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> RoadmapEntryItemBinding {
        return RoadmapEntryItemBinding::inflate
    }

    override fun convert(
        holder: ViewBindingViewHolder<RoadmapEntryItemBinding>,
        item: BannerEntity
    ) {
        val itemView = holder.itemView
        // The animated path ignores compact for width and always ends at the narrowed width.
        if (animateLayout) {
            animateEntry(itemView)
        } else {
            itemView.updateLayoutParams<ViewGroup.LayoutParams> {
                width =
                    if (compact) RoadmapLayoutConfig.entryItemWidth else ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        val entryIcon = holder.binding.entryIcon
        if (animateLayout) {
            animateIcon(entryIcon)
        } else {
            val iconSize = RoadmapLayoutConfig.getIconSize(compact)
            entryIcon.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = iconSize
                height = iconSize

                topMargin = if (alternateLayout) {
                    RoadmapLayoutConfig.topInset
                } else {
                    RoadmapLayoutConfig.bottomInset
                }
            }
        }
        ImageLoader.with(entryIcon.context)
            .load(item.imgUrlCompat)
            .into(entryIcon)

        holder.binding.entryName.apply {
            text = item.name
            // Compact rows get 12sp plain body-coloured text and hide the description; full rows
            // get 20sp bold title-coloured text.
            textSize = if (compact) 12f else 20f
            setTextColor(
                if (compact) {
                    UxResources.textColorBody
                } else {
                    UxResources.textColorTitle
                }
            )

            typeface = if (compact) {
                Typeface.DEFAULT
            } else {
                Typeface.DEFAULT_BOLD
            }
        }
        holder.binding.entryDesc.apply {
            this.text = item.content
            visibility = if (compact) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        holder.binding.entryMask.apply {
            // INVISIBLE rather than GONE keeps the mask's space in the layout when alternateLayout
            // is off.
            visibility = if (alternateLayout) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun animateEntry(view: View) {
        ViewAnimator.animate(view)
            .duration(400L)
            .custom({ target: View, fraction: Float -> animateWidth(target, fraction) }, 0f, 1f)
            .start()
    }

    /**
     * view.width is the laid-out width, so an icon not yet measured reads 0 and is still animated.
     */
    private fun animateIcon(view: ImageView) {
        // Skip the animation once the icon already has its normal size
        if (view.width != RoadmapLayoutConfig.normalIconSize) {
            ViewAnimator.animate(view)
                .duration(400L)
                .custom({ target: View, fraction: Float -> animateMargins(target, fraction) }, 0f, 1f)
                .start()
        }
    }
}
