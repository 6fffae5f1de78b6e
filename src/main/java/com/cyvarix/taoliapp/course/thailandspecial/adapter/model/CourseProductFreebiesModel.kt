/*
 * Holds a nullable list of gifts, which defaults to null.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.model

import com.cyvarix.taoliapp.bean.GoodsGift

data class CourseProductFreebiesModel(var giftList: List<GoodsGift>? = null)
