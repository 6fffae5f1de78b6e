/*
 * Singleton that wraps the ZegoExpressEngine for one voice chat room and relays engine events to
 * registered listeners. create() configures and builds the engine and attaches the event handler,
 * which forwards sound-level and experimental-API callbacks to every listener that is still
 * reachable. loginRoom() applies the audio processing settings, joins the fixed room and, on
 * success, publishes microphone audio before reporting the result to listeners. Listeners are held
 * only through weak references in one shared list, so registration does not keep them alive.
 * create() must run before loginRoom(), which calls the engine without a null check, and destroy()
 * logs out and releases the engine.
 */
package com.cyvarix.taoliapp.zego.express

import com.blankj.utilcode.util.Utils
import com.cyvarix.taoliapp.zego.ZeGoConstant
import com.cyvarix.taoliapp.zego.express.listener.OnExpressVoiceUpdateListener
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoAudioDataHandler
import im.zego.zegoexpress.callback.IZegoCustomAudioProcessHandler
import im.zego.zegoexpress.callback.IZegoDataRecordEventHandler
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoAECMode
import im.zego.zegoexpress.constants.ZegoANSMode
import im.zego.zegoexpress.constants.ZegoAudioDeviceMode
import im.zego.zegoexpress.constants.ZegoDataRecordState
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.entity.ZegoAudioFrameParam
import im.zego.zegoexpress.entity.ZegoDataRecordConfig
import im.zego.zegoexpress.entity.ZegoDataRecordProgress
import im.zego.zegoexpress.entity.ZegoEngineConfig
import im.zego.zegoexpress.entity.ZegoEngineProfile
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoUser
import java.lang.ref.WeakReference
import java.nio.ByteBuffer

/**
 * 即构语音管理器
 */
object ExpressVoiceController {

    const val TAG = "ExpressVoiceController"

    /**
     * Holds weak references, so a listener that is garbage collected stays as an entry whose get()
     * returns null; every dispatch loop uses ?. and skips such entries.
     */
    private val updateListenerList: ArrayList<WeakReference<OnExpressVoiceUpdateListener>> =
        arrayListOf()

    /**
     * 添加监听回调
     */
    fun addUpdateListener(listener: OnExpressVoiceUpdateListener) {
        // Linear search comparing each referent with == (equals), so registering the same listener
        // twice leaves one entry, e.g. add(a), add(a) gives a list of size 1.
        var listenerWeakReference: WeakReference<OnExpressVoiceUpdateListener>? = null

        for (i in updateListenerList.indices) {
            when (updateListenerList[i].get() == listener) {
                true -> {
                    listenerWeakReference = updateListenerList[i]
                    break
                }
                else -> {}
            }
        }

        // A new weak reference is appended only when no existing entry matched.
        when (listenerWeakReference == null) {
            true -> {
                updateListenerList.add(
                    WeakReference(listener)
                )
            }
            else -> {}
        }
    }

    /**
     * 清空监听回调
     */
    fun clearUpdateListener() {
        // Each reference is cleared before the list is emptied, so those reference objects no
        // longer yield their listeners.
        for (i in updateListenerList.indices) {
            updateListenerList[i].clear()
        }
        updateListenerList.clear()
    }

    /**
     * 即构事件回调
     */
    private val eventHandler: IZegoEventHandler = object : IZegoEventHandler() {
        // Forwards each captured sound level to live listeners; these reports come only after
        // create() starts the sound-level monitor.
        override fun onCapturedSoundLevelUpdate(soundLevel: Float) {
            super.onCapturedSoundLevelUpdate(soundLevel)
            updateListenerList.forEach {
                it.get()?.onCapturedSoundLevelUpdate(soundLevel)
            }
        }

        // Relays experimental API messages unchanged, including a null content, to every live
        // listener.
        override fun onRecvExperimentalAPI(content: String?) {
            super.onRecvExperimentalAPI(content)
            updateListenerList.forEach {
                it.get()?.onRecvExperimentalAPI(content)
            }
        }
    }

