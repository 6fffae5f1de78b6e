/*
 * A web activity for an oral course, reached through a router path. Its five id and index fields
 * are filled from intent extras by the matching injector class. It switches to full screen after
 * the base onCreate, and injectUrl turns those fields into query parameters on the oral course
 * URL.
 */
package com.cyvarix.taoliapp.course.oral;

import android.os.Bundle;

import app.device.I18nExporter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyvarix.taoliapp.feat.web.IxrotorWebActivity;
import com.cyvarix.taoliapp.fx.common.util.UrlExtKt;

import app.prefs.IxrotorConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;

@Route(path = "/app/course/ai/index", extras = 1)
public final class OralCourseActivity extends IxrotorWebActivity {
    @Autowired(name = "course_id")
    @JvmField
    public long courseId;

    /**
     * The default is -1, so the URL carries -1 when no unit index extra arrives. The id fields
     * default to 0.
     */
    @Autowired(name = "unit_index")
    @JvmField
    public int unitIndex = -1;

    @Autowired(name = "unit_id")
    @JvmField
    public long unitId;

    @Autowired(name = "times_index")
    @JvmField
    public int timesIndex = -1;

    @Autowired(name = "times_id")
    @JvmField
    public long timesId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        switchFullscreen(true, false);
    }

    @NotNull
    @Override
    public String injectUrl() {
        // Every value goes in as a String.valueOf string. For example, courseId 12 with no unit
        // index extra adds courseId=12 and unitIndex=-1. The language value comes from
        // I18nExporter.getLanguageOr().
        return UrlExtKt.appendQueryPairs(
                IxrotorConfig.INSTANCE.getOralCourseUrl(),
                "language", I18nExporter.INSTANCE.getLanguageOr(),
                "courseId", String.valueOf(courseId),
                "unitIndex", String.valueOf(unitIndex),
                "unitId", String.valueOf(unitId),
                "timesIndex", String.valueOf(timesIndex),
                "timesId", String.valueOf(timesId)
        );
    }
}
