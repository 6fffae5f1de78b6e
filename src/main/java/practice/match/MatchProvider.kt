/*
 * Shared base for match-option items. It draws each card's background, edge indicators, result
 * icon and debug text from a PracticeMatchItem and its neighbour in the adapter list. Options sit
 * in pairs of adjacent slots, and connection is judged by reading the neighbour's selectedIndex
 * through the adapter, so results depend on the adapter's current data and on index(item). convert
 * runs these bindings in a fixed order; subclasses call it first, then draw their own content.
 * Colours come from resolveColor, which is fed by isConnected, the locked and selected flags and
 * isSameSegmentPair.
 */
package practice.match

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isInvisible
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.DimenUtils
import com.cyvarix.taoliapp.fx.common.util.StringParser
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.scaleIntValue
import com.cyvarix.taoliapp.fx.common.util.setImageResOrClear
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.UxResources
import app.common.BuildTypeManager
import app.widget.rv.index
import image.ImageLoader
import practice.helper.getResultIconRes
import practice.helper.getResultOptionBackgroundColor

abstract class MatchProvider : BaseItemProvider<PracticeMatchItem>() {

    /**
     * 当前 Item 是否存在合法匹配
     */
    fun isConnected(item: PracticeMatchItem): Boolean {
        // A revealed item counts as connected even when it has no selection of its own.
        if (item.revealed) return true
        val pos = index(item)
        // Both branches require the item's own selection. Only the neighbour being checked
        // changes: the next slot when isEvenValue holds for pos, otherwise the previous slot. A
        // missing neighbour returns -1 and so counts as not connected.
        return when {
            StringParser.isEvenValue(pos) -> item.hasSelection && getNeighborId(pos + 1) != -1
            else -> item.hasSelection && getNeighborId(pos - 1) != -1
        }
    }

    /**
     * 当前 Item 是否为 START 点
     */
    fun isStartPosition(item: PracticeMatchItem): Boolean {
        return StringParser.isOddValue(index(item))
    }

    /**
     * 当前背景颜色、绘制边框
     */
    fun bindCardBackground(helper: BaseViewHolder, item: PracticeMatchItem) {
        val isStart = StringParser.isOddValue(index(item))
        val isConnected = isConnected(item)
        // With isDrawLine false, an unconnected item resolves to white.
        val fillColor = getBackgroundColor(false, item)
        // An untouched card (not revealed, with no selection and no result) gets a white stroke.
        // An unconnected, unselected card gets the selection stroke colour. Every other card's
        // stroke matches its fill, so the border blends in.
        val strokeColor = when {
            !item.revealed && !item.hasSelection && !item.hasResult -> Color.WHITE
            !isConnected && !item.selected ->
                scaleIntValue(R.color.practice_option_select_stroke_color)

            else -> fillColor
        }
        with(helper.getView<View>(R.id.matchCard)) {
            tag = isConnected
            // A connected start card passes zero for the first and third radius arguments, and a
            // connected end card does so for the second and fourth. This squares the sides that
            // face each other; unconnected cards keep 12dp on all four.
            ViewCompat.setBackground(
                this,
                DrawableCreator.Builder()
                    .setCornersRadius(DimenUtils.dimenPx(R.dimen.practice_option_round).toFloat())
                    .setCornersRadius(
                        if (isConnected && isStart) 0f else dpToPxFloat(12),
                        if (isConnected && !isStart) 0f else dpToPxFloat(12),
                        if (isConnected && isStart) 0f else dpToPxFloat(12),
                        if (isConnected && !isStart) 0f else dpToPxFloat(12)
                    )
                    .setSolidColor(fillColor)
                    .setStrokeColor(strokeColor)
                    .setStrokeWidth(DimenUtils.dimenPx(R.dimen.practice_option_select_stroke_width).toFloat())
                    .build()
            )
        }
    }

    /**
     * 绘制 DEBUG 文字
     */
    private fun bindDebugText(holder: BaseViewHolder, item: PracticeMatchItem) {
        // Outside runtime debug the text is set to empty, so a reused holder never keeps debug
        // output. Example output: "3 & dest=5 & tmp=-1".
        holder.getViewOrNull<TextView>(R.id.matchDebug)?.text = if (BuildTypeManager.isRuntimeDebug) {
            buildString {
                append(item.position)
                append(" & dest=")
                append(item.selectedIndex)
                append(" & tmp=")
                append(item.resultIndex)
            }
        } else {
            ""
        }
    }

    /**
     * 加载图片
     */
    fun loadImageInto(helper: BaseViewHolder, imgId: Int, defaultRes: Int): ImageView? =
        helper.getViewOrNull<ImageView>(imgId)?.also {
            // Returns the view, or null when the layout lacks imgId, so callers can chain
            // visibility changes onto it.
            ImageLoader.with(context)
                .loadResource(defaultRes)
                .scaleType(ScaleType.CENTER_CROP)
                .cornerRadius(dpToPx(12))
                .into(it)
        }

