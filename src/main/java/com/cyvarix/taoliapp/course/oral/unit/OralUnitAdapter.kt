/*
 * Binds each oral-course unit card and moves it between two layouts: a large card showing the
 * cover, description, score and progress, and a smaller layout with a list of lessons under it.
 * convert picks per-position colors, cover and description from OralUnitRender tables and fills
 * the nested lesson list. It then compares the item's isExpanded flag with expandedPosition to
 * choose an animated change, an instant change or a static layout from applyItemState.
 * animateExpansion drives the views with fractions between 0 and 1, which the companion helpers
 * turn into sizes and margins through interpolateInt and interpolateFloat.
 */
package com.cyvarix.taoliapp.course.oral.unit

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ViewUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.CourseOralUnitListItemBinding
import com.cyvarix.taoliapp.feat.domain.entity.OralUnitEntity
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.setRoundCorners
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

import image.ImageLoader

import com.github.florent37.viewanimator.ViewAnimator

/**
 * lessonBlock receives the unit's list position, the same number used to pick its colors, and the
 * tapped lesson's position.
 */
class OralUnitAdapter(
    val lessonBlock: (colorIndex: Int, lessonIndex: Int) -> Unit,
) : ViewBindingQuickAdapter<CourseOralUnitListItemBinding, OralUnitEntity>() {

    companion object {

        /**
         * Runs when an animation starts: both the expanded group and the lessons list are made
         * visible so one can fade in while the other fades out, and setExpandedVisibility settles
         * which stays when the animation stops.
         */
        private fun showExpanded(
            holder: ViewBindingViewHolder<CourseOralUnitListItemBinding>,
            expand: Boolean,
            titleColor: Int,
            indexColor: Int,
            borderColor: Int,
        ) {
            holder.binding.name.setTextColor(if (expand) Color.WHITE else titleColor)
            holder.binding.index.setTextColor(if (expand) indexColor else borderColor)
            holder.binding.index.setTypeface(if (expand) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)

            holder.binding.expandedGroup.isVisible = true
            holder.binding.lessons.isVisible = true
        }

        /**
         * Final visibility after an animation: expand keeps the expanded group and hides the
         * lessons list; otherwise the reverse.
         */
        private fun setExpandedVisibility(
            holder: ViewBindingViewHolder<CourseOralUnitListItemBinding>,
            expand: Boolean
        ) {
            holder.binding.expandedGroup.isVisible = expand
            holder.binding.lessons.isVisible = !expand
        }

        /**
         * At fraction 0 the cover is itemHeight wide with smallPadding margins, and at 1 it is
         * innerWidth wide with padding margins, the same endpoints applyItemState sets without
         * animation; reassigning layoutParams requests a new layout on every frame.
         */
        private fun updateCoverLayout(adapter: OralUnitAdapter, target: View, fraction: Float) {
            val layoutParams = target.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = adapter.interpolateInt(
                OralUnitRender.itemHeight,
                OralUnitRender.innerWidth,
                fraction,
            )
            val margin =
                adapter.interpolateInt(
                    OralUnitRender.smallPadding,
                    OralUnitRender.padding,
                    fraction,
                )
            layoutParams.setMargins(margin, margin, margin, margin)
            target.layoutParams = layoutParams
        }

        /**
         * Moves the index label between the applyItemState endpoints and scales its text size from
         * cornerRadius to itemStep; the one-argument textSize setter takes sp units.
         */
        private fun updateIndexLayout(
            adapter: OralUnitAdapter,
            holder: ViewBindingViewHolder<CourseOralUnitListItemBinding>,
            target: View,
            fraction: Float,
        ) {
            val layoutParams = target.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = adapter.interpolateInt(
                OralUnitRender.titleMarginTop,
                OralUnitRender.offsetY,
                fraction,
            )
            layoutParams.marginStart = adapter.interpolateInt(
                OralUnitRender.margin,
                OralUnitRender.offsetX,
                fraction,
            )
            target.layoutParams = layoutParams

            val textSize = adapter.interpolateFloat(
                OralUnitRender.cornerRadius,
                OralUnitRender.itemStep,
                fraction,
            )
            holder.binding.index.textSize = textSize
        }

        /**
         * Same per-frame scheme for the title, moving its top margin from spacing to itemSize and
         * its start margin from startIndex to gap.
         */
        private fun updateNameLayout(adapter: OralUnitAdapter, target: View, fraction: Float) {
            val layoutParams = target.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = adapter.interpolateInt(
                OralUnitRender.spacing,
                OralUnitRender.itemSize,
                fraction,
            )
            layoutParams.marginStart = adapter.interpolateInt(
                OralUnitRender.startIndex,
                OralUnitRender.gap,
                fraction,
            )
            target.layoutParams = layoutParams
        }

        private fun onLessonClick(
            adapter: OralUnitAdapter,
            lessonAdapter: OralUnitLessonAdapter,
            adapter1: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            adapter.lessonBlock(lessonAdapter.colorIndex, position)
        }
    }

    /**
     * Position of the last unit bound while its isExpanded flag was set, or -1 for none; a single
     * Int, so only one unit is tracked at a time.
     */
    var expandedPosition = -1

    init {
        // Taps on the go button and lock icon reach BaseQuickAdapter's child-click listener
        // instead of the item click listener.
        addChildClickViewIds(R.id.go, R.id.lockState)
    }

    /**
     * Animates all views of one card together: expand runs the fractions from 0 to 1 toward the
     * large-card layout, and false runs them from 1 to 0 toward the lesson-list layout. A duration
     * of 0 makes the change instant, and lessonCount sizes the lessons list through
     * OralUnitRender.getItemOffset.
     */
    fun animateExpansion(
        holder: ViewBindingViewHolder<CourseOralUnitListItemBinding>,
        expand: Boolean,
        titleColor: Int,
        indexColor: Int,
        borderColor: Int,
        duration: Long = OralUnitRender.animDuration,
        lessonCount: Int = 0
    ) {
        val from = if (expand) 0f else 1f
        val to = if (expand) 1f else 0f

        // On expand the card grows from coverHeight to cardHeight, the divider shrinks and fades,
        // the description, score, progress and go views fade in, and the lessons list fades while
        // its height drops from getItemOffset(lessonCount) to 1; collapsing reverses each of
        // these.
        ViewAnimator.animate(holder.binding.unit)
            .duration(duration)
            .interpolator(AccelerateDecelerateInterpolator())
            .height(
                if (expand) OralUnitRender.coverHeight.toFloat() else OralUnitRender.cardHeight.toFloat(),
                if (expand) OralUnitRender.cardHeight.toFloat() else OralUnitRender.coverHeight.toFloat(),
            )
            .andAnimate(holder.binding.cover)
            .custom<View>({ view, f ->
                updateCoverLayout(this, view, f)
            }, from, to)
            .andAnimate(holder.binding.index)
            .custom<View>({ view, f ->
                updateIndexLayout(this, holder, view, f)
            }, from, to)
            .andAnimate(holder.binding.divider)
            .alpha(to, from)
            .scale(to, from)
            .andAnimate(holder.binding.name)
            .custom<View>({ view, f ->
                updateNameLayout(this, view, f)
            }, from, to)
            .andAnimate(
                holder.binding.descMask,
                holder.binding.desc,
                holder.binding.progressCountIcon,
                holder.binding.progressCount,
                holder.binding.timesProgress,
                holder.binding.go,
            )
            .alpha(from, to)
            .andAnimate(holder.binding.lessons)
            .alpha(to, from)
            .height(
                if (expand) OralUnitRender.getItemOffset(lessonCount).toFloat() else 1f,
                if (expand) 1f else OralUnitRender.getItemOffset(lessonCount).toFloat()
            )
            .onStart {
                showExpanded(holder, expand, titleColor, borderColor, indexColor)
            }
            .onStop {
                // Runs after the last frame, so the hidden side becomes GONE and stops taking
                // layout space and touches.
                setExpandedVisibility(holder, expand)
            }
            .start()
    }

    /**
     * Truncates toward zero after interpolating: start 10, end 25 and f 0.5 give 17.5, which
     * returns 17.
     */
    fun interpolateInt(start: Int, end: Int, f: Float) = interpolateFloat(
        start.toFloat(),
        end.toFloat(),
        f
    ).toInt()

    /**
     * Linear interpolation: f 0 returns start and f 1 returns end; f is not clamped, so values
     * outside 0..1 extrapolate.
     */
    fun interpolateFloat(start: Float, end: Float, f: Float) = start + (end - start) * f

    /**
     * The base class calls this to inflate each item's binding.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> CourseOralUnitListItemBinding {
        return CourseOralUnitListItemBinding::inflate
    }

    /**
     * Sets a card's final layout with no animation, using the endpoints the companion helpers
     * reach at fraction 1 when expand is true and at 0 when it is false; the lessons list is
     * hidden in both cases, so this never produces the lesson-list layout.
     */
    fun applyItemState(
        holder: ViewBindingViewHolder<CourseOralUnitListItemBinding>,
        expand: Boolean,
        titleColor: Int,
        borderColor: Int,
    ) {
        // 背景
        val layoutParams = holder.binding.unit.layoutParams
        layoutParams.height = if (expand) OralUnitRender.cardHeight else OralUnitRender.coverHeight
        holder.binding.unit.layoutParams = layoutParams
        // 封面
        val layoutParams1 = holder.binding.cover.layoutParams as ConstraintLayout.LayoutParams
        layoutParams1.width = if (expand) OralUnitRender.innerWidth else OralUnitRender.itemHeight
        val margin = if (expand) OralUnitRender.padding else OralUnitRender.smallPadding
        layoutParams1.setMargins(margin, margin, margin, margin)
        holder.binding.cover.layoutParams = layoutParams1
        // 索引
        val layoutParams2 = holder.binding.index.layoutParams as ConstraintLayout.LayoutParams
        layoutParams2.marginStart = if (expand) OralUnitRender.offsetX else OralUnitRender.margin
        layoutParams2.topMargin = if (expand) OralUnitRender.offsetY else OralUnitRender.titleMarginTop
        holder.binding.index.layoutParams = layoutParams2
        holder.binding.index.textSize =
            if (expand) OralUnitRender.itemStep else OralUnitRender.cornerRadius
        holder.binding.index.typeface = if (expand) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        holder.binding.index.setTextColor(if (!expand) titleColor else borderColor)
        // Scaling the divider to 0 as well as fading it matches the state animateExpansion leaves
        // after expanding.
        holder.binding.divider.alpha = if (expand) 0f else 1f
        holder.binding.divider.scaleX = if (expand) 0f else 1f
        holder.binding.divider.scaleY = if (expand) 0f else 1f
        // 标题
        val layoutParams3 = holder.binding.name.layoutParams as ConstraintLayout.LayoutParams
        layoutParams3.marginStart = if (expand) OralUnitRender.gap else OralUnitRender.startIndex
        layoutParams3.topMargin = if (expand) OralUnitRender.itemSize else OralUnitRender.spacing
        holder.binding.name.layoutParams = layoutParams3
        holder.binding.name.setTextColor(if (expand) Color.WHITE else titleColor)
        // 展开内容
        holder.binding.expandedGroup.isVisible = if (expand) true else false
        holder.binding.descMask.alpha = if (expand) 1f else 0f
        holder.binding.desc.alpha = if (expand) 1f else 0f
        holder.binding.progressCountIcon.alpha = if (expand) 1f else 0f
        holder.binding.progressCount.alpha = if (expand) 1f else 0f
        holder.binding.timesProgress.alpha = if (expand) 1f else 0f
        holder.binding.go.alpha = if (expand) 1f else 0f
        holder.binding.lessons.isVisible = false
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewBindingViewHolder<CourseOralUnitListItemBinding>, item: OralUnitEntity) {
        // The item's list position is both the index into every OralUnitRender table and the unit
        // number shown on the card.
        val colorIndex = getItemPosition(item)

        // When the position is past the end of any table, binding stops here and the holder keeps
        // whatever it showed before.
        val coverId = OralUnitRender.coverImages.getOrNull(colorIndex) ?: return
        val mainColor = OralUnitRender.accentColors.getOrNull(colorIndex) ?: return
        val backgroundColor = OralUnitRender.lightColors.getOrNull(colorIndex) ?: return
        val titleColor = OralUnitRender.titleColors.getOrNull(colorIndex) ?: return
        val borderColor = OralUnitRender.borderColors.getOrNull(colorIndex) ?: return
        val defDescription = OralUnitRender.descriptions.getOrNull(colorIndex) ?: return

        // 封面
        holder.binding.unit.setRoundCorners(dpToPx(16))

        holder.binding.descMask.background =
            DrawableCreator.Builder()
                .setSolidColor(mainColor)
                .setCornersRadius(dpToPxFloat(8))
                .build()

        ImageLoader.with(context).load(coverId).into(holder.binding.cover)
        ImageLoader.with(context).load(R.drawable.oral_unit_item_ic_lock).into(holder.binding.lockState)
        holder.binding.unit.setBackgroundColor(backgroundColor)
        // Unit numbers are 1-based, so position 0 shows Unit 1.
        holder.binding.index.text = "Unit ${colorIndex + 1}"
        holder.binding.divider.background =
            DrawableCreator.Builder()
                .setSolidColor(titleColor)
                .setCornersRadius(dpToPxFloat(1))
                .build()
        holder.binding.name.text = item.name

        holder.binding.desc.text = defDescription

        holder.binding
            .timesProgress
            .setProgress(item.studyProgressPercentInt)
        holder.binding.progressCount.text = "${item.obtainedScore}/${item.totalScore}"
        holder.binding.go.setTextColor(titleColor)

        (holder.binding.lessons.adapter as? OralUnitLessonAdapter)?.let {
            // The nested adapter stays with the holder when it is recycled, so colorIndex is
            // refreshed here for lesson taps to report this unit instead of the one the holder
            // showed last.
            it.colorIndex = colorIndex
            it.setList(item.lessons)
        }

        val expandedAlready = item.isExpanded

        // Flagged item: switch to the lesson-list layout. If expandedPosition already equals this
        // position, the card was shown that way at the last bind and duration 0 snaps it. For
        // example, position 3 bound with the flag while expandedPosition is -1 animates over
        // animDuration and records 3; binding it again snaps.
        if (expandedAlready) {
            // 已展开
            animateExpansion(
                holder = holder,
                expand = false,
                titleColor = mainColor,
                indexColor = titleColor,
                borderColor = borderColor,
                duration = if (expandedPosition == colorIndex) 0 else OralUnitRender.animDuration,
                lessonCount = item.lessons.size,
            )
            expandedPosition = colorIndex
        } else if (expandedPosition == colorIndex) {
            // 展开状态执行关闭
            val hasExpandIndex = data.indexOfFirst { it.isExpanded } >= 0
            animateExpansion(
                holder = holder,
                expand = true,
                titleColor = mainColor,
                indexColor = titleColor,
                borderColor = borderColor,
                duration = if (hasExpandIndex) 0 else OralUnitRender.animDuration,
                lessonCount = item.lessons.size,
            )
            // Reset so the next bind of this position takes the static branch.
            expandedPosition = -1
        } else {
            // 常规
            applyItemState(
                holder = holder,
                expand = true,
                titleColor = titleColor,
                borderColor = borderColor,
            )
        }
    }

    /**
     * Runs once per created holder, so each card keeps one OralUnitLessonAdapter for its lifetime
     * and convert only swaps its data.
     */
    override fun onItemViewHolderCreated(
        viewHolder: ViewBindingViewHolder<CourseOralUnitListItemBinding>,
        viewType: Int
    ) {
        super.onItemViewHolderCreated(viewHolder, viewType)

        // getViewOrNull returns null when the item layout has no lessons view; then no nested
        // adapter is attached and the safe cast in convert skips the lesson list.
        viewHolder.getViewOrNull<RecyclerView>(R.id.lessons)?.apply {
            setHasFixedSize(true)
            val lessonAdapter = OralUnitLessonAdapter()
            // Lesson taps pass the nested adapter's colorIndex, set in convert, and the tapped
            // lesson's position on to lessonBlock.
            lessonAdapter.setOnItemClickListener { adapter, view, position ->
                onLessonClick(this@OralUnitAdapter, lessonAdapter, adapter, view, position)
            }
            // The footer is inflated from its own layout and shown after the lessons.
            lessonAdapter.setFooterView(ViewUtils.layoutId2View(R.layout.course_oral_unit_list_item_lesson_footer))

            adapter = lessonAdapter
        }
    }
}
