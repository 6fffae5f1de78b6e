package com.cyvarix.taoliapp.study.video.detail.landscape

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.player.CaptionTypeChangeListener
import app.player.ControllerVisibilityListener
import app.player.DefinitionChangeListener
import app.player.FullscreenChangeListener
import app.player.NextListener
import app.player.SpeedChangeListener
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
    "pagerAdapter#convert: 视频Url=${item.video.streamUrlCompat}, 视频UI状态=$item".logDebug(
      TAG, false, false, true
    )
    val captionView = holder.getView<RecyclerView>(PlayerIds.captionsId)
    val captionAdapter = captionView.adapter
    // A recycled holder reuses its caption adapter and only swaps the state and list; a new
    // adapter is built only on the first bind.
    if (captionAdapter is VideoCaptionLandscapeAdapter) {
      captionAdapter.videoUi = item
      captionAdapter.setList(item.sentences)
    } else {
      captionView.adapter = createCaptionAdapter(item, captionView)
    }

    holder.setText(PlayerIds.titleId, item.video.titleI18n)

    val pagerView = holder.getView<IxrotorPlayerView>(PlayerIds.containerId)
    pagerView.controller?.setCaptionType(item.captionType)
    val controller = pagerView.controller
    if (controller != null) {
      controller.postUiTask(item.video.isMultiCaptionType)
    } else {
      "convert: play controller is null!".logDebug(TAG)
    }
    val newVidUrl = item.video.streamUrlCompat
    if (!newVidUrl.isBlank()) {
      if (item.isActive) {
        val preVidUrl = pagerView.getStringTagByKey(PlayerIds.videoUrlTagId)
        // Reload only when the stored URL tag is missing, blank or different, so rebinding the
        // same active page keeps playback where it is instead of restarting the stream.
        if (preVidUrl == null || preVidUrl.isBlank() || newVidUrl != preVidUrl) {
          pagerView.player.loadVid(newVidUrl, false)
          // The URL is tagged after loadVid so the next bind of this holder can compare against
          // what is already loaded.
          pagerView.setTag(PlayerIds.videoUrlTagId, newVidUrl)
        }
      } else {
        // Inactive pages are paused but keep their loaded URL tag, so coming back to the page only
        // resumes and does not reload.
        pagerView.player.pause()
      }
    }

    // 设置字幕句子，并按循环模式设置循环次数
    val sentences = item.sentences
    // With null or empty sentences the render keeps whatever sentences and loop count an earlier
    // bind gave it.
    if (!sentences.isNullOrEmpty()) {
      // The plain view tag holds the caption render set in onItemViewHolderCreated; URL tags use a
      // keyed tag, so the two do not overwrite each other.
      val render = pagerView.tag as PlayerCaptionRender
      render.setSentences(sentences)
      // Loop mode 1 repeats without end, 2 plays each sentence twice, and any other value turns
      // looping off.
      when (item.loopMode) {
        1 -> render.loopCount(Int.MAX_VALUE)
        2 -> render.loopCount(2)
        else -> render.loopCount(0)
      }
    }
  }

  override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
    super.onItemViewHolderCreated(viewHolder, viewType)
    val captionsView = viewHolder.getView<RecyclerView>(PlayerIds.captionsId)
    // Snapping makes the caption list settle one sentence at a time.
    PagerSnapHelper().attachToRecyclerView(captionsView)
    val pagerView = viewHolder.getView<IxrotorPlayerView>(PlayerIds.containerId)
    pagerView.observeLifecycle(lifecycle) // 订阅生命周期事件
    // Created once per holder, so every later bind of this holder drives the same render.
    pagerView.setTag(PlayerCaptionRender(pagerView, captionsView))
    pagerView.player.setSource("discover") // 设置播放来源为 discover
    // The listeners are lazy and shared, so every holder reports to the same callbacks and none
    // are built per bind.
    pagerView.player.addOnCompletionListener(completionListener)
    pagerView.controller?.setOnNextListener(nextListener)
    pagerView.controller?.setOnFullscreenListener(fullscreenListener)
    pagerView.controller?.setOnCaptionTypeChangeListener(captionTypeListener)
    pagerView.controller?.setOnDefinitionChangeListener(definitionListener)
    pagerView.controller?.setOnSpeedChangeListener(speedListener)

    val titleView = viewHolder.getView<View>(PlayerIds.titleId)

    pagerView.controller?.setOnVisibilityChangeListener(object : ControllerVisibilityListener() {
      override fun onVisibilityChanged(alpha: Float) {
        // A hidden title stays hidden; only a visible title fades along with the controller alpha.
        if (titleView.visibility == View.VISIBLE) {
          titleView.alpha = alpha
        }
        controllerVisibleBlock.invoke(alpha)
      }
    })
  }

  /**
   * One completion listener serves all pages and cannot tell which page finished.
   */
  private val completionListener: IPlayer.OnCompletionListener by lazy {
    IPlayer.OnCompletionListener { completionBlock.invoke() }
  }

  val fullscreenListener: FullscreenChangeListener by lazy {
    object : FullscreenChangeListener {
      override fun onFullscreen(isFullscreen: Boolean) {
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
      override fun onCaptionTypeChanged(captionType: Int) {
        captionTypeBlock.invoke(captionType)
      }
    }
  }

  val definitionListener: DefinitionChangeListener by lazy {
    object : DefinitionChangeListener {
      override fun onDefinitionChanged(definition: Int) {
        definitionBlock.invoke(definition)
      }
    }
  }

  val speedListener: SpeedChangeListener by lazy {
    object : SpeedChangeListener {
      override fun onSpeedChanged(speed: Float) {
        speedBlock.invoke(speed)
      }
    }
  }

  companion object {
    private const val TAG = "VideoPagerAdapter"
  }
}
