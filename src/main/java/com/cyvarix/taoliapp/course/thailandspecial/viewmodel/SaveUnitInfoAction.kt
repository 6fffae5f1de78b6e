/*
 * Serializes a unit's info to JSON and saves it as one database entry through the view model's
 * DAO, keyed by both course id and product id.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.feat.domain.entity.UnitInfo
import com.teldara.basedatabase.entry.IxroTorBaseEntry

class SaveUnitInfoAction(
    private val bean: UnitInfo,  // SaveUnitInfoAction的属性
    private val courseId: String, // SaveUnitInfoAction的属性
    private val productId: String, // SaveUnitInfoAction的属性
    private val viewModel: SpecialExerciseViewModel
) {

    suspend operator fun invoke() {
        val data = GsonUtils.toJson(bean)
        // Course id comes before product id, so courseId "c1" with productId "p2" gives
        // "ID_HSK_COURSE_UNIT-c1-p2".
        val unitId = "ID_HSK_COURSE_UNIT-$courseId-$productId"
        val ixroTorBaseEntry = IxroTorBaseEntry(unitId, data)
        viewModel.ixroTorBaseDatabase.baseEntryDao()
            .insert2(ixroTorBaseEntry)
    }

}
