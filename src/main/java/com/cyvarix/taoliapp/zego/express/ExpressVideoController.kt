/*
 * Bridges the ZEGO Express engine and a digital human SDK instance inside one singleton. create()
 * configures and builds the engine, turns off engine-side video rendering and installs the render
 * and event handlers. Remote raw RGB frames and synced SEI from the engine are then passed to the
 * current digital human instance, which draws into the preview view given to initDigitalMobileSDK.
 * Sound level, experimental API, room login and digital human events fan out to weakly held
 * listeners. create() must run before loginRoom and initDigitalMobileSDK, since both use the
 * engine it builds; destroy() and logoutRoom() also stop the digital human instance.
 */
package com.cyvarix.taoliapp.zego.express

import com.blankj.utilcode.util.Utils
import com.cyvarix.taoliapp.zego.ZeGoConstant
import com.cyvarix.taoliapp.zego.express.listener.OnExpressVideoUpdateListener
import im.zego.digitalmobile.IZegoDigitalMobile
import im.zego.digitalmobile.ZegoDigitalHumanResource
import im.zego.digitalmobile.ZegoDigitalMobileFactory
import im.zego.digitalmobile.ZegoPreviewView
import im.zego.digitalmobile.config.ZegoDigitalMobileAuth
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoCustomVideoRenderHandler
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoAECMode
import im.zego.zegoexpress.constants.ZegoANSMode
import im.zego.zegoexpress.constants.ZegoAudioDeviceMode
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoVideoBufferType
import im.zego.zegoexpress.constants.ZegoVideoFrameFormatSeries
import im.zego.zegoexpress.entity.ZegoCustomVideoRenderConfig
import im.zego.zegoexpress.entity.ZegoEngineConfig
import im.zego.zegoexpress.entity.ZegoEngineProfile
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoUser
import im.zego.zegoexpress.entity.ZegoVideoFrameParam
import java.lang.ref.WeakReference
import java.nio.ByteBuffer

object ExpressVideoController {

    const val TAG = "ExpressVideoController"

    /**
     * Listeners are held weakly, so registering one does not keep it alive; an entry whose
     * listener was collected stays in the list and is skipped by the get()?. calls in every
     * dispatch loop.
     */
    private val updateListenerList: ArrayList<WeakReference<OnExpressVideoUpdateListener>> =
        ArrayList()

    private var digitalMobileSDK: IZegoDigitalMobile? = null

    /**
     * Duplicates are detected by equality against each live referent, so adding the same listener
     * twice keeps one entry; collected entries yield null and never match.
     */
    fun addUpdateListener(listener: OnExpressVideoUpdateListener) {
        val iterator = updateListenerList.iterator()
        var contains = false
        while (iterator.hasNext()) {
            if (iterator.next().get() == listener) {
                contains = true
                break
            }
        }
        if (!contains) {
            updateListenerList.add(WeakReference(listener))
        }
    }

