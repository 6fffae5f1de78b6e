/*
 * Declares the callbacks through which ZIM messaging events reach app code: login result, message
 * attachment, send result, upload progress for single and multi-part media messages, history query
 * results, and messages received from a peer, room or group. Every reference parameter is marked
 * nullable, so implementers must check before use. OnZIMUpdateAdapter implements all of them as
 * no-ops.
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

public interface OnZIMUpdateListener {

    void onLoggedIn(
            @Nullable ZIMError zimError);

    void onMessageAttached(
            @Nullable ZIMMessage zimMessage);

    void onMessageSent(
            @Nullable
            ZIMMessage message,
            @Nullable
            ZIMError errorInfo);

    void onMediaUploadingProgress(
            @Nullable
            ZIMMediaMessage message,
            long currentFileSize,
            long totalFileSize);

    /**
     * Carries two byte-count pairs, one for the file and one for the subcard at
     * messageSubcardIndex; a pair of 50 and 200 gives 25 percent.
     */
    void onMultipleMediaUploadingProgress(
            @Nullable ZIMMultipleMessage zimMessage,
            long fileCurrentSize,
            long fileTotalSize,
            int messageSubcardIndex,
            long subcardFileCurrentSize,
            long subcardFileTotalSize);

    void onMessageQueried(
            @Nullable String conversationID,
            @Nullable ZIMConversationType conversationType,
            @Nullable ArrayList<ZIMMessage> messageList,
            @Nullable ZIMError errorInfo,
            @Nullable String nextMessageFlag);

    /**
     * Messages arrive as a list, so one call can deliver several messages, all sharing the single
     * source ID passed with them.
     */
    void onPeerMessageReceived(
            @Nullable ZIM zim,
            @Nullable ArrayList<ZIMMessage> messageList,
            @Nullable ZIMMessageReceivedInfo info,
            @Nullable String fromUserID);

    void onRoomMessageReceived(
            @Nullable ZIM zim,
            @Nullable ArrayList<ZIMMessage> messageList,
            @Nullable ZIMMessageReceivedInfo info,
            @Nullable String fromRoomID);

    void onGroupMessageReceived(
            @Nullable ZIM zim,
            @Nullable ArrayList<ZIMMessage> messageList,
            @Nullable ZIMMessageReceivedInfo info,
            @Nullable String fromGroupID);

}
