/*
 * Declares the subject module's HTTP calls for Retrofit. Each method maps one annotated path to a
 * request and names the reply type, wrapped in IxrotorResp, that the converter reads the JSON
 * into. Every method takes a Continuation as its last parameter and returns Object, which is how
 * Retrofit sees a Kotlin suspend function, so calls are made from a coroutine and the reply
 * arrives when it resumes. Request bodies are typed as Object, so the converter alone decides how
 * each one is written.
 */
package com.teldara.subject.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import com.cyvarix.taoliapp.feat.domain.entity.Unit;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;
import com.teldara.subject.bean.AllCourseBean;
import com.teldara.subject.bean.CourseMockExamBean;
import com.teldara.subject.bean.SkillsCourseDetailsBean;
import com.teldara.subject.bean.SkillsCourseHomeBean;
import com.teldara.subject.bean.SkillsCourseMoreBean;
import com.teldara.subject.bean.StudyingCourseBean;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SubjectServer {

    /**
     * The id path segment is filled from hskId; the reply lists units wrapped in IxrotorResp.
     */
    @GET("/roadmap/app-api/v1/hsk-course/unit/live-play-back-list/{id}")
    @Nullable
    Object getLivePlayBackList(@Path("id") @NotNull String hskId,
                               @NotNull Continuation<? super IxrotorResp<List<Unit>>> continuation);

    /**
     * Paths begin with a slash, so Retrofit resolves them from the host root of the base URL and
     * drops any path the base URL carries.
     */
    @POST("/oper/app-api/v2/preparation-skills/index")
    @Nullable
    Object getSkillsCourseHome(@Body @NotNull Object body,
                               @NotNull Continuation<? super IxrotorResp<SkillsCourseHomeBean>> continuation);

    @POST("/oper/app-api/v2/preparation-skills/detail")
    @Nullable
    Object getSkillsCourseDetails(@Body @NotNull Object body,
                                  @NotNull Continuation<? super IxrotorResp<SkillsCourseDetailsBean>> continuation);

    /**
     * The same course detail as getSkillsCourseDetails, read into the app module's bean of the same fields for its
     * schedule video screen.
     */
    @POST("/oper/app-api/v2/preparation-skills/detail")
    @Nullable
    Object getCourseScheduleVideoList(@Body @NotNull Object body,
                                      @NotNull Continuation<? super IxrotorResp<com.cyvarix.taoliapp.bean.SkillsCourseDetailsBean>> continuation);

    /**
     * Sends no path, query or body values, so each call requests the same URL.
     */
    @GET("/roadmap/app-api/v2/home/studying-course")
    @Nullable
    Object getStudyingCourseList(
            @NotNull Continuation<? super IxrotorResp<List<StudyingCourseBean>>> continuation);

    /**
     * The reply is declared as ArrayList rather than List, so the converter must build that
     * concrete type.
     */
    @POST("/oper/app-api/v2/preparation-skills/list")
    @Nullable
    Object getSkillsCourseList(@Body @NotNull Object body,
                               @NotNull Continuation<? super IxrotorResp<ArrayList<SkillsCourseMoreBean>>> continuation);

    @POST("/question/app-api/v2/hsk-exam/examination-paper-list")
    @Nullable
    Object getMockExamList(@Body @NotNull Object body,
                               @NotNull Continuation<? super IxrotorResp<CourseMockExamBean>> continuation);


    /**
     * Only a Boolean comes back inside IxrotorResp; the shape of the body is left to the caller
     * and the converter.
     */
    @POST("/course/app-api/v1/slicing/progress")
    @Nullable
    Object reportCourseVideoStudyProgress(@Body @NotNull Object body,
                                        @NotNull Continuation<? super IxrotorResp<Boolean>> continuation);

    /**
     * Like getStudyingCourseList, it takes nothing but the continuation, and the path segment
     * tab485 is sent literally.
     */
    @GET("/roadmap/app-api/v2/home/course-tab485")
    @Nullable
    Object getAllCourseList(
            @NotNull Continuation<? super IxrotorResp<AllCourseBean>> continuation);
}
