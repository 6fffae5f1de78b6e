/*
 * Publishes the given product details to the view model's product details live data.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductDetails

suspend fun applyCourseProductDetails(
    details: CourseProductDetails,
    model: SpecialExerciseViewModel
) {
    model.productDetailsLiveData.value = details
}
