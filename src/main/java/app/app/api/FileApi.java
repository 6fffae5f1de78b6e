package app.api;

import com.cyvarix.taoliapp.feat.domain.entity.FileEntity;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;

import kotlin.coroutines.Continuation;
import okhttp3.MultipartBody;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Multipart upload. The caller builds the part, including its form name and filename; the response
 * carries a FileEntity describing the stored file.
 */
public interface FileApi {

    /**
     * 文件上传
     */
    @Multipart
    @POST("/member/files/upload")
    @Nullable
    Object uploadFile(@Part @NotNull MultipartBody.Part file,
            @NotNull Continuation<? super IxrotorResp<FileEntity>> continuation);
}
