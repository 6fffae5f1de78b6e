/*
 * Keeps an in-memory, process-wide list of answer records for practice, supporting add, remove,
 * lookup by id and copies for callers.
 */
package com.teldara.practise.manager

import com.teldara.practise.bean.PracticeProcessAnswerRecordBean

import java.util.ArrayList

/**
 * 练习的答题记录管理
 */
object PracticeAnswerRecordManager {

    const val TAG = "PracticeAnswerRecordManager"
    private val answerRecordList = ArrayList<PracticeProcessAnswerRecordBean>()

    fun addAnswerRecord(bean: PracticeProcessAnswerRecordBean?) {
        bean ?: return
        // Null is ignored, and the same record can be added more than once.
        answerRecordList.add(bean)
    }

    /**
     * 移除一条答题记录
     */
    fun removeAnswerRecord(bean: PracticeProcessAnswerRecordBean?) {
        bean ?: return
        answerRecordList.remove(bean)
    }

    /**
     * 清理所有的记录
     */
    fun clearAnswerRecordList() {
        answerRecordList.clear()
    }

    /**
     * 查找id相同的答题记录
     */
    fun findAnswerRecord(bean: PracticeProcessAnswerRecordBean?): PracticeProcessAnswerRecordBean? {
        // Returns the first record with the same id. When bean is null, this is the first record
        // whose id is null.
        return answerRecordList.find { it.id == bean?.id }
    }

    fun getAnswerRecordList(): List<PracticeProcessAnswerRecordBean> {
        return ArrayList(answerRecordList)
    }
}
