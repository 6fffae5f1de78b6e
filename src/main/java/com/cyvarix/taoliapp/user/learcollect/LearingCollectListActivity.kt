/*
 * Runs a multi-step questionnaire inside one activity, showing one question fragment at a time in
 * fragment_container. Pages move forward through navigateToFragment, which pushes each new page
 * onto the back stack and raises the shared progress value. navigateBack undoes both steps and
 * also deletes the leaving page's answer from the RequestData singleton, which collects answers
 * across pages. The skip button logs which page it was pressed on, wipes all collected answers and
 * closes this screen together with the onboarding screens before it.
 */
package com.cyvarix.taoliapp.user.learcollect

import android.annotation.SuppressLint
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivityLearningCollectListBinding
import com.cyvarix.taoliapp.fx.common.util.setThrottledClick
import com.cyvarix.taoliapp.user.info.UserInfoActivity
import com.cyvarix.taoliapp.user.learcollect.callback.IFragmentNavigator
import com.cyvarix.taoliapp.user.learcollect.eventtrace.LearingCollectEventTrace
import com.cyvarix.taoliapp.user.learcollect.fragment.AgeFragment
import com.cyvarix.taoliapp.user.learcollect.fragment.ChineseLevelFragment
import com.cyvarix.taoliapp.user.learcollect.fragment.ExamTimeFragment
import com.cyvarix.taoliapp.user.learcollect.fragment.ExamTypeFragment
import com.cyvarix.taoliapp.user.learcollect.fragment.HskLevelFragment
import com.cyvarix.taoliapp.user.learcollect.fragment.JobFragment
import com.cyvarix.taoliapp.user.learcollect.fragment.OverSeasTimeFragment
import com.cyvarix.taoliapp.user.learcollect.fragment.ReasonFragment
import com.cyvarix.taoliapp.user.learcollect.fragment.TargetLevelFragment
import com.cyvarix.taoliapp.user.learcollect.fragment.ToTargetLevelTimeFragment
import com.cyvarix.taoliapp.user.learcollect.util.RequestData
import com.cyvarix.taoliapp.user.learcollect.viewmodel.LearingCollectViewModel
import com.cyvarix.taoliapp.user.learcollect.viewmodel.ProgressViewModel
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible
import app.route.RouterExt

