/*
 * Retrofit interface for the learning-data collection endpoints, declared as Kotlin suspend
 * functions seen from Java. The trailing Continuation receives the IxrotorResp result, and the
 * Object return holds either the value or a suspension marker. Both calls POST their params map as
 * the request body.
 */
package com.cyvarix.taoliapp.user.learcollect.api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;
import com.cyvarix.taoliapp.user.learcollect.bean.LearingCollectInfo;
import com.cyvarix.taoliapp.user.learcollect.bean.LearingCollectRecordResult;

import kotlin.coroutines.Continuation;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LearingCollectService {
    /**
     * Posts params and yields the option list wrapped as IxrotorResp of LearingCollectInfo.
     */
    @POST(value = "/member/app-api/v1/collect-information/option/list")
    @Nullable
    Object learingCollectOptionList(
            @Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<LearingCollectInfo>> continuation);

    /**
     * Posts params to the record-add endpoint; the response wraps a LearingCollectRecordResult.
     */
    @POST(value = "/member/app-api/v1/collect-information/record/add")
    @Nullable
    Object learingCollectRecordAdd(
            @Body @NotNull Map<String, Object> params,
            @NotNull Continuation<? super IxrotorResp<LearingCollectRecordResult>> continuation);
}
