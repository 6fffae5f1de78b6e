package app.course2

import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEntity
import com.cyvarix.taoliapp.feat.domain.entity.OralLessonReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.PinyinCourseEntity
import com.cyvarix.taoliapp.feat.domain.entity.PinyinLessonReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.fx.common.util.decodeBase64IfEncoded
import com.cyvarix.taoliapp.fx.common.util.encodeBase64IfPlain
import app.common2.Formatter

/**
 * Inline and reified so TypeToken<T> keeps the real generic type, which a non-reified T would lose
 * through erasure.
 */
inline fun <reified T> fromBase64Json(content: String?): T? {
    // 空串直接返回 null
    if (content.isNullOrBlank()) return null

    // 将 Base64 解码为明文 JSON 字符串；若为空则返回 null
    val decoded = content.decodeBase64IfEncoded()
        ?.takeIf { it.isNotBlank() }
        ?: return null

    // 根据泛型反序列化
    return Formatter.serializer().decodeType(decoded, object : TypeToken<T>() {}.type)
}

/**
 * 将 Base64 字符串解码为课程实体对象 [OralLessonEntity]
 *
 * 说明：
 * - 要求入参如果非空，为可被 [decodeBase64IfEncoded] 安全解码的 Base64 字符串。
 *
 * @param lessonJsonBase64 课程实体的 Base64 编码字符串
 * @return 解码成功返回 [OralLessonEntity]；若入参为空或解码结果为空则返回 null
 */
fun decodeOralLesson(lessonJsonBase64: String): OralLessonEntity? {
    // 空值快速返回
    if (lessonJsonBase64.isBlank()) return null

    // 将 Base64 解码为明文 JSON 字符串
    val jsonString = lessonJsonBase64.decodeBase64IfEncoded()
        ?.takeIf { it.isNotBlank() }
        ?: return null

    // 根据目标泛型反序列化为实体对象
    return Formatter.serializer().decodeType(jsonString, object : TypeToken<OralLessonEntity>() {}.type)
}

/**
 * 将 Base64 字符串解码为报告实体对象 [OralLessonReportEntity]
 *
 * 说明：
 * - 要求入参如果非空，为可被 [decodeBase64IfEncoded] 安全解码的 Base64 字符串。
 *
 * @param reportJsonBase64 报告实体的 Base64 编码字符串
 * @return 解码成功返回 [OralLessonReportEntity]；若入参为空或解码结果为空则返回 null
 */
fun decodeOralLessonReport(reportJsonBase64: String): OralLessonReportEntity? {
    // 空值快速返回
    if (reportJsonBase64.isBlank()) return null

    // 将 Base64 解码为明文 JSON 字符串
    val jsonString = reportJsonBase64.decodeBase64IfEncoded()
        ?.takeIf { it.isNotBlank() }
        ?: return null

    // 根据目标泛型反序列化为实体对象
    return Formatter.serializer().decodeType(jsonString, object : TypeToken<OralLessonReportEntity>() {}.type)
}

/**
 * 将 Base64 字符串解码为课程实体对象 [PinyinCourseEntity]
 *
 * 说明：
 * - 要求入参如果非空，为可被 [decodeBase64IfEncoded] 安全解码的 Base64 字符串。
 *
 * @param pinyinCourseJsonBase64 课程实体的 Base64 编码字符串
 * @return 解码成功返回 [PinyinCourseEntity]；若入参为空或解码结果为空则返回 null
 */
fun decodePinyinCourse(pinyinCourseJsonBase64: String): PinyinCourseEntity? {
    // 空值快速返回
    if (pinyinCourseJsonBase64.isBlank()) return null

    // 将 Base64 解码为明文 JSON 字符串
    val jsonString = pinyinCourseJsonBase64.decodeBase64IfEncoded()
        ?.takeIf { it.isNotBlank() }
        ?: return null

    // 根据目标泛型反序列化为实体对象
    return Formatter.serializer().decodeType(jsonString, object : TypeToken<PinyinCourseEntity>() {}.type)
}

/**
 * 将 Base64 字符串解码为报告实体对象 [PinyinLessonReportEntity]
 *
 * 说明：
 * - 要求入参如果非空，为可被 [decodeBase64IfEncoded] 安全解码的 Base64 字符串。
 *
 * @param reportJsonBase64 报告实体的 Base64 编码字符串
 * @return 解码成功返回 [PinyinLessonReportEntity]；若入参为空或解码结果为空则返回 null
 */
fun decodePinyinLessonReport(reportJsonBase64: String): PinyinLessonReportEntity? {
    // 空值快速返回
    if (reportJsonBase64.isBlank()) return null

    // 将 Base64 解码为明文 JSON 字符串
    val jsonString = reportJsonBase64.decodeBase64IfEncoded()
        ?.takeIf { it.isNotBlank() }
        ?: return null

    // 根据目标泛型反序列化为实体对象
    return Formatter.serializer().decodeType(jsonString, object : TypeToken<PinyinLessonReportEntity>() {}.type)
}


/**
 * 将 Base64 字符串解码为 [List]<[String]>
 *
 * 说明：
 * - 要求入参如果非空，为可被 [decodeBase64IfEncoded] 安全解码的 Base64 字符串。
 *
 * @param strListJsonBase64 字符串列表的 Base64 编码字符串
 * @return 解码成功返回 [List]<[String]>；若入参为空或解码结果为空则返回 null
 */
