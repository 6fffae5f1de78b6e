/*
 * Tracks which playback segment (node) the play position is in, and calls renderBlock when a
 * segment is entered or exited. Position updates from the player's info listener drive normal
 * forward progress. User seek-bar changes jump directly through seekTo, and replay resets the
 * tracked state. These paths share currentNodeIndex (-1 means none), lastPosition (used to drop
 * repeated positions) and seeking, which suppresses position handling while a seek is in progress.
 * setNodes must supply the segments before any enter can happen.
 */
package playernode

import android.util.Log
import android.widget.SeekBar
import app.player.EmptySeekBarListener
import app.player.PlayerSettings
import com.cyvarix.taoliapp.feat.player.OnReplayListener as ReplayListener
import com.cyvarix.taoliapp.feat.player.OnSeekStateChangeListener as SeekStateListener
import app.common.BuildTypeManager
import com.aliyun.player.bean.InfoBean
import com.aliyun.player.bean.InfoCode
import com.blankj.utilcode.util.LogUtils
import com.cyvarix.taoliapp.feat.player.PortraitPlayerView
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerView
import com.cyvarix.taoliapp.fx.common.util.LogHelper

/**
 * 播放器播放片段顺序处理
 *
 * @property renderBlock [(nodeIndex, isEnter) -> Unit], //
 * nodeIndex 播放片段下标， //
 * isEnter 是否进入该片段，如果为 true 则进入，否则停止
 */
