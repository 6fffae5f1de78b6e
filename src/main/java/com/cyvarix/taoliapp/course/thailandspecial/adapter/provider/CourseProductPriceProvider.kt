/*
 * Binds the price row: currency symbol, discounted price, original price with the currency in
 * front, a level tag, and a learner-count line for skills courses only. Missing fields fall back
 * to level 0, "$" and prices of 0.0, so every view still gets a value.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.CourseProductPriceModel
import com.cyvarix.taoliapp.feat.domain.enums.JumpPdfBusinessType
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import app.vip.VipProviderRender

class CourseProductPriceProvider : BaseItemProvider<Any>() {

    override val itemViewType: Int
        get() = 1002

    override val layoutId: Int
        get() = R.layout.item_course_product_price

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item !is CourseProductPriceModel) return
        val level = item.level ?: 0
        val currency = item.currency ?: "$"
        val discountPrice = item.disPrice ?: 0.0
        val originalPrice = item.oriPrice ?: 0.0

        helper.setText(R.id.priceSymbol2, currency)
        //目标价
        helper.setText(R.id.payPrice, VipProviderRender.formatPriceByLocale(discountPrice))
        //原价
        helper.setText(R.id.coverPrice, currency + VipProviderRender.formatPriceByLocale(originalPrice))
        // Level 4 gives the tag "HSK4"; a null level gives "HSK0".
        helper.setText(R.id.courseTagTv, HSK + level)
        when (item.jumpProductDetailsBusinessType) {
            // Only the skills-course type shows the learner count. Every other type, null
            // included, hides that line.
            JumpPdfBusinessType.TYPE_SKILLS_COURSE.type -> {
                helper.setGone(R.id.ll_learning_people_num, false)
                val people = "${item.learningPeopleNum}"
                val tips = getFormattedString(com.teldara.subject.R.string.course_skills_course_person_tips, people)
                helper.setText(R.id.tv_learning_people_num, tips)
            }
            else -> {
                helper.setGone(R.id.ll_learning_people_num, true)
            }
        }
    }

    companion object {
        private const val HSK = "HSK"
    }
}
