/*
 * Contract for a player control bar bound to an IxrotorPlayer. Boolean flags pick which buttons
 * and whether the progress bar appear. The definition, captionType and multiplier properties hold
 * the current selections. User actions leave through nullable single listeners and through
 * seek-bar listeners managed by add and remove. show and hide both animate, while hideImmediately
 * skips the animation.
 */
package com.cyvarix.taoliapp.feat.player

/**
 * 播放控制视图（控制栏）
 */
interface ControlView {

    /** 播放器对象 */
    var player: IxrotorPlayer?

    /**
     * 显示进度条
     */
    var showProgressBar: Boolean

    /**
     * 显示下一个按钮
     */
    var showNextButton: Boolean

    /**
     * 显示重新播放按钮
     */
    var showReplayButton: Boolean

    /**
     * 显示全屏按钮
     */
    var showFullscreenButton: Boolean

    /**
     * 显示字幕按钮
     */
    var showSubtitleButton: Boolean

    /**
     * 显示清晰度按钮
     */
    var showDefinitionButton: Boolean

    /**
     * 显示速度倍率按钮
     */
    var showMultiplierButton: Boolean

    /**
     * 视频清晰度 Definition（DEFINITION_*）
     */
    @Definition
    var definition: Int

    /**
     * 字幕类型 CaptionType（CAPTION_TYPE_*）
     */
    @CaptionType
    var captionType: Int

    /**
     * 播放倍率
     */
    var multiplier: Multiplier

    /**
     * Each listener property holds one listener at a time, so assigning a new one replaces the
     * old.
     */
    var onNextListener: OnNextListener?

    var onReplayListener: OnReplayListener?

    var onSpeedChangeListener: OnSpeedChangeListener?

    var onFullscreenListener: OnFullscreenListener?

    var onCaptionTypeChangeListener: OnCaptionTypeChangeListener?

    var onDefinitionChangeListener: OnDefinitionChangeListener?

    /** 可见性变换监听 */
    var onVisibilityListener: OnVisibilityListener?

    /**
     * 显示
     */
    fun show()

    /**
     * 动画隐藏
     */
    fun hide()

    /**
     * 立即隐藏
     */
    fun hideImmediately()

    fun addOnSeekBarChangedListener(listener: OnSeekBarChangedListener)

    fun removeOnSeekBarChangedListener(listener: OnSeekBarChangedListener)
}
