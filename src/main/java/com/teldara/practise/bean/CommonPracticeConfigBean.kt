/*
 * Holds the containers of one practice screen's regions and offers two ways to tear them down.
 * restore() hides the outer view and empties every region but keeps the references, so the same
 * containers can be filled again. destroy() empties the regions and nulls every reference except
 * mostOuterView. Both methods pass the drag panel parameter on to its own restore or destroy.
 */
package com.teldara.practise.bean

import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView

/**
 * Every field defaults to null, and every call in destroy and restore uses a safe call, so either
 * method can run on a partly filled bean or run twice without throwing.
 */
data class CommonPracticeConfigBean(
    var mostOuterView: FrameLayout? = null,
    // 答题提示区域
    var answeringTipsRegion: FrameLayout? = null,
    // 题干区域
    var stemRegionView: NestedScrollView? = null,
    // 选项区域
    var optionsRegion: FrameLayout? = null,
    // PK区域
    var pkRegion: FrameLayout? = null,
    // 底部区域
    var footRegion: FrameLayout? = null,
    // 底部结果区域
    var footResultRegion: FrameLayout? = null,
    // 底部 - 查看答案区域
    var footViewAnswerRegion: FrameLayout? = null,
    // 抽屉面板参数类
    var draggablePanelParam: DraggableBottomPanelParam? = null,
    // 题干与选项组合区域遮盖视图，提示答案
    var coverTipStemOptions: FrameLayout? = null,
) {

    /**
     *
     * 炸毁销毁 功能销毁
     */
    fun destroy() {
        mostOuterView?.visibility = View.GONE
        // 用户答题动画区域
        answeringTipsRegion?.removeAllViews()
        // Children are removed before the reference is dropped. After destroy only mostOuterView
        // is still set, so a later restore only hides it.
        answeringTipsRegion = null
        // 题干区域视图
        stemRegionView?.removeAllViews()
        stemRegionView = null
        // 选项区域
        optionsRegion?.removeAllViews()
        optionsRegion = null
        // pk区域视图
        pkRegion?.removeAllViews()
        pkRegion = null
        // 底部 - 查看答案区域
        footViewAnswerRegion?.removeAllViews()
        footViewAnswerRegion = null
        // 底部 - 【交卷/】，【下次再说】，【切换上/下一题】，【下一步】，【重置（重新开始）】
        footRegion?.removeAllViews()
        footRegion = null
        // 底部 - 结果区域
        footResultRegion?.removeAllViews()
        footResultRegion = null
        // 抽屉面板功能释放
        draggablePanelParam?.destroy()
        draggablePanelParam = null
        coverTipStemOptions?.removeAllViews()
        coverTipStemOptions = null
    }


    /**
     *
     * 复位功能的复位
     */
    fun restore() {
        mostOuterView?.visibility = View.GONE
        // 用户答题动画区域
        answeringTipsRegion?.removeAllViews()
        // 题干区域视图
        stemRegionView?.removeAllViews()
        // 选项区域
        optionsRegion?.removeAllViews()
        // pk区域视图
        pkRegion?.removeAllViews()
        // 底部 - 查看答案区域
        footViewAnswerRegion?.removeAllViews()
        // 底部 - 【交卷/】，【下次再说】，【切换上/下一题】，【下一步】，【重置（重新开始）】
        footRegion?.removeAllViews()
        // 底部 - 结果区域
        footResultRegion?.removeAllViews()
        // 抽屉面板功能复位
        draggablePanelParam?.restore()
        // Unlike destroy, restore also hides the cover view, so the answer-tip cover starts hidden
        // when the screen is reused.
        coverTipStemOptions?.visibility = View.GONE
        coverTipStemOptions?.removeAllViews()
    }
}
