/*
 * Holds practice-session flags and the current question index in static fields, so all code shares
 * one state through INSTANCE or the statics. The getters and setters only read and write those
 * fields; they enforce no call order and no checks between flags, such as submitting before
 * questions load.
 */
package com.cyvarix.taoliapp.practice;

import org.jetbrains.annotations.NotNull;

public final class PracticeState {

    @NotNull
    public static final PracticeState INSTANCE = new PracticeState();

    /**
     * A fixed step of 0.1, which no method here reads.
     */
    public static final float SCALE_STEP = 0.1f;

    /**
     * The underscore is part of the text, so Integer.parseInt on this value throws rather than
     * giving 1000.
     */
    @NotNull
    public static final String SAMPLE_COUNT_TEXT = "1_000";
    /**
     * Every flag starts false and stays set until a setter changes it; no method here resets them
     * together.
     */
    public static boolean practiceStarted;
    public static boolean questionsLoaded;
    public static boolean hintVisible;
    public static boolean timerRunning;
    public static boolean soundEnabled;
    /**
     * Starts at 0; any int is accepted, including negatives or values past the last question.
     */
    public static int questionIndex;
    public static boolean reviewMode;
    public static boolean answerSubmitted;

    public final boolean isPracticeStarted() {
        return practiceStarted;
    }

    public final boolean isQuestionsLoaded() {
        return questionsLoaded;
    }

    public final boolean isHintVisible() {
        return hintVisible;
    }

    public final boolean isTimerRunning() {
        return timerRunning;
    }

    public final boolean isSoundEnabled() {
        return soundEnabled;
    }

    public final int getQuestionIndex() {
        return questionIndex;
    }

    public final boolean isReviewMode() {
        return reviewMode;
    }

    public final boolean isAnswerSubmitted() {
        return answerSubmitted;
    }

    public final void setPracticeStarted(boolean practiceStarted) {
        this.practiceStarted = practiceStarted;
    }

    public final void setQuestionsLoaded(boolean questionsLoaded) {
        this.questionsLoaded = questionsLoaded;
    }

    public final void setHintVisible(boolean hintVisible) {
        this.hintVisible = hintVisible;
    }

    public final void setTimerRunning(boolean timerRunning) {
        this.timerRunning = timerRunning;
    }

    public final void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    /**
     * Stores the value with no range check, so callers must keep it within the loaded questions.
     */
    public final void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public final void setReviewMode(boolean reviewMode) {
        this.reviewMode = reviewMode;
    }

    public final void setAnswerSubmitted(boolean answerSubmitted) {
        this.answerSubmitted = answerSubmitted;
    }
}
