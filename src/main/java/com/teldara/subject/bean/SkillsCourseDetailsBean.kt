/*
 * Carries one skills course's detail data as a single immutable value: its identity and text, an
 * original and discounted price with currency, coupons split into receivable and usable lists,
 * media, attachments, teachers, units and gifts.
 */
package com.teldara.subject.bean

import com.cyvarix.taoliapp.bean.GoodsGift
import com.cyvarix.taoliapp.fx.common.IProguard

import java.util.ArrayList

/**
 * needChangLang has no default, so each construction must pass it; every other field may be
 * omitted and then stays null, and data-class equality and copy cover all listed fields.
 */
data class SkillsCourseDetailsBean constructor(
    val avatarList: ArrayList<String>?=null,
    val canReceives: ArrayList<CouponBean>?=null,        //可以领取的优惠券
    val canUseds: ArrayList<CouponBean>?=null,           //可以使用的优惠券
    val contactMsg: String?=null,
    val couponMediaList: ArrayList<CouponMedia>?=null, //优惠券对象
    val courseBelong: Int?=null,
    val courseId: String?=null,
    val courses: ArrayList<CourseSchedule>?=null,
    val coverImg: String?=null,
    val currency: String?=null,
    val description: String?=null,            //课程介绍
    val disPrice: Double?=null,
    val files: ArrayList<CourseFile>?=null,           //附件
    val giftList: ArrayList<GoodsGift>?=null,
    val images: ArrayList<String>?=null,
    val isBuy: Int?=null,
    val isWhiteList: String?=null,
    val level: Int?=null,
    val mediaList: ArrayList<CourseMedia>?=null,
    val name: String?=null,
    val needChangLang: Boolean,
    val oriPrice: Double?=null,
    val productId: String?=null,
    val productTag: String?=null,           //商品标签
    val studyNum: Int?=null,
    val subhead: String?=null,
    val teachers: ArrayList<Teacher>?=null,
    val unitList: ArrayList<Unit>?=null,           //课单元
) : IProguard
