/*
 * Shows an article's subtitles as a scrolling list and keeps the sentence being played highlighted
 * and in view. The host reports the playback position through computeSubtitle and the
 * previous/next helpers, and the view model answers on three LiveData streams with (index,
 * subtitle) pairs. The current-sentence pair scrolls the list, while the previous and next pairs
 * seek the audio through the weakly held host callback. Any user scroll freezes auto-follow until
 * 2000 ms after the last scroll-state change. Reaching the last sentence takes two next requests:
 * the first seeks to it and the second ends playback and shows the end panel.
 */
package com.cyvarix.taoliapp.course.thailandspecial.fragment

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.media3.common.Player
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.course.thailandspecial.adapter.FullTextListenerAdapter
import com.cyvarix.taoliapp.course.thailandspecial.listener.ListenerAndReadCallBack
import com.cyvarix.taoliapp.course.thailandspecial.util.CenterLayoutManager
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.ListenFullTextViewModel
import com.cyvarix.taoliapp.databinding.FragmentListenFullTextBinding
import com.cyvarix.taoliapp.feat.domain.entity.ArticleContent
import com.cyvarix.taoliapp.feat.domain.entity.LessonInfoParam
import com.cyvarix.taoliapp.feat.domain.entity.Subtitle
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.common.util.setOnClickWithDebounce
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import java.lang.ref.WeakReference

class ListenFullTextFragment : BaseFragment<ListenFullTextViewModel, FragmentListenFullTextBinding>() {
    companion object {
        const val TAG = "ListenFullTextFragment"
        /**
         * Freeze window in milliseconds after the last scroll-state change before the list follows
         * playback again.
         */
        private const val RESET_SUBTITLE_DURATION = 2000L
        fun newInstance(): ListenFullTextFragment {
            return ListenFullTextFragment()
        }
    }

    var articleContent: ArticleContent? = null

    var lessonInfoParam: LessonInfoParam? = null

    private var isPlaying = false

    //播放列表适配器
    private var fullTextListenerAdapter: FullTextListenerAdapter? = null

    //当前播放句子的下标
    private var currentSubtitleIndex = 0

    //是否预览
    var isPreview: Boolean = false

    //是否学完
    var isLearnFinish = false

    //是否冻结播放列表
    private var isFreezeSubtitle = false

