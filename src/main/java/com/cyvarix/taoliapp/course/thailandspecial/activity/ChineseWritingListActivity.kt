/*
 * Routed screen for a Chinese writing list that copies its six route arguments from the @Autowired
 * fields into ChineseWritingListFragment and places that fragment in the container. It does this
 * only on first creation. The activity uses the plain BaseViewModel and does no other work of its
 * own.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import android.os.Bundle
import app.route.injectActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.fragment.ChineseWritingListFragment
import com.cyvarix.taoliapp.databinding.ActivityChineseWritingListBinding
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

@Route(path = "/app/chinese_writing_list")
class ChineseWritingListActivity :
    BaseActivity<BaseViewModel, ActivityChineseWritingListBinding>() {

    companion object {
        const val TAG = "ChineseWritingListActivity"
    }

    @Autowired(name = "isPreview")
    @JvmField
    var isPreview: Boolean = false

    @Autowired(name = "moduleType")
    @JvmField
    var moduleType: Int = 0

    @Autowired(name = "courseId")
    @JvmField
    var courseId: String? = ""

    @Autowired(name = "lessonId")
    @JvmField
    var lessonId: String? = ""

    @Autowired(name = "practiseBookParamJson")
    @JvmField
    var practiseBookParamJson: String? = ""

    @Autowired(name = "haspratisebook")
    @JvmField
    var haspractiseBook: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // injectActivity() runs before the fields are read, so any values it assigns to the
        // @Autowired fields reach the fragment instead of the defaults.
        injectActivity()
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment with its state, and replacing it again would discard that
        // state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                replace(
                    R.id.chinese_write_container,
                    ChineseWritingListFragment.newInstance(
                        courseId,
                        lessonId,
                        moduleType,
                        practiseBookParamJson,
                        haspractiseBook,
                        isPreview
                    ),
                    "ChineseWritingListFragment"
                )
                // Unlike commit(), this does not throw if the activity state has already been
                // saved, but the transaction can then be lost.
                commitAllowingStateLoss()
            }
        }
    }
}
