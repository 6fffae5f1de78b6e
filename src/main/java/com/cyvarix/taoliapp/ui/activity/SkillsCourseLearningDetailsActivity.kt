/*
 * Shows a skills course's learning page: the product id comes in through route injection, the view
 * model fetches its details, and the result fills a header and a two-page ViewPager2 of course
 * files and schedule. While a request runs, the content container is hidden and the state
 * container is shown; the details observer swaps them back before binding. Tabs are built from a
 * string array before any data arrives. After the first bind, the pager's page callback passes
 * scroll and selection to the tab indicator, and tab clicks move the pager, so the two stay in
 * step.
 */
package com.cyvarix.taoliapp.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.StringUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.R
import com.teldara.subject.bean.SkillsCourseDetailsBean
import com.cyvarix.taoliapp.databinding.ActivitySkillsCourseLearningDetailsBinding
import com.cyvarix.taoliapp.fx.common.util.onDebouncedClick
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.ImageDefaults
import com.teldara.subject.ui.fragment.SkillsCourseFileFragment
import com.teldara.subject.ui.fragment.SkillsCourseScheduleFragment
import com.cyvarix.taoliapp.viewmodel.SkillsCourseLearningDetailsViewModel
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.base.adapter.BaseFragmentStateAdapter
import image.ImageLoader
import com.teldara.subject.ui.adapter.SkillsCourseLearningDetailsTabAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.strings.StringResources
import app.route.RouterExt

/**
 * 技巧课学习 Activity
 */
@Route(path = "/subject/skillsCourseLearningDetails")
class SkillsCourseLearningDetailsActivity :
    BaseActivity<SkillsCourseLearningDetailsViewModel, ActivitySkillsCourseLearningDetailsBinding>() {

    /**
     * Filled by RouterExt.injectActivity in initViews from the route's "productId" extra; if the
     * route carried none it stays null and loadData sends nothing.
     */
    @JvmField
    @Autowired(name = "productId")
    var productId: String? = null

    /**
     * Backs the pager adapter; setupPager clears and refills it, so after each bind it holds
     * exactly two pages, the file page first and the schedule page second.
     */
    private val fragments = arrayListOf<Fragment>()
    /**
     * Null until the first setupPager; setupPager uses that null to tell a first bind from a later
     * one.
     */
    private var pagerAdapter: BaseFragmentStateAdapter? = null
    private var courseDetails: SkillsCourseDetailsBean? = null

    private val tabAdapter: SkillsCourseLearningDetailsTabAdapter by lazy { SkillsCourseLearningDetailsTabAdapter() }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Must run before loadData, because productId is only set by this injection.
        RouterExt.injectActivity(this)
        // Tabs are built before loading, so the indicator already has its navigator when the pager
        // callback starts passing events to it.
        initTabs()
        loadData()
    }

    override fun processEvents() {
        mViewModel.detailsLiveData.observe(this) { bean ->
            showDetails(bean)
        }
    }

    override fun initEvents() {
        binding.ivStateBack.onDebouncedClick {
            finish()
        }
        binding.ivLeft.onDebouncedClick {
            finish()
        }
        tabAdapter.setTabItemClickListener(object : SkillsCourseLearningDetailsTabAdapter.ITabItemClickListener {
            override fun onItemClickListener(view: View, position: Int) {
                // The tab position is used directly as the page index, so the tab title array and
                // the fragments list must keep the same order and length.
                binding.vpSkillsCourse.setCurrentItem(position)
            }
        })
    }

    override fun statusBarInit() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2F).init()
    }

    override fun retryRequest() {
        loadData()
    }

    override fun provideStatefulContent(): View? {
        return binding.flStateContainer
    }

    private fun loadData(showLoading: Boolean = true) {
        // A blank or missing id skips the request and leaves both containers as they were.
        if (productId.isNullOrBlank()) {
            return
        }
        // Content stays hidden until detailsLiveData emits; retryRequest goes through this same
        // path.
        binding.flContentContainer.isVisible = false
        binding.llStateContainer.isVisible = true
        mViewModel.fetchDetails(productId.toString(), showLoading)
    }

    private fun showDetails(bean: SkillsCourseDetailsBean?) {
        binding.flContentContainer.isVisible = true
        binding.llStateContainer.isVisible = false
        bindDetails(bean!!)
    }

    private fun initTabs() {
        val titles = StringUtils.getStringArray(R.array.studying_skills_course_tab_value).toMutableList()
        tabAdapter.setData(titles)
        val commonNavigator = CommonNavigator(this)
        tabAdapter.attachToNavigator(commonNavigator)
        binding.tabCourse.setNavigator(commonNavigator)
    }

    private fun bindDetails(details: SkillsCourseDetailsBean) {
        courseDetails = details
        binding.ivHeadPic.loadImage(details.coverImg)
        // A blank name leaves the previous title text in place.
        if (!details.name.isNullOrBlank()) {
            binding.tvTitle.text = details.name.toString()
        }
        // A null studyNum shows as an empty count.
        val people = details.studyNum?.toString().orEmpty()
        binding.tvDetailsPersonNum.text =
            StringResources.getString(R.string.course_skills_course_person_tips, people)

        setupPager()
    }

    /**
     * Rebuilds the shared fragments list on every call; the page callback is registered on the
     * first call only.
     */
    private fun setupPager() {
        val details = courseDetails ?: return
        // A new adapter is made on every bind, but the page callback is added to the same
        // ViewPager2 only once; registering it again on a later bind would pass every scroll event
        // to the tab indicator twice.
        val firstLoad = pagerAdapter == null
        fragments.clear()
        // Null lists are replaced with empty ones, so both fragments always get a list.
        fragments.add(SkillsCourseFileFragment.newInstance(details.files ?: ArrayList()))
        fragments.add(
            SkillsCourseScheduleFragment.newInstance(
                productId,
                details.isBuy == 1,
                details.courses ?: ArrayList()
            )
        )

        pagerAdapter = BaseFragmentStateAdapter(this, fragments)
        binding.vpSkillsCourse.adapter = pagerAdapter
        // With two pages, this keeps both fragments alive off screen instead of rebuilding them
        // when swiped away.
        binding.vpSkillsCourse.offscreenPageLimit = fragments.size
        if (firstLoad) binding.vpSkillsCourse.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                binding.tabCourse.onPageScrollStateChanged(state)
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                binding.tabCourse.onPageScrolled(position, positionOffset, positionOffsetPixels)
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.tabCourse.onPageSelected(position)
                // Besides moving the indicator, this recolours the selected title through the
                // adapter.
                tabAdapter.updateTitleSelectedColor(position)
                super.onPageSelected(position)
            }
        })
    }

    /**
     * Loads with centre-crop scaling, showing the loading placeholder first and the error
     * placeholder if the load fails; a null coverImg is passed to the loader unchanged.
     */
    private fun ImageView.loadImage(url: String?) {
        ImageLoader.with(this.context)
            .placeholder(ImageDefaults.loadingPlaceholder())
            .error(ImageDefaults.errorPlaceholder())
            .load(url)
            .scaleType(ScaleType.CENTER_CROP)
            .into(this)
    }
}
