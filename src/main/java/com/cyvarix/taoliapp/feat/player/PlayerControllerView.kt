package com.cyvarix.taoliapp.feat.player

/**
 * A player's control panel with its side bar (share, like, collect) and completion bar.
 */
interface PlayerControllerView {

    var player: IxrotorPlayer?

    var onShareListener: OnShareListener?

    var onLikeListener: OnLikeListener?

    var onCollectListener: OnCollectListener?

    var onFullscreenListener: OnFullscreenListener?

    var onReplayListener: OnReplayListener?

    var onNextListener: OnNextListener?

    var onVisibilityChangeListener: OnVisibilityListener?

    var onCaptionTypeChangeListener: OnCaptionTypeChangeListener?

    var onSpeedChangeListener: OnSpeedChangeListener?

    var onDefinitionChangeListener: OnDefinitionChangeListener?

    var captionType: Int

    var shareCount: Int

    var likeCount: Int

    var collectCount: Int

    var multiplier: IxrotorPlayerMultiplier

    var definition: Int

    /** 0: the completion bar's menus side by side; otherwise one above the other. */
    var completionBarOrientation: Int

    var showCaptionButton: Boolean

    var showDefinitionButton: Boolean

    var showFullscreenButton: Boolean

    var showMultiplierButton: Boolean

    var showNextButton: Boolean

    var showProgressBar: Boolean

    var showReplayButton: Boolean

    var showRightToolbar: Boolean

    fun isLiked(): Boolean

    fun isCollected(): Boolean

    fun setCollected(collected: Boolean)

    fun setLiked(liked: Boolean)

    fun addProgressListener(listener: OnSeekBarChangedListener)

    fun removeProgressListener(listener: OnSeekBarChangedListener)

    /**
     * Shows or hides the panel for the one that asks (tag "player" or "biz").
     */
    fun updateBarVisibility(tag: String, animation: Boolean, immediately: Boolean, force: Boolean)
}
