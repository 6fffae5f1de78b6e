package com.cyvarix.taoliapp.course.thailandspecial.bean

import com.cyvarix.taoliapp.bean.CourseFile
import com.cyvarix.taoliapp.bean.GoodsGift
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 课程产品详情
 */
data class CourseProductDetails(
    var productId: String? = "",
    var name: String? = "",
    var studyNum: Int? = 0,
    var level: Int? = 0,
    var images: List<String>? = null,
    var coverImg: String? = "",
    var description: String? = "",
    var oriPrice: Double? = 0.0,
    var disPrice: Double? = 0.0,
    var currency: String? = "",// 货币单位
    var courseId: String? = "",
    var files: List<CourseFile>? = null,
    var courses: List<CourseProductTable>? = null, // 课程
    var teachers: List<CourseProductTeacher>? = null,
    var giftList: List<GoodsGift>? = null,
    var productTag: String? = "",// 标签
    var avatarList: List<String>? = null,
    var mediaList: List<CourseProductMedia>? = null,
    var couponMediaList: List<CourseProductMedia>? = null,
    var contactMsg: String? = "",
    var isBuy: Int? = 0,
    var needChangLang: Boolean? = false, // language
    var subhead: String? = "", // 副标题
) : IProguard
