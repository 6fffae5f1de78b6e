package com.cyvarix.taoliapp.study.video.detail

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.IPlayer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerView
import com.cyvarix.taoliapp.fx.common.util.RecyclerViewScrollHelper
import com.cyvarix.taoliapp.fx.common.util.logd

class VideoDetailPagerAdapter(
    private val activity: VideoDetailActivity,
) : BaseQuickAdapter<VideoUiState, BaseViewHolder>(R.layout.activity_video_detail_item) {

    /**
     * Listeners are created lazily and shared by every page, so one instance serves all holders.
     */
    private val onFullscreenListener by lazy { PagerFullscreenListener(activity) }
    private val onNextListener by lazy { PagerNextListener(activity) }
    private val onSubtitleChangeListener by lazy { PagerSubtitleChangeListener(activity) }
    private val onDefinitionChangeListener by lazy { PagerDefinitionChangeListener(activity) }
    private val onMultiplierChangeListener by lazy { PagerMultiplierChangeListener(activity) }
    private val onCompletionListener: IPlayer.OnCompletionListener by lazy { PagerCompletionListener(activity) }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)

        val captions = viewHolder.getView<RecyclerView>(R.id.captions)
        // The snap helper makes the caption list settle on one sentence at a time.
        PagerSnapHelper().attachToRecyclerView(captions)

        viewHolder.getView<View>(R.id.videoContainer).run {
            this as IxrotorPlayerView

            // Tying the player to the activity lifecycle lets it follow pause and resume without
            // per-page handling.
            bindLifecycle(activity.lifecycle)

            val captionsHelper = PlayerCaptionsHelper(this, captions)
            tag = captionsHelper

            player.addOnCompletionListener(onCompletionListener)

            viewHolder.getView<View>(R.id.videoTitle).also {
                controller?.setOnVisibilityListener(PagerVisibilityListener(it, activity))
            }
            controller?.setOnNextListener(onNextListener)
            controller?.setOnFullscreenListener(onFullscreenListener)
            controller?.setOnCaptionTypeChangeListener(onSubtitleChangeListener)
            controller?.setOnDefinitionChangeListener(onDefinitionChangeListener)
            controller?.setOnSpeedChangeListener(onMultiplierChangeListener)
        }
    }

    override fun convert(holder: BaseViewHolder, item: VideoUiState) {
        "pagerAdapter#convert: 视频Url=${item.video.streamUrlCompat}, 视频UI状态=$item"
            .logd("VideoDetailActivity", false, false, true)
        holder.getView<View>(R.id.captions).run {
            this as RecyclerView
            val adapter = adapter
            // A recycled holder already has a caption adapter, which is refilled in place; only a
            // fresh holder gets a new one.
            if (adapter is VideoDetailActivity.SentenceCaptionAdapter) {
                adapter.videoUi = item
                adapter.setList(item.sentences)
            } else {
                setAdapter(activity.SentenceCaptionAdapter(item, RecyclerViewScrollHelper(this, 0)))
            }
        }
        holder.setText(R.id.videoTitle, item.video.titleI18n)
        holder.getView<IxrotorPlayerView>(R.id.videoContainer).run {
            controller?.setCaptionType(item.captionType)
            val url = item.video.streamUrlCompat
            val sentences = item.sentences
            if (url.isNotBlank()) {
                if (item.playable) {
                    // Only restart playback when the url differs from the one already playing
                    val playedUrl = getTag(R.id.video_play_url_tag) as? String
                    // A recycled holder keeps its last url in the tag, so playback restarts only
                    // for a new url and rebinding the same item does not reload the stream.
                    if (playedUrl.isNullOrBlank() || url != playedUrl) {
                        player.playUrl(url, false)
                        setTag(R.id.video_play_url_tag, url)
                    }
                } else {
                    // Pages that are not playable are paused, so only the playable page keeps
                    // playing while the user swipes.
                    player.pause()
                }
            }
            if (!sentences.isNullOrEmpty()) {
                // The tag is always set to a PlayerCaptionsHelper in onItemViewHolderCreated, so
                // this cast relies on every holder passing through that hook first.
                val helper = tag as PlayerCaptionsHelper
                helper.apply {
                    bindData(sentences)
                    // A loopModel of 1 loops the captions without end, while any other value plays
                    // loopModel + 1 times; for example, 0 plays once and 2 plays three times.
                    setLoopCount(if (item.loopModel == 1) Int.MAX_VALUE else item.loopModel + 1)
                }
            }
        }
    }

}
