/*
 * Declares the Retrofit endpoints behind the practice features: question and HSK course question
 * lists, answer display and favorites, the wrong-question book and its practice, progress and
 * answer reporting, Chinese-level evaluation, spoken-answer scoring, AI correction and the
 * practice home tabs. The interface holds no state, Retrofit builds its implementation, and
 * callers unwrap each result from IxrotorResp. Requests span several path prefixes on one host, so
 * changing the base URL moves all of them together. AI correction is split into a start call and a
 * separate query call for its conclusion.
 */
package com.teldara.practise.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query

import com.cyvarix.taoliapp.feat.domain.entity.EvaluationReportBean
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import com.teldara.practise.bean.AiAnalysisTrialBean
import com.teldara.practise.bean.AiEvaluationResultBean
import com.teldara.practise.bean.EvaluatePracticeBean
import com.teldara.practise.bean.HskCourseQuestionBean
import com.teldara.practise.bean.OralEvaluateResultBean
import com.teldara.practise.bean.PracticeAnswerDisplayBean
import com.teldara.practise.bean.PracticeHomeTab480
import com.teldara.practise.bean.PracticeHomeV470Bean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.PractiseHomeBannerBean
import com.teldara.practise.bean.StartAiEvaluationBean
import com.teldara.practise.bean.WrongQuestionBookBean
import com.teldara.practise.bean.WrongQuestionRecordBean

import okhttp3.MultipartBody
import okhttp3.RequestBody

import java.util.ArrayList

/**
 * Every path starts with "/", so it resolves from the host root and drops any path on the base
 * URL. Each call is suspend and returns its payload inside IxrotorResp. Bodies typed Any are
 * serialized by the client's converter, so their fields are not checked here. Multipart calls send
 * their text fields as a PartMap of RequestBody.
 */
interface PracticeServer {

    /**
     * 获取题目列表
     */
    @POST("/question/app-api/v1/question/question-list")
    suspend fun getPracticesList(
        @Body body: Any,
    ): IxrotorResp<ArrayList<PractiseBean>?>

    /**
     * 获取练题首页Banner列表
     */
    @POST("/oper/app-api/v2/banner/list")
    suspend fun getBannerList(@Body body: Any): IxrotorResp<List<PractiseHomeBannerBean>>

    /**
     * 获取评估报告
     */
    @POST("/question/app-api/v1/evaluation/generate-report")
    suspend fun evaluationGenerateReport(@Body body: Any): IxrotorResp<EvaluationReportBean>

    /**
     * 查看评估结论
     */
    @GET("/behavior/app-api/v1/evaluation/chinese-level/view")
    suspend fun getEvaluationChineseLevel(
        @Query("reportId") reportId: String
    ): IxrotorResp<EvaluationReportBean>

    /**
     * 提交后获取题目
     */
    @POST("/question/app-api/v1/evaluation/submit-then-get-question")
    @Multipart
    suspend fun submitThenGetQuestion(
        @PartMap body: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part data: MultipartBody.Part? = null
    ): IxrotorResp<EvaluatePracticeBean>

    /**
     * 上传语音文件并评分
     */
    @POST("/exercise/app-api/v1/custom/evaluate")
    @Multipart
    suspend fun getOralEvaluate(
        @PartMap body: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part data: MultipartBody.Part
    ): IxrotorResp<OralEvaluateResultBean>

    /**
     * 获取真题列表
     */
    @POST("/roadmap/app-api/v1/hsk-course/question/list")
    suspend fun getHskCourseQuestionList(
        @Body body: Any,
    ): IxrotorResp<ArrayList<HskCourseQuestionBean>?>

    /**
     * 获取题目答案展示
     */
    @POST("/roadmap/app-api/v1/hsk-course/question/show-answer")
    suspend fun getPracticeAnswerDisplay(
        @Body body: Any,
    ): IxrotorResp<PracticeAnswerDisplayBean?>

    /**
     * 收藏真题
     */
    @POST("/roadmap/app-api/v1/hsk-real-question/collect")
    suspend fun questionFavorite(
        @Body body: Any,
    ): IxrotorResp<Any?>

    /**
     * 获取收藏真题题目详情
     */
    @POST("/roadmap/app-api/v1/hsk-real-question/collect-question-detail")
    suspend fun getFavoriteQuestionDetail(
        @Body body: Any
    ): IxrotorResp<PractiseBean>

