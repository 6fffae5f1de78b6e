package app.api2;

import androidx.collection.ArrayMap;
import androidx.collection.ArrayMapKt;

import app.api.WordbookService2;
import app.config.IxrotorRespKt;
import app.net.RetrofitBox;

import com.cyvarix.taoliapp.feat.domain.entity.HanziEntity;
import com.cyvarix.taoliapp.feat.domain.entity.MyWordbookListEntity;
import com.cyvarix.taoliapp.feat.domain.entity.SentenceEvaluationBean;
import com.cyvarix.taoliapp.feat.domain.entity.TaskPartinResultModel;
import com.cyvarix.taoliapp.feat.domain.entity.VoiceNameType;
import com.cyvarix.taoliapp.feat.domain.entity.WordTaskDailyEntity;
import com.cyvarix.taoliapp.feat.domain.entity.WordbookEntity;
import com.cyvarix.taoliapp.feat.domain.entity.WordbookEvaluateResultEntity;
import com.cyvarix.taoliapp.feat.domain.entity.WordbookListWrapperEntity;
import com.cyvarix.taoliapp.feat.domain.entity.WordbookReportEntity;
import com.cyvarix.taoliapp.feat.domain.entity.WordbookStudyWordEntity;
import com.cyvarix.taoliapp.feat.domain.entity.WordbookTableWordEntity;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;

import kotlin.coroutines.Continuation;

import java.io.File;
import java.util.List;

import boxing.ParamConverter;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import request.RequestBodies;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import core.PairFactory;

public final class WordbookRemoteDataSource {

    @NotNull
    public static final WordbookRemoteDataSource INSTANCE = new WordbookRemoteDataSource();

    // Default-argument bridge: bit 2 of i2 selects the default voice
    public static  Object fetchVoiceSynthesisStatic(WordbookRemoteDataSource wordbookRemoteDataSource, String str, VoiceNameType voiceNameType, Continuation bVar, int i2, Object obj) {
        // Bit 2 stands for the voice argument; the text argument never defaults.
        if ((i2 & 2) != 0) {
            voiceNameType = VoiceNameType.YOUXIAOZHI;
        }
        return wordbookRemoteDataSource.fetchVoiceSynthesis(str, voiceNameType, bVar);
    }

    /**
     * Creates a service through RetrofitBox on each call, with no cached instance held here.
     */
    public final WordbookService2 getApi() {
        return RetrofitBox.INSTANCE.createApi(WordbookService2.class);
    }

    @Nullable
    public final Object uploadSentenceEvaluation(@NotNull String str, boolean z, boolean z2, @NotNull File file, @NotNull Continuation<? super IxrotorResp<SentenceEvaluationBean>> bVar) {
        WordbookService2 apiVar = getApi();
        // Both flags go as multipart text parts beside the audio, which is named file here rather
        // than audioFile.
        ArrayMap v = ArrayMapKt.arrayMapOf(PairFactory.pair("content", RequestBodies.part(str)), PairFactory.pair("isSentenceEvaluation", RequestBodies.part(ParamConverter.boolParam(z))), PairFactory.pair("isAsync", RequestBodies.part(ParamConverter.boolParam(z2))));
        RequestBody.Companion companion = RequestBody.Companion;
        return apiVar.evaluateSentenceAudio(v, MultipartBody.Part.Companion.createFormData("file", file.getName(), companion.create(file, null)), bVar);
    }

    @Nullable
    public final Object updateWordStatus(@NotNull String str, @NotNull String str2, boolean z, @NotNull List<String> list, @NotNull Continuation<? super IxrotorResp<Object>> bVar) {
        // The flag goes through booleanToStateCode before being sent as operationType, so the
        // server gets a state code rather than true or false.
        return getApi().writeWordReport(ArrayMapKt.arrayMapOf(PairFactory.pair("courseId", str), PairFactory.pair("mid", str2), PairFactory.pair("operationType", ParamConverter.intParam(IxrotorRespKt.booleanToStateCode(ParamConverter.boolParam(z)))), PairFactory.pair("wordIds", list)), bVar);
    }

