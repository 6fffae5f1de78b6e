/*
 * Builds a mock station intro whose word list alternates between two sample words. Each word is
 * made of two letter entities, with every syllable's pinyin split into an initial and a
 * tone-marked final. createStationIntro calls createNiHaoWord and createShiJieWord with ids 1 to
 * 4. Each builder appends its id to the character text so that the repeated words stay distinct.
 * All methods are static, so no instance is needed.
 */
package com.cyvarix.taoliapp.roadmap.station.intro;

import kotlin.collections.CollectionsKt;

import com.cyvarix.taoliapp.feat.domain.entity.RxChannelLetterEntity;
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelWordEntity;
import com.cyvarix.taoliapp.feat.domain.entity.StationIntroEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class StationIntroFactory {
    /**
     * The id becomes both the word id and a suffix on the character text, so id 3 yields "你好-3".
     */
    public static final RxChannelWordEntity createNiHaoWord(long id) {
        String wordText = "你好-" + id;
        // The syllable nǐ is split into the initial "n" and the toned final "ǐ"; hǎo is split the
        // same way below.
        List niParts = CollectionsKt.listOf("n", "ǐ");
        RxChannelLetterEntity rxChannelLetterEntity = new RxChannelLetterEntity("nǐ", "你", "abc", 0, 0, null, 0, niParts, -1, false);
        List haoParts = CollectionsKt.listOf("h", "ǎo");
        return new RxChannelWordEntity(id, "nǐhǎo", wordText, "Hello", "abc", 0, "", 0, "", "", null, null, CollectionsKt.emptyList(), CollectionsKt.listOf(rxChannelLetterEntity, new RxChannelLetterEntity("hǎo", "好", "abc", 0, 0, null, 0, haoParts, -1, false)), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), "");
    }

    @NotNull
    public static final StationIntroEntity createStationIntro() {
        // The same image URL is listed three times, giving the intro three identical images.
        List imageUrls = CollectionsKt.listOf("https://cdn.example/avatar/2023-04-04/d5cf5bd4932c4ed5982a32b09035c89e.png", "https://cdn.example/avatar/2023-04-04/d5cf5bd4932c4ed5982a32b09035c89e.png", "https://cdn.example/avatar/2023-04-04/d5cf5bd4932c4ed5982a32b09035c89e.png");
        // Ids 1 and 3 produce 你好 words and ids 2 and 4 produce 世界 words, so the list alternates
        // the two.
        List words = CollectionsKt.listOf(StationIntroFactory.createNiHaoWord(1), StationIntroFactory.createShiJieWord(2), StationIntroFactory.createNiHaoWord(3), StationIntroFactory.createShiJieWord(4));
        return new StationIntroEntity("", 0, "", "", "", 1, "", "It is hard to say “Hello” in China", "", "https://i.328888.xyz/2023/03/23/iZmuHa.png", 0, 0, 0, "", StationIntroEntity.STUDY_STATUS_NEVER, imageUrls, 777, 0, 0, words, "", "", CollectionsKt.emptyList(), "");
    }

    public static final RxChannelWordEntity createShiJieWord(long id) {
        // This mirrors createNiHaoWord, so id 2 gives "世界-2".
        String wordText = "世界-" + id;
        // shì splits into "sh" and "ì", and jiè splits below into "j" and "iè".
        List shiParts = CollectionsKt.listOf("sh", "ì");
        RxChannelLetterEntity rxChannelLetterEntity = new RxChannelLetterEntity("shì", "世", "abc", 0, 0, null, 0, shiParts, -1, false);
        List jieParts = CollectionsKt.listOf("j", "iè");
        return new RxChannelWordEntity(id, "shìjiè", wordText, "World", "abc", 0, "", 0, "", "", null, null, CollectionsKt.emptyList(), CollectionsKt.listOf(rxChannelLetterEntity, new RxChannelLetterEntity("jiè", "界", "abc", 0, 0, null, 0, jieParts, -1, false)), CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList(), "");
    }
}
