package app.api2;

import androidx.collection.ArrayMapKt;

import app.api.WordbookService;
import app.net.RetrofitBox;

import com.cyvarix.taoliapp.feat.domain.entity.WordbookEvaluateResultEntity;
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp;

import java.io.File;

import kotlin.coroutines.Continuation;

import params.ParamConverter;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import request.RequestBodies;

import lang.PairFactory;

/**
 * 语音评测API
 */
public final class SpeechEvaluateApi {

    /**
     * Shared singleton; the private constructor keeps this the only instance.
     */
    public static final SpeechEvaluateApi INSTANCE = new SpeechEvaluateApi();

    private SpeechEvaluateApi() {
    }

    public final Object evaluateSpeech(
        long duration,
        String word,
        File audioFile,
        Continuation<? super IxrotorResp<WordbookEvaluateResultEntity>> continuation
    ) {
        // Builds a fresh WordbookService for each call, and sends every field as a separate
        // multipart part.
        return createService().evaluateSpeech(
            ArrayMapKt.arrayMapOf(
                PairFactory.of("duration", RequestBodies.create(ParamConverter.toLongParam(duration))),
                PairFactory.of("word", RequestBodies.create(word)),
                PairFactory.of("coursesId", RequestBodies.create("0")),
                PairFactory.of("requestId", RequestBodies.create("0")),
                PairFactory.of("wordId", RequestBodies.create("0"))
            ),
            MultipartBody.Part.Companion.createFormData(
                "audioFile",
                audioFile.getName(),
                RequestBody.Companion.create(audioFile, null)
            ),
            continuation
        );
    }

    public final Object getWordbookCount(Continuation<? super IxrotorResp<Integer>> continuation) {
        return createService().getWordbookCount(continuation);
    }

    public final Object checkWordbookStatus(Continuation<? super IxrotorResp<Boolean>> continuation) {
        return createService().checkWordbookStatus(continuation);
    }

    /**
     * Calls RetrofitBox on every use; nothing is cached in this class.
     */
    public final WordbookService createService() {
        RetrofitBox retrofitBox = RetrofitBox.INSTANCE;
        return retrofitBox.createApi(WordbookService.class);
    }
}
