/*
 * Carries keyed messages over one BasicMessageChannel using the standard codec. Each message is a
 * map with the entries handlerKey, mode, key and arguments. sendMsg builds that map with
 * getMsgMap. onMessage reads it back with the getters and passes the parts, with arguments wrapped
 * in ArgumentsBody, to the single MessageCallback set through setHandler. Both sides must agree on
 * these four entry names.
 */
package com.cyvarix.taoliapp.fx.hybrid.channel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.Map;

public class MsgProcessChannel implements BasicMessageChannel.MessageHandler<Object> {
	public static final String HANDLER_KEY = "handlerKey";
	public static final String MODE = "mode";
	public static final String KEY = "key";
	public static final String ARGUMENTS = "arguments";

	private final BasicMessageChannel<Object> mMessageChannel;

	private MessageCallback messageCallback;

	public MsgProcessChannel(FlutterEngine engine, String channelName) {
		if (engine == null) {
			throw new RuntimeException("flutter engine be null");
		}

		this.mMessageChannel = new BasicMessageChannel<>(engine.getDartExecutor(), channelName, StandardMessageCodec.INSTANCE);
		this.mMessageChannel.setMessageHandler(this);
	}

	/**
	 * 设置流程处理回调
	 */
	public void setHandler(MessageCallback messageCallback) {
		this.messageCallback = messageCallback;
	}

	/**
	 * 移除流程处理回调
	 */
	public void removeHandler() {
		this.messageCallback = null;
	}

	private Map<Object, Object> getMsgMap(String handlerKey, String mode, String key, Object arguments) {
		// A null arguments value is stored as a null entry, which the standard codec can encode.
		Map<Object, Object> map = new ArrayMap<>();
		map.put(HANDLER_KEY, handlerKey);
		map.put(MODE, mode);
		map.put(KEY, key);
		map.put(ARGUMENTS, arguments);
		return map;
	}

	private String getHandlerKey(Object msg) {
		if (msg instanceof Map) {
			// A message that is not a Map gives null for every field. A handlerKey value that is
			// not a String fails the cast.
			return (String) ((Map<?, ?>) msg).get(HANDLER_KEY);
		}
		return null;
	}

	private String getKey(Object msg) {
		if (msg instanceof Map) {
			return (String) ((Map<?, ?>) msg).get(KEY);
		}
		return null;
	}

	private String getMode(Object msg) {
		if (msg instanceof Map) {
			return (String) ((Map<?, ?>) msg).get(MODE);
		}
		return null;
	}

	private Object getArguments(Object msg) {
		if (msg instanceof Map) {
			return ((Map<?, ?>) msg).get(ARGUMENTS);
		}
		return null;
	}

	/**
	 * 发送消息
	 *
	 * @param mode      消息类型
	 * @param key       消息标识
	 * @param arguments 消息内容
	 * @param reply 发送结果回执
	 */
	public void sendMsg(@NonNull String handlerKey,
	                    @NonNull String mode,
	                    @NonNull String key,
	                    @Nullable Object arguments,
	                    @Nullable BasicMessageChannel.Reply<Object> reply) {
		// Although key is marked NonNull, a null key is rejected at run time with AssertionError
		// before anything is sent.
		if (key == null) {
			throw new AssertionError("Parameter key must not be null.");
		}
		this.mMessageChannel.send(getMsgMap(handlerKey, mode, key, arguments), reply);
	}

	@Override
	public void onMessage(@Nullable Object msg, @NonNull BasicMessageChannel.Reply<Object> reply) {
		String handlerKey = getHandlerKey(msg);
		String mode = getMode(msg);
		String key = getKey(msg);
		Object arguments = getArguments(msg);
		// Messages missing handlerKey, mode or key, or arriving before a callback is set, are not
		// dispatched, and reply is not called.
		if (messageCallback != null && handlerKey != null && !TextUtils.isEmpty(mode) && key != null) {
			messageCallback.onMessage(handlerKey, mode, key, new ArgumentsBody(arguments), reply);
		}
	}

	public interface MessageCallback {
		void onMessage(String handlerKey, String mode, String key, @NonNull ArgumentsBody body,
		               @NonNull BasicMessageChannel.Reply<Object> callback);
	}
}
