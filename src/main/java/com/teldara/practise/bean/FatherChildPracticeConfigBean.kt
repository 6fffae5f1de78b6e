/*
 * Holds the layout regions of one practice screen so they can be cleared together. destroy hides
 * the outer view, empties the scroll region and each region FrameLayout, tears down the draggable
 * panel param and nulls those references. restore empties the same regions but keeps every
 * reference. Neither method empties or nulls mostOuterView; both only hide it.
 */
package com.teldara.practise.bean

import android.view.View
import android.widget.FrameLayout

import androidx.core.widget.NestedScrollView

class FatherChildPracticeConfigBean(
    var mostOuterView: FrameLayout? = null,
    var answeringTipsRegion: FrameLayout? = null,        // 答题提示区域
    var stemRegion: NestedScrollView? = null,            // 题干区域
    var optionRegion: FrameLayout? = null,               // 选项区域
    var draggablePanelParam: DraggableBottomPanelParam? = null,           // 拖动区域
    var footViewAnswerRegion: FrameLayout? = null,       // 拖动类目内第一个tab覆盖的内容
    var footRegion: FrameLayout? = null,                 // 底下区域
    var footResultRegion: FrameLayout? = null,           // 结果页的底下区域（解析视图和分享视图）
) {
    /**
     * Every step is null-safe, so regions that were never set are skipped, and a second call only
     * hides the outer view again.
     */
    fun destroy() {
        mostOuterView?.visibility = View.GONE

        answeringTipsRegion?.removeAllViews()
        answeringTipsRegion = null

        stemRegion?.removeAllViews()
        stemRegion = null

        optionRegion?.removeAllViews()
        optionRegion = null

        draggablePanelParam?.destroy()
        draggablePanelParam = null

        footViewAnswerRegion?.removeAllViews()
        footViewAnswerRegion = null

        footRegion?.removeAllViews()
        footRegion = null

        footResultRegion?.removeAllViews()
        footResultRegion = null
    }

    // Clears the regions but keeps the references for reuse
    fun restore() {
        mostOuterView?.visibility = View.GONE

        answeringTipsRegion?.removeAllViews()

        stemRegion?.removeAllViews()

        optionRegion?.removeAllViews()

        draggablePanelParam?.restore()

        footViewAnswerRegion?.removeAllViews()

        footRegion?.removeAllViews()

        footResultRegion?.removeAllViews()
    }
}
