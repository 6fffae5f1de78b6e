/*
 * Serializes course product details to JSON and saves them as one database entry through the view
 * model's DAO, under a key built from the product id.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductDetails
import com.teldara.basedatabase.entry.IxroTorBaseEntry

class SaveCourseProductDetailsAction(
    private val bean: CourseProductDetails,
    private val productId: String,
    private val viewModel: SpecialExerciseViewModel
) {

    suspend operator fun invoke() {
        // The bean is converted by GsonUtils.toJson before storing, keyed by product.
        val data = GsonUtils.toJson(bean)
        // For productId "42" the key is "ID_HSK_COURSE_COURSE_PRODUCT_DETAILS-42".
        val courseId = "ID_HSK_COURSE_COURSE_PRODUCT_DETAILS-$productId"
        val ixroTorBaseEntry = IxroTorBaseEntry(courseId, data)
        viewModel.ixroTorBaseDatabase.baseEntryDao()
            .insert2(ixroTorBaseEntry)
    }

}
