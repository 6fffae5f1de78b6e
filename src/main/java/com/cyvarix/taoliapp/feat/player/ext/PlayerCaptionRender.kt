/*
 * Keeps a RecyclerView of timed caption sentences in step with the player, and replays each
 * sentence a set number of times. Player CurrentPosition events are mapped to a sentence index.
 * Passing or finishing a sentence first spends its replays through seeks back to its start, then
 * scrolls the list on until an optional end index stops it. User drags on a controller's seek bar
 * re-sync the list, and a user scroll that settles on another sentence seeks the player to that
 * sentence's start. The listeners share currentPosition, currentProgress, the per-sentence replay
 * counts and the stop flags, and reset() clears the loop state before each fresh start.
 */
package com.cyvarix.taoliapp.feat.player.ext

import android.widget.SeekBar
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.bean.InfoCode
import com.blankj.utilcode.util.LogUtils
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.feat.player.PlayerState
import com.cyvarix.taoliapp.feat.player.PortraitPlayerView
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerView
import com.cyvarix.taoliapp.fx.common.util.logVerbose
import com.cyvarix.taoliapp.fx.common.util.requireFirstCompletelyVisibleItemPosition
import com.cyvarix.taoliapp.fx.widget.rv.RecyclerViewUserScrollerListener
import app.player.EmptySeekBarListener
import com.cyvarix.taoliapp.feat.player.OnSeekStateChangeListener
import app.player.PlayerSettings
import com.cyvarix.taoliapp.feat.player.OnReplayListener

/**
 * onPositionChanged is called with the new index only when the focused sentence really changes,
 * just before currentPosition is updated. useSmoothScroll picks between an animated scroll and an
 * immediate jump.
 */
