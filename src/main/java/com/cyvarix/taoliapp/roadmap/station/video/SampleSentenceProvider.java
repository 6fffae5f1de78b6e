/*
 * Builds a fixed, in-memory list of three sample SentenceCapEntity sentences. Each has a start and
 * end timestamp string and three parallel text fields whose segments are split by '|'. Every other
 * argument is an empty string, -1, zero, false, one, null or an empty list.
 */
package com.cyvarix.taoliapp.roadmap.station.video;

import com.cyvarix.taoliapp.feat.domain.entity.SentenceCapEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SampleSentenceProvider {

    @NotNull
    public final static List<SentenceCapEntity> getSentenceCaps() {
        // A new ArrayList is returned on each call, so a caller may change it without affecting
        // what later calls get.
        List<SentenceCapEntity> list = new ArrayList<>();
        list.add(new SentenceCapEntity("0", "", "", "00:00:00.000", "00:00:02.100", "wo shi|xiao a", "我是|小阿", "I'm | Xiao a", "", "", -1, "0", Collections.emptyList(), "", "", "", null,
                0, false, false, false, 1, 1));
        list.add(new SentenceCapEntity("0", "", "", "00:00:02:200", "00:00:04.100", "wo shi|xiao ming", "我是|小明", "I'm | Xiao ming", "", "", -1, "0", Collections.emptyList(), "", "", "", null,
                0, false, false, false, 1, 1));
        list.add(new SentenceCapEntity("0", "", "", "00:00:05:300", "00:00:06.100", "wo shi|xiao hei", "我是|小黑", "I'm | Xiao hei", "", "", -1, "0", Collections.emptyList(), "", "", "", null,
                0, false, false, false, 1, 1));
        return list;
    }
}
