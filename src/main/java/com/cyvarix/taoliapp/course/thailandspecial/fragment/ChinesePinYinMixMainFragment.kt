/*
 * Shows the steps of one episode in a ViewPager2 with swiping turned off, so pages move only when
 * a ChinesePinYinMixNextEvent arrives. When a finish event comes on the last element, the study
 * time is sent through the view model, or in preview it is treated as success straight away. The
 * Boolean that statusBean then emits opens the practice book if there is one, posts
 * isStudyFinished, and closes this activity together with the word study and word list activities.
 * The public fields are read in initDatas, so they must be set before it runs.
 */
package com.cyvarix.taoliapp.course.thailandspecial.fragment

import android.os.Bundle
import app.route.AppRoutes
import com.blankj.utilcode.util.ActivityUtils
import com.cyvarix.taoliapp.course.thailandspecial.activity.WordListActivity
import com.cyvarix.taoliapp.course.thailandspecial.activity.WordStudysActivity
import com.cyvarix.taoliapp.course.thailandspecial.adapter.ChinesePinYinMixMainAdapter
import com.cyvarix.taoliapp.course.thailandspecial.event.ChinesePinYinMixNextEvent
import com.cyvarix.taoliapp.course.thailandspecial.util.LessonStudyStatusParamsUtil
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.ChinesePinYinMixMainViewModel
import com.cyvarix.taoliapp.databinding.FragmentChinesePinYinMixMainBinding
import com.cyvarix.taoliapp.feat.domain.entity.RxChannelEpisodeEntity
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import holder.DataHolder
import holder.EventBusHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChinesePinYinMixMainFragment: BaseFragment<ChinesePinYinMixMainViewModel, FragmentChinesePinYinMixMainBinding>() {

    var isPreview: Boolean = false
    /**
     * Start time in epoch milliseconds; lessonStudyStatus subtracts it from the current time to
     * get the study duration.
     */
    var currentTime: Long = 0
    var practiseBookParamContentJson = ""
    var isLastElement = false
    var episode: RxChannelEpisodeEntity? = null
    var isFinish = false
    var hasPractiseBook = false

    private val chinesePinYinMixMainAdapter by lazy {
        ChinesePinYinMixMainAdapter(childFragmentManager, lifecycle)
    }

    override fun initDatas() {
        super.initDatas()
        // If there is no episode, the adapter is left empty.
        episode?.let {
            chinesePinYinMixMainAdapter.update(it, isLastElement, hasPractiseBook)
        }
    }

    override fun initViews(bundle: Bundle?) {
        super.initViews(bundle)
        binding.viewPager2.adapter = chinesePinYinMixMainAdapter
        binding.viewPager2.isUserInputEnabled = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChinesePinYinMixNextEvent(event: ChinesePinYinMixNextEvent) {
        val index = event.index
        // A finish event on a step that is not the last element only closes the activity and
        // reports no progress.
        if (event.isFinish) {
            isFinish = true
            if (isLastElement) {
                lessonStudyStatus(practiseBookParamContentJson)
            } else {
                mActivity.finish()
            }
        } else {
            // Moves to the page after the event's index without animation, so index 2 shows page
            // 3.
            binding.viewPager2.setCurrentItem(index + 1, false)
        }
    }

    override fun isRegisterEventBus() = true

    override fun processEvents() {
        super.processEvents()
        mViewModel.statusBean.observe(this) {
            // Throws if statusBean emits null.
            handleStatusBean(it!!)
        }
    }

    private fun lessonStudyStatus(paramContentJson: String) {
        if (isPreview) {
            // Preview skips the progress request and goes straight to the exit handling.
            handleStatusBean(true)
        } else {
            val currentTime = System.currentTimeMillis()
            // For example, a start of 10_000 and a now of 70_000 give a duration of 60_000 ms.
            val duration = currentTime - this.currentTime
            val params = LessonStudyStatusParamsUtil.lessonStudyStatus(
                data = paramContentJson,
                duration = duration,
                state = 3
            )
            mViewModel.lessonProgressUpdate(params)
        }
    }

    private fun handleStatusBean(statusBean: Any?) {
        // Any Boolean, true or false, triggers the exit; values of other types are ignored.
        if (statusBean is Boolean) {
            if (this.hasPractiseBook) {
                AppRoutes.PractiseRoutes.navigateToPractise(mActivity, practiseBookParamContentJson, isPreview = isPreview)
            }
            EventBusHolder.get().channel("isStudyFinished").value = DataHolder(true)
            mActivity.finish()
            ActivityUtils.finishActivity(WordStudysActivity::class.java)
            ActivityUtils.finishActivity(WordListActivity::class.java)
        }
    }

    companion object {
        const val TAG = "ChinesePinYinMixMainFragment"

        fun newInstance() = ChinesePinYinMixMainFragment().apply {
        }
    }
}
