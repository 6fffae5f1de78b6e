package app.api

import com.cyvarix.taoliapp.feat.domain.entity.FileEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Multipart upload. The caller builds the part, including its form name and filename; the response
 * carries a FileEntity describing the stored file.
 */
interface FileApi {
    /**
     * 文件上传
     */
    @Multipart
    @POST("/member/files/upload")
    suspend fun uploadFile(@Part part: MultipartBody.Part): IxrotorResp<FileEntity>
}
