package app.api2;

import androidx.collection.ArrayMap;
import androidx.collection.ArrayMapKt;

import app.api.PracticeService;
import app.net.RetrofitBox;

import collections.CollectionUtils;
import collections.ListUtils;

import com.cyvarix.taoliapp.feat.domain.entity.EvaluatePracticeEntity;
import com.cyvarix.taoliapp.feat.domain.entity.PracticeEntity;
import com.cyvarix.taoliapp.feat.domain.entity.PracticeSubmitEntity;
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;

import kotlin.coroutines.Continuation;

import java.io.File;
import java.util.List;

import boxing.ParamConverter;

import text.StringUtils;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import request.RequestBodies;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import core.PairFactory;

public final class PracticeRemoteDataSource {

    @NotNull
    public static final PracticeRemoteDataSource INSTANCE;
    @NotNull
    public static final Lazy apiHolder;

    static {
        PracticeRemoteDataSource instance = new PracticeRemoteDataSource();
        INSTANCE = instance;
        // The service is built on first getApi call and reused after that, unlike
        // WordbookRemoteDataSource, which asks RetrofitBox again on every call.
        apiHolder = LazyKt.lazy(PracticeRemoteDataSource::createApi);
    }

    public static final Object submitAnswerListStatic(PracticeRemoteDataSource practiceRemoteDataSource, String str, String str2, List list, Continuation bVar) {
        return practiceRemoteDataSource.submitAnswerList(str, str2, list, bVar);
    }

    public static final Object submitOptionStatic(PracticeRemoteDataSource practiceRemoteDataSource, String str, String str2, String str3, Continuation bVar) {
        return practiceRemoteDataSource.submitOptionAnswer(str, str2, str3, bVar);
    }

    public static final Object submitVoiceAnswerStatic(PracticeRemoteDataSource practiceRemoteDataSource, String str, String str2, Continuation bVar) {
        return practiceRemoteDataSource.submitVoiceAnswer(str, str2, bVar);
    }

    // Default-argument bridge: bits of i2 select which arguments take their defaults
    public static  Object submitEvaluationStatic(PracticeRemoteDataSource practiceRemoteDataSource, String str, String str2, boolean z, Boolean bool, Continuation bVar, int i2, Object obj) {
        // Bit 1 never defaults, so the request id is always the one passed; bit 2 sends no
        // question id, bit 4 clears z and bit 8 nulls bool.
        if ((i2 & 2) != 0) {
            str2 = null;
        }
        if ((i2 & 4) != 0) {
            z = false;
        }
        if ((i2 & 8) != 0) {
            bool = null;
        }
        return practiceRemoteDataSource.submitEvaluation(str, str2, z, bool, bVar);
    }

    // Default-argument bridge: bits of i2 select which arguments take their defaults
    public static  Object fetchPracticeListStatic(PracticeRemoteDataSource practiceRemoteDataSource, String str, String str2, Integer num, Continuation bVar, int i2, Object obj) {
        // Only the type is optional; when it defaults to null, fetchPracticeList leaves the type
        // key out of the query entirely.
        if ((i2 & 4) != 0) {
            num = null;
        }
        return practiceRemoteDataSource.fetchPracticeList(str, str2, num, bVar);
    }

    public static final PracticeService createApi() {
        return RetrofitBox.INSTANCE.createApi(PracticeService.class);
    }

    // Default-argument bridge: bits of i2 select which arguments take their defaults
    public static  Object submitPracticeAnswerStatic(PracticeRemoteDataSource practiceRemoteDataSource, String str, String str2, boolean z, String str3, List list, long j, File file, Continuation bVar, int i2, Object obj) {
        // Bit 4 clears the voice flag, bit 8 empties the option id, bit 16 empties the answer
        // list, bit 32 zeroes the duration and bit 64 nulls the file; bits 1 and 2 never default,
        // so both ids must be passed.
        boolean z2 = (i2 & 4) != 0 ? false : z;
        String str4 = (i2 & 8) != 0 ? "" : str3;
        List<String> list2 = (i2 & 16) != 0 ? CollectionUtils.emptyList() : list;
        long j2 = (i2 & 32) != 0 ? 0L : j;
        File file2 = (i2 & 64) != 0 ? null : file;
        return practiceRemoteDataSource.submitPracticeAnswer(str, str2, z2, str4, list2, j2, file2, bVar);
    }

    @Nullable
    public final Object uploadSentenceCapture(@NotNull String str, boolean z, @NotNull File file, long j, @NotNull Continuation<? super IxrotorResp<SentenceCapEntity>> bVar) {
        PracticeService apiVar = getApi();
        // Category is 1 when z is true and 2 otherwise; id, category and duration go as multipart
        // text parts next to the audio file.
        ArrayMap linkedHashMap = ArrayMapKt.arrayMapOf(PairFactory.pair("id", RequestBodies.part(str)), PairFactory.pair("category", RequestBodies.part(ParamConverter.intParam(z ? 1 : 2))), PairFactory.pair("duration", RequestBodies.part(ParamConverter.longParam(j))));
        RequestBody.Companion companion = RequestBody.Companion;
        return apiVar.evaluateCustomPractice(linkedHashMap, MultipartBody.Part.Companion.createFormData("audioFile", file.getName(), companion.create(file, null)), bVar);
    }

