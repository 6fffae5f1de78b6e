/*
 * Turns a JSON array of articles into one flat subtitle timeline for the whole playlist and
 * publishes it through LiveData, then maps a playback position to the current, previous or next
 * subtitle. getArticleList parses on the IO dispatcher and gives each subtitle its own millisecond
 * start and end. It also gives each subtitle a base offset equal to the summed durations of the
 * articles before it. The compute methods match the position against base plus start and end. They
 * must be given the subtitle list produced by that parse, or every offset reads as zero and only
 * first-article times match.
 */
package com.teldara.practise.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.feat.domain.entity.ArticleContent
import com.cyvarix.taoliapp.feat.domain.entity.Subtitle
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.async.Logger2
import ui.model.StateFactory
import ui.model.StatefulAction

/**
 * Hands results back only through LiveData, so callers observe the fields instead of reading
 * return values.
 */
class ListenCarefullyViewModel : BaseViewModel() {
    /// State
    val articlePairLiveData = MutableLiveData<Pair<MutableList<ArticleContent?>, MutableList<Subtitle?>>>()
    /**
     * Receives content or error from getArticleList alongside the changeStateful calls, but never
     * loading.
     */
    val stateLiveData = MutableLiveData<StatefulAction>()

    /// 字幕列表
    val subtitlePairLiveData = MutableLiveData<Pair<Int, Subtitle?>>()
    /**
     * Each of these three holds an index and subtitle pair, with -1 and null when no subtitle
     * covers the position.
     */
    val previousSubtitlePairLiveData = MutableLiveData<Pair<Int, Subtitle?>>()
    val nextSubtitlePairLiveData = MutableLiveData<Pair<Int, Subtitle?>>()



    /**
     * Mutates the given Subtitle objects in place, setting their parsed times and base offset, and
     * returns them with the non-null articles in input order.
     */
    private fun handleArticleList(articleList: List<ArticleContent?>?): Pair<MutableList<ArticleContent?>, MutableList<Subtitle?>> {
        val articles = mutableListOf<ArticleContent?>()
        val subtitles = mutableListOf<Subtitle?>()

        if (articleList.isNullOrEmpty()) {
            return Pair(articles, subtitles)
        }

        // Running total of earlier article durations. With durations 60000 and 30000, the second
        // article's subtitles get baseTime 60000.
        var baseTimes = 0L

        for (article in articleList) {
            // A null article is dropped and adds nothing to the offset.
            article ?: continue
            val duration = article.duration
            article.subtitleList?.apply {
                if (this.isNotEmpty()) {
                    for (subtitle in this) {
                        subtitle ?: continue
                        subtitle.startTimeLong = parseTimeToMillis(subtitle.startTime)
                        subtitle.endTimeLong = parseTimeToMillis(subtitle.endTime)
                        subtitle.baseTime = baseTimes
                        subtitles.add(subtitle)
                    }
                }
            }
            // Runs even when the article has no subtitles, so later articles still start after its
            // full duration.
            baseTimes = baseTimes + duration
            articles.add(article)
        }

        return Pair(articles, subtitles)
    }


    /**
     * Finds the first subtitle whose absolute window contains the position and returns the one
     * after it. On the last subtitle the index is clamped, so it returns that same subtitle again.
     */
    private suspend fun handleComputeNextSubtitle(position: Long?, subtitleList: MutableList<Subtitle>?): Pair<Int, Subtitle?> {
        var nextIndex = -1
        var nextSubtitle: Subtitle? = null
        try {
            return withContext(Dispatchers.IO) {
                // A null or zero position, or an empty list, yields (-1, null) without searching.
                if (position != null && position > 0 && !subtitleList.isNullOrEmpty()) {
                    val foundSubtitle = subtitleList.find { subtitle ->
                        val (startTime, endTime) = calculateTimes(subtitle)
                        // Both ends are inclusive, so with windows [0,2000] and [2000,5000] a
                        // position of 2000 matches the first one.
                        position in startTime..endTime
                    }
                    if (foundSubtitle != null) {
                        val currentIndex = subtitleList.indexOf(foundSubtitle)
                        nextIndex = minOf(subtitleList.size - 1, currentIndex + 1)
                        nextSubtitle = subtitleList[nextIndex]
                    }
                }
                return@withContext Pair(nextIndex, nextSubtitle)
            }
        }
        catch (ex: Exception) {
            Logger2.error("ListenCarefullyViewModel Error handling compute next subtitle:", ex)
        }
        // Reached only after an exception, returning (-1, null) because the values are assigned
        // inside the block that threw.
        return Pair(nextIndex, nextSubtitle)
    }

    private suspend fun handleComputePreviousSubtitle(position: Long?, subtitleList: MutableList<Subtitle>?): Pair<Int, Subtitle?> {
        var previousIndex = -1
        var previousSubtitle: Subtitle? = null
        try {
            return withContext(Dispatchers.IO) {
                if (position != null && position > 0 && !subtitleList.isNullOrEmpty()) {
                    val foundSubtitle = subtitleList.find { subtitle ->
                        val (startTime, endTime) = calculateTimes(subtitle)
                        position in startTime..endTime
                    }
                    if (foundSubtitle != null) {
                        val currentIndex = subtitleList.indexOf(foundSubtitle)
                        // Clamped at zero, so on the first subtitle the "previous" is that same
                        // subtitle at index 0.
                        previousIndex = maxOf(0, currentIndex - 1)
                        previousSubtitle = subtitleList[previousIndex]
                    }
                }
                return@withContext Pair(previousIndex, previousSubtitle)
            }
        }
        catch (ex: Exception) {
            Logger2.error("ListenCarefullyViewModel Error handling compute previous subtitle:", ex)
        }
        return Pair(previousIndex, previousSubtitle)
    }

