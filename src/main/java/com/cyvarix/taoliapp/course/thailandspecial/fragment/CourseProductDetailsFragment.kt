/*
 * Shows the detail page of one course product: arguments give the product id and a business type,
 * the view model loads the details, and the result fills a banner, a sectioned list, a tab
 * indicator and a bottom action bar. The business type picks one of two layouts: the skills-course
 * layout has a taller bottom bar, a square banner and start-study or plus buttons, while the other
 * layout uses the free-trial and consult controls. The tab row and the list stay in sync through
 * tabMap, tabIntMap, currentTabIndex and firstVisibleItemType, which tab clicks and list scrolling
 * both read and update. Actions that need a login route to the login page first, and the plus
 * button's deferred action resumes through receiveEvent.
 */
package com.cyvarix.taoliapp.course.thailandspecial.fragment

import android.graphics.Color
import android.graphics.Outline
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.cyvarix.taoliapp.base.AppBarStateChangeListener
import com.cyvarix.taoliapp.course.thailandspecial.activity.CustomerServiceActivity
import com.cyvarix.taoliapp.course.thailandspecial.adapter.CourseProductDetailsAdapter
import com.cyvarix.taoliapp.course.thailandspecial.adapter.CourseProductDetailsBannerAdapter
import com.cyvarix.taoliapp.course.thailandspecial.adapter.CourseProductDetailsTabAdapter
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductDetails
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductDetailsTabBean
import com.cyvarix.taoliapp.bean.CourseFile
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductMedia
import com.cyvarix.taoliapp.course.thailandspecial.bean.CourseProductTable
import com.cyvarix.taoliapp.course.thailandspecial.bean.ShareProductDetailsResultBean
import com.cyvarix.taoliapp.course.thailandspecial.cache.CourseProductGiftCache
import com.cyvarix.taoliapp.course.thailandspecial.dialog.fragment.FreebiesBottomDialogFragment
import com.cyvarix.taoliapp.course.thailandspecial.dialog.fragment.ProductContactTeacherDialogFragment
import com.cyvarix.taoliapp.course.thailandspecial.event.LoginStateEvent
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.CourseProductDetailsViewModel
import com.cyvarix.taoliapp.databinding.FragmentCourseProductDetailsBinding
import com.cyvarix.taoliapp.feat.domain.enums.JumpPdfBusinessType
import com.cyvarix.taoliapp.feat.domain.enums.JumpProductDetailsBusinessType
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.setOnDebouncedClickListener
import com.cyvarix.taoliapp.share.ShareDialogFragment
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.ixrotor.library.mvvm.ktx.setGone
import com.ixrotor.library.mvvm.ktx.setVisible
import com.teldara.practise.R
import app.async.Logger2
import app.mapper.isPaidMember
import ui.model.MessageEvent
import ui.model.StatefulAction
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.prefs.UserCenter
import app.route.AppRoutes
import app.route.navigate

class CourseProductDetailsFragment : BaseFragment<CourseProductDetailsViewModel, FragmentCourseProductDetailsBinding>() {
    
