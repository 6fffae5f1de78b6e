/*
 * Holds the Flutter engine and two lazily made dispatchers: one for a BasicMessageChannel named
 * hybrid_msg_channel, one for a MethodChannel named hybrid_method_channel. init must run before
 * the first register call, because creating either channel with a null engine throws. Once made, a
 * dispatcher keeps its channel, so a later init with another engine does not rebuild it. Lookups
 * and unregistering before any registration return null or do nothing.
 */
package com.cyvarix.taoliapp.fx.hybrid.channel;

import androidx.annotation.Nullable;

import io.flutter.embedding.engine.FlutterEngine;

public class HybridChannel {
	private static final String MSG_CHANNEL_NAME = "hybrid_msg_channel";
	private static final String METHOD_CHANNEL_NAME = "hybrid_method_channel";
	private static MsgDispatcher mMsgDispatcher;

	private static FlutterEngine engine;
	private static MethodDispatcher mMethodDispatcher;

	public static void init(FlutterEngine engine) {
		HybridChannel.engine = engine;
	}

	/**
	 * 给Flutter侧发送消息或者主动获取Flutter侧的数据[BasicMessageChannel]
	 * 如果双端的BasicMessageChannel注册了相同名称的事件，
	 * 那么:
	 * ---- 注册的BasicMessageChannel.Reply，会收到对端端发起的 getData，进行onFlutterGet回调
	 * ---- 注册的BasicMessageChannel.MessageHandler，会收到对端的 setData，进行onFlutterSet回调
	 * ---- 接收对端调用 setData 或者 getData 时，都会在内部创建一个BasicMessageChannel.Reply类型的返回结果让开发者进行临时的回调。
	 */
	public static void register(MsgHandler msgHandler) {
		if (msgHandler == null) {
			return;
		}
		// The first message handler registered creates the channel and dispatcher; later ones
		// reuse them.
		if (mMsgDispatcher == null) {
			MsgProcessChannel msgChannel = new MsgProcessChannel(engine, MSG_CHANNEL_NAME);
			mMsgDispatcher = new MsgDispatcher(msgChannel);
		}
		// The handler is filed under its key, by default its simple class name. It replaces any
		// handler already filed under that key.
		mMsgDispatcher.registers(msgHandler);
	}

	public static void registers(MsgHandler... msgHandlers) {
		if (msgHandlers == null) {
			return;
		}
		for (MsgHandler handler : msgHandlers) {
			register(handler);
		}
	}

	public static void unregisterMsgHandler(String handlerKey) {
		if (mMsgDispatcher != null) {
			mMsgDispatcher.unregister(handlerKey);
		}
	}

	/**
	 * 处理Flutter侧发过来的请求, 返回一个结果(主动调到Flutter的方法记得先注册)[MethodChannel]
	 */
	public static void register(MethodHandler methodHandler) {
		if (methodHandler == null) {
			return;
		}
		if (mMethodDispatcher == null) {
			MethodProcessChannel msgChannel = new MethodProcessChannel(engine, METHOD_CHANNEL_NAME);
			mMethodDispatcher = new MethodDispatcher(msgChannel);
		}
		mMethodDispatcher.registers(methodHandler);
	}

	public static void registers(MethodHandler... methodHandlers) {
		if (methodHandlers == null) {
			return;
		}
		for (MethodHandler handler : methodHandlers) {
			register(handler);
		}
	}

	public static void unregisterMethodHandler(String handlerKey) {
		if (mMethodDispatcher != null) {
			mMethodDispatcher.unregister(handlerKey);
		}
	}

	@Nullable
	public static <T extends MsgHandler> T getMsgHandler(String handlerKey) {
		if (mMsgDispatcher == null) {
			return null;
		}
		return mMsgDispatcher.getMsgHandler(handlerKey);
	}

	@Nullable
	public static <T extends MethodHandler> T getMethodHandler(String handlerKey) {
		if (mMethodDispatcher == null) {
			return null;
		}
		return mMethodDispatcher.getMethodHandler(handlerKey);
	}
}