    /**
     * 加载图片占位及错误图
     */
    fun loadImageUrl(helper: BaseViewHolder, imgId: Int, imageUrl: String) {
        // Does nothing when the layout has no view with imgId.
        helper.getViewOrNull<ImageView>(imgId)?.let {
            ImageLoader.with(context)
                .placeholder(UxResources.loadingPlaceholderDrawable)
                .error(UxResources.errorImageDrawable)
                .load(imageUrl)
                .scaleType(ScaleType.CENTER_CROP)
                .cornerRadius(dpToPx(12))
                .into(it)
        }
    }

    /**
     * 绘制边缘指示器
     */
    fun bindIndicator(helper: BaseViewHolder, item: PracticeMatchItem) {
        // At most one side is coloured. A connected item colours the start side when it is a start
        // position and the end side otherwise. Every branch sets both sides, so a reused holder
        // never shows a stale indicator.
        if (isConnected(item)) {
            val color = getBackgroundColor(true, item)
            if (isStartPosition(item)) {
                helper.setBackgroundColor(R.id.matchIndStart, color)
                helper.setBackgroundColor(R.id.matchIndEnd, Color.TRANSPARENT)
            } else {
                helper.setBackgroundColor(R.id.matchIndStart, Color.TRANSPARENT)
                helper.setBackgroundColor(R.id.matchIndEnd, color)
            }
        } else {
            helper.setBackgroundColor(R.id.matchIndStart, Color.TRANSPARENT)
            helper.setBackgroundColor(R.id.matchIndEnd, Color.TRANSPARENT)
        }
    }

    /**
     * 绘制结果标记
     */
    fun bindResultIcon(helper: BaseViewHolder, item: PracticeMatchItem, pos: Int) {
        helper.getViewOrNull<ImageView>(R.id.matchResult)?.let {
            // Visibility and image change together. A null resource clears the image, and the icon
            // chosen depends on isPairedInList.
            val iconRes = if (shouldShowResult(item, pos)) {
                it.isInvisible = false
                getResultIconRes(isPairedInList(item))
            } else {
                it.isInvisible = true
                null
            }
            it.setImageResOrClear(iconRes)
        }
    }

    /**
     * Order matters: subclasses call this before adding content. The position falls back to 0 when
     * no adapter is attached.
     */
    override fun convert(helper: BaseViewHolder, item: PracticeMatchItem) {
        bindDebugText(helper, item)
        bindIndicator(helper, item)
        bindCardBackground(helper, item)
        bindResultIcon(helper, item, getAdapter()?.getItemPosition(item) ?: 0)
    }

    /**
     * 根据位置获取关联选中 ID
     */
    private fun getNeighborId(pos: Int): Int {
        // -1 is returned both for a missing adapter or position and for a neighbour without a
        // selection, matching the sentinel used by hasSelection.
        return getAdapter()?.getItemOrNull(pos)?.selectedIndex ?: -1
    }

    /** 背景颜色 */
    fun getBackgroundColor(isDrawLine: Boolean, item: PracticeMatchItem): Int {
        return resolveColor(
            isDrawLine = isDrawLine,
            connected = isConnected(item),
            locked = item.locked,
            selected = item.selected,
            paired = isPairedInList(item)
        )
    }

    /** 匹配结果背景色、线条色 */
    private fun resolveColor(
        isDrawLine: Boolean,
        connected: Boolean,
        locked: Boolean,
        selected: Boolean,
        paired: Boolean
    ): Int {
        // isDrawLine only matters when the item is unconnected: line drawing then gets transparent
        // while the card gets white. A connected, locked item is white whatever its selection
        // state, and a connected, selected item takes the result colour for paired or unpaired.
        return when {
            connected -> when {
                locked -> Color.WHITE

                /** 当前 卡片 - 已选中 */
                selected -> getResultOptionBackgroundColor(paired)

                else -> Color.parseColor("#FFEDCF")
            }

            isDrawLine -> Color.TRANSPARENT

            else -> Color.WHITE
        }
    }

    /**
     * 获取当前 Item 是否需要展示结果对号图标
     */
    private fun shouldShowResult(item: PracticeMatchItem, pos: Int): Boolean {
        // Requires the item to be selected and not locked, and isOddValue to hold for pos.
        return item.selected && StringParser.isOddValue(pos) && !item.locked
    }

    /**
     * A missing adapter passes null data, which yields false.
     */
    fun isPairedInList(item: PracticeMatchItem): Boolean {
        return isSameSegmentPair(getAdapter()?.data, item)
    }
}
