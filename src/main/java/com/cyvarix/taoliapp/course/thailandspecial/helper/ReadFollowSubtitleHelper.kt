/*
 * Tracks a read-along session over a list of subtitles: the list set by updateSubtitleList, a
 * current subtitle chosen through handleComputeSubtitle, and one record per subtitle keyed by
 * articleSubtitleId. Navigation and index queries find the current subtitle with indexOf, so a
 * current subtitle that is not in the list gives null or a default. Records are created when a
 * subtitle is selected and filled in through updateReadFollowRecord. getFirstSubtitle uses them to
 * resume at the first subtitle with no lastResult. The record map is emptied only by release.
 */
package com.cyvarix.taoliapp.course.thailandspecial.helper

import com.cyvarix.taoliapp.course.thailandspecial.bean.ReadFollowRecordBean
import com.cyvarix.taoliapp.feat.domain.entity.Subtitle

object ReadFollowSubtitleHelper {

    private const val TAG = "ReadFollowSubtitleHelper"

    //key : 字幕的articleSubtitleId , value: ReadFollowRecordBean
    private val readFollowRecordMap = HashMap<String?, ReadFollowRecordBean>()

    /**
     * Set only by handleComputeSubtitle, and only when the subtitle is in the list; cleared by
     * updateSubtitleList and resetCurrentSubtitle, but not by release.
     */
    private var currentSubtitle: Subtitle? = null

    //字幕列表
    private val subtitleList = ArrayList<Subtitle?>()

    /**
     * A null or empty list leaves the list empty; the record map is kept, so results for matching
     * articleSubtitleIds survive a reload.
     */
    fun updateSubtitleList(list: List<Subtitle?>?) {
        subtitleList.clear()
        list?.let {
            if (it.isNotEmpty()) {
                subtitleList.addAll(it)
            }
        }

        resetCurrentSubtitle()
    }

    fun getPreviousSubtitle(): Subtitle? {
        val index = subtitleList.indexOf(currentSubtitle)
        if (index >= 0) {
            // Clamped at 0, so on the first subtitle this returns the current one again: index 0
            // gives subtitleList[0].
            return subtitleList[0.coerceAtLeast(index - 1)]
        }
        return null
    }

    fun getNextSubtitle(): Subtitle? {
        val index = subtitleList.indexOf(currentSubtitle)
        if (index >= 0) {
            // Clamped at the last index: with 5 subtitles and index 4 it returns subtitleList[4],
            // the current one.
            return subtitleList[(subtitleList.size - 1).coerceAtMost(index + 1)]
        }
        return null
    }

    fun getFirstSubtitle(): Subtitle? {
        var targetSubtitle: Subtitle? = null

        //readFollowRecordMap.isNotEmpty() 避免第一次进入时没有数据
        if (readFollowRecordMap.isNotEmpty()) {
            val count = subtitleList.size - 1
            for (index in 0..count) {
                val subtitle = subtitleList[index]
                if (subtitle != null) {
                    val recordBean = readFollowRecordMap[subtitle.articleSubtitleId]
                    // A subtitle with no record, or with a null lastResult, counts as not yet
                    // done; the first such one in list order wins.
                    if (recordBean?.lastResult == null) {
                        targetSubtitle = subtitle
                        break
                    }
                }
            }
        }

        // Also the fallback when every subtitle already has a lastResult.
        if (targetSubtitle == null && subtitleList.isNotEmpty()) {
            return subtitleList.first() //取第一条字幕
        }

        return targetSubtitle
    }

    fun getCurrentSubtitle() = currentSubtitle

    fun getCurrentSubtitleIndex(): Int {
        val index = subtitleList.indexOf(currentSubtitle)
        if (index >= 0) {
            return index
        }
        // Also returned when there is no current subtitle, so this can't tell that case from being
        // on the first one.
        return 0 //默认取第一条
    }

    fun isLastSubtitle(): Boolean {
        val index = subtitleList.indexOf(currentSubtitle)
        // On an empty list both sides are -1, so this returns true.
        return index == subtitleList.size - 1
    }

    fun getReadFollowRecordList(): List<ReadFollowRecordBean> {
        return readFollowRecordMap.values.toList()
    }

    fun release() {
        readFollowRecordMap.clear()
        subtitleList.clear()
    }

    fun isSubtitleEmpty() = subtitleList.isEmpty()

    fun resetCurrentSubtitle() {
        currentSubtitle = null
    }

    fun handleComputeSubtitle(
        currentSubtitle: Subtitle?,
        callback: (result: Boolean, currentSubtitle: Subtitle?) -> Unit
    ) {
        // 计算当前点击的字幕在字幕列表中的下标
        // 数据是否合法就看当前点击的字幕在字幕列表是否存在
        val index = subtitleList.indexOf(currentSubtitle)
        // When the subtitle is not in the list nothing changes and the callback is never called;
        // otherwise the record's index is refreshed before the callback runs.
        if (index >= 0) {
            this.currentSubtitle = currentSubtitle
            updateSubtitleToMap(index, currentSubtitle)
            callback.invoke(true, currentSubtitle)
        }
    }

    fun updateReadFollowRecord(subtitle: Subtitle?, bean: ReadFollowRecordBean) {
        //更新readFollowRecordMap集合中的对应额数据
        val currentReadFollowRecord = getCurrentReadFollowRecord(subtitle)
        if (currentReadFollowRecord == null) {
            readFollowRecordMap[subtitle?.articleSubtitleId] = bean
        } else {
            // Copies fields into the existing record instead of replacing it, so the same object
            // stays in the map.
            currentReadFollowRecord.index = bean.index
            currentReadFollowRecord.subtitle = bean.subtitle
            currentReadFollowRecord.recordResult = bean.recordResult
            currentReadFollowRecord.pinyinTextList = bean.pinyinTextList
            currentReadFollowRecord.recordUrl = bean.recordUrl
            currentReadFollowRecord.lastResult = bean.lastResult
            currentReadFollowRecord.duration = bean.duration
        }
    }

    fun getCurrentReadFollowRecord(): ReadFollowRecordBean? {
        return readFollowRecordMap[getCurrentSubtitle()?.articleSubtitleId]
    }

    /**
     * First selection creates a record with only index and subtitle; later selections refresh just
     * those two fields and leave recorded results as they are.
     */
    private fun updateSubtitleToMap(index: Int, subtitle: Subtitle?) {
        val bean = getCurrentReadFollowRecord(subtitle)
        if (bean == null) {
            readFollowRecordMap[subtitle?.articleSubtitleId] = ReadFollowRecordBean(
                index,
                subtitle
            )
        } else {
            bean.index = index
            bean.subtitle = subtitle
        }
    }

    fun getCurrentReadFollowRecord(subtitle: Subtitle?): ReadFollowRecordBean? {
        // A null subtitle looks up the null key, which HashMap allows.
        return readFollowRecordMap[subtitle?.articleSubtitleId]
    }

}
