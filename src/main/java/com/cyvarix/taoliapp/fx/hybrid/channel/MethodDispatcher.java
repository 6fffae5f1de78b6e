/*
 * Keeps MethodHandlers by key and routes each decoded call from its MethodProcessChannel to the
 * handler named in it. The constructor sets itself as the channel's callback. Registering a
 * handler also gives it that channel so it can call Flutter.
 */
package com.cyvarix.taoliapp.fx.hybrid.channel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

public class MethodDispatcher implements MethodProcessChannel.MethodCallback {

	private final MethodProcessChannel methodChannel;
	private final Map<String, MethodHandler> mMethodHandlerMap = new ArrayMap<>();

	public MethodDispatcher(MethodProcessChannel msgChannel) {
		this.methodChannel = msgChannel;
		this.methodChannel.setHandler(this);
	}

	public synchronized void registers(MethodHandler... methodHandlers) {
		if (methodHandlers != null) {
			for (MethodHandler handler : methodHandlers) {
				// Resolves to the single-handler overload, which skips null entries.
				registers(handler);
			}
		}
	}

	public void registers(MethodHandler msgHandler) {
		if (msgHandler != null) {
			msgHandler.setMethodChannel(methodChannel);
			// A second handler with the same key replaces the first.
			mMethodHandlerMap.put(msgHandler.getHandlerKey(), msgHandler);
		}
	}

	/**
	 * Removing an unknown key does nothing.
	 */
	public void unregister(String handlerKey) {
		mMethodHandlerMap.remove(handlerKey);
	}

	@Nullable
	public <T extends MethodHandler> T getMethodHandler(String handlerKey) {
		return (T) mMethodHandlerMap.get(handlerKey);
	}

	@Override
	public void onMethodCall(String handlerKey, @NonNull MethodCall call, @NonNull MethodChannel.Result result) {
		// The key is looked up as given; a key with no registered handler is reported as not implemented.
		if (handlerKey != null) {
			MethodHandler handler = getMethodHandler(handlerKey);
			if (handler != null) {
				handler.handleMethodCall(call, result);
			} else {
				result.notImplemented();
			}
		}
	}
}
