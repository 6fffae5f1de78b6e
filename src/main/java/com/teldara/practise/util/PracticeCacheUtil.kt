/*
 * Persists practice settings for the current user. The answer switch and the home-page question
 * type and level go to SharedPreferences through SPUtils, and unsubmitted answer drafts go to the
 * practice_v1 store through MmkvWrapper. Type, level and draft keys embed the user id, so each
 * account keeps its own values. getRealHskLevel reads the stored level, falls back to the profile
 * grade and then to 1, and caps the result at 6. clear resets the stored type and level, plus a
 * tab index kept in a separate REAL_QUESTION file.
 */
package com.teldara.practise.util

import com.blankj.utilcode.util.SPUtils
import com.teldara.practise.bean.RealQuestionType
import app.common.MmkvWrapper
import app.prefs.UserCenter

object PracticeCacheUtil {

    /**
     * 保存用户练习答案的开关状态
     */
    fun savePracticeAnswer(open: Boolean) {
        SPUtils.getInstance(PRACTICE_ANSWER).put(PRACTICE_ANSWER_SWITCH, open)
    }

    /**
     * 获取用户练习答案的开关状态
     */
    fun isPracticeAnswer(): Boolean {
        // Defaults to true, so the switch counts as on until savePracticeAnswer stores a value.
        return SPUtils.getInstance(PRACTICE_ANSWER).getBoolean(PRACTICE_ANSWER_SWITCH, true)
    }


    /**
     * 获取用户未提交的答案内容
     */
    fun getDoQuestionsUserInputNotSubmittedContent(questionsId: String): String {
        val uId: String? = UserCenter.userIdOrEmpty
        // A null or blank user id is replaced by the fixed 10086 segment, so drafts still get a
        // stable key. The setter builds its key the same way, and the two must change together or
        // saved drafts can no longer be read.
        val uIdValue = if (uId == null || uId.isBlank()) {
            "10086"
        } else {
            UserCenter.userIdOrEmpty
        }
        // For example, user 42 and question q7 give
        // key_do_questions_user_input_not_submitted_content_uId42_questionsIdq7. An absent entry
        // reads as an empty string.
        val key =
            String.format("key_do_questions_user_input_not_submitted_content_uId%s_questionsId%s", uIdValue, questionsId)
        return MmkvWrapper.getValue(key, "", "practice_v1")
    }

    /**
     * 设置用户未提交的答案内容
     */
    fun setDoQuestionsUserInputNotSubmittedContent(questionsId: String, value: String) {
        val uId: String? = UserCenter.userIdOrEmpty
        val uIdValue = if (uId == null || uId.isBlank()) {
            "10086"
        } else {
            UserCenter.userIdOrEmpty
        }
        val key =
            String.format("key_do_questions_user_input_not_submitted_content_uId%s_questionsId%s", uIdValue, questionsId)
        MmkvWrapper.setValue(key, value, "practice_v1")
    }


    /**
     * 获取个人首页真题选择的题目类型
     */
    fun getHomePageRealQuestionType(): Int {
        // Unlike the draft keys, no fallback is applied here, so a blank id yields a key ending in
        // an underscore. An unset type reads as HEARING.
        val putKey = HOME_PAGE_REAL_QUESTION_CACHE_TYPE + "_${UserCenter.userIdOrEmpty}"
        return SPUtils.getInstance(HOME_PAGE_REAL_QUESTION_CACHE).getInt(putKey, RealQuestionType.HEARING.value)
    }

    /**
     * 获取个人首页真题选择的等级
     */
    fun getHomePageRealQuestionLevel(): Int {
        val putKey = HOME_PAGE_REAL_QUESTION_CACHE_LEVEL + "_${UserCenter.userIdOrEmpty}"
        return SPUtils.getInstance(HOME_PAGE_REAL_QUESTION_CACHE).getInt(putKey, -1)
    }


    /**
     * 进入首页做题页面，真题分类持久化标识
     */
    fun enterHomePageRealQuestionType(type: Int) {
        val putKey = HOME_PAGE_REAL_QUESTION_CACHE_TYPE + "_${UserCenter.userIdOrEmpty}"
        // The true argument makes SPUtils commit the write synchronously rather than apply it in
        // the background.
        SPUtils.getInstance(HOME_PAGE_REAL_QUESTION_CACHE).put(putKey, type, true)
    }

