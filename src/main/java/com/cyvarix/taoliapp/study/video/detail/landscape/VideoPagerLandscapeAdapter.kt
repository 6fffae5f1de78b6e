/*
 * Binds each VideoUiState to a landscape pager page that holds a player view, a caption list and a
 * title. onItemViewHolderCreated runs once per holder: it attaches snapping, lifecycle and
 * listeners, and stores a PlayerCaptionRender in the player view's plain tag. convert runs on
 * every bind and relies on that tag already being set. Player and controller events reach the
 * caller through the constructor's function blocks, via listener objects that are created lazily
 * and shared by every holder.
 */
package com.cyvarix.taoliapp.study.video.detail.landscape

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.feat.player.OnCaptionTypeChangeListener as CaptionTypeChangeListener
import com.cyvarix.taoliapp.feat.player.OnVisibilityListenerAdapter as ControllerVisibilityListener
import com.cyvarix.taoliapp.feat.player.OnDefinitionChangeListener as DefinitionChangeListener
import com.cyvarix.taoliapp.feat.player.OnFullscreenListener as FullscreenChangeListener
import com.cyvarix.taoliapp.feat.player.OnNextListener as NextListener
import com.cyvarix.taoliapp.feat.player.OnSpeedChangeListener as SpeedChangeListener
import com.aliyun.player.IPlayer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.feat.player.PlayerIds
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerView
import com.cyvarix.taoliapp.feat.player.ext.PlayerCaptionRender
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.common.util.RecyclerViewScrollHelper
import com.cyvarix.taoliapp.fx.common.util.getStringTagByKey
import playernode.VideoUiState

