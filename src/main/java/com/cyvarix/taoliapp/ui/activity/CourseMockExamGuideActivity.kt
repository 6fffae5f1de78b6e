/*
 * Shows a guide screen for taking a mock exam on the web, with step images, the course name and a
 * link to the exam guide page. initDatas loads the images and texts and builds the link from
 * paperId, hskLevel and examType. The same link is shown with a copy icon and is copied to the
 * clipboard when its row is tapped.
 */
package com.cyvarix.taoliapp.ui.activity

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClipboardUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ActivityCourseMockExamGuideBinding
import com.cyvarix.taoliapp.fx.common.util.onViewClick
import com.cyvarix.taoliapp.fx.ux.ImageDefaults
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import app.strings.StringResources
import app.route.injectActivity
import android.text.style.ImageSpan

@Route(path = "/subject/mocktestGuide")
class CourseMockExamGuideActivity :
    BaseActivity<BaseViewModel, ActivityCourseMockExamGuideBinding>() {

    @JvmField
    @Autowired(name = "type")
    var examType: Int = 0

    @JvmField
    @Autowired(name = "cover_url")
    var coverUrl: String? = null

    @JvmField
    @Autowired(name = "course_name")
    var courseName: String? = null

    /**
     * Defaults to empty, and a null value is turned into an empty string wherever the link is
     * built.
     */
    @JvmField
    @Autowired(name = "id")
    var paperId: String? = ""

    /**
     * Level 1 and type 0 are used when the route does not supply them.
     */
    @JvmField
    @Autowired(name = "hskLevel")
    var hskLevel: Int = 1

    /**
     * For example, paperId abc, level 3 and type 0 give a link ending in
     * ?paperId=abc&hskLevel=3&type=0.
     */
    private fun buildGuideUrl(paperId: String, hskLevel: Int = 1, type: Int = 0): String{
        return "https://exam.example/mock-exam/guide/?paperId=${paperId}&hskLevel=$hskLevel&type=$type"
    }

    override fun initDatas() {
        bindContent()
    }

    override fun initEvents() {
        binding.guideBackFl.onViewClick {
            finish()
        }

        binding.webUrlLl.onViewClick {
            // Copies the same link that bindWebUrl displays, built from the same three fields.
            ClipboardUtils.copyText(buildGuideUrl(paperId ?: "", hskLevel, examType))
            showToast(StringResources.getString(R.string.copyed))
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        injectActivity()
    }

    private fun bindContent() {
        Glide.with(binding.guideBgIv.context)
            .load(R.drawable.guide_bg)
            .into(binding.guideBgIv)

        Glide.with(binding.step1Iv.context)
            .load(R.drawable.step1_bg)
            .placeholder(ImageDefaults.loadingImage())
            .error(ImageDefaults.errorImage())
            .into(binding.step1Iv)

        Glide.with(binding.step2Iv.context)
            .load(R.drawable.step2_bg)
            .placeholder(ImageDefaults.loadingImage())
            .error(ImageDefaults.errorImage())
            .into(binding.step2Iv)

        // A null course name is shown as empty text.
        binding.configMockNameTv.text =
            StringResources.getString(
                R.string.how_to_exam_name,
                courseName.orEmpty()
            )

        binding.findExamTv.text = StringResources.getString(R.string.click_mock_column2)

        bindWebUrl()

    }

    private fun bindWebUrl() {
        val url = buildGuideUrl(paperId ?: "", hskLevel, examType)

        // The two trailing spaces are the characters the icon replaces; the span covers exactly
        // them, so the icon sits after the URL.
        val spanText = SpannableString("$url  ")
        val drawable = ContextCompat.getDrawable(
            application,
            R.drawable.copy_icon2
        )
        if (drawable != null) {
            // ImageSpan draws the drawable within its bounds, so these are set to its natural size
            // first.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            val imageSpan = ImageSpan(drawable)
            spanText.setSpan(
                imageSpan,
                url.length,
                spanText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.weburlTv.text = spanText
        } else {
            // Without the icon resource, the plain link is shown.
            binding.weburlTv.text = url
        }
    }

    override fun statusBarInit() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
    }

}
