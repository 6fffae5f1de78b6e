/*
 * Keeps a caption RecyclerView in step with a player's progress and repeats each sentence a set
 * number of times before moving on. Listeners registered in init receive player events: current
 * position, looping start, state changes and seek state. They map the playback time to a sentence
 * index through positionByDuration and count repeats in loopedMap. They then either seek back to
 * the sentence start, optionally after a delay through DelayedRunnable, or scroll to the next
 * caption. User input flows the other way: dragging the seek bar or scrolling the list clears the
 * loop bookkeeping and seeks the player to the chosen sentence. bindData must supply sentences
 * before progress events can move anything, and start sets the range and loop count and then
 * resumes playback.
 */
package com.cyvarix.taoliapp.study.video.detail

import android.widget.SeekBar
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.player.bean.InfoCode
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity
import com.cyvarix.taoliapp.feat.player.OnReplayListener
import com.cyvarix.taoliapp.feat.player.OnSeekBarChangedListenerAdapter
import com.cyvarix.taoliapp.feat.player.OnSeekStateChangeListener
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerView
import com.cyvarix.taoliapp.feat.player.PlayerState
import com.cyvarix.taoliapp.fx.common.util.findFirstCompletelyVisibleItemPositionOr
import com.cyvarix.taoliapp.fx.common.util.logd