    companion object {
        private const val TAG = "ProductDetailsFragment"
        private const val UNKNOWN = -1
        private const val PRODUCT_ID = "productId"
        
        private const val GRADE_SORT = "gradeSort"
        
        private const val TATGETHSKLEVEL = "TATGETHSKLEVEL"
        
        private const val JUMP_PRODUCT_DETAILS_BUSINESS_TYPE = "jumpProductDetailsBusinessType"
        
        /**
         * Packs the four values into the arguments bundle under the companion keys; initViews
         * reads them back with the same keys, so a key renamed here must also be renamed there.
         */
        fun newInstance(productId: String, gradeSort: Int, targetHskLevel: String, jumpProductDetailsBusinessType: Int): CourseProductDetailsFragment {
            val args = Bundle()
            args.putString(PRODUCT_ID, productId)
            args.putString(TATGETHSKLEVEL, targetHskLevel)
            args.putInt(GRADE_SORT, gradeSort)
            args.putInt(JUMP_PRODUCT_DETAILS_BUSINESS_TYPE, jumpProductDetailsBusinessType)
            val fragment = CourseProductDetailsFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
    
    /**
     * Read from the arguments in initViews and passed on to the system course unit route when the
     * free-trial button is tapped.
     */
    private var targetHskLevel = ""
    /**
     * Kept so the share result observer can dismiss the dialog opened by showShareDialog once the
     * share request returns.
     */
    private var shareDialogFragment: ShareDialogFragment? = null
    private var gradeSort = 0
    private val bannerAdapter: CourseProductDetailsBannerAdapter by lazy {
        CourseProductDetailsBannerAdapter()
    }
    private val detailsAdapter: CourseProductDetailsAdapter by lazy {
        CourseProductDetailsAdapter()
    }
    private val detailsTabAdapter: CourseProductDetailsTabAdapter by lazy {
        CourseProductDetailsTabAdapter()
    }
    /**
     * Latest non-null details from the view model; click handlers read it at click time and do
     * nothing, or skip their dialog, while it is still null.
     */
    private var courseProductDetails: CourseProductDetails? = null
    /**
     * Holds the unknown type only until initViews copies the argument in; every layout and
     * visibility branch compares against the skills-course type.
     */
    private var jumpProductDetailsBusinessType = JumpProductDetailsBusinessType.TYPE_UNKNOWN.type
    // 列表当前首个可见条目的类型
    private var firstVisibleItemType = CourseProductDetailsAdapter.NORMAL
    /**
     * Index of the tab shown as selected; tab clicks on this index are ignored, and scrolling
     * updates it to the tab of the first visible section.
     */
    private var currentTabIndex = 0
    /**
     * Tab beans keyed by adapter item type, used while scrolling to find which tab belongs to the
     * first visible list item.
     */
    private val tabMap: MutableMap<Int, CourseProductDetailsTabBean?> = LinkedHashMap()
    /**
     * The same tab beans keyed by tab index, used on a tab click to find the item type to scroll
     * to.
     */
    private val tabIntMap: MutableMap<Int?, CourseProductDetailsTabBean?> = LinkedHashMap()
    
    /**
     * Attaches the banner and list adapters and applies the business-type visibility rules; the
     * list uses a vertical LinearLayoutManager, which handleScrolled and
     * handleTabItemClickListener both check for before scrolling.
     */
    override fun initDatas() {
        super.initDatas()
        binding.bannerViewPager.setAdapter(bannerAdapter)
        val manager = LinearLayoutManager(mActivity)
        manager.setOrientation(LinearLayoutManager.VERTICAL)
        binding.courseRecyclerview.setLayoutManager(manager)
        binding.courseRecyclerview.setAdapter(detailsAdapter)
        setBusinessViewDisplay()
    }
    
    override fun processEvents() {
        super.processEvents()
        // A null value is ignored, so content that is already shown stays in place; each non-null
        // result refreshes the bottom bar, the banner, the tabs and the list.
        mViewModel.productDetailsLiveData.observe(this) { detailsBean: CourseProductDetails? ->
            if (detailsBean != null) {
                courseProductDetails = detailsBean
                binding.courseProductDetailsBottomCl.setVisible()
                // Skills course: the free-trial and consult controls stay hidden, and isBuy == 1
                // shows start-study while any other value shows the plus free-learning button.
                if (jumpProductDetailsBusinessType == JumpProductDetailsBusinessType.TYPE_SKILLS_COURSE.type) {
                    binding.freeTrialTv.setVisibility(View.GONE)
                    binding.consultCl.setVisibility(View.GONE)
                    binding.btnStartStudy.setVisibility(if (detailsBean.isBuy == 1) View.VISIBLE else View.GONE)
                    binding.btnPlusFreeLearning.setVisibility(if (detailsBean.isBuy == 1) View.GONE else View.VISIBLE)
                } else {
                    // Other types: consult is shown only when there is media to hand to the
                    // customer service screen, and the free-trial label depends on isBuy.
                    binding.consultCl.setVisibility(if (detailsBean.mediaList.isNullOrEmpty()) View.GONE else View.VISIBLE)
                    binding.freeTrialTv.setText(
                        getString(
                            if (detailsBean.isBuy == 1) R.string.action_start_study else R.string.course_guide_free_tag
                        )
                    )
                }
                bannerAdapter.setList(detailsBean.images)
                // Rebuilds tabMap and tabIntMap from the same details that the list adapter
                // receives on the next line, so the tab entries match the sections the list shows.
                updateBarIndicator(detailsBean)
                detailsAdapter.update(detailsBean, jumpProductDetailsBusinessType)
            }
        }
        mViewModel.stateLiveData.observe(this) { state: StatefulAction ->
            when (state.stateful) {
                // State 5 shows the empty layout only when no details have loaded yet, so a later
                // update in that state leaves loaded content visible; state 2 hides it; all other
                // states change nothing here.
                5 -> if (courseProductDetails == null) {
                    binding.emptyLl.setVisible()
                }
                
                2 -> binding.emptyLl.setGone()
                else -> {}
            }
        }
        // Each share result closes the open share dialog, if there is one, and shows the returned
        // message.
        mViewModel.mShareProductDetailsResult.observe(this) { resultBean: ShareProductDetailsResultBean ->
            shareDialogFragment?.dismissAllowingStateLoss()
            showToast(resultBean.msg)
        }
    }
    
    /**
     * Wires the app bar, tab, list and button listeners; appBarStateChangeListener is a property
     * with an initializer, so it already exists when it is registered here.
     */
    override fun initEvents() {
        super.initEvents()
        binding.appBarLayout.addOnOffsetChangedListener(appBarStateChangeListener)
        detailsTabAdapter.onItemClickListener = { view, position: Int -> handleTabItemClickListener(view, position) }
        detailsAdapter.onItemClickListener = { view, position, itemType: Int -> handleItemClickListener(view, position, itemType) }
        
        // Every scroll step goes to handleScrolled, which moves the tab selection to follow the
        // first visible section.
        binding.courseRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                handleScrolled(recyclerView, dx, dy)
            }
        })
        
