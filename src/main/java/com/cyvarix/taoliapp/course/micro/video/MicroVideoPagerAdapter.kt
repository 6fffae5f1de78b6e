/*
 * Runs a vertically paged micro video list in which each page holds a PortraitPlayerView over a
 * caption RecyclerView. onItemViewHolderCreated sets up each holder once: it binds the player to
 * the lifecycle, stores a PlayerCaptionRender in the player view's tag, adds the state and
 * completion listeners and configures the controller menus. convert then rebinds every item:
 * captions, like state, the stream URL (reloaded only when it changes) and the caption loop count.
 * Controller events go through lazily created listener objects that all pages share, and these
 * forward to the constructor's callback lambdas.
 */
package com.cyvarix.taoliapp.course.micro.video

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.IPlayer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.feat.player.PlayerIds
import com.cyvarix.taoliapp.feat.player.PortraitPlayerView
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerView
import com.cyvarix.taoliapp.feat.player.ext.PlayerCaptionRender
import com.cyvarix.taoliapp.fx.common.util.RecyclerViewScrollHelper
import com.cyvarix.taoliapp.fx.common.util.getStringTagByKey
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.feat.player.OnCaptionTypeChangeListener
import com.cyvarix.taoliapp.feat.player.OnCollectListener
import com.cyvarix.taoliapp.feat.player.OnDefinitionChangeListener
import com.cyvarix.taoliapp.feat.player.OnFullscreenListener
import com.cyvarix.taoliapp.feat.player.OnLikeListener
import com.cyvarix.taoliapp.feat.player.OnNextListener
import com.cyvarix.taoliapp.feat.player.OnShareListener
import com.cyvarix.taoliapp.feat.player.OnSpeedChangeListener
import playernode.VideoUiState

/**
 * The callback lambdas receive no page position, because a single listener instance serves every
 * page's controller. A null shareBlock or collectBlock hides the matching menu.
 */