    /**
     * 单例创建即构语音管理器
     */
    fun create() {
        // The engine config has to be set before createEngine, which is why this block runs first;
        // the advanced map carries a single option.
        val engineConfig = ZegoEngineConfig()
        val map = HashMap<String, String>()
        map["enable_rnd_volume_adaptive"] = "true"
        engineConfig.advancedConfig = map
        ZegoExpressEngine.setEngineConfig(engineConfig)

        // The profile supplies the app ID, the chat room scenario and the application context;
        // createEngine gets null for its event handler, and eventHandler is attached separately
        // below.
        val engineProfile = ZegoEngineProfile()
        engineProfile.appID = ZeGoConstant.appId
        engineProfile.scenario = ZegoScenario.HIGH_QUALITY_CHATROOM
        engineProfile.application = Utils.getApp()
        ZegoExpressEngine.createEngine(engineProfile, null)
        // Without this monitor onCapturedSoundLevelUpdate would not be delivered to the handler.
        ZegoExpressEngine.getEngine().startSoundLevelMonitor()

        // 即构事件回调
        ZegoExpressEngine.getEngine().setEventHandler(eventHandler)

        // Every override in this audio data handler only calls super, so no captured, mixed or
        // played frames are processed here.
        ZegoExpressEngine.getEngine().setAudioDataHandler(object : IZegoAudioDataHandler() {
            override fun onCapturedAudioData(
                data: ByteBuffer?,
                dataLength: Int,
                param: ZegoAudioFrameParam?
            ) {
                super.onCapturedAudioData(data, dataLength, param)
            }

            override fun onMixedAudioData(
                data: ByteBuffer?,
                dataLength: Int,
                param: ZegoAudioFrameParam?
            ) {
                super.onMixedAudioData(data, dataLength, param)
            }

            override fun onPlaybackAudioData(
                data: ByteBuffer?,
                dataLength: Int,
                param: ZegoAudioFrameParam?
            ) {
                super.onPlaybackAudioData(data, dataLength, param)
            }

            override fun onPlayerAudioData(
                data: ByteBuffer?,
                dataLength: Int,
                param: ZegoAudioFrameParam?,
                streamID: String?
            ) {
                super.onPlayerAudioData(data, dataLength, param, streamID)
            }
        })

        // The data record callbacks only call super; progress and state updates are not passed on
        // to listeners.
        ZegoExpressEngine.getEngine()
            .setDataRecordEventHandler(object : IZegoDataRecordEventHandler() {
                override fun onCapturedDataRecordProgressUpdate(
                    progress: ZegoDataRecordProgress?,
                    config: ZegoDataRecordConfig?,
                    channel: ZegoPublishChannel?
                ) {
                    super.onCapturedDataRecordProgressUpdate(progress, config, channel)
                }

                override fun onCapturedDataRecordStateUpdate(
                    state: ZegoDataRecordState?,
                    errorCode: Int,
                    config: ZegoDataRecordConfig?,
                    channel: ZegoPublishChannel?
                ) {
                    super.onCapturedDataRecordStateUpdate(state, errorCode, config, channel)
                }
            })

        // Each custom audio process hook only calls super, so audio buffers pass through without
        // changes made in this code.
        ZegoExpressEngine.getEngine()
            .setCustomAudioProcessHandler(object : IZegoCustomAudioProcessHandler() {
                override fun onAlignedAudioAuxData(
                    data: ByteBuffer?,
                    dataLength: Int,
                    param: ZegoAudioFrameParam?
                ) {
                    super.onAlignedAudioAuxData(data, dataLength, param)
                }

                override fun onBeforeAudioPrepAudioData(
                    data: ByteBuffer?,
                    dataLength: Int,
                    param: ZegoAudioFrameParam?
                ) {
                    super.onBeforeAudioPrepAudioData(data, dataLength, param)
                }

                override fun onProcessCapturedAudioData(
                    data: ByteBuffer?,
                    dataLength: Int,
                    param: ZegoAudioFrameParam?,
                    timestamp: Double
                ) {
                    super.onProcessCapturedAudioData(data, dataLength, param, timestamp)
                }

                override fun onProcessCapturedAudioDataAfterUsedHeadphoneMonitor(
                    data: ByteBuffer?,
                    dataLength: Int,
                    param: ZegoAudioFrameParam?,
                    timestamp: Double
                ) {
                    super.onProcessCapturedAudioDataAfterUsedHeadphoneMonitor(
                        data,
                        dataLength,
                        param,
                        timestamp
                    )
                }

                override fun onProcessPlaybackAudioData(
                    data: ByteBuffer?,
                    dataLength: Int,
                    param: ZegoAudioFrameParam?,
                    timestamp: Double
                ) {
                    super.onProcessPlaybackAudioData(data, dataLength, param, timestamp)
                }

                override fun onProcessRemoteAudioData(
                    data: ByteBuffer?,
                    dataLength: Int,
                    param: ZegoAudioFrameParam?,
                    streamID: String?,
                    timestamp: Double
                ) {
                    super.onProcessRemoteAudioData(data, dataLength, param, streamID, timestamp)
                }
            })
    }

