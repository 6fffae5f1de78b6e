/*
 * Retrofit endpoints for the start-home screen, declared as Kotlin suspend functions seen from
 * Java: each takes a Continuation and yields its payload wrapped in IxrotorResp.
 */
package com.teldara.home.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;
import com.teldara.home.bean.StartHomeBannerBean;
import com.teldara.home.bean.StartHomeV485Bean;

import kotlin.coroutines.Continuation;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface StartHomeServer {
    /**
     * Sends the given object as the JSON request body and yields a list of banners.
     */
    @POST("/oper/app-api/v2/banner/list")
    @Nullable
    Object getBannerList(@Body @NotNull Object obj, @NotNull Continuation<? super IxrotorResp<List<StartHomeBannerBean>>> continuation);


    /**
     * Takes no request arguments besides the continuation.
     */
    @GET("/roadmap/app-api/v2/home/home-tab485")
    @Nullable
    Object getHomeTab485Data(@NotNull Continuation<? super IxrotorResp<StartHomeV485Bean>> continuation);
}