        binding.backFl.setOnDebouncedClickListener {
            mActivity.finish()
        }
        
        binding.emptyBackFl.setOnDebouncedClickListener {
            mActivity.finish()
        }
        
        binding.shareFl.setOnDebouncedClickListener {
            showShareDialog()
        }
        binding.freeTrialTv.setOnDebouncedClickListener {
            // Does nothing until details have loaded, because both the cache entry and the route
            // arguments come from them.
            if (null == courseProductDetails) return@setOnDebouncedClickListener
            
            if (!UserCenter.isLoggedIn()) {
                AppRoutes.UserRoutes.LoginRoutes.navigate()
            } else {
                // Stores the gift list under the product id before navigating, so that the unit
                // screen reached by the route can look it up.
                CourseProductGiftCache.save(
                    courseProductDetails?.productId ?: "", courseProductDetails?.giftList
                )
                
                AppRoutes.CourseRoutes.CourseRoutes.UnitRoutes.SystemCourseUnitRoutes.navigate(
                    courseId = courseProductDetails?.courseId,
                    productId = courseProductDetails?.productId,
                    productTag = courseProductDetails?.productTag,
                    isBuy = courseProductDetails?.isBuy == 1,
                    targetHskLevel = targetHskLevel,
                    from = "CourseProductDetailsFragment"
                )
            }
        }
        
        binding.consultCl.setOnDebouncedClickListener {
            enterCustomerService()
        }
        
