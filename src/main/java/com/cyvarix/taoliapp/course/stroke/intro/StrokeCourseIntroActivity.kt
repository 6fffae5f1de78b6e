/*
 * Hosts the stroke course intro screen. Four string fields are filled from router extras and then
 * handed to a single MainStrokeCourseIntroFragment placed in the activity's container. The
 * activity renders no state and no effects itself, since both overrides are empty, so all display
 * work happens in the fragment.
 */
package com.cyvarix.taoliapp.course.stroke.intro

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.fragment.app.commit
import app.route.RouterExt
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.stroke.intro.fragment.MainStrokeCourseIntroFragment
import com.cyvarix.taoliapp.course.stroke.intro.viewmodel.MainStrokeCourseIntroViewModel
import com.cyvarix.taoliapp.databinding.CourseStrokeIntroActivityBinding
import com.cyvarix.taoliapp.fx.mvi.MviActivity2

@Route(path = "/app/course/stroke/intro")
class StrokeCourseIntroActivity :
    MviActivity2<CourseStrokeIntroActivityBinding, StrokeCourseIntroState, StrokeCourseIntroAction, StrokeCourseIntroEvent, MainStrokeCourseIntroViewModel>() {

    companion object {
        const val TAG = "StrokeCourseIntroActivity"
    }

    /**
     * RouterExt.injectActivity fills this from the extra of the same name. It stays empty when the
     * caller leaves that extra out, and the same holds for the fields below.
     */
    @Autowired(name = "from")
    @JvmField
    var from: String = ""

    @Autowired(name = "course_id")
    @JvmField
    var courseId: String = ""
    @Autowired(name = "lesson_id")
    @JvmField
    var lessonId: String = ""

    @Autowired(name = "title_name")
    @JvmField
    var titleName: String = ""

    override val viewModel: MainStrokeCourseIntroViewModel by viewModels()

    override fun observeViewStateCustom() {

    }

    override fun renderViewEffect(effect: StrokeCourseIntroAction) {

    }

    override val bindingInflater: (LayoutInflater) -> CourseStrokeIntroActivityBinding = CourseStrokeIntroActivityBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // This must run before the fragment is built below, or the fragment would receive the
        // empty defaults.
        RouterExt.injectActivity(this)

        hideTitleBar()

        // allowStateLoss lets the commit go ahead even after state is saved. When the activity is
        // recreated, onCreate runs again and the replace swaps in a fresh fragment under the same
        // tag.
        supportFragmentManager.commit(allowStateLoss = true) {
            setReorderingAllowed(true)
            replace(
                R.id.courseStrokeIntroActivityFcv,
                MainStrokeCourseIntroFragment.newInstance()
                    .apply {
                        this.from = this@StrokeCourseIntroActivity.from
                        this.courseId = this@StrokeCourseIntroActivity.courseId
                        // The lesson_id extra becomes hanZi and title_name becomes pinYin, so the
                        // fragment's field names differ from the route keys.
                        this.hanZi = this@StrokeCourseIntroActivity.lessonId
                        this.pinYin = this@StrokeCourseIntroActivity.titleName
                    },
                "MainStrokeCourseIntroFragment"
            )
        }
    }
}
