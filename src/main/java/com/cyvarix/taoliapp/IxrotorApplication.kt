/*
 * Boots the app in two phases. attachBaseContext sets up MMKV, utilities, build-type values,
 * logging, routing and monitoring. onCreate stores the instance, registers the process lifecycle
 * observer, runs either the full main-process setup or a minimal one for other processes, and then
 * configures downloads in every process. Third-party SDK setup goes through initAllSdks. Most of
 * its helpers take a protocolAgreed flag and guard themselves with a volatile once-flag, so they
 * can be called again after the user agrees without running twice. H5 plugin registration is
 * deferred until the main looper first goes idle.
 */
package com.cyvarix.taoliapp

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Looper
import android.os.MessageQueue
import android.webkit.WebView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import boot.ContextInit
import app.robot.NativePluginManager
import com.blankj.utilcode.util.CrashUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.Utils
import com.google.firebase.FirebaseApp
import com.google.firebase.perf.FirebasePerformance
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection
import com.cyvarix.taoliapp.feat.domain.entity.ConfigEntity
import com.cyvarix.taoliapp.feat.web.plugin4j.AccountPlugin
import com.cyvarix.taoliapp.feat.web.plugin4j.EnvPlugin
import com.cyvarix.taoliapp.feat.web.plugin4j.InteractionPlugin
import com.cyvarix.taoliapp.feat.web.plugin4j.RouterPlugin
import com.cyvarix.taoliapp.feat.web.plugin4j.StackPlugin
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.router.RouterIndex
import com.cyvarix.taoliapp.user.login.SmsCodeVerifyJsBridge
import com.tencent.mmkv.MMKV
import com.tiktok.TikTokBusinessSdk
import com.teldara.subject.R
import com.umeng.commonsdk.UMConfigure
import app.common.AppStorage
import app.common.BuildTypeManager
import app.common.VersionManager
import app.config.SingleParamCallbacks
import core.ProcessInitializer
import app.device.ChannelExporter
import device.DeviceSetup
import container.AppContainer
import app.download.FileDownloadManager
import app.common2.I18nManager
import image.DefaultImageEngine
import image.ImageLoader
import inspect.DebugInspector
import java.util.Locale
import app.jsbridge.HanziWriterPlugin
import app.jsbridge.PaymentPlugin
import app.jsbridge.PermissionPlugin
import app.jsbridge.RecorderPlugin
import app.jsbridge.SharePlugin
import app.jsbridge.StatPlugin
import app.jsbridge.TrackingPlugin
import log.pretty.PrettyLogger
import app.async.Logger2
import com.cyvarix.taoliapp.platform.MobTechManager
import app.course2.AbiUtils
import monitor.AppMonitor
import app.course2.AudioLifecycleTracker
import com.cyvarix.taoliapp.util.LaunchTrack
import app.mvi.AppLogger
import app.net.AppCoroutineScope
import app.net.CoroutineLauncher
import app.net.RetrofitBox
import app.pay.PayManager
import app.player.PlayerCacheManager
import app.prefs.AppConfig
import app.prefs.IxrotorConfig
import app.prefs.IxrotorUuid
import app.push.PushManager
import refresh.RefreshLayoutConfig
import com.cyvarix.taoliapp.remoteconfig.FirebaseRemoteConfigManager
import app.strings.ResourceStrings
import app.route.RouterInitializer
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.FacebookSdk
import app.stat.StatManager
import zalo.manager.ZaloManager

