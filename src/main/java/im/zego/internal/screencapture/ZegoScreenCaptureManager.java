/*
 * Coordinates Android screen and app-audio capture for a native engine through one shared static
 * instance. A start call stores the config and launches an assistant activity that asks the user
 * for screen-capture consent. On approval it binds a foreground service, and once that service
 * connects it obtains a MediaProjection that backs a ZegoScreenCapture and a ZegoAudioCapture.
 * Config updates are pushed into those capture objects, and stopping tears down the binding, the
 * captures and the projection in that order. Outcomes and failures go to native code as integer
 * codes, tagged with the handle stored in mThis.
 */
package im.zego.internal.screencapture;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Window;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

@TargetApi(21)
public class ZegoScreenCaptureManager {
    /**
     * Single shared instance; every static entry point and the nested assistant activity read and
     * write its fields.
     */
    private static final ZegoScreenCaptureManager instance = new ZegoScreenCaptureManager();
    /**
     * Native handle passed back with every status report; static so the nested activity can reach
     * it, and 0 until setThis is called.
     */
    private static long mThis = 0;

    /**
     * Hosts the system consent dialog, since startActivityForResult needs an Activity while the
     * manager holds only an application context.
     */
    public static class ZegoScreenCaptureAssistantActivity extends Activity {
        private final int REQUEST_CODE = 1001;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // startCapture sets projectionManager before launching this activity; arriving here
            // without it reports code 9 and closes the activity.
            if (instance.projectionManager == null) {
                OnScreenCaptureExceptionOccurredNative(mThis, 9);
                finish();
                return;
            }
            startActivityForResult(instance.projectionManager.createScreenCaptureIntent(), REQUEST_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Only the matching request code together with RESULT_OK counts as consent; a cancel
            // or any other result reports code 4.
            if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                // Binds the service and only then reports code 0, which is sent before the service
                // has actually connected.
                instance.bindForegroundService(resultCode, data);
                OnScreenCaptureExceptionOccurredNative(mThis, 0);
            } else {
                OnScreenCaptureExceptionOccurredNative(mThis, 4);
            }
            // Finishes in both branches so the activity never stays on screen.
            finish();
        }

