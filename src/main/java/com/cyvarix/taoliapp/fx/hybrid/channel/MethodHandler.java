/*
 * Base class for a keyed handler of Flutter method calls that can also call Flutter methods under
 * the same key. The key is the given string, or the simple class name when that is null. It must
 * match the key Flutter puts after "@" in the method name.
 */
package com.cyvarix.taoliapp.fx.hybrid.channel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public abstract class MethodHandler {

	private final String handlerKey;
	private MethodProcessChannel methodChannel;

	public MethodHandler() {
		this(null);
	}

	public MethodHandler(@Nullable String key) {
		handlerKey = key == null ? getClass().getSimpleName() : key;
	}

	void setMethodChannel(MethodProcessChannel methodChannel) {
		this.methodChannel = methodChannel;
	}

	public String getHandlerKey() {
		return handlerKey;
	}

	void handleMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
		onFlutterMethodCall(call, result);
	}

	public abstract void onFlutterMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result);

	public void invokeMethod(String method,
	                         @Nullable MethodChannel.Result callback) {
		invokeMethod(method, null, callback);
	}

	public void invokeMethod(String method,
	                         @Nullable Object arguments,
	                         @Nullable MethodChannel.Result callback) {
		// The channel is set only when MethodDispatcher registers this handler, so calls made
		// before registration have no channel to go through.
		methodChannel.invokeMethod(getHandlerKey(), method, arguments, callback);
	}
}