    @Nullable
    public final Object submitEvaluation(@NotNull String str, @Nullable String str2, boolean z, @Nullable Boolean bool, @NotNull Continuation<? super IxrotorResp<EvaluatePracticeEntity>> bVar) {
        int i2;
        PracticeService apiVar = getApi();
        ArrayMap v = ArrayMapKt.arrayMapOf(PairFactory.pair("useType", RequestBodies.body(ParamConverter.intParam(4))), PairFactory.pair("requestId", RequestBodies.body(str)));
        // A null question id is sent as the long 0 instead of being left out, but it is only put
        // into the map by the two branches below.
        RequestBody body = RequestBodies.body(str2 == null ? ParamConverter.longParam(0L) : str2);
        // With z set, bool is ignored and answerType 1 is sent with no status; with z clear and
        // bool null, only useType and requestId go out.
        if (z) {
            v.put("questionId", body);
            v.put("answerType", RequestBodies.body(ParamConverter.intParam(1)));
        } else if (bool != null) {
            v.put("questionId", body);
            boolean booleanValue = bool.booleanValue();
            // Debug text that is built but never used
            StringBuilder sb = new StringBuilder();
            sb.append("isDirect= ");
            sb.append(false);
            sb.append(" isCorrect= ");
            sb.append(bool);
            sb.append(' ');
            // Setting booleanValue again from the same Boolean changes nothing, so status is 1 for
            // true and 2 for false.
            if (bool.booleanValue()) {
                booleanValue = bool.booleanValue();
            }
            sb.append("result= ");
            i2 = booleanValue ? 1 : 2;
            sb.append(i2);
            sb.append(" result2= ");
            sb.append(RequestBodies.body(ParamConverter.intParam(i2)));
            sb.append(' ');
            // The status part is added after the debug text, so the request does not depend on the
            // StringBuilder.
            v.put("status", RequestBodies.body(ParamConverter.intParam(i2)));
        }
        // The trailing 2 marks the second argument as defaulted, so no file part is sent with this
        // evaluation.
        return PracticeService.PracticeServiceDefaults.evaluateCustomPractice$default(apiVar, v, null, bVar, 2, null);
    }

    @Nullable
    public final Object fetchPracticeDetail(@NotNull String str, @NotNull Continuation<? super IxrotorResp<List<PracticeEntity>>> bVar) {
        return getApi().getCustomPractice(str, bVar);
    }

    @Nullable
    public final Object fetchPracticeList(@NotNull String str, @NotNull String str2, @Nullable Integer num, @NotNull Continuation<? super IxrotorResp<List<PracticeEntity>>> bVar) {
        PracticeService apiVar = getApi();
        ArrayMap v = ArrayMapKt.arrayMapOf(PairFactory.pair("id", str), PairFactory.pair("relatedId", str2));
        // The type is sent as its decimal string, for example 3 becomes "3".
        if (num != null) {
            v.put("type", num.toString());
        }
        return apiVar.getCustomQuestions(v, bVar);
    }

    public final PracticeService getApi() {
        return (PracticeService) apiHolder.getValue();
    }

    @Nullable
    public final Object fetchPracticesByIds(@NotNull List<String> list, @NotNull Continuation<? super IxrotorResp<List<PracticeEntity>>> bVar) {
        // Always asks for page 0 with size 99, so at most 99 entries come back for one call even
        // when more ids are given.
        return getApi().getDetailList(ArrayMapKt.arrayMapOf(PairFactory.pair("ids", list), PairFactory.pair("page", ParamConverter.intParam(0)), PairFactory.pair("size", ParamConverter.intParam(99)), PairFactory.pair("purpose", ParamConverter.intParam(0))), bVar);
    }

    @Nullable
    public final Object fetchPracticesByIdsV2(@NotNull List<String> list, @NotNull Continuation<? super IxrotorResp<List<PracticeEntity>>> bVar) {
        // Same query as fetchPracticesByIds, sent to getQuestionList instead of getDetailList.
        return getApi().getQuestionList(ArrayMapKt.arrayMapOf(PairFactory.pair("ids", list), PairFactory.pair("page", ParamConverter.intParam(0)), PairFactory.pair("size", ParamConverter.intParam(99)), PairFactory.pair("purpose", ParamConverter.intParam(0))), bVar);
    }

    @Nullable
    public final Object fetchPracticeByIdAlt(@NotNull String str, @NotNull Continuation<? super IxrotorResp<List<PracticeEntity>>> bVar) {
        return getApi().getCustomPractice(str, bVar);
    }

