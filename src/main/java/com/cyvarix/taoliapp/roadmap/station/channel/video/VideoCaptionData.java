/*
 * Provides a fixed mock video URL and three mock sentence captions for it. The singleton builds a
 * new caption list on every call.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.video;

import kotlin.collections.CollectionsKt;

import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class VideoCaptionData {
    @NotNull
    public static final String VIDEO_URL = "https://gray-cdn.example/video/2023-02-22/8be46c0b9b714c779e31cd1bb0e16e1d.mp4";
    @NotNull
    public static final VideoCaptionData INSTANCE = new VideoCaptionData();

    @NotNull
    public final List<SentenceCapEntity> createSentenceCaps() {
        // Caption times are hour:minute:second.millis strings covering 0 to 2.1 s, 2.2 to 4.1 s
        // and 5.3 to 6.1 s, with gaps between lines. Pinyin, characters and English are each split
        // by "|" into matching segments.
        return CollectionsKt.listOf(new SentenceCapEntity("0", "", "", "00:00:00.000", "00:00:02.100", "wo shi|xiao a", "我是|小阿", "I'm | Xiao a", "", "", -1, "0", CollectionsKt.emptyList(), "", "", "", null, 0, false, false, false, 1, 1), new SentenceCapEntity("0", "", "", "00:00:02.200", "00:00:04.100", "wo shi|xiao ming", "我是|小明", "I'm | Xiao ming", "", "", -1, "0", CollectionsKt.emptyList(), "", "", "", null, 0, false, false, false, 1, 1), new SentenceCapEntity("0", "", "", "00:00:05.300", "00:00:06.100", "wo shi|xiao hei", "我是|小黑", "I'm | Xiao hei", "", "", -1, "0", CollectionsKt.emptyList(), "", "", "", null, 0, false, false, false, 1, 1));
    }
}