        // previewContent holds a JSON array of image strings; a null parse result or null entries
        // are dropped, so the PDF preview always gets a list, possibly an empty one.
        detailsAdapter.onItemFileMaterialClickListener = { position: Int, bean: CourseFile ->
            val previewImages = GsonUtils.fromJson<ArrayList<String?>>(
                bean.previewContent, GsonUtils.getListType(String::class.java)
            )
            AppRoutes.PdfPreviewContentRoutes.openPdfPreviewContent(
                businessType = JumpPdfBusinessType.TYPE_SKILLS_COURSE.type,
                imageList = ArrayList(previewImages.orEmpty().filterNotNull()),
                title = bean.title ?: ""
            )
        }
        
        // Builds the video URL from the product id and the tapped schedule position; a logged-out
        // user goes to login with that URL as the goto target.
        detailsAdapter.onItemCourseScheduleClickListener = { position: Int, courseProductTable: CourseProductTable ->
            val watchVideoUrl = AppRoutes.SubjectRoutes.buildCourseScheduleVideoUrl(
                mViewModel.productId, position
            )
            if (UserCenter.isLoggedIn()) {
                watchVideoUrl.navigate()
            } else {
                AppRoutes.UserRoutes.LoginRoutes.navigate(goto = watchVideoUrl)
            }
        }
        
        // Always opens the schedule at position 0, with the same login-then-goto handling as a
        // schedule item tap.
        binding.btnStartStudy.setOnDebouncedClickListener {
            val watchVideoUrl = AppRoutes.SubjectRoutes.buildCourseScheduleVideoUrl(
                mViewModel.productId, 0
            )
            if (UserCenter.isLoggedIn()) {
                watchVideoUrl.navigate()
            } else {
                AppRoutes.UserRoutes.LoginRoutes.navigate(goto = watchVideoUrl)
            }
        }
        
        // A logged-out user is sent to login with isClickPlusFreeLearning set, and receiveEvent
        // finishes the action after a successful login.
        binding.btnPlusFreeLearning.setOnDebouncedClickListener {
            if (UserCenter.isLoggedIn()) {
                AppRoutes.UserRoutes.VipRoutes.navigateStandard(
                    UserCenter.currentUser().isPaidMember(),
                    TAG
                )
            } else {
                isClickPlusFreeLearning = true
                AppRoutes.UserRoutes.LoginRoutes.navigate()
            }
        }
        
