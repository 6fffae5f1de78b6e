/*
 * Hard-coded sample data for stroke practice: categories, banners, course meta, lesson detail,
 * reports and course sections, built as domain entities with placeholder image URLs.
 * getStrokeCourseMeta composes getBanners and getStrokeCats, while the other getters stand alone.
 * Every call builds fresh objects, and nothing besides the singleton INSTANCE is shared.
 */
package stroke;

import kotlin.collections.CollectionsKt;

import app.config.IxrotorRespKt;

import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity;
import com.cyvarix.taoliapp.feat.domain.entity.ClockInReportEntity;
import com.cyvarix.taoliapp.feat.domain.entity.StrokeCatEntity;
import com.cyvarix.taoliapp.feat.domain.entity.StrokeCourseMattEntity;
import com.cyvarix.taoliapp.feat.domain.entity.StrokeCourseMetaEntity;
import com.cyvarix.taoliapp.feat.domain.entity.StrokeCourseSectionEntity;
import com.cyvarix.taoliapp.feat.domain.entity.StrokeLessonDetailEntity;
import com.cyvarix.taoliapp.feat.domain.entity.StrokeLessonReportEntity;
import com.cyvarix.taoliapp.feat.domain.entity.WordStrokeEntity;
import com.cyvarix.taoliapp.fx.common.util.PlaceholderUrlBuilder;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class StrokeMockData {
    @NotNull
    public static final StrokeMockData INSTANCE = new StrokeMockData();

    /**
     * listOf over an array gives a fixed-size list in the order given, ids 1 to 3; adding or
     * removing entries throws.
     */
    public final List<StrokeCatEntity> getStrokeCats() {
        List<StrokeCatEntity> cats = CollectionsKt.listOf(new StrokeCatEntity[]{
                new StrokeCatEntity(1, "Strokes"),
                new StrokeCatEntity(2, "Radicals"),
                new StrokeCatEntity(3, "Layouts")
        });
        return cats;
    }


    @NotNull
    public final StrokeCourseMetaEntity getStrokeCourseMeta() {
        // every argument after the first is its default value
        String guideVideoCover = PlaceholderUrlBuilder.INSTANCE.imageUrl("mock-guide-video-cover", 200, 200, "f9485c", "ffffff", "png");
        String guideImg = PlaceholderUrlBuilder.INSTANCE.imageUrl("mock-guide-img", 200, 200, "f9485c", "ffffff", "png");
        List<BannerEntity> banners= getBanners();
        List<StrokeCatEntity> cats = getStrokeCats();
        // Banners and categories come from the sibling getters, so changes there show up here as
        // well.
        return new StrokeCourseMetaEntity("1692843169297940480",
                "https://media.mockcdn.example/act-sd/428adb1ba7c74f71813c572a06a351cb/2029f6903e7911ee809b171f06209ecb.m3u8",
                "mock-guide-video-title",
                guideVideoCover,
                "mock-guide-video-duration",
                "mock-guide-video-desc",
                guideImg,
                "https://www.baoidu.com",
                banners,
                cats);
    }

    /**
     * Three identical banners in the order b1 to b3; each landscape URL is built separately,
     * though from equal arguments.
     */
    public final List<BannerEntity> getBanners() {
        // Every field but the seventh, the image URL, is its default value; landscapeUrl gets its
        // default size and colour.
        BannerEntity b1 = new BannerEntity(null, null, null, "", null, "", PlaceholderUrlBuilder.INSTANCE.landscapeUrl(400, 300, "f9485c"), null, null, 0, "", null);
        BannerEntity b2 = new BannerEntity(null, null, null, "", null, "", PlaceholderUrlBuilder.INSTANCE.landscapeUrl(400, 300, "f9485c"), null, null, 0, "", null);
        BannerEntity b3 = new BannerEntity(null, null, null, "", null, "", PlaceholderUrlBuilder.INSTANCE.landscapeUrl(400, 300, "f9485c"), null, null, 0, "", null);
        return CollectionsKt.listOf(new BannerEntity[]{b1, b2, b3});
    }

    @NotNull
    public final StrokeLessonDetailEntity getStrokeLessonDetail() {
        // The lesson's two flags are passed as state codes rather than booleans, with falseCode
        // placed before trueCode in the constructor call.
        int trueCode = IxrotorRespKt.booleanToStateCode(true);
        int falseCode = IxrotorRespKt.booleanToStateCode(false);
        List<String> urls = CollectionsKt.listOf(new String[]{
                PlaceholderUrlBuilder.INSTANCE.landscapeUrl(400, 300, "f9485c"),
                PlaceholderUrlBuilder.INSTANCE.landscapeUrl(400, 300, "f9485c"),
                PlaceholderUrlBuilder.INSTANCE.landscapeUrl(400, 300, "f9485c")
        });
        // Each entry pairs a pinyin reading, the URL of a per-character JSON file and the
        // character itself; the two entries spell 你好.
        List<WordStrokeEntity> strokes = CollectionsKt.listOf(new WordStrokeEntity[]{
                new WordStrokeEntity(
                        "nǐ",
                        "https://static.mockcdn.example/hanzi/你.json",
                        "你"
                ),
                new WordStrokeEntity(
                        "hǎo",
                        "https://static.mockcdn.example/hanzi/好.json",
                        "好"
                )
        });
        // Reuses the identifier and video URL from getStrokeCourseMeta, so lesson and course meta
        // point at the same video.
        return new StrokeLessonDetailEntity("1234567890",
                77,
                falseCode,
                trueCode,
                "mock-preview-title",
                "mock-preview-desc",
                urls,
                "1692843169297940480",
                "https://media.mockcdn.example/act-sd/428adb1ba7c74f71813c572a06a351cb/2029f6903e7911ee809b171f06209ecb.m3u8",
                strokes
        );
    }

    @NotNull
    public final ClockInReportEntity getClockInReport() {
        // Arguments seven to twelve are their default values; only the first six count.
        return new ClockInReportEntity(7, "777", false, "2024-01-17", 7, "2024-01-11", false, false, CollectionsKt.emptyList(), 0, 0, 0);
    }

    @NotNull
    public final StrokeLessonReportEntity getStrokeLessonReport() {
        // Arguments nine to twelve are their default values.
        return new StrokeLessonReportEntity("777", "99", 7, 77, 1, "好好好", 7L, 17, null, 0, 0, false);
    }

    /**
     * Builds 5 sections numbered 1 to 5, each holding 10 items numbered 1 to 10, so any chapter
     * yields 50 items; chapter appears only in the titles, e.g. chapter 2 gives "2 - 1 -
     * Horizontal Line" through "2 - 5 - Horizontal Line".
     */
    @NotNull
    public final List<StrokeCourseSectionEntity> getStrokeCourseSections(int chapter) {
        List<StrokeCourseSectionEntity> sections = new ArrayList<>();
        for (int i = 1; i < 6; i++) {
            String secTitle = chapter + " - " + i + " - Horizontal Line";
            List<StrokeCourseMattEntity> matts = new ArrayList<>();
            for (int j = 1; j < 11; j++) {
                // Every item shares the id "7777" and the same image; only the third argument, j,
                // tells them apart.
                StrokeCourseMattEntity matt = new StrokeCourseMattEntity("7777",
                        PlaceholderUrlBuilder.INSTANCE.imageUrl("一", 200, 200, "f9485c", "ffffff", "png"),
                        j);
                matts.add(matt);
            }
            // The second argument, the name, is its default (empty).
            StrokeCourseSectionEntity section = new StrokeCourseSectionEntity(secTitle, "", matts);
            sections.add(section);
        }

        return sections;
    }


}
