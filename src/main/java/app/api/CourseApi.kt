/*
 * Declares the course calls as suspend Retrofit methods on /course, /ai-course and /system paths,
 * each returning IxrotorResp of an entity. The oral and region methods come in pairs on the same
 * /ai-course endpoints: list, buy, lesson list, detail, progress, viewing duration, practice
 * record, feedback, report generation and evaluation. The two methods of a pair differ at most in
 * the type the reply is read as, so a change to one path leaves its twin untouched.
 * getColumnCourses posts to the same path as getPinyinCourses. In the evaluation calls, map keys
 * become form part names and the Part is added as built.
 */
package app.api

import com.cyvarix.taoliapp.feat.domain.entity.CoinPurchaseResultEntity
import com.cyvarix.taoliapp.feat.domain.entity.ColumnCourseEntity
import com.cyvarix.taoliapp.feat.domain.entity.CourseConfigEntity
import com.cyvarix.taoliapp.feat.domain.entity.CourseMetaEntity
import com.cyvarix.taoliapp.feat.domain.entity.DiscoverEntity
import com.cyvarix.taoliapp.feat.domain.entity.MicroCourseEntity
import com.cyvarix.taoliapp.feat.domain.entity.OralCourseEntity
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEntity
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEvaluateResultEntity
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonMetaEntity
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.OralMemberVipProductEntity
import com.cyvarix.taoliapp.feat.domain.entity.PinyinCourseEntity
import com.cyvarix.taoliapp.feat.domain.entity.PinyinLessonReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.RegionCourseEntity
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonEntity
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonEvaluateResultEntity
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonMetaEntity
import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.StrokeCourseMetaEntity
import com.cyvarix.taoliapp.feat.domain.entity.StrokeCourseSectionEntity
import com.cyvarix.taoliapp.feat.domain.entity.StrokeLessonDetailEntity
import com.cyvarix.taoliapp.feat.domain.entity.StrokeLessonReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.StudyingCourseEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

