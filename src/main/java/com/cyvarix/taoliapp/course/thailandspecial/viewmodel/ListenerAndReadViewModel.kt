/*
 * Supplies a lesson's article content (text with timed subtitles) and reports lesson progress. A
 * content request starts two paths side by side: a disk-cache read keyed by course, lesson and
 * unit, and a repository request. The server result gets its subtitle times converted to
 * milliseconds, is saved back to the cache as JSON, and is handed to `requestDataWithLiveData`,
 * which targets `articleContent`. Cached content is published only while `articleContent` still
 * holds nothing. Progress updates go to `statusBean` through the same base-class helper.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.async.Logger2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.CacheDiskUtils
import com.cyvarix.taoliapp.course.thailandspecial.repository.SpecialExerciseRepository
import com.cyvarix.taoliapp.course.thailandspecial.util.DateUtil
import com.cyvarix.taoliapp.feat.domain.entity.ArticleContent
import com.cyvarix.taoliapp.feat.domain.entity.Subtitle
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ListenerAndReadViewModel : BaseViewModel() {
    companion object {
        const val TAG = "ListenerAndReadViewModel"
    }

    private val repository = SpecialExerciseRepository()
    private val _articleContent = MutableLiveData<ArticleContent>()
    val articleContent: MutableLiveData<ArticleContent> = _articleContent

    val statusBean = MutableLiveData<Any>()

    /**
     * Keys come from string templates, so missing or null values give empty segments, e.g.
     * courseId 5, lessonId 12, no unitId gives "ListenerAndReadViewModel-5-12-".
     */
    private fun getCacheKey(params: Map<String, Any?>): String {
        val courseId = params["courseId"] ?: ""
        val lessonId = params["lessonId"] ?: ""
        val unitId = params["unitId"] ?: ""
        return "${TAG}-${courseId}-${lessonId}-${unitId}"
    }

    /**
     * Changes each Subtitle object in place on the IO dispatcher and returns the same list; a null
     * list is returned as null, and null entries are skipped.
     */
    private suspend fun handleSubtitleList(article: ArticleContent): List<Subtitle>? {
        return withContext(Dispatchers.IO) {
            val subtitleList = article.subtitleList
            subtitleList?.let {
                if (it.isNotEmpty()) {
                    for (subtitle in it) {
                        subtitle?.let { subtitle ->
                            val startTimeMs = DateUtil.parseTimeToMillis(subtitle.startTime)
                            subtitle.startTimeLong = startTimeMs
                            val endTimeMs = DateUtil.parseTimeToMillis(subtitle.endTime)
                            subtitle.endTimeLong = endTimeMs
                        }
                    }
                }
            }
            subtitleList
        }
    }


    private fun isArticleContentEmpty(): Boolean {
        // Only null counts as empty, so an article without subtitles still counts as loaded.
        return _articleContent.value == null
    }

    /**
     * Returns null on a cache miss, an empty stored string, or a read or parse exception; the
     * exception is logged rather than thrown.
     */
    private suspend fun loadArticleContent(cacheKey: String): ArticleContent? {
        var articleBean: ArticleContent? = null
        return try {
            var articleString: String? = null
            withContext(Dispatchers.IO) {
                val cacheUtils = CacheDiskUtils.getInstance(TAG)
                articleString = cacheUtils.getString(cacheKey)
                if (!articleString.isNullOrEmpty()) {
                    articleBean = GsonUtils.fromJson(articleString, ArticleContent::class.java)
                }
            }
            articleBean
        } catch (e: Exception) {
            Logger2.error("loadLocalHanZiList Exception...", e)
            articleBean
        }
    }

    /**
     * Builds its key with getCacheKey from the full params, so it writes to the same entry that
     * loadArticleContent reads for the same course, lesson and unit. Failures are logged and
     * swallowed.
     */
    private suspend fun saveArticleContent(params: Map<String, Any?>, article: ArticleContent) {
        try {
            withContext(Dispatchers.IO) {
                val cacheKey = getCacheKey(params)
                val articleString = GsonUtils.toJson(article)
                val cacheUtils = CacheDiskUtils.getInstance(TAG)
                cacheUtils.put(cacheKey, articleString)

            }
        } catch (e: Exception) {
            Logger2.error("saveArticleContent Exception...", e)
        }
    }

    fun getLocalArticleContent(params: Map<String, Any?>) {
        viewModelScope.launch {
            val cacheKey = getCacheKey(params)
            val article = loadArticleContent(cacheKey)
            // Checked again after the read because the server refresh may already have filled the
            // LiveData; this keeps older cached data from replacing it.
            if (article != null && isArticleContentEmpty()) {
                _articleContent.value = article
            }
        }
    }

    fun lessonProgressUpdate(params: Map<String, Any?>) {
        requestDataWithLiveData(
            modelFlow = statusBean
        ) {
            // Only these keys are forwarded; a key absent from params is sent as a null entry.
            val map = mutableMapOf<String, Any?>()
            map["courseId"] = params["courseId"]
            map["unitId"] = params["unitId"]
            map["relationId"] = params["relationId"]
            map["moduleType"] = params["moduleType"]
            map["execPartSort"] = params["execPartSort"]
            map["lessonSort"] = params["lessonSort"]
            map["partType"] = params["partType"]
            map["lessonType"] = params["lessonType"]
            map["state"] = params["state"]
            map["duration"] = params["duration"]

            repository.lessonProgressUpdate(map)!!
        }
    }

    fun refreshArticleContent(params: Map<String, Any?>) {
        requestDataWithLiveData(
            modelFlow = _articleContent
        ) {
            val map = mutableMapOf<String, Any?>()
            map["courseId"] = params["courseId"]
            map["unitId"] = params["unitId"]
            map["lessonId"] = params["lessonId"]

            // Only courseId, unitId and lessonId are sent, matching the three cache key parts.
            val ixrotorResp = repository.getArticleContent(map)!!
            val article = ixrotorResp.getData()
            val subtitleList = handleSubtitleList(article)
            // The cache is written before the response is returned, so the stored JSON already
            // carries the converted millisecond times.
            article.subtitleList = subtitleList
            saveArticleContent(params, article)
            ixrotorResp
        }
    }

    // Shows the cached content first when nothing is loaded yet, then refreshes from the server.
    fun getArticleContent(params: Map<String, Any?>) {
        if (isArticleContentEmpty()) {
            getLocalArticleContent(params)
        }
        // The cache read is launched without waiting, so the refresh always starts at once,
        // whether or not the cache is read.
        refreshArticleContent(params)
    }
}