    // Picks the answer kind from whichever input is present; null when none is
    @Nullable
    public final Object submitPracticeAnswer(@NotNull String str, @NotNull String str2, boolean z, @NotNull String str3, @NotNull List<String> list, long j, @Nullable File file, @NotNull Continuation<? super IxrotorResp<EvaluatePracticeEntity>> bVar) {
        // Stays null when no branch applies, so an empty option id, empty list and a zero duration
        // or null file together send no request and return null.
        IxrotorResp<EvaluatePracticeEntity> ixrotorRespVar2 = null;
        if (z) {
            Object voiceAnswer = submitVoiceAnswer(str, str2, bVar);
            // Each helper may return the suspension marker instead of a result; it has to be
            // passed straight back to the caller so the coroutine can resume, never cast to
            // IxrotorResp.
            if (voiceAnswer != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                ixrotorRespVar2 = (IxrotorResp) voiceAnswer;
            } else {
                return voiceAnswer;
            }
        } else if (!StringUtils.isEmpty(str3)) {
            Object optionAnswer = submitOptionAnswer(str, str2, str3, bVar);
            if (optionAnswer != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                ixrotorRespVar2 = (IxrotorResp) optionAnswer;
            } else {
                return optionAnswer;
            }
        } else if (!list.isEmpty()) {
            Object answerList = submitAnswerList(str, str2, list, bVar);
            if (answerList != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                ixrotorRespVar2 = (IxrotorResp) answerList;
            } else {
                return answerList;
            }
        } else if (j > 0 && file != null) {
            Object uploadPronunciation = uploadPronunciation(str, str2, j, file, bVar);
            if (uploadPronunciation != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                ixrotorRespVar2 = (IxrotorResp) uploadPronunciation;
            } else {
                return uploadPronunciation;
            }
        }
        return ixrotorRespVar2;
    }

    public final Object submitAnswerList(String str, String str2, List<String> list, Continuation<? super IxrotorResp<EvaluatePracticeEntity>> bVar) {
        // The list is joined with commas, for example ["a", "b"] becomes "a,b"; an empty list
        // gives an empty string.
        return PracticeService.PracticeServiceDefaults.evaluateCustomPractice$default(getApi(), ArrayMapKt.arrayMapOf(PairFactory.pair("useType", RequestBodies.body(ParamConverter.intParam(4))), PairFactory.pair("requestId", RequestBodies.body(str)), PairFactory.pair("questionId", RequestBodies.body(str2)), PairFactory.pair("answerList", RequestBodies.body(ListUtils.join(list, ",", null, null, 0, null, null, 62, null)))), null, bVar, 2, null);
    }

    public final Object submitOptionAnswer(String str, String str2, String str3, Continuation<? super IxrotorResp<EvaluatePracticeEntity>> bVar) {
        return PracticeService.PracticeServiceDefaults.evaluateCustomPractice$default(getApi(), ArrayMapKt.arrayMapOf(PairFactory.pair("useType", RequestBodies.body(ParamConverter.intParam(4))), PairFactory.pair("requestId", RequestBodies.body(str)), PairFactory.pair("questionId", RequestBodies.body(str2)), PairFactory.pair("optionId", RequestBodies.body(str3))), null, bVar, 2, null);
    }

    @Nullable
    public final Object uploadPronunciation(@NotNull String str, @NotNull String str2, long j, @NotNull File file, @NotNull Continuation<? super IxrotorResp<EvaluatePracticeEntity>> bVar) {
        PracticeService apiVar = getApi();
        ArrayMap v = ArrayMapKt.arrayMapOf(PairFactory.pair("useType", RequestBodies.body(ParamConverter.intParam(4))), PairFactory.pair("requestId", RequestBodies.body(str)), PairFactory.pair("questionId", RequestBodies.body(str2)), PairFactory.pair("pronunciationDuration", RequestBodies.body(ParamConverter.longParam(j))));
        RequestBody.Companion companion = RequestBody.Companion;
        // Unlike the other answer kinds this goes to getEvaluationQuestion, with the audio as a
        // multipart part named audioFile and its duration beside it.
        return apiVar.getEvaluationQuestion(v, MultipartBody.Part.Companion.createFormData("audioFile", file.getName(), companion.create(file, null)), bVar);
    }

    @Nullable
    public final Object submitPractices(@NotNull List<PracticeSubmitEntity> list, @NotNull Continuation<? super IxrotorResp<Object>> bVar) {
        return getApi().updateCustomPractice(ArrayMapKt.arrayMapOf(PairFactory.pair("answers", list)), bVar);
    }

    public final Object submitVoiceAnswer(String str, String str2, Continuation<? super IxrotorResp<EvaluatePracticeEntity>> bVar) {
        return PracticeService.PracticeServiceDefaults.evaluateCustomPractice$default(getApi(), ArrayMapKt.arrayMapOf(PairFactory.pair("useType", RequestBodies.body(ParamConverter.intParam(4))), PairFactory.pair("requestId", RequestBodies.body(str)), PairFactory.pair("questionId", RequestBodies.body(str2)), PairFactory.pair("answerType", RequestBodies.body(ParamConverter.intParam(1)))), null, bVar, 2, null);
    }
}
