/*
 * Supplies an empty body for every callback in OnZIMUpdateListener, so a subclass overrides only
 * the events it handles and the rest do nothing. Being abstract, it cannot be instantiated
 * directly; an anonymous or named subclass is passed wherever the listener is expected.
 */
package com.cyvarix.taoliapp.zego.im.listener;

import im.zego.zim.ZIM;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMediaMessage;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageReceivedInfo;
import im.zego.zim.entity.ZIMMultipleMessage;
import im.zego.zim.enums.ZIMConversationType;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public abstract class OnZIMUpdateAdapter implements OnZIMUpdateListener {

    @Override
    public void onLoggedIn(@Nullable ZIMError zimError) {

    }

    @Override
    public void onMessageAttached(@Nullable ZIMMessage zimMessage) {

    }

    @Override
    public void onMessageSent(@Nullable ZIMMessage message, @Nullable ZIMError errorInfo) {

    }

    @Override
    public void onMediaUploadingProgress(@Nullable ZIMMediaMessage message, long currentFileSize, long totalFileSize) {

    }

    @Override
    public void onMultipleMediaUploadingProgress(@Nullable ZIMMultipleMessage zimMessage, long fileCurrentSize, long fileTotalSize, int messageSubcardIndex, long subcardFileCurrentSize, long subcardFileTotalSize) {

    }

    @Override
    public void onMessageQueried(@Nullable String conversationID, @Nullable ZIMConversationType conversationType, @Nullable ArrayList<ZIMMessage> messageList, @Nullable ZIMError errorInfo, @Nullable String nextMessageFlag) {

    }

    /**
     * The peer, room and group receive callbacks share one shape and differ only in the source ID;
     * each default does nothing.
     */
    @Override
    public void onPeerMessageReceived(@Nullable ZIM zim, @Nullable ArrayList<ZIMMessage> messageList, @Nullable ZIMMessageReceivedInfo info, @Nullable String fromUserID) {

    }

    @Override
    public void onRoomMessageReceived(@Nullable ZIM zim, @Nullable ArrayList<ZIMMessage> messageList, @Nullable ZIMMessageReceivedInfo info, @Nullable String fromRoomID) {

    }

    @Override
    public void onGroupMessageReceived(@Nullable ZIM zim, @Nullable ArrayList<ZIMMessage> messageList, @Nullable ZIMMessageReceivedInfo info, @Nullable String fromGroupID) {

    }
}
