package app.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Url;

import com.cyvarix.taoliapp.feat.domain.entity.HanziEntity;
import com.cyvarix.taoliapp.feat.domain.entity.MyWordbookListEntity;
import com.cyvarix.taoliapp.feat.domain.entity.SentenceEvaluationBean;
import com.cyvarix.taoliapp.feat.domain.entity.TaskPartinResultModel;
import com.cyvarix.taoliapp.feat.domain.entity.WordTaskDailyEntity;
import com.cyvarix.taoliapp.feat.domain.entity.WordbookEntity;
import com.cyvarix.taoliapp.feat.domain.entity.WordbookEvaluateResultEntity;
import com.cyvarix.taoliapp.feat.domain.entity.WordbookListWrapperEntity;
import com.cyvarix.taoliapp.feat.domain.entity.WordbookReportEntity;
import com.cyvarix.taoliapp.feat.domain.entity.WordbookStudyWordEntity;
import com.cyvarix.taoliapp.feat.domain.entity.WordbookTableWordEntity;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * These are suspend Retrofit endpoints mostly under /course. The last method posts to the /video
 * path on the same host.
 */
public interface WordbookService2 {

    /**
     * This is a GET that changes server state, so it must not be retried blindly by any caching or
     * retry layer that assumes GETs are idempotent.
     */
    @GET("/course/app-api/v1/books-punch/joinChallenge")
    @Nullable
    Object joinChallenge(@Query("task_code") @NotNull String taskCode, @NotNull Continuation<? super IxrotorResp<TaskPartinResultModel>> continuation);

    @POST("/course/app-api/v1/books-punch/challengeRecordByDay")
    @Nullable
    Object getChallengeRecordByDay(@Body @NotNull Map<String, Object> body, @NotNull Continuation<? super IxrotorResp<WordTaskDailyEntity>> continuation);

    @POST("/course/app-api/v1/books-punch/challengeRecord")
    @Nullable
    Object getChallengeRecord(@Body @NotNull Map<String, Object> body, @NotNull Continuation<? super IxrotorResp<WordTaskDailyEntity>> continuation);

    /**
     * The URL is supplied whole at call time. An absolute URL replaces the base URL, and the
     * response is decoded straight into HanziEntity, without the IxrotorResp wrapper the other
     * methods use.
     */
    @GET
    @Nullable
    Object getHanzi(@Url @NotNull String url, @NotNull Continuation<? super HanziEntity> continuation);

    /**
     * Both queries are URL-encoded by Retrofit, so sentences may contain spaces or non-ASCII text.
     */
    @GET("/behavior/app-api/v1/words/sound-generate")
    @Nullable
    Object getSoundGenerate(@Query("sentences") @NotNull String sentences, @Query("voiceName") @NotNull String voiceName, @NotNull Continuation<? super IxrotorResp<Object>> continuation);

    @POST("/course/app-api/v1/books/vocabulary")
    @Nullable
    Object getVocabulary(@Body @NotNull Map<String, Object> body, @NotNull Continuation<? super IxrotorResp<List<WordbookTableWordEntity>>> continuation);

    /**
     * 获取生词本列表
     *
     * @param body parameters in the request body
     * @return response body
     */
    @POST("/course/app-api/v1/books/list")
    @Nullable
    Object  getBookList(@Body @NotNull Map<String, Object> body, @NotNull Continuation<? super IxrotorResp<List<WordbookListWrapperEntity>>> continuation);

    /**
     * The hash value is sent as a long query parameter alongside the book id.
     */
    @GET("/course/app-api/v1/books/detail")
    @Nullable
    Object getBookDetail(@Query("id") @NotNull String bookId, @Query("hash") long hashCode, @NotNull Continuation<? super IxrotorResp<WordbookEntity>> continuation);

    @POST("/course/app-api/v1/books/words/collect")
    @Nullable
    Object collectWords(@Body @NotNull Map<String, Object> body, @NotNull Continuation<? super IxrotorResp<Object>> continuation);

    /**
     * This shares its path with getBookWordsByType but also sends isRecommendNewWords. The ints
     * are sent as their decimal strings.
     */
    @GET("/course/app-api/v1/books/words")
    @Nullable
    Object getBookWords(@Query("id") @NotNull String bookId, @Query("isRecommendNewWords") int recommendNewWord, @Query("type") int type, @NotNull Continuation<? super IxrotorResp<List<WordbookStudyWordEntity>>> continuation);

    /**
     * This is the same endpoint as getBookWords, without the isRecommendNewWords query.
     */
    @GET("/course/app-api/v1/books/words")
    @Nullable
    Object getBookWordsByType(@Query("id") @NotNull String bookId, @Query("type") int type, @NotNull Continuation<? super IxrotorResp<List<WordbookStudyWordEntity>>> continuation);

    @POST("/course/app-api/v1/books/remove")
    @Nullable
    Object removeBook(@Body @NotNull Map<String, Object> body, @NotNull Continuation<? super IxrotorResp<Object>> continuation);

    /**
     * The formData entries and recordingParts are sent as one multipart body. The recording part
     * carries its own name and filename.
     */
    @Multipart
    @POST("/course/app-api/v1/repeat/word/read")
    @Nullable
    Object submitWordRead(
            @PartMap @NotNull Map<String, RequestBody> formData,
            @Part @NotNull MultipartBody.Part recordingParts,
            @NotNull Continuation<? super IxrotorResp<WordbookEvaluateResultEntity>> continuation);

    /**
     * Like the other write calls here, the body map is serialized as JSON by the converter, and
     * keys must match what the server reads.
     */
    @POST("/course/app-api/v1/books/words/pass")
    @Nullable
    Object passWords(@Body @NotNull Map<String, Object> body, @NotNull Continuation<? super IxrotorResp<Object>> continuation);

    @POST("/course/app-api/v1/books/reset")
    @Nullable
    Object resetBook(@Body @NotNull Map<String, Object> body, @NotNull Continuation<? super IxrotorResp<Object>> continuation);

    @POST("/course/app-api/v1/books/progress")
    @Nullable
    Object updateBookProgress(@Body @NotNull Map<String, Object> body, @NotNull Continuation<? super IxrotorResp<Object>> continuation);


    @POST("/course/app-api/v1/books/word/write-report")
    @Nullable
    Object writeWordReport(@Body @NotNull Map<String, Object> body, @NotNull Continuation<? super IxrotorResp<Object>> continuation);

    @POST("/course/app-api/v1/books/my-list")
    @Nullable
    Object getMyBookList(@Body @NotNull Map<String, Object> body, @NotNull Continuation<? super IxrotorResp<List<MyWordbookListEntity>>> continuation);

    @POST("/course/app-api/v1/books/generate")
    @Nullable
    Object generateBookReport(@Body @NotNull Map<String, Object> body, @NotNull Continuation<? super IxrotorResp<WordbookReportEntity>> continuation);

    /**
     * This lives in the wordbook interface, but the path targets the video service. The audio part
     * and formData go as one multipart request.
     */
    @Multipart
    @POST("/video/app-api/v2/video-info/aacToMp3AndSentenceEvaluation")
    @Nullable
    Object evaluateSentenceAudio(
            @PartMap @NotNull Map<String, RequestBody> formData,
            @Part @NotNull MultipartBody.Part audioParts,
            @NotNull Continuation<? super IxrotorResp<SentenceEvaluationBean>> continuation);
}
