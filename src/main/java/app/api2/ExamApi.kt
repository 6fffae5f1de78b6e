package app.api2

import androidx.collection.arrayMapOf
import app.net.RetrofitBox
import com.cyvarix.taoliapp.feat.domain.entity.ExamEntity
import com.cyvarix.taoliapp.feat.domain.entity.ExamMainEntity
import com.cyvarix.taoliapp.feat.domain.entity.ExamReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.PracticeSubmitEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp

/**
 * 考试API
 */
object ExamApi {

    // 使用Lazy初始化Service
    val serviceLazy: Lazy<app.api.ExamApi> = lazy { createService() }

    /**
     * 获取考试主页信息
     */
    suspend fun getMainExam(): IxrotorResp<ExamMainEntity> {
        // The main page request always sends type 1.
        return getService().getExamMainPage(arrayMapOf("type" to 1))
    }

    /**
     * 获取考试列表（分页）
     */
    suspend fun getExamList(
        activityId: String,
        gradeId: String,
        isPaid: Boolean,
        page: Int = 1,
    ): IxrotorResp<List<ExamEntity>> {
        // The page size is fixed at 20 here; getExamListPaged takes the size from its caller
        // instead. The mapping is inverted: unpaid sends type 1, paid sends type 0.
        return getService().getExamQuestions(
            arrayMapOf(
                "activityId" to activityId,
                "gradeId" to gradeId,
                "page" to page,
                "size" to 20,
                "type" to if (!isPaid) 1 else 0,
            )
        )
    }

    /**
     * 获取考试列表（分页）; page defaults to 1 and size to 999, which fetch up to 999 items in a
     * single page.
     */
    suspend fun getExamListPaged(
        activityId: String,
        gradeId: String,
        isPaid: Boolean,
        page: Int = 1,
        size: Int = 999,
    ): IxrotorResp<List<ExamEntity>> {
        // Same parameters as getExamList, but it calls getExamQuestionList and lets the caller set
        // the size.
        return getService().getExamQuestionList(
            arrayMapOf(
                "activityId" to activityId,
                "gradeId" to gradeId,
                "page" to page,
                "size" to size,
                "type" to if (!isPaid) 1 else 0,
            )
        )
    }

    /**
     * 提交考试答案
     */
    suspend fun submitExam(
        activityId: String,
        examId: String,
        answers: List<PracticeSubmitEntity>,
    ): IxrotorResp<Any> {
        // The answers list goes into the map as a List.
        return getService().submitExamAnswer(
            arrayMapOf("activityId" to activityId, "examId" to examId, "answers" to answers)
        )
    }

    /**
     * 获取考试报告
     */
    suspend fun getReportById(reportId: String): IxrotorResp<ExamReportEntity> =
        getService().getExamReport(arrayMapOf("reportId" to reportId))

    /**
     * 生成考试报告
     */
    suspend fun getExamReport(activityId: String, examId: String): IxrotorResp<ExamReportEntity> {
        // Sends activityId and examId to generateExamReport; getReportById fetches by reportId
        // instead.
        return getService().generateExamReport(arrayMapOf("activityId" to activityId, "examId" to examId))
    }

    fun createService(): app.api.ExamApi = RetrofitBox.createApi(app.api.ExamApi::class.java)

    // 统一的Service访问方法
    fun getService(): app.api.ExamApi {
        // Every call shares the one lazily created service.
        return serviceLazy.value
    }
}
