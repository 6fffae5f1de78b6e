/*
 * Shows one unit's lessons as a list and turns a tap on a lesson part into a study page, a
 * purchase prompt or a report, depending on product type, membership, free and preview flags and
 * the part's status. initViews restores the fields from saved state, initDatas sets the title and
 * asks the view model for the list, and processEvents passes each emitted list to the adapter
 * together with isBuy. Buying starts in showBuyCourseBottomDialog with request code 0. It ends
 * either in onActivityResult or in a stack-plugin close event, and both lead to
 * BUY_SYSTEM_COURSE_SUCCESS, which reloads the list. Coming back to the page also schedules a
 * reload 600 ms later, unless in preview.
 */
package com.cyvarix.taoliapp.course.thailandspecial.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.adapter.LessonListAdapter
import com.cyvarix.taoliapp.course.thailandspecial.bean.LessonPartWrap
import com.cyvarix.taoliapp.course.thailandspecial.dialog.fragment.BuyCourseBottomDialogFragment
import com.cyvarix.taoliapp.course.thailandspecial.dialog.fragment.IxroTorSimpleTextFragment
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.LessonListViewModel
import com.cyvarix.taoliapp.databinding.FragmentLessonListBinding
import com.cyvarix.taoliapp.feat.domain.entity.LessonInfoParam
import com.cyvarix.taoliapp.feat.domain.entity.LessonPartBean
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.common.util.ToastUtils2
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import com.teldara.practise.enums.PractiseBusinessType
import app.common2.UserManager
import app.mapper.isMemberActive
import app.mapper.isPaidMember
import app.route.AppRoutes
import app.route.navigate
import plugin.event.StackPluginCloseEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.strings.StringResources

class LessonListFragment : BaseFragment<LessonListViewModel, FragmentLessonListBinding>() {

  /**
   * Saved in and restored from the instance-state bundle, and sent with productId, cid and classId
   * on every list request.
   */
  var courseId: String = ""

  var productId: String = ""

  /**
   * "0" sends part taps to the single-purchase rules and "1" to the membership rules; any other
   * value picks the single-purchase rules only when productTag is non-empty.
   */
  var productType: String = ""

  /**
   * Used as both payProductId and payProductTag when payment starts, and must be non-empty for
   * payment to start.
   */
  var productTag: String = ""

  var credentials: String = ""

  var classId: String = ""

  var cid: String = ""

  /**
   * Defaults to 1 and appears in the toolbar title as "Unit <unitSort> <name>".
   */
  var unitSort: Int = 1

  var name: String = ""

  /**
   * 0 counts as not bought in isNeedBuy; the value is also handed to the adapter with each list.
   */
  var isBuy: Int = 0

  /**
   * When true, purchase checks are skipped in the single-purchase path, the reload on revisit is
   * suppressed and every study page opens with the preview flag.
   */
  var isPreview = false

  /**
   * Only the value 1 lets isNeedBuy return true.
   */
  var usageScenarios: Int = 0

  /**
   * UNIT是否开始支付流程.
   */
  private var isActivePay:Boolean = false

  private val lessonListAdapter: LessonListAdapter = LessonListAdapter()

  /**
   * Main-looper handler that runs the delayed reload; the one retryRequestTask instance is kept so
   * removeCallbacks can cancel a reload that is still pending.
   */
  private val mainHandle = Handler(Looper.getMainLooper())
  private val retryRequestTask = RetryRequestTask()

  override fun initDatas() {
    super.initDatas()
    binding.materialToolbar.title = "Unit $unitSort $name"
    // The fifth argument is true here, while retryRequest passes false for the same request.
    mViewModel.getHskCourseCidPropsList(courseId, productId, cid, classId, true, isPreview)
  }

  override fun initEvents() {
    super.initEvents()
    binding.materialToolbar.setNavigationOnClickListener {
      mActivity.finish()
    }

    // bind adapter click events
    // on item lesson click
    lessonListAdapter.onItemLessonClickListener = { view, lessonPosition, lessonItem ->
      lessonListAdapter.updateSelectedUnit(lessonPosition, lessonItem)
    }
    // on item module click
    lessonListAdapter.onItemModuleClickListener = { view, lessonModulePosition, moduleItem ->
    }
    // on item part click
    lessonListAdapter.onItemPartClickListener = { view, lessonPartPosition, partItem ->
      handleItemPart(partItem)
    }

    // Report taps give the part to handleItemReportPart, which returns without navigating when the
    // part has no report id.
    lessonListAdapter.onItemReportPartClickListener = { view, isFinishedName, partItem ->
      handleItemReportPart(partItem);
    }
  }

