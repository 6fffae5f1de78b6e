/*
 * Repository that submits practice feedback and uploads a picture through a PracticeFeedbackServer
 * built by RetrofitBox. Both public methods use Kotlin continuation-passing style. Each hands its
 * continuation to the matching API method and returns that method's result as is. Only
 * uploadPicFile reshapes its input, turning a path into a multipart part.
 */
package com.teldara.practise.model;

import com.cyvarix.taoliapp.feat.domain.entity.FileEntity;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;
import com.teldara.practise.api.PracticeFeedbackServer;

import java.io.File;

import repository.BaseRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;

import app.net.RetrofitBox;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PracticeFeedbackRepository extends BaseRepository {

    /**
     * Kotlin lazy runs the RetrofitBox factory on the first getApiService call and returns that
     * same instance on every later call.
     */
    @NotNull
    private final Lazy<PracticeFeedbackServer> apiService$delegate = LazyKt.lazy(() ->
            RetrofitBox.INSTANCE.createApi(PracticeFeedbackServer.class)
    );

    private PracticeFeedbackServer getApiService() {
        return apiService$delegate.getValue();
    }

    @NotNull
    public final Object submitFeedback(@NotNull Object param, @NotNull Continuation<? super IxrotorResp<Object>> continuation) {
        return getApiService().submitFeedback(param, continuation);
    }

    @NotNull
    public final Object uploadPicFile(@NotNull String filePath, @NotNull Continuation<? super IxrotorResp<FileEntity>> continuation) {
        // The path is not checked here; File only wraps it, so a missing file surfaces only when
        // the request body is read.
        File file = new File(filePath);
        // The form field is named "file" and the part's file name is the last path segment, e.g.
        // "/sdcard/a/pic.jpg" gives "pic.jpg"; the null media type leaves the part without a
        // content type.
        MultipartBody.Part part = MultipartBody.Part.Companion.createFormData(
                "file",
                file.getName(),
                RequestBody.Companion.create(file, null)
        );
        return getApiService().uploadPicFile(part, continuation);
    }
}