    @Nullable
    public final Object removeCourseWords(@NotNull String str, @NotNull Continuation<? super IxrotorResp<Object>> bVar) {
        return getApi().removeBook(ArrayMapKt.arrayMapOf(PairFactory.pair("courseId", str)), bVar);
    }

    @Nullable
    public final Object uploadWordPronunciation(@NotNull String str, long j, @NotNull String str2, @NotNull String str3, @NotNull File file, @NotNull Continuation<? super IxrotorResp<WordbookEvaluateResultEntity>> bVar) {
        WordbookService2 apiVar = getApi();
        // The course key is coursesId here but courseId in updateWordStatus and submitWordResults,
        // so each request keeps its own spelling.
        ArrayMap v = ArrayMapKt.arrayMapOf(PairFactory.pair("coursesId", RequestBodies.part(str3)), PairFactory.pair("duration", RequestBodies.part(ParamConverter.longParam(j))), PairFactory.pair("requestId", RequestBodies.part(str)), PairFactory.pair("wordId", RequestBodies.part(str2)));
        RequestBody.Companion companion = RequestBody.Companion;
        return apiVar.submitWordRead(v, MultipartBody.Part.Companion.createFormData("audioFile", file.getName(), companion.create(file, null)), bVar);
    }

    @Nullable
    public final Object fetchHanzi(@NotNull String str, @NotNull Continuation<? super HanziEntity> bVar) {
        return getApi().getHanzi(str, bVar);
    }

    @Nullable
    public final Object fetchMyWordbookList(int i2, int i3, @NotNull Continuation<? super IxrotorResp<List<MyWordbookListEntity>>> bVar) {
        // Page and type come from the caller but the size is fixed at 200.
        return getApi().getMyBookList(ArrayMapKt.arrayMapOf(PairFactory.pair("page", ParamConverter.intParam(i2)), PairFactory.pair("size", ParamConverter.intParam(200)), PairFactory.pair("type", ParamConverter.intParam(i3))), bVar);
    }

    @Nullable
    public final Object fetchStudyWords(@NotNull String str, int i2, @NotNull Continuation<? super IxrotorResp<List<WordbookStudyWordEntity>>> bVar) {
        return getApi().getBookWordsByType(str, i2, bVar);
    }

    @Nullable
    public final Object fetchStudyWordsPaged(@NotNull String str, int i2, int i3, @NotNull Continuation<? super IxrotorResp<List<WordbookStudyWordEntity>>> bVar) {
        return getApi().getBookWords(str, i2, i3, bVar);
    }

    @Nullable
    public final Object fetchWordbook(@NotNull String str, @NotNull Continuation<? super IxrotorResp<WordbookEntity>> bVar) {
        // The current time in milliseconds is sent with each detail request, so two calls for the
        // same book never carry identical parameters.
        return getApi().getBookDetail(str, System.currentTimeMillis(), bVar);
    }

    @Nullable
    public final Object fetchWordbookList(@NotNull Continuation<? super IxrotorResp<List<WordbookListWrapperEntity>>> bVar) {
        // Always the first page of at most 99 books, with the type fixed at 157.
        return getApi().getBookList(ArrayMapKt.arrayMapOf(PairFactory.pair("page", ParamConverter.intParam(1)), PairFactory.pair("size", ParamConverter.intParam(99)), PairFactory.pair("type", ParamConverter.intParam(157))), bVar);
    }

    @Nullable
    public final Object fetchTableWords(@NotNull String str, int i2, @Nullable String str2, @NotNull Continuation<? super IxrotorResp<List<WordbookTableWordEntity>>> bVar) {
        // Pages hold 20 words; a null status is still put into the map under the status key.
        return getApi().getVocabulary(ArrayMapKt.arrayMapOf(PairFactory.pair("coursesId", str), PairFactory.pair("page", ParamConverter.intParam(i2)), PairFactory.pair("size", ParamConverter.intParam(20)), PairFactory.pair("status", str2)), bVar);
    }

