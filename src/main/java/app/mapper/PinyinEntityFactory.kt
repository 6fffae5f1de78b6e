/*
 * Builds PinyinEntity cells for a pinyin table: section headers, described text, tone and initial
 * cells, and empty fill and placeholder cells that differ only in their type string.
 */
package app.mapper

import com.cyvarix.taoliapp.feat.domain.entity.PinyinEntity

/**
 * 创建节标题实体
 */

fun createSectionEntity(text:String, column: Int): PinyinEntity {
    return PinyinEntity(text, column, 0, "section")
}

/**
 * 创建描述性文本实体
 */
fun createDescribedEntity(text: String, column: Int, desc: String): PinyinEntity {
    // Unlike createSectionEntity, the caller's column goes into the third argument and the second
    // is fixed at 2.
    return PinyinEntity(text, 2, column, desc = desc)
}

fun createToneEntity(text: String, tone: Int): PinyinEntity {
    return PinyinEntity(text, 3, tone)
}

fun createInitialEntity(text: String, id: Int): PinyinEntity {
    return PinyinEntity(text, 1, id)
}

/**
 * 创建填充实体
 */
fun createFillEntity(column: Int): PinyinEntity {
    // Text is empty, so only the column and the "fill" tag set this cell apart.
    return PinyinEntity("", column, 0, "fill")
}

/**
 * 创建占位实体
 */
fun createPlaceholderEntity(column: Int): PinyinEntity {
    return PinyinEntity("", column, 0, "placeholder")
}