fun decodeStringList(strListJsonBase64: String): List<String>? {
    // 空值快速返回
    if (strListJsonBase64.isBlank()) return null

    // 将 Base64 解码为明文 JSON 字符串
    val jsonString = strListJsonBase64.decodeBase64IfEncoded()
        ?.takeIf { it.isNotBlank() }
        ?: return null

    // 根据目标泛型反序列化为实体对象
    return Formatter.serializer().decodeType(jsonString, object : TypeToken<List<String>>() {}.type)
}

/**
 * 将 Base64 字符串解码为 [List]<[VideoEntity]>
 *
 * 说明：
 * - 要求入参如果非空，为可被 [decodeBase64IfEncoded] 安全解码的 Base64 字符串。
 *
 * @param videosJsonBase64 视频实体列表的 Base64 编码字符串
 * @return 解码成功返回 [List]<[VideoEntity]>；若入参为空或解码结果为空则返回 null
 */
fun decodeVideoList(videosJsonBase64: String): List<VideoEntity>? {
    // 空值快速返回
    if (videosJsonBase64.isBlank()) return null

    // 将 Base64 解码为明文 JSON 字符串
    val jsonString = videosJsonBase64.decodeBase64IfEncoded()
        ?.takeIf { it.isNotBlank() }
        ?: return null

    // 根据目标泛型反序列化为实体对象
    return Formatter.serializer().decodeType(jsonString, object : TypeToken<List<VideoEntity>>() {}.type)
}

/**
 * 将对象编码为 Base64 字符串。
 *
 * 行为：
 * - 当 [obj] 为 null 时，直接返回空字符串。
 * - 当 [obj] 非空时，使用框架的 JSON 工具将对象编码为 JSON 字符串，
 *   然后通过 [encodeBase64IfPlain] 进行 Base64 编码返回。
 * - 下游接收方应使用 [fromBase64Json] 进行对应类型反序列化。
 *
 * @param obj 待编码的对象。
 * @return 编码后的 Base64 字符串；当对象为 null 时返回空字符串。
 */
fun <T> encodeAny(obj: T?): String = if (obj == null) {
    ""
} else {
    // Non-null assertion: throws if encodeBase64IfPlain returns null for the JSON text.
    Formatter.serializer().encode(obj).encodeBase64IfPlain()!!
}

/**
 * 将课程实体编码为 Base64 字符串。
 *
 * 说明：内部复用 [encodeAny]，仅为语义清晰而提供的类型特化方法。
 *
 * @param entity 待编码的课程实体，可为 null。
 * @return 编码后的 Base64 字符串；当传入为 null 时返回空字符串。
 */
fun encodeOralLesson(entity: OralLessonEntity?): String = encodeAny(entity)

/**
 * 将报告实体编码为 Base64 字符串。
 *
 * 说明：内部复用 [encodeAny]，仅为语义清晰而提供的类型特化方法。
 *
 * @param entity 待编码的报告实体，可为 null。
 * @return 编码后的 Base64 字符串；当传入为 null 时返回空字符串。
 */
fun encodeOralLessonReport(entity: OralLessonReportEntity?): String = encodeAny(entity)

/**
 * 将课程实体编码为 Base64 字符串。
 *
 * 说明：内部复用 [encodeAny]，仅为语义清晰而提供的类型特化方法。
 *
 * @param entity 待编码的课程实体，可为 null。
 * @return 编码后的 Base64 字符串；当传入为 null 时返回空字符串。
 */
fun encodePinyinCourse(entity: PinyinCourseEntity?): String = encodeAny(entity)

/**
 * 将报告实体编码为 Base64 字符串。
 *
 * 说明：内部复用 [encodeAny]，仅为语义清晰而提供的类型特化方法。
 *
 * @param entity 待编码的报告实体，可为 null。
 * @return 编码后的 Base64 字符串；当传入为 null 时返回空字符串。
 */
fun encodePinyinLessonReport(entity: PinyinLessonReportEntity?): String = encodeAny(entity)

/**
 * 将字符串列表编码为 JSON 字符串（不做 Base64 编码）。
 *
 * 说明：
 * - 当列表为 null 或空列表时，直接返回空字符串。
 *
 * @param list 待编码的字符串列表，可为 null。
 * @return 编码后的 JSON 字符串；当列表为空或 null 时返回空字符串。
 */
fun encodeStringList(list: List<String>?): String = when {
    // Output here is plain JSON and not Base64, so the matching decoder accepts it only if
    // decodeBase64IfEncoded passes unencoded text through unchanged.
    list.isNullOrEmpty() -> ""
    else -> Formatter.serializer().encode(list)
}

/**
 * 将视频列表编码为 JSON 字符串（不做 Base64 编码）。
 *
 * 说明：
 * - 当列表为 null 或空列表时，直接返回空字符串。
 *
 * @param list 待编码的视频实体列表，可为 null。
 * @return 编码后的 JSON 字符串；当列表为空或 null 时返回空字符串。
 */
fun encodeVideoList(list: List<VideoEntity>?): String = when {
    // Same plain-JSON output as encodeStringList; an empty list becomes an empty string, which
    // decodeVideoList reads back as null and not as an empty list.
    list.isNullOrEmpty() -> ""
    else -> Formatter.serializer().encode(list)
}