class IxrotorApplication : MultiDexApplication() {
    companion object {
        private const val TAG = "IxrotorApplication"

        /**
         * Written by the lifecycle observer callback registered in onCreate, so it becomes true on
         * every resume and false on every pause; it follows foreground state, not stored
         * agreement.
         */
        var protocolAgreed: Boolean = false

        /**
         * Assigned in onCreate; any companion call that reads it earlier, including the default
         * arguments below, throws UninitializedPropertyAccessException.
         */
        @Volatile
        lateinit var INSTANCE: IxrotorApplication
            private set

        /**
         * Each once-flag is set before its SDK call runs, so an initialization that throws is not
         * retried by a later call.
         */
        @Volatile
        private var umengInitialized = false

        @Volatile
        private var firebaseInitialized = false

        @Volatile
        private var sdkCoreInitialized = false

        @Volatile
        private var tikTokInitialized = false

        /**
         * Runs when the companion is first loaded, before any companion member is used.
         */
        init {
            RefreshLayoutConfig.installDefaultCreators()
        }

        val application: IxrotorApplication
            get() = INSTANCE

        /*初始化*/
        fun initAllSdks(protocolAgreed: Boolean) {
            // Devices that support only x86 ABIs skip every SDK below, including the player cache.
            if (!AbiUtils.isX86Only()) {
                val context = INSTANCE.applicationContext
                initFirebase(context, protocolAgreed)
                initUmengOaid(context, protocolAgreed)
                initSdkCore(context, protocolAgreed)
                initTikTok(context, protocolAgreed)

                // Push, MobTech and Zalo always receive the flag and handle the not-agreed case
                // themselves; payment starts only once the user has agreed.
                PushManager.initialize(context, BuildTypeManager.isDebugPreviewOrUatGrayscale(), protocolAgreed)
                MobTechManager.init(context, protocolAgreed)

                ZaloManager.init(INSTANCE, protocolAgreed)
                if (protocolAgreed) {
                    PayManager.initialize(context, BuildTypeManager.isRelease())
                }

                initCacheSync(protocolAgreed) // 基于MMKV
            } else {
                LogHelper.logMessage("initWithCheckAgreeProtocol: x86 and ignore", TAG)
            }
        }

        /**
         * The defaults are read at call time, so calling with no arguments after agreement uses
         * the current application context and the stored agreement.
         */
        fun initUmengOaid(
            context: Context = INSTANCE.applicationContext,
            protocolAgreed: Boolean = IxrotorConfig.isProtocolFullyAgreed
        ) {
            // Both stat managers are called on every invocation; only the OAID lookup below is
            // guarded by the once-flag.
            StatManager.initialize(context, BuildTypeManager.isDebugPreviewOrUatGrayscale(), protocolAgreed)
            // The screens' Umeng events (fx.stat) go through their own manager, which needs its context.
            com.cyvarix.taoliapp.fx.stat.StatManager.init(context, BuildTypeManager.isDebugPreviewOrUatGrayscale(), protocolAgreed)
            if (!umengInitialized && protocolAgreed) {
                umengInitialized = true
                // The OAID arrives asynchronously and is stored by saveOaid, which turns null into
                // an empty string.
                UMConfigure.getOaid(INSTANCE.applicationContext) { oaid: String? -> saveOaid(oaid) }
            }
        }

        /*初始化firebase*/
        fun initFirebase(
            context: Context = INSTANCE.applicationContext,
            protocolAgreed: Boolean = IxrotorConfig.isProtocolFullyAgreed
        ) {
            val channelName = ChannelExporter.getChannelName()
            // Skipped entirely for the "oppo" channel. The flag flips only when setup actually
            // proceeds, so an early call made before agreement does not block a later one.
            if ("oppo" != channelName && !firebaseInitialized && protocolAgreed) {
                firebaseInitialized = true
                FirebaseApp.initializeApp(context)
                FirebasePerformance.getInstance().isPerformanceCollectionEnabled = true
                FirebaseRemoteConfigManager.fetchConfig()
            }
        }

        fun initSdkCore(
            context: Context = INSTANCE.applicationContext,
            protocolAgreed: Boolean = IxrotorConfig.isProtocolFullyAgreed
        ) {
            if (!sdkCoreInitialized && protocolAgreed) {
                sdkCoreInitialized = true
                // The Facebook settings are applied on the main thread, even when this method is
                // called from elsewhere.
                MainThreadUtils.runOnMain {
                    configureSdkDefaults()
                }
            }
        }

        /** 配置 SDK 默认设置 */
        private fun configureSdkDefaults() {
            FacebookSdk.setIsDebugEnabled(BuildTypeManager.isRuntimeDebug)
            FacebookSdk.setAutoInitEnabled(true)
            FacebookSdk.fullyInitialize()
            FacebookSdk.setAutoLogAppEventsEnabled(true)
            FacebookSdk.setAdvertiserIDCollectionEnabled(true)
        }

        fun initTikTok(
            context: Context = INSTANCE.applicationContext,
            protocolAgreed: Boolean = IxrotorConfig.isProtocolFullyAgreed
        ) {
            if (tikTokInitialized || !protocolAgreed) {
                return
            }

            // Set before the debug check, so a runtime-debug build marks TikTok as done without
            // initializing it.
            tikTokInitialized = true
            if (BuildTypeManager.isRuntimeDebug) {
                return
            }
            val builder = TikTokBusinessSdk.TTConfig(context)
            builder.setAppId("YOUR_APP_ID")
            builder.setTTAppId("YOUR_TIKTOK_APP_ID")
            if (BuildTypeManager.isRuntimeDebug) {
                builder.openDebugMode()
            }
            // Debug, preview, UAT and grayscale builds log at DEBUG; all others log at WARN.
            builder.setLogLevel(
                if (BuildTypeManager.isDebugPreviewOrUatGrayscale()) TikTokBusinessSdk.LogLevel.DEBUG else TikTokBusinessSdk.LogLevel.WARN
            )
            TikTokBusinessSdk.initializeSdk(builder)
            TikTokBusinessSdk.startTrack()
        }

        /*媒体播放缓存初始化*/
        fun initCacheSync(protocolAgreed: Boolean = IxrotorConfig.isProtocolFullyAgreed) {
            if (!protocolAgreed) {
                return
            }
            // Points the player cache at the app's video cache directory. The trailing lambda
            // returns its argument unchanged.
            PlayerCacheManager
                .configureCache(
                    AppStorage.INSTANCE.videoCacheDir.path,
                    consoleLogEnabled = AppConfig.playerLoggable
                ) {
                    it
                }
        }

        private fun saveOaid(oaid: String?) {
            IxrotorUuid.oaid = oaid ?: ""
        }
    }

    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MMKV and Utils are initialized first, ahead of every build-type and AppConfig read
        // below.
        MMKV.initialize(this)
        Utils.init(this)

