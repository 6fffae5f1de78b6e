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
import com.blankj.utilcode.util.AppUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.IxrotorApplication
import com.cyvarix.taoliapp.databinding.HomeActivityBinding
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.applyStatusBarStyle
import com.cyvarix.taoliapp.fx.common.util.getAs
import com.cyvarix.taoliapp.fx.common.util.logI
import com.cyvarix.taoliapp.fx.common.util.runDelayed
import com.cyvarix.taoliapp.fx.common.util.stringOf
import com.cyvarix.taoliapp.fx.common.util.tryRun
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeState
import com.cyvarix.taoliapp.fx.widget.dialog.PortraitConfirmDialog
import com.cyvarix.taoliapp.home.main.MainFragment
import com.cyvarix.taoliapp.home.splash.SplashStats
import com.cyvarix.taoliapp.router.RouterActivity
import app.route.AppRoutes
import app.route.injectAutowired
import app.route.navigate
import app.route.routeTo
import app.route.toFragment
import app.route.toPostcard
import app.prefs.IxrotorConfig
import app.prefs.BannerConfig
import app.prefs.currentUser
import app.push.PushManager
import app.common.BuildTypeManager
import app.common.ChannelManager
import app.env.AppEnv
import app.stat.StatManager
import app.course2.AbiUtils
import app.runtime.LaunchTimes
import app.mapper.toVipInfo
import app.update.ActivityResultDispatcher
import deeplink.DeepLinkHelper
import metalink.MetaLinkData
import counter.Counter
import bus.EventHub
import bus.OnEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/home")
class HomeActivity : MviActivity2<HomeActivityBinding, HomeState, HomeEffect, HomeEvent, HomeViewModel>() {

    private val tag = "HomeActivity"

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

    private var extras: Map<String, Any>? = null

    private var extraFragment: Fragment? = null
    private var finishedByBack: Boolean = false

    private var referrerClient: InstallReferrerClient? = null