  override fun initViews(savedInstanceState: Bundle?) {
    super.initViews(savedInstanceState)
    val param = ImmersionBar.with(this).navigationBarColor(com.cyvarix.taoliapp.fx.ux.R.color.white)
      .navigationBarDarkIcon(true)
      .statusBarColor(com.teldara.practise.R.color.white)
      .statusBarDarkFont(true)
    param.init()

    // Runs only on re-creation, reading the same keys that onSaveInstanceState writes, with the
    // same defaults as the field initialisers.
    if (null != savedInstanceState) {
      courseId = savedInstanceState.getString("courseId", "") ?: ""
      productId = savedInstanceState.getString("productId", "") ?: ""
      productTag = savedInstanceState.getString("productTag", "") ?: ""
      credentials = savedInstanceState.getString("credentials", "") ?: ""
      classId = savedInstanceState.getString("classId", "") ?: ""
      cid = savedInstanceState.getString("cid", "") ?: ""
      isBuy = savedInstanceState.getInt("isBuy", 0)
      unitSort = savedInstanceState.getInt("unitSort", 1)
      name = savedInstanceState.getString("name", "") ?: ""
      isPreview = savedInstanceState.getBoolean("isPreview", false)
      usageScenarios = savedInstanceState.getInt("usageScenarios", 0)
    }

    binding.recyclerView.adapter = lessonListAdapter
  }

