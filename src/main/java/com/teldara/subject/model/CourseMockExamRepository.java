/*
 * Requests the mock exam list from the subject API by building a one-entry parameter map and
 * passing it, with the caller's continuation, to SubjectServer. The service proxy is created
 * lazily and shared by every call on this instance.
 */
package com.teldara.subject.model;

import android.util.ArrayMap;

import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;
import com.teldara.subject.api.SubjectServer;
import com.teldara.subject.bean.CourseMockExamBean;
import com.teldara.subject.enums.CourseMockExamType;

import kotlin.coroutines.jvm.internal.Boxing;

import repository.BaseRepository;

import app.net.RetrofitBox;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CourseMockExamRepository extends BaseRepository {

    @NotNull
    private final Lazy apiService$delegate = LazyKt.lazy(() -> RetrofitBox.INSTANCE.createApi(SubjectServer.class));

    private final SubjectServer getApiService() {
        return (SubjectServer) apiService$delegate.getValue();
    }

    /**
     * 获取模拟考试列表
     */
    @Nullable
    public final Object getMockExamList(@NotNull Continuation<? super IxrotorResp<CourseMockExamBean>> continuation) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The type filter is fixed to CourseMockExamType.TYPE_2, so this method can never request
        // another exam type; boxInt wraps the int because the map holds Objects.
        params.put("type", Boxing.boxInt(CourseMockExamType.TYPE_2.getType()));
        return getApiService().getMockExamList(params, continuation);
    }
}
