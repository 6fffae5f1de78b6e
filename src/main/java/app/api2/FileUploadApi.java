package app.api2;

import com.cyvarix.taoliapp.feat.domain.entity.FileEntity;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;

import java.io.File;

import app.api.FileApi;
import app.net.RetrofitBox;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 文件上传API
 */
public final class FileUploadApi {
    /**
     * Shared singleton; the private constructor keeps this the only instance.
     */
    public static final FileUploadApi INSTANCE = new FileUploadApi();

    // 使用Lazy初始化Service
    public final static Lazy<FileApi> serviceLazy = LazyKt.lazy(()->FileUploadApi.createService());


    private FileUploadApi() {
    }

    public final Object uploadFile(String filePath, Continuation<? super IxrotorResp<FileEntity>> continuation) {
        // The path is wrapped as given; this code does not check that the file exists.
        File file = new File(filePath);
        // The multipart field is "file", named after the file, with a null media type.
        MultipartBody.Part filePart = MultipartBody.Part.Companion.createFormData(
                "file",
                file.getName(),
                RequestBody.Companion.create(file, null)
        );
        return getService().uploadFile(filePart, continuation);
    }

    public static final FileApi createService() {
        RetrofitBox retrofitBox = RetrofitBox.INSTANCE;
        return retrofitBox.createApi(FileApi.class);
    }

    // 统一的Service访问方法
    public final FileApi getService() {
        return serviceLazy.getValue();
    }
}
