package com.cyvarix.taoliapp.course.thailandspecial.api;

import ao.a_2;
import ao.f_2;
import ao.o_2;
import ao.t_2;

import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseDetailInfo;
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductDetails;
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductGiftBean;
import com.teldara.practise.bean.ExerciseReportInfo;
import com.cyvarix.taoliapp.course.thailandspecial.bean.LessonInfo;
import com.cyvarix.taoliapp.course.thailandspecial.bean.WordAudiosInfo;
import com.cyvarix.taoliapp.course.thailandspecial.bean.WordTranslateInfo;
import com.cyvarix.taoliapp.feat.domain.entity.ArticleContent;
import com.cyvarix.taoliapp.feat.domain.entity.UnitInfo;
import com.cyvarix.taoliapp.feat.domain.entity.WordInfoItem;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;
import com.teldara.practise.bean.PractiseHomeBannerBean;

import ik.c_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tn.k_2;
import tn.l_2;

/**
 * Each method takes a continuation as its last parameter and returns Object, so callers pass one
 * in and get the result through it. Every response is wrapped in IxrotorResp.
 */
public interface SpecialExerciseService {

    //获取专题练习
    @f_2("/roadmap/app-api/v1/hsk-course/unit/list")
    @l_2
    Object getSpecializedExercisesList(@t_2("courseId") @k_2 String courseId,
                                       @t_2("productId") @k_2 String productId,
                                       @k_2 c_2<? super IxrotorResp<UnitInfo>> continuation);


    //获取单元课程详细内容
    @o_2("/roadmap/app-api/v1/hsk-course/lesson/info")
    @l_2
    Object getHskCourseUnitDetailInfo(@a_2 @k_2 Map<String, Object> params, @k_2 c_2<? super IxrotorResp<LessonInfo>> continuation);


    //进度保存
    @o_2("/roadmap/app-api/v1/hsk-course/lesson/progress/update")
    @l_2
    Object lessonProgressUpdate(@a_2 @k_2 Map<String, Object> params, @k_2 c_2<? super IxrotorResp<Object>> continuation);


    //管理后台配置Banner问题
    @o_2("/oper/app-api/v2/banner/list")
    @l_2
    Object getBannerList(@a_2 @k_2 Object body, @k_2 c_2<? super IxrotorResp<List<PractiseHomeBannerBean>>> continuation);


    /**
     * Takes only courseId; unlike the unit list calls, no productId is sent.
     */
    @f_2("/roadmap/app-api/v1/hsk-course/page-info")
    @l_2
    Object getHskCourseInfo(@t_2(value = "courseId") @k_2 String courseId, @k_2 c_2<? super IxrotorResp<CourseDetailInfo>> continuation);


    @o_2("/behavior/app-api/v2/translate/word")
    @l_2
    Object wordTranslate(@a_2 @k_2 Map<String, Object> params, @k_2 c_2<? super IxrotorResp<WordTranslateInfo>> continuation);


    @o_2("/behavior/app-api/v1/collect/collect")
    @l_2
    Object wordCollect(@a_2 @k_2 Map<String, Object> params, @k_2 c_2<? super IxrotorResp<Object>> continuation);


    /**
     * Same path and query keys as getSpecializedExercisesList, so both calls return the same
     * UnitInfo shape for the same courseId and productId.
     */
    @f_2("/roadmap/app-api/v1/hsk-course/unit/list")
    @l_2
    Object getHskCourseUnitList(@t_2("courseId") @k_2 String courseId, @t_2("productId") @k_2 String productId, @k_2 c_2<? super IxrotorResp<UnitInfo>> continuation);


    @o_2("/oper/app-api/v2/preparation-skills/detail")
    @l_2
    Object getSystemCourseDetails(@a_2 @k_2 Map<String, Object> params, @k_2 c_2<? super IxrotorResp<CourseProductDetails>> continuation);


    /**
     * The result is an ArrayList rather than a List. Changing that type changes what callers
     * receive.
     */
    @o_2("/roadmap/app-api/v1/hsk-course/word/list")
    @l_2
    Object getHskCourseWorldList(@a_2 @k_2 Map<String, Object> params, @k_2 c_2<? super IxrotorResp<ArrayList<WordInfoItem>>> continuation);


    /**
     * Reaches the unit list with credentials in place of productId. courseId is sent in both
     * forms.
     */
    @f_2("/roadmap/app-api/v1/hsk-course/unitListByPreviewCredentials")
    @l_2
    Object getUnitListByPreviewCredentials(@t_2("courseId") @k_2 String courseId, @t_2("credentials") @k_2 String credentials, @k_2 c_2<? super IxrotorResp<UnitInfo>> continuation);


    /**
     * Both unitId and pdfId go as query values; neither is optional in the signature.
     */
    @f_2("/roadmap/app-api/v1/hsk-course/word/qrCode")
    @l_2
    Object getWordAudiosInfo(@t_2("unitId") @k_2 String unitId, @t_2("pdfId") @k_2 String pdfId, @k_2 c_2<? super IxrotorResp<WordAudiosInfo>> continuation);


    /**
     * Takes an untyped body, so the request shape is set entirely by the caller.
     */
    @o_2("/roadmap/app-api/v1/hsk-course/hanzi/list")
    @l_2
    Object getHanZiList(@a_2 @k_2 Object body, @k_2 c_2<? super IxrotorResp<ArrayList<WordInfoItem>>> continuation);


    @o_2("/roadmap/app-api/v1/hsk-course/report/generate")
    @l_2
    Object reportGenerate(@a_2 @k_2 Object body, @k_2 c_2<? super IxrotorResp<ExerciseReportInfo>> continuation);

    @o_2("/roadmap/app-api/v1/hsk-course/report/detail")
    @l_2
    Object reportDetail(@a_2 @k_2 Map<String, Object> params, @k_2 c_2<? super IxrotorResp<ExerciseReportInfo>> continuation);

    @o_2("/oper/app-api/v2/preparation-skills/gif-list")
    @l_2
    Object getGifList(@a_2 @k_2 Object body, @k_2 c_2<? super IxrotorResp<CourseProductGiftBean>> continuation);

    @o_2("/roadmap/app-api/v1/hsk-course/article/content")
    @l_2
    Object getArticleContent(@a_2 @k_2 Map<String, Object> params, @k_2 c_2<? super IxrotorResp<ArticleContent>> continuation);

    /**
     * The parameter is named directory but is sent as the body, the same way as reportGenerate.
     */
    @o_2("/roadmap/app-api/v1/hsk-course/wrong-question/report-generate")
    @l_2
    Object wrongQuestionReportGenerate(@a_2 @k_2 Object directory, @k_2 c_2<? super IxrotorResp<ExerciseReportInfo>> continuation);

}
