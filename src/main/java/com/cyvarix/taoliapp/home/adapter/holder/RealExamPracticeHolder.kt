/*
 * Binds one of four practice cards (HEARING, READ, WRITING, ORAL) in a RecyclerView laid out as
 * two columns. bind wires a debounced click and sets the icon and title for the type. applyMargins
 * then reads columnFor % 2 to choose left or right margins on rootFl. On tablets the card height
 * comes from half the screen width, rootCv is stretched to fill rootFl, and the icon container
 * becomes a square with the image at 66 % of its size.
 */
package com.cyvarix.taoliapp.home.adapter.holder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemHomeRealExamPracticeBinding
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.common.util.onDebouncedClick
import app.strings.StringResources

class RealExamPracticeHolder(val binding: ItemHomeRealExamPracticeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Any type outside the four keys gets the listening icon. titleFor and columnFor fall back the
     * same way, so an unknown item shows as a listening card in the left column.
     */
    private fun iconFor(type: String): Int {
        return when (type) {
            "HEARING" -> R.drawable.ic_home_hearing
            "READ" -> R.drawable.ic_home_reading
            "ORAL" -> R.drawable.ic_home_oral
            "WRITING" -> R.drawable.ic_home_writing
            else -> R.drawable.ic_home_hearing
        }
    }

    /**
     * The four types get positions 0 to 3, but every caller takes the value % 2. HEARING and
     * WRITING therefore sit in the left column, and READ and ORAL in the right.
     */
    private fun columnFor(type: String): Int {
        return when (type) {
            "HEARING" -> 0
            "READ" -> 1
            "WRITING" -> 2
            "ORAL" -> 3
            else -> 0
        }
    }

    private fun titleFor(type: String): String {
        return when (type) {
            "HEARING" -> StringResources.getString(R.string.evaluate_report_listening)
            "READ" -> StringResources.getString(R.string.evaluate_report_reading)
            "WRITING" -> StringResources.getString(R.string.practice_writing)
            "ORAL" -> StringResources.getString(R.string.practise_question_subject_option_oral)
            else -> StringResources.getString(R.string.evaluate_report_listening)
        }
    }

    companion object {
        const val TAG = "RealExamPracticeHolder"

        fun create(parent: ViewGroup): RealExamPracticeHolder {
            val binding = ItemHomeRealExamPracticeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return RealExamPracticeHolder(binding)
        }

    }

    @SuppressLint("SetTextI18n")
    fun bind(type: String, itemClick: ((pos: Int, type: String) -> Unit)?) {
        binding.rootFl.onDebouncedClick {
            // The position is read at click time, and a null itemClick makes the click do nothing.
            itemClick?.invoke(layoutPosition, type)
        }

        binding.iconIv.setImageResource(iconFor(type))
        binding.nameTv.setText(titleFor(type))

        applyMargins(type)

        if (DeviceUtils.isTablet()) {
            val spanCount = 2
            val column = columnFor(type) % spanCount
            val outerDp = 16
            val innerDp = 6
            val leftMarginPx = if (column == 0) DensityUtil.dp(outerDp) else DensityUtil.dp(innerDp)
            val rightMarginPx = if (column == 0) DensityUtil.dp(innerDp) else DensityUtil.dp(outerDp)
            val screenWidth = ScreenUtils.getScreenWidth()
            // Half of ScreenUtils.getScreenWidth() minus 16 + 6 dp of side margins. For example,
            // with 1440 and 3 px per dp: 720 - 66 = 654, so
            // cardHeight = (654 / 3.815 * 0.85).toInt() - 36 = 145 - 36 = 109.
            val contentWidth = (screenWidth * 0.50f) - leftMarginPx - rightMarginPx
            // 按宽高比计算卡片高度
            val cardHeight = ((contentWidth / 3.815) * 0.85).toInt() - DensityUtil.dp(12)
            // 设置根View占位高度
            binding.rootFl.layoutParams?.let { lp ->
                lp.height = cardHeight
                binding.rootFl.requestLayout()
            }
            // 调整 rootCv 占满
            binding.rootCv.layoutParams?.let { lp ->
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                // rootCv is stretched to fill rootFl, which holds the margins and the computed
                // height.
                binding.rootCv.requestLayout()
            }

            // 图标容器尺寸：卡片高度减去上下边距
            val edge = DensityUtil.dp(12)
            // Carrying on the example above, edge is 36 px and the container is 109 - 72 = 37 px
            // square.
            val iconTarget = cardHeight - edge - edge

            binding.iconBottomSpace.setVisibility(View.GONE)

            // 放大 iconFl，并设置左边距
            (binding.iconFl.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                lp.height = iconTarget
                lp.width = iconTarget
                // The container's left margin uses the same 12 dp edge as its top and bottom
                // inset.
                lp.setMargins(edge, 0, 0, 0)
                binding.iconFl.requestLayout()
            }
            // 设置内部图标尺寸为容器的 66%
            binding.iconIv.layoutParams?.let { lp ->
                val w = (iconTarget * 0.66f).toInt()
                // At 66 % of 37 px the image is (24.42).toInt() = 24 px. It stays smaller than its
                // container, unlike in HomeOtherHolder, where the image fills it.
                val h = (iconTarget * 0.66f).toInt()
                lp.width = w
                lp.height = h
                binding.iconFl.requestLayout()
            }
        }
    }

    private fun applyMargins(type: String) {
        val topDp = 12
        val innerDp = 6
        val sideDp = 16
        // Unlike HomeOtherHolder.applyMargins, the column is reduced % 2 here because columnFor
        // returns up to 3. ORAL (3) becomes column 1, with left 6 dp and right 16 dp.
        val column = columnFor(type) % 2
        val topPx = DensityUtil.dp(topDp)
        val leftPx = if (column == 0) DensityUtil.dp(sideDp) else DensityUtil.dp(innerDp)
        val rightPx = if (column == 0) DensityUtil.dp(innerDp) else DensityUtil.dp(sideDp)

        (binding.rootFl.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
            lp.topMargin = topPx
            lp.leftMargin = leftPx
            lp.rightMargin = rightPx
            lp.bottomMargin = 0
        }
        binding.rootFl.layoutParams = binding.rootFl.layoutParams as? ViewGroup.MarginLayoutParams

        binding.rootFl.requestLayout()
    }

}
