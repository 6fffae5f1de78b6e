package app.mapper

import com.cyvarix.taoliapp.feat.domain.entity.Time
import com.cyvarix.taoliapp.feat.domain.entity.Unit

/* ---------------------------------- 课程转换（Time → Unit） ---------------------------------- */
/**
 * 时间数据 转 课程单元
 */
fun Time.toUnit(): Unit {
    // isTimeToUnit is always true for units built from Time. (Unit keeps no question count.)
    return Unit(
        unitId = unitId,                         // 单元id
        name = name,                             // 名称
        type = type,                             // 类型
        status = status,                         // 状态
        unlockTime = unlockTime,
        typeSort = typeSort,
        relationId = relationId,                 // 顺序id
        sort = sort,                             // 排序
        reportId = reportId,                     // 报告id
        isFree = isFree,                         // 是否免费
        isTimeToUnit = true
    )
}
