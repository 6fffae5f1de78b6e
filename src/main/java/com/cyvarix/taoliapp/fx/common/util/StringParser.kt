package com.cyvarix.taoliapp.fx.common.util

// 字符串解析工具：提供安全的字符串与基本类型互转方法

//region 字符串转基本类型解析函数

/**
 * 字符串转换为Integer，如果转换失败或为空，则返回默认值
 *
 * @param defaultValue 转换失败时的默认值
 * @return 转换后的 Integer 值或默认值（如果转换失败）
 */
fun String?.parseIntOrDefault(defaultValue: Int): Int {
    return executeCatchableOrDef(def = defaultValue) {
        parseIntOrDefaultDirect(defaultValue)
    }
}

/**
 * 直接执行：字符串转换为Integer，如果为空，则返回默认值
 *
 * @param defaultValue 为空时的默认值
 * @return 转换后的 Integer 值或默认值
 */
private fun String?.parseIntOrDefaultDirect(defaultValue: Int): Int {
    // Only null maps to defaultValue. Any non-null text goes straight to toInt.
    return this?.toInt() ?: defaultValue
}

/**
 * 字符串转换为Integer，如果转换失败或为空，则返回null
 *
 * @return 转换后的 Integer 值或null
 */
fun String?.parseIntOrNull(): Int? {
    return executeCatchableOrNull {
        parseIntOrNullDirect()
    }
}

/**
 * 直接执行：字符串转换为Integer，如果为空，则返回null
 *
 * @return 转换后的 Integer 值或null
 */
private fun String?.parseIntOrNullDirect(): Int? {
    // null gives null. Non-null text is passed to toInt unchanged, with no trimming.
    return this?.toInt()
}

/**
 * 字符串转换为Long，如果转换失败或为空，则返回默认值
 *
 * @return 转换后的 Long 值或默认值（如果转换失败）
 */
fun String?.parseLongOrDefault(defaultValue: Long): Long {
    return executeCatchableOrDef(def = defaultValue) {
        parseLongOrDefaultDirect(defaultValue)
    }
}

/**
 * 直接执行：字符串转换为Long，如果为空，则返回默认值
 *
 * @param defaultValue 为空时的默认值
 * @return 转换后的 Long 值或默认值
 */
private fun String?.parseLongOrDefaultDirect(defaultValue: Long): Long {
    return this?.toLong() ?: defaultValue
}

/**
 * 字符串转换为Long，如果转换失败或为空，则返回null
 *
 * @return 转换后的 Long 值或null
 */
fun String?.parseLongOrNull(): Long? {
    return executeCatchableOrNull {
        parseLongOrNullDirect()
    }
}

/**
 * 直接执行：字符串转换为Long，如果为空，则返回null
 *
 * @return 转换后的 Long 值或null
 */
private fun String?.parseLongOrNullDirect(): Long? {
    return this?.toLong()
}

/**
 * 字符串转换为Float，如果转换失败或为空，则返回默认值
 *
 * @return 转换后的 Float 值或默认值（如果转换失败）
 */
fun String?.parseFloatOrDefault(defaultValue: Float): Float {
    return executeCatchableOrDef(def = defaultValue) {
        parseFloatOrDefaultDirect(defaultValue)
    }
}

/**
 * 直接执行：字符串转换为Float，如果为空，则返回默认值
 *
 * @param defaultValue 为空时的默认值
 * @return 转换后的 Float 值或默认值
 */
private fun String?.parseFloatOrDefaultDirect(defaultValue: Float): Float {
    return this?.toFloat() ?: defaultValue
}

/**
 * 字符串转换为Float，如果转换失败或为空，则返回null
 *
 * @return 转换后的 Float 值或null
 */
fun String?.parseFloatOrNull(): Float? {
    return executeCatchableOrNull {
        parseFloatOrNullDirect()
    }
}

/**
 * 直接执行：字符串转换为Float，如果为空，则返回null
 *
 * @return 转换后的 Float 值或null
 */
private fun String?.parseFloatOrNullDirect(): Float? {
    return this?.toFloat()
}

/**
 * 字符串转换为Double，如果转换失败或为空，则返回默认值
 *
 * @return 转换后的 Double 值或默认值（如果转换失败）
 */
fun String?.parseDoubleOrDefault(defaultValue: Double): Double {
    return executeCatchableOrDef(def = defaultValue) {
        parseDoubleOrDefaultDirect(defaultValue)
    }
}

/**
 * 直接执行：字符串转换为Double，如果为空，则返回默认值
 *
 * @param defaultValue 为空时的默认值
 * @return 转换后的 Double 值或默认值
 */
private fun String?.parseDoubleOrDefaultDirect(defaultValue: Double): Double {
    return this?.toDouble() ?: defaultValue
}

/**
 * 字符串转换为Double，如果转换失败或为空，则返回null
 *
 * @return 转换后的 Double 值或null
 */
fun String?.parseDoubleOrNull(): Double? {
    return executeCatchableOrNull {
        parseDoubleOrNullDirect()
    }
}

/**
 * 直接执行：字符串转换为Double，如果为空，则返回null
 *
 * @return 转换后的 Double 值或null
 */
private fun String?.parseDoubleOrNullDirect(): Double? {
    return this?.toDouble()
}

/**
 * 字符串转换为Boolean，如果转换失败或为空，则返回默认值
 * 注意：Boolean.parseBoolean("False") 或者 "false" 都会返回 false
 *
 * @return 转换后的 Boolean 值或默认值（如果转换失败）
 */
