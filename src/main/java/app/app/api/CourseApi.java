package app.api;

import com.cyvarix.taoliapp.feat.domain.entity.CoinPurchaseResultEntity;
import com.cyvarix.taoliapp.feat.domain.entity.ColumnCourseEntity;
import com.cyvarix.taoliapp.feat.domain.entity.CourseConfigEntity;
import com.cyvarix.taoliapp.feat.domain.entity.CourseMetaEntity;
import com.cyvarix.taoliapp.feat.domain.entity.DiscoverEntity;
import com.cyvarix.taoliapp.feat.domain.entity.MicroCourseEntity;
import com.cyvarix.taoliapp.feat.domain.entity.OralCourseEntity;
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEntity;
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEvaluateResultEntity;
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonMetaEntity;
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonReportEntity;
import com.cyvarix.taoliapp.feat.domain.entity.OralMemberVipProductEntity;
import com.cyvarix.taoliapp.feat.domain.entity.PinyinCourseEntity;
import com.cyvarix.taoliapp.feat.domain.entity.PinyinLessonReportEntity;
import com.cyvarix.taoliapp.feat.domain.entity.RegionCourseEntity;
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonEntity;
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonEvaluateResultEntity;
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonMetaEntity;
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonReportEntity;
import com.cyvarix.taoliapp.feat.domain.entity.StrokeCourseMetaEntity;
import com.cyvarix.taoliapp.feat.domain.entity.StrokeCourseSectionEntity;
import com.cyvarix.taoliapp.feat.domain.entity.StrokeLessonDetailEntity;
import com.cyvarix.taoliapp.feat.domain.entity.StrokeLessonReportEntity;
import com.cyvarix.taoliapp.feat.domain.entity.StudyingCourseEntity;
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CourseApi {

    /**
     * 浏览时长上报
     */
    @POST("/course/app-api/v1/spell/video/viewing")
    @Nullable
    Object viewingVideo(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<Object>> continuation);


    /**
     * 拼音-课程列表
     */
    @POST("/course/app-api/v2/spell/list")
    @Nullable
    Object getPinyinCourses(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<List<PinyinCourseEntity>>> continuation);

    /**
     * 拼音-课程课时详情
     */
    @GET("/course/app-api/v2/spell/detail")
    @Nullable
    Object getPinyinCourseDetail(@Query("id") @NotNull String id,
            @NotNull Continuation<? super IxrotorResp<PinyinCourseEntity>> continuation);

    /**
     * 拼音-视频合集
     */
    @GET("/course/app-api/v1/spell/collection/{courseId}")
    @Nullable
    Object getPinyinCourseVideos(@Path("courseId") @NotNull String courseId,
            @NotNull Continuation<? super IxrotorResp<List<VideoEntity>>> continuation);


    /**
     * 拼音-进度上报
     */
    @POST("/course/app-api/v1/spell/progress")
    @Nullable
    Object pinyinUpdateProgress(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<Object>> continuation);

    /**
     * 拼音-生成报告
     */
    @POST("/course/app-api/v1/spell/generate")
    @Nullable
    Object pinyinGenerateReport(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<PinyinLessonReportEntity>> continuation);

    /**
     * 拼音-获取报告
     */
    @POST("/course/app-api/v1/spell/report")
    @Nullable
    Object pinyinGetReport(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<PinyinLessonReportEntity>> continuation);

    /**
     * 推荐课程
     */
    @POST("/course/app-api/v2/home/course/recommend-course")
    @Nullable
    Object getRecommendedCourses(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<List<CourseMetaEntity>>> continuation);

    /**
     * 基础课程
     */
    @GET("/course/app-api/v2/home/course/get-basics-course/{sort}")
    @Nullable
    Object getBasicsCourses(@Path("sort") int sort,
            @NotNull Continuation<? super IxrotorResp<List<CourseMetaEntity>>> continuation);

    /*************************************
     *
     * 笔顺
     *
     *************************************/

    /**
     * 笔顺 视频浏览上报
     */
    @POST("/course/app/v1/writing-class/video/view")
    @Nullable
    Object strokeRecordViewingVideo(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<Object>> continuation);


    /**
     * 笔顺 首页
     */
    @POST("/course/app/v1/writing-class/page")
    @Nullable
    Object getStrokeCoursePage(@NotNull Continuation<? super IxrotorResp<StrokeCourseMetaEntity>> continuation);

    /**
     * 笔顺 课程章节列表
     */
    @POST("/course/app/v1/writing-class/list")
    @Nullable
    Object getStrokeCourseSections(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<List<StrokeCourseSectionEntity>>> continuation);

    /**
     * 笔顺 课时详情
     */
    @POST("/course/app/v1/writing-class/detail")
    @Nullable
    Object getStrokeLessonDetail(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<StrokeLessonDetailEntity>> continuation);

    /**
     * 笔顺 课时进度上报
     */
    @POST("/course/app/v1/writing-class/progress/update")
    @Nullable
    Object updateStrokeProgress(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<Object>> continuation);

    /**
     * 笔顺 课时练习
     */
    @POST("/course/app/v1/writing-class/practice/add")
    @Nullable
    Object addStrokePracticeRecord(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<Object>> continuation);

    /**
     * 笔顺 课程购买
     */
    @POST("/course/app/v1/writing-class/buy")
    @Nullable
    Object buyStrokeCourse(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<CoinPurchaseResultEntity>> continuation);


    /*************************************
     *
     * 音区
     *
     *************************************/


    /**
     * 音区课时进度上报
     */
    @POST("/ai-course/app/ai-course/times/progress/update")
    @Nullable
    Object updateRegionProgress(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<Boolean>> continuation);

    /**
     * 音区课时观看时长上报
     */
    @POST("/ai-course/app/ai-course/video/viewing-duration/add")
    @Nullable
    Object addViewingDuration(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<Boolean>> continuation);

    /**
     * 音区课时详情
     */
    @POST("/ai-course/app/ai-course/v2/times/detail")
    @Nullable
    Object getRegionLessonDetail(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<RegionLessonEntity>> continuation);

    /**
     * 音区课程课时列表
     */
    @POST("/ai-course/app/ai-course/unit-times/list")
    @Nullable
    Object getRegionLessonList(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<List<RegionLessonMetaEntity>>> continuation);

    /**
     * 音区课时练习上报
     */
    @POST("/ai-course/app/ai-course/times/practice-record/add")
    @Nullable
    Object addRegionPracticeRecord(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<Boolean>> continuation);

    /**
     * 音区课程反馈
     */
    @POST("/ai-course/app/ai-course/times/feedback/add")
    @Nullable
    Object submitRegionFeedback(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<List<RegionCourseEntity>>> continuation);

    /**
     * 音区课程列表
     */
    @POST("/ai-course/app/ai-course/list")
    @Nullable
    Object getRegionCourses(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<List<RegionCourseEntity>>> continuation);

    /**
     * 音区课程购买
     */
    @POST("/ai-course/app/ai-course/buy")
    @Nullable
    Object buyRegionCourse(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<CoinPurchaseResultEntity>> continuation);


    /**
     * 专栏课程
     */
    @POST("/course/app-api/v2/spell/list")
    @Nullable
    Object getColumnCourses(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<List<ColumnCourseEntity>>> continuation);


    /*************************************
     *
     * 发音
     *
     *************************************/

    /**
     * 越南语口语内容配置
     */
    @GET("/system/config/configKey/vietnamese_speaking_content")
    @Nullable
    Object getVietnameseSpeakingContent(@NotNull Continuation<? super IxrotorResp<List<CourseConfigEntity>>> continuation);

    /**
     * 微课
     */
    @GET("/course/app-api/v2/micro/info/{id}")
    @Nullable
    Object getMicroCourseInfo(@Path("id") @NotNull String id,
            @NotNull Continuation<? super IxrotorResp<MicroCourseEntity>> continuation);


    /**
     * 口语课程列表
     */
    @POST("/ai-course/app/ai-course/list")
    @Nullable
    Object getOralCourses(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<List<OralCourseEntity>>> continuation);

    /**
     * 口语课程购买
     */
    @POST("/ai-course/app/ai-course/buy")
    @Nullable
    Object buyOralCourse(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<CoinPurchaseResultEntity>> continuation);



    /**
     * 评测接口
     */
    @Multipart
    @POST("/ai-course/app/evaluation/get-evaluation")
    @Nullable
    Object getOralLessonEvaluation(
            @PartMap @NotNull Map<String, RequestBody> data,
            @Part @NotNull MultipartBody.Part file,
            @NotNull Continuation<? super IxrotorResp<OralLessonEvaluateResultEntity>> continuation);


    /**
     * 评测接口
     */
    @Multipart
    @POST("/ai-course/app/evaluation/get-evaluation")
    @Nullable
    Object getRegionLessonEvaluation(
            @PartMap @NotNull Map<String, RequestBody> data,
            @Part @NotNull MultipartBody.Part file,
            @NotNull Continuation<? super IxrotorResp<RegionLessonEvaluateResultEntity>> continuation);

    /**
     * 课程反馈
     */
    @POST("/ai-course/app/ai-course/times/feedback/add")
    @Nullable
    Object submitOralFeedback(
            @Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<List<OralCourseEntity>>> continuation);

    /**
     * 笔顺课程反馈
     */
    @POST("/course/app/v1/writing-class/feedback")
    @Nullable
    Object submitStrokeCourseFeedback(
            @Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<List<OralCourseEntity>>> continuation);

    /**
     * 课时详情
     */
    @POST("/ai-course/app/ai-course/v2/times/detail")
    @Nullable
    Object getOralLessonDetail(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<OralLessonEntity>> continuation);

    /**
     * 课程课时进度上报
     */
    @POST("/ai-course/app/ai-course/times/progress/update")
    @Nullable
    Object updateOralProgress(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<Boolean>> continuation);

    /**
     * 课时观看时长上报
     */
    @POST("/ai-course/app/ai-course/video/viewing-duration/add")
    @Nullable
    Object addOralViewingDuration(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<Boolean>> continuation);

    /**
     * 课程课时练习
     */
    @POST("/ai-course/app/ai-course/times/practice-record/add")
    @Nullable
    Object addOralPracticeRecord(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<Boolean>> continuation);

    /**
     * 课程课时列表
     */
    @POST("/ai-course/app/ai-course/unit-times/list")
    @Nullable
    Object getOralLessonList(
            @Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<List<OralLessonMetaEntity>>> continuation);


    /**
     * 学习报告生成
     */
    @POST("/ai-course/app/ai-course/times/learning/report/generate")
    @Nullable
    Object generateOralLessonReport(
            @Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<OralLessonReportEntity>> continuation);

    /**
     * 生成笔顺课程报告
     */
    @POST("/course/app/v1/writing-class/report/generate")
    @Nullable
    Object generateStrokeLessonReport(
            @Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<StrokeLessonReportEntity>> continuation);


    /**
     * 生成音区课程的课程报告
     */
    @POST("/ai-course/app/ai-course/times/learning/report/generate")
    @Nullable
    Object generateRegionLessonReport(
            @Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<RegionLessonReportEntity>> continuation);

    /**
     * 获取笔顺课程的课程报告
     */
    @POST("/course/app/v1/writing-class/report/detail")
    @Nullable
    Object getStrokeLessonReport(
            @Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<StrokeLessonReportEntity>> continuation);

    /**
     * 会员购买信息
     */
    @GET("/ai-course/app/ai-course/pay-info")
    @Nullable
    Object getOralMemberVipProduct(@NotNull Continuation<? super IxrotorResp<OralMemberVipProductEntity>> continuation);

    /**
     * 我的课程
     */
    @GET("/course/app-api/v2/course/learning/course")
    @Nullable
    Object getStudyingCourses(@NotNull Continuation<? super IxrotorResp<List<StudyingCourseEntity>>> continuation);

    /**
     * 获取首页
     */
    @GET("/course/app-api/v2/home/course/get-home-course")
    @Nullable
    Object getHomeDiscover(@NotNull Continuation<? super IxrotorResp<DiscoverEntity>> continuation);


    /**
     * 发现页
     */
    @GET("/course/app-api/v2/home/course/discover-page")
    @Nullable
    Object getDiscoverPage(@Query("hash") long hash,
            @NotNull Continuation<? super IxrotorResp<DiscoverEntity>> continuation);
}