    /**
     * Posts to the main looper, so the reset runs on the UI thread; one reused task lets
     * removeCallbacks cancel a pending reset.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val resetSubtitleTask = ResetSubtitleTask()

    //主Activity 实现接口回调数据
    var listenerAndReadCallBack: WeakReference<ListenerAndReadCallBack>? = null

    //是否显示译文
    private var isExplainTextShow = false

    //是否现实原文
    private var isOriginalTextShow = true

    //是否有练习册
    var hasPractiseBook: Boolean = false
    var practiseBookParamJson: String? = ""

    //是否是最后一句播放的话
    private var isLastSubtitle = false

    override fun processEvents() {
        super.processEvents()
        mViewModel.subtitlePairLiveData.observe(this) {
            handleSubtitlePair(it)
        }
        mViewModel.previousSubtitlePairLiveData.observe(this) {
            handlePreviousSubtitlePair(it)
        }
        mViewModel.nextSubtitlePairLiveData.observe(this) {
            handleNextSubtitlePair(it)
        }
    }

    private fun handleNextSubtitlePair(subtitlePair: Pair<Int, Subtitle?>) {
        val currentIndex = subtitlePair.first
        val subtitle = subtitlePair.second
        // Example: if the host's lastSubtitle is sentence 9 and the pair holds it, the first
        // request seeks to its start (0 if none) and sets the flag; a second request stops the
        // audio, notifies the host, shows the end panel and clears the flag.
        if (listenerAndReadCallBack?.get()?.lastSubtitle != null && listenerAndReadCallBack?.get()?.lastSubtitle == subtitle) {  //已经是最后一个了 不再
            if (isLastSubtitle) {   //最后一个播放完成了
                listenerAndReadCallBack?.get()?.stopAudio()
                listenerAndReadCallBack?.get()?.handleLastNext()
                showPlayEndUI()
                isLastSubtitle = false
            } else {
                //需要播放最后一个 标记
                if (currentIndex >= 0) {
                    listenerAndReadCallBack?.get()?.seekTo(subtitle?.startTimeLong ?: 0L)
                }
                isLastSubtitle = true
            }
        } else {
            // Any other sentence is a plain seek, skipped for a negative index or null subtitle.
            if (currentIndex >= 0 && subtitle != null) {
                listenerAndReadCallBack?.get()?.seekTo(subtitle.startTimeLong ?: 0L)
            }
        }
    }

    private fun handlePreviousSubtitlePair(subtitlePair: Pair<Int, Subtitle?>) {
        val currentIndex = subtitlePair.first
        val subtitle = subtitlePair.second
        // Going back always clears the last-sentence mark, so a later next on the last sentence
        // seeks again.
        isLastSubtitle = false
        if (currentIndex >= 0 && subtitle != null) {
            listenerAndReadCallBack?.get()?.seekTo(subtitle?.startTimeLong ?: 0L)
        }
    }

    //处理播放的句子
    private fun handleSubtitlePair(subtitlePair: Pair<Int, Subtitle?>) {
        val currentIndex = subtitlePair.first
        val subtitle = subtitlePair.second
        // A negative index or null subtitle means no match, and the list stays put.
        if (currentIndex >= 0 && subtitle != null) {
            scrollToPositionWithOffset(currentIndex)
        }
    }

    //计算当前句子下标
    fun computeSubtitle(position: Long) {
        if (!isFreezeSubtitle) {
            // A null article is passed as an empty list.
            mViewModel.computeSubtitle(position, articleContent?.subtitleList ?: mutableListOf())
        }
    }

    //计算上一句下标
    fun computePreviousSubtitle(position: Long?, subtitles: List<Subtitle>?) {
        mViewModel.computePreviousSubtitle(position, subtitles)
    }

    //计算下一句下标
    fun computeNextSubtitle(position: Long?, subtitles: List<Subtitle>?) {
        mViewModel.computeNextSubtitle(position, subtitles)
    }

    //滚动到当前播放
    private fun scrollToPositionWithOffset(index: Int) {
        this.currentSubtitleIndex = index
        val layoutManager = binding.recyclerView.layoutManager
        // Scrolling happens only when the layout manager is a LinearLayoutManager.
        if (layoutManager is LinearLayoutManager) {
            if (!isFreezeSubtitle) {
                fullTextListenerAdapter?.updatePlayingPosition(index)
                // Offset 0 aligns the playing item with the top edge of the list.
                layoutManager.scrollToPositionWithOffset(index, 0)
            }
        }
    }

    override fun initDatas() {
        super.initDatas()
        // Content assigned before the view existed is loaded here, once the binding is available.
        articleContent?.let {
            updateArticleContent(it)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
    }

    override fun initEvents() {
        super.initEvents()
        //重播
        binding.replayTv.setOnClickWithDebounce {
            // Replay clears the end mark, hides the end panel, reapplies the text flags held in
            // this fragment, jumps to the first sentence, then asks the host to restart.
            isLastSubtitle = false
            restartReplayUI()
            fullTextListenerAdapter?.setTextShowStatus(isOriginalTextShow, isExplainTextShow)
            scrollToPositionWithOffset(0)
            listenerAndReadCallBack?.get()?.restartBtn()
        }

        //下一步
        binding.listenTv.setOnClickWithDebounce {
            listenerAndReadCallBack?.get()?.next("ListenFullText")
        }
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // 270 dp of space below the last item lets the final sentences scroll up to the
                // top.
                if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                    outRect.bottom = DensityUtil.dpToPx(270).toInt()
                }
            }
        })
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Each state change restarts the window: the pending reset is removed and posted
                // again, so the freeze lifts 2000 ms after the last change.
                isFreezeSubtitle = true
                mainHandler.removeCallbacks(resetSubtitleTask)
                mainHandler.postDelayed(resetSubtitleTask, RESET_SUBTITLE_DURATION)
            }
        })
    }

    fun setTextShowStatus(isOriginalShow: Boolean, isExplainShow: Boolean) {
        fullTextListenerAdapter?.setTextShowStatus(isOriginalShow, isExplainShow)
    }

    override fun onDestroyView() {
        // Drops a pending reset so it cannot run after the view is gone.
        mainHandler.removeCallbacks(resetSubtitleTask)
        super.onDestroyView()
    }

    inner class ResetSubtitleTask : Runnable {
        override fun run() {
            isFreezeSubtitle = false
        }
    }

    //重新更新状态
    private fun restartReplayUI() {
        binding.fullTextBottomCl.visibility = View.GONE
    }

    //显示播放完的UI
    private fun showPlayEndUI() {
        binding.fullTextBottomCl.visibility = View.VISIBLE
    }

    //处理正在播放状态
    fun handleIsPlaying(isPlaying: Boolean) {
        this.isPlaying = isPlaying
    }

    //处理播放状态: 2 缓冲中, 3 就绪, 4 播放结束
    fun handlePlaybackState(playbackState: Int) {
        // Buffering or ready hides the end panel and ended shows it; any other state leaves it
        // unchanged.
        if (playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_READY) {
            restartReplayUI()
        } else if (playbackState == Player.STATE_ENDED) {
            showPlayEndUI()
        }
    }

    //更新文章内容
    fun updateArticleContent(content: ArticleContent?) {
        // Order: store content, make sure an adapter is attached, swap its data, ask the host to
        // play, then scroll to the first sentence.
        this.articleContent = content
        // The adapter is built once and only attached again when the view is recreated. Later
        // calls only swap data through updateData, so the word-click callback is registered a single time.
        if (fullTextListenerAdapter == null) {
            val manager = CenterLayoutManager(mActivity)
            binding.recyclerView.layoutManager = manager
            //创建适配器
            fullTextListenerAdapter = FullTextListenerAdapter(
                mActivity, articleContent?.subtitleList, isOriginalTextShow, isExplainTextShow
            )
            binding.recyclerView.adapter = fullTextListenerAdapter
            fullTextListenerAdapter?.onWordClick = {
                listenerAndReadCallBack?.get()?.showWordDialog(it)
            }
        } else if (binding.recyclerView.adapter == null) {
            binding.recyclerView.layoutManager = CenterLayoutManager(mActivity)
            binding.recyclerView.adapter = fullTextListenerAdapter
        }
        fullTextListenerAdapter?.updateData(content?.subtitleList)
        listenerAndReadCallBack?.get()?.playAudio()
        scrollToPositionWithOffset(0)
    }


    //停止所有的定时任务
    fun stopTaskAll() {
        // If a reset was pending, cancelling it leaves isFreezeSubtitle true until the next
        // scroll-state change posts another reset.
        mainHandler.removeCallbacks(resetSubtitleTask)
    }

}
