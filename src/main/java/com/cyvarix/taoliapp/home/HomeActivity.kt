/*
 * Hosts the home screen and decides whether the splash route or the main route fills it, then
 * keeps two fragment containers in step with navigation state. Route parameters are injected into
 * the autowired fields and sent to the view model as a NavToContent event. The observed state
 * comes back through handleNavigationState to navToContent, which switches the main fragment's tab
 * and hands any leftover route extras to postMainExtras as delayed sticky bus events. Bus
 * subscriptions let other screens push new content or tabs. On each resume the activity also
 * fetches an install referrer and a deferred app link, and navigates to the link they carry.
 */
package com.cyvarix.taoliapp.home

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncodeUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.IxrotorApplication
import com.cyvarix.taoliapp.databinding.HomeActivityBinding
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.StatusBarUtils
import com.cyvarix.taoliapp.fx.common.util.executeCatchable
import com.cyvarix.taoliapp.fx.common.util.logI
import com.cyvarix.taoliapp.fx.common.util.postToMainThreadDelayed
import com.cyvarix.taoliapp.fx.common.util.stringOf
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_EVENT_BUS
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_TITLE_BAR
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.widget.dialog.PortraitConfirmDialog
import com.cyvarix.taoliapp.home.main.MainFragment
import com.cyvarix.taoliapp.home.splash.SplashStats
import com.cyvarix.taoliapp.router.RouterActivity
import app.route.AppRoutes
import app.route.buildPostcardFromPath
import app.route.injectActivity
import app.route.navigate
import app.route.toFragment
import app.prefs.IxrotorConfig
import app.prefs.BannerConfig
import app.prefs.UserCenter
import app.push.PushManager
import app.common.BuildTypeManager
import app.common.ChannelManager
import app.stat.StatManager
import app.course2.AbiUtils
import app.mapper.isPaidMember
import app.update.ActivityResultDispatcher
import com.cyvarix.taoliapp.util.LaunchTrack
import com.facebook.applinks.AppLinkData
import deeplink.DeepLinkHelper
import counter.Counter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Injection in onCreate and onNewIntent fills the autowired fields below from the route parameters
 * of the same names.
 */
@Route(path = "/app/home")
class HomeActivity : MviActivity2<HomeActivityBinding, HomeState, HomeEffect, HomeEvent, HomeViewModel>() {

    private val tag = "HomeActivity"

    /**
     * Route shown first. The init block gives it a default, and injection in onCreate may then
     * overwrite it.
     */
    @JvmField
    @Autowired(name = "content")
    var content: String

    @JvmField
    @Autowired(name = "tab_name")
    var tabName: String

    @JvmField
    @Autowired(name = "from")
    var from: String

    @JvmField
    @Autowired(name = "top_tab_name")
    var topTabName: String

    @JvmField
    @Autowired(name = "station_id")
    var stationId: String

    @JvmField
    @Autowired(name = "prize_id")
    var prizeId: String

    @JvmField
    @Autowired(name = "course_id")
    var courseId: String

    @JvmField
    @Autowired(name = "unit_id")
    var unitId: String

    /**
     * Index and flag parameters are primitives with zero or false defaults, and
     * resetNavigationParams sets them back to these values.
     */
    @JvmField
    @Autowired(name = "unit_index")
    var unitIndex: Int = 0

    @JvmField
    @Autowired(name = "lesson_id")
    var lessonId: String

    @JvmField
    @Autowired(name = "lesson_index")
    var lessonIndex: Int = 0

    @JvmField
    @Autowired(name = "is_last_lesson")
    var isLastLesson: Boolean = false

    @JvmField
    @Autowired(name = "tab_index")
    var tabIndex: Int = 0

    /**
     * Holds the non-null entries of the last HOME_UPDATE_CONTENT_TO_MAIN event. While it is set,
     * its tab_index and tab_name take precedence in navToContent. postMainExtras clears it through
     * resetNavigationParams, so these entries apply to only one navigation.
     */
    private var extras: Map<String, Any>? = null

    /**
     * Fragment that the last non-main navigation placed in the extra container. navToContent
     * removes it when the main route is shown again.
     */
    private var extraFragment: Fragment? = null
    /**
     * Set only by finishByBackProcess, so onDestroy reports a leave only when the activity was
     * closed by back.
     */
    private var finishedByBack: Boolean = false

