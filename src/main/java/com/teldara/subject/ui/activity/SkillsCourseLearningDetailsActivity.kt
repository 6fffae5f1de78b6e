/*
 * Shows one skills course: it reads a product id, asks the view model for the course details, and
 * when the live data delivers them fills the cover image, title and learner count, then builds a
 * two-page pager (files, then schedule) linked to a tab indicator. initViews runs injection, tab
 * setup and the first request in that order, and processEvents swaps the state container for the
 * content once details arrive. mSkillsCourseDetailsBean holds the latest details and is the only
 * input to initViewPager. mTabAdapter is shared by the tab setup, the tab click handler and the
 * pager callback.
 */
package com.teldara.subject.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.base.adapter.BaseFragmentStateAdapter
import com.teldara.subject.R
import com.teldara.subject.bean.SkillsCourseDetailsBean
import com.cyvarix.taoliapp.databinding.ActivitySkillsCourseLearningDetailsBinding
import com.teldara.subject.ui.adapter.SkillsCourseLearningDetailsTabAdapter
import com.teldara.subject.ui.fragment.SkillsCourseFileFragment
import com.teldara.subject.ui.fragment.SkillsCourseScheduleFragment
import com.teldara.subject.viewmodel.SkillsCourseLearningDetailsViewModel
import image.ImageLoader
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.strings.ResourceStrings
import app.route.injectActivity

