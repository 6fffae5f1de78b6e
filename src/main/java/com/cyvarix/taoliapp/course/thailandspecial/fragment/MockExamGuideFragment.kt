/*
 * Shows a mock exam guide screen: three decorative images, the exam name, and a guide URL with a
 * copy icon that copies the URL when tapped. In initDatas, if either exam name is missing and a
 * course ID exists, the view model is asked for the course properties. The result comes back
 * through the LiveData observer in processEvents, which passes it to update. Otherwise update is
 * called with null and renders the fields already held. The URL is rebuilt from paperId, hskLevel
 * and type each time it is used, so the displayed text and the copied text always match the
 * current fields.
 */
package com.cyvarix.taoliapp.course.thailandspecial.fragment

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.util.ClipboardUtil
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.MockExamGuideViewModel
import com.cyvarix.taoliapp.databinding.FragmentMockExamGuideBinding
import com.cyvarix.taoliapp.feat.domain.entity.ExamProperties
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.common.util.setOnDebouncedClick
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import app.strings.StringResources

/**
 * 模考指导fragment
 */
class MockExamGuideFragment :
    BaseFragment<MockExamGuideViewModel, FragmentMockExamGuideBinding>() {
    companion object {
        const val TAG = "MockExamGuideFragment"
        fun newInstance(): MockExamGuideFragment {
            return MockExamGuideFragment()
        }
    }

    /**
     * update overwrites this field, along with hskLevel, type, webExamName and coverImage,
     * whenever non-null properties arrive.
     */
    var paperId: String? = null

    //课程ID
    var courseId: String? = null

    //课程产品ID
    var productId: String? = null

    //CID
    var cid: String? = null

    //班级CID
    var classId: String? = null

    //套卷名称：HSK 模拟考试5级 试卷1
    var examPaperName: String? = null

    //试卷试卷名称：HSK 模拟考试5级
    var webExamName: String? = null

    //封面URL
    var coverImage: String? = null

    //HSK1【默认】
    var hskLevel: Int = 1

    //试卷类型，默认0
    var type: Int = 0

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        Glide.with(binding.guideBgIv.context)
            .load(R.drawable.guide_bg)
            .into(binding.guideBgIv)

        Glide.with(binding.step1Iv.context)
            .load(R.drawable.step1_bg)
            .into(binding.step1Iv)

        Glide.with(binding.step2Iv.context)
            .load(R.drawable.step2_bg)
            .into(binding.step2Iv)
    }

    override fun initDatas() {
        super.initDatas()
        // A fetch happens only when a name is missing and courseId is non-empty; in every other
        // case the current fields are rendered as they are.
        if (examPaperName.isNullOrEmpty() || webExamName.isNullOrEmpty()) {
            if (!courseId.isNullOrEmpty()) {
                //获取套卷的试卷名称、封面URL
                mViewModel.getHskCourseCidPropsList(courseId!!, productId, cid, classId, true)
            } else {
                //更新
                update(null)
            }
        } else {
            //更新
            update(null)
        }
    }

    /**
     * The values are inserted into the query string unchanged; a null paperId reaches here as an
     * empty string, giving "paperId=&".
     */
    private fun getMockTestUrl(paperId: String, hskLevel: Int = 1, type: Int = 0): String {
        return "https://exam.mocktest.example/mock-exam/guide/?paperId=${paperId}&hskLevel=${hskLevel}&type=${type}"
    }

    /**
     * 更新
     */
    private fun update(properties: ExamProperties? = null) {
        // With null properties, no field changes. With properties, a null hskLevel falls back to 1
        // and a null type to 0.
        properties?.let {
            paperId = it.paperId
            hskLevel = it.hskLevel ?: 1
            type = it.type ?: 0
            webExamName = it.examName
            coverImage = it.examCoverImage
        }
        binding.configMockNameTv.text =
            StringResources.format(R.string.how_to_exam_name, webExamName)
        binding.findExamTv.text = StringResources.get(R.string.click_mock_column2)
        //更新URL
        updateWebUrlArea()
    }

    /**
     * 更新模考链接相关的信息
     */
    private fun updateWebUrlArea() {
        //模考链接
        val webUrl = SpannableString(getMockTestUrl(paperId.orEmpty(), hskLevel, type) + "   ")
        // The drawable's bounds are its intrinsic size plus 2dp in each dimension, so the icon is
        // slightly larger than the asset.
        val copyDrawable =
            ContextCompat.getDrawable(mActivity.application, R.drawable.copy_icon2)
                .apply {
                    if (this != null) {
                        bounds =
                            Rect(0, 0, intrinsicWidth + DensityUtil.dp(2), intrinsicHeight + DensityUtil.dp(2))
                    }
                }
        if (copyDrawable != null) {
            // The span covers only the three trailing spaces, from the URL's length to URL length
            // + 3, so the icon replaces them and the URL text stays plain.
            webUrl.setSpan(object : ImageSpan(copyDrawable, DynamicDrawableSpan.ALIGN_BASELINE) {
                override fun draw(
                    canvas: Canvas, text: CharSequence, start: Int, end: Int,
                    x: Float, top: Int, y: Int, bottom: Int, paint: Paint
                ) {
                    val fm = paint.fontMetricsInt
                    // This centres the icon on the text line. For example, with y=40, ascent=-30,
                    // descent=8 and an icon height of 20: (40+8+40-30)/2 = 29, and 29 - 10 = 19.
                    // The division is integer division.
                    val transY = ((y + fm.descent + y + fm.ascent) / 2
                            - copyDrawable.bounds.height() / 2)
                    canvas.save()
                    canvas.translate(x, transY.toFloat())
                    copyDrawable.draw(canvas)
                    canvas.restore()
                }
            }, getMockTestUrl(paperId.orEmpty(), hskLevel, type).length, webUrl.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            binding.weburlTv.text = webUrl
        } else {
            // Without a drawable, plain URL text is shown with no padding spaces.
            binding.weburlTv.text = getMockTestUrl(paperId.orEmpty(), hskLevel, type)
        }
    }

    override fun processEvents() {
        super.processEvents()
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, so
        // binding is not touched after that point.
        mViewModel.cidPropsLiveData.observe(viewLifecycleOwner) {
            update(it)
        }
    }

    override fun initEvents() {
        super.initEvents()
        binding.guideBackFl.setOnDebouncedClick {
            mActivity.finish()
        }
        // The copied string is the bare URL, without the three spaces that hold the icon.
        binding.webUrlLl.setOnDebouncedClick {
            //复制
            ClipboardUtil.copyToClipboard(
                mActivity,
                getMockTestUrl(paperId.orEmpty(), hskLevel, type)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