    private suspend fun handleComputeSubtitle(position: Long?, subtitleList: MutableList<Subtitle>?): Pair<Int, Subtitle?> {
        var currentIndex = -1
        var currentSubtitle: Subtitle? = null
        try {
            return withContext(Dispatchers.IO) {
                if (position != null && position > 0 && !subtitleList.isNullOrEmpty()) {
                    val foundSubtitle = subtitleList.find { subtitle ->
                        val (startTime, endTime) = calculateTimes(subtitle)
                        position in startTime..endTime
                    }
                    if (foundSubtitle != null) {
                        // indexOf finds the first element equal to the match, which is the found
                        // subtitle unless an earlier element compares equal to it.
                        currentIndex = subtitleList.indexOf(foundSubtitle)
                        currentSubtitle = subtitleList[currentIndex]
                    }
                }
                return@withContext Pair(currentIndex, currentSubtitle)
            }
        }
        catch (ex: Exception) {
            Logger2.error("ListenCarefullyViewModel Error handling compute current subtitle:", ex)
        }
        return Pair(currentIndex, currentSubtitle)
    }

    fun computeNextSubtitle(position: Long?, subtitleList: MutableList<Subtitle>?) {
        // Runs the search off the main thread, then sets value back in viewModelScope, whose
        // default dispatcher is the main thread that LiveData.value requires.
        viewModelScope.launch {
            val pair = handleComputeNextSubtitle(position, subtitleList)
            nextSubtitlePairLiveData.value = pair
        }
    }

    fun computePreviousSubtitle(position: Long?, subtitleList: MutableList<Subtitle>?) {
        viewModelScope.launch {
            val pair = handleComputePreviousSubtitle(position, subtitleList)
            previousSubtitlePairLiveData.value = pair
        }
    }

    fun computeSubtitle(position: Long?, subtitleList: MutableList<Subtitle>?) {
        viewModelScope.launch {
            val pair = handleComputeSubtitle(position, subtitleList)
            subtitlePairLiveData.value = pair
        }
    }

    /**
     * Any failure, such as a malformed time string in parseTimeToMillis, is logged and yields two
     * empty lists. The copies into these lists happen only after handleArticleList returns, so
     * nothing partial is kept.
     */
    private suspend fun parseArticleList(json: String?): Pair<MutableList<ArticleContent?>, MutableList<Subtitle?>> {
        val articleList = mutableListOf<ArticleContent?>()
        val subtitleList = mutableListOf<Subtitle?>()
        try {
            return withContext(Dispatchers.IO) {
                val type = object : TypeToken<List<ArticleContent>>() {}.type
                val list: List<ArticleContent>? = GsonUtils.fromJson(json, type)

                val action = handleArticleList(list)

                articleList.addAll(action.first)
                subtitleList.addAll(action.second)

                return@withContext Pair(articleList, subtitleList)
            }
        } catch (ex: Exception) {
            Logger2.e("ListenCarefullyViewModel parseArticleList Exception:$ex")
        }
        return Pair(articleList, subtitleList)
    }

    fun getArticleList(json: String, silent: Boolean = false) {
        requestApi({
            val pair = parseArticleList(json)
            // An empty article list is reported as "404", while any parsed article gives "200" and
            // carries the pair as data.
            val code = if (pair.first.isNotEmpty()) "200" else "404"
            IxrotorResp(code, _data = pair)
        }) {
            onStart {
                // With silent set, loading is not shown, which suits a refresh over content
                // already on screen.
                if (!silent) {
                    changeStateful(StateFactory.loading())
                }
            }
            onSingleFallback { payload ->
                articlePairLiveData.value = payload
                // Content state is skipped while the current stateful value is 2.
                if (statefulAction.value?.stateful != 2) {
                    stateLiveData.value = StateFactory.content()
                    changeStateful(StateFactory.content())
                }
            }
            onError {
                stateLiveData.value = StateFactory.error()
                changeStateful(StateFactory.error())
            }
        }
    }

    /**
     * Gives the window on the whole-playlist timeline, treating any missing base, start or end as
     * 0.
     */
    private fun calculateTimes(subtitle: Subtitle): Pair<Long, Long> {
        val baseTimes = subtitle.baseTime ?: 0L
        val startTimes = subtitle.startTimeLong ?: 0L
        val endTimes = subtitle.endTimeLong ?: 0L
        return Pair(baseTimes + startTimes, baseTimes + endTimes)
    }

    companion object {
        private const val TAG = "ListenCarefullyViewModel"

        /**
         * [String] 时间转换 [Long] 毫秒
         *
         * @param time String 时间
         * @return Long 毫秒
         */
        fun parseTimeToMillis(time: String): Long {
            // Expects "HH:MM:SS" with an optional fraction, and ignores any fields after the
            // third. For example, "01:02:03.45" gives 3600000 + 120000 + 3000 + 450 = 3723450.
            val split = time.split(":")
            var hours = 0L
            var minutes = 0L
            var seconds = 0L
            var millis = 0L
            // With fewer than three colon-separated fields the result is 0. A non-numeric field
            // throws NumberFormatException to the caller.
            if (split.size >= 3) {
                hours = split[0].toLong() * 60 * 60 * 1000; minutes = split[1].toLong() * 60 * 1000; val secondsMillis = split[2].split(".")
                // Seconds count with or without a fractional part, so "00:00:05" yields 5000.
                // The fraction is read as a decimal part of a second, so ".5" adds 500.
                seconds = secondsMillis[0].toLong() * 1000
                if (secondsMillis.size >= 2) {
                    // Digits past the third are cut off, so ".1234" adds 123.
                    millis = secondsMillis[1].padEnd(3, '0').take(3).toLong()
                }
            }
            return hours + minutes + seconds + millis
        }
    }
}
