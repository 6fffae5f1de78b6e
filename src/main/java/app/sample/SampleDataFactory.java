/*
 * Builds fixed in-memory sample objects: a dubbing result, a sentence whose characters are grouped
 * into four segments, and a video that carries five such sentences and can also carry two
 * placeholder recommended videos. sampleVideo calls sampleSentenceCap once for each sentence. The
 * groups returned by sampleCharEvaluates line up one-to-one with the '|'-separated segments of the
 * sentence text. sampleVideo$default resolves the defaulted argument and then delegates to
 * sampleVideo. Every call builds new objects rather than sharing cached ones.
 */
package app.sample;

import collection.CollectionUtils;

import com.cyvarix.taoliapp.feat.domain.entity.CharEvaluateEntity;
import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity;
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity;
import com.cyvarix.taoliapp.study.video.dubber.DubResult;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 示例数据
 */
public final class SampleDataFactory {

    @NotNull
    public static final DubResult defaultPlayerConfig() {
        // Every argument is a fixed literal or null, so each call yields a separate DubResult
        // built from the same values.
        return new DubResult(null, 55, 10, 66.6, 20, 1, null);
    }

    @NotNull
    public static final List<List<CharEvaluateEntity>> sampleCharEvaluates() {
        // The outer list holds one inner list for each segment of the sample sentence, in sentence
        // order, with 7, 3, 4 and 1 entries.
        List<List<CharEvaluateEntity>> result = new ArrayList<>();
        List<CharEvaluateEntity> l1 = new ArrayList<>();
        // Each entry pairs a tone-marked syllable with its character; across entries only the
        // fourth argument varies among the rest, while the third, fifth and sixth arguments stay
        // the same.
        l1.add(new CharEvaluateEntity("duì", "对", null, "1", 4, null));
        l1.add(new CharEvaluateEntity("wǒ", "我", null, "2", 4, null));
        l1.add(new CharEvaluateEntity("lái", "来", null, "2", 4, null));
        l1.add(new CharEvaluateEntity("shuō", "说", null, "3", 4, null));
        // The full-width comma is kept as an entry of its own, so the first group matches its
        // segment character for character, punctuation included.
        l1.add(new CharEvaluateEntity("，", "，", null, "2", 4, null));
        l1.add(new CharEvaluateEntity("nǐ", "你", null, "2", 4, null));
        l1.add(new CharEvaluateEntity("shì", "是", null, "2", 4, null));
        result.add(l1);
        List<CharEvaluateEntity> l2 = new ArrayList<>();
        l2.add(new CharEvaluateEntity("shì", "世", null, "3", 4, null));
        l2.add(new CharEvaluateEntity("jiè", "界", null, "1", 4, null));
        l2.add(new CharEvaluateEntity("shàng", "上", null, "2", 4, null));
        result.add(l2);
        List<CharEvaluateEntity> l3 = new ArrayList<>();
        l3.add(new CharEvaluateEntity("dú", "独", null, "2", 4, null));
        l3.add(new CharEvaluateEntity("yī", "一", null, "3", 4, null));
        l3.add(new CharEvaluateEntity("wú", "无", null, "1", 4, null));
        l3.add(new CharEvaluateEntity("èr", "二", null, "2", 4, null));
        result.add(l3);
        List<CharEvaluateEntity> l4 = new ArrayList<>();
        l4.add(new CharEvaluateEntity("de", "的", null, "3", 4, null));
        result.add(l4);
        return result;
    }

    @NotNull
    public static final SentenceCapEntity sampleSentenceCap(int index) {
        // index sets only the first field, as its decimal string; the two '|'-separated strings
        // split into the same four segments, syllables in one and characters in the other, and
        // they match the groups from sampleCharEvaluates.
        return new SentenceCapEntity(
                String.valueOf(index),
                null,
                null,
                null,
                null,
                "duìwǒláishuō，nǐshì|shìjièshàng|dúyīwúèr|de",
                "对我来说，你是|世界上|独一无二|的",
                "For me, you’re unique in all the world For me",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                0,
                8388382,
                null
        );
    }

    @NotNull
    public static final VideoEntity sampleVideo(boolean includeOptional) {
        // Five sentences whose first fields are "1" through "5", in that order.
        List<SentenceCapEntity> sentenceCapList = CollectionUtils.listOf(new SentenceCapEntity[]{
                sampleSentenceCap(1),
                sampleSentenceCap(2),
                sampleSentenceCap(3),
                sampleSentenceCap(4),
                sampleSentenceCap(5)
        });
        // With includeOptional false the recommended list is empty rather than null; with true it
        // holds two identical placeholder videos built only from nulls and fixed numbers.
        List<VideoEntity> recommendVideos = includeOptional
                ? CollectionUtils.listOf(new VideoEntity[]{
                        new VideoEntity(null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, 0, null, null,
                                null, 0, null, 0, null, null, null, null, null, -1, 31, null),
                        new VideoEntity(null, null, null, null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null, 0, null, null,
                                null, 0, null, 0, null, null, null, null, null, -1, 31, null)})
                : CollectionUtils.emptyList();
        // recommendVideos and sentenceCapList are the only arguments that vary; every other
        // argument is null or a fixed literal.
        return new VideoEntity(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                0,
                recommendVideos,
                null,
                sentenceCapList,
                0,
                null,
                0,
                null,
                null,
                null,
                null,
                null,
                -335544321,
                31,
                null
        );
    }

    /**
     * Bit 0 of mask marks includeOptional as defaulted. A mask of 1 forces true whatever value was
     * passed, a mask of 0 keeps the passed value, and other bits are ignored.
     */
    public static VideoEntity sampleVideo$default(boolean includeOptional, int mask, Object obj) {
        if ((mask & 1) != 0) {
            includeOptional = true;
        }
        return sampleVideo(includeOptional);
    }
}
