/*
 * Acts as a pass-through screen. When its views are set up, it fills type and productId from the
 * intent. It then opens the product detail route with a business type chosen by type, and closes
 * itself. Injection must run before the when block, because both fields are read right after it.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import android.os.Bundle
import app.route.AppRoutes
import app.route.RouterExt
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.databinding.ActivityJumpProductDetailsBinding
import com.cyvarix.taoliapp.feat.domain.enums.JumpProductDetailsBusinessType
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

@Route(path = "/app/product/detail")
class JumpProductDetailsActivity : BaseActivity<BaseViewModel, ActivityJumpProductDetailsBinding>() {
    @Autowired(name = "type")
    @JvmField
    var type: String = ""
    @Autowired(name = "productid")
    @JvmField
    var productId: String = ""

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        RouterExt.injectActivity(this)
        // Only "0" and "1" lead anywhere. Any other value, including the empty default when no
        // type extra was sent, just closes the screen. Example: type "1" opens the system course
        // detail for productId.
        when(type) {
            "0" -> {
                //技能课
                AppRoutes.CourseRoutes.CourseAuxiliaryBeanRoutes.jumpToProductDetail(
                    this,
                    productId,
                    businessType = JumpProductDetailsBusinessType.TYPE_SKILLS_COURSE.type
                )
                // finish removes this activity after the hand-off, so going back returns to the
                // caller rather than to this screen.
                finish()
            }
            "1" -> {
                //系统课
                AppRoutes.CourseRoutes.CourseAuxiliaryBeanRoutes.jumpToProductDetail(
                    this,
                    productId,
                    businessType = JumpProductDetailsBusinessType.TYPE_SYSTEM_COURSE.type
                )
                finish()
            }
            else -> {
                finish()
            }
        }
    }
}