@Route(path = "/subject/skillsCourseLearningDetails")
class SkillsCourseLearningDetailsActivity :
    BaseActivity<SkillsCourseLearningDetailsViewModel, ActivitySkillsCourseLearningDetailsBinding>() {
    /**
     * fragment集合
     */
    private var fragmentList = mutableListOf<Fragment>()
    /**
     * Pages are only created once details arrive; every later call of initViewPager clears
     * fragmentList and adds the two fragments again.
     */
    private var fragmentAdapter: BaseFragmentStateAdapter? = null

    /**
     * 商品详情数据对象
     */
    private var mSkillsCourseDetailsBean: SkillsCourseDetailsBean? = null

    /**
     * 商品ID
     */
    @Autowired(name = "productId")
    @JvmField
    var productId: String? = null

    /**
     * Lazy, so the same adapter instance is used by initTab, the click listener set in initEvents
     * and onPageSelected, whichever runs first.
     */
    private val mTabAdapter by lazy { SkillsCourseLearningDetailsTabAdapter() }

    /**
     * 功能描述: 初始化tab
     */
    private fun initTab() {
        // Tab positions go straight to setCurrentItem, so the titles must be in page order: index
        // 0 is the files page and index 1 is the schedule page.
        val tabTitleList = StringUtils.getStringArray(R.array.studying_skills_course_tab_value).toMutableList()
        mTabAdapter.setData(tabTitleList)
        val commonNavigator = CommonNavigator(this)
        mTabAdapter.attachToNavigator(commonNavigator)
        binding.tabCourse.navigator = commonNavigator
    }

    /**
     * 功能描述:  加载ViewPager
     */
    private fun initViewPager() {
        // Does nothing until setViewDisplay has stored details, so the pager stays empty while the
        // first request is pending.
        mSkillsCourseDetailsBean?.let { bean ->
            val firstLoad = fragmentAdapter == null
            fragmentList.clear()
            // Null lists become empty ones, so both pages are still created and the page count
            // always matches the two tabs.
            val filesBeanList = bean.files ?: arrayListOf()
            fragmentList.add(SkillsCourseFileFragment.newInstance(filesBeanList))
            // Only the value 1 counts as bought; 0, null or any other number gives false.
            val isBuy = bean.isBuy == 1
            val categoryCourseBeanList = bean.courses ?: arrayListOf()
            fragmentList.add(
                SkillsCourseScheduleFragment.newInstance(
                    productId,
                    isBuy,
                    categoryCourseBeanList,
                )
            )
            fragmentAdapter = BaseFragmentStateAdapter(this, fragmentList)
            binding.vpSkillsCourse.adapter = fragmentAdapter
            // With two pages this keeps both fragments alive, so switching tabs does not recreate
            // either one.
            binding.vpSkillsCourse.offscreenPageLimit = fragmentList.size
            if (firstLoad) binding.vpSkillsCourse.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                // Each pager event is forwarded to the indicator so the tab underline follows the
                // swipe.
                override fun onPageScrollStateChanged(state: Int) {
                    binding.tabCourse.onPageScrollStateChanged(state)
                    super.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                    binding.tabCourse.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    binding.tabCourse.onPageSelected(position)
                    // Recolors the selected title as well, because the indicator call alone does
                    // not reach the tab adapter.
                    mTabAdapter.updateTitleSelectedColor(position)
                    super.onPageSelected(position)
                }
            })
        }
    }

    /**
     * 功能描述:加载数据
     */
    private fun loadData(isRefresh: Boolean = true) {
        // A null or blank id sends no request and leaves both containers as they were.
        if (!productId.isNullOrBlank()) {
            // Content stays hidden behind the state container until processEvents receives details
            // and reverses these two visibilities.
            binding.flContentContainer.setVisibility(View.GONE)
            binding.llStateContainer.setVisibility(View.VISIBLE)
            // Safe to convert with toString here, because the blank check above already ruled out
            // null.
            mViewModel.getSkillsCourseDetails(productId.toString(), isRefresh)
        }
    }

    /**
     * 功能描述:加载图片
     *
     * @param path 图片地址
     */
    private fun loadImage(path: String?, iv: ImageView) {
        ImageLoader.with(iv.context)
            .placeholder(UxResources.loadingPlaceholderDrawable)
            .error(UxResources.errorImageDrawable)
            .load(path)
            .scaleType(ScaleType.CENTER_CROP)
            .into(iv)
    }

    /**
     * 功能描述: 设置界面数据显示
     *
     * @param skillsCourseDetailsBean 详情对象
     */
    private fun setViewDisplay(skillsCourseDetailsBean: SkillsCourseDetailsBean) {
        mSkillsCourseDetailsBean = skillsCourseDetailsBean
        val coverImg = skillsCourseDetailsBean.coverImg
        //项目背景图片
        loadImage(coverImg, binding.ivHeadPic)
        //课程标题
        val name = skillsCourseDetailsBean.name
        // A null or blank name keeps whatever title the layout already shows.
        if (name != null && !name.isBlank()) {
            binding.tvTitle.text = skillsCourseDetailsBean.name.toString()
        }
        // 加入学习的人
        binding.tvDetailsPersonNum.text = ResourceStrings.getString(
            R.string.course_skills_course_person_tips,
            skillsCourseDetailsBean.studyNum?.toString().orEmpty()
        )
        //加载ViewPage
        initViewPager()
    }

    override fun initEvents() {
        //返回按钮
        binding.ivStateBack.setDebouncingClick { this.finish() }
        binding.ivLeft.setDebouncingClick { this.finish() }
        // A tab click only moves the pager; the page callback then updates the indicator and title
        // color.
        mTabAdapter.setTabItemClickListener(object : SkillsCourseLearningDetailsTabAdapter.ITabItemClickListener {
            override fun onItemClickListener(view: View, position: Int) {
                binding.vpSkillsCourse.setCurrentItem(position)
            }

        })
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Runs before initTab and loadData, so anything it sets on productId is in place when
        // loadData checks the id.
        injectActivity()
        initTab()
        loadData()
    }

    override fun processEvents() {
        mViewModel.mSkillsCourseDetailsLiveData.observe(this) { bean ->
            binding.flContentContainer.setVisibility(View.VISIBLE)
            binding.llStateContainer.setVisibility(View.GONE)
            // A null emission throws here, so the view model must only post non-null details.
            setViewDisplay(bean!!)
        }
    }

    /**
     * The base class uses this container for its loading and error states.
     */
    override fun provideStatefulContent(): View? {
        return binding.flStateContainer
    }

    override fun retryRequest() {
        // Retries with the default isRefresh of true, repeating the first request.
        loadData()
    }

    override fun statusBarInit() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }
}
