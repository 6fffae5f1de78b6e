/*
 * Repository for the wrong-question book, backed by one lazily created PracticeServer. It loads
 * the book page and practice sets for a course, and real-question wrong-question practice by type.
 * It also fetches paged wrong-question records and posts answer records and configuration. Every
 * method passes its Kotlin continuation to the API and returns the API result unchanged. Only
 * getWrongQuestionRecord builds its own request map.
 */
package com.teldara.practise.model;

import android.util.ArrayMap;

import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;
import com.teldara.practise.api.PracticeServer;
import com.teldara.practise.bean.PractiseBean;
import com.teldara.practise.bean.WrongQuestionBookBean;
import com.teldara.practise.bean.WrongQuestionRecordBean;
import com.teldara.practise.constants.PracticeConstants;

import java.util.ArrayList;

import repository.BaseRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;

import app.net.RetrofitBox;

import org.jetbrains.annotations.NotNull;

public final class PractiseWrongQuestionBookRepository extends BaseRepository {

    /**
     * Kotlin lazy creates the service through RetrofitBox on the first getApiService call, and
     * every method here then shares that one instance.
     */
    @NotNull
    private final Lazy<PracticeServer> apiService$delegate = LazyKt.lazy(() ->
            RetrofitBox.INSTANCE.createApi(PracticeServer.class)
    );

    private PracticeServer getApiService() {
        return apiService$delegate.getValue();
    }

    @NotNull
    public final Object getRealQuestionWrongQuestionPractice(int type, 
                                     @NotNull Continuation<? super IxrotorResp<ArrayList<PractiseBean>>> continuation) {
        return getApiService().getRealQuestionWrongQuestionPractice(type, continuation);
    }

    @NotNull
    public final Object getWrongQuestionBookPage(@NotNull String courseId, 
                                     @NotNull Continuation<? super IxrotorResp<WrongQuestionBookBean>> continuation) {
        return getApiService().getWrongQuestionBookPage(courseId, continuation);
    }

    @NotNull
    public final Object getWrongQuestionPractice(@NotNull String courseId, 
                                     @NotNull Continuation<? super IxrotorResp<ArrayList<PractiseBean>>> continuation) {
        return getApiService().getWrongQuestionPractice(courseId, continuation);
    }

    @NotNull
    public final Object getWrongQuestionRecord(@org.jetbrains.annotations.Nullable String choiceCourseId, 
                                     @org.jetbrains.annotations.Nullable String timeCondition, 
                                     int page, 
                                     @NotNull Continuation<? super IxrotorResp<ArrayList<WrongQuestionRecordBean>>> continuation) {
        PracticeServer apiService = getApiService();
        // Android ArrayMap accepts null values, so a null course id or time condition is put into
        // the map as a null entry, not omitted.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("courseId", choiceCourseId);
        map.put("dateTime", timeCondition);
        // The caller chooses the page number, but the page size always comes from the shared
        // PracticeConstants value and cannot be changed per call.
        map.put("page", page);
        map.put("size", PracticeConstants.PageLoading.COMPANION.getPAGE_SIZE());
        return apiService.getWrongQuestionRecord(map, continuation);
    }

    @NotNull
    public final Object reportWrongQuestionAnswerRecord(@NotNull Object param, 
                                     @NotNull Continuation<? super IxrotorResp<Boolean>> continuation) {
        // param is an untyped Object, so its shape is fixed only by the caller and the
        // PracticeServer declaration, not checked here.
        return getApiService().reportWrongQuestionAnswerRecord(param, continuation);
    }

    @NotNull
    public final Object setWrongQuestionConfig(@NotNull Object param, 
                                     @NotNull Continuation<? super IxrotorResp<Object>> continuation) {
        // Like reportWrongQuestionAnswerRecord, this forwards an untyped param and returns the API
        // response untouched.
        return getApiService().setWrongQuestionConfig(param, continuation);
    }
}
