/*
 * Hosts a ViewPager2 with the course intro at page 0 and practice at page 1, and keeps it in step
 * with a bottom navigation bar. Tapping a tab moves the pager without animation. A page change
 * checks the matching menu item and passes the position to the pager adapter. Practice needs a
 * logged-in user: when logged out, both the tab path and the swipe path set pendingPracticeSwitch
 * and open the login route. A later USER_INFO_CHANGED event then moves the pager to page 1. The
 * public course fields must be set before initDatas hands them to the adapter.
 */
package com.cyvarix.taoliapp.course.stroke.intro.fragment

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import app.prefs.UserCenter
import app.route.AppRoutes

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.stroke.intro.adapter.MainStrokeCourseIntroAdapter
import com.cyvarix.taoliapp.databinding.FragmentMainStrokeCourseIntroBinding
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  课程详情
 */
class MainStrokeCourseIntroFragment :
    BaseFragment<BaseViewModel, FragmentMainStrokeCourseIntroBinding>() {

    companion object {
        const val TAG = "MainStrokeCourseIntroFragment"
        /**
         * The arguments Bundle stays empty, because callers set the course fields directly on the
         * public vars.
         */
        fun newInstance(): MainStrokeCourseIntroFragment {
            val args = Bundle()
            val fragment = MainStrokeCourseIntroFragment()
            fragment.arguments = args
            return fragment
        }
    }

    // 课程来源
    var from: String = ""

    // 课程ID
    var courseId: String = ""

    // 汉字
    var hanZi: String = ""

    // 拼音
    var pinYin: String = ""

    // 等待切换到练习页
    private var pendingPracticeSwitch = false

    // ViewPager适配器
    private val adapter: MainStrokeCourseIntroAdapter by lazy {
        // Created on first access, which comes from initViews or initDatas. It is tied to this
        // fragment's childFragmentManager and lifecycle.
        createPagerAdapter()
    }

    // 当前选中的菜单项
    private var selectedMenuItem: MenuItem? = null

    // 导航项选中事件处理
    private fun onNavItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        // The returned value decides whether the bottom bar marks the tapped item as selected.
        // Returning false for a logged-out practice tap leaves the intro tab checked.
        val result = when (itemId) {
            R.id.menu_stroke_intro -> {
                // Changing the page also fires pageChangeCallback, which updates the menu check
                // and notifies the adapter.
                binding.viewPager2.setCurrentItem(0, false)
                true
            }

            R.id.menu_stroke_intro_practice -> {
                if (UserCenter.isLoggedIn()) {
                    binding.viewPager2.setCurrentItem(1, false)
                    true
                } else {
                    // Remembered so that onUserInfoChanged can open the practice page after login
                    // finishes.
                    pendingPracticeSwitch = true
                    AppRoutes.UserRoutes.LoginRoutes.navigate()
                    false
                }
            }

            else -> false
        }
        return result
    }

    // 创建ViewPager适配器
    private fun createPagerAdapter(): MainStrokeCourseIntroAdapter =
        MainStrokeCourseIntroAdapter(childFragmentManager, lifecycle)

    // 长按监听器
    private fun setupLongClickListeners() {
        // Both handlers return true, which consumes the long press so the tab's default long-press
        // handling does not run.
        fun consumeWriteTabLongClick(view: View): Boolean {
            return true
        }

        fun consumePracticeTabLongClick(view: View): Boolean {
            return true
        }

        // 消费底部菜单项的长按事件
        binding.bottomNavigationView.getChildAt(0).apply {
            // Item views are looked up by menu id inside the bar's first child. The safe call
            // skips any id that has no view.
            findViewById<View>(R.id.menu_stroke_intro)?.setOnLongClickListener { view ->
                consumeWriteTabLongClick(view)
            }

            findViewById<View>(R.id.menu_stroke_intro_practice)?.setOnLongClickListener { view ->
                consumePracticeTabLongClick(view)
            }
        }
    }

    override fun initDatas() {
        super.initDatas()

        // Passes the field values as they are at this moment. Later changes to from, courseId,
        // hanZi or pinYin are not forwarded.
        adapter.updateCourse(from, courseId, hanZi, pinYin)
    }

    override fun initEvents() {
        super.initEvents()

        setupLongClickListeners()

        binding.bottomNavigationView.setOnItemSelectedListener { item -> onNavItemSelected(item) }
        // The callback is removed in onDestroyView, so a recreated view does not stack up
        // duplicate callbacks.
        binding.viewPager2.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // This first use of the adapter creates it if initDatas has not already done so.
        binding.viewPager2.adapter = adapter

        // 取消底部图标着色
        binding.bottomNavigationView.itemIconTintList = null
    }

    // 页面切换回调
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // 页面选中时触发
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            // This is the swipe path. When a logged-out user reaches page 1, the menu check is
            // left untouched, so the intro tab stays checked.
            if (!UserCenter.isLoggedIn() && position == 1) {
                // 未登录时先去登录，并切回第一页
                pendingPracticeSwitch = true
                AppRoutes.UserRoutes.LoginRoutes.navigate()
                // After 500 ms the pager returns to page 0, once the login route has opened. The
                // binding check skips this if the view was released in the meantime.
                binding.viewPager2.postDelayed({
                    if (!isInnerBindingEmpty()) {
                        binding.viewPager2.setCurrentItem(0, false)
                    }
                }, 500)
            } else {
                // 取消之前选中项的选中状态
                selectedMenuItem?.let { it.isChecked = false } ?: run {
                    // Before any page has been recorded, menu item 0 is unchecked instead.
                    binding.bottomNavigationView.menu.getItem(0).isChecked = false
                }

                // 设置当前项为选中状态
                val selectedItem = binding.bottomNavigationView.menu.getItem(position)
                // The position indexes the menu directly, so page order must match the order of
                // the menu items.
                selectedItem.isChecked = true
                selectedMenuItem = selectedItem

                // 通知页面选中状态变化
                adapter.onPageSelected(position)
            }


        }
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun onDestroyView() {
        // Removed before super.onDestroyView, while the binding is still reachable.
        binding.viewPager2.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserInfoChanged(event: EventCenter.USER_INFO_CHANGED) {
        // Only acts when this screen started a login. The flag is cleared on the first matching
        // event. Moving to page 1 goes back through onPageSelected, which checks the login state
        // again.
        if (pendingPracticeSwitch) {
            pendingPracticeSwitch = false
            if (!isInnerBindingEmpty()) {
                binding.viewPager2.setCurrentItem(1, false)
            }
        }
    }
}
