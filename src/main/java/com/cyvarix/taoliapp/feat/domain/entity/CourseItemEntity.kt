package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class CourseItemEntity(
    val id: String = "",// 课程id
    val typeId: Int = 1,
    val name: String = "",  // 课程名称
    val describes: String = "",// 课程描述
    var type: Int = 0,// 数据类型
    val clickAmount: String = "0", // 点击量
    val followCountStr: String? = "", // 点击量文本
    val labelList: List<String>? = null,
    val frontCoverUrl: String = "", // 封面
    val frontCoverBannerUrl: String? = "",
    val free: Boolean? = true,// 是否免费
    val price: Double? = null,
    val purchaseStatus: Int = 2,
    val paymentType: Int? = 0,
) : IProguard {
    companion object {
        const val COURSE_TYPE_ID_MICRO = 1 // 精品微课
        const val COURSE_TYPE_ID_LIVE = 2 // 直播课程

        const val PAYMENT_TYPE_FREE = 1 // type of payment: Free for study
        const val PAYMENT_TYPE_PURCHASE = 3 // type of payment: Pay for purchase for study
        const val PAYMENT_TYPE_SUBSCRIBE = 2 // type of payment: Only subscribe for study
    }

    /**
     * An empty or null banner cover falls back to the plain cover, e.g. "" banner with "a.png"
     * front cover gives "a.png".
     */
    val coverUrl: String
        get() = if (frontCoverBannerUrl.isNullOrEmpty()) {
            frontCoverUrl
        } else {
            frontCoverBannerUrl
        }

    /**
     * 是否免费或可免费查看
     * @param isVip is vip user
     * @return 是否免费或可免费查看
     */
    fun isFreeCompat(isVip: Boolean = false): Boolean {
        // A null payment type is treated as pay-to-purchase, so it is free only when already
        // purchased.
        val payment = paymentType ?: PAYMENT_TYPE_PURCHASE
        // Free courses and purchased courses are viewable by anyone; subscribe-only courses are
        // viewable only by a VIP.
        return payment == PAYMENT_TYPE_FREE || // 免费可看
            isPurchased() || // 已购
            (payment == PAYMENT_TYPE_SUBSCRIBE && isVip) // 会员可看
    }


    /**
     * 是否已购买
     *
     * @return true-购买 false-未购买
     */
    fun isPurchased(): Boolean {
        // Only status 1 counts as purchased; the default 2 means not purchased.
        return purchaseStatus == 1
    }

    fun isMicroCourse(): Boolean {
        return typeId == COURSE_TYPE_ID_MICRO
    }

    fun isLiveCourse(): Boolean {
        return typeId == COURSE_TYPE_ID_LIVE
    }
}
