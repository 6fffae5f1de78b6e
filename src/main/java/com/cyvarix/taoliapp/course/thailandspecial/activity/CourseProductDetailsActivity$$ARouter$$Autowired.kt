/*
 * Copies the product details page's route arguments from its intent; absent keys leave the fields
 * as they were.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** The route injector of /app/course_product_details (not in the first commit): fills the page's routed fields. */
class `CourseProductDetailsActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        // The cast smart-casts target for the rest of the method and throws ClassCastException for
        // any other type.
        target as CourseProductDetailsActivity
        val extras = target.intent.extras ?: return
        target.gradeSort = extras.getInt("gradeSort", target.gradeSort)
        target.productId = extras.getString("product_id", target.productId) ?: target.productId
        target.targetHskLevel = extras.getString("TATGETHSKLEVEL", target.targetHskLevel) ?: target.targetHskLevel
        target.jumpProductDetailsBusinessType =
            extras.getInt("jumpProductDetailsBusinessType", target.jumpProductDetailsBusinessType)
    }
}
