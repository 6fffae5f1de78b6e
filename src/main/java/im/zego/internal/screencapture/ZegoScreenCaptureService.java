/*
 * A foreground service that the manager binds before it requests a MediaProjection. Binding puts
 * the service in the foreground with a notification and records whether that step failed with a
 * SecurityException; clients read that flag through the local binder, and unbinding removes the
 * foreground state along with the notification.
 */
package im.zego.internal.screencapture;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

@TargetApi(21)
public class ZegoScreenCaptureService extends Service {
    private boolean occurSecurityException = false;
    private void createNotificationChannel() {
        String CHANNEL_ID = "notification_id";
        String CHANNEL_NAME = "notification_name";

        Notification.Builder builder = new Notification.Builder(
                this.getApplicationContext());

        // On API 26 and above, the notification must name a channel, and that channel has to exist
        // before the notification is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            // The ids are fixed strings, so each bind re-registers the same low-importance channel
            // rather than adding a new one.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);
            notificationManager.createNotificationChannel(channel);
        }

        Notification notification = builder.build();
        notification.defaults = Notification.DEFAULT_SOUND;
        try {
            // 110 is the notification id; a SecurityException is caught and only flagged, so the
            // manager can report it instead of the service crashing.
            startForeground(110, notification);
        } catch (SecurityException e) {
            e.printStackTrace();
            occurSecurityException = true;
        }
    }

    public boolean occurSecurityException() {
        return occurSecurityException;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Passing true also removes the notification.
        stopForeground(true);
        return super.onUnbind(intent);
    }

    public class ZegoScreenCaptureLocalBinder extends Binder {
        public ZegoScreenCaptureService getService() {
            // Return this service so clients can call its public methods
            return ZegoScreenCaptureService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Foreground is entered on each bind before the binder is returned, so the flag is already
        // set when onServiceConnected reads it.
        createNotificationChannel();
        return new ZegoScreenCaptureLocalBinder();
    }

}
