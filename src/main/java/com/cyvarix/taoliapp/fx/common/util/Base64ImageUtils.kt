/*
 * Decodes a base64 PNG data URI into a bitmap and writes it either to the given file path or to
 * the album. saveImage uses isBase64Png as its input gate and returns the saved path only if a
 * file then exists there.
 */
package com.cyvarix.taoliapp.fx.common.util

import android.graphics.Bitmap
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils

object Base64ImageUtils {

    fun isBase64Png(base64:String?):Boolean{
        // Requires the exact PNG data URI prefix and a part after the first comma; an empty part
        // after the comma still passes.
        if(base64?.startsWith("data:image/png;base64,") == true &&
            base64.split(",").getOrNull(1) != null){
            return true
        }
        return false
    }

    /**
     * An empty filePath saves to the album under the name IxroTor; returns the saved path, or null
     * on bad input or failed save.
     */
    fun saveImage(base64: String?,filePath:String = "") : String?{
        if(isBase64Png(base64)){
            // Only the part between the first and second comma is decoded.
            val bitmap = ConvertUtils.bytes2Bitmap(EncodeUtils.base64Decode(base64!!.split(",")[1]))
            val displayName = "IxroTor"
            var savedPath:String? = filePath
            if(filePath.isNotBlank()){
                if(!ImageUtils.save(bitmap,filePath, Bitmap.CompressFormat.PNG)){
                    savedPath = null
                }
            }else{
                savedPath = ImageUtils.save2Album(bitmap,displayName,Bitmap.CompressFormat.PNG)?.absolutePath
            }
            // Success is judged by a file existing at savedPath, not only by the result of the
            // save call.
            if(FileUtils.isFileExists(savedPath)){
                logInfo("save: save success, savedPath is $savedPath", "Base64ImageUtils")
                return savedPath
            }else{
                logInfo("save: save fail", "Base64ImageUtils")
            }
        }else{
            logInfo("save: illegal input", "Base64ImageUtils")
        }
        return null
    }

}
