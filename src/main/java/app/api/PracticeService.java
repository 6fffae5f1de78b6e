package app.api;

import ao.Body;
import ao.GET;
import ao.Multipart;
import ao.Part;
import ao.PartMap;
import ao.POST;
import ao.Path;

import com.cyvarix.taoliapp.feat.domain.entity.EvaluatePracticeEntity;
import com.cyvarix.taoliapp.feat.domain.entity.PracticeEntity;
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;

import java.util.List;
import java.util.Map;

import nm.MultipartBody;
import nm.RequestBody;

/**
 * Multipart calls send each entry of a PartMap as its own named form part, next to a single Part
 * argument.
 */
public interface PracticeService {
    @Multipart
    @POST("/exercise/app-api/v1/custom/evaluate")
    @tn.Nullable
    Object evaluateCustomPractice(@PartMap @tn.NotNull Map<String, RequestBody> requestBody, @Part @tn.NotNull MultipartBody.Part userAudioPart, @tn.NotNull ik.Continuation<? super IxrotorResp<SentenceCapEntity>> continuation);

    @GET("/exercise/app-api/v1/custom/{id}")
    @tn.Nullable
    Object getCustomPractice(@Path("id") @tn.NotNull String str, @tn.NotNull ik.Continuation<? super IxrotorResp<List<PracticeEntity>>> continuation);

    @POST("/question/app-api/v1/question/question-list")
    @tn.Nullable
    Object getQuestionList(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<List<PracticeEntity>>> continuation);

    @Multipart
    @POST("/question/app-api/v1/question/get-evaluation-question")
    @tn.Nullable
    Object getEvaluationQuestion(@PartMap @tn.NotNull Map<String, RequestBody> partMap, @Part @tn.Nullable MultipartBody.Part formPartEntry, @tn.NotNull ik.Continuation<? super IxrotorResp<EvaluatePracticeEntity>> continuation);

    @POST("/exercise/app-api/v1/custom/update")
    @tn.Nullable
    Object updateCustomPractice(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<Object>> continuation);

    @POST("/question/app-api/v1/question/detail-list")
    @tn.Nullable
    Object getDetailList(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<List<PracticeEntity>>> continuation);

    @POST("/exercise/app-api/v1/custom/question")
    @tn.Nullable
    Object getCustomQuestions(@Body @tn.NotNull Map<String, Object> map, @tn.NotNull ik.Continuation<? super IxrotorResp<List<PracticeEntity>>> continuation);

    public final class PracticeServiceDefaults {
        /**
         * When the caller leaves out the part argument, bit 2 of the mask is set and the part
         * becomes null. For example, i = 2 gives a null p1, and i = 0 keeps the given p1.
         */
        public static /* synthetic */ Object getEvaluationQuestion$default(PracticeService $this, Map map, MultipartBody.Part p1, ik.Continuation continuation, int i, Object obj) {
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