    @Nullable
    public final Object fetchTaskPartinResult(@NotNull String str, @NotNull Continuation<? super IxrotorResp<TaskPartinResultModel>> bVar) {
        return getApi().joinChallenge(str, bVar);
    }

    @Nullable
    public final Object submitWordResults(@NotNull String str, @NotNull String str2, int i2, @NotNull List<String> list, @NotNull Continuation<? super IxrotorResp<Object>> bVar) {
        // pass is sent as given, with no check on its range.
        return getApi().passWords(ArrayMapKt.arrayMapOf(PairFactory.pair("courseId", str), PairFactory.pair("requestId", str2), PairFactory.pair("pass", ParamConverter.intParam(i2)), PairFactory.pair("wordIds", list)), bVar);
    }

    @Nullable
    public final Object updateWord(long j, @NotNull String str, @NotNull Continuation<? super IxrotorResp<Object>> bVar) {
        return getApi().editWord(ArrayMapKt.arrayMapOf(PairFactory.pair("id", ParamConverter.longParam(j)), PairFactory.pair("word", str)), bVar);
    }

    @Nullable
    public final Object resetCourseProgress(@NotNull String str, @NotNull Continuation<? super IxrotorResp<Object>> bVar) {
        return getApi().resetBook(ArrayMapKt.arrayMapOf(PairFactory.pair("courseId", str)), bVar);
    }

    @Nullable
    public final Object reportLearnProgress(@NotNull String str, long j, int i2, @NotNull String str2, @NotNull String str3, int i3, @NotNull Continuation<? super IxrotorResp<Object>> bVar) {
        // All six values are required; duration is sent as a long and learnStep and optType as
        // ints.
        return getApi().updateBookProgress(ArrayMapKt.arrayMapOf(PairFactory.pair("coursesId", str), PairFactory.pair("duration", ParamConverter.longParam(j)), PairFactory.pair("learnStep", ParamConverter.intParam(i2)), PairFactory.pair("relatedId", str2), PairFactory.pair("requestId", str3), PairFactory.pair("optType", ParamConverter.intParam(i3))), bVar);
    }

    @Nullable
    public final Object fetchWordbookReport(@NotNull String str, @NotNull String str2, long j, boolean z, @NotNull Continuation<? super IxrotorResp<WordbookReportEntity>> bVar) {
        // optType is the string "1" when z is true and "2" otherwise.
        return getApi().generateBookReport(ArrayMapKt.arrayMapOf(PairFactory.pair("coursesId", str), PairFactory.pair("requestId", str2), PairFactory.pair("clientDuration", ParamConverter.longParam(j)), PairFactory.pair("optType", z ? "1" : "2")), bVar);
    }

    @Nullable
    public final Object fetchDailyWordTask(@NotNull String str, @NotNull Continuation<? super IxrotorResp<WordTaskDailyEntity>> bVar) {
        // The day string is sent unchanged under the time key, with no format check here.
        return getApi().getChallengeRecordByDay(ArrayMapKt.arrayMapOf(PairFactory.pair("time", str)), bVar);
    }

    @Nullable
    public final Object fetchMonthlyWordTask(@NotNull String str, @NotNull Continuation<? super IxrotorResp<WordTaskDailyEntity>> bVar) {
        // The month string is sent unchanged under the yearmonth key.
        return getApi().getChallengeRecord(ArrayMapKt.arrayMapOf(PairFactory.pair("yearmonth", str)), bVar);
    }

    @Nullable
    public final Object fetchVoiceSynthesis(@NotNull String str, @NotNull VoiceNameType voiceNameType, @NotNull Continuation<? super IxrotorResp<Object>> bVar) {
        // Only the voice's getValue result goes to the server, not the enum name.
        return getApi().getSoundGenerate(str, voiceNameType.getValue(), bVar);
    }
}
