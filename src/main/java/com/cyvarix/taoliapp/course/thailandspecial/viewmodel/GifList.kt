/*
 * Stores the gift bean as the model's course product gift value through setValue.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductGiftBean

fun gifList(model: SpecialExerciseViewModel, gifBean: CourseProductGiftBean) {
    model.courseProductGiftBeanLiveData.setValue(gifBean)
}
