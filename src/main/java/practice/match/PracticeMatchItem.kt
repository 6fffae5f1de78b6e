package practice.match

import com.cyvarix.taoliapp.feat.domain.entity.SegmentCapEntity

data class PracticeMatchItem(
    /** 内容类型：1 文字，2 图片，3 音频（即列表的 view type） */
    val id: Int,
    /** 选项 id */
    val timeMs: Long,
    /** 在左右交替排列中的原始位置 */
    val position: Int,
    /** 正确配对的选项 id */
    val durationMs: Long = 0L,

    // <editor-fold desc="匹配数据">
    /** 选中的对应元素位置 */
    var selectedIndex: Int = -1,

    /** 文字内容 */
    val texts: List<SegmentCapEntity> = emptyList(),

    /** 图片地址 */
    val imgUrl: String = "",

    /** 音频地址 */
    val audioUrl: String = "",

    /** 音频播放状态 */
    var playing: Boolean = false,
    // </editor-fold>

    // <editor-fold desc="状态数据">
    /** 匹配目标位置 */
    var resultIndex: Int = -1,

    /** 是否选中状态 */
    var selected: Boolean = false,

    /** 是否锁定状态 */
    var locked: Boolean = false,

    /** 为 true 时始终视为已连接 */
    var revealed: Boolean = false
    // </editor-fold>
) {

    /**
     * -1 is the "no selection" sentinel, so any non-negative index counts as a selection.
     */
    val hasSelection: Boolean
        get() = selectedIndex != -1

    /**
     * Same -1 sentinel as selectedIndex, applied to the matched target position.
     */
    val hasResult: Boolean
        get() = resultIndex != -1

    override fun toString(): String {
        // Shows position, then chosen index and result index, e.g. "pos=3->2/-1".
        return "PracticeMatchItem(pos=$position->$selectedIndex/$resultIndex)"
    }
}
