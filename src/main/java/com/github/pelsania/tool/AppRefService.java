/*
 * Keeps a partial wake lock held while callers hold references, counted in refCount. Each static
 * helper sends a start intent carrying one action, and onStartCommand does the counting. Plain
 * acquires are counted with no identity, while tracked ids are counted at most once each through
 * activeIds. The lock is taken when the count leaves zero. When a command brings the count back to
 * zero, the lock is released and the service stops itself.
 */
package com.github.pelsania.tool;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.HashSet;
import java.util.Set;

public class AppRefService extends Service {

    public static final String ACTION_NEW = "new";
    public static final String ACTION_RELEASE = "release";
    public static final String ACTION_START = "start";
    public static final String ACTION_STOP = "stop";
    public static final String EXTRA_ID = "id";

    /**
     * Adds an anonymous reference, and each call must be balanced by one release because these
     * references are not told apart.
     */
    public static void acquire2(Context context) {
        Intent intent = new Intent(context, AppRefService.class);
        intent.setAction(ACTION_NEW);
        context.startService(intent);
    }

    public static void release(Context context) {
        Intent intent = new Intent(context, AppRefService.class);
        intent.setAction(ACTION_RELEASE);
        context.startService(intent);
    }

    /**
     * Repeating an id that is already tracked does nothing, so a single stopTracking with that id
     * ends it.
     */
    public static void startTracking(Context context, String id) {
        Intent intent = new Intent(context, AppRefService.class);
        intent.setAction(ACTION_START);
        intent.putExtra(EXTRA_ID, id);
        context.startService(intent);
    }

    public static void stopTracking(Context context, String id) {
        Intent intent = new Intent(context, AppRefService.class);
        intent.setAction(ACTION_STOP);
        intent.putExtra(EXTRA_ID, id);
        context.startService(intent);
    }

    public PowerManager.WakeLock wakeLock;
    public int refCount = 0;
    public final Set<String> activeIds = new HashSet<>();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this,intent,flags,startId);
        if (null == intent) {
            return START_NOT_STICKY;
        }
        String action = intent.getAction();
        if (ACTION_NEW.equals(action)) {
            // Runs before the increment so that acquireWakeLock still sees refCount at zero for
            // the first reference and creates the lock.
            acquireWakeLock();
            refCount++;
        } else if (ACTION_START.equals(action)) {
            String id = intent.getStringExtra(EXTRA_ID);
            if (!activeIds.contains(id)) {
                acquireWakeLock();
                activeIds.add(id);
                refCount++;
            }
        } else if (ACTION_STOP.equals(action)) {
            // An id that is not tracked leaves the count untouched, so stray or repeated stops are
            // ignored.
            String id = intent.getStringExtra(EXTRA_ID);
            if (activeIds.contains(id)) {
                refCount--;
                activeIds.remove(id);
            }
        } else {
            // Reached for ACTION_RELEASE and also for any other action string, including a null
            // action.
            refCount--;
        }

        // Last reference gone: drop the wake lock and stop the service
        if (refCount == 0) {
            releaseWakeLock();
            stopSelf();
        }

        return START_NOT_STICKY;
    }

    public final void acquireWakeLock() {
        // Only the first reference creates the lock, and later ones leave the existing lock in
        // place.
        if (refCount == 0 && null == wakeLock) {
            wakeLock = ((PowerManager) getSystemService(POWER_SERVICE))
                    .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, AppRefService.class.getSimpleName());
            wakeLock.acquire();
        }
    }

    public final void releaseWakeLock() {
        if (null != wakeLock) {
            wakeLock.release();
            wakeLock = null;
        }
    }
}
