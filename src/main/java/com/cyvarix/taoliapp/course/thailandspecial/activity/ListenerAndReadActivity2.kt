/*
 * Shows the listen-and-read-along screen, reached through the router path /app/listener_and_read.
 * Its @Autowired fields start with declared defaults and are filled from the launching Intent by
 * the matching ISyringe class. onCreate calls RouterNavigator.inject, sets a dark status-bar font
 * and then, on first creation only, copies the fields onto a new ListenerAndReadFragment placed in
 * listenAndReadFcv.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import android.annotation.SuppressLint
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.fragment.ListenerAndReadFragment
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.SpecialExerciseViewModel
import com.cyvarix.taoliapp.databinding.ActivityListenerAndRead2Binding
import com.cyvarix.taoliapp.feat.domain.entity.LessonInfoParam
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import router.RouterNavigator

/**
 * 听读跟读
 */
@Route(path = "/app/listener_and_read")
@SuppressLint("UnsafeOptInUsageError")
class ListenerAndReadActivity2 : BaseActivity<SpecialExerciseViewModel, ActivityListenerAndRead2Binding>() {

    private var listenerAndReadFragment: ListenerAndReadFragment? = null
    @JvmField
    @Autowired(name = "listener_and_read_params")
    var lessonInfoParam: LessonInfoParam? = null

    @JvmField
    @Autowired(name = "name")
    var name: String? = null

    /**
     * Handed to the fragment as learnFinish, and it stays false when the Intent lacks
     * IS_LEARN_FINISH.
     */
    @JvmField
    @Autowired(name = "IS_LEARN_FINISH")
    var isLearnFinish: Boolean = false

    @JvmField
    @Autowired(name = "practiseBookParamJson")
    var practiseBookParamJson: String? = ""


    /**
     * The key is spelled haspratisebook, and callers must put the extra under that exact string.
     */
    @JvmField
    @Autowired(name = "haspratisebook")
    var hasPractiseBook: Boolean = false

    /**
     * 预览情况下
     */
    @JvmField
    @Autowired(name = "isPreview")
    var isPreview: Boolean = false

    companion object {
        private const val TAG = "ListenerAndReadActivity2"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fields are read right after this call, so any values it injects must already be in
        // place before the fragment is built.
        RouterNavigator.inject(this)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // Skipped on recreation, when the FragmentManager restores the fragment itself, so
        // listenerAndReadFragment stays null in that case.
        if (savedInstanceState == null) {
            listenerAndReadFragment = ListenerAndReadFragment.newInstance()
            listenerAndReadFragment?.lessonInfoParam = lessonInfoParam
            listenerAndReadFragment?.name = name
            listenerAndReadFragment?.practiseBookParamJson = practiseBookParamJson
            listenerAndReadFragment?.hasPractiseBook = hasPractiseBook
            listenerAndReadFragment?.learnFinish = isLearnFinish
            listenerAndReadFragment?.preview = isPreview

            val transaction = this.supportFragmentManager.beginTransaction()
            transaction.replace(
                R.id.listenAndReadFcv,
                listenerAndReadFragment as ListenerAndReadFragment,
                ListenerAndReadFragment::class.java.simpleName
            )
            transaction.commitAllowingStateLoss()
        }
    }
}
