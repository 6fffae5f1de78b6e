/*
 * Sends one multipart part to /member/files/upload and decodes the reply as FileEntity.
 */
package com.cyvarix.taoliapp.feat.domain.remote.api

import com.cyvarix.taoliapp.feat.domain.entity.FileEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface FileServer {

    @Multipart
    @POST("/member/files/upload")
    suspend fun uploadAvatar(@Part part: MultipartBody.Part): IxrotorResp<FileEntity>
}
