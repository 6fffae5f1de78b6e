/*
 * Caches the HSK grade list in memory and maps numeric grade levels to display names, preferring a
 * stored grade name over the built-in labels.
 */
package com.teldara.practise.hsk

import com.teldara.practise.R
import com.teldara.practise.bean.HskGradeBean

import java.util.ArrayList

import app.strings.StringResources

object HskGradleHelper {

    private val gradleList = ArrayList<HskGradeBean>()
    fun update(list: List<HskGradeBean>?) {
        // A null list leaves the cache unchanged, while an empty list clears it.
        list?.let {
            gradleList.clear()
            gradleList.addAll(list)
        }
    }

    fun getGradleList(): List<HskGradeBean> {
        // Returns a copy so callers can't change the stored list.
        return ArrayList(gradleList)
    }

    fun getHskGradleName(gradleLevel: Int): String {
        val grade = gradleList.find { it.id == gradleLevel.toString() }?.grade
        if (!grade.isNullOrEmpty()) {
            return grade
        }
        // This is the fallback when no stored grade with an id equal to the level's text has a
        // name. Levels 8 to 10, the same range isOral treats as oral, use string resources. Other
        // levels become HSK plus the number, so 7 gives HSK7.
        return when (gradleLevel) {
            8 -> StringResources.getString(R.string.hskk_beginner_level) ?: "HSKK(初级)"
            9 -> StringResources.getString(R.string.hskk_intermediate_level) ?: "HSKK(中级)"
            10 -> StringResources.getString(R.string.hskk_advanced_level) ?: "HSKK(高级)"
            1 -> "HSK1"
            2 -> "HSK2"
            3 -> "HSK3"
            4 -> "HSK4"
            5 -> "HSK5"
            6 -> "HSK6"
            else -> "HSK${gradleLevel}"
        }
    }

    const val TAG = "HskGradleHelper"

    fun isOral(gradleLevel: Int): Boolean {
        return gradleLevel in 8..10
    }
}
