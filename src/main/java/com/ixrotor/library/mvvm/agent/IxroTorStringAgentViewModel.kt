/*
 * Keeps a map of multi-language metadata in LiveData, filled first from a JSON string cached on
 * disk and then from a remote file named by an archives API call. The MD5 of the accepted JSON is
 * held in cacheMd5 and compared with the server's fileMd5, so the file is fetched only when that
 * hash is present and differs. A downloaded JSON is parsed, written back to disk under the same
 * key and published, and onUpdated runs after each publish. Disk, parsing and network work runs on
 * the IO dispatcher, with exceptions there caught and printed.
 */
package com.ixrotor.library.mvvm.agent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ArchivesApi
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.cyvarix.taoliapp.feat.domain.entity.MultiLanguageBean
import com.cyvarix.taoliapp.feat.domain.entity.MultiLanguageConfig
import com.cyvarix.taoliapp.feat.domain.entity.MultiLanguageMeta
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.net.RetrofitBox
import okhttp3.Request

/**
 * 多语言国际化
 */
class IxroTorStringAgentViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "IxroTorStringAgentViewModel"
        /**
         * Disk cache key under which the raw downloaded JSON text is stored and later reread.
         */
        private const val CACHE_KEY = "IxroTorStringAgentViewModel-KEY_CACHE_STRING"
        /**
         * A prefix check, so both http and https URLs pass and any other scheme is not fetched.
         */
        private const val URL_PREFIX = "http"
    }

    val metaLiveData = MutableLiveData<Map<String, MultiLanguageMeta>>()

    /**
     * Null until a disk load or download succeeds; while null, any non-empty fileMd5 causes a
     * download.
     */
    private var cacheMd5 : String? = null
    /**
     * Called after metaLiveData is set, from a viewModelScope coroutine.
     */
    var onUpdated: (() -> Unit)? = null

    fun loadLocalCache() {
        viewModelScope.launch {
            val pair = getLocalCachePair(CACHE_KEY)
            if (pair == null) {
                return@launch
            }

            cacheMd5 = pair.first
            val metaMap: MutableMap<String, MultiLanguageMeta>? = getLocalMultiLanguageMetaMap(pair.second)
            LogUtils.i("$TAG loadLocalCache cacheMd5:${cacheMd5}")

            // Disk data only fills an empty LiveData, so it never replaces a network result that
            // arrived first; cacheMd5 is still taken from disk above.
            if (metaLiveData.value == null && !metaMap.isNullOrEmpty()) {
                metaLiveData.value = metaMap
                onUpdated?.invoke()
            }
        }
    }

    private suspend fun getLocalCachePair(cacheKey: String): Pair<String, String>? {
        var pair: Pair<String, String>? = null
        return try {
            withContext(Dispatchers.IO) {
                val strJson: String? = CacheDiskUtils.getInstance().getString(cacheKey)
                if (!strJson.isNullOrEmpty()) {
                    // The hash covers the exact stored text, which is what getArchives compares
                    // with fileMd5.
                    val md5 = EncryptUtils.encryptMD5ToString(strJson)
                    pair = Pair(md5, strJson)
                }
                pair
            }
        } catch (e: Exception) {
            e.printStackTrace()
            pair
        }
    }

    private suspend fun getLocalMultiLanguageMetaMap(strJson: String?): MutableMap<String, MultiLanguageMeta>? {
        var map: MutableMap<String, MultiLanguageMeta>? = null
        return try {
            withContext(Dispatchers.IO) {
                if (!strJson.isNullOrEmpty()) {
                    val ret = GsonUtils.fromJson(strJson, MultiLanguageBean::class.java)
                    map = ret.content
                }
                map
            }
        } catch (e: Exception) {
            e.printStackTrace()
            map
        }
    }

    /**
     * Loads only the disk cache. A refresh launched before this load finishes can still see a null
     * cacheMd5 and download again.
     */
    fun start() {
        loadLocalCache()
    }

    fun refreshArchives() {
        getArchives()
    }

    private fun getArchives() {
        viewModelScope.launch {
            requestApi<Map<String, MultiLanguageMeta>>({

                val ret: IxrotorResp<MultiLanguageConfig> = ArchivesApi.fetchArchives()
                var resp: IxrotorResp<Map<String, MultiLanguageMeta>>? = null
                if (ret.content != null) {
                    val fileUrl = ret.data.fileUrl
                    val fileMd5 = ret.data.fileMd5
                    LogUtils.i("$TAG getArchives fileMd5:${fileMd5}, cacheMd5:${cacheMd5}")

                    // Example: fileMd5 "AB12" and cacheMd5 "ab12" match ignoring case, so there is
                    // no download; an empty or null fileMd5 also means no download.
                    val download = !fileMd5.isNullOrEmpty() && !fileMd5.equals(cacheMd5, ignoreCase = true)
                    val strJson: String? = downloadStringJson(fileUrl, download)

                    // When nothing was downloaded strJson is null, this returns null and cacheMd5
                    // stays as it was.
                    resp = parseAndCacheMeta(strJson, ret)
                    if (resp != null) {
                        // Set only after parsing and caching succeeded, so a failed download is
                        // tried again on the next refresh.
                        this@IxroTorStringAgentViewModel.cacheMd5 = fileMd5
                        LogUtils.i("$TAG getArchives update cacheMd5:${this@IxroTorStringAgentViewModel.cacheMd5}")
                    }
                }

                // Nothing new was parsed: answer with the archive's status and an empty map
                if (resp == null) {
                    resp = IxrotorResp(code = ret.code, msg = ret.msg, total = ret.total, content = emptyMap())
                }

                resp
            }) {
                // An empty map means nothing new, so the current LiveData value and callback are
                // left alone.
                onSuccess { result ->
                    if (result.isNotEmpty()) {
                        metaLiveData.value = result
                        onUpdated?.invoke()
                    }
                }
            }
        }
    }

    private suspend fun downloadStringJson(fileUrl: String?, download: Boolean): String? {
        var json: String? = null
        return try {
            withContext(Dispatchers.IO) {
                // Returns null without any request when the hash matched, the URL is missing, or
                // it lacks the prefix.
                if((!download) || fileUrl.isNullOrEmpty() || (!fileUrl.startsWith(URL_PREFIX))){
                    return@withContext null
                }

                val okHttpClient = RetrofitBox.buildClient()
                val request: Request = Request.Builder().url(fileUrl).build()

                // use closes the response; the body is read only for a 2xx status, otherwise json
                // stays null.
                FirebasePerfOkHttpClient.execute(okHttpClient.newCall(request)).use { resp ->
                    if (resp.isSuccessful) {
                        json = resp.body?.string()
                    }
                }
                json
            }
        } catch (e: Exception) {
            e.printStackTrace()
            json
        }
    }

    /**
     *  保存本地缓存
     */
    private fun parseAndCacheMeta(
        strJson: String?,
        ret: IxrotorResp<MultiLanguageConfig>,
    ): IxrotorResp<Map<String, MultiLanguageMeta>>? {
        if (strJson.isNullOrEmpty()) {
            return null
        }
        val bean = GsonUtils.fromJson(strJson, MultiLanguageBean::class.java)
        val content = bean.content
        // A file with no entries is neither cached nor published.
        if (content.isNullOrEmpty()) {
            return null
        }

        val model = IxrotorResp(
            code = ret.code,
            msg = ret.msg,
            total = ret.total,
            content = content
        )

        // The raw text is stored, so a later loadLocalCache recomputes the same MD5 that was just
        // saved as cacheMd5.
        CacheDiskUtils.getInstance().put(CACHE_KEY, strJson)
        return model
    }

}