class PlayerCaptionsHelper(
    private val playerView: IxrotorPlayerView,
    private val recyclerView: RecyclerView,
    private val smoothScroll: Boolean = false,
) {
    /**
     * Pending delayed seek posted on recyclerView; seekTo cancels it before any new seek, and most
     * player state changes cancel it too.
     */
    private var delayedRunnable: DelayedRunnable? = null

    /**
     * True while the player reports a seek in progress; progress events are ignored then, so
     * positions passed during a seek never count as sentence ends.
     */
    private var isSeek = false
    // Set while a delayed seek pauses the player, so that this pause keeps the pending seek.
    private var seekCompelPauseTag = false
    /**
     * Last reported player state, compared with the next one to detect the first start after
     * preparing.
     */
    private var playerState = 0
    /**
     * Number of LoopingStart infos since the last reset, meaning how often the player's own loop
     * has restarted the media.
     */
    private var loopingStart = 0

    private fun isFirstStarted(playerState: Int): Boolean {
        return this.playerState == PlayerState.STATE_PREPARED && playerState == PlayerState.STATE_STARTED
    }

    /**
     * Last playback position handled; a progress event repeating it is dropped through
     * checkDurationEquals.
     */
    private var progressDuration = 0L

    private fun checkDurationEquals(duration: Long): Boolean {
        return duration == this.progressDuration
    }

    private fun setLoopingStart(value: Int) {
        loopingStart = value

        checkIfLoop()
    }

    /**
     * Pause in milliseconds before a sentence is replayed; zero seeks back immediately.
     */
    var loopDelayed = 0L

    /**
     * How many times each sentence plays before the list advances; 1 or less means a single play.
     * Setting it re-evaluates the player loop.
     */
    var loopCount = 0
        set(value) {
            field = value

            checkIfLoop()
        }

    var onPlayPositionListener: OnPlayPositionListener? = null

    /**
     * Plays counted per sentence index; cleared when a sentence finishes its repeats and on reset.
     */
    private val loopedMap: MutableMap<Int, Int> = mutableMapOf()

    /**
     * The listener is told only when the index changes, and before the new value is stored.
     */
    private var currPosition: Int = 0
        set(value) {
            if (value == field) return

            onPlayPositionListener?.onPlayToPosition(value)

            field = value
        }

    private var sentences: List<SentenceCapEntity> = listOf()

    /**
     * Index at which playback stops instead of advancing; it is cleared once reached.
     */
    private var endPosition: Int? = null

    /**
     * Runs after the current sentence used all its repeats: at endPosition it rewinds to that
     * sentence's start and pauses, otherwise it scrolls to the target.
     */
    private fun sentenceLoopComplete(targetPosition: Int) {
        loopedMap.clear()

        val isStop = checkStopByEndPosition(targetPosition)

        logd("check is stop $isStop")

        if (isStop) {
            seekTo(currSentence.startTimestamp)
            playerView.player.pause()
        } else {
            scrollToPosition(targetPosition)
        }
    }

    /**
     * For example, with endPosition 3 and a target of 3, it returns true and clears the stop, so a
     * later start continues normally.
     */
    private fun checkStopByEndPosition(position: Int): Boolean {
        val endPosition = this.endPosition
        val isStop = endPosition != null && position >= endPosition
        if (isStop) this.endPosition = null
        return isStop
    }

    /**
     * With loopCount 3, looping stays on while loopingStart is 0 or 1 and turns off at 2.
     */
    private fun checkIfLoop() {
        val loop = loopCount > 1 && loopingStart <= loopCount - 2

        playerView.player.setLoop(loop)
    }

    /**
     * For a delayed seek, seekCompelPauseTag is set before pausing so the state listener keeps the
     * runnable instead of cancelling it.
     */
    private fun seekTo(duration: Long, delayed: Long = 0L) {
        logd("seek to duration $duration")
        removeDelayedRunnable()
        if (delayed > 0) {
            seekCompelPauseTag = true

            playerView.player.pause()

            delayedRunnable = DelayedRunnable(duration)
            recyclerView.postDelayed(delayedRunnable, delayed)
        } else {
            playerView.player.seekToAccurate(duration)
        }
    }

    private fun removeDelayedRunnable() {
        recyclerView.removeCallbacks(delayedRunnable)
        delayedRunnable = null
    }

    /**
     * For example, with loopCount 2 the first end gives 1, which seeks back and returns false; the
     * second end gives 2 and returns true.
     */
    private fun checkSentenceLooped(): Boolean {
        var looped = loopedMap[currPosition]
        looped = (looped ?: 0) + 1
        loopedMap[currPosition] = looped

        logd("check sentence looped:position $currPosition,looped $looped,loopCount $loopCount")

        return if (looped < loopCount) {
            seekTo(currSentence.startTimestamp, loopDelayed)
            false
        } else {
            true
        }
    }

    private val scroller: LinearSmoothScroller by lazy {
        LinearSmoothScroller(playerView.context)
    }

    /**
     * Storing the duration first makes the player's progress event for this same position be
     * ignored.
     */
    private fun scrollToPositionByDuration(duration: Long) {
        progressDuration = duration

        val targetPosition = positionByDuration(duration)
        if (checkPositionSafety(targetPosition).not()) return

        scrollToPosition(targetPosition)
    }

    /**
     * Skips only when the index matches and that item is also the first fully visible one, so a
     * list scrolled away is brought back even at the same index.
     */
    private fun scrollToPosition(targetPosition: Int) {
        if (checkPositionEquals(targetPosition)) return

        logd("scroll to position $targetPosition")

        if (smoothScroll) {
            scroller.targetPosition = targetPosition
            recyclerView.layoutManager?.startSmoothScroll(scroller)
        } else {
            recyclerView.scrollToPosition(targetPosition)
        }

        currPosition = targetPosition
    }

    /**
     * Returns -1 for an empty list or for a time in a gap between sentences. Times before the
     * first sentence give 0 and times after the last give the last index. Otherwise it returns the
     * first sentence whose inclusive range holds the time. With sentences 0..1000 and 1000..2000,
     * a time of 1000 gives index 1.
     */
    private fun positionByDuration(duration: Long): Int {
        if (sentences.isEmpty()) return -1

        return when {
            duration < sentences.first().startTimestamp -> {
                0
            }

            duration > sentences.last().endTimestamp -> {
                sentences.size - 1
            }

            else -> {
                var index: Int
                var pos = 0
                var result = -1
                for (sentence in sentences) {
                    index = pos++

                    if (durationOfSentence(duration, sentence)) {
                        // On a shared boundary the following sentence wins.
                        if (duration == sentence.endTimestamp
                            && index < sentences.size - 1
                            && duration == sentences[index + 1].startTimestamp
                        ) {
                            index += 1
                        }

                        result = index

                        break
                    }
                }

                result
            }
        }.run {
            logd("position by duration $this")

            this
        }
    }

    private fun durationOfSentence(
        duration: Long,
        sentence: SentenceCapEntity
    ): Boolean {
        val start = sentence.startTimestamp
        val end = sentence.endTimestamp

        // Both ends are inclusive, so adjacent sentences can both match a boundary time.
        return duration in start..end
    }

    private fun checkPositionEquals(position: Int?): Boolean {
        return if (position == null) {
            false
        } else if (position == currPosition && position == recyclerView.findFirstCompletelyVisibleItemPositionOr(-1)) {
            true
        } else {
            false
        }
    }

    private fun checkPositionSafety(position: Int?): Boolean {
        return position != null && position >= 0 && position < sentences.size
    }

    /**
     * Only an identical list instance is skipped; currPosition and loop counts stay as they are.
     */
    fun bindData(sentences: List<SentenceCapEntity>) {
        if (this.sentences === sentences) {
            return
        }

        this.sentences = sentences
    }

    /**
     * Indexes without a bounds check, so callers rely on currPosition being in range, as the
     * progress handler checks first.
     */
    private val currSentence: SentenceCapEntity
        get() = sentences[currPosition]

    private val sentenceLastIndex: Int
        get() = sentences.size - 1

    /**
     * Clears repeat counters and re-evaluates the player loop; loopCount and currPosition are
     * kept.
     */
    private fun reset() {
        setLoopingStart(0)
        loopedMap.clear()

        endPosition = null
    }

    /**
     * A null or out-of-range startPosition keeps the current position and loop state, while
     * endPosition and loopCount are always overwritten. Index 0 seeks to time 0 rather than to the
     * first sentence's start.
     */
    fun start(
        startPosition: Int? = null,
        endPosition: Int? = null,
        loopCount: Int = this.loopCount
    ) {
        logd("start startPosition${startPosition},endPosition${endPosition},loopCount${loopCount}")

        if (checkPositionSafety(startPosition)) {
            reset()
            val duration = if (startPosition == null || startPosition == 0) {
                0L
            } else {
                sentences[startPosition].startTimestamp
            }
            seekTo(duration)

            // checkPositionSafety passed, so startPosition is non-null here.
            currPosition = startPosition!!
        }

        this.endPosition = endPosition
        this.loopCount = loopCount

        startPlayer()
    }

    private fun startPlayer() {
        playerView.player.resumePlayback()
    }


    init {
        playerView.player.addOnInfoListener {
            when (it.code) {
                // Each restart raises the counter, which can switch player looping off.
                InfoCode.LoopingStart -> setLoopingStart(loopingStart + 1)
                else -> {}
            }
        }

        // A pause caused by a delayed seek only clears the tag; any other state change, including
        // the resume that DelayedRunnable triggers, drops the pending runnable.
        playerView.player.addOnStateChangedListener { playerState ->
            if (isFirstStarted(playerState)) scrollToPosition(0)

            if (PlayerState.isPaused(playerState) && seekCompelPauseTag) {
                seekCompelPauseTag = false
            } else {
                removeDelayedRunnable()
            }

            this.playerState = playerState
        }

        playerView.player.addOnSeekStateChangeListener(object : OnSeekStateChangeListener {
            override fun onStateChange(isSeek: Boolean) {
                logd("seek state change $isSeek")

                this@PlayerCaptionsHelper.isSeek = isSeek
            }
        })

        playerView.player.addOnInfoListener {
            when (it.code) {
                InfoCode.CurrentPosition -> {
                    val duration = it.extraValue

                    logd("player progress duration $duration")

                    // Nothing is done without sentences, for a repeated position, or while
                    // currPosition is out of range.
                    if (isSeek) return@addOnInfoListener
                    if (sentences.isEmpty()) return@addOnInfoListener
                    if (checkDurationEquals(duration)) return@addOnInfoListener

                    progressDuration = duration

                    if (checkPositionSafety(currPosition).not()) return@addOnInfoListener

                    var targetPosition = positionByDuration(progressDuration)

                    if (checkPositionSafety(targetPosition).not()) return@addOnInfoListener

                    // Moving past the current index counts as entering the next sentence, and so
                    // does jumping from the last index to 0, which happens when the media loops.
                    val intoNext = if (targetPosition > currPosition) {
                        true
                    } else if (targetPosition == 0 && currPosition == sentenceLastIndex) {
                        true
                    } else {
                        false
                    }

                    // Hitting the exact end time also finishes the sentence; the target advances
                    // and wraps, so with 5 sentences, index 4 goes to 0.
                    val isCurrComplete = if (targetPosition == currPosition && progressDuration == currSentence.endTimestamp) {
                        if (targetPosition < sentenceLastIndex) {
                            targetPosition = targetPosition + 1
                        } else {
                            targetPosition = 0
                        }

                        true
                    } else {
                        false
                    }

                    logd("if check looped:intoNext $intoNext,isCurrComplete $isCurrComplete")

                    // checkSentenceLooped runs only at a sentence end; when repeats remain it has
                    // already sought back.
                    if ((intoNext || isCurrComplete) && checkSentenceLooped()) {
                        sentenceLoopComplete(targetPosition)
                    }
                }

                else -> {}
            }
        }

        // Replay clears loop state and shows the first caption.
        playerView.controller?.onReplayListener = object : OnReplayListener {
            override fun onReplay() {
                reset()
                scrollToPosition(0)
            }
        }

        // Only user drags to a new position reset loops and move the list.
        playerView.controller?.addProgressListener(object : OnSeekBarChangedListenerAdapter() {
            override fun onProgressChanged(seekBar: SeekBar, duration: Long, fromUser: Boolean) {
                if (fromUser && checkDurationEquals(duration).not()) {
                    reset()

                    scrollToPositionByDuration(duration)
                }
            }
        })

        recyclerView.addOnScrollListener(object : RecyclerViewScrollerListener(recyclerView) {
            override fun onScrollStateChanged(
                fromUser: Boolean,
                recyclerView: RecyclerView,
                newState: Int
            ) {
                // After a user scroll settles, the first fully visible caption becomes current and
                // playback jumps to its start.
                if (fromUser && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position = recyclerView.findFirstCompletelyVisibleItemPositionOr(-1)

                    if (checkPositionEquals(position)) return
                    if (checkPositionSafety(position).not()) return

                    currPosition = position

                    // Returns without seeking if the list is empty or that sentence's start equals
                    // the last handled position; currPosition is already updated by then.
                    val duration: Long = sentences.takeIf { it.isNotEmpty() }
                        ?.get(position)?.takeIf { it.startTimestamp != progressDuration }?.startTimestamp ?: return

                    logd("recycler view idle position $position,seek to $duration")

                    reset()

                    seekTo(duration)
                    startPlayer()
                }
            }
        })
    }

    /**
     * Seeks, then resumes; the resulting state change clears delayedRunnable.
     */
    inner class DelayedRunnable(private val duration: Long) : Runnable {
        override fun run() {
            val player = playerView.player
            player.seekToAccurate(duration)
            player.resumePlayback()
        }
    }
}