@Route(path = "/app/learing_collect_list")
class LearingCollectListActivity : BaseActivity<LearingCollectViewModel,ActivityLearningCollectListBinding>(),
    IFragmentNavigator {
    /**
     * Filled from the "from" extra when RouterExt.inject runs in initDatas; keeps the empty
     * default if the extra is absent.
     */
    @Autowired(name = "from")
    @JvmField
    var from: String = ""

    /**
     * Tracks the page depth: navigateToFragment increments it, each pop in navigateBack decrements
     * it, and the observer in initEvents toggles the back arrow from it.
     */
    private val progressViewModel: ProgressViewModel by viewModels()
    //埋点
    private fun eventTrance(){
        val currentFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container)

        when(currentFragment){
            is ChineseLevelFragment->{
                LearingCollectEventTrace.INSTANCE.chineseLevel_skip_btn_click()
            }
            is HskLevelFragment->{
                LearingCollectEventTrace.INSTANCE.hskLevel_skip_btn_click()
            }
            is JobFragment->{
                LearingCollectEventTrace.INSTANCE.job_skip_btn_click()
            }
            is AgeFragment->{
                LearingCollectEventTrace.INSTANCE.age_skip_btn_click()
            }
            is ToTargetLevelTimeFragment->{
                LearingCollectEventTrace.INSTANCE.toTargetLevel_time_skip_btn_click()
            }
            is TargetLevelFragment->{
                LearingCollectEventTrace.INSTANCE.targetLevel_skip_btn_click()
            }
            is OverSeasTimeFragment->{
                LearingCollectEventTrace.INSTANCE.overSeasTime_skip_btn_click()
            }
            is ExamTimeFragment->{
                LearingCollectEventTrace.INSTANCE.examtime_skip_btn_click()
            }
            is ExamTypeFragment->{
                LearingCollectEventTrace.INSTANCE.examtype_skip_btn_click()
            }
            is ReasonFragment->{
                LearingCollectEventTrace.INSTANCE.reason_skip_btn_click()
            }
        }

    }
    override fun initDatas() {
        //注册Aroute到此类，方便下面获取传过来的参数
        RouterExt.inject(this)
        TAG
        "from= $from"

        // ReasonFragment is the first page. It is placed with replace and kept off the back stack,
        // so backStackEntryCount counts only pages added after it, and pressing back on it
        // finishes the activity. commitAllowingStateLoss lets the commit go through even if state
        // was already saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, ReasonFragment())
            .commitAllowingStateLoss()

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initEvents() {

        // A throttled click listener runs navigateBack once per press.
        binding.backIv.setThrottledClick {
            navigateBack()
        }
        // Skip abandons the whole questionnaire: nothing collected so far is kept, and the start,
        // web and user-info screens that led here are finished along with this one.
        binding.learingSkipTv.setThrottledClick {
            //点击“跳过按钮，埋点”
            eventTrance()
            //清除所有选择数据
            RequestData.highestPrioritySelectOption = null
            RequestData.requestParams?.clear()

            finish()
            //关闭关闭填写（补习信息收集-开始）页面
            ActivityUtils.finishActivity(LearingCollectStartActivity::class.java)

            ActivityUtils.finishActivity(LearingCollectIxrotorWebActivity::class.java)
            ActivityUtils.finishActivity(UserInfoActivity::class.java)
        }

        // A value of 1 hides the back arrow; every other value shows it.
        progressViewModel.progress.observe(this) {
            // 进度为1时隐藏返回按钮
            when(it){
                1->{
                    binding.backIv.setGone()
                }else->{
                binding.backIv.setVisible()
            }
            }

        }


    }

    /**
     * Adds the next page over the current one instead of replacing it. The current fragment is
     * only hidden, so popping the back stack reveals it again with its view state. The first
     * animation pair plays on this move and the second on the pop. Each call adds one back stack
     * entry and one progress step, which navigateBack reverses one for one.
     */
    override fun navigateToFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()

        // 自定义动画资源
        transaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )

        val currentFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (currentFragment != null) {
            transaction.hide(currentFragment)
        }

        transaction.add(R.id.fragment_container, fragment)
        transaction.addToBackStack(null)
        transaction.commit()

        progressViewModel.incrementProgress()
    }

    override fun onBackPressed() {
        navigateBack()
    }

    /**
     * Backing out first removes the answer key owned by the page being left, so that page has no
     * stored value when it is reached again. ExamTimeFragment and ToTargetLevelTimeFragment both
     * clear monthId. For example, on JobFragment with two back stack entries, jobId is removed,
     * one entry is popped and progress drops by one.
     */
    private fun navigateBack(){

        val currentFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container)

        when(currentFragment){
            is HskLevelFragment,is ChineseLevelFragment->{
                //移除已选择数据
                RequestData.requestParams?.remove(RequestData.levelId)
            }
            is JobFragment->{
                RequestData.requestParams?.remove(RequestData.jobId)
            }
            is AgeFragment->{
                RequestData.requestParams?.remove(RequestData.ageId)
            }
            is ToTargetLevelTimeFragment->{
                RequestData.requestParams?.remove(RequestData.monthId)
            }
            is TargetLevelFragment->{
                RequestData.requestParams?.remove(RequestData.targetId)
            }
            is OverSeasTimeFragment->{
                RequestData.requestParams?.remove(RequestData.yearId)
            }
            is ExamTimeFragment->{
                RequestData.requestParams?.remove(RequestData.monthId)
            }
            is ExamTypeFragment->{
                RequestData.requestParams?.remove(RequestData.examTypeId)
            }
            is ReasonFragment->{
                RequestData.requestParams?.remove(RequestData.purposeId)
                RequestData.requestParams?.remove(RequestData.routeId)
            }
        }
        TAG
        "RequestData.requestParams== ${RequestData.requestParams}"

        // With no entries left, the container holds ReasonFragment, so backing out of it closes
        // the activity instead of popping.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            progressViewModel.decrementProgress()
        } else {
            finish()
        }
    }
}
