/*
 * Shows the entry screen of the learning questionnaire in one of two modes, picked by the arg_from
 * extra. When arg_from equals RounterConstant.chineseLevelFragment, the texts switch to a
 * level-test invitation, the back arrow shows, and the buttons open either the test or the
 * learning analysis. Any other value keeps the questionnaire welcome and hides the arrow, and the
 * buttons open the questionnaire list or leave. Each button logs an event for its mode before
 * navigating.
 */
package com.cyvarix.taoliapp.user.learcollect

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivityLearningCollectStartBinding
import com.cyvarix.taoliapp.fx.common.util.setThrottledClick
import com.cyvarix.taoliapp.user.info.UserInfoActivity
import com.cyvarix.taoliapp.user.learcollect.eventtrace.LearingCollectEventTrace
import com.cyvarix.taoliapp.user.learcollect.util.RounterConstant
import com.cyvarix.taoliapp.user.learcollect.viewmodel.LearingCollectViewModel
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible
import app.strings.ResourceStrings
import app.route.AppRoutes
import app.route.RouterExt

@Route(path = "/app/learing_collect_start")
class LearingCollectStartActivity :
    BaseActivity<LearingCollectViewModel, ActivityLearningCollectStartBinding>() {

    /**
     * Read from the "arg_from" extra when RouterExt.inject runs at the start of initDatas, which
     * must happen before the mode check below; empty by default.
     */
    @Autowired(name = "arg_from")
    @JvmField
    var arg_from: String = ""

    override fun initDatas() {
        //注册Aroute到此类，方便下面获取传过来的参数
        RouterExt.inject(this)
        TAG
        "arg_from= $arg_from"

        if (arg_from == RounterConstant.chineseLevelFragment) {
            binding.welcomeTv.text =
                ResourceStrings.getString(R.string.cost_some_time_understand_owner_level)
            binding.setLearingInfoTv.text = ResourceStrings.getString(R.string.cost_times)
            binding.learingStartTv.text = ResourceStrings.getString(R.string.enter_test)
            binding.backTv.text = ResourceStrings.getString(R.string.test_later)
            binding.backIv.setVisible()

            LearingCollectEventTrace.INSTANCE.enter_Learningdata_testbegin_page()
        } else {
            LearingCollectEventTrace.INSTANCE.enter_learing_collect_start_page()
            binding.backIv.setGone()
        }
    }

    override fun initEvents() {
        binding.backIv.setThrottledClick {
            finish()
        }
        // In test mode this screen hands off to the analysis route and closes; otherwise it closes
        // itself plus the web and user-info screens, ending the onboarding chain.
        binding.backTv.setThrottledClick {
            if (arg_from == RounterConstant.chineseLevelFragment) {
                LearingCollectEventTrace.INSTANCE.Learningdata_testbegin_testlater_btn_click()

                AppRoutes.User.Learning.LearningAnalyzeRoutes.navigate(RounterConstant.learingCollectStartActivity)
                finish()
            } else {
                LearingCollectEventTrace.INSTANCE.freeexploration_btn_click()
                finish()

                ActivityUtils.finishActivity(LearingCollectIxrotorWebActivity::class.java)
                ActivityUtils.finishActivity(UserInfoActivity::class.java)
            }
        }

        // This activity is not finished here, so it stays under the opened screen; the
        // questionnaire's skip button later finishes it by class.
        binding.learingStartTv.setThrottledClick {
            if (arg_from == RounterConstant.chineseLevelFragment) {
                LearingCollectEventTrace.INSTANCE.Learningdata_testbegin_entertest_btn_click()

                //跳转水平评估-测试页面
                AppRoutes.Practice.PracticeRoute.instance.open(
                    //来自：补习初始建档
                    "LearingCollectStartActivity"
                )
            } else {
                LearingCollectEventTrace.INSTANCE.start_btn_click()

                //跳转到【问卷列表、填写页面】
                AppRoutes.User.Learning.LearningListRoutes.navigate("LearingCollectStartActivity")
            }
        }
    }
}
