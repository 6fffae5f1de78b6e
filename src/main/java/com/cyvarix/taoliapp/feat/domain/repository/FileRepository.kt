/*
 * Uploads a local image as the user's avatar by building a one-file multipart part and sending it
 * to FileServer.
 */
package com.cyvarix.taoliapp.feat.domain.repository

import com.cyvarix.taoliapp.feat.domain.entity.FileEntity
import app.net.RetrofitBox
import com.cyvarix.taoliapp.feat.domain.remote.api.FileServer
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import java.io.File
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

object FileRepository {

    /**
     * Unlike the getters in the other repositories, lazy calls createApi once, on first use, and
     * reuses that instance afterwards.
     */
    private val fileServer: FileServer by lazy {
        RetrofitBox.createApi(FileServer::class.java)
    }

    /**
     * 上传头像
     *
     * @param path 本地图片/资源路径
     */
    suspend fun uploadAvatar(path: String): IxrotorResp<FileEntity> {
        val file = File(path)
        // The form field is named file and uses the last segment of the path as the file name. No
        // media type is set, and the path is not checked before the request is built.
        val filePart =
            file.asRequestBody().let { body -> MultipartBody.Part.createFormData("file", file.name, body) }
        return fileServer.uploadAvatar(filePart)
    }

}
