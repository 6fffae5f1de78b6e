/*
 * Binds one card of the recommended-courses carousel. It shows the cover, title, introduction and
 * completion percentage, and styles the card as selected or unselected by comparing its layout
 * position with the position stored in HomeCourseState. bind stores the module, wires the click
 * and spacing, then posts styling, tablet sizing and the cover load until after layout so that
 * measured sizes exist. The owning adapter can call refreshState to restyle the card without
 * rebinding. close marks the holder released, which skips pending tablet resizing, and cancels the
 * background fade.
 */
package com.cyvarix.taoliapp.home.adapter.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DeviceUtils
import com.bumptech.glide.Glide
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemRecommendedCoursesBannerBinding
import com.cyvarix.taoliapp.feat.domain.entity.HomeCourseModule
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.common.util.onThrottledClick
import com.cyvarix.taoliapp.fx.ux.ImageDefaults
import coursestate.HomeCourseState
import java.io.Closeable
import kotlin.math.roundToInt

class RecommendedCoursesBannerHolder(val binding: ItemRecommendedCoursesBannerBinding) :
    RecyclerView.ViewHolder(binding.root), Closeable {
    /**
     * Module from the latest bind, read by the progress getter and updateStyle; while it is null,
     * progress is 0.
     */
    private var courseModule: HomeCourseModule? = null
    /**
     * Root height already used for tablet cover sizing; once non-zero, later binds keep the sizes
     * set the first time.
     */
    private var cacheHeight = 0
    /**
     * Set by close and checked in the posted block so that tablet resizing is skipped after
     * release.
     */
    private var isReleased = false

    /**
     * 可根据课程实战数量和已完成的数量来计算进度
     */
    private val progress: Int
        get() {
            val timesCount = courseModule?.timesCount ?: 0
            val learnedTotal = courseModule?.learnedTotal ?: 0
            // Example: 3 learned of 8 gives 37.5, which rounds to 38; 10 of 8 gives 125, which is
            // capped at 100. A zero or missing timesCount returns 0 instead of dividing by zero.
            if (timesCount > 0) {
                val pct = learnedTotal * 100f / timesCount
                return 100.coerceAtMost(pct.roundToInt())
            }
            return 0
        }

    override fun close() {
        isReleased = true
        // Stops a fade started by refreshState so it does not keep running on a released view.
        binding.bgView.animate().cancel()
    }

    fun bind(bean: HomeCourseModule, click: ((Int, HomeCourseModule) -> Unit)?) {
        courseModule = bean
        // layoutPosition is read when the click happens rather than at bind time, so the reported
        // index follows later moves of the item.
        binding.rootCl.onThrottledClick {
            click?.invoke(layoutPosition, bean)
        }

        // Warms Glide's cache with the cover so the real load in the posted block can be served
        // sooner.
        Glide.with(binding.bookIv).load(bean.coverImg).preload()
        bean.title
        binding.titleTv.text = bean.title ?: ""
        binding.descTv.text = bean.introduce ?: ""
        val progress: Int = progress
        binding.bottomProgressBar.progress = if (progress <= 0) 0 else progress
        binding.progressBarDescTv.text = "${progress}%"

        // 配置后刷新
        (binding.bodyCl.layoutParams as MarginLayoutParams).apply {
            // The first page sits flush at the start; every other page is inset by 12dp.
            marginStart = if (layoutPosition == 0) 0 else DensityUtil.dp(12)
            binding.bodyCl.layoutParams = this
            binding.bodyCl.requestLayout()
        }

        // Posted so it runs after layout: updateStyle needs the progress bar's measured width, and
        // the tablet branch needs the root's measured height.
        binding.rootCl.post {
            updateStyle()
            // 按实际高度调整封面和文字尺寸
            if (DeviceUtils.isTablet() && !isReleased && cacheHeight == 0) {
                binding.bookIv.layoutParams?.let { params ->
                    val rootViewHeight = binding.rootCl.measuredHeight
                    if (rootViewHeight > 0) {
                        cacheHeight = rootViewHeight
                        // Example: a 390px root gives a cover 300px tall and, at the 0.75 ratio
                        // below, 225px wide.
                        params.height = (rootViewHeight / 1.3f).toInt()
                        // 1:0.75
                        params.width = (params.height * 0.75).toInt()
                        binding.bookIv.requestLayout()
                    }
                }

                // These sizes are applied even when the root height was still 0; in that case
                // cacheHeight stays 0 and the whole block runs again on the next bind.
                binding.titleTv.textSize = 18f
                binding.descTv.textSize = 14f
                (binding.descTv.layoutParams as? MarginLayoutParams)?.let { params ->
                    params.topMargin = DensityUtil.dp(8)
                    binding.descTv.requestLayout()
                }
            }

            // Shows the default drawable while the cover loads and also when the load fails.
            Glide
                .with(binding.bookIv)
                .load(bean.coverImg)
                .placeholder(ImageDefaults.defaultDrawable())
                .error(ImageDefaults.defaultDrawable())
                .into(binding.bookIv)
        }
    }

    /**
     * Lets the adapter restyle after the selected position changes; unlike bind, it always runs
     * the background fade.
     */
    fun refreshState(activate: Boolean = true) {
        updateStyle(activate, true)
    }

    /**
     * activate为false时只刷新未选中的项
     */
    private fun updateStyle(activate: Boolean = true, animator: Boolean = false) {
        // Selection is shared state: the card counts as selected when its layout position equals
        // the position stored in HomeCourseState.
        val isSelected = (HomeCourseState.getPosition() == layoutPosition)
        // bind always passes true, so a fresh bind restyles the card whether or not it is
        // selected.
        if (activate || !isSelected) {
            val learnedTotal = courseModule?.learnedTotal ?: 0
            val pagePosition = layoutPosition
            binding.bgView.background = ContextCompat.getDrawable(
                binding.enterFl.context,
                if (isSelected) R.drawable.shape_radius_16dp_fa5769 else R.drawable.bg_ffe1dd_16
            )
            binding.titleTv.setTextColor(
                ContextCompat.getColor(
                    binding.titleTv.context,
                    if (isSelected) R.color.color_white else R.color.color_1A1A32
                )
            )
            binding.descTv.setTextColor(
                ContextCompat.getColor(
                    binding.titleTv.context, if (isSelected) R.color.color_white else R.color.color_6C727F
                )
            )

            binding.progressBarDescTv.setTextColor(
                ContextCompat.getColor(
                    binding.titleTv.context, if (isSelected) R.color.color_white else R.color.color_6C727F
                )
            )

            binding.enterFl.background = ContextCompat.getDrawable(
                binding.enterFl.context,
                if (isSelected) R.drawable.bg_white_corner_8 else R.drawable.bg_f9485c_8
            )

            binding.enterIv.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.enterIv.context,
                    if (isSelected) R.drawable.ic_recommended_courses_enter
                    else com.teldara.practise.R.drawable.practice_ic_test_paper_right
                )
            )

            // Fades the background from 70% to full opacity over 200ms.
            if (animator) {
                binding.bgView.alpha = 0.7f
                binding.bgView.animate().alpha(1.0f).setDuration(200).start()
            }

            // 进度配置, 当前学习的才显示
            val progress = progress
            // The animated rider shows only on the selected card when progress is above 0 and
            // below 100; otherwise the description gets two lines and the GIF is released.
            if (isSelected && learnedTotal > 0 && progress > 0 && progress < 100) {
                Glide.with(binding.animProgressBar).asGif().load(R.drawable.anim_yoyo_ride_motorcycle2)
                    .into(binding.animProgressBar)

                binding.descTv.maxLines = 1
                binding.animProgressBar.visibility = View.VISIBLE

                // measuredWidth is 0 before the first layout; in that case the rider keeps its
                // previous margin.
                val barWidth = binding.bottomProgressBar.measuredWidth
                if (barWidth > 0) {
                    // Example: a 300px bar at 40% gives 120px, minus 6dp, so the rider sits just
                    // behind the filled end.
                    val maxProgressWidth = barWidth * (progress / 100f)
                    val margin = maxProgressWidth.toInt() - DensityUtil.dp(6)
                    val layoutParams = binding.animProgressBar.layoutParams as MarginLayoutParams
                    layoutParams.marginStart = margin
                    binding.animProgressBar.layoutParams = layoutParams
                    binding.animProgressBar.requestLayout()
                }
            } else {
                binding.descTv.maxLines = 2
                // Clearing the drawable drops the GIF, and INVISIBLE keeps its space so the layout
                // does not shift.
                binding.animProgressBar.setImageDrawable(null)
                binding.animProgressBar.visibility = View.INVISIBLE
            }
        }
    }

    companion object Factory {
        private const val TAG = "RecommendedCoursesBannerHolder"

        /**
         * Inflates without attaching to parent, because RecyclerView attaches item views itself.
         */
        fun create(parent: ViewGroup): RecommendedCoursesBannerHolder {
            return RecommendedCoursesBannerHolder(
                ItemRecommendedCoursesBannerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

    }
}