class PlayerCaptionRender(
    val playerView: IxrotorPlayerView,
    val recyclerView: RecyclerView,
    val useSmoothScroll: Boolean = false,
    val onPositionChanged: ((Int) -> Unit)? = null
) {

    companion object {
        const val TAG = "PlayerCaptionRender"
    }

    /**
     * Holds the previous state value seen by the state listener, which isPreparedAndStarted
     * compares with the new one.
     */
    private var lastPlayerPosition = 0
    /**
     * Counts LoopingStart events from the player's own looping; each change re-evaluates whether
     * that looping stays on.
     */
    private var currentLoop = 0
        set(value) {
            field = value
            updateLoopState()
        }
    /**
     * Also the per-sentence replay limit in checkSentenceLooped; assigning it re-applies the
     * player's looping at once.
     */
    var loopCount = 0
        set(value) {
            field = value
            updateLoopState()
        }
    /**
     * Delay used only for replay seeks; when above 0 the player is paused and the seek is posted
     * instead of run at once.
     */
    var seekDelay = 0L
    private var currentProgress = 0L
    private var isSeeking = false
    /**
     * Once true, CurrentPosition events and scrollToPosition do nothing until reset().
     */
    private var sentenceLoopDone = false
    private var currentPosition = 0
    /**
     * Optional index at which advancing stops; isLoopFinished consumes it once.
     */
    private var endPosition: Int? = null
    /**
     * When set, stopping at endPosition leaves the player as it is instead of rewinding and
     * pausing.
     */
    private var startedByCaption = false

    var sentences = listOf<SentenceCapEntity>()
        set(value) {
            // reset() runs even when the same list is assigned again; currentPosition is not
            // touched.
            reset()
            if (field === value) return
            field = value
        }
    // 延迟初始化
    private val smoothScroller by lazy { createSmoothScroller() }
    /**
     * Maps a sentence index to the replays already done, compared with loopCount.
     */
    private val loopedCounts = mutableMapOf<Int, Int>()

    init {
        playerView.player.addOnInfoListener {
            // Each LoopingStart bumps currentLoop, whose setter turns the player's looping off
            // once enough loops have begun.
            if (it.code == InfoCode.LoopingStart) currentLoop++
        }
        playerView.player.addOnStateChangedListener {
            when {
                // A new prepared-and-started transition brings the list back to the first
                // sentence.
                PlayerState.isPreparedAndStarted(lastPlayerPosition, it) -> scrollToPosition(0)
            }
            when {
                // A delayed seek pauses the player itself, so that paused state only clears the
                // pending flag and the posted seek survives; any other state change drops the
                // posted seek.
                PlayerState.isPaused(it) && isSeekPending -> isSeekPending = false
                else -> cancelPendingSeek()
            }
            lastPlayerPosition = it
        }
        playerView.player.addOnSeekStateChangeListener(object : OnSeekStateChangeListener {
            override fun onStateChange(seek: Boolean) {
                "Seek#onStateChange: isSeeking=${seek}".logCaption()
                isSeeking = seek
            }
        })
        playerView.player.addOnInfoListener {
            when {
                it.code != InfoCode.CurrentPosition -> return@addOnInfoListener
                sentenceLoopDone -> return@addOnInfoListener
            }
            val progress = it.extraValue
            val isEmpty = sentences.isEmpty()
            // An event repeating currentProgress, which syncToProgress also sets, is dropped as a
            // duplicate.
            val isEqual = isSameProgress(progress)
            if (isSeeking || isEmpty || isEqual) {
                "Info#onInfo: isSeeking(${isSeeking}) or isEmpty($isEmpty) or isEqualProgress($isEqual), and return".logCaption()
                return@addOnInfoListener
            }
            currentProgress = progress
            when {
                isValidPosition(currentPosition) -> {}
                else -> {
                    "Info#onInfo: illegal currPosition, and return".logCaption()
                    return@addOnInfoListener
                }
            }
            val targetPosition = getPositionByDuration(currentProgress)
            when {
                isValidPosition(targetPosition) -> {}
                else -> {
                    "Info#onInfo: illegal targetPosition, and return".logCaption()
                    return@addOnInfoListener
                }
            }
            val currPosition = currentPosition
            val lastPosition = sentences.lastIndex

            // Moving from the last sentence back to index 0 also counts as next.
            val isNext = targetPosition > currPosition
                    || targetPosition == 0 && currPosition == lastPosition
            val isLast = currPosition == lastPosition
            val isLastProgress = getLastEndTimestamp()
            // Completion needs the target to still be the current sentence. A sentence other than
            // the last completes only when progress equals its endTimestamp exactly. The last one
            // completes at its 98% point: for 10000..12000 the threshold is 11960.
            val isComplete = when {
                targetPosition != currPosition -> false
                isLast -> currentProgress >= isLastProgress
                else -> getCurrentSentence()?.let { currentProgress == it.endTimestamp } ?: false
            }
            LogUtils.i("PlayerCaptionRender Info#onInfo: lastEndTimestamp:$isLastProgress, targetPosition:$targetPosition, currPosition:$currPosition, currProgressDurationL${currentProgress}, currSentence?.endTimestamp:${getCurrentSentence()?.endTimestamp}")

            // a completed sentence moves on to the next one, wrapping to the first after the last
            val nextPosition = if (isComplete) {
                if (targetPosition < lastPosition) targetPosition + 1 else 0
            } else targetPosition
            "Info#onInfo: next=${isNext}, completed=${isComplete}".logCaption()

            // checkSentenceLooped runs only after isNext or isComplete holds. While replays
            // remain, it seeks back and returns false, so nothing advances. With loopCount=2,
            // passing into sentence 4 seeks back to sentence 3 twice, and only the third pass
            // calls onSentenceLoopNext(4).
            when {
                isNext && checkSentenceLooped() -> onSentenceLoopNext(nextPosition)
                isComplete && checkSentenceLooped() -> onSentenceLoopComplete(nextPosition)
            }
        }

        // Replay from either controller clears loop state and returns the list to the first
        // sentence.
        playerView.controller?.onReplayListener = object : OnReplayListener {
            override fun onReplay() {
                reset()
                scrollToPosition(0)
            }
        }
        playerView.controller?.addProgressListener(object : EmptySeekBarListener() {
            override fun onProgressChanged(seekBar: SeekBar, progress: Long, fromUser: Boolean) {
                // Only user drags to a new value count; the list is reset and re-synced here, and
                // no seek is issued from this listener.
                if (fromUser && !isSameProgress(progress)) {
                    reset()
                    syncToProgress(progress)
                }
            }
        })
        if (playerView is PortraitPlayerView) {
            playerView.portraitController.addReplayListener(object : OnReplayListener {
                override fun onReplay() {
                    reset()
                    scrollToPosition(0)
                }
            })
            playerView.portraitController.addSeekListener(object : EmptySeekBarListener() {
                override fun onProgressChanged(seekBar: SeekBar, progress: Long, fromUser: Boolean) {
                    if (fromUser && !isSameProgress(progress)) {
                        reset()
                        syncToProgress(progress)
                    }
                }
            })
        }
        recyclerView.addOnScrollListener(object :
            RecyclerViewUserScrollerListener(recyclerView) {
            override fun onScrollStateUpdated(
                isUser: Boolean, recyclerView: RecyclerView, newState: Int
            ) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Yields -1 when no item is fully visible, which isValidPosition then
                        // rejects.
                        val position =
                            recyclerView.requireFirstCompletelyVisibleItemPosition(-1)
                        // Scrolls made by scrollToPosition have already set currentPosition, so
                        // they stop here and cause no seek.
                        if (isFocusedPosition(position) || !isValidPosition(position)) return
                        updateCurrentPosition(position)
                        sentences.takeIf { it.isNotEmpty() }
                            ?.get(position)
                            ?.takeIf { it.startTimestamp != currentProgress }
                            ?.also {
                                LogUtils.i("PlayerCaptionRender RecyclerView#onScrollStateChanged: idle position=${position}, seek to ${it.startTimestamp}")
                                reset()
                                seekTo(it.startTimestamp)
                                startPlayback()
                            }
                    }
                }
            }
        })
    }

    private fun createSmoothScroller(): LinearSmoothScroller {
        // Built on the first smooth scroll and reused; each scroll only retargets it.
        return LinearSmoothScroller(playerView.context)
    }

    fun seekTo(
        duration: Long,
        delay: Long = 0L
    ) {
        LogUtils.i("PlayerCaptionRender seekTo: duration=${duration}")
        // Any earlier posted seek is dropped, so only the latest request runs.
        cancelPendingSeek()
        // With a delay, the player pauses and SeekRunnable later seeks and resumes. Without one,
        // it seeks at once and play or pause is left unchanged.
        if (delay > 0L) {
            isSeekPending = true
            pausePlayer()
            seekRunnable = SeekRunnable(duration)
            recyclerView.removeCallbacks(seekRunnable)
            recyclerView.postDelayed(seekRunnable, delay)
        } else {
            playerView.player.seekToAccurate(duration)
        }
    }

    fun startLoop(
        startPosition: Int? = null,
        endPosition: Int? = null,
        loopCount: Int = this.loopCount
    ) {
        LogUtils.i("PlayerCaptionRender start: startPosition=${startPosition}, endPosition=${endPosition}, loopCount=${loopCount}")
        // A null or out-of-range startPosition skips the reset and seek, but endPosition and
        // loopCount are still applied and playback still resumes.
        if (isValidPosition(startPosition)) {
            reset()
            val duration = when (startPosition) {
                // Index 0 seeks to 0 rather than to the first sentence's start, so any lead-in
                // before it plays.
                0 -> 0L
                else -> sentences[startPosition!!].startTimestamp
            }
            seekTo(duration)
            updateCurrentPosition(startPosition!!)
        }
        this.endPosition = endPosition
        this.loopCount = loopCount
        startPlayback()
    }

    fun startCaption(
        startPosition: Int? = null,
        endPosition: Int? = null,
        loopCount: Int = this.loopCount
    ) {
        LogUtils.i("PlayerCaptionRender startCaption: startPosition=${startPosition}, endPosition=${endPosition}, loopCount=${loopCount}")
        // Unlike startLoop, an invalid start changes nothing at all, and playback is never resumed
        // here.
        if (isValidPosition(startPosition)) {
            reset()
            val duration = when (startPosition) {
                0 -> 0L
                else -> sentences[startPosition!!].startTimestamp
            }
            seekTo(duration)
            updateCurrentPosition(startPosition ?: 0)
            this.endPosition = endPosition
            this.loopCount = loopCount
            startedByCaption = true
        }
    }

    fun startPlayback() {
        playerView.player.resumePlayback()
    }

    fun pausePlayer() {
        playerView.player.pause()
    }

    private var isSeekPending = false
    private var seekRunnable: SeekRunnable? = null

    private fun cancelPendingSeek() {
        recyclerView.removeCallbacks(seekRunnable)
        seekRunnable = null
    }

    /**
     * currentPosition and currentProgress survive. Setting currentLoop to 0 re-applies the
     * player's looping through its setter.
     */
    fun reset() {
        LogUtils.i("PlayerCaptionRender reset called...")
        currentLoop = 0
        loopedCounts.clear()
        endPosition = null
        startedByCaption = false
        sentenceLoopDone = false
    }

    private fun updateLoopState() {
        // With loopCount=3, currentLoop 0 and 1 keep looping on. The second LoopingStart makes it
        // 2, and 2 <= 1 fails, so looping turns off. A loopCount of 1 or less never loops.
        playerView.player.setLoop(loopCount > 1 && currentLoop <= loopCount - 2)
    }

    private inner class SeekRunnable(private val duration: Long) : Runnable {
        override fun run() {
            playerView.player.run {
                seekToAccurate(duration)
                resumePlayback()
            }
        }
    }

    fun scrollToPosition(
        position: Int
    ) {
        when {
            // An already focused sentence needs no scroll, and a finished sentence loop freezes
            // the list.
            isFocusedPosition(position) -> {}
            sentenceLoopDone -> {}
            else -> {
                "scrollToPosition: position=${position}".logCaption()
                when {
                    useSmoothScroll -> {
                        smoothScroller.targetPosition = position
                        recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
                    }

                    else -> recyclerView.scrollToPosition(position)
                }
                // The index is recorded immediately, even while a smooth scroll is still
                // animating.
                updateCurrentPosition(position)
            }
        }
    }

    fun syncToProgress(progress: Long) {
        // Storing it first makes a following CurrentPosition event with this value count as a
        // duplicate.
        currentProgress = progress
        getPositionByDuration(currentProgress).also {
            when {
                !isValidPosition(it) -> return
            }
            scrollToPosition(it)
        }
    }

    private fun onSentenceLoopComplete(targetPosition: Int) {
        loopedCounts.clear()
        playerView.player.setLoop(false)
        // A stop sets sentenceLoopDone, which halts later CurrentPosition handling and scrolling.
        val isStop = isLoopFinished(targetPosition)
        sentenceLoopDone = isStop
        LogUtils.i("PlayerCaptionRender sentenceLoopComplete targetPosition:${targetPosition}, isStop:${isStop}")
        when (isStop) {
            // Outside startCaption, stopping rewinds to the current sentence's start and pauses
            // there.
            true -> when (startedByCaption) {
                true -> {}
                else -> getCurrentSentence()?.also { sentence ->
                    seekTo(sentence.startTimestamp)
                    pausePlayer()
                }
            }

            else -> scrollToPosition(targetPosition)
        }
    }

    private fun onSentenceLoopNext(targetPosition: Int) {
        // Unlike completion, replay counts are kept and no stop flag is set; reaching endPosition
        // just leaves the list where it is.
        val isStop = isLoopFinished(targetPosition)
        LogUtils.i("PlayerCaptionRender sentenceLoopNext targetPosition:${targetPosition}, isStop:${isStop}")
        when (isStop) {
            true -> {}
            else -> scrollToPosition(targetPosition)
        }
    }

    private fun updateCurrentPosition(position: Int) {
        when (position) {
            // The same index changes nothing and fires no callback.
            currentPosition -> return
        }

        onPositionChanged?.invoke(position)

        currentPosition = position
    }

    private fun isSameProgress(progress: Long): Boolean {
        return progress == currentProgress
    }

    private fun isFocusedPosition(position: Int?): Boolean {
        val current = currentPosition
        return when {
            // Focused means the index is current and is also the list's first fully visible item.
            position != null && position == current -> recyclerView.requireFirstCompletelyVisibleItemPosition(
                -1
            ) == position

            else -> false
        }
    }

    private fun isValidPosition(position: Int?): Boolean {
        // For an empty list the range 0..-1 is empty, so no index is valid.
        return position != null && position in 0..sentences.lastIndex
    }

    private fun checkSentenceLooped(): Boolean {
        val looped = loopedCounts[currentPosition] ?: 0
        LogUtils.i("PlayerCaptionRender checkSentenceLooped currPosition:$currentPosition, looped:$looped")
        // Under loopCount, one replay is counted and the player seeks back to the current
        // sentence's start, delayed by seekDelay, and false is returned. True comes once replays
        // are used up, and at once when loopCount is 0.
        return if (looped < loopCount) {
            loopedCounts[currentPosition] = looped + 1
            sentences.getOrNull(currentPosition)?.let { sentence ->
                val startTimestamp: Long = sentence.startTimestamp
                LogUtils.i("PlayerCaptionRender checkSentenceLooped seekTo startTimestamp:$startTimestamp")
                seekTo(startTimestamp, seekDelay)
            }
            false
        } else true
    }

    private fun isLoopFinished(targetPosition: Int): Boolean {
        // A null endPosition never stops. Reaching it stops once and clears it.
        return (endPosition?.let { targetPosition >= it } ?: false)
            .also {
                if (it) endPosition = null
            }
    }

    private fun getCurrentSentence(): SentenceCapEntity? {
        return sentences.getOrNull(currentPosition)
    }

    private fun getLastEndTimestamp(): Long {
        return when {
            sentences.isNotEmpty() -> sentences.last().run {
                startTimestamp + ((endTimestamp - startTimestamp) * 0.98).toLong()
            }

            else -> 0L
        }
    }

    private fun getPositionByDuration(duration: Long): Int {
        when {
            sentences.isEmpty() -> return -1
        }
        val first = sentences.first()
        val last = sentences.last()
        // Times before the first sentence map to 0, and times after the last end map to lastIndex.
        // A time in a gap between sentences gives -1, which callers reject.
        val position = when {
            duration < first.startTimestamp -> 0
            duration > last.endTimestamp -> sentences.lastIndex
            else -> {
                sentences.indexOfFirst {
                    isProgressInSentence(duration, it)
                }.takeIf { it >= 0 }?.let {
                    // on a boundary shared with the next sentence, the next sentence wins
                    val ret = run {
                        if (
                            duration == sentences[it].endTimestamp
                            && it < sentences.lastIndex
                            && duration == sentences[it + 1].startTimestamp
                        ) {
                            return@run it + 1
                        }
                        it
                    }
                    ret
                } ?: -1
            }
        }
        "getPositionByDuration: duration=${duration} and position=${position}".logCaption()
        return position
    }

    private fun isProgressInSentence(progress: Long, sentence: SentenceCapEntity): Boolean {
        // Both ends are inclusive, so a boundary shared by two sentences first matches the earlier
        // one.
        return progress in sentence.startTimestamp..sentence.endTimestamp
    }

    private fun String.logCaption() {
        when {
            // Caption logs appear only while PlayerSettings.autoPlayEnabled is on.
            PlayerSettings.autoPlayEnabled -> {
                // The stack offset is raised to 4 while logging so the printed call site skips
                // this wrapper's extra frames, then set to 2 again.
                LogUtils.getConfig().setStackOffset(4)
                logVerbose(
                    tag = "IxrotorPlayer#Caption",
                    message = this@logCaption
                )
                LogUtils.getConfig().setStackOffset(2)
            }
        }
    }
}
