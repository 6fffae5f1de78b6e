package app.api2;

import androidx.collection.ArrayMap;

import com.cyvarix.taoliapp.feat.domain.entity.ExamEntity;
import com.cyvarix.taoliapp.feat.domain.entity.ExamMainEntity;
import com.cyvarix.taoliapp.feat.domain.entity.ExamReportEntity;
import com.cyvarix.taoliapp.feat.domain.entity.PracticeSubmitEntity;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import app.net.RetrofitBox;

import params.ParamConverter;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 考试API
 */
public final class ExamApi {
    /**
     * Shared singleton; the private constructor keeps this the only instance.
     */
    public static final ExamApi INSTANCE = new ExamApi();
    
    // 使用Lazy初始化Service
    public final static Lazy<app.api.ExamApi> serviceLazy = LazyKt.lazy(()->ExamApi.createService());

    private ExamApi() {
    }

    /**
     * 获取考试主页信息
     */
    public final Object getMainExam(Continuation<? super IxrotorResp<ExamMainEntity>> continuation) {
        app.api.ExamApi apiService = getService();
        ArrayMap params = new ArrayMap();
        // The main page request always sends type 1.
        params.put("type", ParamConverter.toParam(1));
        return apiService.getExamMainPage(params, continuation);
    }

    /**
     * 获取考试列表（分页）
     */
    public final Object getExamList(
            String activityId,
            String gradeId,
            boolean isPaid,
            int page,
            Continuation<? super IxrotorResp<ArrayList<ExamEntity>>> continuation) {
        app.api.ExamApi apiService = getService();
        ArrayMap params = new ArrayMap();
        params.put("activityId", activityId);
        params.put("gradeId", gradeId);
        params.put("page", ParamConverter.toParam(page));
        // The page size is fixed at 20 here; getExamListPaged takes the size from its caller
        // instead.
        params.put("size", ParamConverter.toParam(20));
        // The mapping is inverted: unpaid sends type 1, paid sends type 0.
        params.put("type", ParamConverter.toParam(!isPaid ? 1 : 0));
        return apiService.getExamQuestions(params, continuation);
    }

    /**
     * 获取考试列表（分页）
     */
    public final Object getExamListPaged(
            String activityId,
            String gradeId,
            boolean isPaid,
            int page,
            int size,
            Continuation<? super IxrotorResp<List<ExamEntity>>> continuation) {
        // Same parameters as getExamList, but it calls getExamQuestionList and lets the caller set
        // the size.
        app.api.ExamApi apiService = getService();
        ArrayMap params = new ArrayMap();
        params.put("activityId", activityId);
        params.put("gradeId", gradeId);
        params.put("page", ParamConverter.toParam(page));
        params.put("size", ParamConverter.toParam(size));
        params.put("type", ParamConverter.toParam(!isPaid ? 1 : 0));
        return apiService.getExamQuestionList(params, continuation);
    }

    /**
     * Bit 8 marks page as omitted, in which case page defaults to 1.
     */
    public static /* synthetic */ Object getExamList$default(ExamApi examApi, String str, String str2, boolean z, int i, Continuation continuation, int i2, Object obj) {
        if ((i2 & 8) != 0) {
            i = 1;
        }
        return examApi.getExamList(str, str2, z, i, continuation);
    }

    /**
     * Bit 8 defaults page to 1 and bit 0x10 defaults size to 999. Together they fetch up to 999
     * items in a single page.
     */
    public static /* synthetic */ Object getExamListPaged$default(ExamApi examApi, String str, String str2, boolean z, int i, int i2, Continuation continuation, int i3, Object obj) {
        if ((i3 & 8) != 0) {
            i = 1;
        }
        if ((i3 & 0x10) != 0) {
            i2 = 999;
        }
        return examApi.getExamListPaged(str, str2, z, i, i2, continuation);
    }

    /**
     * 提交考试答案
     */
    public final Object submitExam(
            String activityId,
            String examId,
            List<PracticeSubmitEntity> answers,
            Continuation<? super IxrotorResp<Object>> continuation) {
        app.api.ExamApi apiService = getService();
        ArrayMap params = new ArrayMap();
        params.put("activityId", activityId);
        params.put("examId", examId);
        // The answers list goes into the map as a List, not converted through ParamConverter.
        params.put("answers", answers);
        return apiService.submitExamAnswer(params, continuation);
    }

    /**
     * 获取考试报告
     */
    public final Object getReportById(String reportId, Continuation<? super IxrotorResp<ExamReportEntity>> continuation) {
        app.api.ExamApi apiService = getService();
        ArrayMap params = new ArrayMap();
        params.put("reportId", reportId);
        return apiService.getExamReport(params, continuation);
    }

    /**
     * 生成考试报告
     */
    public final Object getExamReport(String activityId, String examId, Continuation<? super IxrotorResp<ExamReportEntity>> continuation) {
        // Sends activityId and examId to generateExamReport; getReportById fetches by reportId
        // instead.
        app.api.ExamApi apiService = getService();
        ArrayMap params = new ArrayMap();
        params.put("activityId", activityId);
        params.put("examId", examId);
        return apiService.generateExamReport(params, continuation);
    }

    public static final app.api.ExamApi createService() {
        RetrofitBox retrofitBox = RetrofitBox.INSTANCE;
        return retrofitBox.createApi(app.api.ExamApi.class);
    }

    // 统一的Service访问方法
    public final app.api.ExamApi getService() {
        // Every call shares the one lazily created service.
        return serviceLazy.getValue();
    }
}
