/*
 * Shows a guide screen for a mock exam unit received through routing. It fills in the exam paper
 * name, a hint sentence with the web exam name coloured blue, and the cover image. It also wires
 * up the back and copy-to-clipboard clicks. initDatas must inject the unit before reading any of
 * its fields.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.route.RouterExt
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.util.ClipboardUtil
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.SpecialExerciseViewModel
import com.cyvarix.taoliapp.databinding.ActivityMockExamGuideBinding
import com.cyvarix.taoliapp.feat.domain.entity.Unit
import com.cyvarix.taoliapp.fx.common.util.setOnSafeClick
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.cyvarix.taoliapp.fx.common.util.getResStr

@Route(path = "/app/mock_guide")
class MockExamGuideActivity : BaseActivity<SpecialExerciseViewModel, ActivityMockExamGuideBinding>() {

    @Autowired(name = "/app/mock_exam_unit")
    @JvmField
    var unit: Unit? = null

    override fun initDatas() {
        RouterExt.injectActivity(this)

        // toString on a null unit or name yields the text "null", and that text is what gets
        // formatted into the label.
        binding.configMockNameTv.text = R.string.how_to_exam_name.getResStr(unit?.examPaperName.toString())
        val text = R.string.mocks_find_exam_name.getResStr(unit?.webExamName.toString())

        val spannableString = SpannableString(text)

        // 高亮显示考试名称
        val startIndex = unit?.webExamName?.let { text!!.indexOf(it) }
        // Example: text "Find ABC online" with name "ABC" gives start 5 and end 8, so exactly the
        // name is coloured. Both indices are null when the unit or its webExamName is null.
        val endIndex = startIndex?.plus((unit?.webExamName?.length ?: -1))

        // The span is applied only when both indices exist. The exclusive-exclusive flag keeps
        // text later inserted at either edge uncoloured.
        startIndex?.let { start ->
            endIndex?.let { end ->
                spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#4D83FE")),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        binding.findExamTv.text = spannableString
        // Glide shows the shared loading placeholder first. It shows the local mock exam icon when
        // coverImage is null or fails to load.
        Glide.with(this)
            .load(unit?.coverImage)
            .placeholder(UxResources.loadingPlaceholderDrawable)
            .error(R.mipmap.mock_exam_icon)
            .into(binding.mockExamIv)

    }

    override fun initEvents() {
        binding.guideBackFl.setOnSafeClick {
            finish()
        }
        // Copies whatever text weburlTv currently shows, not a value taken from unit.
        binding.webUrlLl.setOnSafeClick {
            ClipboardUtil.copyToClipboard(this, binding.weburlTv.text.toString())
        }

    }

}
