/*
 * Wraps the PictureSelector library to pick images and names files after an MD5 hash of their url.
 * Each gallery method builds a selector configuration, starts it with forResult and forwards the
 * outcome to caller-supplied lambdas: onResult passes the selected LocalMedia list on, and
 * onCancel calls the cancel lambda. The two methods differ only in configuration: openGallery is
 * fixed, while openGalleryAllTypeMore takes its mode, counts and preselection from parameters. A
 * single shared instance is created lazily through the companion.
 */
package com.teldara.practise.util

import android.content.Context
import com.blankj.utilcode.util.EncryptUtils
import com.luck.picture.lib.entity.LocalMedia
import com.cyvarix.taoliapp.user.info.CropLauncher
import com.cyvarix.taoliapp.user.info.ImageCompressor
import com.cyvarix.taoliapp.user.info.ImageSelectionPolicy
import com.teldara.common.business.util.pictureSelector.PictureSelectorUtils
import com.teldara.common.business.util.pictureSelector.PictureStyleUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class ImageToolUtils {

    private var selectMaxCount = 5 //最多选择照片数

    fun getFileName(url: String): String {
        // The name is taken up to the last "." and the suffix from it. For "a.b.jpg" the name
        // part is "a.b" and the suffix is ".jpg". A url with no "." makes lastIndexOf return -1, so
        // substring throws.
        val rawFileName = url.substring(0, url.lastIndexOf("."))
        // The part before the extension is replaced by its MD5 hex string, so "dir/a.png" becomes
        // md5("dir/a") followed by ".png", keeping the extension while giving equal urls equal
        // names.
        val fileName = EncryptUtils.encryptMD5ToString(rawFileName)
        val suffix = url.substring(url.lastIndexOf("."))
        return fileName + suffix
    }

    /**
     * 从相册选择照片
     *
     */
    fun openGallery(
        context: Context,
        successCallback: (ArrayList<LocalMedia>) -> Unit,
        cancelCallback: () -> Unit,
    ) {
        // This selector is single-mode with an upper limit of 3 files, cropping and compression;
        // the result arrives through the OnResultCallbackListener callbacks.
        val pictureSelector = PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(1)
            .setSelectMaxFileSize(PictureSelectorUtils.getMaxFileSize())
            .isDisplayCamera(false)
            .setImageEngine(ImageSelectionPolicy) //设置图片加载引擎
            .isDirectReturnSingle(true)
            .setCropEngine(CropLauncher) // 裁剪
            .setCompressEngine(ImageCompressor.INSTANCE) //设置压缩引擎
            .setMaxSelectNum(3)
        pictureSelector.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onCancel() {
                cancelCallback.invoke()
            }

            override fun onResult(result: ArrayList<LocalMedia>) {
                successCallback.invoke(result)
            }
        })
    }

    /**
     * Unlike openGallery, this shows the camera entry, applies the shared selector UI style, turns
     * WebP off and has no crop engine. With the defaults it is mode 1 with between 1 and 3 files
     * and a 120-second recording limit. selectedResults preselects earlier picks.
     */
    fun openGalleryAllTypeMore(
        context: Context,
        modelType: Int = 1,
        maxSelectNum: Int = 3,
        minSelectNum: Int = 1,
        maxVideoSelectSecond: Int = 120,
        selectedResults: java.util.ArrayList<LocalMedia>?,
        successCallback: (ArrayList<LocalMedia>) -> Unit,
        cancelCallback: () -> Unit,
    ) {

        val pictureSelector = PictureSelector.create(context)
            .openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(PictureStyleUtils.getSelectPictureStyle()) //设置样式
            .setSelectMaxFileSize(PictureSelectorUtils.getMaxFileSize())
            .isDisplayCamera(true)
            .setImageEngine(ImageSelectionPolicy)
            .isWebp(false)
            .setSelectionMode(modelType) //单选多选模式
            .setMaxSelectNum(maxSelectNum) //设置最大选择文件
            .setMinSelectNum(minSelectNum) //最少选择文件
            .setRecordVideoMaxSecond(maxVideoSelectSecond) //最长视频录制
            .isMaxSelectEnabledMask(true)
            .setCompressEngine(ImageCompressor.INSTANCE) //设置压缩引擎
            .setSelectedData(selectedResults)

        pictureSelector.forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onCancel() {
                cancelCallback.invoke()
            }

            override fun onResult(result: ArrayList<LocalMedia>) {
                successCallback.invoke(result)
            }
        })
    }

    /**
     * Integer codes for the image source, camera and gallery.
     */
    companion object {

        /* 图片选择类型-1 相机 */
        const val TYPE_CAMERA = 1
        /* 图片选择类型-2 图库 */
        const val TYPE_GALLERY = 2

        /**
         * Created on first read under a lock on the class, with a second null check inside the
         * lock so concurrent first reads create only one instance. Assigning null makes the next
         * read create a new one.
         */
        var instance: ImageToolUtils? = null
            get() {
                if (field == null) {
                    synchronized(ImageToolUtils::class.java) {
                        if (field == null) {
                            field = ImageToolUtils()
                        }
                    }
                }
                return field
            }
    }
}
