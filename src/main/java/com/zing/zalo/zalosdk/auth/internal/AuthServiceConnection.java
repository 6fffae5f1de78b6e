/*
 * Sends one authentication request, carrying the app ID, to a bound service over a Messenger and
 * hands the service's reply to an AuthCallback. The reply comes back to a handler on the main
 * thread. Each outcome, whether a reply, a send failure or a disconnect, goes through
 * deliverResult. That method calls the callback only while resultPending is true, so the caller
 * must set callback and resultPending before binding. The connection unbinds itself after a reply
 * or a disconnect.
 */
package com.zing.zalo.zalosdk.auth.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.zing.zalo.zalosdk.core.helper.AppInfo;
import com.zing.zalo.zalosdk.core.log.Log;

public final class AuthServiceConnection implements ServiceConnection
{
  final Context context;
  AuthCallback callback;
  /**
   * Set to true only by the caller, and cleared on the first delivery, so later outcomes are
   * dropped.
   */
  boolean resultPending;
  private int requestWhat;
  private Messenger messenger;
  private final Handler replyHandler;
  
  public AuthServiceConnection(Context context) {
    Context appContext = context.getApplicationContext();
    this.context = (appContext != null ? appContext : context);
    requestWhat = 10001;
    // Using the main looper means replies, and so callback.onResult, run on the main thread.
    replyHandler = new Handler(Looper.getMainLooper()) {
      public final void handleMessage(Message msg) {
        AuthServiceConnection.handleReply(AuthServiceConnection.this, msg);
      }
    };
  }
  
  private void deliverResult(Bundle result) {
    if (resultPending) {
      resultPending = false;
      if (callback != null) {
        callback.onResult(result);
      }
    }
  }
  
  public final void onServiceConnected(ComponentName name, IBinder service) {
    messenger = new Messenger(service);

    Bundle data = new Bundle();
    data.putString("com.zing.zalo.platform.request.APPLICATION_ID", AppInfo.getAppId(context));
    
    // A reply counts only if its what matches this value (10001) and its arg2 is 2.
    Message request = Message.obtain((Handler)null, requestWhat);
    request.arg1 = 1;
    request.arg2 = 1;
    request.setData(data);
    request.replyTo = new Messenger(replyHandler);
    try
    {
      messenger.send(request);
    } catch (RemoteException e) {
      // A failed send reports a null result but leaves the service bound.
      deliverResult(null);
    }
  }
  
  public final void onServiceDisconnected(ComponentName name) {
    messenger = null;

    try
    {
      // Throws IllegalArgumentException if already unbound, which is ignored here.
      context.unbindService(this);
    }
    catch (IllegalArgumentException e) {}
    deliverResult(null);
  }
  
  public static void handleReply(AuthServiceConnection connection, Message msg)
  {
    if ((msg.what == connection.requestWhat) && (msg.arg2 == 2)) {
      Bundle data = msg.getData();
      // A missing ERROR_CODE reads as 0 and counts as success.
      if (data.getInt("com.zing.zalo.platform.result.ERROR_CODE") != 0) {
        connection.deliverResult(null);
      } else {
        connection.deliverResult(data);
      }
      
      try
      {
        connection.context.unbindService(connection);
      }
      catch (IllegalArgumentException e) {
        Log.v(e.toString());
      }
    }
  }
  
  public static abstract interface AuthCallback
  {
    public abstract void onResult(Bundle result);
  }
}