        // The compile-time build type is fixed to "release". The runtime and dynamic values fall
        // back to "release" when the stored value is blank, which covers both empty and
        // whitespace-only strings.
        BuildTypeManager.buildType = "release"

        /*如果静态配置失败 使用默认正式环境*/
        BuildTypeManager.runtimeBuildType = AppConfig.staticBuildType.ifBlank { "release" }

        BuildTypeManager.dynamicBuildType = AppConfig.dynamicBuildType.ifBlank { "release" }
        // LogUtils初始化
        initLogUtilsConfig()
        // 路由初始化
        RouterIndex.register()
        RouterInitializer.init(this, BuildTypeManager.isDebug())
        ARouter.logger.showLog(AppConfig.routerLoggable)
        // Together with the create start and end times set in onCreate, this records the stages of
        // startup timing.
        LaunchTrack.applicationAttachTime = System.currentTimeMillis()
        AppMonitor.attach(this)
        initDebugInspector()
    }

    override fun onCreate() {
        super.onCreate()
        ContextInit.init(this)
        // Set after ContextInit and before anything below that reaches companion code through
        // INSTANCE.
        INSTANCE = this
        PrettyLogger.initDefault()
        Logger2.enabled = BuildTypeManager.isBuildTypeDebug
        // Registered on ProcessLifecycleOwner, so the events describe the whole app rather than
        // one activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(IxrotorAppLifecycleObserver { protocolAgreed = it })
        LaunchTrack.applicationCreateStartTime = System.currentTimeMillis()
        // Only the main process gets locale, images, SDKs and plugins; other processes get process
        // init and the player cache.
        if (ProcessUtils.isMainProcess()) {
            initMainProcess()
        } else {
            initNonMainProcess()
        }

        LaunchTrack.applicationCreateEndTime = System.currentTimeMillis()

        // Runs in every process. The download engine's OkHttp client is a newBuilder copy of the
        // client from RetrofitBox.buildClient, so it starts from that client's settings.
        OkDownload.setSingletonInstance(
            OkDownload.Builder(this)
                .connectionFactory(
                    DownloadOkHttp3Connection.Factory()
                        .setBuilder(RetrofitBox.buildClient().newBuilder())
                )
                .build()
        )

        FileDownloadManager.init(this)
        FileDownloadManager.setNotificationTexts(
            ResourceStrings.getString(R.string.downloading),
            ResourceStrings.getString(R.string.downloaded),
            com.cyvarix.taoliapp.fx.ux.R.drawable.ic_notification
        )
    }

    fun setDataDirectorySuffix() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                val processName = Application.getProcessName()

                if (packageName != processName) { // 判断不等于默认进程名称
                    WebView.setDataDirectorySuffix(processName)

                }
            } catch (e: Exception) {
                // ignore
            }
        }
    }

    fun initLogUtils() {
        // Registers a crash callback that writes each CrashInfo to LogUtils at error level.
        CrashUtils.init { printLogUtilsEntry(it) }
    }

    fun setupLocale() {
        ProcessInitializer.getInstance().init(this)
        // No saved locale means nothing is applied here. If the saved locale's language matches
        // any supported locale, the saved locale itself is applied, not the supported entry.
        // Example: a saved "fr" with no French among the supported locales makes English be stored
        // through I18nManager and applied.
        val locale = I18nManager.savedLocale

        locale?.let {
            val locales = I18nManager.supportedLocales
            var globalLocale: Locale? = null
            // The loop does not break, but every match assigns the same saved locale, so
            // duplicates in the list change nothing.
            for (l in locales) {
                if (it.language == l.language) {
                    globalLocale = it
                }
            }
            var applyLocale = globalLocale
            if (applyLocale == null) {
                applyLocale = Locale.ENGLISH
                I18nManager.setLocale(applyLocale)
            }

            LanguageUtils.applyLanguage(applyLocale)
        }
    }

    fun initLogUtilsConfig() {
        // Logging turns on for grayscale-or-higher runtimes, or when AppConfig.loggable is set.
        // The console shows DEBUG and above, files keep INFO and above, and log files are kept for
        // 15 days.
        val isLoggable = BuildTypeManager.isRuntimeGrayscaleOrAbove() || AppConfig.loggable
        LogUtils.getConfig()
            .setLogSwitch(isLoggable)
            .setConsoleSwitch(isLoggable)
            .setGlobalTag("Lumen")
            .setLogHeadSwitch(isLoggable)
            .setLog2FileSwitch(isLoggable)
            .setDir("")
            .setFilePrefix("")
            .setFileExtension(".log")
            .setBorderSwitch(isLoggable)
            .setSingleTagSwitch(!BuildTypeManager.isRuntimeRelease())
            .setConsoleFilter(LogUtils.D)
            .setFileFilter(LogUtils.I)
            .setStackDeep(1)
            .setStackOffset(2)
            .setSaveDays(15)
            .addFormatter(ArrayListFormatter())
        // The crash hook is installed only after the LogUtils config above is in place, so crash
        // output goes through it.
        initLogUtils()
    }

    fun printLogUtilsEntry(config: CrashUtils.CrashInfo) {
        LogUtils.e(config.toString())
    }

    fun initMainProcess() {
        setupLocale()
        UxResources.init(this)
        app.thread.AppUtils.init(this)
        VersionManager.saveCurrentVersion()

        ImageLoader.getInstance()
            .setContext(this)
            .setEngine(DefaultImageEngine::class.java)
            .setErrorPlaceholder(UxResources.ixrotorErrorImageDrawable)
            .setPlaceholder(UxResources.placeholderImageDrawable)
        com.cyvarix.taoliapp.fx.imageloader.ImageLoader.get().init(this)
            .loader(com.cyvarix.taoliapp.fx.imageloader.GlideLoader::class.java)
        DeviceSetup.setup()
        // Uses the persisted agreement, so a fresh install without agreement only passes false
        // into the SDK helpers.
        initAllSdks(IxrotorConfig.isProtocolFullyAgreed)

        registerIdleHandler()
        // The audio tracker is registered only in the main process, for every activity.
        registerActivityLifecycleCallbacks(AudioLifecycleTracker())
    }

    fun initNonMainProcess() {
        ProcessInitializer.getInstance().init(this);
        // Uses the default agreement flag, so the cache is configured here only if the user has
        // already agreed.
        initCacheSync();
    }

    fun initDebugInspector() {
        // The inspector is created only in the main process, where it also becomes the provider
        // for ResourceStrings.
        if (ProcessUtils.isMainProcess()) {
            val inspector = DebugInspector()
            inspector.configure()
            inspector.start()
            ResourceStrings.setProvider(inspector)
        }
    }

    class ArrayListFormatter : LogUtils.IFormatter<ArrayList<*>>() {
        /**
         * Wraps any ArrayList passed to LogUtils in a fixed label around its toString output.
         */
        override fun format(arrayList: ArrayList<*>): String {
            return "LogUtils Formatter ArrayList { $arrayList }"
        }
    }

    /*注册idle*/
    fun registerIdleHandler() {
        // Returning false removes the handler after the first idle pass, so plugins and flags are
        // set exactly once per main-process start.
        Looper.myQueue().addIdleHandler(MessageQueue.IdleHandler {
            registerPlugins()
            /*日志初始化*/
            AppLogger.setFlags(AppConfig.mviLoggable, AppConfig.mviStackLoggable)
            WebView.setWebContentsDebuggingEnabled(BuildTypeManager.isDebugPreviewOrUatGrayscale())
            false
        })
    }

    // 注册 H5 插件
    fun registerPlugins() {
        // Each H5 plugin name maps to a class, which the plugin manager looks up by that name.
        NativePluginManager.registerPlugin("account", AccountPlugin::class.java)
        NativePluginManager.registerPlugin("env", EnvPlugin::class.java)
        NativePluginManager.registerPlugin("interaction", InteractionPlugin::class.java)
        NativePluginManager.registerPlugin("router", RouterPlugin::class.java)
        NativePluginManager.registerPlugin("stack", StackPlugin::class.java)
        NativePluginManager.registerPlugin("stat", StatPlugin::class.java)
        NativePluginManager.registerPlugin("tracking", TrackingPlugin::class.java)
        NativePluginManager.registerPlugin("payment", PaymentPlugin::class.java)
        NativePluginManager.registerPlugin("share", SharePlugin::class.java)
        NativePluginManager.registerPlugin("recorder", RecorderPlugin::class.java)
        NativePluginManager.registerPlugin("permission", PermissionPlugin::class.java)
        NativePluginManager.registerPlugin("hanziWriter", HanziWriterPlugin::class.java)
        NativePluginManager.registerPlugin("smsCodeVerify", SmsCodeVerifyJsBridge::class.java)
    }

    private fun fetchServerConfig(api: SingleParamCallbacks<ConfigEntity>) {
        // The handler registered through onSingleFallback applies the received config. When
        // stateReportConfig is present, it also passes its point interval and size to the stat
        // manager's flush settings; when it is null, flush settings stay unchanged.
        api.onSingleFallback {
            IxrotorConfig.applyConfig(it)
            it.stateReportConfig?.apply {
                StatManager.configureFlush(
                    pointInterval,
                    pointSize
                )
            }
        }
    }

    /**
     * Starts the config request on the app coroutine scope; the result callbacks object is handed
     * to fetchServerConfig as its receiver.
     */
    fun preloadServer() {
        // 拉取后台配置
        CoroutineLauncher.fetchApi(
            AppCoroutineScope.scope(),
            { AppContainer.configApi().getConfig() },
            { fetchServerConfig(this) })
    }
}