class VideoPagerLandscapeAdapter(
  val lifecycle: Lifecycle,
  val indexBlock: ((Int) -> Unit)? = null,
  val fullscreenBlock: (Boolean) -> Unit,
  val nextBlock: () -> Unit,
  val captionTypeBlock: (Int) -> Unit,
  val definitionBlock: (Int) -> Unit,
  val speedBlock: (Float) -> Unit,
  val completionBlock: () -> Unit,
  val controllerVisibleBlock: (Float) -> Unit,
  val loopMoodBlock: () -> Unit,
  val sentenceIndexBlock: (Boolean) -> Unit,
  val wordBlock: (SentenceCapEntity, Int) -> Unit
) : BaseQuickAdapter<VideoUiState, BaseViewHolder>(R.layout.video_detail_landscape_activity_item) {


  /**
   * Gives the caption adapter this item's state, a scroll helper bound to the caption list, and
   * the caption callbacks from the constructor.
   */
  fun createCaptionAdapter(videoUi: VideoUiState, recyclerView: RecyclerView): VideoCaptionLandscapeAdapter {
    return VideoCaptionLandscapeAdapter(
      videoUi,
      RecyclerViewScrollHelper(recyclerView, 0),
      loopMoodBlock,
      sentenceIndexBlock,
      wordBlock
    )
  }

  override fun convert(holder: BaseViewHolder, item: VideoUiState) {
    "pagerAdapter#convert: 视频Url=${item.video.getStreamUrlCompat()}, 视频UI状态=$item".logDebug(
      TAG
    )
    val captionView = holder.getView<RecyclerView>(PlayerIds.INSTANCE.captionsId)
    val captionAdapter = captionView.adapter
    // A recycled holder keeps its caption adapter, and only its state and list are replaced. A
    // fresh holder gets a new adapter built from the item.
    if (captionAdapter is VideoCaptionLandscapeAdapter) {
      captionAdapter.videoUi = item
      captionAdapter.setList(item.getCaptions())
    } else {
      captionView.adapter = createCaptionAdapter(item, captionView)
    }

    holder.setText(PlayerIds.INSTANCE.titleId, item.video.getTitleI18n())

    val pagerView = holder.getView<IxrotorPlayerView>(PlayerIds.INSTANCE.containerId)
    // Safe calls are used because the controller may be null; in that case only a debug line is
    // logged and the UI task is skipped.
    pagerView.controller?.captionType = item.captionType
    val controller = pagerView.controller
    if (controller != null) {
      controller.postUiTask(item.video.isMultiCaptionType)
    } else {
      "convert: play controller is null!".logDebug(TAG)
    }
    val newVidUrl = item.video.getStreamUrlCompat()
    // A blank URL skips both loading and pausing, so the player keeps whatever state it had.
    if (!newVidUrl.isBlank()) {
      if (item.playable) {
        val preVidUrl = pagerView.getStringTagByKey(PlayerIds.INSTANCE.videoUrlTagId)
        // The keyed tag remembers the URL last loaded into this view, and it is kept apart from
        // the render in the plain tag. A new holder has no URL yet, so it loads. Rebinding the
        // same URL, for example after a state change, does not reload, so playback is not
        // restarted.
        if (preVidUrl == null || preVidUrl.isBlank() || newVidUrl != preVidUrl) {
          pagerView.player.loadUrl(newVidUrl, false)
          pagerView.setTag(PlayerIds.INSTANCE.videoUrlTagId, newVidUrl)
        }
      } else {
        pagerView.player.pause()
      }
    }

    // 设置字幕句子，并按循环模式设置循环次数
    // Set on every bind, with no sentences too, so a recycled holder drops the sentences and loop
    // count that an earlier video gave it.
    val sentences = item.getCaptions().orEmpty()
    // The cast needs the render that onItemViewHolderCreated stored. Any other tag value makes it
    // throw.
    val render = pagerView.tag as PlayerCaptionRender
    render.sentences = sentences
    // The loop mode maps to a repeat count: 1 gives Int.MAX_VALUE, 2 gives 2, and any other value
    // gives 0.
    when (item.loopMode) {
      1 -> render.loopCount = Int.MAX_VALUE
      2 -> render.loopCount = 2
      else -> render.loopCount = 0
    }
  }

  /**
   * Runs once per created holder, so the listeners are added here and are not stacked up by later
   * rebinds.
   */
  override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
    super.onItemViewHolderCreated(viewHolder, viewType)
    val captionsView = viewHolder.getView<RecyclerView>(PlayerIds.INSTANCE.captionsId)
    // Snapping makes the caption list settle on one item at a time.
    PagerSnapHelper().attachToRecyclerView(captionsView)
    val pagerView = viewHolder.getView<IxrotorPlayerView>(PlayerIds.INSTANCE.containerId)
    pagerView.observeLifecycle(lifecycle) // 订阅生命周期事件
    // The plain tag holds the render that convert later feeds with sentences and a loop count.
    pagerView.tag = PlayerCaptionRender(pagerView, captionsView)
    pagerView.player.source = "discover" // 设置播放来源为 discover
    pagerView.player.addOnCompletionListener(completionListener)
    pagerView.controller?.onNextListener = nextListener
    pagerView.controller?.onFullscreenListener = fullscreenListener
    pagerView.controller?.onCaptionTypeChangeListener = captionTypeListener
    pagerView.controller?.onDefinitionChangeListener = definitionListener
    pagerView.controller?.onSpeedChangeListener = speedListener

    val titleView = viewHolder.getView<View>(PlayerIds.INSTANCE.titleId)

    // The controller's alpha is copied to the title only while the title is visible, and it is
    // always forwarded to controllerVisibleBlock.
    pagerView.controller?.onVisibilityChangeListener = (object : ControllerVisibilityListener() {
      override fun onVisibleByValueChange(alpha: Float) {
        if (titleView.visibility == View.VISIBLE) {
          titleView.alpha = alpha
        }
        controllerVisibleBlock.invoke(alpha)
      }
    })
  }

  /**
   * Created on first use and then reused by every holder, so all players report completion through
   * the same callback.
   */
  private val completionListener: IPlayer.OnCompletionListener by lazy {
    IPlayer.OnCompletionListener { completionBlock.invoke() }
  }

  /**
   * This and the listener properties below forward each controller event unchanged to the matching
   * constructor block.
   */
  val fullscreenListener: FullscreenChangeListener by lazy {
    object : FullscreenChangeListener {
      override fun onChange(isFullscreen: Boolean) {
        fullscreenBlock.invoke(isFullscreen)
      }
    }
  }

  val nextListener: NextListener by lazy {
    object : NextListener {
      override fun onNext() {
        nextBlock.invoke()
      }
    }
  }

  val captionTypeListener: CaptionTypeChangeListener by lazy {
    object : CaptionTypeChangeListener {
      override fun onChange(captionType: Int) {
        captionTypeBlock.invoke(captionType)
      }
    }
  }

  val definitionListener: DefinitionChangeListener by lazy {
    object : DefinitionChangeListener {
      override fun onChange(definition: Int) {
        definitionBlock.invoke(definition)
      }
    }
  }

  val speedListener: SpeedChangeListener by lazy {
    object : SpeedChangeListener {
      override fun onChange(speed: Float) {
        speedBlock.invoke(speed)
      }
    }
  }

  companion object {
    private const val TAG = "VideoPagerAdapter"
  }
}
