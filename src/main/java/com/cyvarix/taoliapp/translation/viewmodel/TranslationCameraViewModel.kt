/*
 * Turns a camera bitmap, or any image Uri, into a compressed image file and reports it through
 * LiveData. handleTakePhoto saves the bitmap as a JPEG on the IO dispatcher, turns the saved file
 * into a file Uri and passes it to loadImage. loadImage runs Luban into the compress directory,
 * with isNotGif as the filter. A successful result is posted to bitmapFile and an error to
 * errorLiveData.
 */
package com.cyvarix.taoliapp.translation.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import com.blankj.utilcode.util.ImageUtils
import com.cyvarix.taoliapp.IxrotorApplication
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import app.async.Logger2
import storage.ImageFileProvider
import java.io.File
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

/** 翻译页面的ViewModel */
class TranslationCameraViewModel : BaseViewModel() {

    val bitmapFile = MutableLiveData<File>()
    val errorLiveData = MutableLiveData<Throwable>()

    /**
     * Returns the saved file, or null when ImageUtils.save reports false or any exception is
     * thrown (the exception is logged), so callers only need a null check.
     */
    private suspend fun handleBitmapToFile(bitmap: Bitmap) = try {
        withContext(Dispatchers.IO) {
            val destFile = ImageFileProvider.createImageFile(IxrotorApplication.application)
            // Quality 100 keeps this save at full quality, and the size reduction is left to the
            // Luban step in loadImage.
            val result = ImageUtils.save(bitmap, destFile, Bitmap.CompressFormat.JPEG, 100, false)

            if (result) destFile else null
        }
    } catch (exception: Exception) {
        Logger2.error("$TAG handleBitmapToFile Exception...", exception)

        null
    }

    fun handleTakePhoto(context: Context, bitmap: Bitmap) {
        viewModelScope.launch {
            val photoFile = handleBitmapToFile(bitmap)
            // A failed save gives a null Uri, which loadImage ignores, so no LiveData is updated
            // in that case.
            val photoUri = photoFile?.let { Uri.fromFile(it) }

            loadImage(photoUri, context)
        }
    }

    /**
     * Also callable directly with a Uri from elsewhere, and a null Uri returns at once without
     * touching Luban.
     */
    fun loadImage(uri: Uri?, context: Context) {
        if (uri == null) return

        val destFile = ImageFileProvider.getCompressDir(context)

        Luban.with(context)
            .load(listOf(uri))
            .setTargetDir(destFile.absolutePath)
            .filter { isNotGif(it) }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                }

                // postValue is safe from any thread, and a null throwable posts nothing.
                override fun onError(index: Int, throwable: Throwable?) {
                    throwable?.let { errorLiveData.postValue(it) }
                }

                override fun onSuccess(index: Int, file: File?) {
                    // A null file posts nothing, so observers see only real files.
                    file?.let { bitmapFile.postValue(it) }
                }
            }).launch()
    }

    companion object {
        const val TAG = "TranslationCameraViewModel"

        // 判断图片是否是Gif格式
        private fun isNotGif(imagePath: String) =
            imagePath.isNotEmpty() && !imagePath.lowercase(Locale.getDefault()).endsWith(".gif")
    }
}
