/*
 * Declares the Retrofit endpoints behind the special course pages: unit lists, lesson detail,
 * progress saving, banners, word translation and collection, word and hanzi lists, reports,
 * articles and home pages. GET calls pass identifiers as query strings, and POST calls send a Map
 * or Object body that the configured converter serializes. Retrofit leaves out a @Query argument
 * that is null, so one method can serve requests with or without product, credentials or week.
 * Every path starts with "/", so Retrofit resolves it against the host of the base URL and drops
 * any path the base URL carries.
 */
package com.cyvarix.taoliapp.course.thailandspecial.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseDetailInfo;
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductDetails;
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductGiftBean;
import com.teldara.practise.bean.ExerciseReportInfo;
import com.cyvarix.taoliapp.course.thailandspecial.bean.LessonInfo;
import com.cyvarix.taoliapp.course.thailandspecial.bean.WordAudiosInfo;
import com.cyvarix.taoliapp.course.thailandspecial.bean.WordTranslateInfo;
import com.cyvarix.taoliapp.feat.domain.entity.ArticleContent;
import com.cyvarix.taoliapp.feat.domain.entity.CourseData;
import com.cyvarix.taoliapp.feat.domain.entity.CourseWeeklyBean;
import com.cyvarix.taoliapp.feat.domain.entity.ExamProperties;
import com.cyvarix.taoliapp.feat.domain.entity.HskHomePageInfo;
import com.cyvarix.taoliapp.feat.domain.entity.UnitInfo;
import com.cyvarix.taoliapp.feat.domain.entity.WordInfoItem;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;
import com.teldara.practise.bean.PractiseHomeBannerBean;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each method takes a continuation as its last parameter and returns Object, so callers pass one
 * in and get the result through it. Every response is wrapped in IxrotorResp.
 */
public interface SpecialExerciseService {

    //获取专题练习
    @GET("/roadmap/app-api/v1/hsk-course/unit/list")
    @Nullable
    Object getSpecializedExercisesList(@Query("courseId") @NotNull String courseId,
                                       @Query("productId") @NotNull String productId,
                                       @NotNull Continuation<? super IxrotorResp<UnitInfo>> continuation);


    //获取单元课程详细内容
    @POST("/roadmap/app-api/v1/hsk-course/lesson/info")
    @Nullable
    Object getHskCourseUnitDetailInfo(@Body @NotNull Map<String, Object> params, @NotNull Continuation<? super IxrotorResp<LessonInfo>> continuation);


    //进度保存
    @POST("/roadmap/app-api/v1/hsk-course/lesson/progress/update")
    @Nullable
    Object lessonProgressUpdate(@Body @NotNull Map<String, Object> params, @NotNull Continuation<? super IxrotorResp<Object>> continuation);


    //管理后台配置Banner问题
    @POST("/oper/app-api/v2/banner/list")
    @Nullable
    Object getBannerList(@Body @NotNull Object body, @NotNull Continuation<? super IxrotorResp<List<PractiseHomeBannerBean>>> continuation);


    /**
     * Only courseId goes in the query string, and the page data comes back as CourseDetailInfo.
     */
    @GET("/roadmap/app-api/v1/hsk-course/page-info")
    @Nullable
    Object getHskCourseInfo(@Query(value = "courseId") @NotNull String courseId, @NotNull Continuation<? super IxrotorResp<CourseDetailInfo>> continuation);


    /**
     * The converter serializes the caller's map as the request body, so the map's keys decide the
     * field names the server sees.
     */
    @POST("/behavior/app-api/v2/translate/word")
    @Nullable
    Object wordTranslate(@Body @NotNull Map<String, Object> params, @NotNull Continuation<? super IxrotorResp<WordTranslateInfo>> continuation);


    /**
     * The payload type is Object, so callers can only act on the IxrotorResp wrapper and not on a
     * typed result.
     */
    @POST("/behavior/app-api/v1/collect/collect")
    @Nullable
    Object wordCollect(@Body @NotNull Map<String, Object> params, @NotNull Continuation<? super IxrotorResp<Object>> continuation);


