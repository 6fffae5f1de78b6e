package com.cyvarix.taoliapp.course.thailandspecial.adapter.model

import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductGift

/**
 * giftList defaults to null, not an empty list.
 */
data class CourseProductFreebiesModel(var giftList: List<CourseProductGift>? = null)
