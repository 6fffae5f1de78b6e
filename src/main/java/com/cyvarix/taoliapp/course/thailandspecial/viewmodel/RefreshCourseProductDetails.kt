/*
 * Requests course product details by product id, caches non-null content in the view model, and
 * returns the whole response.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import androidx.collection.arrayMapOf
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductDetails
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp

/**
 * 刷新课程的产品信息
 */
suspend fun refreshCourseProductDetails(
    productId: String,
    model: SpecialExerciseViewModel
): IxrotorResp<CourseProductDetails> {
    val reqBody = arrayMapOf(
        "productId" to productId,
    )
    // A null response from the repository throws here.
    val resp = model.specialExerciseRepository.getSystemCourseDetails(reqBody)!!
    val details = resp.getContent()
    if (details != null) {
        model.saveCourseProductDetails(productId, details)
    }
    // The response is cast to the typed form without a runtime check.
    @Suppress("UNCHECKED_CAST")
    return resp as IxrotorResp<CourseProductDetails>
}
