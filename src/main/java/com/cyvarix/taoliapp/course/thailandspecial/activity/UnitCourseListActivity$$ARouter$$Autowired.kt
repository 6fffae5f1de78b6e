/*
 * Copies the unit course list's route arguments from its intent into the activity, keeping each
 * field's value when its key is absent.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills the unit list's route arguments from its intent, as ARouter's generated injectors do. */
class `UnitCourseListActivity$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any) {
        val t = target as UnitCourseListActivity
        val extras = t.intent.extras ?: return
        // Keys are matched exactly as written, including "courseid", "productid" and "FROM", so
        // senders must use the same spelling and case.
        t.courseId = extras.getString("courseid", t.courseId) ?: t.courseId
        t.productId = extras.getString("productid", t.productId) ?: t.productId
        t.productTag = extras.getString("product_tag", t.productTag) ?: t.productTag
        t.isBuy = extras.getBoolean("isBuy", t.isBuy)
        t.targetHskLevel = extras.getString("TATGETHSKLEVEL", t.targetHskLevel) ?: t.targetHskLevel
        t.credentials = extras.getString("credentials", t.credentials)
        t.from = extras.getString("FROM", t.from) ?: t.from
    }
}
