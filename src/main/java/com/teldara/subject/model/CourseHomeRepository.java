/*
 * Fetches course-home data from the subject API: each public method hands the caller's
 * continuation to the matching SubjectServer call and returns that call's value unchanged, giving
 * IxrotorResp-wrapped results for the full course list and the in-progress course list.
 */
package com.teldara.subject.model;

import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;
import com.teldara.subject.api.SubjectServer;
import com.teldara.subject.bean.AllCourseBean;
import com.teldara.subject.bean.StudyingCourseBean;

import java.util.List;

import kotlin.coroutines.Continuation;

import repository.BaseRepository;

import app.net.RetrofitBox;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CourseHomeRepository extends BaseRepository {

    /**
     * The SubjectServer proxy is built by RetrofitBox only on the first getApiService call and
     * then reused by this repository; LazyKt.lazy with no mode argument synchronizes that first
     * build.
     */
    @NotNull
    private final Lazy apiService$delegate = LazyKt.lazy(() -> RetrofitBox.INSTANCE.createApi(SubjectServer.class));

    private final SubjectServer getApiService() {
        return (SubjectServer) apiService$delegate.getValue();
    }

    /**
     * 获取全部课程
     */
    @NotNull
    public final Object getAllCourseList(@NotNull Continuation<? super IxrotorResp<AllCourseBean>> continuation) {
        return getApiService().getAllCourseList(continuation);
    }

    /**
     * 学习中的课程列表
     */
    @NotNull
    public final Object getStudyingCourseList(@NotNull Continuation<? super IxrotorResp<List<StudyingCourseBean>>> continuation) {
        return getApiService().getStudyingCourseList(continuation);
    }
}