    /**
     * Only the first matching entry is removed, and the break leaves the loop right after the list
     * changes, before the iterator is advanced again.
     */
    fun removeUpdateListener(listener: OnExpressVideoUpdateListener) {
        val iterator = updateListenerList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.get() == listener) {
                updateListenerList.remove(item)
                item.clear()
                break
            }
        }
    }

    fun clearUpdateListener() {
        for (item in updateListenerList) {
            item.clear()
        }
        updateListenerList.clear()
    }

    /**
     * 创建 Express SDK
     */
    fun create() {
        val engineConfig = ZegoEngineConfig()
        val configMap = HashMap<String, String>()
        // These advanced keys go into the config passed to setEngineConfig before createEngine is
        // called below.
        configMap["enable_rnd_volume_adaptive"] = "true"
        configMap["sideinfo_callback_version"] = "3"
        configMap["sideinfo_bound_to_video_decoder"] = "true"
        engineConfig.advancedConfig = configMap
        ZegoExpressEngine.setEngineConfig(engineConfig)

        val profile = ZegoEngineProfile()
        profile.appID = ZeGoConstant.appId
        profile.scenario = ZegoScenario.HIGH_QUALITY_CHATROOM
        profile.application = Utils.getApp()
        // No event handler is passed at creation; openExpressCustomRender installs it afterwards
        // through setEventHandler.
        ZegoExpressEngine.createEngine(profile, null)

        // Sound level monitoring is what makes the engine call onCapturedSoundLevelUpdate, which
        // is then forwarded to listeners.
        ZegoExpressEngine.getEngine().startSoundLevelMonitor()

        // Runs after createEngine because it configures the engine through getEngine().
        openExpressCustomRender()
    }

    /**
     * 设置 Express 自定义渲染
     */
    private fun openExpressCustomRender() {
        val renderConfig = ZegoCustomVideoRenderConfig()
        // RAW_DATA with the RGB series has the engine hand CPU-side RGB buffers to
        // onRemoteVideoFrameRawData.
        renderConfig.bufferType = ZegoVideoBufferType.RAW_DATA
        renderConfig.frameFormatSeries = ZegoVideoFrameFormatSeries.RGB

        // 关闭引擎渲染，视频原始数据交给数字人SDK处理
        renderConfig.enableEngineRender = false
        ZegoExpressEngine.getEngine().enableCustomVideoRender(true, renderConfig)
        ZegoExpressEngine.getEngine().setCustomVideoRenderHandler(customVideoRenderHandler)

        ZegoExpressEngine.getEngine().setEventHandler(eventHandler)
    }

    /**
     * Converts each Express frame description into the digital human SDK's own parameter type and
     * passes the buffers and lengths through unchanged. Frames with a null param are dropped, as
     * are frames arriving while no digital human instance exists, before initDigitalMobileSDK or
     * after it is destroyed.
     */
    private val customVideoRenderHandler = object : IZegoCustomVideoRenderHandler() {
        override fun onRemoteVideoFrameRawData(
            data: Array<out ByteBuffer>?,
            dataLength: IntArray?,
            param: ZegoVideoFrameParam?,
            streamID: String?
        ) {
            super.onRemoteVideoFrameRawData(data, dataLength, param, streamID)
            if (param != null) {
                val zegoVideoFrameParam = IZegoDigitalMobile.ZegoVideoFrameParam()
                zegoVideoFrameParam.format =
                    IZegoDigitalMobile.ZegoVideoFrameFormat.getZegoVideoFrameFormat(param.format.value())
                zegoVideoFrameParam.height = param.height
                zegoVideoFrameParam.width = param.width
                zegoVideoFrameParam.rotation = param.rotation
                // Copies the strides for indices 0 through 3 one by one.
                for (i in 0 until 4) {
                    zegoVideoFrameParam.strides[i] = param.strides[i]
                }
                digitalMobileSDK?.onRemoteVideoFrameRawData(data, dataLength, zegoVideoFrameParam, streamID)
            }
        }
    }

        /**
         * Receives engine events and forwards them to listeners or to the current digital human
         * instance.
         */
        private val eventHandler = object : IZegoEventHandler() {
            override fun onCapturedSoundLevelUpdate(soundLevel: Float) {
                super.onCapturedSoundLevelUpdate(soundLevel)
                for (item in updateListenerList) {
                    item.get()?.onCapturedSoundLevelUpdate(soundLevel)
                }
            }

            override fun onPlayerSyncRecvSEI(streamID: String?, sei: ByteArray?) {
                super.onPlayerSyncRecvSEI(streamID, sei)
                // SEI is passed through unchanged; it is dropped when no digital human instance
                // exists.
                digitalMobileSDK?.onPlayerSyncRecvSEI(streamID, sei)
            }

            override fun onRecvExperimentalAPI(content: String?) {
                super.onRecvExperimentalAPI(content)
                for (item in updateListenerList) {
                    item.get()?.onRecvExperimentalAPI(content)
                }
            }
        }

    /**
     * 注销 Express SDK
     */
    fun destroy() {
        // Teardown runs only when an engine exists, so calling destroy() before create() or a
        // second time does nothing.
        if (ZegoExpressEngine.getEngine() != null) {
            ZegoExpressEngine.getEngine().logoutRoom()
            // The render and event handlers are detached before destroyEngine, so the engine no
            // longer holds them when it is torn down.
            ZegoExpressEngine.getEngine().setCustomVideoRenderHandler(null)
            ZegoExpressEngine.getEngine().setEventHandler(null)
            ZegoExpressEngine.destroyEngine(null)

            // Clearing the digital human reference also stops frame and SEI forwarding from the
            // handlers above.
            destroyDigitalMobileSDK()
        }
    }

    /**
     * 预拉取数字人资源
     */
    fun preloadDigitalMobileRes(token: String, digitalHumanID: String) {
        // The auth uses the constant app and user IDs rather than any room user passed to
        // loginRoom.
        val digitalMobileAuth =
            ZegoDigitalMobileAuth(ZeGoConstant.appId, ZeGoConstant.userId, token)
        val application = Utils.getApp()
        ZegoDigitalHumanResource.INSTANCE.preload(application,
            digitalMobileAuth, digitalHumanID,
            object : ZegoDigitalHumanResource.PreloadCallback {
                override fun onError(errorCode: Int, message: String?) {
                }

                override fun onProgress(progress: Int) {
                }

                // Once preload succeeds, isLoaded is queried with the same application, auth and
                // resource ID.
                override fun onSuccess() {
                    ZegoDigitalHumanResource.INSTANCE.isLoaded(
                        application,
                        digitalMobileAuth,
                        digitalHumanID,
                        object : ZegoDigitalHumanResource.IsLoadedCallback {
                            override fun onError(errorCode: Int, message: String?) {
                            }

                            override fun onResult(isLoaded: Boolean) {
                            }
                        })
                }
            })

    }

    /**
     * 登录房间
     */
    fun loginRoom(token: String, userId: String) {
        // The scenario and 3A audio settings are applied before loginRoom, so they are already set
        // when publishing starts in the callback.
        ZegoExpressEngine.getEngine().setRoomScenario(ZegoScenario.HIGH_QUALITY_CHATROOM)
        // 选择音频设备模式
        ZegoExpressEngine.getEngine().setAudioDeviceMode(ZegoAudioDeviceMode.GENERAL)
        // 开启回音消除
        ZegoExpressEngine.getEngine().enableAEC(true)
        ZegoExpressEngine.getEngine().setAECMode(ZegoAECMode.AI_BALANCED)
        // 开启自动增益
        ZegoExpressEngine.getEngine().enableAGC(true)
        // 开启环境噪音抑制
        ZegoExpressEngine.getEngine().enableANS(true)
        ZegoExpressEngine.getEngine().setANSMode(ZegoANSMode.MEDIUM)

        val config: ZegoRoomConfig = ZegoRoomConfig()
        config.isUserStatusNotify = true
        config.token = token

        // The same userId serves as both the user ID and the user name.
        val user = ZegoUser(userId, userId)
        ZegoExpressEngine.getEngine()
            .loginRoom(ZeGoConstant.roomId, user, config) { errorCode, extendedData ->
                if (errorCode == 0) {
                    // Video is muted and the microphone unmuted before publishing, so the
                    // published stream carries audio only; these run only when errorCode is 0.
                    ZegoExpressEngine.getEngine().mutePublishStreamVideo(true)
                    ZegoExpressEngine.getEngine().muteMicrophone(false)

                    ZegoExpressEngine.getEngine().startPublishingStream(ZeGoConstant.userStreamId)
                }

                // Listeners get the result for both success and failure, with the raw error code.
                for (item in updateListenerList) {
                    item.get()?.onRoomLoginResult(errorCode, extendedData)
                }
            }
    }

    /**
     * 初始化数字人SDK
     */
    fun initDigitalMobileSDK(previewView: ZegoPreviewView, streamID: String?, appToken: String?) {
        // The buffer interval range, 100 to 2000 ms, is set before playback starts for the same
        // stream ID.
        ZegoExpressEngine.getEngine().setPlayStreamBufferIntervalRange(streamID, 100, 2000)
        ZegoExpressEngine.getEngine().startPlayingStream(streamID)

        // Each call stops any previous digital human SDK instance and replaces it with a new
        // one.
        digitalMobileSDK?.stop()
        // Any earlier instance was stopped just above; the new one takes the preview view's
        // context.
        digitalMobileSDK = ZegoDigitalMobileFactory.create(previewView.context)
        // The listener forwards start success, errors and first frame drawn to every live
        // registered listener.
        digitalMobileSDK?.start(appToken,
            object : IZegoDigitalMobile.ZegoDigitalMobileListener {
                override fun onDigitalMobileStartSuccess() {
                    for (item in updateListenerList) {
                        item.get()?.onDigitalMobileStartSuccess()
                    }
                }

                override fun onError(errorCode: Int, message: String?) {
                    for (item in updateListenerList) {
                        item.get()?.onError(errorCode, message)
                    }
                }

                override fun onSurfaceFirstFrameDraw() {
                    for (item in updateListenerList) {
                        item.get()?.onSurfaceFirstFrameDraw()
                    }
                }

            }
        )

        // The preview view is attached after start has been called on the new instance.
        digitalMobileSDK?.attach(previewView)
    }

    /**
     * 销毁数字人SDK
     */
    private fun destroyDigitalMobileSDK() {
        digitalMobileSDK?.stop()
        // Nulling the field makes the render and event handlers drop later frames and SEI.
        digitalMobileSDK = null
    }

    /**
     * 退出房间
     */
    fun logoutRoom() {
        // The room logout is skipped when no engine exists, but the digital human instance is
        // destroyed either way.
        ZegoExpressEngine.getEngine()?.logoutRoom()

        destroyDigitalMobileSDK()
    }

    /**
     * 是否静音麦克风
     */
    fun isMicrophoneMuted(): Boolean {
        // Returns the engine's mute state, or false when no engine exists.
        ZegoExpressEngine.getEngine()?.let {
            return it.isMicrophoneMuted
        }

        return false
    }

    /**
     * 麦克风静音
     */
    fun muteMicrophone(isMute: Boolean) {
        // Does nothing when no engine exists.
        ZegoExpressEngine.getEngine()?.muteMicrophone(isMute)
    }
}