  override fun isRegisterEventBus(): Boolean {
    return true
  }

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Request code 0 is the one navigatePay is given in showBuyCourseBottomDialog. When data is
    // null, type is null, so neither channel branch matches and the result is ignored.
    if (requestCode == 0) {
      val type = data?.getIntExtra("pay_type", 0)
      val id: String? = data?.getStringExtra("id")
      val code = data?.getIntExtra("code", 0)
      val orderNum = data?.getIntExtra("order_num", 0)
      val googlePayCode = AppRoutes.PayRoutes.PayChannelPairs.googlePay.first
      if (type == googlePayCode) {
        handleGooglePayResult(id, code, orderNum)
        return;
      }
      val paymaxCode = AppRoutes.PayRoutes.PayChannelPairs.card.first
      if (type == paymaxCode) {
        handlePayMaxResult(id, code, orderNum)
        return;
      }
    }
  }

  /**
   * Receives the event posted by handleGooglePayResult and by onStackPluginCloseEvent, then
   * reloads the list and shows the success toast.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onBuySystemCourseSuccess(event: EventCenter.BUY_SYSTEM_COURSE_SUCCESS) {
    handlePayMaxSuccess()
  }

  override fun onDestroyView() {
    // Cancels a pending reload so it cannot run after the view is gone.
    mainHandle.removeCallbacks(retryRequestTask)
    super.onDestroyView()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putString("courseId", courseId)
    outState.putString("productId", productId)
    outState.putString("productTag", productTag)
    outState.putString("credentials", credentials)
    outState.putString("classId", classId)
    outState.putString("cid", cid)
    outState.putInt("isBuy", isBuy)
    outState.putInt("unitSort", unitSort)
    outState.putInt("usageScenarios", usageScenarios)
    outState.putString("name", name)
    outState.putBoolean("isPreview", isPreview)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onStackPluginCloseEvent(event: StackPluginCloseEvent) {
    // Acts only for a payment this fragment started. Clearing the flag first stops a later close
    // event with status 1 from posting the success event again.
    if (isActivePay && event.status == 1) {
      isActivePay = false
      EventBus.getDefault().post(EventCenter.BUY_SYSTEM_COURSE_SUCCESS())
    }
  }

  override fun onUserAgainVisible() {
    super.onUserAgainVisible()
    if (!isPreview) {
      // Removing before posting means several returns within 600 ms still give a single reload.
      mainHandle.removeCallbacks(retryRequestTask)
      mainHandle.postDelayed(retryRequestTask, 600L)
    }
  }


  override fun processEvents() {
    super.processEvents()
    mViewModel.lessonListLiveData.observe(viewLifecycleOwner) { lessonList ->
      lessonListAdapter.update(lessonList, isBuy)
    }
  }

  /**
   * The empty-state container is handed to the base class as the stateful content view.
   */
  override fun provideStatefulContent(): View {
    return binding.emptyStateFl
  }

  /**
   * Repeats the initial list request with false as the fifth argument. It is called by the delayed
   * task, after a payment succeeds and on base-class retries.
   */
  override fun retryRequest() {
    super.retryRequest()
    mViewModel.getHskCourseCidPropsList(courseId, productId, cid, classId, false, isPreview)
  }

  /**
   * Example: productType "" with productTag "abc" takes the single-purchase path, and productType
   * "" with an empty tag takes the membership path.
   */
  private fun handleItemPart(partItem: LessonPartWrap) {
    if ("0" == productType) {
      handleItemPartPaidCourse(partItem)
    } else if ("1" == productType) {
      handleItemPartVipCourse(partItem)
    } else {
      if (productTag.isNotEmpty()) {
        handleItemPartPaidCourse(partItem)
      } else {
        handleItemPartVipCourse(partItem)
      }
    }
  }

  /**
   * 单课购买
   */
  private fun handleItemPartPaidCourse(partItem: LessonPartWrap) {
    val status = partItem.lessonPart.status
    // isFree 1:是免费
    val isFree = partItem.lessonItemWrap?.get()?.item?.isFree == 1
    // Example: usageScenarios 1, productId "p", isBuy 0, a lesson that is not free and not in
    // preview shows the buy dialog before status is looked at.
    if (isNeedBuy() && !isFree && !isPreview) {
      showBuyCourseBottomDialog()
      return
    }
    // Free lessons and preview open the part whatever its status; otherwise status 0 leads to the
    // purchase route and any other status opens the part.
    if (isFree || isPreview) {
      enterPartDetailPage(partItem)
      return
    }
    when (status) {
      0 -> {
        AppRoutes.UserRoutes.purchaseRoute(UserManager.currentUser().isPaidMember(), "LessonListFragment").navigate()
      }

      else -> {
        enterPartDetailPage(partItem)
      }
    }
  }

  /**
   * 套餐购买
   */
  private fun handleItemPartVipCourse(partItem: LessonPartWrap) {
    val status = partItem.lessonPart.status
    // isFree 1:是免费
    val isFree = partItem.lessonItemWrap?.get()?.item?.isFree == 1
    val userEntity = UserManager.currentUser()
    // Active members are gated only by status, where 0 shows the "not time to unlock" toast.
    // Non-members with a paid lesson go to the purchase route when isNeedBuy holds; every other
    // case gets the same status gate.
    if (userEntity != null && userEntity.isMemberActive()) {
      // current user is vip
      if (status == 0) {
        ToastUtils2.show(DensityUtil.getString(R.string.not_time_to_unlock))
      } else {
        enterPartDetailPage(partItem)
      }
    } else {
      if (!isFree && !isPreview) {
        if (isNeedBuy()) {
          AppRoutes.UserRoutes.purchaseRoute(UserManager.currentUser().isPaidMember(), "LessonListFragment").navigate()
        } else {
          if (status == 0) {
            ToastUtils2.show(DensityUtil.getString(R.string.not_time_to_unlock))
          } else {
            enterPartDetailPage(partItem)
          }
        }
      } else {
        if (status == 0) {
          ToastUtils2.show(DensityUtil.getString(R.string.not_time_to_unlock))
        } else {
          enterPartDetailPage(partItem)
        }
      }
    }
  }

  private fun handleItemReportPart(partItem: LessonPartWrap) {
    val reportId = partItem.lessonPart.reportId
    if (reportId.isNullOrEmpty()) return
    val type = (partItem.lessonModuleWrap?.get()?.lessonModule?.type) ?: 0
    val partType = partItem.lessonPart.type
    // Every branch below opens the exercise report with the Thailand practise business type, so
    // module type and part type do not change where the tap goes.
    if (type == 2) {
      when (partType) {
        0 -> {
          // The follow-reading report stays out of the build; as on the unit detail page, the part's
          // report opens in the exercise report.
          navToExerciseReport(reportId, PractiseBusinessType.TYPE_THAILAND_PRACTISE.type)
        }

        1 -> {
          navToExerciseReport(reportId, PractiseBusinessType.TYPE_THAILAND_PRACTISE.type)
        }

        else -> {
          navToExerciseReport(reportId, PractiseBusinessType.TYPE_THAILAND_PRACTISE.type)
        }
      }
    } else {
      navToExerciseReport(reportId, PractiseBusinessType.TYPE_THAILAND_PRACTISE.type)
    }
  }

  private fun isNeedBuy(): Boolean {
    // Example: usageScenarios 1, productId "p" and isBuy 0 give true; any other usageScenarios, an
    // empty productId or a non-zero isBuy give false.
    return usageScenarios == 1 && productId.isNotEmpty() && isBuy == 0
  }

  private fun showBuyCourseBottomDialog() {
    val fragment = BuyCourseBottomDialogFragment()
    // The dialog's item click starts payment only when productId and productTag are both
    // non-empty. isActivePay is set before navigating so that onStackPluginCloseEvent can
    // recognise the flow.
    fragment.onItemClickListener = {
      if (productId.isNotEmpty() && productTag.isNotEmpty()) {
        isActivePay = true
        AppRoutes.PayRoutes.navigatePay(
          "UnitCourseListChildFragment", 6,
          ixrotorProductId = productId, payProductId = productTag, payProductTag = productTag,
          requestCode = 0
        )
      }
    }
    fragment.show(childFragmentManager, "BuyCourseBottomDialogFragment")
  }

  private fun showIxroTorSimpleTextFragment() {
    val fragment = IxroTorSimpleTextFragment()
    fragment.update(
      StringResources.getString(R.string.syscourse_sequence_tip),
      StringResources.getString(R.string.knew)
    )
    fragment.show(childFragmentManager, "IxroTorSimpleTextFragment")
  }

  /**
   * Collects this module's type-1 parts, leaving out any whose articleId is "-1". A non-empty
   * result is passed on as the review flag, and a single match feeds its practice book into the
   * JSON parameter. Part type 0 dispatches on module type: 0 opens the word list, 1 the video and
   * 2 listen-and-read. Part type 1 starts the countdown and type 2 opens writing; other values do
   * nothing.
   */
  private fun enterPartDetailPage(partItem: LessonPartWrap) {
    val lessonModuleWrap = partItem.lessonModuleWrap?.get()
    val partWrapList: List<LessonPartWrap> =
      lessonModuleWrap?.lessonPartList ?: arrayListOf<LessonPartWrap>()
    // 记录该课type为1的Part列表，不追加articleId为-1的数据
    val tempList: MutableList<LessonPartWrap> = mutableListOf()
    // Example: a module whose parts have types [0, 1, 1], with one type-1 part having articleId
    // "-1", yields a one-element list.
    partWrapList.forEach { item ->
      if (item.lessonPart.type == 1) {
        if (item.lessonPart.articleId != "-1") {
          tempList.add(item)
        }
      }
    }
    val paramJson = getPractiseBookParamJson(partItem, tempList)
    val partType = partItem.lessonPart.type
    when (partType) {
      0 -> {
        val moduleType = lessonModuleWrap?.lessonModule?.type
        when (moduleType) {
          0 -> {
            handleNavToWordList(partItem, paramJson, tempList)
          }

          1 -> {
            handleVideoPage(partItem, paramJson, tempList)
          }

          2 -> {
            handleNavToListenerAndRead(partItem, paramJson, tempList)
          }
        }
      }

      1 -> {
        handleTurnToStart(partItem)
      }

      2 -> {
        handleChineseWritingPage(partItem, paramJson, tempList)
      }
    }
  }

  private fun handleVideoPage(
    partItem: LessonPartWrap,
    paramJson: String,
    tempList: MutableList<LessonPartWrap>
  ) {
    val partIndex = partItem.index
    val lessonId = partItem.lessonItemWrap?.get()?.item?.lessonId ?: ""
    val lessonModule = partItem.lessonModuleWrap?.get()?.lessonModule
    val moduleType: Int = lessonModule?.type ?: 0
    val moduleParts = partItem.lessonModuleWrap?.get()?.lessonPartList ?: arrayListOf()
    // 查找下一个item的subType
    val nextSubType = if (partIndex < moduleParts.size - 1) {
      // 还有子item
      val nextPartItem = moduleParts[partIndex + 1]
      nextPartItem.lessonPart.type ?: 0
    } else {
      // 当前子item为本module的最后一个item
      -1
    }
    val context = "from-unit-course-video-study"
    val videoIds = partItem.lessonPart.videoIds ?: ""
    val isOpenReview = tempList.isNotEmpty()
    // Status 3 is treated as finished here and on the listen-and-read page.
    val isFinished = partItem.lessonPart.status == 3
    AppRoutes.VideoRoutes.StudyRoutes.PlayerRoutes.play(
      context,
      videoIds,
      "",
      "",
      0,
      false,
      0,
      paramJson,
      isOpenReview,
      isFinished,
      isPreview,
      nextSubType,
      courseId,
      lessonId,
      moduleType
    )
  }

  private fun handleNavToListenerAndRead(
    partItem: LessonPartWrap,
    paramJson: String,
    tempList: MutableList<LessonPartWrap>
  ) {
    // The lesson and unit ids fall back to "" when the lesson wrapper or its item is missing.
    val lessonInfoParam = getLessonInfoParam(partItem)
    AppRoutes.CourseRoutes.UnitCourseRoutes.UnitRoutes.WordPartRoutes.open(
      mActivity,
      lessonInfoParam,
      partItem.lessonPart.name,
      paramJson, tempList.isNotEmpty(),
      partItem.lessonPart.status == 3,
      isPreview
    )
  }

  private fun handleNavToWordList(
    partItem: LessonPartWrap,
    paramJson: String,
    tempList: MutableList<LessonPartWrap>
  ) {
    val lessonInfoParam = getLessonInfoParam(partItem)
    // Passes the part name with a "" fallback, and leaves out the finished flag that
    // listen-and-read receives.
    AppRoutes.CourseRoutes.UnitCourseRoutes.UnitRoutes.WordRoutes.open(
      mActivity,
      lessonInfoParam,
      partItem.lessonPart.name ?: "",
      paramJson,
      tempList.isNotEmpty(),
      isPreview
    )
  }

  private fun handleChineseWritingPage(
    partItem: LessonPartWrap,
    paramJson: String,
    tempList: MutableList<LessonPartWrap>
  ) {
    // 跳转汉字书写页面
    val lessonId = partItem.lessonItemWrap?.get()?.item?.lessonId ?: ""
    // Writing receives the module type in place of a LessonInfoParam, together with courseId and
    // lessonId.
    val moduleType = partItem.lessonModuleWrap?.get()?.lessonModule?.type ?: 0
    AppRoutes.CourseRoutes.UnitCourseRoutes.UnitRoutes.WritingRoutes.open(
      mActivity,
      courseId,
      lessonId,
      moduleType,
      paramJson,
      tempList.isNotEmpty(),
      isPreview
    )
  }

  private fun getLessonInfoParam(
    partItem: LessonPartWrap
  ): LessonInfoParam {
    val lessonId = partItem.lessonItemWrap?.get()?.item?.lessonId ?: ""
    val unitId = partItem.lessonItemWrap?.get()?.item?.unitId ?: ""
    // Built positionally from courseId, productId, unitId and lessonId, in that order.
    return LessonInfoParam(
      courseId,
      productId,
      unitId,
      lessonId
    )
  }

  private fun getPractiseBookParamJson(
    partItem: LessonPartWrap,
    tempList: MutableList<LessonPartWrap>
  ): String {
    val partIndex = partItem.index
    val lessonSort: Int = partItem.lessonItemWrap?.get()?.item?.sort ?: 0
    val lessonId: String = partItem.lessonItemWrap?.get()?.item?.lessonId ?: ""
    val unitId: String = partItem.lessonItemWrap?.get()?.item?.unitId ?: ""
    // Despite its name, this holds the module's type, not a sort value, and is passed as
    // moduleType.
    val moduleSort: Int = partItem.lessonModuleWrap?.get()?.lessonModule?.type ?: 0
    // Only a list of exactly one part passes that part on. An empty list or one with two or more
    // parts passes null, which gives lessonType 0 and practiceBookId "". Example: two eligible
    // review parts give lessonType 0.
    val paramJson = if (tempList.size == 1) {
      generaPractiseBookParamJson(
        unitId,
        lessonId,
        moduleSort,
        tempList[0].lessonPart,
        partIndex,
        lessonSort
      )
    } else {
      generaPractiseBookParamJson(
        unitId,
        lessonId,
        moduleSort,
        null,
        partIndex,
        lessonSort
      )
    }
    return paramJson
  }

  private fun generaPractiseBookParamJson(
    unitId: String,
    lessonId: String,
    moduleType: Int?,
    tempPartItem: LessonPartBean?,
    lessonPartIndex: Int = 0,
    lessonSort: Int = 0
  ): String {
    // The JSON holds courseId, unit and lesson ids, module type, the review part's type and
    // practice book, the clicked part's index as execPartSort, and the lesson's sort.
    val practiseBookParam = LessonInfoParam(
      courseId,
      unitId = unitId,
      lessonId = lessonId,
      moduleType = moduleType,
      lessonType = if (tempPartItem != null) tempPartItem.type else 0,
      practiceBookId = if (tempPartItem != null) tempPartItem.practiceBookId else "",
      execPartSort = lessonPartIndex,
      lessonSort = lessonSort
    )
    val paramJson = GsonUtils.toJson(practiseBookParam)
    return paramJson
  }

  private fun turnToStart(
    unitId: String,
    lessonId: String,
    moduleType: Int?,
    tempPartItem: LessonPartBean?,
    lessonPartIndex: Int = 0,
    lessonSort: Int
  ) {
    // Unlike generaPractiseBookParamJson, the clicked part itself is used here, and its type and
    // practiceBookId are passed through as they are, possibly null.
    val practiseBookParam = LessonInfoParam(
      courseId,
      unitId = unitId,
      lessonId = lessonId,
      moduleType = moduleType,
      lessonType = tempPartItem?.type,
      practiceBookId =  tempPartItem?.practiceBookId,
      execPartSort = lessonPartIndex,
      lessonSort = lessonSort
    )
    val paramJson = GsonUtils.toJson(practiseBookParam)
    AppRoutes.PractiseRoutes.navigateToCountdown(
      mActivity,
      paramJson, PractiseBusinessType.TYPE_THAILAND_PRACTISE.type,
      isPreview = isPreview
    )
  }

  private fun handleTurnToStart(partItem: LessonPartWrap) {
    // Gathers the same lesson and module values as getPractiseBookParamJson, but starts from the
    // clicked type-1 part instead of the review list.
    val partIndex = partItem.index
    val lessonSort: Int = partItem.lessonItemWrap?.get()?.item?.sort ?: 0
    val lessonId: String = partItem.lessonItemWrap?.get()?.item?.lessonId ?: ""
    val unitId: String = partItem.lessonItemWrap?.get()?.item?.unitId ?: ""
    val moduleType: Int = partItem.lessonModuleWrap?.get()?.lessonModule?.type ?: 0
    turnToStart(unitId, lessonId, moduleType, partItem.lessonPart, partIndex, lessonSort)
  }

  private fun navToExerciseReport(reportId: String, type: Int) {
    AppRoutes.CourseRoutes.ExerciseReportRoutes.navigateCompact(reportId = reportId, businessType = type)
  }

  private fun handlePayMaxSuccess() {
    // Reloads the list so purchase status is refreshed, then shows the success toast.
    retryRequest()
    ToastUtils2.show(StringResources.getString(R.string.billing_pay_ok))
  }

  private fun handlePayMaxResult(id: String?, code: Int?, orderNum: Int?) {
    // Codes 1 and 0 show nothing, -1 and -2 each show a message, and any other code or null is
    // ignored.
    if (code == 1 || code == 0) {
      // 无需提示
    } else if (code == -1) {
      ToastUtils2.show(StringResources.getString(R.string.billing_pay_item_already_owned))
    } else if (code == -2) {
      ToastUtils2.show(StringResources.getString(R.string.billing_pay_developer_error))
    }
  }

  private fun handleGooglePayResult(id: String?, code: Int?, orderNum: Int?) {
    // Code 1 posts the purchase-success event, reloads and shows the success toast. Codes 0, -1
    // and -2 show cancel, already-owned and error messages, and other codes do nothing.
    if (code == 1) {
      EventBus.getDefault().post(EventCenter.BUY_SYSTEM_COURSE_SUCCESS())
      retryRequest()
      ToastUtils2.show(StringResources.getString(R.string.billing_pay_ok))
    } else if (code == 0) {
      ToastUtils2.show(StringResources.getString(R.string.billing_pay_user_canceled))
    } else if (code == -1) {
      ToastUtils2.show(StringResources.getString(R.string.billing_pay_item_already_owned))
    } else if (code == -2) {
      ToastUtils2.show(StringResources.getString(R.string.billing_pay_error))
    }
  }

  /**
   * Retry Request Task When User Again Visible
   *
   */
  inner class RetryRequestTask : Runnable {
    override fun run() {
      // Skips the reload when the binding is already empty, for example when the task runs after
      // the view has been torn down.
      if (isInnerBindingEmpty()) return
      retryRequest()
    }
  }

  companion object {
    /**
     * The fragment search tag
     */
    const val TAG = "LessonListFragment"

    /**
     * Create instance
     */
    fun newInstance(): LessonListFragment {
      // Returns an instance with every field at its default.
      return LessonListFragment()
    }
  }
}
