/*
 * Wraps the skills-course endpoints of the subject API. Most methods pack their arguments into an
 * ArrayMap of request parameters and hand it, with the caller's continuation, to one SubjectServer
 * method, returning that call's value as is. The service proxy is built lazily on first use and
 * then reused. No method depends on another having been called first, so they can run in any
 * order.
 */
package com.teldara.subject.model;

import android.util.ArrayMap;

import com.cyvarix.taoliapp.feat.domain.entity.Unit;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;
import com.teldara.subject.api.SubjectServer;
import com.teldara.subject.bean.SkillsCourseDetailsBean;
import com.teldara.subject.bean.SkillsCourseHomeBean;
import com.teldara.subject.bean.SkillsCourseMoreBean;
import com.teldara.subject.constants.SubjectConstants;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.jvm.internal.Boxing;

import repository.BaseRepository;

import app.net.RetrofitBox;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SkillsCourseRepository extends BaseRepository {

    /**
     * Created by RetrofitBox on first access only, then shared by every request below.
     */
    @NotNull
    private final Lazy apiService$delegate = LazyKt.lazy(() -> RetrofitBox.INSTANCE.createApi(SubjectServer.class));

    private final SubjectServer getApiService() {
        return (SubjectServer) apiService$delegate.getValue();
    }

    /**
     * 技法课程首页
     */
    @Nullable
    public final Object getSkillsCourseHome(int level, @NotNull Continuation<? super IxrotorResp<SkillsCourseHomeBean>> continuation) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("level", Boxing.boxInt(level));
        return getApiService().getSkillsCourseHome(params, continuation);
    }

    /**
     * 直播回放列表
     */
    @Nullable
    public final Object getLivePlayBackList(@NotNull String productId, @NotNull Continuation<? super IxrotorResp<List<Unit>>> continuation) {
        // productId is passed to the service as its own argument instead of in a parameter map,
        // unlike the other methods here.
        return getApiService().getLivePlayBackList(productId, continuation);
    }

    /**
     * 技法课程列表（更多）
     */
    @Nullable
    public final Object getSkillsCourseList(
            int level,
            int series,
            int page,
            @NotNull Continuation<? super IxrotorResp<ArrayList<SkillsCourseMoreBean>>> continuation
    ) {
        // Paging parameters: page is sent exactly as given, with no range check, and size always
        // comes from SubjectConstants' PAGE_SIZE, so callers choose the page but never the page
        // length.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("level", Boxing.boxInt(level));
        params.put("series", Boxing.boxInt(series));
        params.put("page", Boxing.boxInt(page));
        params.put("size", Boxing.boxInt(SubjectConstants.PageLoading.Companion.getPAGE_SIZE()));
        return getApiService().getSkillsCourseList(params, continuation);
    }

    /**
     * 技法课程详情
     */
    @Nullable
    public final Object getSkillsCourseDetails(
            @NotNull String productId,
            @NotNull Continuation<? super IxrotorResp<SkillsCourseDetailsBean>> continuation
    ) {
        // Same productId-only map as getCourseScheduleVideoList, but the response is parsed into
        // this module's SkillsCourseDetailsBean.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("productId", productId);
        return getApiService().getSkillsCourseDetails(params, continuation);
    }

    /**
     * 课程视频列表：技法课程详情 into the app module's bean (its schedule video screen)
     */
    @Nullable
    public final Object getCourseScheduleVideoList(
            @NotNull String productId,
            @NotNull Continuation<? super IxrotorResp<com.cyvarix.taoliapp.bean.SkillsCourseDetailsBean>> continuation
    ) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("productId", productId);
        // The response class here is com.cyvarix.taoliapp.bean.SkillsCourseDetailsBean, a
        // different type from the same-named bean that getSkillsCourseDetails returns, so the two
        // results cannot be swapped.
        return getApiService().getCourseScheduleVideoList(params, continuation);
    }

    /**
     * 上报课程视频学习进度
     */
    @Nullable
    public final Object reportCourseVideoStudyProgress(
            @NotNull String courseId,
            int progress,
            @NotNull String timesId,
            @NotNull String videoId,
            @NotNull Continuation<? super IxrotorResp<Boolean>> continuation
    ) {
        // All four values are sent without validation; progress is boxed as an Integer while the
        // three ids stay strings.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("courseId", courseId);
        params.put("progress", Boxing.boxInt(progress));
        params.put("timesId", timesId);
        params.put("videoId", videoId);
        // The response type is IxrotorResp<Boolean>; the result arrives through the continuation.
        return getApiService().reportCourseVideoStudyProgress(params, continuation);
    }
}
