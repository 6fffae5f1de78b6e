/*
 * Shows a full-screen, static guide for regional courses with no title bar, loading fixed
 * drawables into each image slot. It reports a view event when it is created and a continue event
 * when the bottom button is tapped. The back button and the bottom button both just finish the
 * activity. In debug runtime builds only, tapping the title also opens the lesson intro route.
 */
package com.cyvarix.taoliapp.course.region.unit

import app.course.CourseAnalytics
import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.CourseRegionGuideActivityBinding
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showView
import com.cyvarix.taoliapp.fx.mvi.internal.activity.WrapperActivity2
import app.common.BuildTypeManager
import image.ImageLoader
import app.route.navigate

/**
 * 区域课程引导页
 */
@Route(path = "/app/course/region/guide")
class RegionGuideActivity : WrapperActivity2<CourseRegionGuideActivityBinding>() {

    /**
     * The base class uses this to inflate the binding, so binding is ready after super.onCreate.
     */
    override val bindingInflater: (LayoutInflater) -> CourseRegionGuideActivityBinding
        get() = CourseRegionGuideActivityBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 1. 隐藏默认标题栏
        hideTitleBar()

        // 2. 设置全屏
        enableFullScreen()

        // 3. 埋点：引导页曝光
        CourseAnalytics.trackGuidePageView()

        // 4. 初始化返回按钮
        binding.regionGuideBack.showView()
        // The debouncing wrapper stops rapid repeat taps from calling finish more than once.
        binding.regionGuideBack.setDebouncingClick { finish() }
        // 顶部渐变色蒙层
        ImageLoader.with(this@RegionGuideActivity)
            .load(R.drawable.bg_top_mask_gray_end_white)
            .into(binding.splashTopMask)

        // 第一步分割线
        ImageLoader.with(this@RegionGuideActivity)
            .load(R.drawable.course_region_guide_img_line)
            .into(binding.line)
        // 第一步图1
        ImageLoader.with(this@RegionGuideActivity)
            .load(R.drawable.course_region_guide_img_1)
            .into(binding.img1)
        // 第二步图1
        ImageLoader.with(this@RegionGuideActivity)
            .load(R.drawable.course_region_guide_img_2)
            .into(binding.img2)
        // 第二步图2
        ImageLoader.with(this@RegionGuideActivity)
            .load(R.drawable.course_region_guide_img_2_2)
            .into(binding.img22)
        // 第三步图3
        ImageLoader.with(this@RegionGuideActivity)
            .load(R.drawable.course_region_guide_img_3)
            .into(binding.img3)

        // 5. 底部立刻学习
        binding.splashGo.setDebouncingClick {
            // 埋点：引导页点击
            CourseAnalytics.trackGuideContinueClick()
            // Continue opens no new screen; it only closes this one and returns to whatever
            // launched it.
            finish()
        }

        // The shortcut is wired only when BuildTypeManager reports a debug runtime, so other
        // builds keep the title inert.
        if (BuildTypeManager.isRuntimeDebug) {
            // Debug模式调试用：点击标题直接进入课程介绍页
            binding.regionGuideTitle.setDebouncingClick {
                // The guide is finished before the intro route, with purchase_result=1, is opened,
                // so it does not stay in the back stack behind the intro.
                finish()
                "/app/course/region/lesson/intro?purchase_result=1".navigate()
            }
        }
    }
}
