/*
 * Plays a list of article audio clips as one playlist and keeps a subtitle list scrolled to the
 * line being heard. The JSON argument goes to the view model, and the parsed articles and
 * subtitles come back through articlePairLiveData into applyArticleData, which builds the
 * playlist, sizes the seekbar and fills the adapter. While the player is ready, ProgressRunnable
 * polls every 500 ms: it updates the time labels and seekbar and asks the view model for the
 * current subtitle, which returns through subtitlePairLiveData to be highlighted. The previous and
 * next buttons also go through the view model, and their results seek the player. The flags
 * isSeeking, userScrolling and explainDialogShowing are shared across these paths and stop the
 * polling from fighting a drag, a manual scroll or the explanation dialog.
 */
package com.cyvarix.taoliapp.question.ui.fragment

import android.annotation.SuppressLint
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar

import androidx.core.view.isVisible
import androidx.media3.common.Player
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cyvarix.taoliapp.course.thailandspecial.dialog.SentenceExplainDialog
import com.cyvarix.taoliapp.course.thailandspecial.util.DateUtil
import com.cyvarix.taoliapp.databinding.FragmentListenCarefullyBinding
import com.cyvarix.taoliapp.feat.domain.entity.ArticleContent
import com.cyvarix.taoliapp.feat.domain.entity.Subtitle
import com.cyvarix.taoliapp.feat.player.AudioPlayerManagers
import com.cyvarix.taoliapp.fx.common.AudioVolumeController
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.cyvarix.taoliapp.question.ui.adapter.ListenCarefullyAdapter
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible
import com.teldara.practise.R
import com.teldara.practise.ui.fragment.BasePractiseFragment
import com.teldara.practise.viewmodel.ListenCarefullyViewModel

import app.async.Logger2

