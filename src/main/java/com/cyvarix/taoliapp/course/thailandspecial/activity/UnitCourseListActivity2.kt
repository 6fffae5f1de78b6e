/*
 * Routed activity that receives course, product and class identifiers through the Intent and hosts
 * a UnitCourseListFragment. On first creation, onCreate fills the annotated fields, copies them
 * into a new fragment and places that fragment in unit_course_list_fcv. Activity results are
 * passed on to the same fragment.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import android.content.Intent
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.fragment.UnitCourseListFragment
import com.cyvarix.taoliapp.databinding.ActivityUnitCourseList2Binding
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

import kotlin.jvm.JvmField

import app.route.injectActivity

@Route(path = "/app/systemcourse/unit_page", extras = 1)
class UnitCourseListActivity2 :BaseActivity<BaseViewModel, ActivityUnitCourseList2Binding>() {
    @Autowired(name = "courseid") @JvmField var courseId: String = ""
    @Autowired(name = "productid") @JvmField var productId: String = ""
    @Autowired(name = "productType") @JvmField var productType: String = ""
    @Autowired(name = "product_tag") @JvmField var productTag: String = ""
    @Autowired(name = "TATGETHSKLEVEL") @JvmField var targetHskLevel: String = ""
    /**
     * credentials and classId may be null. When credentials holds a non-empty value, the fragment
     * opens in preview mode.
     */
    @Autowired(name = "credentials") @JvmField var credentials: String? = ""
    @Autowired(name = "classId") @JvmField var classId: String? = ""
    @Autowired(name = "FROM") @JvmField var from: String = ""

    @Autowired(name = "isBuy") @JvmField var isBuy = false

    /**
     * Assigned only in the first-creation branch of onCreate, so it stays null after the activity
     * is recreated from saved state.
     */
    private var unitCourseListFragment: UnitCourseListFragment? = null

    override fun onActivityResult(
        requestCode: Int, resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to the fragment this activity created. After a recreation the
        // reference is null and nothing is forwarded.
        unitCourseListFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the copying below, because the fragment receives whatever values the
        // fields hold at that moment.
        injectActivity()


        // A fresh fragment is built only on first creation. On restore, the fragment manager
        // handles the fragment already in the container.
        if (savedInstanceState == null) {
            unitCourseListFragment = UnitCourseListFragment.newInstance()
            unitCourseListFragment?.let {
                it.courseId = courseId
                it.productId = productId
                it.productType = productType
                it.productTag = productTag
                it.isBuy = isBuy
                // Both null and "" give false. Any other value, for example "abc", gives true.
                it.isPreview = !credentials.isNullOrEmpty()
                it.targetHskLevel = targetHskLevel
                it.credentials = credentials
                it.classId = classId
                it.from = from

                supportFragmentManager.beginTransaction().run {
                    replace(R.id.unit_course_list_fcv, it, "UnitCourseListFragment")
                    // Commits even if the activity's state has already been saved, so the
                    // transaction can be lost rather than throwing.
                    commitAllowingStateLoss()
                }
            }
        }
    }

}
