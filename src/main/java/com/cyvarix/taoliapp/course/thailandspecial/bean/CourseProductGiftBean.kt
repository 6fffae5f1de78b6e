package com.cyvarix.taoliapp.course.thailandspecial.bean

import com.cyvarix.taoliapp.bean.GoodsGift
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Answer of the product gift list (gif-list): the freebies the course list and the product page offer.
 */
data class CourseProductGiftBean(
    var giftList: List<GoodsGift>? = null,
) : IProguard