@SuppressLint("UnsafeOptInUsageError")
class ListenCarefullyFragment :
    BaseFragment<ListenCarefullyViewModel, FragmentListenCarefullyBinding>() {

    /**
     * Created lazily without synchronization; every access shown comes from view callbacks,
     * LiveData observers or mainHandler, all on the main thread.
     */
    private val audioManagerLazy: AudioPlayerManagers by lazy(LazyThreadSafetyMode.NONE) {
        AudioPlayerManagers()
    }

    // 播放器状态
    private var totalDuration: Long = 0L
    /**
     * Index of the last subtitle accepted by highlightSubtitle.
     */
    private var currentSubtitleIndex = 0
    /**
     * Position in AudioPlayerManagers.getPlaybackSpeeds(); it starts at 0, so the first tap on the
     * speed button selects entry 1.
     */
    private var speedIndex = 0
    /**
     * True between the start and end of a seekbar drag; while set, polling stops writing the
     * progress and time so the thumb is not pulled back under the finger.
     */
    private var isSeeking = false
    /**
     * Initial flags handed to the adapter when it is first created, and again on every toggle.
     */
    private var explainShown = false
    private var originalShown = true
    /**
     * Copy of the last Player.STATE_* value from the player; ProgressRunnable reads it to decide
     * whether to keep polling.
     */
    private var playbackState: Int = Player.STATE_IDLE
    /**
     * Filled in initViews from the fragment arguments; it is an empty string when the argument is
     * missing or empty.
     */
    private var articleJson: String = ""
    /**
     * While true, polling asks for no subtitle and scrollToSubtitle returns early, so the list
     * does not jump while the reader scrolls by hand.
     */
    private var userScrolling = false
    /**
     * True while the sentence explanation dialog is open; it blocks polling from rescheduling and
     * stops a freshly loaded playlist from auto-playing.
     */
    private var explainDialogShowing = false

    // 缓存列表
    private val articles = ArrayList<ArticleContent>()
    /**
     * Passed to every view-model subtitle computation; it is replaced as a whole in
     * applyArticleData.
     */
    private val subtitles = ArrayList<Subtitle>()

    // Handler
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A single instance so that removeCallbacks can cancel any pending post before reposting,
     * keeping at most one polling loop queued.
     */
    private val progressRunnable = ProgressRunnable()

    /**
     * The display flags are read at the first access, so they match the defaults unless a toggle
     * ran first.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        ListenCarefullyAdapter(
            showWordExplain = originalShown,
            showTranslation = explainShown
        )
    }

    /**
     * Hands articleJson, which initViews fills from the arguments, to the view model; the parsed
     * result arrives later through articlePairLiveData.
     */
    override fun initDatas() {
        super.initDatas()
        mViewModel.getArticleList(articleJson)
    }

    override fun initEvents() {
        super.initEvents()

        binding.titleInclude.backIv.setDebouncingClick {
            mActivity.finish()
        }

        binding.controlBottomInclude.apply {

            // 音频进度条
            audioSeekbar.setOnSeekBarChangeListener(seekBarListener)

            // After playback has ended, this restarts from position 0 and plays. Otherwise the
            // view model picks the subtitle before the current position, and its answer is handled
            // by seekToPreviousSubtitle.
            controlPreLl.setDebouncingClick(intervalTime = 600L) {
                // 计算上一个字幕
                if (audioManagerLazy.isEnded()) {
                    seekToPosition(0)
                } else {
                    val currentPosition = audioManagerLazy.getCurrentPosition()
                    mViewModel.computePreviousSubtitle(currentPosition, subtitles)
                }
            }

            // The view model picks the subtitle after the current position, and seekToNextSubtitle
            // performs the jump.
            controlNextLl.setDebouncingClick(intervalTime = 600L) {
                // 计算下一个字幕
                val currentPosition = audioManagerLazy.getCurrentPosition()
                mViewModel.computeNextSubtitle(currentPosition, subtitles)
            }

            playFl.setDebouncingClick(intervalTime = 300L) {
                audioManagerLazy.togglePlayPause()
            }

            // 原文
            originalLl.setDebouncingClick(intervalTime = 300L) {
                toggleOriginalText()
            }

            // 解释
            explainLl.setDebouncingClick(intervalTime = 300L) {
                toggleExplainText()
            }

            audioMultipleLl.setDebouncingClick(intervalTime = 300L) {
                changeSpeed()
            }
        }

        // 点击单词解析字
        adapter.onWordClick = {
            showSentenceExplain(it.orEmpty())
        }
        // Every scroll state change marks the list as user-scrolled and restarts the reset timer.
        // For example, if the list settles to idle at time t, auto-follow resumes at t + 2000 ms.
        binding.listenCareFullyRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                Logger2.log("ListenCarefullyFragment onScrollStateChanged newState:$newState")

                userScrolling = true
                mainHandler.removeCallbacks(scrollResetRunnable)
                mainHandler.postDelayed(scrollResetRunnable, SCROLL_RESET_DELAY_MS)
            }
        })
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        binding.titleInclude.titleTv.setText(getString(com.cyvarix.taoliapp.R.string.listen_details_btn_to_listen))

        // 播放控制器展示收回逻辑
        binding.rightControlIv.setImageResource(
            if (binding.controlBottomInclude.root.isVisible) com.cyvarix.taoliapp.R.mipmap.read_expand_icon else com.cyvarix.taoliapp.R.mipmap.read_collapse_icon
        )
        binding.titleInclude.rightGroup.setGone()

        // 数据源
        val json = arguments?.getString(ARG_JSON)
        // A null or empty argument becomes an empty string.
        articleJson = if (json.isNullOrEmpty()) "" else json

        // 滚动高亮
        binding.listenCareFullyRv.layoutManager =
            LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false)

        // Adds 300 dp below the last row so the final subtitles can still be scrolled to the top
        // with offset 0 by scrollToSubtitle.
        binding.listenCareFullyRv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                    outRect.bottom = 300.dpToPx()
                }
            }
        })
        binding.listenCareFullyRv.adapter = adapter

        // 检查音量
        val currentVolume = AudioVolumeController.refreshVolume()
        // A level of 1 or less shows the low-volume toast once. The flag lives in
        // BasePractiseFragment's companion, so the toast is shared with those screens and appears
        // at most once between them.
        if (currentVolume <= 1) {
            if (!BasePractiseFragment.isVolumeLowPrompt) {
                R.string.practice_question_phone_volume_low.getStringResource().showToastMessageLong()
                BasePractiseFragment.isVolumeLowPrompt = true
            }
        }
    }

    /**
     * Stops polling, cancels the control bar animation and releases the player before the view
     * goes away.
     */
    override fun onDestroyView() {
        AudioVolumeController.unregisterVolumeReceiver()
        mainHandler.removeCallbacks(progressRunnable)
        binding.controlBottomInclude.root.animate().cancel()
        audioManagerLazy.release()
        super.onDestroyView()
    }

    override fun processEvents() {
        super.processEvents()

        // Null entries are dropped from both lists before applyArticleData. Each subtitle result
        // from the view model (current, previous, next) is routed to its own handler.
        mViewModel.apply {

            // 列表加载成功
            articlePairLiveData.observe(this@ListenCarefullyFragment) { pair ->
                applyArticleData(Pair(pair.first.filterNotNull(), pair.second.filterNotNull()))
            }

            // 页面状态
            stateLiveData.observe(this@ListenCarefullyFragment) {
                //do nothing
            }
            //当前字幕
            subtitlePairLiveData.observe(this@ListenCarefullyFragment) { pair ->
                highlightSubtitle(pair)
            }

            // 上一个字幕
            previousSubtitlePairLiveData.observe(this@ListenCarefullyFragment) { pair ->
                seekToPreviousSubtitle(pair)
            }

            // 下一个字幕
            nextSubtitlePairLiveData.observe(this@ListenCarefullyFragment) { pair ->
                seekToNextSubtitle(pair)
            }
        }

        // The state is stored in the field before the UI update so that ProgressRunnable, which
        // reads only the field, sees the newest value.
        audioManagerLazy.apply {

            // 播放状态
            playbackState
                .observe(this@ListenCarefullyFragment) { state ->
                    this@ListenCarefullyFragment.playbackState = state
                    updatePlaybackUi(state)
                }

            // 是否正在播放
            isPlayingLiveData.observe(this@ListenCarefullyFragment) { isPlaying ->
                handleIsPlaying(isPlaying)
            }
        }

        // 音量监听
        AudioVolumeController.registerVolumeReceiver()
        // Repeats the one-time low-volume toast for volume changes made while the screen is open.
        AudioVolumeController.volumeLiveData.observe(this) { level ->
            // 音量极低提醒一次
            if (level != null && level <= 1 && !BasePractiseFragment.isVolumeLowPrompt) {
                R.string.practice_question_phone_volume_low.getStringResource().showToastMessageLong()
                BasePractiseFragment.isVolumeLowPrompt = true
            }
        }
    }

    /**
     * Any change in playing status swaps the play/pause icon and restarts polling at once. The
     * runnable itself stops again if the player is not in STATE_READY.
     */
    private fun handleIsPlaying(isPlaying: Boolean) {
        binding.controlBottomInclude.playIv.setImageResource(
            if (isPlaying) com.cyvarix.taoliapp.R.mipmap.read_pause_icon else com.cyvarix.taoliapp.R.mipmap.read_play_icon
        )
        // 启动或更新进度刷新
        mainHandler.removeCallbacks(progressRunnable)
        mainHandler.post(progressRunnable)
    }

    /**
     * Set by showEndedState. Once it is true, buffering no longer swaps the play icon for the
     * spinner.
     */
    private var ended = false

    // 构建播放列表
    private fun buildPlaylist(articles: List<ArticleContent>?): List<Pair<Uri, Long>> {
        // Pairs each article's audio URI with its duration and sums the durations into
        // totalDuration and the seekbar max. For example, 30000 and 45000 give a max of 75000. An
        // empty or null list returns an empty playlist and leaves totalDuration as it was. An
        // exception midway leaves totalDuration at 0 and the seekbar max unchanged, and returns
        // the entries added so far.
        val out = ArrayList<Pair<Uri, Long>>()
        try {
            if (articles.isNullOrEmpty()) return out
            var total = 0L
            totalDuration = 0L
            for (item in articles) {
                val uri = Uri.parse(item.audioUrl)
                val duration = item.duration.toLong()
                total += duration
                out.add(Pair(uri, duration))
            }
            totalDuration = total
            binding.controlBottomInclude.audioSeekbar.max = totalDuration.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.log(e.toString())
        }
        return out
    }

    // 高亮字幕
    private fun highlightSubtitle(pair: Pair<Int, Subtitle?>) {
        // A negative index or a null subtitle is ignored, so the current highlight stays.
        val subIndex = pair.first
        val newSubMain = pair.second
        if (subIndex >= 0 && newSubMain != null) {
            currentSubtitleIndex = subIndex
            scrollToSubtitle(subIndex)
        }
    }

    // 滚动到字幕
    private fun scrollToSubtitle(index: Int) {
        // While the user is scrolling, neither the adapter's playing row nor the scroll position
        // changes, so that highlight is skipped, not deferred.
        val layoutManager = binding.listenCareFullyRv.layoutManager as? LinearLayoutManager
        if (layoutManager == null) return
        if (userScrolling) return

        adapter.updatePlayingPosition(index)

        // Offset 0 pins the playing subtitle to the top of the list.
        layoutManager.scrollToPositionWithOffset(index, 0)
    }

    // 解释字幕
    private fun toggleExplainText() {
        // The icon is chosen from the state before the flip, then both flags go to the adapter
        // together.
        if (explainShown) {
            binding.controlBottomInclude.explainImageIv.setImageResource(com.cyvarix.taoliapp.R.mipmap.read_original_text_unselect_icon)
        } else {
            binding.controlBottomInclude.explainImageIv.setImageResource(com.cyvarix.taoliapp.R.mipmap.read_explain_text_select_icon)
        }
        explainShown = !explainShown
        adapter.setTextShowStatus(originalShown, explainShown)
    }

    // 点击单词
    private fun showSentenceExplain(explain: String) {
        // Remembers whether audio was playing, pauses it, and raises explainDialogShowing so that
        // polling and any playlist load do not restart playback behind the dialog.
        resumeAfterExplain = audioManagerLazy.isPlaying()
        if (resumeAfterExplain) {
            audioManagerLazy.pause()
        }
        explainDialogShowing = true
        // When the dialog reports completion, the flag is cleared. Playback resumes only if it was
        // playing before, and polling restarts after one 500 ms interval.
        SentenceExplainDialog(explain) { completion ->
            explainDialogShowing = false
            // 若之前播放则退出时继续播放
            if (resumeAfterExplain) {
                audioManagerLazy.play()
                mainHandler.removeCallbacks(progressRunnable)
                mainHandler.postDelayed(progressRunnable, PROGRESS_INTERVAL_MS)
            }
        }
            .show(childFragmentManager, "$TAG SentenceExplainDialog")
    }

    // 原文字幕
    private fun toggleOriginalText() {
        // Mirrors toggleExplainText for the original-text flag.
        if (originalShown) {
            binding.controlBottomInclude.originalImageIv.setImageResource(com.cyvarix.taoliapp.R.mipmap.read_original_text_unselect_icon)
        } else {
            binding.controlBottomInclude.originalImageIv.setImageResource(com.cyvarix.taoliapp.R.mipmap.read_original_text_select_icon)
        }
        originalShown = !originalShown
        adapter.setTextShowStatus(originalShown, explainShown)
    }

    // 播放速度
    @SuppressLint("SetTextI18n")
    private fun changeSpeed() {
        // Cycles through the speed list and wraps around; with four speeds, index 3 becomes (3 +
        // 1) % 4 = 0. The label uses Float.toString, so 1.0 becomes "1.0X".
        val speeds: List<Float> = AudioPlayerManagers.getPlaybackSpeeds()
        speedIndex = (speedIndex + 1) % speeds.size
        val speed = speeds[speedIndex]
        audioManagerLazy.setPlaybackSpeed(speed)
        binding.controlBottomInclude.audioMultipleTv.text = "${speed}X"
    }

    /**
     * Shows the control bar, replaces both cached lists and hands the new playlist to the player,
     * auto-playing unless the explanation dialog is open. The adapter is updated only for a
     * non-empty subtitle list, so an empty result keeps the old rows.
     */
    private fun applyArticleData(data: Pair<List<ArticleContent>, List<Subtitle>>) {
        binding.controlBottomInclude.root.setVisible()
        binding.rightControlIv.setImageResource(com.cyvarix.taoliapp.R.mipmap.read_expand_icon)

        // 创建数据集
        val newArticles = data.first
        val newSubtitles = data.second
        articles.clear()
        articles.addAll(newArticles)
        subtitles.clear()
        subtitles.addAll(newSubtitles)

        // 播放列表
        val newPlaylist = buildPlaylist(newArticles)
        audioManagerLazy.playPlaylist(newPlaylist, autoPlay = !explainDialogShowing)

        // 滚动区域
        if (newSubtitles.isNotEmpty()) adapter.updateList(newSubtitles)
    }

    /**
     * Seeks to baseTime + startTimeLong, with null fields counted as 0. For example, baseTime
     * 30000 and startTimeLong 4500 seek to 34500. A negative index or null subtitle means there is
     * no next subtitle, and nothing happens.
     */
    private fun seekToNextSubtitle(nextPair: Pair<Int, Subtitle?>) {
        val subIndex = nextPair.first
        val nextSubMain = nextPair.second
        if (subIndex >= 0 && nextSubMain != null) {
            val audioStartTime = nextSubMain.baseTime ?: 0L
            val subMainStartTimeLong = nextSubMain.startTimeLong ?: 0L
            val seekTime = audioStartTime + subMainStartTimeLong
            audioManagerLazy.seekTo(seekTime)
        }
    }

    /**
     * Read by the dialog's completion callback to decide whether to resume.
     */
    private var resumeAfterExplain = false

    /**
     * Buffering shows the spinner unless playback has already ended. Ended shows the reset state.
     * Every other state shows the play icon and hides the spinner.
     */
    private fun updatePlaybackUi(state: Int) {
        when (state) {
            Player.STATE_BUFFERING -> {
                if (!ended) {
                    binding.controlBottomInclude.playIv.setGone()
                    binding.controlBottomInclude.playProgressBar.setVisible()
                }
            }

            Player.STATE_ENDED -> {
                showEndedState()
                binding.controlBottomInclude.playIv.setVisible()
                binding.controlBottomInclude.playProgressBar.setGone()
            }

            else -> {
                binding.controlBottomInclude.playIv.setVisible()
                binding.controlBottomInclude.playProgressBar.setGone()
            }
        }
    }

    /**
     * If the final position is positive and differs from the reported duration, the end label,
     * seekbar max and totalDuration shrink to that position so the bar reads as full. For example,
     * a position of 74000 against a duration of 75000 sets the max to 74000.
     */
    private fun showEndedState() {
        ended = true
        val current = audioManagerLazy.getCurrentPosition()
        val duration = audioManagerLazy.getDuration()
        binding.controlBottomInclude.firstTimeTv.text =
            DateUtil.formatTime(current.coerceAtLeast(0L))
        binding.controlBottomInclude.audioSeekbar.progress = current.toInt()
        if (current > 0 && current != duration) {
            binding.controlBottomInclude.endTimeTv.text =
                DateUtil.formatTime(current.coerceAtLeast(0L))
            binding.controlBottomInclude.audioSeekbar.max = current.toInt()
            totalDuration = current
        }
        // 终态显示重置图标
        binding.controlBottomInclude.playIv.setImageResource(com.cyvarix.taoliapp.R.mipmap.read_reset_icon)
    }

    /**
     * A self-rescheduling loop that runs every 500 ms only in STATE_READY. If the dialog is
     * showing, it pauses the player and stops. In STATE_ENDED it draws the end state and stops.
     * Any other state stops it. handleIsPlaying or the dialog's dismissal starts it again.
     */
    private inner class ProgressRunnable : Runnable {
        override fun run() {
            when (playbackState) {
                Player.STATE_READY -> {
                    updateProgressDisplay()
                    mainHandler.removeCallbacks(this)
                    if (!explainDialogShowing) {
                        mainHandler.postDelayed(this, PROGRESS_INTERVAL_MS)
                    } else {
                        // 点开释义框时暂停播放
                        audioManagerLazy.pause()
                    }
                }

                Player.STATE_ENDED -> {
                    showEndedState()
                    mainHandler.removeCallbacks(this)
                }

                else -> mainHandler.removeCallbacks(this)
            }
        }

        /**
         * Time labels and seekbar progress are skipped during a drag. The subtitle request is
         * skipped during a manual scroll, and its answer returns through subtitlePairLiveData.
         */
        private fun updateProgressDisplay() {
            val current = audioManagerLazy.getCurrentPosition()
            val duration = audioManagerLazy.getDuration()
            // 更新用户拖动选中进度
            if (!isSeeking) {
                binding.controlBottomInclude.firstTimeTv.text =
                    DateUtil.formatTime(current.coerceAtLeast(0L))
                binding.controlBottomInclude.endTimeTv.text =
                    DateUtil.formatTime(duration.coerceAtLeast(0L))
                binding.controlBottomInclude.audioSeekbar.progress = current.toInt()
            }

            // 滚动刷新字幕
            if (!userScrolling) {
                mViewModel.computeSubtitle(current, subtitles)
            }
        }
    }

    /**
     * Negative progress is clamped to 0, and the player is started if it is not already playing,
     * so releasing the seekbar or pressing previous after the end always resumes audio.
     */
    private fun seekToPosition(progress: Int) {
        val safe = progress.toLong().coerceAtLeast(0L)
        audioManagerLazy.seekTo(safe)
        if (!audioManagerLazy.isPlaying())
            audioManagerLazy.play()
    }

    /**
     * Same timing as seekToNextSubtitle: baseTime + startTimeLong, with nulls counted as 0.
     */
    private fun seekToPreviousSubtitle(previousPair: Pair<Int, Subtitle?>) {
        val subIndex = previousPair.first
        val previousSubMain = previousPair.second
        if (subIndex >= 0 && previousSubMain != null) {
            val audioStartTime = previousSubMain.baseTime ?: 0L
            val subMainStartTimeLong = previousSubMain.startTimeLong ?: 0L
            val seekTime = audioStartTime + subMainStartTimeLong
            audioManagerLazy.seekTo(seekTime)
        }
    }

    /**
     * During a drag only the elapsed-time label follows the thumb. The actual seek happens once,
     * on release.
     */
    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            Logger2.log("ListenCarefullyFragment audioSeekbar onProgressChanged progress:$progress, fromUser:$fromUser")
            // 确保从用户拖动触发的进度更新
            if (isSeeking) {
                binding.controlBottomInclude.firstTimeTv.text =
                    DateUtil.formatTime(progress.toLong().coerceAtLeast(0L))
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            Logger2.log("ListenCarefullyFragment audioSeekbar onStartTrackingTouch")
            isSeeking = true
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            Logger2.log("ListenCarefullyFragment audioSeekbar onStopTrackingTouch")
            isSeeking = false
            // A null SeekBar seeks to 0.
            seekToPosition(seekBar?.progress ?: 0)
        }
    }

    /**
     * Posted with a delay by the scroll listener; it clears userScrolling once that delay has
     * passed since the last scroll state change.
     */
    private val scrollResetRunnable = ScrollResetRunnable()

    override fun provideStatefulContent(): View = binding.emptyStateFl

    override fun isRegisterEventBus(): Boolean = true

    private inner class ScrollResetRunnable : Runnable {
        override fun run() {
            userScrolling = false
        }
    }

    companion object {
        private const val TAG = "ListenCarefullyFragment"
        private const val ARG_JSON = "json"

        private const val PROGRESS_INTERVAL_MS = 500L
        private const val CLICK_DELAY_SHORT_MS = 300L
        private const val SHORT_DELAY_MS = 200L
        private const val SCROLL_RESET_DELAY_MS = 2000L

        /**
         * The JSON is stored under ARG_JSON and read back in initViews.
         */
        fun newInstance(json: String): ListenCarefullyFragment {
            val args = Bundle()
            args.putString(ARG_JSON, json)
            val fragment = ListenCarefullyFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