@Suppress("SpellCheckingInspection")
class MicroVideoPagerAdapter(
        private val lifecycle: Lifecycle,
        private val playerStateBlock: (Int) -> Unit,
        private val fullscreenBlock: (Boolean) -> Unit,
        private val nextBlock: () -> Unit,
        private val captionTypeBlock: (Int) -> Unit,
        private val shareBlock: (() -> Unit)?,
        private val likeBlock: (Boolean) -> Unit,
        private val collectBlock: ((Boolean) -> Unit)?,
        private val definitionBlock: (Int) -> Unit,
        private val speedBlock: (Float) -> Unit,
        private val completionBlock: () -> Unit,
        private val loopMoodBlock: () -> Unit,
        private val sentenceIndexBlock: (Boolean) -> Unit,
        private val wordBlock: (SentenceCapEntity, Int) -> Unit,
) : BaseQuickAdapter<VideoUiState, BaseViewHolder>(R.layout.course_micro_video_detail_activity_item) {

    /**
     * Created on first access, which happens inside configurePortraitController. That same
     * instance is then set on every holder's controller.
     */
    private val collectListener by lazy { CollectListener(this) }

    /**
     * Added once to each holder's player, so completionBlock fires for whichever page's player
     * finishes.
     */
    private val completionListener by lazy {
        IPlayer.OnCompletionListener {
            completionBlock.invoke()
        }
    }

    private val definitionListener by lazy { DefinitionListener(this) }

    private val fullscreenListener by lazy { FullscreenListener(this) }

    private val likeListener by lazy { LikeListener(this) }

    private val speedListener by lazy { SpeedChangeListener(this) }

    private val nextListener by lazy { NextListener(this) }

    private val shareListener by lazy { ShareListener(this) }

    /**
     * Passes the player's raw integer state straight to playerStateBlock.
     */
    private val stateListener by lazy {
        IPlayer.OnStateChangedListener {
            playerStateBlock.invoke(it)
        }
    }

    // 字幕类型改变
    private val captionTypeListener by lazy { CaptionTypeListener(this) }

    /**
     * 创建并初始化视频字幕配置适配器。
     */
    private fun createCaptionAdapter(item: VideoUiState, captionView: RecyclerView): MicroVideoCaptionAdapter {
        val animator = RecyclerViewScrollHelper(captionView, 0)
        // Only the first bind of a holder builds this adapter. Later binds reuse it through
        // convert, which updates its videoUi and list instead.
        return MicroVideoCaptionAdapter(item, animator, loopMoodBlock, sentenceIndexBlock, wordBlock)
    }

    /**
     * 配置视频控制器。
     */
    private fun configurePortraitController(portraitPlayerView: PortraitPlayerView) {
        portraitPlayerView.apply {
            portraitController.setProgressBarStyle(true)
            portraitController.setCompletionBarEnable(true)
            // 初始化菜单栏
            portraitController.captionTypeMenu.visibility = View.GONE
            portraitController.pinyinMenu.visibility = View.GONE
            portraitController.loopNumMenu.visibility = View.GONE
            // The share menu's visibility follows shareBlock. A null shareBlock hides the share
            // button.
            portraitController.shareMenu.visibility = if (null == shareBlock) View.GONE else View.VISIBLE
            portraitController.likeMenu.visibility = View.VISIBLE
            portraitController.collectMenu.visibility = if (null == collectBlock) View.GONE else View.VISIBLE
            portraitController.definitionMenu.visibility = View.GONE
            // The player's current speed is passed with the fixed options so the menu can show the
            // active speed.
            portraitController.setSpeedOptions(mutableListOf(0.5F, 0.75F, 1.0F, 1.25F, 1.5F), player.speed)
            // 添加菜单栏按钮响应
            portraitController.onSpeedChangeListener = speedListener
            portraitController.onShareListener = shareListener
            portraitController.onLikeListener = likeListener
            portraitController.onCollectListener = collectListener
            portraitController.onNextListener = nextListener
        }
    }

    /**
     * Runs once per holder, before any convert call on it. Work placed here is not repeated when
     * the page is rebound to another item.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // 获取字幕列，并把它注册到snapper中
        val captionView: RecyclerView = viewHolder.getView(PlayerIds.INSTANCE.captionsId)
        // Snaps the caption list to one item per fling. attachToRecyclerView throws if the
        // RecyclerView already has a fling listener, so this must happen only once per holder.
        PagerSnapHelper().attachToRecyclerView(captionView)
        // 播放器和Lifecycle绑定
        viewHolder.getView<PortraitPlayerView>(PlayerIds.INSTANCE.containerId).apply {
            observeLifecycle(lifecycle)
            // The tag carries the caption renderer for this holder, and convert casts it back to
            // PlayerCaptionRender when captions exist.
            tag = PlayerCaptionRender(this, captionView)
            player.source = "discover"
            // 注册播放器状态监听器
            this.player.addOnStateChangedListener(stateListener)
            // 注册播放播放完毕监听器
            this.player.addOnCompletionListener(completionListener)
            // 配置控制器
            configurePortraitController(portraitPlayerView = this)
        }
    }

    /**
     * Rebinds a recycled page to item without rebuilding the player or the caption adapter.
     */
    override fun convert(holder: BaseViewHolder, item: VideoUiState) {
        LogHelper.logDebug("convert: 视频Url=${item.video.getStreamUrlCompat()}, 视频UI状态=$item", tag = "MicroVideoPagerAdapter", showToast = false, showStackTrace = false, isEnableLog = true)
        val captionView: RecyclerView = holder.getView(PlayerIds.INSTANCE.captionsId)
        val captionHidden = item.getCaptions().isNullOrEmpty()
        // INVISIBLE keeps the caption area's layout space when the item has no captions, whether
        // they are null or empty.
        captionView?.visibility = if (captionHidden) View.INVISIBLE else View.VISIBLE
        // 关联到数据
        val adapter = captionView?.adapter
        (adapter as? MicroVideoCaptionAdapter)?.let {
            it.videoUi = item
            it.setList(item.getCaptions())
        } ?: apply {
            captionView.adapter = createCaptionAdapter(item, captionView)
        }

        // 设置播放器
        val playerView: IxrotorPlayerView = holder.getView(PlayerIds.INSTANCE.containerId)
        playerView.controller?.let { it.captionType = item.captionType }
        // the like state and count of this page's video (a page laid out after its detail came still gets them)
        (playerView as? PortraitPlayerView)?.portraitController?.updateLikeState(item.video.isLiked(), item.video.getLikeCount())
        playerView.controller?.postUiTask(item.video.isMultiCaptionType) ?: LogHelper.logDebug("convert: play controller is null!", tag = "MicroVideoPagerAdapter")
        val compatUrl = item.video.getStreamUrlCompat()
        // A blank URL neither loads nor pauses the player, so it keeps its current state.
        if (compatUrl.isNotBlank()) {
            if (item.playable) {
                val url: String? = playerView.getStringTagByKey(PlayerIds.INSTANCE.videoUrlTagId)
                // The URL stored in the view tag lets a rebind of the same video skip reloading.
                // For example, a second convert with an unchanged URL finds the tag equal and does
                // nothing.
                if (url.isNullOrBlank() || url != compatUrl) {
                    playerView.player.loadUrl(compatUrl, false)
                    playerView.setTag(PlayerIds.INSTANCE.videoUrlTagId, compatUrl)
                }
            } else {
                // A non-playable item only pauses playback. The stored URL tag is left unchanged.
                playerView.player.pause()
            }
        }
        // 设置精彩片段数据
        val sentences = item.getCaptions()
        // Sentences and loop count are written only when captions exist. Otherwise the renderer
        // keeps whatever it had before.
        if (!sentences.isNullOrEmpty()) {
            val player = playerView.tag as PlayerCaptionRender
            player.sentences = sentences
            // loopMode 1 maps to Int.MAX_VALUE, so sentences repeat without a practical limit.
            // Mode 2 maps to two loops, and 0 or any unknown value maps to 0.
            when (item.loopMode) {
                0 -> player.loopCount = 0
                1 -> player.loopCount = Int.MAX_VALUE
                2 -> player.loopCount = 2
                else -> player.loopCount = 0
            }
        }
    }

    /**
     * 状态回调
     */
    class CollectListener(private val adapter: MicroVideoPagerAdapter) : OnCollectListener {
        override fun onCollect(collected: Boolean) {
            // A null collectBlock makes this a no-op, and configurePortraitController hides the
            // collect menu in that case.
            adapter.collectBlock?.invoke(collected)
        }
    }

    class DefinitionListener(private val adapter: MicroVideoPagerAdapter) : OnDefinitionChangeListener {
        override fun onChange(definition: Int) = adapter.definitionBlock.invoke(definition)
    }

    class FullscreenListener(private val adapter: MicroVideoPagerAdapter) : OnFullscreenListener {
        override fun onChange(fullscreen: Boolean) = adapter.fullscreenBlock.invoke(fullscreen)
    }

    class LikeListener(private val adapter: MicroVideoPagerAdapter) : OnLikeListener {
        override fun onLike(liked: Boolean) = adapter.likeBlock.invoke(liked)
    }

    class SpeedChangeListener(private val adapter: MicroVideoPagerAdapter) : OnSpeedChangeListener {
        override fun onChange(speed: Float) = adapter.speedBlock.invoke(speed)
    }

    class NextListener(private val adapter: MicroVideoPagerAdapter) : OnNextListener {
        override fun onNext() = adapter.nextBlock.invoke()
    }

    class ShareListener(private val adapter: MicroVideoPagerAdapter) : OnShareListener {
        override fun onShare() {
            // A null shareBlock makes this a no-op, matching the hidden share menu.
            adapter.shareBlock?.invoke()
        }
    }

    class CaptionTypeListener(private val adapter: MicroVideoPagerAdapter) : OnCaptionTypeChangeListener {
        override fun onChange(captionType: Int) = adapter.captionTypeBlock.invoke(captionType)
    }
}
