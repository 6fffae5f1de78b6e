/*
 * Keeps MsgHandlers by key and routes each decoded message from its MsgProcessChannel to the
 * handler named in it. The constructor sets itself as the channel's callback. Registering a
 * handler hands it the channel so it can send to Flutter. A second handler with the same key
 * replaces the first.
 */
package com.cyvarix.taoliapp.fx.hybrid.channel;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import io.flutter.plugin.common.BasicMessageChannel;

import java.util.Map;

public class MsgDispatcher implements MsgProcessChannel.MessageCallback {

	private final MsgProcessChannel msgChannel;
	private final Map<String, MsgHandler> mMsgHandlerMap = new ArrayMap<>();

	public MsgDispatcher(MsgProcessChannel msgChannel) {
		this.msgChannel = msgChannel;
		this.msgChannel.setHandler(this);
	}

	public synchronized void registers(MsgHandler... msgHandlers) {
		if (msgHandlers != null) {
			for (MsgHandler handler : msgHandlers) {
				// Resolves to the single-handler overload, which skips null entries.
				registers(handler);
			}
		}
	}

	public void registers(MsgHandler msgHandler) {
		if (msgHandler != null) {
			msgHandler.setMsgChannel(msgChannel);
			mMsgHandlerMap.put(msgHandler.getHandlerKey(), msgHandler);
		}
	}

	public void unregister(String handlerKey) {
		mMsgHandlerMap.remove(handlerKey);
	}

	/**
	 * Returns null for an unknown key; the cast to T is unchecked.
	 */
	public <T extends MsgHandler> T getMsgHandler(String handlerKey) {
		return (T) mMsgHandlerMap.get(handlerKey);
	}

	@Override
	public void onMessage(String handlerKey, String mode, String key, @NonNull ArgumentsBody body,
	                      @NonNull BasicMessageChannel.Reply<Object> callback) {
		// Messages for a key with no registered handler get an empty reply.
		MsgHandler handler = handlerKey != null ? getMsgHandler(handlerKey) : null;
		if (handler != null) {
			handler.handleMessage(mode, key, body, callback);
		} else if (handlerKey != null) {
			callback.reply(null);
		}
	}
}