    init {
        // Runs before injectAutowired, so this default holds only when the route carries no
        // "content"; with agreed protocol and one of the splash conditions the splash is skipped
        // and those flags are cleared.
        content = if (IxrotorConfig.isProtocolFullyAgreed() && needsSplash()) {
            RouterActivity.isEnabled = false
            PushManager.isRefreshing = false
            "/app/main"
        } else {
            "/app/splash"
        }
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

    private val mainFragment: MainFragment = "/app/main".toPostcard().toFragment() as MainFragment

    private val tabMenuEvent = Counter()

    fun needsSplash(): Boolean {
        return RouterActivity.isEnabled || PushManager.isRefreshing || !BannerConfig.isFirstComing
    }

    fun isLauncherLaunch(): Boolean {
        return intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action
    }

    override fun getBindingInflater(): (LayoutInflater) -> HomeActivityBinding {
        return HomeActivityBinding::inflate
    }

    override fun observeViewStateCustom() {
        observeBackPressType()
        observeNavigation()
    }

    fun observeBackPressType() {
        viewModel.viewState.observeState(this, HomeState::backPressType) {
            setBackPressedType(it)
        }
    }

    private fun observeNavigation() {
        viewModel.navigationState.observe(this) {
            handleNavigationState(it)
        }
    }

    fun initialTabIndex(): Int {
        // A named tab wins over the numeric index; indexOf returns -1 for a name not in the tab
        // list.
        return if (tabName.isEmpty()) {
            tabIndex
        } else {
            AppRoutes.Main.Tabs.indexOf(tabName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        "Home#${hashCode()}#onCreate: savedInstanceState=$savedInstanceState".logI(tag)
        // A launcher intent reaching a non-root instance means the task already exists; finishing
        // avoids a second home on top of it. The deep link is still handled below in both
        // branches.
        if (!isTaskRoot && isLauncherLaunch()) {
            "Home#${hashCode()}#onCreate: isLaunchByLauncher and finish".logI(tag)
            finish()
        } else {
            applyStatusBarStyle(this, false)
            injectAutowired(this)
            viewModel.process(HomeEvent.NavToContent(content, initialTabIndex()))
            fadeContainerIfMain(savedInstanceState)
            // Push setup and the Close event wait until the main queue is idle, after the first
            // frame work; returning false runs the handler only once.
            Looper.myQueue().addIdleHandler {
                initServices()
                viewModel.process(HomeEvent.Close)
                false
            }
        }
        DeepLinkHelper.handle(this, intent)
    }

    fun initServices() {
        PushManager.init(IxrotorApplication.instance, AppEnv.channel())
    }

    /**
     * After recreation the main container may have been left semi-transparent; it is restored
     * after 200 ms unless the binding is gone by then.
     */
    fun fadeContainerIfMain(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            val state = viewModel.viewState.value
            if (state?.content == "/app/main" && binding.homeIxroTorContainer.alpha < 1.0F) {
                runDelayed(200L) {
                    if (!isInnerBindingEmpty()) {
                        binding.homeIxroTorContainer.alpha = 1.0F
                    }
                }
            }
        }
    }

    fun handleLaunchReferrer(isProtocolFullyAgreed: Boolean) {
        // Cleared on every call, so a deferred meta link may navigate again unless the install
        // referrer succeeds in this round.
        referrerHandled = false

        // The referrer is requested only until one successful connection; the flag is set inside
        // the callback, so repeated onResume calls before that connect again.
        val isPrecondition = ChannelManager.isGooglePlayChannel() && !IxrotorConfig.isGoogleInstallRefererFetched2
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
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                "GoogleInstallReferer#connect: responseCode = $responseCode".logI(tag)
                // Zero is the success response code of the install referrer client; any other code
                // leaves the fetched flag unset so the next resume retries.
                if (responseCode == 0) {
                    IxrotorConfig.isGoogleInstallRefererFetched2 = true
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
                    // A blank referrer uri has nothing to route; a failed route is swallowed by
                    // tryRun and leaves referrerHandled false.
                    if (referrerUri.isNotBlank()) {
                        tryRun {
                            referrerUri.routeTo()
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

    fun disconnectReferrerClient(release: Boolean = false) {
        referrerClient?.endConnection()
        if (release) {
            referrerClient = null
        }
    }

    fun fetchMetaLink() {
        MetaLinkData.fetchDeferred(this) { data ->
            """
            $tag > MetaLink#fetch: ref=${data?.ref}
            $tag > MetaLink#fetch: ref=${data?.secondaryRef}
            $tag > MetaLink#fetch: targetUri=${data?.targetUri}
            $tag > MetaLink#fetch: refererData=${data?.refererData}
            $tag > MetaLink#fetch: promotionCode=${data?.promotionCode}
            $tag > MetaLink#fetch: referrerClickTime=${data?.ref}
            """.trimIndent()
            // The deferred link is only used when the install referrer has not navigated yet.
            if (!referrerHandled && data != null) {
                val targetUri = data.targetUri
                if (targetUri != null) {
                    tryRun {
                        targetUri.navigate()
                    }
                }
            }
        }
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onProtocolAgreed(event: EventCenter.PROTOCOL_AGREED) {
        handleLaunchReferrer(true)
    }

    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onSwitchMainTabMenuExtrasParam(event: EventCenter.SWITCH_MAIN_TAB_MENU_EXTRAS_PARAM) {
        val newTabIndex = event.extras.getAs("tab_index", 0)
        content = "/app/main"
        viewModel.process(HomeEvent.NavToContent(content, newTabIndex))
        val fromValue = event.extras?.get("from")
        // The NavToContent event already drives navigation through the state; the course tab
        // source navigates directly as well.
        if (fromValue is String && fromValue == "courseTab" && content.isNotBlank()) {
            applyWhiteBackground()
            navToContent(content, newTabIndex)
        }
    }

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

        handleLaunchReferrer(IxrotorConfig.isProtocolFullyAgreed())

        // A stack of exactly one activity means home is the only screen, which is when the splash
        // statistics record the home resume.
        val stackSize = com.blankj.utilcode.util.a_2.D()?.size ?: 0
        if (stackSize == 1) {
            SplashStats.onHomeResumed()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Zero means unset; only the first focus in the process is recorded. homeCreatedAt below
        // follows the same rule.
        if (LaunchTimes.homeFocusedAt == 0L) {
            LaunchTimes.homeFocusedAt = System.currentTimeMillis()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // A new intent may carry new route parameters, so the autowired fields are injected again
        // before the deep link is handled.
        injectAutowired(this)
        DeepLinkHelper.handle(this, intent)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ActivityResultDispatcher.dispatch(requestCode, resultCode, data)
    }

    override fun onPause() {
        super.onPause()

        // Each resume opens a new connection and each pause ends it; the reference is kept so the
        // connection can still be ended again on destroy.
        disconnectReferrerClient()
    }

    /**
     * Recorded so onDestroy can tell a back-press finish from other destruction.
     */
    override fun finishByBackProcess() {
        finishedByBack = true
        StatManager.OnMediaCard()
        super.finishByBackProcess()
    }

    override fun onDestroy() {
        // Ends the connection and drops the client so the activity is not held by it after
        // destruction.
        disconnectReferrerClient(true)

        if (finishedByBack) {
            SplashStats.onHomeFinished()
        }

        super.onDestroy()
    }

    override fun provideFeatFlags(flags: Int) {
        super.provideFeatFlags(flags or 0x100)
    }

    override fun onPostAndroidActivityCreate() {
        super.onPostAndroidActivityCreate()

        if (LaunchTimes.homeCreatedAt == 0L) {
            LaunchTimes.homeCreatedAt = System.currentTimeMillis()
        }
        closeFeat(64)
    }

    override fun renderViewEffect(effect: HomeEffect) {
        when (effect) {
            is HomeEffect.TabSelected -> {
                trackVipFloatEntry(effect.tabName, effect.tabType)
            }
            is HomeEffect.OpenUri -> {
                effect.uri.routeTo()
            }
            is HomeEffect.TabIndexChanged -> {
                AppRoutes.BeginnerGuideRoute.open(effect.data)
            }
            is HomeEffect.IndexSelected -> {
                // The same Counter instance is reused for every post, so its fields are
                // overwritten each time.
                tabMenuEvent.setFirst(1)
                tabMenuEvent.setSecond(effect.value)
                EventHub.get().post(tabMenuEvent)
            }
        }
    }

    fun trackVipFloatEntry(tabName: String, tabType: String) {
        // Region tabs use the region entry regardless of tab name; other tabs map ai_course and
        // roadmap to their own source and fall back to entrance.
        if (tabType == "region") {
            AppRoutes.Vip.FloatEntry.Region.open("vip-float-entry-region")
        } else {
            val source = when (tabName) {
                "ai_course" -> "vip-float-entry-oral"
                "roadmap" -> "vip-float-entry-roadmap"
                else -> "vip-float-entry-entrance"
            }
            AppRoutes.Vip.FloatEntry.open(toVipInfo(currentUser()), source)
        }
    }

    fun applyWhiteBackground() {
        // The splash keeps its own window background.
        if (content != "/app/splash") {
            window.setBackgroundDrawableResource(R.drawable.bg_white)
        }
    }

    fun handleNavigationState(state: HomeState?) {
        // A null state carries nothing to navigate to, and a blank content is skipped too.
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
            // switchTab can throw before the fragment is attached; the index is then stored so the
            // fragment can apply it later.
            try {
                mainFragment.switchTab(newMainTabIndex, false)
            } catch (e: Exception) {
                mainFragment.mNewTabIndex = newMainTabIndex
            }
            mainFragment.mNewTabName = newMainTabName
            // Extras passed with the route take priority; otherwise they are built from the
            // autowired fields, and are null when neither station nor lesson id is set.
            postMainExtras("navToContent", extras ?: buildMainExtras(mainFragment.mNewTabIndex, newMainTabName))
            checkX86Support()
            // The main fragment is added only once; replacing it again on each navigation is
            // avoided.
            if (supportFragmentManager.findFragmentById(R.id.homeIxroTorContainer) == null) {
                supportFragmentManager.beginTransaction().run {
                    replace(R.id.homeIxroTorContainer, mainFragment)
                    commitAllowingStateLoss()
                }
            }

            // Only the first switch from a hidden container to visible posts the alpha update and
            // tries the debug target.
            if (oldAlpha < 1.0F) {
                EventHub.get().post(EventCenter.MAIN_CONTENT_ALPHA_UPDATED(1.0F))
                tryNavToDebugTarget()
            }
        } else {
            if (IxrotorConfig.isProtocolFullyAgreed()) {
                // Even for non-main content the main fragment is put in the home container once
                // the protocol is agreed, so it is already in place when a later navigation
                // reaches "/app/main".
                supportFragmentManager.beginTransaction().run {
                    replace(R.id.homeIxroTorContainer, mainFragment)
                    commitAllowingStateLoss()
                }
            }

            val postcard = content.toPostcard()
                .withInt("tab_index", mainTabIndex)
            val targetFragment = postcard.toFragment()
            extraFragment = targetFragment
            supportFragmentManager.beginTransaction().run {
                replace(R.id.extraIxroTorContainer, targetFragment)
                commitAllowingStateLoss()
            }
        }
    }

    fun postMainExtras(source: String, map: Map<String, Any>?) {
        "MainExtras#$source#post: $map".logI(tag)
        // Copied before resetNavigationParams clears extras, so the delayed posts below still read
        // the values they were given.
        val mainExtras = map?.toMap()
        resetNavigationParams()
        val newTopTabName = mainExtras.getAs("top_tab_name", "")
        // Each event is posted 200 ms after the previous one.
        var order = 1
        if (newTopTabName.isNotEmpty()) {
            runDelayed(order * 200L) {
                EventHub.get().postSticky(EventCenter.MAIN_TOP_TAB_UPDATED(tabName, newTopTabName))
            }
            order++
        }
        if (mainExtras.getAs("station_id", "").isNotEmpty()) {
            runDelayed(order * 200L) {
                EventHub.get().postSticky(EventCenter.ROADMAP_STATION_SELECTED_OR_LEARNED(mainExtras))
            }
            order++
        }
        if (mainExtras.getAs("lesson_id", "").isNotEmpty()) {
            runDelayed(order * 200L) {
                val lessonFrom = mainExtras.getAs("from", "")
                EventHub.get().postSticky(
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
        // Extras are built only when a station or lesson is targeted, since only those trigger the
        // delayed events in postMainExtras.
        return if (stationId.isNotEmpty() || lessonId.isNotEmpty()) {
            createMainExtras(
                mainTabIndex, mainTabName, tabName, from, stationId, prizeId, courseId, unitId,
                unitIndex, lessonId, lessonIndex, isLastLesson
            )
        } else {
            null
        }
    }

    fun checkX86Support() {
        if (AbiUtils.isX86()) {
            val dialog = PortraitConfirmDialog(
                "x86",
                content = "UnSupport X86 Architecture",
                showCancel = false,
                confirmText = stringOf(R.string.confirm),
                onConfirm = { AppUtils.exitApp() },
            )
            // The confirm action is the only way out of this dialog.
            dialog.isCancelable = false
            dialog.show(this)
        }
    }

    fun tryNavToDebugTarget() {
        // Empty by default, so the debug navigation stays off even in debug builds until a target
        // is filled in.
        val debugTarget = ""
        if (BuildTypeManager.isDebug() && debugTarget.isNotEmpty()) {
            lifecycleScope.launch {
                delay(200L)
                val nextUriStr = com.blankj.utilcode.util.d0_2.j(debugTarget)
                "tryNavToDebugTarget: nextUriStr = $nextUriStr".logI(tag)
                nextUriStr.routeTo()
            }
        }
    }

    companion object {
        // Set once the install referrer has navigated, so the deferred meta link is skipped.
        var referrerHandled: Boolean = false
    }
}
