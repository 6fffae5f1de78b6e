package app.api

import com.cyvarix.taoliapp.feat.domain.entity.ExamEntity
import com.cyvarix.taoliapp.feat.domain.entity.ExamMainEntity
import com.cyvarix.taoliapp.feat.domain.entity.ExamReportEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit service for exam (question-activity) endpoints, declared in the same suspend-from-Java
 * form. getExamQuestions and getExamQuestionList call the same path. The only difference is that
 * the first declares the result as ArrayList and the second as List, so the JSON is parsed the
 * same way and either method can be used depending on the collection type the caller needs.
 */
interface ExamApi {
    /**
     * 生成考试报告
     */
    @POST("/question/app-api/v1/question-activity/report/generate")
    suspend fun generateExamReport(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<ExamReportEntity>

    /**
     * 获取考试报告
     */
    @POST("/question/app-api/v1/question-activity/report/detail")
    suspend fun getExamReport(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<ExamReportEntity>

    /**
     * 获取考试主页
     */
    @POST("/question/app-api/v1/question-activity/page")
    suspend fun getExamMainPage(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<ExamMainEntity>

    /**
     * 获取考试题目
     */
    @POST("/question/app-api/v1/question-activity/question/list")
    suspend fun getExamQuestions(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<ExamEntity>>

    /**
     * 提交试卷答案
     */
    @POST("/question/app-api/v1/question-activity/answer/add")
    suspend fun submitExamAnswer(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<Any>

    /**
     * 获取考试题目列表
     */
    @POST("/question/app-api/v1/question-activity/question/list")
    suspend fun getExamQuestionList(@Body body: Map<String, @JvmSuppressWildcards Any?>): IxrotorResp<List<ExamEntity>>
}
