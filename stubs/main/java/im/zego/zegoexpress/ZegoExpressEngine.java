// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress): the real-time audio/video engine. It keeps its settings and the
// microphone state; with no server here joining a room fails with a network error unless a test has called
// connect(true), after which joining succeeds. No audio or video is captured, sent or played.
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoAudioDataHandler;
import im.zego.zegoexpress.callback.IZegoCustomAudioProcessHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoRenderHandler;
import im.zego.zegoexpress.callback.IZegoDataRecordEventHandler;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;
import im.zego.zegoexpress.constants.ZegoAECMode;
import im.zego.zegoexpress.constants.ZegoANSMode;
import im.zego.zegoexpress.constants.ZegoAudioDeviceMode;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.entity.ZegoCustomVideoRenderConfig;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;

import org.json.JSONObject;

public class ZegoExpressEngine {
    /** The error code of a room log-in without a network. */
    public static final int NETWORK_ERROR = 1002099;

    private static ZegoExpressEngine engine;
    private static ZegoEngineConfig engineConfig;
    private static boolean connected;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ZegoEngineProfile profile;
    private IZegoEventHandler eventHandler;
    private String roomID;
    private String publishingStreamID;
    private boolean microphoneMuted;
    private boolean publishVideoMuted;

    private ZegoExpressEngine(ZegoEngineProfile profile) {
        this.profile = profile;
    }

    /** Lets a test stand for a reachable ZEGO server; false (the start) is no connection. */
    public static void connect(boolean reachable) {
        connected = reachable;
    }

    public static void setEngineConfig(ZegoEngineConfig config) {
        engineConfig = config;
    }

    public static synchronized ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler eventHandler) {
        if (engine == null) {
            engine = new ZegoExpressEngine(profile);
            engine.eventHandler = eventHandler;
        }
        return engine;
    }

    public static synchronized ZegoExpressEngine getEngine() {
        return engine;
    }

    public static synchronized void destroyEngine(IZegoDestroyCompletionCallback callback) {
        if (engine != null) {
            engine.handler.removeCallbacksAndMessages(null);
            engine = null;
        }
        if (callback != null) {
            callback.onDestroyCompletion();
        }
    }

    public void setEventHandler(IZegoEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void setAudioDataHandler(IZegoAudioDataHandler handler) {
    }

    public void setDataRecordEventHandler(IZegoDataRecordEventHandler handler) {
    }

    public void setCustomAudioProcessHandler(IZegoCustomAudioProcessHandler handler) {
    }

    public void setCustomVideoRenderHandler(IZegoCustomVideoRenderHandler handler) {
    }

    public void enableCustomVideoRender(boolean enable, ZegoCustomVideoRenderConfig config) {
    }

    public void startSoundLevelMonitor() {
    }

    public void setRoomScenario(ZegoScenario scenario) {
    }

    public void setAudioDeviceMode(ZegoAudioDeviceMode mode) {
    }

    public void enableAEC(boolean enable) {
    }

    public void setAECMode(ZegoAECMode mode) {
    }

    public void enableAGC(boolean enable) {
    }

    public void enableANS(boolean enable) {
    }

    public void setANSMode(ZegoANSMode mode) {
    }

    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config, IZegoRoomLoginCallback callback) {
        final int errorCode = connected ? 0 : NETWORK_ERROR;
        if (connected) {
            this.roomID = roomID;
        }
        handler.post(() -> callback.onRoomLoginResult(errorCode, new JSONObject()));
    }

    public void logoutRoom() {
        roomID = null;
        publishingStreamID = null;
    }

    public void muteMicrophone(boolean mute) {
        microphoneMuted = mute;
    }

    public boolean isMicrophoneMuted() {
        return microphoneMuted;
    }

    public void mutePublishStreamVideo(boolean mute) {
        publishVideoMuted = mute;
    }

    public void startPublishingStream(String streamID) {
        if (roomID != null) {
            publishingStreamID = streamID;
        }
    }

    public void startPlayingStream(String streamID) {
    }

    /**
     * A test's own call standing for the server: a room channel message (the agent's state and words, as JSON) that
     * reaches the engine's event handler while the user is in a room.
     */
    public void receiveExperimentalAPI(String content) {
        handler.post(() -> {
            if (roomID != null && eventHandler != null) {
                eventHandler.onRecvExperimentalAPI(content);
            }
        });
    }

    public void setPlayStreamBufferIntervalRange(String streamID, int minBufferInterval, int maxBufferInterval) {
    }
}
