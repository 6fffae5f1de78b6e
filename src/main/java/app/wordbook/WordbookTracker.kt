/*
 * Reports wordbook analytics events through logDebug, with each click, view or leave method
 * sending a constant event name plus a map of ids and options. Two StopWatch instances link the
 * practice-page view to its leave event: viewPractice starts the learn or review timer based on
 * the tab type, and recordLearnStayDuration stops the matching timer and adds its result to the
 * event map. viewLearn remembers the last word id so that repeated views of the same word are
 * logged once. All of this state lives in a singleton, so every caller shares it.
 */
package app.wordbook

import app.stat.StopWatch
import stat.logDebug

object WordbookTracker {

    /**
     * Holds the word id of the last logged learn view. It stays null until the first view, so the
     * first call always logs, and no shown method clears it.
     */
    private var lastWordId: String? = null
    /**
     * Only a tab type of "1" uses this timer; every other type uses reviewTimer.
     */
    private var learnTimer = StopWatch()
    private var reviewTimer = StopWatch()

    // ───────────── 点击事件 ─────────────

    fun clickWordbookItem(wordbookId: String, tagId: String) {
        logDebug(
            "click_词书列表页_点击词书", mapOf(
                "tag_id" to tagId,
                "book_id" to wordbookId
            )
        )
    }

    fun clickSelectWordbook(wordbookId: String, tagId: String) {
        logDebug(
            "click_词书列表页_选择本词书", mapOf(
                "tag_id" to tagId,
                "book_id" to wordbookId
            )
        )
    }

    fun clickSwitchWordbook(wordbookId: String) {
        logDebug(
            "click_词书页_切换词书", mapOf(
                "book_id" to wordbookId
            )
        )
    }

    fun clickSelectNewWordbook() {
        logDebug("click_我的词书页_选择新词书")
    }

    fun clickRestartStudy(wordbookId: String) {
        logDebug(
            "click_词书页_再次学习弹窗_开始", mapOf(
                "book_id" to wordbookId
            )
        )
    }

    fun clickPracticeBottomButton(wordbookId: String, wordId: String, button: String) {
        logDebug(
            "click_词汇练习页_底部按钮", mapOf(
                "book_id" to wordbookId,
                "word_id" to wordId,
                "button" to button
            )
        )
    }

    fun clickReviewBottomButton(wordbookId: String, wordId: String, button: String) {
        logDebug(
            "click_词汇复习页_底部按钮", mapOf(
                "book_id" to wordbookId,
                "word_id" to wordId,
                "button" to button
            )
        )
    }

    fun clickLearnMiddleButton(wordbookId: String, wordId: String, type: String) {
        logDebug(
            "click_词汇学习页_中部按钮", mapOf(
                "book_id" to wordbookId,
                "word_id" to wordId,
                "button" to type
            )
        )
    }

    fun clickLearnCollect(wordbookId: String, wordId: String) {
        logDebug(
            "click_词汇学习页_收藏", mapOf(
                "book_id" to wordbookId,
                "word_id" to wordId
            )
        )
    }

    fun clickRecording(wordbookId: String, wordId: String) {
        logDebug(
            "click_词汇练习页_录音", mapOf(
                "book_id" to wordbookId,
                "word_id" to wordId
            )
        )
    }

    fun clickLearnPass(wordbookId: String, wordId: String) {
        logDebug(
            "click_词汇学习页_pass", mapOf(
                "book_id" to wordbookId,
                "word_id" to wordId
            )
        )
    }

    /**
     * Stage 0 selects the new-word report event, and any other stage, including a negative one,
     * selects the review report event.
     */
    fun clickReportBottomButton(wordbookId: String, btnType: String, stage: Int) {
        if (stage == 0) {
            logDebug(
                "click_新词汇报告页_底部按钮", mapOf(
                    "book_id" to wordbookId,
                    "button" to btnType
                )
            )
        } else {
            logDebug(
                "click_词汇复习报告页_底部按钮", mapOf(
                    "book_id" to wordbookId,
                    "button" to btnType
                )
            )
        }
    }