class PlayerNodeSequencer(
    private val playerView: IxrotorPlayerView,
    private val renderBlock: (nodeIndex: Int, isEnter: Boolean) -> Unit
) {

    /** 播放片段信息 */
    private var nodes: List<PlayerNode> = emptyList()

    /** 播放状态 */
    private var playerState = 0

    /** 当前正在播放的片段下标 */
    private var currentNodeIndex: Int = -1

    /** 是否正在定位 */
    private var seeking = false

    /** 最新播放进度 */
    private var lastPosition = 0L

    /**
     * Registers on the player and on both the standard and portrait controllers. One replay
     * listener and one seek listener are shared, so both UIs drive the same state.
     */
    init {
        playerView.player.addOnStateChangedListener { setPlayerState(it) }
        playerView.player.addOnSeekStateChangeListener(object : SeekStateListener {
            override fun onStateChange(isSeeking: Boolean) {
                "Seek#onStateChange: isSeeking=$isSeeking".logDebug()
                isSeeking.setSeeking()
            }
        })
        playerView.player.addOnInfoListener { onPlayerInfo(it) }

        val replayListener = object : ReplayListener {
            override fun onReplay() {
                resetProgress()
            }
        }
        val seekBarListener = object : EmptySeekBarListener() {
            override fun onProgressChanged(
                seekBar: SeekBar,
                newProgress: Long,
                itSelf: Boolean
            ) {
                // Only changes flagged itSelf whose value differs from lastPosition trigger a
                // seek. A repeat of the last known position is ignored.
                if (itSelf && !newProgress.isSameProgressOf()) {
                    // 有按照进度播放, 需要定位到对应的播放片段
                    newProgress.seekInternal()
                }
            }
        }

        // controller may be null; the portrait controller is reached only when the view is a
        // PortraitPlayerView.
        playerView.controller?.apply {
            onReplayListener = replayListener
            addProgressListener(seekBarListener)
        }

        (playerView as? PortraitPlayerView)?.apply {
            portraitController.apply {
                addReplayListener(replayListener)
                addSeekListener(seekBarListener)
            }
        }
    }

    private fun Long.isSameProgressOf(): Boolean {
        return isSameProgress(this)
    }

    private fun String.logDebug() {
        logPlayback(this)
    }

    private fun Long.seekInternal() {
        seekTo(this)
    }

    private fun Boolean.setSeeking() {
        seeking = this
    }

    private fun noOp() {}

    fun setPlayerState(state: Int) {
        playerState = state
    }

    private fun onPlayerInfo(info: InfoBean) {
        when (info.code) {
            InfoCode.CurrentPosition -> {
                val currPosition = info.extraValue
                val isEmpty = nodes.isEmpty()
                val isEqualProgress = isSameProgress(currPosition)
                // Position updates are dropped during a seek, when no segments are loaded, or when
                // the value equals lastPosition.
                if (seeking || isEmpty || isEqualProgress) {
                    "Info#onInfo: isSeeking($seeking) or isEmpty($isEmpty) or isEqualProgress($isEqualProgress), and return".logDebug()
                    return
                }
                // Stored before the lookup so the end-of-segment checks below compare against the
                // new position.
                lastPosition = currPosition

                val currNode = currentNode()
                // The lookup skips the current segment, so it returns -1 while the position lies
                // only inside that segment.
                val nodeIndex = currPosition.findNodeIndexByDuration()
                "Info#onInfo: $currPosition > currNodeIndex=$currentNodeIndex -> targetNodeIndex=$nodeIndex".logDebug()
                when {
                    !nodeIndex.isValidIndex() -> {
                        // If no other segment contains the position, the current one is exited
                        // once the position passes its end. With no current segment, currNode is
                        // null and the sentinel Long.MAX_VALUE prevents an exit.
                        if (lastPosition >= currNode.endTimestampOrMax()) {
                            exitNode(currentNodeIndex, false)
                        }
                    }
                    else -> {
                        // Progress only enters forward: if the current index is 2 and the lookup
                        // finds 1, nothing is entered.
                        val isIntoNext = nodeIndex > currentNodeIndex
                        val isCurrCompleted = when {
                            currentNodeIndex == -1 -> false
                            // E.g. current segment 1000 to 5000 at position 4000 is not completed;
                            // at 5000 it is, and it is exited before the next one is entered.
                            lastPosition < currNode.endTimestampOrMax() -> false
                            else -> true
                        }
                        "Info#onInfo: isIntoNext=$isIntoNext & isCurrCompleted=$isCurrCompleted".logDebug()
                        if (isCurrCompleted) {
                            exitNode(currentNodeIndex, false)
                        }
                        if (isIntoNext) {
                            enterNode(nodeIndex)
                        }
                    }
                }
            }
            else -> return
        }
    }

    fun setNodes(list: List<PlayerNode>) {
        // Only an identical list instance is skipped; a new list replaces the old one without
        // resetting currentNodeIndex.
        if (nodes === list) return
        nodes = list
    }

    fun isSameProgress(progress: Long) = progress == lastPosition

    fun Int?.isCurrentNode(): Boolean {
        return this != null && this == currentNodeIndex
    }

    fun Int?.isValidIndex(): Boolean {
        return this != null && this >= 0 && this < nodes.size
    }

    private fun currentNode(): PlayerNode? {
        // Returns null for index -1 or any index beyond the list.
        return nodes.getOrNull(currentNodeIndex)
    }

    /**
     * Among segments other than the current one that contain the position, picks the one with a
     * strictly later start and an end no later than the best so far, scanning in list order. E.g.
     * 0 to 10000 and 2000 to 6000 at 3000 gives index 1. At an exact boundary, e.g. 0 to 5000
     * followed by 5000 to 8000 at 5000, the later segment wins immediately.
     */
    private fun Long.findNodeIndexByDuration(): Int {
        if (nodes.isEmpty()) return -1
        var minEndTimestamp = Long.MAX_VALUE
        var maxStartTimestamp = Long.MIN_VALUE
        var targetNodeIndex = -1
        for ((currNodeIndex, node) in nodes.withIndex()) {
            if (currNodeIndex != currentNodeIndex &&
                node.isTimestampInNode(this) &&
                maxStartTimestamp < node.startTimestamp
                && node.endTimestamp <= minEndTimestamp
            ) {
                maxStartTimestamp = node.startTimestamp
                minEndTimestamp = node.endTimestamp
                // 恰好处在当前片段结束、下一片段开始的位置时，取下一片段
                if (this == node.endTimestamp &&
                    currNodeIndex < nodes.lastIndex &&
                    this == nodes[currNodeIndex + 1].startTimestamp
                ) {
                    targetNodeIndex = currNodeIndex + 1
                    break
                }
                targetNodeIndex = currNodeIndex
            }
        }
        "getNodeIndexByDuration: duration=$this and nodeIndex=$targetNodeIndex".logDebug()
        return targetNodeIndex
    }

    private fun logPlayback(msg: String) {
        // Logs only in runtime-debug builds. The LogUtils stack offset changes just for this call
        // and is set back to Log.VERBOSE afterwards, not to its earlier value.
        if (!BuildTypeManager.isRuntimeDebug) return
        LogUtils.getConfig().setStackOffset(Log.INFO)
        LogHelper.logDebug(msg, "IxrotorPlayer#Node")
        LogUtils.getConfig().setStackOffset(Log.VERBOSE)
    }

    private fun pausePlayer() {
        playerView.player.pause()
    }

    private fun resumePlayer() {
        playerView.player.resumePlayback()
    }

    /**
     * 核心方法，处理所有的播放片段
     *
     * @param nodeIndex 播放片段下标
     * @param isEnter 是否进入当前播放片段
     */
    private fun renderNode(nodeIndex: Int, isEnter: Boolean, itSelf: Boolean) {
        // 进入相同片段，则直接返回
        if (isEnter && nodeIndex.isCurrentNode()) return
        "renderNode: nodeIndex=${nodeIndex}, isStart=$isEnter".logDebug()
        renderBlock.invoke(nodeIndex, isEnter)
        when {
            isEnter -> {
                setCurrentIndex(nodeIndex)
                val currentNode = currentNode()
                val endTimestamp = currentNode.endTimestampOrMin()
                // Pauses only when the node's end is literally Long.MAX_VALUE; a missing or
                // non-positive end maps to Long.MIN_VALUE and does not pause.
                if (endTimestamp == Long.MAX_VALUE) {
                    pausePlayer()
                }
            }
            else -> {
                if (itSelf) setCurrentIndex(-1)
            }
        }
    }

    private fun seekTo(progress: Long) {
        val currIndex = currentNodeIndex
        // The index is cleared first so the lookup also considers the segment that was current.
        // lastPosition is set so the next info update at the same position is dropped.
        setCurrentIndex(-1)
        lastPosition = progress
        progress
            .findNodeIndexByDuration()
            .let { nodeIndex ->
                when {
                    nodeIndex.isValidIndex() -> {
                        // Seeking within the same segment skips the exit, but the cleared index
                        // lets enterNode notify the enter again.
                        if (currIndex != nodeIndex) { // 相同节点不用 exit
                            exitNode(currIndex, true)
                        }
                        enterNode(nodeIndex)
                    }
                    else -> {
                        // May pass -1 to renderBlock when no segment was current before the seek.
                        exitNode(currIndex, true)
                    }
                }
            }
    }

    private fun exitNode(nodeIndex: Int, itSelf: Boolean) = renderNode(nodeIndex, false, itSelf)

    private fun enterNode(nodeIndex: Int) = renderNode(nodeIndex, true, false)

    private fun resetProgress() {
        // Replay clears the tracked state without notifying renderBlock that the current segment
        // ended.
        setCurrentIndex(-1)
        lastPosition = 0
        seeking = false
    }

    private fun setCurrentIndex(nodeIndex: Int) {
        if (nodeIndex == currentNodeIndex) return
        currentNodeIndex = nodeIndex
    }

}