    /**
     * 获取错题记录列表
     */
    @POST("/roadmap/app-api/v1/hsk-course/wrong-question/list")
    suspend fun getWrongQuestionRecord(
        @Body body: Any
    ): IxrotorResp<ArrayList<WrongQuestionRecordBean>?>

    /**
     * 错题题目开始练习
     */
    @GET("/roadmap/app-api/v1/hsk-course/wrong-question/start-practice")
    suspend fun getWrongQuestionPractice(
        @Query("courseId") courseId: String
    ): IxrotorResp<ArrayList<PractiseBean>?>

    /**
     * 提交错题答题记录
     */
    @POST("/roadmap/app-api/v1/hsk-course/wrong-question/answer-add")
    suspend fun reportWrongQuestionAnswerRecord(
        @Body body: Any
    ): IxrotorResp<Boolean>

    /**
     * 错题本配置
     */
    @POST("/roadmap/app-api/v1/hsk-course/wrong-question/setting")
    suspend fun setWrongQuestionConfig(
        @Body body: Any,
    ): IxrotorResp<Any?>

    /**
     * 更新练习进度
     */
    @POST("/roadmap/app-api/v1/hsk-course/lesson/progress/update")
    suspend fun updateLessonProgress(
        @Body body: Any,
    ): IxrotorResp<Boolean>

    /**
     * 上报答题记录
     */
    @POST("/roadmap/app-api/v1/hsk-course/answer/add")
    suspend fun reportAnswerRecord(
        @Body body: Any,
    ): IxrotorResp<Boolean>

    /**
     * 错题本分页
     */
    @GET("/roadmap/app-api/v1/hsk-course/wrong-question-book/page")
    suspend fun getWrongQuestionBookPage(
        @Query("courseId") courseId: String
    ): IxrotorResp<WrongQuestionBookBean>

    /**
     * 开始ai批改
     */
    @POST("/question/app-api/v1/analysis/correct/start")
    suspend fun startAiEvaluation(
        @Body body: Any,
    ): IxrotorResp<StartAiEvaluationBean>

    /**
     * 获取批改结论
     */
    @POST("/question/app-api/v1/analysis/correct/query")
    suspend fun queryAiEvaluationResult(
        @Body body: Any,
    ): IxrotorResp<AiEvaluationResultBean>

    /**
     * Looks up practice questions by QR id. The Kotlin parameter is named id but goes out as the
     * qrId query parameter, so only the annotation string sets the wire name. It returns the same
     * nullable list of HskCourseQuestionBean as getHskCourseQuestionList, so a successful response
     * may carry no list, and callers must treat null apart from an empty list.
     */
    @GET("/roadmap/app-api/v1/hsk-course/wrong-question/qrCode")
    suspend fun getQRCodePracticesList(@Query("qrId") id: String): IxrotorResp<ArrayList<HskCourseQuestionBean>?>

    /**
     * The payload is nullable, so a successful IxrotorResp may still carry no trial data.
     */
    @POST("/roadmap/app-api/v1/hsk-real-question/ai-analysis/trial")
    suspend fun aiAnalysisTrial(
        @Body body: Any,
    ): IxrotorResp<AiAnalysisTrialBean?>


    /**
     * Shares its path with getWrongQuestionPractice and returns the same nullable PractiseBean
     * list, but sends an Int type query instead of courseId, so the two calls differ only in their
     * query parameter and editing that path changes both. Retrofit writes the Int as its decimal
     * string, so type 2 goes out as ?type=2.
     */
    @GET("/roadmap/app-api/v1/hsk-course/wrong-question/start-practice")
    suspend fun getRealQuestionWrongQuestionPractice(
        @Query("type") type: Int
    ): IxrotorResp<ArrayList<PractiseBean>?>

    /**
     * Fetches the practice home tab for one level, passed as the level query parameter. It uses
     * the v2 practice-tab480 path and its own PracticeHomeTab480 result, separate from the
     * parameterless practice-tab470 call below, so changing one of these paths or beans leaves the
     * other untouched.
     */
    @GET("/roadmap/app-api/v2/home/practice-tab480")
    suspend fun getPracticeHomeTab480(
        @Query("level") level: Int
    ): IxrotorResp<PracticeHomeTab480>

    /**
     * 获取练习首页数据（V470）
     */
    @GET("/roadmap/app-api/v2/home/practice-tab470")
    suspend fun getPracticeHomeTabData(): IxrotorResp<PracticeHomeV470Bean>
}
