/*
 * Plays a timed intro for the study collection flow and then hosts its fragments in one container.
 * The title bar is turned off and the header and guide images are loaded. A coroutine then drives
 * the timeline: at 1s the bubble fades out, switches to the welcome text and fades back in; at 4s
 * the guide fades out while the content fades in, and the goal fragment is added once that ends;
 * at 8s the skip handler stops reporting stats. Skip moves from goal to level to target level, and
 * from anything else it posts a grade update and finishes. Every animator is kept in one list so
 * onStop can cancel them.
 */
package com.cyvarix.taoliapp.study.collect

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivityCollectBinding
import com.cyvarix.taoliapp.feat.router.Router.Study.Collect.TargetLevel
import com.cyvarix.taoliapp.feat.router.mark
import com.cyvarix.taoliapp.feat.router.navFragment as routerNavFragment
import com.cyvarix.taoliapp.fx.common.util.getDp
import com.cyvarix.taoliapp.fx.imageloader.ImageLoader
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_TITLE_BAR
import com.cyvarix.taoliapp.fx.mvi.internal.activity.WrapperActivity2
import com.cyvarix.taoliapp.manager.EventCenter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class StudyCollectActivity : WrapperActivity2<ActivityCollectBinding>() {
    /**
     * Every intro animator is added here; entries leave the list only when onStop cancels and
     * clears it.
     */
    private val animators = mutableListOf<ViewPropertyAnimator>()

    override val bindingInflater: (LayoutInflater) -> ActivityCollectBinding
        get() = ActivityCollectBinding::inflate

    override fun onPostAndroidActivityCreate() {
        super.onPostAndroidActivityCreate()
        closeFeat(FEAT_FLAG_TITLE_BAR)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImageLoader.with(this)
            .load(R.drawable.bg_top)
            .override(ScreenUtils.getAppScreenWidth(), getDp(140))
            .placeholder(-1)
            .error(-1)
            .into(binding.topBg)
        // This first listener also reports CollectStat.skip(); it is replaced 8000 ms later (1000
        // + 3000 + 4000 delays).
        binding.tvSkip.setOnClickListener {
            skip()
            CollectStat.skip()
        }
        ImageLoader.with(this)
            .load(R.drawable.anim_img_collect_guide)
            .override(SizeUtils.dp2px(154f), SizeUtils.dp2px(205f))
            .into(binding.image)
        // The coroutine runs in lifecycleScope, so the remaining delays and steps stop when the
        // activity is destroyed.
        lifecycleScope.launch {
            delay(1000)
            // 气泡淡出后换成欢迎语再淡入
            val flAnima = binding.flBubble.animate()
                .alpha(0f)
                .setDuration(1000)
            flAnima.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.bubbleText.setText(R.string.welcome_study_ixrotor)
                    // animate() returns the same ViewPropertyAnimator for a view, so vpa is the
                    // same object as flAnima; without this reset the listener would fire again
                    // when the fade-in ends and loop.
                    flAnima.setListener(null)
                    val vpa = binding.flBubble.animate()
                        .alpha(1f)
                        .setDuration(1000)
                    animators.add(vpa)
                    vpa.start()
                }
            })
            animators.add(flAnima)
            flAnima.start()

            // This delay is counted from the start of the bubble fade-out, so the guide starts
            // hiding at about 4s.
            delay(3000)
            // 隐藏引导
            binding.llGuide.animate()
                .alpha(0f)
                .setDuration(1000)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // GONE rather than only transparent, so the hidden guide no longer takes
                        // layout space.
                        binding.llGuide.visibility = View.GONE
                    }
                })
                .also { animators.add(it) }
                .start()

            // 显示内容
            binding.llContent.alpha = 0f
            binding.llContent.animate()
                .alpha(1f)
                .setDuration(1000)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        binding.llContent.visibility = View.VISIBLE
                    }

                    // The goal fragment is added only after the content fade finishes. Before that
                    // the container is empty, so a skip during the intro finishes the activity.
                    override fun onAnimationEnd(animation: Animator) {
                        binding.llContent.alpha = 1f
                        // commitAllowingStateLoss keeps this add from throwing if the callback
                        // runs after the state was saved.
                        supportFragmentManager.beginTransaction()
                            .add(
                                R.id.fl_fragment_container,
                                "/app/study/collect/goal".mark().routerNavFragment()
                            )
                            .commitAllowingStateLoss()
                    }
                })
                .also { animators.add(it) }
                .start()

            delay(4000)
            // 之后点击跳过只切换页面，不再上报统计
            binding.tvSkip.setOnClickListener { skip() }
        }
    }

    override fun onResume() {
        super.onResume()
        CollectStat.pageStart()
    }

    /**
     * Changes only whether the button is clickable; it leaves the current listener in place.
     */
    fun setSkipBtnClickable(clickable: Boolean) {
        binding.tvSkip.isClickable = clickable
    }

    private fun sendUserGradeUpdateEvent() {
        EventBus.getDefault().post(EventCenter.USER_GRADE_UPDATE())
    }

    /**
     * The next step is chosen by the type of fragment in the container: goal goes to level, level
     * goes to target level with STATUS_NOT_LEARNED and curr_level -1, and anything else, including
     * an empty container, ends the flow.
     */
    private fun skip() {
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fl_fragment_container)
        if (currentFragment is StudyGoalFragment) {
            // 跳转到难度页
            val levelFragment = ARouter.getInstance().build("/app/study/collect/level").navigation() as Fragment
            navFragment(levelFragment)
        } else if (currentFragment is StudyLevelFragment) {
            // 跳转到目标等级页
            val targetLevelFragment = ARouter.getInstance().build("/app/study/collect/target-level")
                .withInt("status", TargetLevel.STATUS_NOT_LEARNED)
                .withInt("curr_level", -1)
                .navigation() as Fragment
            navFragment(targetLevelFragment)
        } else {
            sendUserGradeUpdateEvent()
            finish()
        }
    }

    /**
     * replace with no back stack, so Back does not return to the previous step.
     */
    private fun navFragment(frag: Fragment) {
        supportFragmentManager.beginTransaction().also { trans ->
            trans.replace(R.id.fl_fragment_container, frag).commit()
        }
    }

    override fun onStop() {
        super.onStop()
        // A copy is cancelled because cancelling can run end callbacks, such as the bubble's, that
        // add to the list during iteration.
        animators.toList().forEach { it.cancel() }
        animators.clear()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result goes to the fragment currently in the container before the default handling.
        val currentFragment = supportFragmentManager.findFragmentById(R.id.fl_fragment_container)
        currentFragment?.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }
}
