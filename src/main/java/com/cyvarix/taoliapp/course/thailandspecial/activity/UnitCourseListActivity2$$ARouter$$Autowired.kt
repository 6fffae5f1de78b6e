/*
 * Copies launch extras from the Intent of a UnitCourseListActivity2 into that activity's fields,
 * looking each one up by the key name the activity declares. The copy runs only when inject is
 * called, so the activity must call it before it reads those fields. Each field keeps its current
 * value when the Intent has no extras bundle or when the key is missing.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

class `UnitCourseListActivity2$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * target must be a UnitCourseListActivity2, because the cast below throws ClassCastException
     * for any other object.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
                SerializationService::class.java)
        val substitute = target as UnitCourseListActivity2
        // Every String field follows this pattern. A null extras bundle leaves the field
        // unchanged, and Bundle.getString(key, default) returns the field's current value when the
        // key is absent or maps to no String. For example, an Intent without "courseid" leaves
        // courseId as "".
        substitute.courseId =
            if (substitute.getIntent().extras == null) substitute.courseId else substitute.intent.extras!!.getString(
                "courseid", substitute.courseId
            )
        substitute.productId =
            if (substitute.getIntent().extras == null) substitute.productId else substitute.intent.extras!!.getString(
                "productid", substitute.productId
            )
        substitute.productType =
            if (substitute.getIntent().extras == null) substitute.productType else substitute.intent.extras!!.getString(
                "productType", substitute.productType
            )
        substitute.productTag =
            if (substitute.getIntent().extras == null) substitute.productTag else substitute.intent.extras!!.getString(
                "product_tag", substitute.productTag
            )
        // getBooleanExtra handles a missing bundle and a missing key by itself, returning the
        // current isBuy, so this field needs no null check on extras.
        substitute.isBuy =
            substitute.getIntent().getBooleanExtra("isBuy", substitute.isBuy)
        // The key must match the name in the activity's Autowired annotation character for
        // character, or the field silently keeps its default.
        substitute.targetHskLevel =
            if (substitute.getIntent().extras == null) substitute.targetHskLevel else substitute.intent.extras!!.getString(
                "TATGETHSKLEVEL", substitute.targetHskLevel
            )
        substitute.credentials =
            if (substitute.getIntent().extras == null) substitute.credentials else substitute.intent.extras!!.getString(
                "credentials", substitute.credentials
            )
        substitute.classId =
            if (substitute.getIntent().extras == null) substitute.classId else substitute.intent.extras!!.getString(
                "classId", substitute.classId
            )
        substitute.from =
            if (substitute.getIntent().extras == null) substitute.from else substitute.intent.extras!!.getString(
                "FROM", substitute.from
            )
    }
}
