/*
 * Fragment routed at /app/user/pager that shows the current user's grade page. onCreate injects
 * the route arguments into the Autowired fields, then onViewCreated passes them to bindGrade.
 * bindGrade fills in the name, avatar and growth count from UserCenter and the arguments. It hands
 * the grade image, name, state and progress bar to UserGradeViewRender.
 */
package com.cyvarix.taoliapp.user.grade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.prefs.UserCenter
import app.route.RouterExt
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.databinding.UserGradePageFragmentBinding
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.mvi.internal.fragment.WrapperFragment2
import com.cyvarix.taoliapp.fx.ux.UxResources
import image.ImageLoader

@Route(path = "/app/user/pager")
class UserGradePageFragment
    : WrapperFragment2<UserGradePageFragmentBinding>() {

    // Each Autowired field keeps its default, 0 or an empty string, when the route omits that
    // argument.
    @JvmField
    @Autowired(name = "curr_grade")
    var currGrade: Int = 0

    @JvmField
    @Autowired(name = "user_grade")
    var userGrade: Int = 0

    @JvmField
    @Autowired(name = "growth")
    var growth: Int = 0

    @JvmField
    @Autowired(name = "curr_grade_max_growth")
    var currGradeMaxGrowth: Int = 0

    @JvmField
    @Autowired(name = "grade_url")
    var gradeUrl: String = ""

    @JvmField
    @Autowired(name = "grade_name")
    var gradeName: String = ""

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> UserGradePageFragmentBinding {
        return UserGradePageFragmentBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onViewCreated reads the fields; running it later would bind
        // the defaults instead.
        RouterExt.injectFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindGrade(
            userGrade,
            currGrade,
            growth,
            currGradeMaxGrowth,
            gradeName,
            gradeUrl
        )
    }

    // Takes the values as parameters instead of reading the fields. It writes to binding views, so
    // here it is called only once the view exists.
    fun bindGrade(
        userGrade: Int,
        currGrade: Int,
        growth: Int,
        currGradeMaxGrowth: Int,
        gradeName: String,
        gradeUrl: String,
    ) {

        binding.username.text =
            UserCenter.nickname

        val avatarUrl =
            UserCenter.currentUser?.avatarUrl

        ImageLoader.with(this)
            .apply {
                // A null or empty avatar url shows the placeholder instead of loading. The same
                // default avatar is also set for the error and fallback cases.
                if (avatarUrl?.takeIf { it.isNotEmpty() } != null) {
                    load(avatarUrl)
                } else {
                    placeholder(UxResources.defaultAvatarDrawable)
                }
            }
            .size(dpToPx(99))
            .error(UxResources.defaultAvatarDrawable)
            .fallback(UxResources.defaultAvatarDrawable)
            .into(binding.avatar)

        // Growth is shown as a plain number, for example 350 becomes "350".
        binding.coin.text = "$growth"

        val viewRender = UserGradeViewRender

        // The user's grade and the displayed grade go to the renderer together with the image url
        // and grade name, which it applies to the state, gradeImg and gradeName views.
        viewRender.renderGradeState(
            requireContext(),
            userGrade,
            currGrade,
            binding.state,
            binding.gradeImg,
            gradeUrl,
            binding.gradeName,
            gradeName,
        )

        // The progress bar is drawn from growth against the current grade's maximum growth, both
        // taken from route arguments.
        viewRender.renderProgress(
            binding.coinProgress,
            currGrade,
            growth,
            currGradeMaxGrowth
        )
    }
}
