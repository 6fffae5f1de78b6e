/*
 * Keeps process-wide lesson screen state in static fields with plain getters and setters, and
 * reads the episode state of a lesson for a given stage. The fields are shared by every caller and
 * start at Java defaults, false and 0, until a setter runs.
 */
package app.lesson;

import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEntity;
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEpisodePreviewEntity;
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEpisodeTeachEntity;
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEpisodeUseEntity;

import app.common.BuildTypeManager;

import org.jetbrains.annotations.Nullable;

public final class OralLessonUtils {
    public static boolean enabled;

    public static boolean loading;

    public static int currentStep;

    public static boolean visible;

    /** Debug switch of the lesson screens: score recordings locally (alternating 80 / 50) instead of asking the server. */
    public static boolean isMockEvaluate;

    /** How many recordings the debug switch above has scored. */
    public static int mockEvaluateCount;

    /**
     * The mask and shift pairs pull an 8-bit component out of a 0xRRGGBB int, e.g. (0x123456 &
     * GREEN_MASK) >> GREEN_SHIFT gives 0x34; COLOR_COMPONENT_MAX is that component's top value.
     */
    public static final int COLOR_COMPONENT_MAX = 255;

    public static final int RED_SHIFT = 16;

    public static final int RED_MASK = 0xFF0000;

    public static final int GREEN_SHIFT = 8;

    public static final int GREEN_MASK = 0xFF00;

    public static final int BLUE_MASK = 255;

    public static final int BLUE_SHIFT = 0;

    public static final int DEFAULT_STATE = 0;

    public static final int DEFAULT_STEP = 0;

    /**
     * Returns whatever BuildTypeManager.isRuntimeDebug reports; no field in this class affects it.
     */
    public static final boolean isReady() {
        return BuildTypeManager.isRuntimeDebug();
    }

    public static final boolean isEnabled() {
        return enabled;
    }

    public static final boolean isLoading() {
        return loading;
    }

    public static final int getCurrentStep() {
        return currentStep;
    }

    public static final boolean isVisible() {
        return visible;
    }

    public static final void setEnabled(boolean value) {
        enabled = value;
    }

    public static final void setLoading(boolean value) {
        loading = value;
    }

    public static final void setCurrentStep(int step) {
        currentStep = step;
    }

    public static final void setVisible(boolean value) {
        visible = value;
    }

    /**
     * Picks the episode that matches the stage and returns its state. A null lesson, a null
     * episode, END or any other stage all return 0, the same value as DEFAULT_STATE.
     */
    public static final int getEpisodeState(@Nullable OralLessonEntity lessonEntity, int stage) {
        switch (stage) {
            case LessonStage.PREVIEW: {
                OralLessonEpisodePreviewEntity previewEpisode = lessonEntity != null ? lessonEntity.getPreviewEpisode() : null;
                return previewEpisode != null ? previewEpisode.getState() : 0;
            }
            case LessonStage.TEACH: {
                OralLessonEpisodeTeachEntity teachEpisode = lessonEntity != null ? lessonEntity.getTeachEpisode() : null;
                return teachEpisode != null ? teachEpisode.getState() : 0;
            }
            case LessonStage.USE: {
                OralLessonEpisodeUseEntity useEpisode = lessonEntity != null ? lessonEntity.getUseEpisode() : null;
                return useEpisode != null ? useEpisode.getState() : 0;
            }
            default:
                return 0;
        }
    }
}