    /**
     * Uses the same path and query names as getSpecializedExercisesList, so equal arguments
     * produce identical requests from either method, and both read UnitInfo.
     */
    @GET("/roadmap/app-api/v1/hsk-course/unit/list")
    @Nullable
    Object getHskCourseUnitList(@Query("courseId") @NotNull String courseId, @Query("productId") @NotNull String productId, @NotNull Continuation<? super IxrotorResp<UnitInfo>> continuation);


    /**
     * This call sits under the /oper prefix, like getBannerList, and not under /roadmap like the
     * unit and lesson calls.
     */
    @POST("/oper/app-api/v2/preparation-skills/detail")
    @Nullable
    Object getSystemCourseDetails(@Body @NotNull Map<String, Object> params, @NotNull Continuation<? super IxrotorResp<CourseProductDetails>> continuation);


    /**
     * The body map selects which words come back, and the result is a mutable ArrayList of
     * WordInfoItem.
     */
    @POST("/roadmap/app-api/v1/hsk-course/word/list")
    @Nullable
    Object getHskCourseWorldList(@Body @NotNull Map<String, Object> params, @NotNull Continuation<? super IxrotorResp<ArrayList<WordInfoItem>>> continuation);


    /**
     * Both credentials and courseId are non-null here, so both are always sent, unlike in the week
     * overload below, which may drop credentials.
     */
    @GET("/roadmap/app-api/v1/hsk-course/unitListByPreviewCredentials")
    @Nullable
    Object getUnitListByPreviewCredentials(@Query("courseId") @NotNull String courseId, @Query("credentials") @NotNull String credentials, @NotNull Continuation<? super IxrotorResp<UnitInfo>> continuation);

    /** The same list by week, read into the week pages' CourseData. */
    @GET("/roadmap/app-api/v1/hsk-course/unitListByPreviewCredentials")
    @Nullable
    Object getUnitListByPreviewCredentials(@Query("courseId") @NotNull String courseId, @Query("productId") @Nullable String productId,
                                           @Query("credentials") @Nullable String credentials, @Query("isPreview") @Nullable Boolean isPreview,
                                           @Query("week") @Nullable Integer week, @NotNull Continuation<? super IxrotorResp<CourseData>> continuation);


    /**
     * Both unitId and pdfId are required query values, and the audio data comes back as
     * WordAudiosInfo.
     */
    @GET("/roadmap/app-api/v1/hsk-course/word/qrCode")
    @Nullable
    Object getWordAudiosInfo(@Query("unitId") @NotNull String unitId, @Query("pdfId") @NotNull String pdfId, @NotNull Continuation<? super IxrotorResp<WordAudiosInfo>> continuation);


    /**
     * Unlike the word list, the body is an untyped Object, but the result uses the same
     * WordInfoItem element type.
     */
    @POST("/roadmap/app-api/v1/hsk-course/hanzi/list")
    @Nullable
    Object getHanZiList(@Body @NotNull Object body, @NotNull Continuation<? super IxrotorResp<ArrayList<WordInfoItem>>> continuation);


    /**
     * Creates a report from the submitted body and reads it back as ExerciseReportInfo, the same
     * type that reportDetail returns.
     */
    @POST("/roadmap/app-api/v1/hsk-course/report/generate")
    @Nullable
    Object reportGenerate(@Body @NotNull Object body, @NotNull Continuation<? super IxrotorResp<ExerciseReportInfo>> continuation);

    /**
     * Fetches an existing report through a map body, where reportGenerate takes an Object body.
     */
    @POST("/roadmap/app-api/v1/hsk-course/report/detail")
    @Nullable
    Object reportDetail(@Body @NotNull Map<String, Object> params, @NotNull Continuation<? super IxrotorResp<ExerciseReportInfo>> continuation);

