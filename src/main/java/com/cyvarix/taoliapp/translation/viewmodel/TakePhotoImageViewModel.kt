/*
 * Turns a photo into a translated result and reports each outcome through LiveData for the screen
 * to observe. A drawable is compressed to a JPEG file and published on fileLiveData. A file is
 * uploaded with its source and target languages, and the reply lands in imageTranslateBeanLiveData
 * after two steps: entries whose source text equals their target text are dropped, and any base64
 * render image is decoded to bytes. Failures go to errorLiveData and stateLiveData. Other helpers
 * save the photo with its translation overlay to the album, store a result as a Room time entry
 * keyed by file MD5 and languages, and check whether a stored timestamp is older than two minutes;
 * bitmap, file and database work runs on Dispatchers.IO.
 */
package com.cyvarix.taoliapp.translation.viewmodel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.collection.arrayMapOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.Utils
import com.cyvarix.taoliapp.IxrotorApplication
import com.cyvarix.taoliapp.feat.domain.entity.ImageTranslateBean
import com.cyvarix.taoliapp.fx.common.util.encodeBase64
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import com.cyvarix.taoliapp.fx.widget.image.TranslationPhotoView
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.basedatabase.IxroTorBaseRoomDatabase
import com.teldara.basedatabase.entry.IxroTorTimeEntry
import app.network2.IxrotorApiRepository
import storage.ImageFileProvider
import ui.model.StateFactory
import ui.model.StatefulAction
import app.config.SingleParamCallbacks
import app.async.Logger2
import app.data.toRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okio.ByteString.Companion.decodeBase64
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TakePhotoImageViewModel : BaseViewModel() {
    companion object {
        const val TAG = "TakePhotoImageViewModel"
        /**
         * Passed unchanged as the second argument of each IxroTorTimeEntry written here.
         */
        const val ENTRY_LIMIT = 1_000
        /**
         * 1000 * 60 * 2 = 120000 ms; isTimeExpired treats only a strictly greater elapsed time as
         * expired.
         */
        const val EXPIRE_MILLIS = 1000 * 60 * 2L
    }

    /**
     * Lazy, so the database instance is looked up only when a record is first persisted.
     */
    private val ixroTorBaseDatabase by lazy {
        IxroTorBaseRoomDatabase.getInstance(Utils.getApp())
    }

    val stateLiveData = MutableLiveData<StatefulAction>()
    val fileLiveData = MutableLiveData<File?>()
    val imageTranslateBeanLiveData = MutableLiveData<ImageTranslateBean?>()
    val errorLiveData = MutableLiveData<Throwable?>()
    val savedAlbumFileLiveData = MutableLiveData<File>()

    /**
     * Composes the bitmap off the main thread, then saves it as PNG; savedAlbumFileLiveData is not
     * set when rendering failed and returned null.
     */
    fun saveToAlbum(view: TranslationPhotoView) {
        viewModelScope.launch {
            val bitmap = renderAlbumBitmap(view)
            if (bitmap != null) {
                val file = ImageUtils.save2Album(bitmap, "", Bitmap.CompressFormat.PNG)
                savedAlbumFileLiveData.value = file
            }
        }
    }

    private suspend fun persistTranslationRecord(
        bean: ImageTranslateBean,
        file: File,
        languageCode: String,
        targetLanguage: String
    ) {
        try {
            withContext(Dispatchers.IO) {
                val jsonCache = GsonUtils.toJson(bean)
                // Ties the record to file content and language pair, e.g. an MD5 hex string with
                // "en" and "zh" gives "<md5>-en-zh".
                val key = "${FileUtils.getFileMD5ToString(file)}-$languageCode-$targetLanguage"
                // Stored as a decimal string of epoch milliseconds, the form isTimeExpired parses
                // back.
                val timeLong = System.currentTimeMillis().toString()
                val entry = IxroTorTimeEntry(key, ENTRY_LIMIT, timeLong, jsonCache)
                ixroTorBaseDatabase.timeEntryDao().insert(entry)
            }
        } catch (e: Exception) {
            // Failures are only logged, so a failed insert never reaches errorLiveData or the UI
            // state.
            Logger2.error("$TAG saveImageTranslation Exception...", e)
        }
    }

    fun saveDrawableToFile(resource: Drawable) {
        viewModelScope.launch {
            val file = convertDrawableToFile(resource)
            fileLiveData.value = file
        }
    }

    /**
     * 判断时间戳是否已过期
     */
    fun isTimeExpired(timeStr: String): Boolean {
        // Empty or non-numeric input counts as expired. Example: stored 1000000, now 1120001 gives
        // 120001 > 120000, so expired; exactly 120000 elapsed is not.
        if (timeStr.isEmpty()) return true
        try {
            val parsed = timeStr.toLong()
            val cur = System.currentTimeMillis()
            return (cur - parsed) > EXPIRE_MILLIS
        } catch (e: Exception) {
            Logger2.error("$TAG isTimeExpired Exception...", e)
        }
        return true
    }

    /**
     * Hashes on IO; if hashing throws, it falls back to the base64 of the absolute path, and the
     * !! throws if that encoding yields null.
     */
    private suspend fun computeFileMd5(file: File): String {
        try {
            return withContext(Dispatchers.IO) {
                FileUtils.getFileMD5ToString(file)
            }
        } catch (e: Exception) {
            Logger2.error("$TAG getFileMD5ToString Exception...", e)
        }
        return file.absolutePath.encodeBase64()!!
    }

    private suspend fun fetchImageTranslateBean(timeJson: String): ImageTranslateBean? {
        // Stays null, so any parse or filter exception makes the method return null.
        val bean: ImageTranslateBean? = null
        try {
            return withContext(Dispatchers.IO) {
                val parsed = GsonUtils.fromJson(timeJson, ImageTranslateBean::class.java)
                // Applies the same source-equals-target filter as configureImageTranslateRequest,
                // so stored and fresh results are cleaned alike.
                parsed.value = parsed.value?.filter {
                    it.sourceText != it.targetText
                }
                parsed
            }
        } catch (e: Exception) {
            Logger2.error("$TAG getImageTranslateBean Exception...", e)
        }
        return bean
    }

    /**
     * Wires the request lifecycle: start sets loading, each result is filtered or marks the state
     * empty when null, and errors go to handleTranslateError.
     */
    private fun configureImageTranslateRequest(builder: SingleParamCallbacks<ImageTranslateBean>) {
        builder.onStart { setLoadingState() }
        builder.onSingleAction { bean ->
            if (bean != null) {
                bean.value = bean.value?.filter { it.sourceText != it.targetText }
            } else {
                stateLiveData.value = StateFactory.empty()
            }
            // Set in both branches, so observers also receive null after an empty result.
            imageTranslateBeanLiveData.value = bean
        }
        builder.onError { error -> handleTranslateError(error) }
    }

    fun startImageTranslation(
        file: File,
        source: String,
        target: String
    ) {
        viewModelScope.launch {
            Logger2.debug("$TAG getImageTranslation file length:${file.length()}")
            uploadTranslationImage(file, source, target)
        }
    }

    /**
     * 翻译失败
     */
    private fun handleTranslateError(error: IxrotorException) {
        Logger2.error("$TAG imageTranslate: ", error)
        // The error is set before the state, so an observer reacting to the error state can
        // already read the exception.
        errorLiveData.value = error
        stateLiveData.value = StateFactory.error()
    }

    private fun setLoadingState() {
        stateLiveData.value = StateFactory.loading()
    }

    private fun uploadTranslationImage(
        file: File,
        languageCode: String,
        target: String
    ) {
        // The language codes travel as form fields beside the image part named "file".
        val source = languageCode.toRequestBody()
        val targetLanguage = target.toRequestBody()
        val imageBody =
            file.asRequestBody("image/*".toMediaTypeOrNull())
        val filePart =
            MultipartBody.Part.createFormData("file", file.name, imageBody)

        val requestMap = arrayMapOf(
            "source" to source,
            "target" to targetLanguage
        )
        // The block rebuilds an IxrotorResp with the raw code, msg and total, swapping in a
        // decoded bean when a render image is present.
        requestApi({
            val imageRaw = IxrotorApiRepository.translateImage(requestMap, filePart)
            var bean = imageRaw.getContent()
            // Decoding runs only when content exists and getData() carries a non-empty
            // renderImage; the decoded getData() object then replaces the content.
            if (bean != null && !imageRaw.getData().renderImage.isNullOrEmpty()) {
                bean = decodeRenderImage(imageRaw.getData())
            }
            return@requestApi IxrotorResp(
                imageRaw.code,
                imageRaw.msg,
                imageRaw.total,
                bean
            )
        }) { configureImageTranslateRequest(this) }
    }

    /**
     * Returns null when the drawable cannot become a bitmap, saving fails or anything throws.
     */
    private suspend fun convertDrawableToFile(
        resource: Drawable
    ): File? {
        try {
            return withContext(Dispatchers.IO) {
                val originBitmap = ImageUtils.drawable2Bitmap(resource)
                var file: File? = null
                if (originBitmap != null) {
                    val application = IxrotorApplication.application
                    val f = ImageFileProvider.createImageFile(application)
                    // JPEG at quality 30 trades image detail for a smaller upload.
                    if (ImageUtils.save(
                            originBitmap,
                            f,
                            Bitmap.CompressFormat.JPEG,
                            30,
                            false
                        )
                    ) {
                        file = f
                    }
                }
                return@withContext file
            }
        } catch (e: Exception) {
            Logger2.error("$TAG handleDrawableToFile Exception...", e)
        }
        return null
    }

    /**
     * Resets the result so observers see null, for example before a new image is shown.
     */
    fun clearTranslateBean() {
        imageTranslateBeanLiveData.value = null
    }

    /**
     * Mutates and returns the same object, filling decodedBytes from the base64 render image; a
     * string okio cannot decode leaves decodedBytes null.
     */
    private suspend fun decodeRenderImage(data: ImageTranslateBean): ImageTranslateBean? {
        try {
            return withContext(Dispatchers.IO) {
                val base64Image = data.renderImage
                if (!base64Image.isNullOrEmpty()) {
                    val byteString = base64Image.decodeBase64()
                    data.decodedBytes = byteString?.toByteArray()
                }
                return@withContext data
            }
        } catch (e: Exception) {
            Logger2.error("$TAG handleImageBase64 Exception...", e)
        }
        // Even after an exception the input is returned, so callers never receive null from this
        // path.
        return data
    }

    /**
     * Draws the delegate's overlay bitmap over the whole photo, stretched to its bounds: a 540x960
     * overlay on a 1080x1920 photo is scaled by two on each axis.
     */
    private suspend fun renderAlbumBitmap(view: TranslationPhotoView): Bitmap? {
        try {
            return withContext(Dispatchers.IO) {
                val delegate = view.getTranslationDrawDelegate()
                val albumOverlayBitmap = delegate?.bitmap
                val sourceBitmap = ConvertUtils.drawable2Bitmap(view.drawable)
                // Canvas needs a mutable bitmap, and drawing on a copy keeps the source bitmap
                // unchanged.
                val finalBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true)
                val canvas = Canvas(finalBitmap)
                val showTranslate = view.getTranslationDrawDelegate()?.isValid ?: false
                // The overlay is drawn only when the delegate exists and reports isValid;
                // otherwise the plain photo copy is saved.
                if (albumOverlayBitmap != null && showTranslate) {
                    val srcRect = Rect(
                        0,
                        0,
                        albumOverlayBitmap.width,
                        albumOverlayBitmap.height
                    )
                    val targetRect = Rect(
                        0,
                        0,
                        sourceBitmap.width,
                        sourceBitmap.height
                    )
                    canvas.drawBitmap(
                        albumOverlayBitmap,
                        srcRect,
                        targetRect,
                        null
                    )
                }
                return@withContext finalBitmap
            }
        } catch (e: Exception) {
            Logger2.error("$TAG handleSave2Album Exception...", e)
        }
        return null
    }
}
