/*
 * Repository for the practice home screen, backed by a lazily created PracticeServer. It fetches
 * banner lists by type, the tab data for a class type, and the general home tab data. Each method
 * passes its Kotlin continuation to the matching API call and returns the result unchanged. Only
 * getBannerList reshapes its argument, into a request map.
 */
package com.teldara.practise.model;

import android.util.ArrayMap;

import kotlin.collections.CollectionsKt;

import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;
import com.teldara.practise.api.PracticeServer;
import com.teldara.practise.bean.PracticeHomeTab480;
import com.teldara.practise.bean.PracticeHomeV470Bean;
import com.teldara.practise.bean.PractiseHomeBannerBean;

import java.util.List;

import repository.BaseRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;

import app.net.RetrofitBox;

import org.jetbrains.annotations.NotNull;

public final class PractiseHomeRepository extends BaseRepository {

    /**
     * Created by RetrofitBox on the first getApiService call and reused afterwards, so
     * constructing the repository makes no network setup.
     */
    @NotNull
    private final Lazy<PracticeServer> apiService$delegate = LazyKt.lazy(
            () -> RetrofitBox.INSTANCE.createApi(PracticeServer.class)
    );

    private PracticeServer getApiService() {
        return apiService$delegate.getValue();
    }

    @NotNull
    public final Object getBannerList(int types, 
                                     @NotNull Continuation<? super IxrotorResp<List<PractiseHomeBannerBean>>> continuation) {
        PracticeServer apiService = getApiService();
        // The map holds only the "types" key, so types 2 is sent as a map whose "types" entry is
        // the list [2].
        ArrayMap<String, Object> map = new ArrayMap<>();
        // The int is wrapped by CollectionsKt.listOf before being sent, so the server receives a
        // one-item list rather than the raw int.
        map.put("types", CollectionsKt.listOf(types));
        return apiService.getBannerList(map, continuation);
    }

    @NotNull
    public final Object getPracticeHomeTab480(int classType, 
                                              @NotNull Continuation<? super IxrotorResp<PracticeHomeTab480>> continuation) {
        // classType is forwarded as given; no range or validity check happens on this side.
        return getApiService().getPracticeHomeTab480(classType, continuation);
    }

    @NotNull
    public final Object getPracticeHomeTabData(@NotNull Continuation<? super IxrotorResp<PracticeHomeV470Bean>> continuation) {
        return getApiService().getPracticeHomeTabData(continuation);
    }
}