        // Opens the contact dialog with the first coupon media only; nothing opens when that list
        // is missing or empty.
        binding.courseProductSocialFloatButton.setOnDebouncedClickListener {
            if (UserCenter.isLoggedIn()) {
                val media = courseProductDetails?.couponMediaList?.firstOrNull()
                media?.let {
                    ProductContactTeacherDialogFragment("ContactTearch", it).show()
                }
            } else {
                AppRoutes.UserRoutes.LoginRoutes.navigate()
            }
        }
        
    }
    
    /**
     * Returns without launching when the details are not loaded or have no media, and passes a new
     * ArrayList copy of the media list to the activity.
     */
    private fun enterCustomerService() {
        val details = courseProductDetails ?: return
        val mediaList = details.mediaList
        if (mediaList.isNullOrEmpty()) return
        
        CustomerServiceActivity.launch(mActivity, ArrayList(mediaList))
    }
    
    /**
     * Only the freebies item type reacts to a tap; taps on any other type are ignored.
     */
    private fun handleItemClickListener(view: View?, position: Int, itemType: Int) {
        // 赠品条目
        if (itemType == CourseProductDetailsAdapter.FREEBIES) {
            if (null == courseProductDetails) return
            val freebiesBottomDialogFragment = FreebiesBottomDialogFragment()
            // The dialog receives the product id, the tag, the bought flag (isBuy == 1) and the
            // gift list, all read from the loaded details.
            freebiesBottomDialogFragment.setGiftList(
                courseProductDetails?.productId,
                courseProductDetails?.productTag,
                courseProductDetails?.isBuy == 1, courseProductDetails?.giftList
            )
            freebiesBottomDialogFragment.show(
                getChildFragmentManager(),
                "FreebiesBottomDialogFragment"
            )
        }
    }
    
    /**
     * Maps a tab index to its item type through tabIntMap, then to a list position through the
     * adapter's dataTabMap, and scrolls that item to the top. For example, with tabs PRICE,
     * FREEBIES, DETAILS, tapping index 2 looks up DETAILS and scrolls to the DETAILS position in
     * the list.
     */
    private fun handleTabItemClickListener(view: View?, position: Int) {
        if (detailsAdapter.isEmpty()) return
        if (position == currentTabIndex) return
        
        // The selection is updated before the lookups, so the tab highlight changes even when no
        // list section exists for that tab.
        currentTabIndex = position
        detailsTabAdapter.updateTitleSelectedColor(position)
        binding.magicIndicator.onPageSelected(position)
        if (tabIntMap.containsKey(position)) {
            val tab = tabIntMap[position]!!
            val itemType = tab.itemType
            val dataTabMap = detailsAdapter.dataTabMap
            if (dataTabMap.containsKey(itemType)) {
                val bean = dataTabMap[itemType]!!
                // Skips the scroll when the target section is already the first visible one;
                // setting firstVisibleItemType before scrolling means the scroll callbacks that
                // follow find no type change and leave the selection alone.
                if (bean.itemType == itemType && itemType != firstVisibleItemType) {
                    // For a section at list position 0, the app bar is expanded without animation
                    // so the banner is shown along with the top of the list.
                    if (bean.position == 0) {
                        binding.appBarLayout.setExpanded(true, false)
                    }
                    firstVisibleItemType = bean.itemType
                    val layoutManager: RecyclerView.LayoutManager? = binding.courseRecyclerview.getLayoutManager()
                    if (layoutManager is LinearLayoutManager) {
                        layoutManager.scrollToPositionWithOffset(bean.position, 0)
                    }
                }
            }
        }
    }
    
    /**
     * Swaps the toolbar look by app bar state: expanded uses the mask icons at 32dp and hides the
     * indicator with INVISIBLE, so it keeps its space; collapsed uses the black icons at 24dp and
     * shows the indicator. Other states leave the views unchanged.
     */
    private fun handleStateChange(state: AppBarStateChangeListener.State?) {
        // Returns before any binding access when isInnerBindingEmpty() reports true.
        if (isInnerBindingEmpty()) return
        val ivBackLayoutParams = binding.backIv?.getLayoutParams()
        val ivShareLayoutParams = binding.shareIv?.getLayoutParams()
        when (state) {
            AppBarStateChangeListener.State.EXPANDED -> {
                binding.magicIndicator?.setVisibility(View.INVISIBLE)
                binding.backIv?.setImageResource(R.drawable.ic_back_mask)
                binding.shareIv?.setImageResource(R.drawable.ic_share_mask)
                ivBackLayoutParams?.width = dpToPx(32)
                ivBackLayoutParams?.height = dpToPx(32)
                binding.backIv?.setLayoutParams(ivBackLayoutParams)
                ivShareLayoutParams?.width = dpToPx(32)
                ivShareLayoutParams?.height = dpToPx(32)
                binding.shareIv?.setLayoutParams(ivShareLayoutParams)
            }
            
            AppBarStateChangeListener.State.COLLAPSED -> {
                binding.magicIndicator?.setVisibility(View.VISIBLE)
                binding.backIv?.setImageResource(R.drawable.ic_back_black)
                binding.shareIv?.setImageResource(R.drawable.ic_share_black)
                ivBackLayoutParams?.width = dpToPx(24)
                ivBackLayoutParams?.height = dpToPx(24)
                binding.backIv?.setLayoutParams(ivBackLayoutParams)
                ivShareLayoutParams?.width = dpToPx(24)
                ivShareLayoutParams?.height = dpToPx(24)
                binding.shareIv?.setLayoutParams(ivShareLayoutParams)
            }
            
            else -> {}
        }
    }
    
    /**
     * Forwards every app bar state change to handleStateChange.
     */
    private val appBarStateChangeListener: AppBarStateChangeListener = object : AppBarStateChangeListener() {
        override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
            handleStateChange(state)
        }
    }
    
    /**
     * Set only by the plus free-learning tap while logged out, and cleared on the first successful
     * login event, so later login events do not navigate again.
     */
    private var isClickPlusFreeLearning = false
    
    /**
     * Loads the details the first time the fragment becomes visible.
     */
    override fun onFirstUserVisible() {
        mViewModel.getCourseProductDetails()
    }
    
    /**
     * Loads again on every later return to visibility, so the page refetches each time it is
     * shown, not only once.
     */
    override fun onUserAgainVisible() {
        mViewModel.getCourseProductDetails()
    }
    
    /**
     * The empty container is the area the base fragment uses for stateful content.
     */
    override fun provideStatefulContent(): View {
        return binding.emptyContentFl
    }
    
    /**
     * After the base retry handling, the retry requests the details again through the same view
     * model call as the visibility hooks.
     */
    override fun retryRequest() {
        super.retryRequest()
        Logger2.log("ProductDetailsFragment retryRequest called...")
        mViewModel.getCourseProductDetails()
    }
    
    override fun isRegisterEventBus(): Boolean {
        return true
    }
    
    /**
     * Runs on the main thread when the purchase-success event arrives, and reloads the details
     * with true as the argument.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuySystemCourseSuccess(event: EventCenter.BUY_SYSTEM_COURSE_SUCCESS) {
        Logger2.log("ProductDetailsFragment BUY_SYSTEM_COURSE_SUCCESS called...")
        mViewModel.getCourseProductDetails(true)
    }
    
    /**
     * Only the "key_login_state" code is handled, and its data is cast to LoginStateEvent.
     */
    override fun receiveEvent(event: MessageEvent) {
        when (event.code) {
            "key_login_state" -> {
                val loginEvent = event.data as LoginStateEvent
                // 登录成功后处理
                if (loginEvent.isSuccess && isClickPlusFreeLearning) {
                    isClickPlusFreeLearning = false
                    (
                        if (UserCenter.currentUser().isPaidMember()) {
                            AppRoutes.SubjectRoutes.buildCourseScheduleVideoUrl(mViewModel.productId, 0)
                        } else {
                            AppRoutes.UserRoutes.VipRoutes.buildStandardUrl(
                                UserCenter.currentUser().isPaidMember(),
                                TAG
                            )
                        }
                    ).navigate()
                }
            }
        }
    }
    
    /**
     * Reads the arguments, copies the product id and type into the view model so loads and
     * schedule URLs built from mViewModel.productId use this product, and then applies the layout
     * for the type.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        val productId = arguments?.getString(PRODUCT_ID) ?: ""
        targetHskLevel = arguments?.getString(TATGETHSKLEVEL)?:""
        // getInt returns 0 when the key is missing, so the fallback after ?: applies only when the
        // arguments bundle itself is null.
        gradeSort = arguments?.getInt(GRADE_SORT) ?: 0
        jumpProductDetailsBusinessType = arguments?.getInt(JUMP_PRODUCT_DETAILS_BUSINESS_TYPE)
            ?: JumpProductDetailsBusinessType.TYPE_UNKNOWN.type
        
        mViewModel.productId = productId
        mViewModel.jumpProductDetailsBusinessType = jumpProductDetailsBusinessType
        
        // 禁用 AppBarLayout 的边缘灰色效果
        binding.appBarLayout.setOutlineProvider(object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRect(0, 0, 0, 0) // 设置为零大小，去掉边缘效果
            }
        })
        setViewDisplay()
    }
    
    /**
     * Sizes the bottom bar and the coordinator's bottom margin to the same height, 114dp for
     * skills courses and 68dp otherwise, so the scrolling area ends where the bar begins.
     */
    private fun setViewDisplay() {
        if (jumpProductDetailsBusinessType == JumpProductDetailsBusinessType.TYPE_SKILLS_COURSE.type) {
            val layoutParams = binding.coordinatorLayout.getLayoutParams() as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = dpToPx(114)
            binding.coordinatorLayout.setLayoutParams(layoutParams)
            
            val layoutParams1 = binding.courseProductDetailsBottomCl.getLayoutParams()
            layoutParams1.height = dpToPx(114)
            binding.courseProductDetailsBottomCl.setLayoutParams(layoutParams1)
            
            val layoutParams2 = binding.bannerViewPager.getLayoutParams() as ConstraintLayout.LayoutParams
            // "H,1:1" makes the banner height follow its width, giving a square; the other
            // branch's "H,1.5:1" makes the height width divided by 1.5, so a 360dp wide banner is
            // 240dp tall.
            layoutParams2.dimensionRatio = "H,1:1"
            binding.bannerViewPager.setLayoutParams(layoutParams2)
        } else {
            val layoutParams = binding.coordinatorLayout.getLayoutParams() as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = dpToPx(68)
            binding.coordinatorLayout.setLayoutParams(layoutParams)
            
            val layoutParams1 = binding.courseProductDetailsBottomCl.getLayoutParams()
            layoutParams1.height = dpToPx(68)
            binding.courseProductDetailsBottomCl.setLayoutParams(layoutParams1)
            
            val layoutParams2 = binding.bannerViewPager.getLayoutParams() as ConstraintLayout.LayoutParams
            layoutParams2.dimensionRatio = "H,1.5:1"
            binding.bannerViewPager.setLayoutParams(layoutParams2)
        }
    }
    
    /**
     * The platform callback reads courseProductDetails when a platform is picked, not when the
     * dialog opens; it does nothing if the details are missing, and sends null or blank name,
     * subhead and cover as empty strings.
     */
    private fun showShareDialog() {
        val dialog = ShareDialogFragment()
        dialog.onPlatformSelected = setOnPlatformSelected@{ platform ->
            val details = courseProductDetails ?: return@setOnPlatformSelected
            mViewModel.shareActivityUrl(
                platform,
                if (details.name.isNullOrBlank()) "" else details.name.toString(),
                if (details.subhead.isNullOrBlank()) "" else details.subhead.toString(),
                if (details.coverImg.isNullOrBlank()) "" else details.coverImg.toString(),
            )
        }
        shareDialogFragment = dialog
        dialog.show(mActivity)
    }
    
    /**
     * 处理滚动逻辑
     * @param recyclerView 被滚动的RecyclerView
     * @param dx x轴滚动距离
     * @param dy y轴滚动距离
     */
    private fun handleScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            // The adapter's item type at the first visible position picks the tab; nothing changes
            // unless that type has a tab and differs from the last recorded type, so one selection
            // runs per section change rather than per scroll step.
            val position = layoutManager.findFirstVisibleItemPosition()
            val currentItemType = detailsAdapter.getItemType2(position)
            if (tabMap.containsKey(currentItemType) && currentItemType != firstVisibleItemType) {
                val bean = tabMap[currentItemType]!!
                if (bean.itemType == currentItemType) {
                    // 滑动选中相应标题
                    firstVisibleItemType = bean.itemType
                    currentTabIndex = bean.position
                    detailsTabAdapter.updateTitleSelectedColor(bean.position)
                    binding.magicIndicator.onPageSelected(bean.position)
                }
            }
        }
    }
    
    /**
     * 更新课品详情页下面很多标题导航栏的目录
     */
    private fun updateBarIndicator(productDetailsBean: CourseProductDetails) {
        // Builds tabs in a fixed order, and each one appears only when its data exists: PRICE
        // always comes first, then FREEBIES, COURSE_FILE, COURSE_SCHEDULE, DETAILS and
        // COURSE_TEACHER, with the file, schedule and teacher tabs only for skills courses. For
        // example, a skills course with files, a description and teachers but no gifts gets PRICE
        // 0, COURSE_FILE 1, DETAILS 2, COURSE_TEACHER 3.
        val tabBeanList: MutableList<CourseProductDetailsTabBean> = ArrayList<CourseProductDetailsTabBean>()
        tabBeanList.add(
            CourseProductDetailsTabBean(
                getString(R.string.title_nav_course),
                CourseProductDetailsAdapter.PRICE
            )
        )
        if (!productDetailsBean.giftList.isNullOrEmpty()) {
            // 获取赠品
            tabBeanList.add(
                CourseProductDetailsTabBean(
                    getString(R.string.product_details_gif_title),
                    CourseProductDetailsAdapter.FREEBIES
                )
            )
        }
        if (!productDetailsBean.files.isNullOrEmpty()
            && jumpProductDetailsBusinessType == JumpProductDetailsBusinessType.TYPE_SKILLS_COURSE.type
        ) {
            // 课程资料
            tabBeanList.add(
                CourseProductDetailsTabBean(
                    getString(R.string.course_skills_course_file),
                    CourseProductDetailsAdapter.COURSE_FILE
                )
            )
        }
        if (!productDetailsBean.courses.isNullOrEmpty()
            && jumpProductDetailsBusinessType == JumpProductDetailsBusinessType.TYPE_SKILLS_COURSE.type
        ) {
            // 课程安排
            tabBeanList.add(
                CourseProductDetailsTabBean(
                    getString(R.string.course_skills_course_schedule),
                    CourseProductDetailsAdapter.COURSE_SCHEDULE
                )
            )
        }
        if (!productDetailsBean.description.isNullOrEmpty()) {
            // 详情
            tabBeanList.add(
                CourseProductDetailsTabBean(
                    getString(R.string.word_detail),
                    CourseProductDetailsAdapter.DETAILS
                )
            )
        }
        if (!productDetailsBean.teachers.isNullOrEmpty()
            && jumpProductDetailsBusinessType == JumpProductDetailsBusinessType.TYPE_SKILLS_COURSE.type
        ) {
            // 介绍老师
            tabBeanList.add(
                CourseProductDetailsTabBean(
                    getString(R.string.product_details_teacher_title),
                    CourseProductDetailsAdapter.COURSE_TEACHER
                )
            )
        }
        
        
        // Both maps are cleared and refilled on every details update, so tabs from a previous load
        // cannot stay behind; each bean's position is its index in the list.
        tabMap.clear()
        tabIntMap.clear()
        
        for (i in tabBeanList.indices) {
            val tabBean = tabBeanList[i]
            tabBean.position = i
            tabMap.put(tabBean.itemType, tabBean)
            tabIntMap.put(i, tabBean)
        }
        
        binding.magicIndicator.setBackgroundColor(Color.TRANSPARENT)
        // A new CommonNavigator is created and attached on each update before the adapter receives
        // the new tab list.
        val commonNavigator = CommonNavigator(mActivity)
        detailsTabAdapter.attachToNavigator(commonNavigator)
        binding.magicIndicator.setNavigator(commonNavigator)
        detailsTabAdapter.update(tabBeanList)
        // The floating button shows the icon of the first coupon media; the non-empty check above
        // makes the cast of firstOrNull() non-null here.
        if (!productDetailsBean.couponMediaList.isNullOrEmpty()) {
            binding.courseProductSocialFloatButton.setVisibility(View.VISIBLE)
            val media = productDetailsBean.couponMediaList?.firstOrNull() as CourseProductMedia
            Glide.with(this).load(media.iconUrl)
                .into(binding.ivFloatCoupon)
        } else {
            binding.courseProductSocialFloatButton.setVisibility(View.GONE)
        }
    }
    
    //视图展示逻辑
    private fun setBusinessViewDisplay() {
        // Only the skills-course type changes these views; other types keep the visibility set in
        // the layout, and the details observer later adjusts them from the loaded data.
        if (jumpProductDetailsBusinessType == JumpProductDetailsBusinessType.TYPE_SKILLS_COURSE.type) {
            binding.freeTrialTv.setVisibility(View.GONE)
            binding.consultCl.setVisibility(View.GONE)
            binding.flSkillsCourseProductDetailsBottom.setVisibility(View.VISIBLE)
        }
    }
}