        @Override
        @SensorsDataInstrumented
        public void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            // Forwards the new intent to PushAutoTrackHelper; no capture state is touched here.
            PushAutoTrackHelper.onNewIntent(this, intent);
        }
    }

    private Context context;
    private ZegoScreenCapture screenCapture;
    private ZegoAudioCapture audioCapture;
    private ServiceConnection connection;
    private int mediaProjectionResultCode;
    private Intent mediaProjectionIntent;
    private MediaProjection mediaProjection;
    private MediaProjectionManager projectionManager;
    private boolean captureVideo;
    private boolean captureAudio;
    private int applicationVolume;
    private int sampleRate;
    private int channels;
    /**
     * volatile so a crop rectangle assigned on one thread is seen by reads on other threads.
     */
    private volatile Rect cropRect;
    private int captureOrientation;
    /**
     * -1 means no native audio source is initialised; attachAudioSourceToPublishChannel sets it to
     * 0, and destroyScreenCapture resets it.
     */
    private int audioSourceIndex = -1;
    /**
     * Mode passed to attachAudioSource: 0 by default, 1 after setAudioCaptureFactory, 2 while
     * mixing is enabled.
     */
    private int audioSourceUsage = 0;

    public void setThis(long pThis) {
        mThis = pThis;
    }

    public static void stopScreenCapture() {
        instance.stopCapture();
        // Flags are cleared after stopping, so a later updateMediaConfig without a new config sees
        // neither video nor audio requested.
        instance.captureAudio = false;
        instance.captureVideo = false;
    }

    /**
     * Applies settings to a capture that already exists; if neither capture object exists it
     * reports code 5 and starts nothing.
     */
    public static void updateScreenCaptureConfig(ZegoScreenCaptureInnerConfig config) {
        instance.captureVideo = config.captureVideo;
        instance.captureAudio = config.captureAudio;
        instance.applicationVolume = config.applicationVolume;
        instance.sampleRate = config.sampleRate;
        instance.channels = config.channel;
        instance.cropRect = config.cropRect;
        instance.captureOrientation = config.captureOrientation;
        instance.updateMediaConfig();
    }

    /**
     * Initialises native audio source 0 on first use only, then attaches it to the given channel
     * with the current usage mode and re-sends the audio config to any running capture.
     */
    private static void attachAudioSourceToPublishChannel(int index) {
        if (instance.audioSourceIndex == -1) {
            instance.audioSourceIndex = 0;
            initAudioCapture(instance.audioSourceIndex);
        }
        ZegoScreenCaptureManager.attachAudioSource(instance.audioSourceIndex, index, instance.audioSourceUsage);
        if (instance.audioCapture != null) {
            instance.audioCapture.updateAudioConfig(instance.captureAudio, instance.sampleRate, instance.channels, instance.applicationVolume, instance.audioSourceIndex);
        }
    }

    public static void startScreenCapture(Context context, ZegoScreenCaptureInnerConfig config) {
        // A live projection means a session is already running, so code 6 is reported and the
        // existing session and config stay untouched.
        if (instance.mediaProjection != null) {
            OnScreenCaptureExceptionOccurredNative(mThis, 6);
            return;
        }

        // The application context outlives the calling activity and is later used to bind and
        // unbind the service.
        instance.context = context.getApplicationContext();
        instance.captureVideo = config.captureVideo;
        instance.captureAudio = config.captureAudio;
        instance.applicationVolume = config.applicationVolume;
        instance.sampleRate = config.sampleRate;
        instance.channels = config.channel;
        instance.cropRect = config.cropRect;
        instance.captureOrientation = config.captureOrientation;
        String logStr = String.format("captureVideo:%b, captureAudio:%b, applicationVolume:%d, sampleRate:%d, channel:%d, left:%d, top:%d, right:%d, bottom:%d, captureOrientation:%d", config.captureVideo,
                config.captureAudio, config.applicationVolume, config.sampleRate, config.channel,
                config.cropRect.left, config.cropRect.top, config.cropRect.right, config.cropRect.bottom,
                config.captureOrientation);
        // Only launches the consent activity; the capture objects appear later, in
        // setMediaProjection, after the service connects.
        instance.startCapture();
    }

    public static void setVideoCaptureFactory(Context context, int channelIndex) {
        if (null != context) {
            // Replaces the stored context with the caller's application context, which later binds
            // and unbinds the service.
            instance.context = context.getApplicationContext();
            // channelIndex goes to ZegoScreenCapture; a running capture then gets the stored video
            // settings again.
            ZegoScreenCapture.setVideoCaptureFactory(context, channelIndex);
            if (instance.screenCapture != null) {
                instance.screenCapture.updateVideoConfig(instance.captureVideo, instance.cropRect, instance.captureOrientation);
            }
        }

    }

    public static void enableScreenCaptureAudioMixing(boolean enable) {
        // Example: true sets usage 2 and attaches to channel 0, while false sets usage 0 and
        // re-attaches channel 0.
        if (enable) {
            instance.audioSourceUsage = 2;
        } else {
            instance.audioSourceUsage = 0;
        }
        attachAudioSourceToPublishChannel(0);
    }

    public static void setAudioCaptureFactory(Context context, int channelIndex) {
        if (null == context) {
            return;
        }
        // Usage is set before attaching so attachAudioSource receives 1; a null context returns
        // early and leaves usage unchanged.
        instance.audioSourceUsage = 1;
        instance.context = context.getApplicationContext();
        attachAudioSourceToPublishChannel(channelIndex);
    }

    public static void destroyScreenCapture() {
        // Stops capture, then releases the static video capture and the native audio source; the
        // index and usage are reset so the next attach re-initialises source 0.
        instance.stopCapture();
        ZegoScreenCapture.destroyCapture();

        if (instance.audioSourceIndex != -1) {
            ZegoScreenCaptureManager.uninitAudioSource(instance.audioSourceIndex);
        }
        instance.audioSourceIndex = -1;
        instance.audioSourceUsage = 0;
    }

    private void updateMediaConfig() {
        if (null == instance.audioCapture && null == instance.screenCapture) {
            OnScreenCaptureExceptionOccurredNative(mThis, 5);
        } else {
            if (instance.screenCapture != null) {
                // On API 34+, restart capture when video is wanted but the capture is not running
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && !instance.screenCapture.IsCapturing() && instance.captureVideo) {
                    // stopCapture drops the projection, so startCapture asks the user for consent
                    // again; the return skips the audio update because the audio capture was just
                    // cleared.
                    stopCapture();
                    startCapture();
                    return;
                } else {
                    instance.screenCapture.updateVideoConfig(instance.captureVideo, instance.cropRect, instance.captureOrientation);
                }
            }

            if (instance.audioCapture != null) {
                instance.audioCapture.updateAudioConfig(instance.captureAudio, instance.sampleRate, instance.channels, instance.applicationVolume, instance.audioSourceIndex);
            }
        }
    }

    @TargetApi(21)
    private void startCapture() {
        // The context comes only from startScreenCapture, setVideoCaptureFactory or
        // setAudioCaptureFactory; without one, code 9 is reported.
        if (this.context == null) {
            OnScreenCaptureExceptionOccurredNative(mThis, 9);
            return;
        }

        // Fetched once and cached, because the assistant activity reads this field to build the
        // consent intent.
        if (null == projectionManager) {
            projectionManager = (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        }

        if (null == projectionManager) {
            OnScreenCaptureExceptionOccurredNative(mThis, 9);
            return;
        }

        Intent in = new Intent(this.context, ZegoScreenCaptureAssistantActivity.class);
        // NEW_TASK is required because startActivity is called on an application context rather
        // than an Activity.
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.context.startActivity(in);
    }

    /**
     * Runs both from public calls and from the projection's onStop callback; synchronized keeps
     * those teardowns from interleaving.
     */
    private synchronized void stopCapture() {
        // Unbinding first lets the service leave the foreground; exceptions such as unbinding an
        // unregistered connection are ignored.
        if (connection != null) {
            try {
                context.unbindService(connection);
            } catch (Exception e) {
            }
            // The connection is nulled before the projection is stopped, so the onStop callback,
            // which checks connection, neither reports code 10 nor re-enters stopCapture for a
            // stop started here.
            connection = null;
        }

        if (screenCapture != null) {
            screenCapture.stopCapture();
            screenCapture = null;
        }

        if (audioCapture != null) {
            audioCapture.stopCapture();
            audioCapture = null;
        }

        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
    }

    /**
     * Result code and intent are kept because getMediaProjection needs them later, after the
     * asynchronous service connection.
     */
    private void saveMediaProjectionIntent(int resultCode, Intent data) {
        mediaProjectionIntent = data;
        mediaProjectionResultCode = resultCode;
        return;
    }

    private void bindForegroundService(int resultCode, Intent data) {
        saveMediaProjectionIntent(resultCode, data);
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName className, IBinder service) {
                ZegoScreenCaptureService.ZegoScreenCaptureLocalBinder binder = (ZegoScreenCaptureService.ZegoScreenCaptureLocalBinder) service;
                ZegoScreenCaptureService screenCaptureService = binder.getService();
                // If the service could not enter the foreground, no projection is requested and
                // code 4 is reported.
                if (screenCaptureService.occurSecurityException()) {
                    OnScreenCaptureExceptionOccurredNative(mThis, 4);
                } else {
                    instance.getMediaProjection();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName className) {
                // Losing the service stops the projection and reports code 7; the capture objects
                // and the connection field are left as they are.
                if (mediaProjection != null) {
                    mediaProjection.stop();
                    mediaProjection = null;
                }
                OnScreenCaptureExceptionOccurredNative(mThis, 7);
            }
        };

        Intent screenCaptureService = new Intent(context, ZegoScreenCaptureService.class);
        context.bindService(screenCaptureService, connection, Context.BIND_AUTO_CREATE);
    }

    private void getMediaProjection() {
        // Requested only after the foreground service is running, using the consent result saved
        // earlier.
        MediaProjection mediaProjection = projectionManager.getMediaProjection(mediaProjectionResultCode, mediaProjectionIntent);
        mediaProjection.registerCallback(new MediaProjection.Callback() {
            @Override
            public void onStop() {
                // A non-null connection means the stop did not come from stopCapture, so code 10
                // is reported and the session is torn down.
                if (connection != null) {
                    ZegoScreenCaptureManager.OnScreenCaptureExceptionOccurredNative(mThis, 10);
                    instance.stopCapture();
                }
            }
        }, null);
        setMediaProjection(mediaProjection);
    }

    private void setMediaProjection(MediaProjection mediaProjection) {
        this.mediaProjection = mediaProjection;
        // Capture objects are created once per session from the new projection; existing ones are
        // kept and only reconfigured.
        if (this.screenCapture == null) {
            this.screenCapture = new ZegoScreenCapture(this.context, this.mediaProjection);
            this.screenCapture.setThis(mThis);
        }
        if (null == this.audioCapture) {
            this.audioCapture = new ZegoAudioCapture(this.context, this.channels, this.sampleRate, this.mediaProjection, this.applicationVolume, this.audioSourceIndex);
            this.audioCapture.setThis(mThis);
        }
        // Both objects receive the current config, which may have changed while the user was
        // answering the consent dialog.
        this.audioCapture.updateAudioConfig(this.captureAudio, this.sampleRate, this.channels, this.applicationVolume, this.audioSourceIndex);
        this.screenCapture.updateVideoConfig(this.captureVideo, this.cropRect, this.captureOrientation);
    }

    /**
     * Reports a status code to the native object identified by pThis.
     */
    public static native void OnScreenCaptureExceptionOccurredNative(long pThis, int arg);

    public static native void initAudioCapture(int audioSourceIndex);

    public static native void uninitAudioSource(int audioSourceIndex);

    public static native void attachAudioSource(int audioSourceIndex, int channelIndex, int mode);

}
