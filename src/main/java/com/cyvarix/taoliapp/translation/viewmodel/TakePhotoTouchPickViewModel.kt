/*
 * Turns a photo into OCR results for a touch-to-pick screen: a drawable is compressed into a JPEG
 * cache file, the file is uploaded as multipart form data for recognition, and the response is
 * filtered to keep only detections whose text contains Chinese before it is posted. Results and
 * loading, empty, success or error states reach observers through LiveData fields, and word
 * lookups use their own state and error pair. OCR results can also be parsed from JSON or stored
 * in the Room time-entry table under a key built from the image's MD5. The suspend helpers switch
 * to the IO dispatcher and catch exceptions, logging them and returning a fallback or nothing
 * instead of throwing.
 */
package com.cyvarix.taoliapp.translation.viewmodel

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.FileUtils
import com.cyvarix.taoliapp.IxrotorApplication
import com.cyvarix.taoliapp.feat.domain.entity.BaseOCRBean
import com.cyvarix.taoliapp.feat.domain.entity.WordDataBean
import com.cyvarix.taoliapp.fx.common.util.encodeBase64
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.basedatabase.IxroTorBaseRoomDatabase
import com.teldara.basedatabase.entry.IxroTorTimeEntry
import app.network2.IxrotorApiRepository
import translate.util.TranslationLanguageHelper
import app.async.Logger2
import ui.model.StateFactory
import ui.model.StatefulAction
import storage.ImageFileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class TakePhotoTouchPickViewModel : BaseViewModel() {

    companion object {
        /**
         * Type tag written into every time entry that saveBaseOCRBean stores.
         */
        const val TIME_ENTRY_TYPE = 1001
        /**
         * 2 * 60 * 1000 = 120000 ms, the two-minute limit checked by isTimeExpired.
         */
        const val EXPIRE_MILLIS = 2 * 60 * 1000L
        const val TAG = "TakePhotoTouchPickViewModel"
    }

    /**
     * Lazy, so the database instance is first fetched on the first save.
     */
    private val ixroTorBaseDatabase: IxroTorBaseRoomDatabase by lazy {
        IxroTorBaseRoomDatabase.getInstance(Utils.getApp())
    }

    /**
     * Drives the OCR request flow, while wordInfoStateLiveData tracks word lookups separately.
     */
    val stateLiveData = MutableLiveData<StatefulAction>()

    val fileLiveData = MutableLiveData<File>()

    val baseOCRBeanLiveData = MutableLiveData<BaseOCRBean>()

    val errorLiveData = MutableLiveData<Throwable>()

    /**
     * Lookup results, keyed by word, as returned by lookupWords.
     */
    val wordDataLiveData = MutableLiveData<Map<String, WordDataBean>>()

    val wordInfoStateLiveData = MutableLiveData<StatefulAction>()

    val wordInfoErrorLiveData = MutableLiveData<Throwable>()

    /**
     * If hashing throws, the Base64 of the file's absolute path is returned, so callers still get
     * a string key.
     */
    private suspend fun getFileMD5ToString(file: File): String {
        return try {
            withContext(Dispatchers.IO) {
                FileUtils.getFileMD5ToString(file)
            }
        } catch (e: Exception) {
            Logger2.error("$TAG getFileMD5ToString Exception...", e)
            file.absolutePath.encodeBase64()
        }
    }

    private suspend fun handleDrawableToFile(drawable: Drawable): File? {
        return try {
            withContext(Dispatchers.IO) {
                var file: File? = null
                // A null bitmap leaves file null, which drawableToFile then posts as null.
                ImageUtils.drawable2Bitmap(drawable)?.let {
                    val cacheFile = ImageFileProvider.createImageFile(IxrotorApplication.application)
                    // JPEG quality 30 out of 100; the file is kept only when save reports success.
                    if (ImageUtils.save(
                            it,
                            cacheFile,
                            Bitmap.CompressFormat.JPEG,
                            30,
                            false
                        )
                    ) {
                        file = cacheFile
                    }
                }
                file
            }
        } catch (e: Exception) {
            Logger2.error("$TAG handleDrawableToFile Exception...", e)
            null
        }
    }

    private fun isTimeExpired(timestamp: String): Boolean {
        // An empty timestamp counts as expired, and so does a non-numeric one through the catch.
        if (timestamp.isEmpty()) return true
        return try {
            // Example: a timestamp stored 150000 ms ago exceeds 120000 and returns true, while one
            // stored 60000 ms ago returns false.
            System.currentTimeMillis() - timestamp.toLong() > EXPIRE_MILLIS
        } catch (e: Exception) {
            Logger2.error("$TAG isTimeExpired Exception...", e)
            true
        }
    }

    suspend fun handleBaseOCRBean(baseOCRBean: BaseOCRBean): BaseOCRBean {
        return try {
            withContext(Dispatchers.IO) {
                val textDetections = baseOCRBean.textDetections
                // A null or empty list is left as it is.
                if (!textDetections.isNullOrEmpty()) {
                    // Example: detections reading 你好 and hello leave only 你好. A null detectedText
                    // is checked as an empty string.
                    val resultList = textDetections.filter {
                        TranslationLanguageHelper.containsChinese(it.detectedText ?: "")
                    }
                    // Replaces the list on the passed-in object, so the returned bean is that same
                    // instance.
                    baseOCRBean.textDetections = resultList.toMutableList()
                }
            }
            baseOCRBean
        } catch (e: Exception) {
            Logger2.error("$TAG handleBaseOCRBean Exception...", e)
            baseOCRBean
        }
    }

    suspend fun saveBaseOCRBean(baseOCRBean: BaseOCRBean, imageFile: File) {
        try {
            withContext(Dispatchers.IO) {
                val data = GsonUtils.toJson(baseOCRBean)
                // The key joins the image MD5 with TAG, so the same image always maps to the same
                // name.
                val fileName = "${FileUtils.getFileMD5ToString(imageFile)}-$TAG"
                val timeEntity = IxroTorTimeEntry(
                    fileName, TIME_ENTRY_TYPE, System.currentTimeMillis().toString(), data
                )
                ixroTorBaseDatabase.timeEntryDao().insert(timeEntity)
            }
        } catch (e: Exception) {
            Logger2.error("$TAG saveBaseOCRBean Exception...", e)
        }
    }

    fun slidWordInfo(lang: String, text: String) {
        requestApi({
            IxrotorApiRepository.lookupWords(mapOf("lang" to lang, "text" to text))
        }) {
            onStart {
                wordInfoStateLiveData.value = StateFactory.loading()
            }
            // Any entry with an empty word gets its map key as the word.
            onSingleAction { wordMap ->
                wordMap?.forEach { (key, value) ->
                    if (value.word.isNullOrEmpty()) {
                        value.word = key
                    }
                }
                // Set even when the map is null; the empty state follows in that case.
                wordDataLiveData.value = wordMap
                if (wordMap != null) {
                    wordInfoStateLiveData.value = StateFactory.success()
                } else {
                    val emptyState = StateFactory.empty()
                    wordInfoStateLiveData.value = emptyState
                }
            }
            onError { e ->
                Logger2.error("$TAG slidWordInfo: ", e)
                wordInfoErrorLiveData.value = e
                wordInfoStateLiveData.value = StateFactory.error()
            }
        }
    }

    fun drawableToFile(resource: Drawable) {
        viewModelScope.launch {
            val file = handleDrawableToFile(resource)
            // viewModelScope runs on the main thread, so value can be set directly once the IO
            // work returns.
            fileLiveData.value = file
        }
    }

    suspend fun getBaseOCRBean(basicOCR: String): BaseOCRBean? {
        return try {
            withContext(Dispatchers.IO) {
                // Malformed JSON throws inside fromJson and ends in the catch, which returns null.
                handleBaseOCRBean(GsonUtils.fromJson(basicOCR, BaseOCRBean::class.java))
            }
        } catch (e: Exception) {
            Logger2.error("$TAG getBaseOCRBean Exception...", e)
            null
        }
    }

    fun getBasicOCR(file: File) {
        viewModelScope.launch {
            Logger2.debug("$TAG getBasicOCR file length:" + file.length())
            // basicOCR starts its own request through requestApi; the coroutine here only adds the
            // log line.
            basicOCR(file)
        }
    }

    fun basicOCR(file: File) {
        val partEntity = MultipartBody.Part.createFormData(
            "file", file.name, file.asRequestBody("image/*".toMediaTypeOrNull())
        )
        requestApi({
            val tliResponse = IxrotorApiRepository.recognizeOcr(partEntity)
            val handledBaseOCRBean =
                if (tliResponse.getContent() == null) null else handleBaseOCRBean(tliResponse.getData())
            IxrotorResp(
                tliResponse.code,
                tliResponse.msg,
                tliResponse.total,
                handledBaseOCRBean ?: tliResponse.getContent()
            )
        }) {
            onStart {
                stateLiveData.value = StateFactory.loading()
            }
            onSingleAction { baseOCRBean ->
                baseOCRBeanLiveData.value = baseOCRBean
                // Empty covers both a null bean and a photo whose detections held no Chinese, such
                // as English-only text.
                if (baseOCRBean?.textDetections.isNullOrEmpty()) {
                    stateLiveData.value = StateFactory.empty()
                } else {
                    stateLiveData.value = StateFactory.success()
                }
            }
            onError { e ->
                Logger2.error("$TAG basicOCR: ", e)
                errorLiveData.value = e
                stateLiveData.value = StateFactory.error()
            }
        }
    }
}
