/*
 * Shows a course's cover image and name, both passed in as routing extras, with a back control and
 * a control that copies a displayed link to the clipboard. The two route fields keep their
 * defaults until injectActivity in initViews fills them from the launching intent. initDatas then
 * calls setView, which reads those fields, so injection has to happen before the view is filled.
 * Image loading goes through ImageLoader with placeholder and error drawables, and both click
 * handlers are debounced.
 */
package com.teldara.subject.ui.activity

import android.os.Bundle
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClipboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.subject.R
import com.teldara.subject.databinding.ActivityCourseMockExamGuideBinding
import image.ImageLoader
import app.strings.ResourceStrings
import app.route.injectActivity

@Route(path = "/subject/mocktestGuide")
class CourseMockExamGuideActivity : BaseActivity<BaseViewModel, ActivityCourseMockExamGuideBinding>() {
    @JvmField
    @Autowired(name = "course_name")
    var courseName: String? = null

    @JvmField
    @Autowired(name = "cover_url")
    var coverImage: String? = null

    private fun setView() {
        val coverImage: String? = coverImage
        loadImage(coverImage, binding.ivPic)
        // A missing course name is shown as empty text rather than the string null.
        binding.tvName.text = courseName.orEmpty()
    }

    private fun loadImage(coverImage: String?, imageView: ImageView) {
        // Center-crop fills the ImageView and trims the overflow instead of letterboxing the
        // cover.
        ImageLoader.with(imageView.context)
            .placeholder(UxResources.loadingPlaceholderDrawable)
            .error(UxResources.errorImageDrawable)
            .load(coverImage)
            .scaleType(ScaleType.CENTER_CROP)
            .into(imageView)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        injectActivity()      //绑定arouter属性
    }

    override fun statusBarInit() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
    }


    override fun initDatas() {
        setView()
    }

    override fun initEvents() {
        binding.guideBackFl.setDebouncingClick {
            finish()
        }

        binding.webUrlFl.setDebouncingClick {
            ClipboardUtils.copyText(binding.tvUrl.text)
            showToast(ResourceStrings.getString(R.string.course_mock_exam_guide_6))
        }
    }

}
