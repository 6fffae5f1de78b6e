/*
 * Shares one MethodChannel among many handlers by encoding the target key into the method name as
 * method@handlerKey. invokeMethod encodes outgoing calls. Incoming calls are split back into
 * method and key, rebuilt as a plain MethodCall and passed to the single MethodCallback set with
 * setHandler.
 */
package com.cyvarix.taoliapp.fx.hybrid.channel;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;

public class MethodProcessChannel implements MethodChannel.MethodCallHandler {
	public static final String HANDLER_KEY_SYMBOL = "@";

	private final MethodChannel mMethodChannel;

	private MethodCallback methodCallback;

	public MethodProcessChannel(FlutterEngine engine, String channelName) {
		if (engine == null) {
			throw new RuntimeException("flutter engine be null");
		}
		this.mMethodChannel = new MethodChannel(engine.getDartExecutor(), channelName, StandardMethodCodec.INSTANCE);
		this.mMethodChannel.setMethodCallHandler(this);
	}

	/**
	 * 设置流程处理回调
	 */
	public void setHandler(MethodCallback methodCallback) {
		this.methodCallback = methodCallback;
	}

	/**
	 * 移除流程处理回调
	 */
	public void removeHandler() {
		this.methodCallback = null;
	}

	private String getFakeMethod(String handlerKey, String method) {
		// For example, method "login" with key "UserHandler" becomes "login@UserHandler".
		return method + HANDLER_KEY_SYMBOL + handlerKey;
	}

	private String getHandlerKey(String fakeMethod) {
		// split takes a regex, but "@" has no special meaning there. With extra "@" signs only the
		// first two pieces count, so "a@b@c" gives key "b".
		String[] split = fakeMethod.split(HANDLER_KEY_SYMBOL);
		if (split.length >= 2) {
			return split[1];
		}
		return null;
	}

	private String getMethod(String fakeMethod) {
		String[] split = fakeMethod.split(HANDLER_KEY_SYMBOL);
		if (split.length >= 2) {
			return split[0];
		}
		return null;
	}

	/**
	 * 发送消息
	 *
	 * @param key       消息标识
	 * @param arguments 消息内容
	 * @param callback  发送结果回执
	 */
	public void invokeMethod(String key, String method, Object arguments,
	                         MethodChannel.Result callback) {
		this.mMethodChannel.invokeMethod(getFakeMethod(key, method), arguments, callback);
	}

	@Override
	public void onMethodCall(@NonNull MethodCall methodCall,
	                         @NonNull MethodChannel.Result result) {
		String handlerKey = getHandlerKey(methodCall.method);
		String method = getMethod(methodCall.method);
		// If the name has no "@" or no callback is set, the call is not passed on and result is
		// never used.
		if (methodCallback != null && handlerKey != null && method != null) {
			methodCallback.onMethodCall(handlerKey, new MethodCall(method, methodCall.arguments), result);
		}
	}

	public interface MethodCallback {
		void onMethodCall(String handlerKey, @NonNull MethodCall call, @NonNull MethodChannel.Result result);
	}
}
