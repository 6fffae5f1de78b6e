/*
 * Binds one home-screen card in a RecyclerView, chosen by a type string. bind wires a debounced
 * click, takes the icon and title from iconFor and titleFor, and lets applyMargins place the card
 * by the column that columnFor gives. On tablets it also derives the card height from the screen
 * width and sizes the icon as a square that fits it. Any type other than MOCK_EXAM and
 * STUDYING_ABROAD gets the fallback icon, the fallback title and column 0.
 */
package com.cyvarix.taoliapp.home.adapter.holder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.databinding.ItemHomeOtherBinding
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.common.util.onDebouncedClick
import com.teldara.practise.R
import app.strings.StringResources

/**
 * @desc 首页模考和留学入口
 */
class HomeOtherHolder(val binding: ItemHomeOtherBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val TAG = "HomeOtherHolder"

        fun create(parent: ViewGroup): HomeOtherHolder {
            // attachToRoot is false because RecyclerView adds the item view itself. The parent is
            // passed only so the root's layout attributes are resolved against it.
            val binding = ItemHomeOtherBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return HomeOtherHolder(binding)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(type: String, itemClick: ((pos: Int, type: String) -> Unit)?) {

        binding.rootCv.onDebouncedClick {
            // layoutPosition is read when the click fires, not at bind time, so the reported
            // position matches the list as of the last layout pass. A null itemClick makes the
            // click do nothing.
            itemClick?.invoke(layoutPosition, type)
        }

        binding.iconIv.setImageResource(iconFor(type))
        binding.nameTv.setText(titleFor(type))

        applyMargins(type)

        if (DeviceUtils.isTablet()) {
            val spanCount = 2
            // columnFor returns only 0 or 1 here, so % 2 leaves it unchanged, and the tablet
            // margins match those applyMargins set.
            val column = columnFor(type) % spanCount
            val sideDp = 16
            val innerDp = 6
            val leftMarginPx = if (column == 0) DensityUtil.dp(sideDp) else DensityUtil.dp(innerDp)
            val rightMarginPx = if (column == 0) DensityUtil.dp(innerDp) else DensityUtil.dp(sideDp)
            val screenWidth = ScreenUtils.getScreenWidth()
            // Half of ScreenUtils.getScreenWidth() minus this card's 16 + 6 dp side margins. For
            // example, with 1440 and 3 px per dp: 720 - 66 = 654, so
            // cardHeight = (654 / 3.815 * 0.85).toInt() - 36 = 145 - 36 = 109.
            val contentWidth = (screenWidth * 0.50f) - leftMarginPx - rightMarginPx
            // 按宽高比计算卡片高度
            val cardHeight = ((contentWidth / 3.815) * 0.85).toInt() - DensityUtil.dp(12)

            // 设置根View占位高度
            binding.rootCv.layoutParams?.let { lp ->
                lp.height = cardHeight
                binding.rootCv.requestLayout()
            }

            // 图标尺寸：卡片高度减去上下边距
            val edge = DensityUtil.dp(7)
            // Carrying on the example above, edge is 21 px and the icon container becomes 109 - 42
            // = 67 px square.
            val iconTarget = cardHeight - edge - edge

            binding.iconBottomSpace.setVisibility(View.GONE)

            // 放大 iconFl，并设置左边距
            (binding.iconFl.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                lp.height = iconTarget
                lp.width = iconTarget
                lp.setMargins(DensityUtil.dp(12), 0, 0, 0)
                binding.iconFl.requestLayout()
            }
            // 设置内部图标尺寸
            binding.iconIv.layoutParams?.let { lp ->
                val w = iconTarget
                val h = iconTarget
                lp.height = h
                lp.width = w
                // The image takes the full container size. The layout pass is requested on iconFl,
                // its parent.
                binding.iconFl.requestLayout()
            }
        }
    }

    fun titleFor(type: String): String {
        return when (type) {
            "MOCK_EXAM" -> StringResources.getString(R.string.practice_mock_exam)
            "STUDYING_ABROAD" -> StringResources.getString(com.cyvarix.taoliapp.R.string.studying_abroad)
            else -> StringResources.getString(R.string.practise_home_mock_exam_title)
        }
    }

    fun columnFor(type: String): Int {
        return when (type) {
            "MOCK_EXAM" -> 0
            "STUDYING_ABROAD" -> 1
            else -> 0
        }
    }

    fun iconFor(type: String): Int {
        return when (type) {
            "MOCK_EXAM" -> com.cyvarix.taoliapp.R.drawable.ic_home_practice_exam
            "STUDYING_ABROAD" -> com.cyvarix.taoliapp.R.drawable.ic_home_studying_abroad
            else -> com.cyvarix.taoliapp.R.drawable.ic_home_hearing
        }
    }

    /**
     * Column 0 gets 16 dp on the outer left and 6 dp on the right, and column 1 gets the mirror,
     * so two neighbouring cards leave a 12 dp gap. At 3 px per dp, column 0 gets left 48 and right
     * 18, and both columns get a 36 px top margin.
     */
    fun applyMargins(type: String) {
        val topDp = 12
        val innerDp = 6
        val sideDp = 16
        val column = columnFor(type)
        val topPx = DensityUtil.dp(topDp)
        val leftPx = if (column == 0) DensityUtil.dp(sideDp) else DensityUtil.dp(innerDp)
        val rightPx = if (column == 0) DensityUtil.dp(innerDp) else DensityUtil.dp(sideDp)

        (binding.rootCv.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
            lp.topMargin = topPx
            lp.leftMargin = leftPx
            lp.rightMargin = rightPx
            lp.bottomMargin = 0
        }
        // Setting layoutParams again hands the edited object back to the view, which schedules its
        // own layout pass.
        binding.rootCv.layoutParams = binding.rootCv.layoutParams as? ViewGroup.MarginLayoutParams

        binding.rootCv.requestLayout()
    }

}