fun String?.parseBooleanOrDefault(defaultValue: Boolean): Boolean {
    return executeCatchableOrDef(def = defaultValue) {
        parseBooleanOrDefaultDirect(defaultValue)
    }
}

/**
 * 直接执行：字符串转换为Boolean，如果为空，则返回默认值
 *
 * @param defaultValue 为空时的默认值
 * @return 转换后的 Boolean 值或默认值
 */
private fun String?.parseBooleanOrDefaultDirect(defaultValue: Boolean): Boolean {
    // toBoolean is true only for "true" in any letter case. Every other non-null string gives
    // false, so defaultValue is used only for null.
    return this?.toBoolean() ?: defaultValue
}

/**
 * 字符串转换为Boolean，如果转换失败或为空，则返回null
 *
 * @return 转换后的 Boolean 值或null
 */
fun String?.parseBooleanOrNull(): Boolean? {
    return executeCatchableOrNull {
        parseBooleanOrNullDirect()
    }
}

/**
 * 直接执行：字符串转换为Boolean，如果为空，则返回null
 *
 * @return 转换后的 Boolean 值或null
 */
private fun String?.parseBooleanOrNullDirect(): Boolean? {
    // Non-null input never yields null. For example, "yes" gives false.
    return this?.toBoolean()
}

//endregion

//region 基本类型解析为字符串函数

/**
 * 将Integer解析为字符串，如果值为空，则返回默认值
 *
 * @param def 当值为空时返回的默认值
 * @return 解析后的字符串值或默认值
 */
fun Int?.parseToStringOrDefault(def: String): String {
    return executeCatchableOrDef(def = def) {
        this.integerToStringOrDefaultDirect(def)
    }
}

/**
 * 将Long解析为字符串，如果值为空，则返回默认值
 *
 * @param def 当值为空时返回的默认值
 * @return 解析后的字符串值或默认值
 */
fun Long?.parseToStringOrDefault(def: String): String {
    return executeCatchableOrDef(def = def) {
        this.longToStringOrDefaultDirect(def)
    }
}

/**
 * 直接执行：将Integer解析为字符串，如果值为空，则返回默认值
 *
 * @param defaultValue 当值为空时返回的默认值
 * @return 解析后的字符串值或默认值
 */
private fun Int?.integerToStringOrDefaultDirect(defaultValue: String): String {
    // Only null yields defaultValue. Zero becomes "0".
    return this?.toString() ?: defaultValue
}

/**
 * 直接执行：将Long解析为字符串，如果值为空，则返回默认值
 *
 * @param defaultValue 当值为空时返回的默认值
 * @return 解析后的字符串值或默认值
 */
private fun Long?.longToStringOrDefaultDirect(defaultValue: String): String {
    return this?.toString() ?: defaultValue
}

/**
 * 判断Int是否为偶数
 *
 * @return true 如果是偶数，false 如果是奇数
 */
fun Int.parseIsEvenOrDefaultDirect(): Boolean {
    // Bit test also works for negative numbers. For example, -4 and 1 = 0, so -4 is even, and -3
    // and 1 = 1, so -3 is odd.
    return (this and 1) != 1
}

fun Int.parseIsEvenOrDefault(): Boolean {
    return (this and 1) != 1
}

/**
 * 判断Int是否为奇数
 *
 * @return true 如果是奇数，false 如果是偶数
 */
fun Int.parseIsOddOrDefaultDirect(): Boolean {
    return (this and 1) == 1
}

fun Int.parseIsOddOrDefault(): Boolean {
    return (this and 1) == 1
}

/**
 * 判断Int是否包含指定的标志位
 *
 * @param flag 要检查的标志位
 * @return true 如果包含标志位，false 如果不包含
 */
fun Int.hasFlag(flag: Int): Boolean {
    // Every bit in flag must be set, not just one. For example, 0b110 has flag 0b010 but not
    // 0b011. A flag of 0 is always true.
    return (this and flag) == flag
}

//endregion

/**
 * The parsers above for callers that write StringParser.parseIntOrDefault(text, default).
 */
object StringParser {
    @JvmStatic
    fun parseIntOrDefault(text: String?, defaultValue: Int): Int = text.parseIntOrDefault(defaultValue)

    @JvmStatic
    fun parseIntOrNull(text: String?): Int? = text.parseIntOrNull()

    @JvmStatic
    fun parseLongOrDefault(text: String?, defaultValue: Long): Long = text.parseLongOrDefault(defaultValue)

    @JvmStatic
    fun parseLongOrNull(text: String?): Long? = text.parseLongOrNull()

    @JvmStatic
    fun parseFloatOrDefault(text: String?, defaultValue: Float): Float = text.parseFloatOrDefault(defaultValue)

    @JvmStatic
    fun parseBooleanOrDefault(text: String?, defaultValue: Boolean): Boolean = text.parseBooleanOrDefault(defaultValue)

    @JvmStatic
    fun isEven(value: Int): Boolean = value.parseIsEvenOrDefault()

    @JvmStatic
    fun isEvenValue(value: Int): Boolean = value.parseIsEvenOrDefault()

    @JvmStatic
    fun isOdd(value: Int): Boolean = value.parseIsOddOrDefault()

    @JvmStatic
    fun isOddValue(value: Int): Boolean = value.parseIsOddOrDefault()
}