    /**
     * Also under /oper, with the result read as CourseProductGiftBean.
     */
    @POST("/oper/app-api/v2/preparation-skills/gif-list")
    @Nullable
    Object getGifList(@Body @NotNull Object body, @NotNull Continuation<? super IxrotorResp<CourseProductGiftBean>> continuation);

    /**
     * The map body identifies the article, and the content comes back as ArticleContent.
     */
    @POST("/roadmap/app-api/v1/hsk-course/article/content")
    @Nullable
    Object getArticleContent(@Body @NotNull Map<String, Object> params, @NotNull Continuation<? super IxrotorResp<ArticleContent>> continuation);

    /**
     * The parameter is sent as the body, the same way as reportGenerate.
     */
    @POST("/roadmap/app-api/v1/hsk-course/wrong-question/report-generate")
    @Nullable
    Object wrongQuestionReportGenerate(@Body @NotNull Object body, @NotNull Continuation<? super IxrotorResp<ExerciseReportInfo>> continuation);


    // The six calls below are named by the repository's callers only; no path for them is named
    // anywhere, so each path is written from the method's name in the style of the paths above.

    @GET("/roadmap/app-api/v1/hsk-course/cid-props/list")
    @Nullable
    Object getHskCourseCidPropsList(@Query("courseId") @NotNull String courseId, @Query("productId") @Nullable String productId,
                                    @Query("cid") @Nullable String cid, @Query("classId") @Nullable String classId,
                                    @NotNull Continuation<? super IxrotorResp<ExamProperties>> continuation);

    /**
     * Uses the v2 unit list path with the same parameters as the week overload of
     * getUnitListByPreviewCredentials. For example, with week null and isPreview false the request
     * carries courseId and isPreview but no week.
     */
    @GET("/roadmap/app-api/v2/hsk-course/unit/list")
    @Nullable
    Object getHskCourseUnitList2(@Query("courseId") @NotNull String courseId, @Query("productId") @Nullable String productId,
                                 @Query("credentials") @Nullable String credentials, @Query("isPreview") @Nullable Boolean isPreview,
                                 @Query("week") @Nullable Integer week, @NotNull Continuation<? super IxrotorResp<CourseData>> continuation);

    /**
     * isPreview is a primitive boolean, so it is always sent as true or false, while productId and
     * credentials are left out when null.
     */
    @GET("/roadmap/app-api/v1/hsk-course/home-page-info")
    @Nullable
    Object getHskHomePageInfo(@Query("courseId") @NotNull String courseId, @Query("isPreview") boolean isPreview,
                              @Query("productId") @Nullable String productId, @Query("credentials") @Nullable String credentials,
                              @NotNull Continuation<? super IxrotorResp<HskHomePageInfo>> continuation);

    /**
     * The class version of the home page call: it is keyed by classId instead of courseId, and
     * isPreview is always sent.
     */
    @GET("/roadmap/app-api/v1/hsk-course/class/home-page-info")
    @Nullable
    Object getHskClassHomePageInfo(@Query("classId") @NotNull String classId, @Query("credentials") @Nullable String credentials,
                                   @Query("isPreview") boolean isPreview, @NotNull Continuation<? super IxrotorResp<HskHomePageInfo>> continuation);

    /**
     * The class version of the week unit list, keyed by classId, where credentials, isPreview and
     * week are each left out when null.
     */
    @GET("/roadmap/app-api/v1/hsk-course/unitListByClassPreviewCredentials")
    @Nullable
    Object getUnitListByClassPreviewCredentials(@Query("classId") @NotNull String classId, @Query("credentials") @Nullable String credentials,
                                                @Query("isPreview") @Nullable Boolean isPreview, @Query("week") @Nullable Integer week,
                                                @NotNull Continuation<? super IxrotorResp<CourseData>> continuation);

    /**
     * A single required reportId selects the weekly report, which is read as CourseWeeklyBean.
     */
    @GET("/roadmap/app-api/v1/hsk-course/week/report")
    @Nullable
    Object getWeekReport(@Query("reportId") @NotNull String reportId, @NotNull Continuation<? super IxrotorResp<CourseWeeklyBean>> continuation);
}
