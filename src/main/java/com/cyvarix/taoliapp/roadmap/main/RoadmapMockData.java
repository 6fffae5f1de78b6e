/*
 * Produces mock roadmap content through a shared singleton: four home banners, prize boxes,
 * roadmap entities and their stations. createRoadmapList calls createRoadmap for levels 0 to 8.
 * Each level below 6 gets eight stations from createStation, which attaches a prize box from
 * createPrizeBox keyed by the station number. No state is kept between calls, so each call builds
 * new objects.
 */
package com.cyvarix.taoliapp.roadmap.main;

import kotlin.collections.CollectionsKt;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity;
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapEntity;
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapPrizeEntity;
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapStationEntity;
import com.cyvarix.taoliapp.home.HomeConfig;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

public final class RoadmapMockData {
    @NotNull
    public static final RoadmapMockData INSTANCE = new RoadmapMockData();

    // Default-argument bridge: when bit 0 of the mask is set, the level defaults to 1.
    public static RoadmapPrizeEntity createPrizeBox$default(RoadmapMockData data, int i, int mask, Object unused) {
        return data.createPrizeBox((mask & 1) != 0 ? 1 : i);
    }

    @NotNull
    public final List<BannerEntity> createBanners() {
        HomeConfig config = HomeConfig.INSTANCE;
        // Mask 1 makes isBigLayout use its own default for the first parameter, so the false
        // passed here is ignored. The result picks the big or the medium pinyin icon.
        int pinyinIcon = HomeConfig.isBigLayout$default(config, false, 1, null) ? R.drawable.ic_pinyin_big : R.drawable.ic_pinyin_medium;
        // The null and 0 arguments fall under the trailing default-argument mask, so the
        // constructor's defaults apply to them. The four banners share one description and differ
        // only in title, route and icon.
        BannerEntity pinyinStudy = new BannerEntity(null, null, null, "学拼音", null, "推荐你首先学拼音，拼音是学习中文的第一步，通过拼音来练习中文的发音练习中文的发音", null, null, null, null, 0, null, "/app/course/pinyin/alphabet", null, Integer.valueOf(pinyinIcon), null, 45015, null);

        int writeIcon = HomeConfig.isBigLayout$default(config, false, 1, null) ? R.drawable.ic_write_big : R.drawable.ic_write_medium;
        BannerEntity writeWords = new BannerEntity(null, null, null, "刷词", null, "推荐你首先学拼音，拼音是学习中文的第一步，通过拼音来练习中文的发音练习中文的发音", null, null, null, null, 0, null, "/app/brash-words/book-list", null, Integer.valueOf(writeIcon), null, 45015, null);

        int columnIcon = HomeConfig.isBigLayout$default(config, false, 1, null) ? R.drawable.ic_course_column_big : R.drawable.ic_course_column_medium;
        BannerEntity columns = new BannerEntity(null, null, null, "主题课", null, "推荐你首先学拼音，拼音是学习中文的第一步，通过拼音来练习中文的发音练习中文的发音", null, null, null, null, 0, null, "/app/course/column/course_sort=0", null, Integer.valueOf(columnIcon), null, 45015, null);

        int videoIcon = HomeConfig.isBigLayout$default(config, false, 1, null) ? R.drawable.ic_video_big : R.drawable.ic_video_medium;
        BannerEntity videos = new BannerEntity(null, null, null, "刷视频", null, "推荐你首先学拼音，拼音是学习中文的第一步，通过拼音来练习中文的发音练习中文的发音", null, null, null, null, 0, null, "/app/study/title=趣味视频", null, Integer.valueOf(videoIcon), null, 45015, null);

        return CollectionsKt.listOf(pinyinStudy, writeWords, columns, videos);
    }

    public final RoadmapPrizeEntity createPrizeBox(int level) {
        // Only level 1 sets the ninth prize argument to 1. Every other level, including 0 and
        // negatives, sets it to 0, so among the stations only station 1's box carries the flag.
        boolean isFirst = level == 1;
        return new RoadmapPrizeEntity("1", null, "mock box name", "mock box desc", "https://gray-cdn.example/avatar/2023-03-27/b2c827967d3449fda7c014be9f769e55.png", "https://gray-cdn.example/avatar/2023-03-27/b2c827967d3449fda7c014be9f769e55.png", null, null, isFirst ? 1 : 0, 194, null);
    }

    public final RoadmapEntity createRoadmap(int level) {
        String gradeId = String.valueOf(level);
        // Positive levels become "L" plus the number, so level 3 gives "L3". Level 0 and any
        // negative level fall to "Pre L1".
        String gradeName = level > 0 ? "L" + level : "Pre L1";
        ArrayList stations = new ArrayList();
        // Levels 6 and above get an empty station list. In createRoadmapList this gives levels 0
        // to 5 eight stations each and leaves levels 6 to 8 with none.
        if (level < 6) {
            // Station numbers run from 1 to 8 inclusive.
            for (int number = 1; number < 9; number++) {
                stations.add(INSTANCE.createStation(number));
            }
        }
        Unit unit = Unit.INSTANCE;
        return new RoadmapEntity(null, gradeId, gradeName, level, stations, 1, null);
    }

    @NotNull
    public final List<RoadmapEntity> createRoadmapList() {
        List<RoadmapEntity> roadmaps = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            roadmaps.add(INSTANCE.createRoadmap(i));
        }
        return roadmaps;
    }

    @NotNull
    public final RoadmapStationEntity createStation(int number) {
        String title = "Unit " + number;
        String desc = "Desc " + number;
        // Stations 1 and 2 get the free flag "1"; from station 3 onward the flag is "0".
        String free = number > 2 ? "0" : "1";
        // Only station 1 gets state 1, and all later stations get 0.
        int state = number > 1 ? 0 : 1;
        // The station number doubles as the prize level, so station 1 holds the only prize box
        // flagged as first.
        RoadmapPrizeEntity prizeBox = createPrizeBox(number);
        // Every station shares the same two fixed id strings and the same image URLs, so these ids
        // cannot tell stations apart.
        return new RoadmapStationEntity("1595320378533015564", "1595320378533015578", title, desc, "https://gray-cdn.example/avatar/2023-03-27/b2c827967d3449fda7c014be9f769e55.png", null, "https://gray-cdn.example/avatar/2023-03-27/7291b9e0b15b40048b014eef2fcc661d.jpg", null, null, null, null, null, free, Integer.valueOf(state), null, null, null, null, prizeBox, 249760, null);
    }
}
