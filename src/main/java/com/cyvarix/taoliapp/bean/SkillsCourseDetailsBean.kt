/*
 * Immutable data holder for a skill course's detail record, covering pricing, coupons, media,
 * files, teachers, schedule and buy status; every field is nullable and defaults to null except
 * one.
 */
package com.cyvarix.taoliapp.bean

import com.cyvarix.taoliapp.fx.common.IProguard

import java.util.ArrayList

/**
 * needChangLang is the only parameter with no default and no null, so every construction must pass
 * it, while readers must null-check all the others; as a data class, equals, hashCode and copy
 * cover every listed field.
 */
data class SkillsCourseDetailsBean(
    val avatarList: ArrayList<String>? = null,
    val canReceives: ArrayList<CouponBean>? = null,
    val
    canUseds: ArrayList<CouponBean>? = null,
    val contactMsg: String? = null,
    val couponMediaList: ArrayList<CouponMedia>? = null,
    val courseBelong: Int? = null,
    val courseId: String? = null,
    val courses: ArrayList<CourseSchedule>? = null,
    val coverImg: String? = null,
    val currency: String? = null,
    val description: String? = null,
    val disPrice: Double? = null,
    val files: ArrayList<CourseFile>? = null,
    val giftList: ArrayList<GoodsGift>? = null,
    val images: ArrayList<String>? = null,
    val isBuy: Int? = null,
    val isWhiteList: String? = null,
    val level: Int? = null,
    val mediaList: ArrayList<CourseMedia>? = null,
    val name: String? = null,
    val needChangLang: Boolean,
    val oriPrice: Double? = null,
    val productId: String? = null,
    val productTag: String? = null,
    val studyNum: Int? = null,
    val subhead: String? = null,
    val teachers: ArrayList<Teacher>? = null,
    val unitList: ArrayList<Unit>? = null
) : IProguard
