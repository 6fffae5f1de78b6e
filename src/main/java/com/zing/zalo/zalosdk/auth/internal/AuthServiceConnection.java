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

/**
 * Binds to an auth service, sends it one request through a Messenger, and reports the reply to
 * callback at most once.
 */
public final class AuthServiceConnection implements ServiceConnection
{
  final Context context;
  AuthCallback callback;
  boolean resultPending;
  private int requestWhat;
  private Messenger messenger;
  private final Handler replyHandler;
  
  public AuthServiceConnection(Context paramContext) {
    // Holds the application context when there is one, so the connection outlives no activity.
    Context localContext = paramContext.getApplicationContext();
    context = (localContext != null ? localContext : paramContext);
    requestWhat = 10001;
    // Replies are handled on the main looper, so onResult always runs on the main thread.
    replyHandler = new Handler(Looper.getMainLooper()) {
      public final void handleMessage(Message paramAnonymousMessage) {
        AuthServiceConnection.handleReply(AuthServiceConnection.this, paramAnonymousMessage);
      }
    };
  }
  
  private void deliverResult(Bundle paramBundle) {
    // Delivers only while resultPending is true, then clears it, so a reply followed by a
    // disconnect reports once; a null bundle means failure.
    if (resultPending) {
      resultPending = false;
      if (callback != null) {
        callback.onResult(paramBundle);
      }
    }
  }
  
  public final void onServiceConnected(ComponentName paramComponentName, IBinder paramIBinder) {
    messenger = new Messenger(paramIBinder);

    Bundle localBundle = new Bundle();
    localBundle.putString("com.zing.zalo.platform.request.APPLICATION_ID", AppInfo.getAppId(context));
    
    // handleReply accepts only replies with this same what; arg2 1 marks the request and the reply
    // must carry arg2 2.
    Message localMessage = Message.obtain((Handler)null, requestWhat);
    localMessage.arg1 = 1;
    localMessage.arg2 = 1;
    localMessage.setData(localBundle);
    // The service answers through replyTo, which routes to replyHandler.
    localMessage.replyTo = new Messenger(replyHandler);
    try
    {
      messenger.send(localMessage);
    } catch (RemoteException localRemoteException) {
      deliverResult(null);
    }
  }
  
  public final void onServiceDisconnected(ComponentName paramComponentName) {
    messenger = null;

    try
    {
      // Unbinding again throws IllegalArgumentException, which is ignored here; the null result is
      // dropped if a reply was already delivered.
      context.unbindService(this);
    }
    catch (IllegalArgumentException localIllegalArgumentException) {}
    deliverResult(null);
  }
  
  public static void handleReply(AuthServiceConnection paramAuthServiceConnection, Message paramMessage)
  {
    if ((paramMessage.what == paramAuthServiceConnection.requestWhat) && (paramMessage.arg2 == 2)) {
      Bundle localBundle = paramMessage.getData();
      // Any nonzero error code reports null; a bundle without the key reads as 0 and counts as
      // success.
      if (localBundle.getInt("com.zing.zalo.platform.result.ERROR_CODE") != 0) {
        paramAuthServiceConnection.deliverResult(null);
      } else {
        paramAuthServiceConnection.deliverResult(localBundle);
      }
      
      try
      {
        // One reply completes the exchange, so the binding is released right after.
        paramAuthServiceConnection.context.unbindService(paramAuthServiceConnection);
      }
      catch (IllegalArgumentException localIllegalArgumentException) {
        Log.v(localIllegalArgumentException.toString());
      }
    }
  }
  
  public static abstract interface AuthCallback
  {
    public abstract void onResult(Bundle paramBundle);
  }
}
