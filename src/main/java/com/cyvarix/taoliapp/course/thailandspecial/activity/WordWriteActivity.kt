/*
 * Hosts the word writing screen. After injection, it builds a fragment from WriterAudioRoute with
 * mode 2, the injected word, the word book id and the request id, then places it into
 * R.id.container. The activity itself only handles the back button, which finishes it.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import androidx.fragment.app.Fragment
import app.route.AppRoutes
import app.route.injectActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.SpecialExerciseViewModel
import com.cyvarix.taoliapp.databinding.ActivityWordWriteBinding
import com.cyvarix.taoliapp.feat.domain.entity.StudyWordItem
import ui.view.ext.setOnSafeClickListener
import com.ixrotor.library.mvvm.base.activity.BaseActivity

/**
 * 单词书写界面
 */
@Route(path = "/app/word_write")
class WordWriteActivity : BaseActivity<SpecialExerciseViewModel, ActivityWordWriteBinding>() {

    /**
     * 单词对象
     */
    @Autowired(name = "item_word")
    @kotlin.jvm.JvmField var word: StudyWordItem? = null


    /**
     * 单词本Id
     */
    @JvmField @Autowired(name = "book_id")
    var wordbookId: String = ""

    /**
     * 请求Id
     */
    @JvmField @Autowired(name = "request_id")
    var requestId: String = ""

    /**
     * injectActivity runs first, so word, wordbookId and requestId are read only after it has been
     * called.
     */
    override fun initDatas() {
        injectActivity()
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        loadFragment(
            AppRoutes.BrashWordsRoute.WriterAudioRoute.createFragment(
                mode = 2,
                word = word,
                bookId = wordbookId,
                requestId = requestId
            ),
        )
    }

    override fun initEvents() {
        binding.backIv.setOnSafeClickListener {
            finish()
        }
    }


    /**
     * A null fragment from the route is skipped. Otherwise replace swaps out whatever the
     * container holds. commitAllowingStateLoss still commits after the activity's state has been
     * saved, where commit would throw.
     */
    private fun loadFragment(fragment: Fragment?) {
        if (fragment == null) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commitAllowingStateLoss()
    }

}
