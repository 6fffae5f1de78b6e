/*
 * Supplies placeholder roadmap grade entities in place of real data.
 */
package com.cyvarix.taoliapp.roadmap.grade

import com.cyvarix.taoliapp.feat.domain.entity.IxrotorGradeEntity

/**
 * 模拟路线图数据
 */
private fun SimulateGrades(): List<IxrotorGradeEntity> {
    val list = mutableListOf<IxrotorGradeEntity>()
    // Builds five entries for i = 0..4, deriving id, code and labels from i; for example, i = 3
    // gives id "3" and name "Grade3".
    for (i in 0..4) {
        // Only i = 0 and 1 get progress 10 of 20; the others get 0.
        list.add(
            IxrotorGradeEntity(
                id = i.toString(),
                _code = i,
                introImgUrl = "Grade$i",
                _name = "Grade$i",
                title = "$i=xxx",
                desc = "$i=yyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyyy",
                progress = if (i < 2) 10 else 0,
                total = 20
            )
        )
    }
    return list
}
