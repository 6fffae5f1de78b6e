/*
 * Hosts a vertically paged list of videos: each page holds a portrait player view, a title and a
 * horizontally snapping list of caption sentences. When a holder is created, the player gets its
 * lifecycle, a caption render kept in its tag, shared player listeners and its controller setup.
 * Each bind then fills the caption list, title and controller, loads the stream only when it
 * differs from the URL kept in the view's tag, and hands sentences and a loop count to the tagged
 * render. Player and controller events reach the host only through the constructor's blocks, by
 * way of the single lazy listener instances below.
 */
package com.cyvarix.taoliapp.study.video.detail.portrait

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
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.RecyclerViewScrollHelper
import com.cyvarix.taoliapp.fx.common.util.getStringTagByKey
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
 * 竖屏布局
 * 抖音短视频式 ViewPager 适配布局
 */
class VideoPagerPortraitAdapter(
    private val lifecycle: Lifecycle,
    private val playerStateBlock: ((state: Int) -> Unit)? = null,
    private val fullscreenBlock: (isFullscreen: Boolean) -> Unit,
    private val nextBlock: () -> Unit,
    private val captionTypeBlock: (captionType: Int) -> Unit,
    private val shareBlock: (() -> Unit)?,
    private val likeBlock: (isLiked: Boolean) -> Unit,
    private val collectBlock: ((isCollected: Boolean) -> Unit)?,
    private val definitionBlock: (definition: Int) -> Unit,
    private val speedBlock: (speed: Float) -> Unit,
    private val completionBlock: () -> Unit,
    private val controllerVisibleBlock: (height: Float) -> Unit,
    private val loopMoodBlock: () -> Unit,
    private val sentenceIndexBlock: (nextStep: Boolean) -> Unit,
    private val wordBlock: (sentence: SentenceCapEntity, wordIndex: Int) -> Unit,
) : BaseQuickAdapter<VideoUiState, BaseViewHolder>(R.layout.video_detail_portrait_activity_item) {

    // 完成监听
    private val completionListener by lazy {
        // Created once, and the same instance is added to every holder's player, so
        // completionBlock cannot tell which page finished.
        IPlayer.OnCompletionListener {
            completionBlock()
        }
    }

    private val stateChangedListener by lazy {
        // Also shared by all holders; when playerStateBlock is null the state change is dropped.
        IPlayer.OnStateChangedListener { playState ->
            playerStateBlock?.invoke(playState)
        }
    }

    // 全屏监听
    private val fullscreenListener by lazy {
        // Each listener wraps the adapter rather than a captured lambda and is built only on first
        // use, so every holder's controller receives the same instance.
        FullscreenListener(this)
    }
    private val nextListener by lazy {
        NextListener(this)
    }
    private val captionTypeListener by lazy {
        CaptionTypeListener(this)
    }
    private val definitionListener by lazy {
        DefinitionListener(this)
    }
    private val speedListener by lazy {
        SpeedChangeListener(this)
    }
    private val shareListener by lazy {
        ShareListener(this)
    }
    private val likeListener by lazy {
        LikeListener(this)
    }
    private val collectListener by lazy {
        CollectListener(this)
    }

    /**
     * 初始创建布局视图后回调
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // PagerSnapHelper snaps the caption list to one item per fling, so the list behaves like a
        // pager of sentences.
        val captionsView = viewHolder.getView<RecyclerView>(PlayerIds.INSTANCE.captionsId)
        //创建并设置Snap对齐工具
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(captionsView)

        //设置横竖屏播放控件监听
        viewHolder.getView<PortraitPlayerView>(PlayerIds.INSTANCE.containerId).also {
            it.observeLifecycle(lifecycle)
            // The render is built once per holder from this player view and its caption list;
            // convert later reads it back from the tag and updates it instead of making a new one.
            it.tag = PlayerCaptionRender(it, captionsView)
            it.player.source = "discover"
            // Uses the shared completion listener, so adding it for a new holder does not create a
            // new callback object.
            it.player.addOnCompletionListener(completionListener)
            bindPortraitController(it)
        }
        // Only the state listener is added here: the player view was set up above, and a second
        // caption render would stay on the player beside the one kept in the tag.
        viewHolder.getView<PortraitPlayerView>(PlayerIds.INSTANCE.containerId).also {
            it.player.addOnStateChangedListener(stateChangedListener)
        }
    }

    override fun convert(holder: BaseViewHolder, item: VideoUiState) {
        // Logs on every bind, including rebinds of a recycled holder.
        LogHelper.logDebug("pagerAdapter#convert: 视频Url=${item.video.getStreamUrlCompat()}, 视频UI状态=$item", tag = "VideoPagerPortraitAdapter", showToast = false, showStackTrace = false, isEnableLog = true)
        //填充数据，设置Adapter主动加载句子列表
        val captionsView = holder.getView<RecyclerView>(PlayerIds.INSTANCE.captionsId)
        val captionAdapter = captionsView.adapter
        // A recycled holder keeps its caption adapter, which is refilled with the new item and its
        // captions; only a holder with no caption adapter yet gets a new one.
        if (captionAdapter is VideoCaptionPortraitAdapter) {
            captionAdapter.videoUi = item
            captionAdapter.setList(item.getCaptions())
        } else {
            captionsView.adapter = createCaptionAdapter(item, captionsView)
        }

        //设置视频标题
        holder.setText(PlayerIds.INSTANCE.titleId, item.video.getTitleI18n())

        //设置播放器数据，切换视频
        val playView = holder.getView<IxrotorPlayerView>(PlayerIds.INSTANCE.containerId)
        //设置多语言字幕
        playView.controller?.captionType = item.captionType
        playView.controller?.let {
            it.postUiTask(item.video.isMultiCaptionType)
        } ?: run {
            LogHelper.logDebug("convert: play controller is null!", tag = "VideoPagerPortraitAdapter")
        }

        /**
         *  视频播放或暂停
         */
        val streamUrl = item.video.getStreamUrlCompat()
        // With a blank stream URL the player is neither loaded nor paused and keeps whatever it
        // had.
        if (streamUrl.isNotBlank()) {
            if (item.playable) {
                val lastSource: String? = playView.getStringTagByKey(PlayerIds.INSTANCE.videoUrlTagId)
                // The URL tag stops rebinds of the same video from reloading it. For example, a
                // second bind with the same URL leaves the player alone, while a recycled holder
                // tagged with another URL loads the new one.
                if (lastSource == null || lastSource.isBlank() || streamUrl != lastSource) {
                    playView.player.loadUrl(streamUrl, false)
                    playView.setTag(PlayerIds.INSTANCE.videoUrlTagId, streamUrl)
                }
            } else {
                // A page that is not playable is paused but keeps its loaded source and URL tag,
                // so making it playable again with the same URL does not reload it.
                playView.player.pause()
            }
        }

        // Set on every bind, with no sentences too, so a recycled holder drops the sentences and
        // loop count that an earlier video gave it.
        val sentences = item.getCaptions().orEmpty()
        //设置播放字幕，设置循环次数
        // The tag was set to a PlayerCaptionRender when the holder was created, so this cast
        // holds for every holder built by this adapter.
        val playerRender = playView.tag as PlayerCaptionRender
        playerRender.sentences = sentences
        // Maps the item's loop mode to a count for the render: loop mode 1 gives Int.MAX_VALUE, 2
        // gives 2, and any other value, such as 0 or 3, gives 0.
        playerRender.loopCount = when (item.loopMode) {
            1 -> Int.MAX_VALUE
            2 -> 2
            else -> 0
        }
    }

    /**
     * 创建竖屏字幕Adapter
     */
    fun createCaptionAdapter(
        item: VideoUiState,
        captionView: RecyclerView
    ): VideoCaptionPortraitAdapter {
        // Each caption adapter gets its own scroll helper for the given list, while the loop,
        // sentence and word blocks are the adapter's own and are shared by all pages.
        return VideoCaptionPortraitAdapter(
            item,
            RecyclerViewScrollHelper(captionView, 0),
            loopMoodBlock,
            sentenceIndexBlock,
            wordBlock
        )
    }


    /**
     *  绑定竖屏控制器功能按钮
     */
    private fun bindPortraitController(playerView: PortraitPlayerView) {
        /// 功能项设置
        playerView.portraitController.apply {
            setProgressBarStyle(true)
            setCompletionBarEnable(true) //完成进度条
            /// 菜单设置
            captionTypeMenu.visibility = View.GONE
            pinyinMenu.visibility = View.GONE
            loopNumMenu.visibility = View.GONE
            // The share and collect menus show only when their blocks were given, matching the
            // null-safe calls in ShareListener and CollectListener.
            shareMenu.visibility = if (shareBlock != null) View.VISIBLE else View.GONE
            likeMenu.visibility = View.VISIBLE
            collectMenu.visibility = if (collectBlock != null) View.VISIBLE else View.GONE
            definitionMenu.visibility = View.GONE
            /// 菜单设置完成，设置功能回调
            setSpeedOptions(
                mutableListOf(
                    0.5f,
                    0.75f,
                    1.0f,
                    1.25f,
                    1.5f
                ), playerView.player.speed
            )
            // All holders share these listener instances, so a tap on any page reaches the same
            // block.
            onSpeedChangeListener = speedListener
            onShareListener = shareListener
            onLikeListener = likeListener
            onCollectListener = collectListener
            //next listener
            onNextListener = nextListener
        }
    }


    /**
     * 收藏
     */
    private class CollectListener(private val adapter: VideoPagerPortraitAdapter) :
        OnCollectListener {
        /**
         * Does nothing when no collect block was given.
         */
        override fun onCollect(isCollected: Boolean) {
            adapter.collectBlock?.invoke(isCollected)
        }
    }

    /**
     * 切换码率
     */
    private class DefinitionListener(private val adapter: VideoPagerPortraitAdapter) :
        OnDefinitionChangeListener {
        override fun onChange(definition: Int) {
            adapter.definitionBlock(definition)
        }
    }

    /**
     * 全屏
     */
    private class FullscreenListener(private val adapter: VideoPagerPortraitAdapter) :
        OnFullscreenListener {
        override fun onChange(isFullscreen: Boolean) {
            adapter.fullscreenBlock(isFullscreen)
        }
    }

    /**
     * 点赞
     */
    private class LikeListener(private val adapter: VideoPagerPortraitAdapter) : OnLikeListener {
        /**
         * Forwards the new liked state as the controller reports it; the adapter keeps no like
         * state itself.
         */
        override fun onLike(isLiked: Boolean) {
            adapter.likeBlock(isLiked)
        }
    }

    private class SpeedChangeListener(private val adapter: VideoPagerPortraitAdapter) :
        OnSpeedChangeListener {
        /**
         * Passes the chosen speed on to speedBlock as received.
         */
        override fun onChange(speed: Float) {
            adapter.speedBlock(speed)
        }
    }

    /**
     * 下一集
     */
    private class NextListener(private val adapter: VideoPagerPortraitAdapter) : OnNextListener {
        /**
         * Carries no page index, so the host decides which video comes next.
         */
        override fun onNext() {
            adapter.nextBlock()
        }
    }


    /**
     * 分享
     */
    private class ShareListener(private val adapter: VideoPagerPortraitAdapter) : OnShareListener {
        /**
         * Does nothing when no share block was given.
         */
        override fun onShare() {
            adapter.shareBlock?.invoke()
        }
    }

    /**
     * 字幕类型切换
     */
    private class CaptionTypeListener(private val adapter: VideoPagerPortraitAdapter) :
        OnCaptionTypeChangeListener {
        override fun onChange(type: Int) {
            adapter.captionTypeBlock(type)
        }
    }


}