interface CourseApi {
    /**
     * 浏览时长上报
     */
    @POST("/course/app-api/v1/spell/video/viewing")
    suspend fun recordPinyinVideoViewing(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    /**
     * 拼音-课程列表
     */
    @POST("/course/app-api/v2/spell/list")
    suspend fun getPinyinCourses(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<PinyinCourseEntity>>

    /**
     * 拼音-课程课时详情
     */
    @GET("/course/app-api/v2/spell/detail")
    suspend fun getPinyinCourseDetail(@Query("id") id: String): IxrotorResp<PinyinCourseEntity>

    /**
     * 拼音-视频合集
     */
    @GET("/course/app-api/v1/spell/collection/{courseId}")
    suspend fun getPinyinCourseVideos(@Path("courseId") courseId: String): IxrotorResp<List<VideoEntity>>

    /**
     * 拼音-进度上报
     */
    @POST("/course/app-api/v1/spell/progress")
    suspend fun updatePinyinProgress(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    /**
     * 拼音-生成报告
     */
    @POST("/course/app-api/v1/spell/generate")
    suspend fun generatePinyinLessonReport(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<PinyinLessonReportEntity>

    /**
     * 拼音-获取报告
     */
    @POST("/course/app-api/v1/spell/report")
    suspend fun getPinyinLessonReport(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<PinyinLessonReportEntity>

    /**
     * 推荐课程
     */
    @POST("/course/app-api/v2/home/course/recommend-course")
    suspend fun getRecommendedCourses(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<CourseMetaEntity>>

    /**
     * 基础课程
     */
    @GET("/course/app-api/v2/home/course/get-basics-course/{sort}")
    suspend fun getBasicsCourses(@Path("sort") sort: Int): IxrotorResp<List<CourseMetaEntity>>

    /*************************************
     *
     * 笔顺
     *
     *************************************/
    /**
     * 笔顺 视频浏览上报
     */
    @POST("/course/app/v1/writing-class/video/view")
    suspend fun recordStrokeVideoView(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    /**
     * 笔顺 首页
     */
    @POST("/course/app/v1/writing-class/page")
    suspend fun getStrokeCoursePage(): IxrotorResp<StrokeCourseMetaEntity>

    /**
     * 笔顺 课程章节列表
     */
    @POST("/course/app/v1/writing-class/list")
    suspend fun getStrokeCourseSections(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<StrokeCourseSectionEntity>>

    /**
     * 笔顺 课时详情
     */
    @POST("/course/app/v1/writing-class/detail")
    suspend fun getStrokeLessonDetail(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<StrokeLessonDetailEntity>

    /**
     * 笔顺 课时进度上报
     */
    @POST("/course/app/v1/writing-class/progress/update")
    suspend fun updateStrokeProgress(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    /**
     * 笔顺 课时练习
     */
    @POST("/course/app/v1/writing-class/practice/add")
    suspend fun addStrokePracticeRecord(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    /**
     * 笔顺 课程购买
     */
    @POST("/course/app/v1/writing-class/buy")
    suspend fun buyStrokeCourse(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<CoinPurchaseResultEntity>

    /*************************************
     *
     * 音区
     *
     *************************************/
    /**
     * 音区课时进度上报
     */
    @POST("/ai-course/app/ai-course/times/progress/update")
    suspend fun updateRegionProgress(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Boolean>

    /**
     * 音区课时观看时长上报
     */
    @POST("/ai-course/app/ai-course/video/viewing-duration/add")
    suspend fun addViewingDuration(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Boolean>

    /**
     * 音区课时详情
     */
    @POST("/ai-course/app/ai-course/v2/times/detail")
    suspend fun getRegionLessonDetail(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<RegionLessonEntity>

    /**
     * 音区课程课时列表
     */
    @POST("/ai-course/app/ai-course/unit-times/list")
    suspend fun getRegionLessonList(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<RegionLessonMetaEntity>>

    /**
     * 音区课时练习上报
     */
    @POST("/ai-course/app/ai-course/times/practice-record/add")
    suspend fun addRegionPracticeRecord(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Boolean>

    /**
     * 音区课程反馈
     */
    @POST("/ai-course/app/ai-course/times/feedback/add")
    suspend fun submitRegionFeedback(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<RegionCourseEntity>>

    /**
     * 音区课程列表
     */
    @POST("/ai-course/app/ai-course/list")
    suspend fun getRegionCourses(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<RegionCourseEntity>>

    /**
     * 音区课程购买
     */
    @POST("/ai-course/app/ai-course/buy")
    suspend fun buyRegionCourse(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<CoinPurchaseResultEntity>

    /**
     * 专栏课程
     */
    @POST("/course/app-api/v2/spell/list")
    suspend fun getColumnCourses(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<ColumnCourseEntity>>

    /*************************************
     *
     * 发音
     *
     *************************************/
    /**
     * 越南语口语内容配置
     */
    @GET("/system/config/configKey/vietnamese_speaking_content")
    suspend fun getVietnameseSpeakingContent(): IxrotorResp<List<CourseConfigEntity>>

    /**
     * 微课
     */
    @GET("/course/app-api/v2/micro/info/{id}")
    suspend fun getMicroCourseInfo(@Path("id") id: String): IxrotorResp<MicroCourseEntity>

    /**
     * 口语课程列表
     */
    @POST("/ai-course/app/ai-course/list")
    suspend fun getOralCourses(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<OralCourseEntity>>

    /**
     * 口语课程购买
     */
    @POST("/ai-course/app/ai-course/buy")
    suspend fun buyOralCourse(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<CoinPurchaseResultEntity>

    /**
     * 评测接口
     */
    @Multipart
    @POST("/ai-course/app/evaluation/get-evaluation")
    suspend fun getOralLessonEvaluation(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>, @Part part: MultipartBody.Part): IxrotorResp<OralLessonEvaluateResultEntity>

    /**
     * 评测接口
     */
    @Multipart
    @POST("/ai-course/app/evaluation/get-evaluation")
    suspend fun getRegionLessonEvaluation(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>, @Part part: MultipartBody.Part): IxrotorResp<RegionLessonEvaluateResultEntity>

    /**
     * 课程反馈
     */
    @POST("/ai-course/app/ai-course/times/feedback/add")
    suspend fun submitOralFeedback(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<OralCourseEntity>>

    /**
     * 笔顺课程反馈
     */
    @POST("/course/app/v1/writing-class/feedback")
    suspend fun submitStrokeCourseFeedback(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<OralCourseEntity>>

    /**
     * 课时详情
     */
    @POST("/ai-course/app/ai-course/v2/times/detail")
    suspend fun getOralLessonDetail(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<OralLessonEntity>

    /**
     * 课程课时进度上报
     */
    @POST("/ai-course/app/ai-course/times/progress/update")
    suspend fun updateOralProgress(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Boolean>

    /**
     * 课时观看时长上报
     */
    @POST("/ai-course/app/ai-course/video/viewing-duration/add")
    suspend fun addViewingDurationRecord(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Boolean>

    /**
     * 课程课时练习
     */
    @POST("/ai-course/app/ai-course/times/practice-record/add")
    suspend fun addOralPracticeRecord(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Boolean>

    /**
     * 课程课时列表
     */
    @POST("/ai-course/app/ai-course/unit-times/list")
    suspend fun getOralLessonList(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<OralLessonMetaEntity>>

    /**
     * 学习报告生成
     */
    @POST("/ai-course/app/ai-course/times/learning/report/generate")
    suspend fun generateOralLessonReport(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<OralLessonReportEntity>

    /**
     * 生成笔顺课程报告
     */
    @POST("/course/app/v1/writing-class/report/generate")
    suspend fun generateStrokeLessonReport(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<StrokeLessonReportEntity>

    /**
     * 生成音区课程的课程报告
     */
    @POST("/ai-course/app/ai-course/times/learning/report/generate")
    suspend fun getRegionLessonReport(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<RegionLessonReportEntity>

    /**
     * 获取笔顺课程的课程报告
     */
    @POST("/course/app/v1/writing-class/report/detail")
    suspend fun getStrokeLessonReport(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<StrokeLessonReportEntity>

    /**
     * 会员购买信息
     */
    @GET("/ai-course/app/ai-course/pay-info")
    suspend fun getOralMemberVipProduct(): IxrotorResp<OralMemberVipProductEntity>

    /**
     * 我的课程
     */
    @GET("/course/app-api/v2/course/learning/course")
    suspend fun getStudyingCourses(): IxrotorResp<List<StudyingCourseEntity>>

    /**
     * 获取首页
     */
    @GET("/course/app-api/v2/home/course/get-home-course")
    suspend fun getHomeDiscover(): IxrotorResp<DiscoverEntity>

    /**
     * 发现页
     */
    @GET("/course/app-api/v2/home/course/discover-page")
    suspend fun getDiscoverPage(@Query("hash") hash: Long): IxrotorResp<DiscoverEntity>
}
