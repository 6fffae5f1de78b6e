package app.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

import com.cyvarix.taoliapp.feat.domain.entity.EvaluatePracticeEntity;
import com.cyvarix.taoliapp.feat.domain.entity.PracticeEntity;
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

/**
 * Multipart calls send each entry of a PartMap as its own named form part, next to a single Part
 * argument.
 */
public interface PracticeService {
    @Multipart
    @POST("/exercise/app-api/v1/custom/evaluate")
    @Nullable
    Object evaluateCustomPractice(@PartMap @NotNull Map<String, RequestBody> requestBody, @Part @NotNull MultipartBody.Part userAudioPart, @NotNull Continuation<? super IxrotorResp<SentenceCapEntity>> continuation);

    @GET("/exercise/app-api/v1/custom/{id}")
    @Nullable
    Object getCustomPractice(@Path("id") @NotNull String str, @NotNull Continuation<? super IxrotorResp<List<PracticeEntity>>> continuation);

    @POST("/question/app-api/v1/question/question-list")
    @Nullable
    Object getQuestionList(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<List<PracticeEntity>>> continuation);

    @Multipart
    @POST("/question/app-api/v1/question/get-evaluation-question")
    @Nullable
    Object getEvaluationQuestion(@PartMap @NotNull Map<String, RequestBody> partMap, @Part @Nullable MultipartBody.Part formPartEntry, @NotNull Continuation<? super IxrotorResp<EvaluatePracticeEntity>> continuation);

    @POST("/exercise/app-api/v1/custom/update")
    @Nullable
    Object updateCustomPractice(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<Object>> continuation);

    @POST("/question/app-api/v1/question/detail-list")
    @Nullable
    Object getDetailList(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<List<PracticeEntity>>> continuation);

    @POST("/exercise/app-api/v1/custom/question")
    @Nullable
    Object getCustomQuestions(@Body @NotNull Map<String, Object> map, @NotNull Continuation<? super IxrotorResp<List<PracticeEntity>>> continuation);

    public final class PracticeServiceDefaults {
        /**
         * When the caller leaves out the part argument, bit 2 of the mask is set and the part
         * becomes null. For example, i = 2 gives a null p1, and i = 0 keeps the given p1.
         */
        public static /* synthetic */ Object getEvaluationQuestion$default(PracticeService $this, Map map, MultipartBody.Part p1, Continuation continuation, int i, Object obj) {
            // A non-null last argument marks a super call with default arguments, and that is
            // refused with an exception.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchEvaluatePractice");
            }
            if ((i & 2) != 0) {
                p1 = null;
            }
            return $this.getEvaluationQuestion(map, p1, continuation);
        }
    }
}
