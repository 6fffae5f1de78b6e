/*
 * Routed host for CourseProductDetailsFragment. The four @Autowired route arguments go straight
 * into the fragment's factory, and initViews puts that fragment in the courseProductDetailFl
 * container.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import android.os.Bundle
import app.route.injectActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.fragment.CourseProductDetailsFragment
import com.cyvarix.taoliapp.databinding.ActivityCourseProductDetailsBinding
import com.cyvarix.taoliapp.feat.domain.enums.JumpProductDetailsBusinessType
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

@Route(path = "/app/course_product_details")
class CourseProductDetailsActivity :
    BaseActivity<BaseViewModel, ActivityCourseProductDetailsBinding>() {

    @Autowired(name = "gradeSort")
    @JvmField
    var gradeSort: Int = 0

    @Autowired(name = "product_id")
    @JvmField
    var productId: String = ""

    @Autowired(name = "TATGETHSKLEVEL")
    @JvmField
    var targetHskLevel: String = ""

    /**
     * Falls back to the type of TYPE_UNKNOWN when the route supplies no value.
     */
    @Autowired(name = "jumpProductDetailsBusinessType")
    @JvmField
    var jumpProductDetailsBusinessType: Int = JumpProductDetailsBusinessType.TYPE_UNKNOWN.type

    /**
     * The fragment is built lazily on first access, which happens in initViews after
     * injectActivity(). The factory therefore receives the injected values instead of the field
     * defaults.
     */
    private val courseProductDetailsFragment by lazy {
        CourseProductDetailsFragment.newInstance(
            productId,
            gradeSort,
            targetHskLevel,
            jumpProductDetailsBusinessType
        )
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        injectActivity()
        // Runs on every initViews with no saved-state check and replaces whatever fragment the
        // container holds. commitAllowingStateLoss avoids an exception if the state was already
        // saved.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.courseProductDetailFl, courseProductDetailsFragment)
            commitAllowingStateLoss()
        }
    }
}
