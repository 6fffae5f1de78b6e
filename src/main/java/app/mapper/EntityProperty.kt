package app.mapper

import com.cyvarix.taoliapp.feat.domain.entity.SegmentCapEntity
import com.cyvarix.taoliapp.fx.common.util.StringParser

/**
 * The end list sets the item count; a missing start for an index becomes an empty string, and
 * surplus starts are ignored.
 */
fun parseSegmentCaps(segmentStarts: String?, segmentEnds: String?): List<SegmentCapEntity> {
    val segmentStartList = segmentStarts?.split("|")
    val segmentEndList = segmentEnds?.split("|")
    if (segmentEndList.isNullOrEmpty()) {
        return emptyList()
    }
    return segmentEndList.mapIndexed {index, endMills ->
        SegmentCapEntity(hanzi = endMills, pinyin = segmentStartList?.getOrNull(index) ?: "")
    }
}

/**
 * Only the last two colon fields are read, as second then minute. For example "1:30" gives 30*1000
 * + 1*60000 = 90,000.
 */
fun parseMinSecToMillis(minSecText: String?): Long {
    val timeText = if (minSecText.isNullOrBlank()) "0:0" else minSecText
    // 倒序后从最低位开始取值
    val timeArray = timeText.split(":").reversed()
    val second = StringParser.parseLongOrDefault(timeArray.getOrNull(0)?.trim(), 0)
    val minute = StringParser.parseLongOrDefault(timeArray.getOrNull(1)?.trim(), 0)
    return minute * 60 * 1000 + second * 1000
}

/**
 * For example "01:02:03.250" gives 250 + 3*1000 + 2*60000 + 1*3600000 = 3,723,250. The digits
 * after "." are a decimal part of a second, so ".5" adds 500. Null or blank input gives 0.
 */
fun parseTimeToMillis(timeText: String?): Long {
    val timeText = if (timeText.isNullOrBlank()) "0:0:0.0" else timeText
    // 倒序后从最低位开始取值
    val timeArray = timeText.split(":").reversed()
    val secondAndMillis = timeArray.getOrNull(0)?.split(".")
    val millis = StringParser.parseLongOrDefault(secondAndMillis?.getOrNull(1)?.trim()?.padEnd(3, '0')?.take(3), 0)
    val second = StringParser.parseLongOrDefault(secondAndMillis?.getOrNull(0)?.trim(), 0)
    val minute = StringParser.parseLongOrDefault(timeArray.getOrNull(1)?.trim(), 0)
    val hour = StringParser.parseLongOrDefault(timeArray.getOrNull(2)?.trim(), 0)

    return millis + second * 1000 + minute * 60 * 1000 + hour * 60 * 60 * 1000
}
