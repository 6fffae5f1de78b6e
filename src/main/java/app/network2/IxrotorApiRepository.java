package app.network2;

import com.cyvarix.taoliapp.feat.domain.entity.BaseOCRBean;
import com.cyvarix.taoliapp.feat.domain.entity.ImageTranslateBean;
import com.cyvarix.taoliapp.feat.domain.entity.VocabularyBean;
import com.cyvarix.taoliapp.feat.domain.entity.WordDataBean;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;

import java.util.List;
import java.util.Map;

import app.annotations.RequestParams;
import app.api.IxrotorApiService;
import app.net.RetrofitBox;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Thin forwarder: each method passes its arguments and continuation straight to api and returns
 * its result unchanged, with no mapping or error handling here.
 */
public final class IxrotorApiRepository {
    @NotNull
    public static final IxrotorApiRepository INSTANCE = new IxrotorApiRepository();

    /**
     * Created once when the class loads and shared by every call through INSTANCE.
     */
    @NotNull
    public static final IxrotorApiService api = RetrofitBox.INSTANCE.createApi(IxrotorApiService.class);

    @Nullable
    public final Object recognizeOcr(@NotNull MultipartBody.Part entry, @NotNull Continuation<? super IxrotorResp<BaseOCRBean>> continuation) {
        return api.recognizeOcr(entry, continuation);
    }

    @Nullable
    public final Object submitParams(@NotNull @RequestParams Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<Object>> continuation) {
        return api.submitParams(map, continuation);
    }

    @Nullable
    public final Object translateImage(@NotNull Map<String, RequestBody> map, @NotNull MultipartBody.Part entry, @NotNull Continuation<? super IxrotorResp<ImageTranslateBean>> continuation) {
        return api.translateImage(map, entry, continuation);
    }

    @Nullable
    public final Object fetchCategories(@NotNull Continuation<? super IxrotorResp<Map<String, List<String>>>> continuation) {
        return api.fetchCategories(continuation);
    }

    @Nullable
    public final Object fetchVocabulary(@NotNull String str, @NotNull Continuation<? super IxrotorResp<VocabularyBean>> continuation) {
        return api.fetchVocabulary(str, continuation);
    }

    @Nullable
    public final Object lookupWords(@NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<Map<String, WordDataBean>>> continuation) {
        return api.lookupWords(map, continuation);
    }

    @Nullable
    public final Object lookupWordsBatch(@NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<Map<String, WordDataBean>>> continuation) {
        // Same parameter and result types as lookupWords; only the service method called differs.
        return api.lookupWordsBatch(map, continuation);
    }
}
