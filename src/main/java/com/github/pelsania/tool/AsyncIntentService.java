/*
 * Runs each start request on one background thread per service instance, in arrival order.
 * onCreate starts a HandlerThread and binds a WorkerHandler to its looper. onStartCommand forwards
 * to onStart, which packs the intent and startId into a message for that handler. handleMessage
 * then hands them to the subclass's onHandleIntent.
 */
package com.github.pelsania.tool;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.WorkerThread;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public abstract class AsyncIntentService extends Service {

    public final class WorkerHandler extends Handler {
        public WorkerHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            onHandleIntent((Intent) msg.obj, msg.arg1);
        }
    }
    public String name;
    public volatile Looper looper;
    public volatile WorkerHandler handler;
    /**
     * When true, onStartCommand returns START_REDELIVER_INTENT, so the system resends the last
     * intent if the process is killed; otherwise the request is dropped.
     */
    public boolean redeliver;

    public AsyncIntentService() {
    }

    public AsyncIntentService(String name) {
        this.name = name;
    }

    public void setRedeliver(boolean redeliver) {
        this.redeliver = redeliver;
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onCreate() {
        super.onCreate();
        HandlerThread thread = new HandlerThread("AsyncIntentService[" + this.name + "]");
        thread.start();
        this.looper = thread.getLooper();
        this.handler = new WorkerHandler(this.looper);
    }

    public void onDestroy() {
        // Quitting discards messages still queued, so intents not yet handled are never processed.
        this.looper.quit();
    }

    @WorkerThread
    public abstract void onHandleIntent(Intent intent, int startId);

    public void onStart(Intent intent, int startId) {
        PushAutoTrackHelper.onServiceStart(this,intent,startId);
        Message msg = this.handler.obtainMessage();
        msg.arg1 = startId;
        msg.obj = intent;
        this.handler.sendMessage(msg);
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this,intent,flags,startId);
        onStart(intent, startId);
        return redeliver ? START_REDELIVER_INTENT : START_NOT_STICKY;
    }

}
