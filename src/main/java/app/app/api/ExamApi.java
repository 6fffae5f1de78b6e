package app.api;

import com.cyvarix.taoliapp.feat.domain.entity.ExamEntity;
import com.cyvarix.taoliapp.feat.domain.entity.ExamMainEntity;
import com.cyvarix.taoliapp.feat.domain.entity.ExamReportEntity;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service for exam (question-activity) endpoints, declared in the same suspend-from-Java
 * form. getExamQuestions and getExamQuestionList call the same path. The only difference is that
 * the first declares the result as ArrayList and the second as List, so the JSON is parsed the
 * same way and either method can be used depending on the collection type the caller needs.
 */
public interface ExamApi {

    /**
     * 生成考试报告
     */
    @POST("/question/app-api/v1/question-activity/report/generate")
    @Nullable
    Object generateExamReport(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<ExamReportEntity>> continuation);

    /**
     * 获取考试报告
     */
    @POST("/question/app-api/v1/question-activity/report/detail")
    @Nullable
    Object getExamReport(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<ExamReportEntity>> continuation);

    /**
     * 获取考试主页
     */
    @POST("/question/app-api/v1/question-activity/page")
    @Nullable
    Object getExamMainPage(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<ExamMainEntity>> continuation);

    /**
     * 获取考试题目
     */
    @POST("/question/app-api/v1/question-activity/question/list")
    @Nullable
    Object getExamQuestions(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<ArrayList<ExamEntity>>> continuation);

    /**
     * 提交试卷答案
     */
    @POST("/question/app-api/v1/question-activity/answer/add")
    @Nullable
    Object submitExamAnswer(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<Object>> continuation);

    /**
     * 获取考试题目列表
     */
    @POST("/question/app-api/v1/question-activity/question/list")
    @Nullable
    Object getExamQuestionList(@Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<List<ExamEntity>>> continuation);
}