    /**
     * 销毁释放资源
     */
    fun destroy() {
        // Runs the teardown only when an engine exists: it leaves the room, detaches the event
        // handler so no more events reach listeners, then destroys the engine with no completion
        // callback.
        when (ZegoExpressEngine.getEngine() != null) {
            true -> {
                ZegoExpressEngine.getEngine().logoutRoom()
                ZegoExpressEngine.getEngine().setEventHandler(null)
                ZegoExpressEngine.destroyEngine(null)
            }
            else -> {}
        }
    }

    /**
     * 是否静音
     */
    fun isMicrophoneMuted(): Boolean {
        // Reports false when no engine has been created.
        return ZegoExpressEngine.getEngine()?.isMicrophoneMuted ?: false
    }

    /**
     * 登录房间
     * @param token 用户认证token
     * @param userId 登录房间uid
     */
    fun loginRoom(token: String, userId: String) {
        // Scenario, device mode, echo cancellation (AI balanced), gain control and noise
        // suppression (medium) are all set before joining, so they are in place when the stream
        // starts publishing.
        ZegoExpressEngine.getEngine()
            .setRoomScenario(ZegoScenario.HIGH_QUALITY_CHATROOM) // 设置房间场景
        ZegoExpressEngine.getEngine().setAudioDeviceMode(ZegoAudioDeviceMode.GENERAL)
        ZegoExpressEngine.getEngine().enableAEC(true)
        ZegoExpressEngine.getEngine().setAECMode(ZegoAECMode.AI_BALANCED)
        ZegoExpressEngine.getEngine().enableAGC(true)
        ZegoExpressEngine.getEngine().enableANS(true)
        ZegoExpressEngine.getEngine().setANSMode(ZegoANSMode.MEDIUM)
        // Asks for user join and leave notifications and carries the caller's token for room
        // authentication.
        val config = ZegoRoomConfig()
        config.isUserStatusNotify = true
        config.token = token

        // The same userId is used as both the user ID and the user name.
        val user = ZegoUser(userId, userId)
        // An errorCode of 0 means login succeeded; only then is video publishing muted, the
        // microphone unmuted and audio published under the fixed userStreamId.
        ZegoExpressEngine.getEngine().loginRoom(ZeGoConstant.roomId, user, config) { errorCode, extendedData ->
            when (errorCode == 0) {
                true -> {
                    ZegoExpressEngine.getEngine().mutePublishStreamVideo(true)
                    ZegoExpressEngine.getEngine().muteMicrophone(false)
                    ZegoExpressEngine.getEngine().startPublishingStream(ZeGoConstant.userStreamId)
                }
                else -> {}
            }
            // Listeners are told of every login result, success or not, after publishing has been
            // requested when the login succeeded.
            updateListenerList.forEach {
                it.get()?.onRoomLoginResult(errorCode, extendedData)
            }
        }
    }

    /**
     * 退出房间
     */
    fun logoutRoom() {
        // Does nothing when no engine exists; unlike destroy(), it leaves the engine and handler
        // in place.
        ZegoExpressEngine.getEngine()?.logoutRoom()
    }

    /**
     * 静音开关
     */
    fun muteMicrophone(isMute: Boolean) {
        // Passing true mutes and false unmutes the microphone; the call is skipped without an
        // engine.
        ZegoExpressEngine.getEngine()?.muteMicrophone(isMute)
    }

    /**
     * 移除指定监听回调
     */
    fun removeUpdateListener(listener: OnExpressVoiceUpdateListener) {
        // Uses the same equals-based search as addUpdateListener; only the first match is removed,
        // and an unknown listener leaves the list unchanged.
        var listenerWeakReference: WeakReference<OnExpressVoiceUpdateListener>? = null
        for (i in updateListenerList.indices) {
            when (updateListenerList[i].get() == listener) {
                true -> {
                    listenerWeakReference = updateListenerList[i]
                    break
                }
                else -> {}
            }
        }
        // The matched reference is removed from the list and then cleared.
        listenerWeakReference?.let {
            updateListenerList.remove(it)
            it.clear()
        }
    }

    /**
     * Starts playing the given stream ID as passed, null included; nothing happens when no engine
     * exists.
     */
    fun startPlayingStream(streamId: String?) {
        ZegoExpressEngine.getEngine()?.startPlayingStream(streamId)
    }
}
