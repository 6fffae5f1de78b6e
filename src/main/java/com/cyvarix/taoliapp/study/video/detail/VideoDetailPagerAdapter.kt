/*
 * Binds each VideoUiState page to a player view, a caption list and a title. When a holder is
 * created, its caption list snaps one item at a time, its player follows the activity lifecycle, a
 * PlayerCaptionsHelper is stored in the player view's tag, and the controller gets listeners taken
 * from the activity. convert then refreshes captions, title, caption type, stream url and loop
 * count. It reads the helper back from the tag, so it depends on onItemViewHolderCreated having
 * run for that holder.
 */
package com.cyvarix.taoliapp.study.video.detail

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.IPlayer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerView
import com.cyvarix.taoliapp.feat.player.PlayerIds
import com.cyvarix.taoliapp.fx.common.util.RecyclerViewScrollHelper
import com.cyvarix.taoliapp.fx.common.util.logd
import playernode.VideoUiState

class VideoDetailPagerAdapter(
    private val activity: VideoDetailActivity,
) : BaseQuickAdapter<VideoUiState, BaseViewHolder>(R.layout.activity_video_detail_item) {

    /**
     * Each listener is built from the activity on first use, and every holder's player shares that
     * one instance.
     */
    private val onFullscreenListener by lazy(VideoDetailActivityFullscreenListenerProvider(activity))
    private val onNextListener by lazy(VideoDetailActivityNextListenerProvider(activity))
    private val onSubtitleChangeListener by lazy(VideoDetailActivitySubtitleChangeListenerProvider(activity))
    private val onDefinitionChangeListener by lazy(VideoDetailActivityDefinitionChangeListenerProvider(activity))
    private val onMultiplierChangeListener by lazy(VideoDetailActivityMultiplierChangeListenerProvider(activity))
    private val onCompletionListener: IPlayer.OnCompletionListener by lazy(VideoDetailActivityCompletionListenerProvider(activity))

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)

        val captions = viewHolder.getView<RecyclerView>(R.id.captions)
        // Snapping makes a caption swipe settle on a single item instead of scrolling freely.
        PagerSnapHelper().attachToRecyclerView(captions)

        viewHolder.getView<View>(R.id.videoContainer).run {
            this as IxrotorPlayerView

            observeLifecycle(activity.lifecycle)

            val captionsHelper = PlayerCaptionsHelper(this, captions)
            // convert reads this tag back with a hard cast, so giving the view's tag any other
            // value makes binding fail.
            tag = captionsHelper

            // Added once per holder here, not in convert, so rebinding a recycled holder does not
            // stack duplicate completion listeners.
            player.addOnCompletionListener(onCompletionListener)

            viewHolder.getView<View>(R.id.videoTitle).also {
                // When the player view has no controller, none of these listeners are set.
                controller?.onVisibilityChangeListener = VideoDetailActivityTitleVisibilityListener(it, activity)
            }
            controller?.onNextListener = onNextListener
            controller?.onFullscreenListener = onFullscreenListener
            controller?.onCaptionTypeChangeListener = onSubtitleChangeListener
            controller?.onDefinitionChangeListener = onDefinitionChangeListener
            controller?.onSpeedChangeListener = onMultiplierChangeListener
        }
    }

    override fun convert(holder: BaseViewHolder, item: VideoUiState) {
        "pagerAdapter#convert: 视频Url=${item.video.getStreamUrlCompat()}, 视频UI状态=$item"
            .logd("VideoDetailActivity", false, false, true)
        holder.getView<View>(R.id.captions).run {
            this as RecyclerView
            val adapter = adapter
            // A recycled holder keeps its caption adapter, and only its data is swapped; the first
            // bind creates the adapter from this item.
            if (adapter is VideoDetailActivity.SentenceCaptionAdapter) {
                adapter.videoUi = item
                adapter.setList(item.getCaptions())
            } else {
                setAdapter(activity.SentenceCaptionAdapter(item, RecyclerViewScrollHelper(this, 0)))
            }
        }
        holder.setText(R.id.videoTitle, item.video.getTitleI18n())
        holder.getView<IxrotorPlayerView>(R.id.videoContainer).run {
            controller?.captionType = item.captionType
            val url = item.video.getStreamUrlCompat()
            // Bound on every bind, with no sentences too, so a recycled holder drops the sentences
            // and loop count that an earlier video gave it.
            val sentences = item.getCaptions().orEmpty()
            // With a blank url, the player is left exactly as it was, whether playing or paused.
            if (url.isNotBlank()) {
                if (item.playable) {
                    // Only restart playback when the url differs from the one already playing
                    val playedUrl = getTag(PlayerIds.INSTANCE.videoUrlTagId) as? String
                    if (playedUrl.isNullOrBlank() || url != playedUrl) {
                        player.loadUrl(url, false)
                        setTag(PlayerIds.INSTANCE.videoUrlTagId, url)
                    }
                } else {
                    // Pausing keeps the loaded url and its tag, so if the same url later becomes
                    // playable again, it resumes without calling loadUrl.
                    player.pause()
                }
            }
            val helper = tag as PlayerCaptionsHelper
            helper.apply {
                bindData(sentences)
                // A loopMode of 1 loops the captions without end, while any other value plays
                // loopMode + 1 times; for example, 0 plays once and 2 plays three times.
                loopCount = if (item.loopMode == 1) Int.MAX_VALUE else item.loopMode + 1
            }
        }
    }

}