    /**
     * Uses the same stage rule as clickReportBottomButton: 0 means the new-word report and
     * anything else means the review report.
     */
    fun clickReportCollect(wordbookId: String, stage: Int) {
        if (stage == 0) {
            logDebug("click_新词汇报告页_收藏", mapOf("book_id" to wordbookId))
        } else {
            logDebug("click_词汇复习报告页_收藏", mapOf("book_id" to wordbookId))
        }
    }

    fun clickDismissPopupEnd(wordbookId: String, wordId: String) {
        logDebug(
            "click_词汇学习页_挽留弹窗_结束", mapOf(
                "book_id" to wordbookId,
                "word_id" to wordId
            )
        )
    }

    fun clickWordTab(wordbookId: String, wordId: String, type: String) {
        logDebug(
            "click_词汇练习页_点击tab", mapOf(
                "book_id" to wordbookId,
                "word_id" to wordId,
                "tab" to type
            )
        )
    }

    /**
     * Sends the boolean as the string "on" or "off" instead of true/false.
     */
    fun clickSettingToggle(wordbookId: String, setType: String, on: Boolean) {
        logDebug(
            "click_词汇学习页_点击设置开关", mapOf(
                "book_id" to wordbookId,
                "set_type" to setType,
                "status" to if (on) "on" else "off"
            )
        )
    }

    fun clickWordbookBottomButton(wordbookId: String, btn: String) {
        logDebug(
            "click_词书页_底部按钮", mapOf(
                "book_id" to wordbookId,
                "button" to btn
            )
        )
    }

    // ───────────── 曝光事件 ─────────────

    fun viewWordbookList() {
        logDebug("view_词书列表页")
    }

    fun viewWordbook(wordbookId: String) {
        logDebug(
            "view_词书页", mapOf(
                "book_id" to wordbookId
            )
        )
    }

    fun viewRestudyPopupExposure(wordbookId: String) {
        logDebug(
            "view_词书页_再次学习弹窗_曝光", mapOf(
                "book_id" to wordbookId
            )
        )
    }

    fun viewPractice(wordbookId: String, wordId: String, type: String) {
        logDebug(
            "view_词汇练习页", mapOf(
                "book_id" to wordbookId,
                "word_id" to wordId,
                "tab" to type
            )
        )
        // Any type other than "1", such as "2" or an empty string, starts the review timer.
        if (type == "1") learnTimer.start() else reviewTimer.start()
    }

    fun viewLearn(wordbookId: String, wordId: String) {
        // Only the most recent id is checked, so the sequence A, A, B, A logs three views.
        // Returning to the same word later logs nothing, because the id is never reset here.
        if (lastWordId == wordId) return
        logDebug(
            "view_词汇学习页", mapOf(
                "book_id" to wordbookId,
                "word_id" to wordId
            )
        )
        lastWordId = wordId
    }

    fun viewReport(wordbookId: String, stage: Int) {
        if (stage == 0) {
            logDebug("view_新词汇报告页", mapOf("book_id" to wordbookId))
        } else {
            logDebug("view_词汇复习报告页", mapOf("book_id" to wordbookId))
        }
    }

    // ───────────── 离开事件 ─────────────

    fun recordLearnStayDuration(wordbookId: String, wordId: String, type: String) {
        // Chooses the timer with the same "1" rule as viewPractice. A type that differs from the
        // one passed to viewPractice stops the other timer.
        val duration = if (type == "1") learnTimer.stopAsPair() else reviewTimer.stopAsPair()
        // The Pair returned by stopAsPair becomes one extra map entry next to book_id, word_id and
        // tab.
        logDebug(
            "leave_词汇练习页_停留时长", mapOf(
                "book_id" to wordbookId,
                "word_id" to wordId,
                "tab" to type,
                duration
            )
        )
    }
}
