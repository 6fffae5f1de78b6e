/*
 * Fetches start-home data for Kotlin coroutine callers. Each method delegates to a StartHomeServer
 * that RetrofitBox creates once, on first use, and returns what the service call returns for the
 * given Continuation.
 */
package com.teldara.home.model;

import android.util.ArrayMap;

import kotlin.collections.CollectionsKt;

import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;
import com.teldara.home.api.StartHomeServer;
import com.teldara.home.bean.StartHomeBannerBean;
import com.teldara.home.bean.StartHomeV485Bean;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.Boxing;

import repository.BaseRepository;

import app.net.RetrofitBox;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class StartHomeRepository extends BaseRepository {

    /**
     * Kotlin lazy defers creating the API until getApiService is first called, then reuses that
     * same instance.
     */
    @NotNull
    private final Lazy apiServiceDelegate = LazyKt.lazy(() -> RetrofitBox.INSTANCE.createApi(StartHomeServer.class));

    private final StartHomeServer getApiService() {
        return (StartHomeServer) apiServiceDelegate.getValue();
    }

    /**
     * Uses the suspend-function shape: the result is delivered through the continuation, and the
     * returned Object is either the response or the coroutine suspension marker.
     */
    @Nullable
    public final Object getBannerList(int types, @NotNull Continuation<? super IxrotorResp<List<StartHomeBannerBean>>> continuation) {
        StartHomeServer apiService = getApiService();
        ArrayMap arrayMap = new ArrayMap<>();
        // Maps "types" to a one-element list, so types 3 goes into the request map as the list [3]
        // rather than a bare number.
        arrayMap.put("types", CollectionsKt.listOf(Boxing.boxInt(types)));
        return apiService.getBannerList(arrayMap, continuation);
    }

    @Nullable
    public final Object getHomeTab485Data(@NotNull Continuation<? super IxrotorResp<StartHomeV485Bean>> continuation) {
        return getApiService().getHomeTab485Data(continuation);
    }
}
