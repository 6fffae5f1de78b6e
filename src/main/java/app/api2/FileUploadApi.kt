package app.api2

import app.api.FileApi
import app.net.RetrofitBox
import com.cyvarix.taoliapp.feat.domain.entity.FileEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * 文件上传API
 */
object FileUploadApi {

    // 使用Lazy初始化Service
    val serviceLazy: Lazy<FileApi> = lazy { createService() }

    suspend fun uploadFile(filePath: String): IxrotorResp<FileEntity> {
        // The path is wrapped as given; this code does not check that the file exists.
        val file = File(filePath)
        // The multipart field is "file", named after the file, with a null media type.
        val filePart = MultipartBody.Part.createFormData("file", file.name, file.asRequestBody(null))
        return getService().uploadFile(filePart)
    }

    fun createService(): FileApi = RetrofitBox.createApi(FileApi::class.java)

    // 统一的Service访问方法
    fun getService(): FileApi = serviceLazy.value
}