    /**
     * Kept so that onPause can end the connection. onDestroy also drops the reference.
     */
    private var referrerClient: InstallReferrerClient? = null

    /**
     * Runs at construction, before any injection. For example, with the protocol agreed and
     * RouterActivity.enabled true, needsSplash returns true, content becomes /app/main, and both
     * flags are then cleared. In every other case content becomes /app/splash.
     */
    init {
        content = if (IxrotorConfig.isProtocolFullyAgreed && needsSplash()) {
            RouterActivity.enabled = false
            PushManager.refreshing = false
            "/app/main"
        } else {
            "/app/splash"
        }
        // Because this default is non-empty, initialTabIndex looks the tab up by name unless the
        // route injects an empty tab_name.
        tabName = "entrance"
        from = ""
        topTabName = ""
        stationId = ""
        prizeId = ""
        courseId = ""
        unitId = ""
        lessonId = ""
    }

    override val viewModel: HomeViewModel by viewModels()

    // After a recreation the fragment manager has restored the main fragment in its container; that
    // one is used instead of a second, never attached one.
    private val mainFragment: MainFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.homeIxroTorContainer) as? MainFragment
            ?: "/app/main".buildPostcardFromPath().toFragment() as MainFragment
    }

    /**
     * One Counter is reused for every IndexSelected effect. Its fields are overwritten and the
     * same object is posted each time.
     */
    private val tabMenuEvent = Counter()

    fun needsSplash(): Boolean {
        return RouterActivity.enabled || PushManager.refreshing || !BannerConfig.isFirstComing()
    }

    /**
     * onCreate uses this check to detect a launcher tap that would otherwise stack a second home
     * on an existing task.
     */
    fun isLauncherLaunch(): Boolean {
        return intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action
    }

    override val bindingInflater: (LayoutInflater) -> HomeActivityBinding
        get() = HomeActivityBinding::inflate

    override fun observeViewStateCustom() {
        observeBackPressType()
        observeNavigation()
    }

    fun observeBackPressType() {
        // Only the backPressType part of the state is mapped and passed to setBackPressedType.
        viewModel.viewState.observeMapped1(this, HomeState::backPressType) {
            setBackPressedType(it)
        }
    }

    private fun observeNavigation() {
        // Each state delivered here goes through handleNavigationState, so every delivery with
        // non-blank content navigates again.
        viewModel.stateLiveData.observe(this) {
            handleNavigationState(it)
        }
    }

    /**
     * A non-empty tab name wins over tab_index, and its position in AppRoutes.Main.Tabs is the
     * result. For example, tab_name "roadmap" gives that name's index, and an empty tab_name with
     * tab_index 2 gives 2.
     */
    fun initialTabIndex(): Int {
        return if (tabName.isEmpty()) {
            tabIndex
        } else {
            AppRoutes.Main.Tabs.indexOf(tabName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        "Home#${hashCode()}#onCreate: savedInstanceState=$savedInstanceState".logI(tag)
        // When the activity is not the task root and was started from the launcher, it finishes at
        // once instead of building a second home. The deep link below is still dispatched in both
        // branches.
        if (!isTaskRoot && isLauncherLaunch()) {
            "Home#${hashCode()}#onCreate: isLaunchByLauncher and finish".logI(tag)
            finish()
        } else {
            StatusBarUtils.setFontIconDark(this, false)
            // Injection must run before NavToContent so that content and the tab fields carry the
            // route's values rather than the init defaults.
            injectActivity()
            viewModel.process(HomeEvent.NavToContent(content, initialTabIndex()))
            fadeContainerIfMain(savedInstanceState)
            // Service setup and the Close event wait until the main queue is idle. Returning false
            // removes the handler, so this runs once per creation.
            Looper.myQueue().addIdleHandler {
                initServices()
                viewModel.process(HomeEvent.Close)
                false
            }
        }
        DeepLinkHelper.dispatch(this, intent)
    }

    fun initServices() {
        PushManager.initialize(
            IxrotorApplication.application,
            BuildTypeManager.isDebugPreviewOrUatGrayscale(),
            IxrotorConfig.isProtocolFullyAgreed
        )
        IxrotorApplication.application.preloadServer()
    }

    /**
     * Acts only on recreation. If the restored state is the main route and the container is still
     * partly transparent, the container is made opaque after 200 ms, unless isInnerBindingEmpty is
     * true by then.
     */
    fun fadeContainerIfMain(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            val state = viewModel.viewState.value
            if (state?.content == "/app/main" && binding.homeIxroTorContainer.alpha < 1.0F) {
                postToMainThreadDelayed(200L) {
                    if (!isInnerBindingEmpty) {
                        binding.homeIxroTorContainer.alpha = 1.0F
                    }
                }
            }
        }
    }

    /**
     * Called from onResume and on protocol agreement. The shared flag is reset first so that a
     * navigation from an earlier resume does not stop this round's meta link. The install referrer
     * is fetched only on the Google Play channel and only until one fetch has succeeded.
     */
    fun handleLaunchReferrer(isProtocolFullyAgreed: Boolean) {
        referrerHandled = false

        val isPrecondition = ChannelManager.isGooglePlay() && !IxrotorConfig.isGoogleInstallRefererFetched
        if (isPrecondition) {
            fetchInstallReferrer()
        }

        val isMetaLinkPrecondition = isProtocolFullyAgreed
        if (isMetaLinkPrecondition) {
            fetchMetaLink()
        }
    }

    fun fetchInstallReferrer() {
        val client = InstallReferrerClient.newBuilder(this).build()
        referrerClient = client
        // The connection is asynchronous, and the result arrives in the listener below.
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                "GoogleInstallReferer#connect: responseCode = $responseCode".logI(tag)
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    // The fetched flag is set as soon as the response is OK, before the referrer
                    // is read. Later resumes therefore skip the fetch even if the navigation below
                    // fails.
                    IxrotorConfig.isGoogleInstallRefererFetched = true
                    val referrerUri = client.installReferrer.installReferrer
                    val referrerClickTime = client.installReferrer.referrerClickTimestampSeconds
                    val appInstallTime = client.installReferrer.installBeginTimestampSeconds
                    val isInstantExperienceLaunched = client.installReferrer.googlePlayInstantParam
                    """
                    $tag > GoogleInstallReferer#connect: referer=${client.installReferrer}
                    $tag > GoogleInstallReferer#connect: referrerUri=$referrerUri
                    $tag > GoogleInstallReferer#connect: referrerClickTime=$referrerClickTime
                    $tag > GoogleInstallReferer#connect: appInstallTime=$appInstallTime
                    $tag > GoogleInstallReferer#connect: isInstantExperienceLaunched=$isInstantExperienceLaunched
                    """.trimIndent()
                    // A blank referrer causes no navigation. referrerHandled comes after
                    // navigate() in the same block, so it is reached only if navigate() returns
                    // normally.
                    if (referrerUri.isNotBlank()) {
                        executeCatchable {
                            referrerUri.navigate()
                            referrerHandled = true
                        }
                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
                "GoogleInstallReferer#disconnect".logI(tag)
            }
        })
    }

    /**
     * onPause calls this with the default, ending the connection but keeping the client. onDestroy
     * passes true to drop the reference as well. fetchInstallReferrer builds a new client each
     * time anyway.
     */
    fun disconnectReferrerClient(release: Boolean = false) {
        referrerClient?.endConnection()
        if (release) {
            referrerClient = null
        }
    }

    fun fetchMetaLink() {
        // The callback may receive null data, and only targetUri is used. referrerHandled is read
        // when the callback runs, not when the fetch starts.
        AppLinkData.fetchDeferredAppLinkData(this) { data ->
            """
            $tag > MetaLink#fetch: ref=${data?.ref}
            $tag > MetaLink#fetch: ref=${data?.ref}
            $tag > MetaLink#fetch: targetUri=${data?.targetUri}
            $tag > MetaLink#fetch: refererData=${data?.refererData}
            $tag > MetaLink#fetch: promotionCode=${data?.promotionCode}
            $tag > MetaLink#fetch: referrerClickTime=${data?.ref}
            """.trimIndent()
            // The deferred link is only used when the install referrer has not navigated yet.
            if (!referrerHandled && data != null) {
                val targetUri = data.targetUri
                if (targetUri != null) {
                    executeCatchable {
                        targetUri.toString().navigate()
                    }
                }
            }
        }
    }

    /**
     * Starts both fetches as agreed, without reading the stored agreement flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProtocolAgreed(event: EventCenter.PROTOCOL_AGREED) {
        handleLaunchReferrer(true)
    }

    /**
     * Posted when the agreement is accepted and by the router for home links: the extras (tab,
     * station, lesson) go to the main content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeUpdateContentToMain(event: EventCenter.HOME_UPDATE_CONTENT_TO_MAIN) {
        // Entries with null values are dropped to fit the non-null map type. For example,
        // {tab_index=2, station_id=null} becomes {tab_index=2}. A missing or non-Int tab_index
        // gives tab 0.
        extras = event.extras?.mapNotNull { (key, value) -> value?.let { key to it } }?.toMap()
        content = "/app/main"
        viewModel.process(HomeEvent.NavToContent(content, extras.getAs("tab_index", 0)))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchMainTabMenuExtrasParam(event: EventCenter.SWITCH_MAIN_TAB_MENU_EXTRAS_PARAM) {
        // A null extras map, a missing tab_index or a non-Int tab_index all give tab 0.
        val newTabIndex = event.extras.getAs("tab_index", 0)
        content = "/app/main"
        viewModel.process(HomeEvent.NavToContent(content, newTabIndex))
        val fromValue = event.extras?.get("from")
        // For "courseTab", navToContent also runs directly here, in addition to any run triggered
        // by the state observer.
        if (fromValue is String && fromValue == "courseTab" && content.isNotBlank()) {
            applyWhiteBackground()
            navToContent(content, newTabIndex)
        }
    }

    /**
     * Clears the route parameters and the extras after postMainExtras has read them, so a later
     * navigation to main does not post them again. tabName and tabIndex are left unchanged.
     */
    fun resetNavigationParams() {
        extras = null
        from = ""
        topTabName = ""
        stationId = ""
        prizeId = ""
        courseId = ""
        unitId = ""
        unitIndex = 0
        lessonId = ""
        lessonIndex = 0
        isLastLesson = false
    }

    override fun onResume() {
        super.onResume()
        viewModel.process(HomeEvent.Resume)

        handleLaunchReferrer(IxrotorConfig.isProtocolFullyAgreed)

        // A null activity list counts as 0, so onStartup runs only when exactly one activity is
        // listed.
        val stackSize = ActivityUtils.getActivityList()?.size ?: 0
        if (stackSize == 1) {
            SplashStats.onStartup()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Recorded only on the first focus change that sees the value still at 0. Later changes
        // keep the first time.
        if (LaunchTrack.homeActivityVisitTime == 0L) {
            LaunchTrack.homeActivityVisitTime = System.currentTimeMillis()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // A new intent may carry new route parameters, so the autowired fields are injected again
        // before the deep link is handled; the new intent is stored first, as injection reads it.
        setIntent(intent)
        injectActivity()
        DeepLinkHelper.dispatch(this, intent)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are also forwarded to the shared dispatcher, after the base class has handled
        // them.
        ActivityResultDispatcher.INSTANCE.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()
        viewModel.process(HomeEvent.Pause)

        // The next onResume builds a new client through handleLaunchReferrer if the fetch is still
        // needed.
        disconnectReferrerClient()
    }

    override fun finishByBackProcess() {
        finishedByBack = true
        StatManager.release()
        super.finishByBackProcess()
    }

    override fun onDestroy() {
        // The referrer connection is ended and released before the base class tears down.
        disconnectReferrerClient(true)

        if (finishedByBack) {
            SplashStats.reportLeave()
        }

        super.onDestroy()
    }

    override fun provideFeatFlags(flags: Int) {
        // Adds the event bus flag while keeping every flag passed in.
        super.provideFeatFlags(flags or FEAT_FLAG_EVENT_BUS)
    }

    override fun onPostAndroidActivityCreate() {
        super.onPostAndroidActivityCreate()

        // Creation time is kept only while the value is still 0. The title bar feature is closed
        // after the base setup has run.
        if (LaunchTrack.homeActivityCreateTime == 0L) {
            LaunchTrack.homeActivityCreateTime = System.currentTimeMillis()
        }
        closeFeat(FEAT_FLAG_TITLE_BAR)
    }

    override fun renderViewEffect(effect: HomeEffect) {
        when (effect) {
            is HomeEffect.TabSelected -> {
                trackVipFloatEntry(effect.tabName, effect.topTabName)
            }
            is HomeEffect.OpenUri -> {
                effect.uriStr.navigate()
            }
            is HomeEffect.TabIndexChanged -> {
                AppRoutes.BeginnerGuideRoute.open(effect.tabIndex)
            }
            is HomeEffect.ShowFestivalTab -> {
                // Skins come from the current state. An empty list is used when there is no state
                // or no skins.
                mainFragment.showFestivalTab(effect.tabIndex, viewModel.viewState.value?.skins.orEmpty())
            }
            is HomeEffect.IndexSelected -> {
                // first is set to 1 and second to the selected index, then the shared object is
                // posted.
                tabMenuEvent.first = 1
                tabMenuEvent.second = effect.index
                EventBus.getDefault().post(tabMenuEvent)
            }
        }
    }

    /**
     * The second argument receives the effect's top tab name. A "region" top tab opens the region
     * entry. Otherwise the source follows the tab name: for example, "roadmap" gives
     * "vip-float-entry-roadmap", and any unlisted name gives "vip-float-entry-entrance".
     */
    fun trackVipFloatEntry(tabName: String, tabType: String) {
        if (tabType == "region") {
            AppRoutes.Vip.FloatEntry.Region.open("vip-float-entry-region")
        } else {
            val source = when (tabName) {
                "ai_course" -> "vip-float-entry-oral"
                "roadmap" -> "vip-float-entry-roadmap"
                else -> "vip-float-entry-entrance"
            }
            AppRoutes.Vip.FloatEntry.open(UserCenter.currentUser.isPaidMember(), source)
        }
    }

    fun applyWhiteBackground() {
        // Reads the content field, not the state, so the splash check follows the last injected or
        // assigned route.
        if (content != "/app/splash") {
            window.setBackgroundDrawableResource(R.drawable.bg_white)
        }
    }

    fun handleNavigationState(state: HomeState?) {
        // A null state, or one with blank content, leaves the screen unchanged.
        state ?: return

        val content = state.content
        val tabIndex = state.mainTabIndex
        if (content.isNotBlank()) {
            applyWhiteBackground()
            navToContent(content, tabIndex)
        }
    }

    fun navToContent(content: String, mainTabIndex: Int) {
        "MainExtras#navToContent: content=$content, mainTabIndex=$mainTabIndex".logI(tag)
        // For the main route, the extra container is hidden and its fragment removed. The main
        // container is made opaque, and the tab comes from the extras when present. oldAlpha
        // records whether the container was hidden before this call.
        if (content == "/app/main") {
            val oldAlpha = binding.homeIxroTorContainer.alpha

            binding.extraIxroTorContainer?.visibility = View.INVISIBLE

            extraFragment?.let {
                supportFragmentManager.beginTransaction().run {
                    remove(it)
                    commitAllowingStateLoss()
                }
            }

            binding.homeIxroTorContainer.alpha = 1.0F

            val newMainTabIndex = extras.getAs("tab_index", mainTabIndex)
            val newMainTabName = extras.getAs("tab_name", AppRoutes.Main.Tabs.nameOf(mainTabIndex))
            // If switchTab throws, the index is only stored in mNewTabIndex. The fallback extras
            // below read that same field.
            try {
                mainFragment.switchTab(newMainTabIndex, false)
            } catch (e: Exception) {
                mainFragment.mNewTabIndex = newMainTabIndex
            }
            mainFragment.mNewTabName = newMainTabName
            // Arguments are evaluated before the call, so buildMainExtras reads the route fields
            // before postMainExtras resets them.
            postMainExtras("navToContent", extras ?: buildMainExtras(mainFragment.mNewTabIndex, newMainTabName))
            checkX86Support()
            // The main fragment is added only to an empty container. A fragment already there,
            // such as one restored after recreation, stays in place.
            if (supportFragmentManager.findFragmentById(R.id.homeIxroTorContainer) == null) {
                supportFragmentManager.beginTransaction().run {
                    replace(R.id.homeIxroTorContainer, mainFragment)
                    commitAllowingStateLoss()
                }
            }

            // The alpha event and the debug navigation happen only when this call revealed a
            // container that was transparent.
            if (oldAlpha < 1.0F) {
                EventBus.getDefault().post(EventCenter.MAIN_CONTENT_ALPHA_UPDATED(1.0F))
                tryNavToDebugTarget()
            }
        } else {
            // For other routes, once the protocol is agreed, the main fragment is also placed in
            // the home container, and the target fragment goes into the extra container with
            // tab_index set.
            if (IxrotorConfig.isProtocolFullyAgreed) {
                supportFragmentManager.beginTransaction().run {
                    replace(R.id.homeIxroTorContainer, mainFragment)
                    commitAllowingStateLoss()
                }
            }

            val postcard = content.buildPostcardFromPath()
                .withInt("tab_index", mainTabIndex)
            val targetFragment = postcard.toFragment()
            extraFragment = targetFragment
            supportFragmentManager.beginTransaction().run {
                replace(R.id.extraIxroTorContainer, targetFragment)
                commitAllowingStateLoss()
            }
        }
    }

    /**
     * The map is copied before the reset. Sticky posts let subscribers that register later still
     * receive the latest event of each type. For example, a top tab and a lesson without a station
     * post at 200 ms and 400 ms.
     */
    fun postMainExtras(source: String, map: Map<String, Any>?) {
        "MainExtras#$source#post: $map".logI(tag)
        val mainExtras = map?.toMap()
        resetNavigationParams()
        val newTopTabName = mainExtras.getAs("top_tab_name", "")
        // Each event is posted 200 ms after the previous one.
        var order = 1
        if (newTopTabName.isNotEmpty()) {
            postToMainThreadDelayed(order * 200L) {
                // tabName is read when the delayed block runs, and resetNavigationParams does not
                // clear it.
                EventBus.getDefault().postSticky(EventCenter.MAIN_TOP_TAB_UPDATED(tabName, newTopTabName))
            }
            order++
        }
        if (mainExtras.getAs("station_id", "").isNotEmpty()) {
            postToMainThreadDelayed(order * 200L) {
                EventBus.getDefault().postSticky(EventCenter.ROADMAP_STATION_SELECTED_OR_LEARNED(mainExtras))
            }
            order++
        }
        if (mainExtras.getAs("lesson_id", "").isNotEmpty()) {
            postToMainThreadDelayed(order * 200L) {
                val lessonFrom = mainExtras.getAs("from", "")
                EventBus.getDefault().postSticky(
                    if (lessonFrom != "region-lesson-detail" && lessonFrom != "region-lesson-report") {
                        EventCenter.ORAL_LESSON_APPRAISE(mainExtras)
                    } else {
                        EventCenter.REGION_LESSON_APPRAISE(mainExtras)
                    }
                )
            }
        }
    }

    fun buildMainExtras(mainTabIndex: Int, mainTabName: String): ArrayMap<String, out Any>? {
        // Extras are built only when a station or lesson id was routed. With null, postMainExtras
        // posts nothing, because every getAs on null returns an empty default.
        return if (stationId.isNotEmpty() || lessonId.isNotEmpty()) {
            buildReportParams(
                mainTabIndex, mainTabName, tabName, from, stationId, prizeId, courseId, unitId,
                unitIndex, lessonId, lessonIndex, isLastLesson
            )
        } else {
            null
        }
    }

    fun checkX86Support() {
        // On x86-only devices a non-cancelable dialog is shown, and its only button exits the app.
        if (AbiUtils.isX86Only()) {
            val dialog = PortraitConfirmDialog(
                "x86",
                description = "UnSupport X86 Architecture",
                negativeVisible = false,
                positiveText = stringOf(R.string.confirm),
                onPositiveClick = { AppUtils.exitApp() },
            )
            dialog.isCancelable = false
            dialog.show(this)
        }
    }

    fun tryNavToDebugTarget() {
        val debugTarget = ""
        if (BuildTypeManager.isDebug() && debugTarget.isNotEmpty()) {
            // The coroutine runs in lifecycleScope, so the 200 ms wait and the navigation are
            // cancelled if the activity is destroyed first.
            lifecycleScope.launch {
                delay(200L)
                val nextUriStr = EncodeUtils.urlDecode(debugTarget)
                "tryNavToDebugTarget: nextUriStr = $nextUriStr".logI(tag)
                nextUriStr.navigate()
            }
        }
    }

    companion object {
        // Set once the install referrer has navigated, so the deferred meta link is skipped.
        var referrerHandled: Boolean = false
    }
}

/** The value under [key] when it is of the default's type, else the default. */
private inline fun <reified T> Map<String, *>?.getAs(key: String, default: T): T = this?.get(key) as? T ?: default
