/*
 * Shows a guide for a special exercise unit. It injects the routed unit and unitSort, then writes
 * the unit name and a hint sentence with unitSort coloured blue. It also shows unitSort on its own
 * and wires up the back and copy-URL clicks. The highlighting works like the mock exam guide's,
 * but is keyed on unitSort.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.route.RouterExt
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.util.ClipboardUtil
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.SpecialExerciseViewModel
import com.cyvarix.taoliapp.databinding.ActivitySpecialExerciseGuideBinding
import com.cyvarix.taoliapp.feat.domain.entity.Unit
import com.cyvarix.taoliapp.fx.common.util.setOnSafeClick
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.cyvarix.taoliapp.fx.common.util.getResStr

@Route(path = "/app/specialexercise_guide")
class SpecialExerciseGuideActivity :
    BaseActivity<SpecialExerciseViewModel, ActivitySpecialExerciseGuideBinding>() {

    @Autowired(name = "/app/special_exercise_guide_unit_sort")
    @JvmField
    var unitSort: String? = ""

    @Autowired(name = "/app/special_exercise_guide_unit")
    @JvmField
    var unit: Unit? = null

    override fun initDatas() {
        RouterExt.injectActivity(this)

        // orEmpty turns a missing unit or name into an empty string rather than the text "null".
        binding.configMockNameTv.text = R.string.how_to_exam_name.getResStr(unit?.name.orEmpty())
        val text = R.string.web_find_exam_name.getResStr(unitSort.orEmpty())

        val spannableString = SpannableString(text)

        // 高亮显示当前单元
        val startIndex = unitSort?.let { text!!.indexOf(it) }
        // With that example, end is 5 + 6 = 11. An empty unitSort yields a zero-length span at 0.
        // A null unitSort leaves both indices null.
        val endIndex = startIndex?.plus((unitSort?.length ?: -1))

        startIndex?.let { start ->
            endIndex?.let { end ->
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#4D83FE")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        binding.guideFindExamTv.text = spannableString
        // A null unitSort leaves this view showing no text.
        binding.currentUnitTv.text = unitSort
    }


    override fun initEvents() {

        binding.guideBackFl.setOnSafeClick {
            finish()
        }

        binding.webUrlLl.setOnSafeClick {
            // Copies whatever text guideWeburlTv currently shows.
            ClipboardUtil.copyToClipboard(this, binding.guideWeburlTv.text.toString())
        }
    }

}