    /**
     * 进入首页做题页面，真题等级持久化标识
     */
    fun enterHomePageRealQuestionLevel(level: Int) {
        val putKey = HOME_PAGE_REAL_QUESTION_CACHE_LEVEL + "_${UserCenter.userIdOrEmpty}"
        SPUtils.getInstance(HOME_PAGE_REAL_QUESTION_CACHE).put(putKey, level, true)
    }


    /**
     * 清除个人首页真题选择的题目类型
     */
    fun clearHomePageRealQuestionType() {
        val putKey = HOME_PAGE_REAL_QUESTION_CACHE_TYPE + "_${UserCenter.userIdOrEmpty}"
        // Writes 0 instead of removing the key, so a later read returns 0, not the HEARING
        // default.
        SPUtils.getInstance(HOME_PAGE_REAL_QUESTION_CACHE).put(putKey, 0, true)
    }

    /**
     * 清除个人首页真题选择的等级
     */
    fun clearHomePageRealQuestionLevel() {
        val putKey = HOME_PAGE_REAL_QUESTION_CACHE_LEVEL + "_${UserCenter.userIdOrEmpty}"
        // -1 matches the read default, which getRealHskLevel treats as unset.
        SPUtils.getInstance(HOME_PAGE_REAL_QUESTION_CACHE).put(putKey, -1, true)
    }

    /**
     * 清除首页，真题做题相关数据持久化标识
     */
    fun clear() {
        clearHomePageRealQuestionLevel()
        clearHomePageRealQuestionType()
        // Also sets the wrong-book tab index, kept in the separate REAL_QUESTION file, back to 0.
        SPUtils.getInstance("REAL_QUESTION").put("RealQuestionWrongBookFragment-tab_index", 0, true)
    }

    /**
     * 获取真实的兼容性HSK等级
     * 如果用户点击练习的HSK等级没有值，那么默认使用用户，在校学习的HSK等级
     */
    fun getRealHskLevel(): Int {
        // Any value of 0 or below, including the -1 default, triggers the fallback. For example, a
        // stored 8 returns 6, and an unset level with no usable profile grade returns 1.
        var currentRealHskLevel = getHomePageRealQuestionLevel()
        if (currentRealHskLevel <= 0) {
            val temp = getCurrentUserHskLevel()
            if (temp != null) {
                currentRealHskLevel = temp
            } else {
                // 如果真题没有选择HSK等级，没有用户数据，使用默认的数据，1级
                currentRealHskLevel = 1
            }
        }
        // 数据校验，不允许超过6级
        return 6.coerceAtMost(currentRealHskLevel)
    }

    /**
     * 获取当前用户的学习HSK等级
     */
    private fun getCurrentUserHskLevel(): Int? {
        val currentUser = UserCenter.currentUser
        if (currentUser != null) {
            // Prefers ixrotorGradeCode when it is positive. Otherwise a positive
            // collectInformationGrade is shifted up by one, so 2 becomes 3. Returns null if
            // neither value is positive or there is no current user.
            val level = currentUser.ixrotorGradeCode
            val collectLevel = currentUser.collectInformationGrade
            if (level != null && level > 0) {
                return level
            } else {
                if (collectLevel != null && collectLevel > 0) return collectLevel + 1
            }
        }
        return null
    }

    // 保存用户练习答案的开关状态，kv 缓存字段
    private const val PRACTICE_ANSWER_SWITCH = "PRACTICE_ANSWER_SWITCH"

    // 保存用户练习答案的开关，kv 缓存容器
    private const val PRACTICE_ANSWER = "PRACTICE_ANSWER"

    private const val HOME_PAGE_REAL_QUESTION_CACHE_TYPE = "HOME_PAGE_REAL_QUESTION_CACHE_TYPE"
    private const val HOME_PAGE_REAL_QUESTION_CACHE_LEVEL = "HOME_PAGE_REAL_QUESTION_CACHE_LEVEL"
    /**
     * Both the type keys and the level keys live in this one SPUtils file.
     */
    private const val HOME_PAGE_REAL_QUESTION_CACHE = "HOME_PAGE_REAL_QUESTION_CACHE"
}
