/*
 * Binds each OralLessonMetaEntity to a lesson list row, filling its number, name, free tag,
 * progress, star rating, cover image and tinted backgrounds. The single colorIndex field picks one
 * entry from OralUnitRender's palettes, so every drawable and the progress indicator built for a
 * row share that accent. Each drawable is built fresh on every bind, so no Drawable instance is
 * shared between rows.
 */
package com.cyvarix.taoliapp.course.oral.unit

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.databinding.CourseOralUnitListItemLessonBinding
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonMetaEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import image.ImageLoader

class OralUnitLessonAdapter : ViewBindingQuickAdapter<CourseOralUnitListItemLessonBinding, OralLessonMetaEntity>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CourseOralUnitListItemLessonBinding =
        CourseOralUnitListItemLessonBinding::inflate

    /**
     * Read on every bind rather than cached, so a new value affects only rows bound after it
     * changes.
     */
    var colorIndex = 0

    /**
     * Fills with OralUnitRender.backgroundColor and draws a 4dp ring in the accent color, with
     * 44dp corners.
     */
    fun buildStrokeBackground(): Drawable {
        return DrawableCreator.Builder()
            .setCornersRadius(dpToPxFloat(44))
            .setSolidColor(OralUnitRender.backgroundColor)
            .setStrokeColor(pickColor())
            .setStrokeWidth(dpToPxFloat(4))
            .build()
    }

    fun buildSolidBackground(): Drawable {
        return DrawableCreator.Builder()
            .setCornersRadius(dpToPxFloat(34))
            .setSolidColor(pickColor())
            .build()
    }

    fun buildMaskBackground(): Drawable {
        return DrawableCreator.Builder()
            .setCornersRadius(UxResources.roundSizeDialog16)
            .setSolidColor(pickMaskColor())
            .build()
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewBindingViewHolder<CourseOralUnitListItemLessonBinding>, item: OralLessonMetaEntity) {
        // The number comes from looking up the item's position in the data, so the item at
        // position 0 shows "Lesson 1".
        holder.binding.lessonNum.text = "Lesson ${getItemPosition(item) + 1}"
        holder.binding.lessonName.text = item.name
        // INVISIBLE rather than GONE keeps the tag's space, so rows line up whether or not a
        // lesson is free.
        holder.binding.lessonFreeTag?.visibility = if (item.isFreeCompat()) View.VISIBLE else View.INVISIBLE
        holder.binding.lessonProgress.setIndicatorColor(pickColor())
        // A null progress shows as an empty bar.
        holder.binding.lessonProgress.progress = item.studyProgress?.toInt() ?: 0
        holder.binding.lessonResult.rating = item.starRate?.toFloat() ?: 0f
        // The solid accent color shows behind the cover image; a null coverUrl is passed as an
        // empty string.
        holder.binding.lessonCover.background = buildSolidBackground()
        ImageLoader.with(context).load(item.coverUrl ?: "").into(holder.binding.lessonCover)
        holder.binding.lessonMask.background = buildMaskBackground()
    }

    // An out-of-range colorIndex falls back to a fixed entry of the palette
    fun pickColor(): Int {
        return if (colorIndex >= 0 && colorIndex < OralUnitRender.iconColors.size) {
            OralUnitRender.iconColors[colorIndex]
        } else {
            // When colorIndex falls outside iconColors, the color comes from first() applied to
            // the whole palette, so a bad index never throws.
            OralUnitRender.iconColors.first()
        }
    }

    /**
     * Uses the same colorIndex as pickColor, but against cardColors, with the same first-entry
     * fallback.
     */
    fun pickMaskColor(): Int {
        return if (colorIndex >= 0 && colorIndex < OralUnitRender.cardColors.size) {
            OralUnitRender.cardColors[colorIndex]
        } else {
            OralUnitRender.cardColors.first()
        }
    }
}
