/*
 * Base class for a keyed handler on the shared message channel. It answers Flutter's SET and GET
 * messages and sends its own with postData and getData. The key defaults to the simple class name
 * and is sent as handlerKey, so the other side can address the same handler.
 */
package com.cyvarix.taoliapp.fx.hybrid.channel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.BasicMessageChannel;

public abstract class MsgHandler {

	private final String handlerKey;
	private MsgProcessChannel msgChannel;

	public MsgHandler() {
		this(null);
	}

	public MsgHandler(@Nullable String key) {
		handlerKey = key == null ? getClass().getSimpleName() : key;
	}

	void setMsgChannel(MsgProcessChannel msgChannel) {
		this.msgChannel = msgChannel;
	}

	public String getHandlerKey() {
		return handlerKey;
	}

	void handleMessage(String mode, String key, @NonNull ArgumentsBody body,
	                   @NonNull BasicMessageChannel.Reply<Object> callback) {
		// Mode "SET" goes to onFlutterSet and any other non-empty mode to onFlutterGet. An empty
		// mode or null key calls neither.
		if (!TextUtils.isEmpty(mode) && key != null) {
			if (TextUtils.equals("SET", mode)) {
				onFlutterSet(key, body, callback);
			} else {
				onFlutterGet(key, body, callback);
			}
		}
	}

	public abstract void onFlutterGet(String key, @NonNull ArgumentsBody body,
	                                  @NonNull BasicMessageChannel.Reply<Object> callback);

	public abstract void onFlutterSet(String key, @NonNull ArgumentsBody body,
	                                  @NonNull BasicMessageChannel.Reply<Object> callback);

	public void getData(String key, @Nullable BasicMessageChannel.Reply<Object> callback) {
		getData(key, null, callback);
	}

	public void getData(String key, @Nullable Object arguments,
	                    @Nullable BasicMessageChannel.Reply<Object> callback) {
		// Only GET carries a reply callback; postData sends SET with none. The channel exists only
		// after registration through MsgDispatcher.
		msgChannel.sendMsg(getHandlerKey(), "GET", key, arguments, callback);
	}

	public void postData(String key) {
		postData(key, null);
	}

	public void postData(String key, @Nullable Object arguments) {
		msgChannel.sendMsg(getHandlerKey(), "SET", key, arguments, null);
	}
}
