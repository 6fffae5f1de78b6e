/*
 * Bridges Java callers to a native library. Each static method on the ZIMGenMethod interface
 * forwards its arguments to the same-named static native method on the nested CppProxy class,
 * unchanged and in the same order, and returns whatever that native call returns. Most operations
 * take a long handle first and an int sequence last, and return void, so no result comes back
 * through the call itself. A few process-level setters, along with getInstance and getVersion,
 * take no handle at all. CppProxy also wraps one native reference per instance and releases it at
 * most once, either on an explicit call or at finalization.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Acts as a namespace of static entry points with no abstract methods, so CppProxy implements it
 * without supplying any bodies. Java does not inherit static interface methods into implementing
 * classes. That is why CppProxy's natives can share these names without clashing, and why each
 * wrapper's explicit CppProxy qualifier reaches the native instead of recursing into the wrapper.
 */
public interface ZIMGenMethod {
    /**
     * Returns nothing, so any outcome must reach the caller by some route other than this call.
     * Like every void wrapper below, it checks no argument in Java: a null config, a zero handle
     * or any sequence value reaches native code as given.
     */
    static void acceptFriendApplication(long handle, String userID, ZIMGenFriendApplicationAcceptConfig config, int sequence)
    {
        CppProxy.acceptFriendApplication(handle, userID, config, sequence);
    }
    /**
     * Takes inviterUserID and groupID as two Strings, in that order. Swapping them still compiles,
     * so callers must keep the inviter first and the group second to match the native parameter
     * list.
     */
    static void acceptGroupInviteApplication(long handler, String inviterUserID, String groupID, ZIMGenGroupInviteApplicationAcceptConfig config, int sequence)
    {
        CppProxy.acceptGroupInviteApplication(handler, inviterUserID, groupID, config, sequence);
    }
    /**
     * Has the same shape as the invite-acceptance wrapper, but the first String is the applicant's
     * userID; the order is user, then group.
     */
    static void acceptGroupJoinApplication(long handler, String userID, String groupID, ZIMGenGroupJoinApplicationAcceptConfig config, int sequence)
    {
        CppProxy.acceptGroupJoinApplication(handler, userID, groupID, config, sequence);
    }
    /**
     * The user id is a plain String, and the config object goes across with no default filled in.
     * A null config is not intercepted here.
     */
    static void addFriend(long handle, String userId, ZIMGenFriendAddConfig config, int sequence)
    {
        CppProxy.addFriend(handle, userId, config, sequence);
    }
    /**
     * Puts reactionType before the message, the reverse of the message-first order that
     * editMessage and revokeMessage use. deleteMessageReaction keeps this same reaction-first
     * order.
     */
    static void addMessageReaction(long handle, String reactionType, ZIMGenMessage genMessage, int sequence)
    {
        CppProxy.addMessageReaction(handle, reactionType, genMessage, sequence);
    }
    /**
     * The parameter is declared as ArrayList rather than List. Changing it here means changing the
     * CppProxy native in step, because the wrapper compiles against that signature. Empty lists
     * and duplicate ids pass through untouched.
     */
    static void addUsersToBlacklist(long handle, ArrayList<String> userIds, int sequence)
    {
        CppProxy.addUsersToBlacklist(handle, userIds, sequence);
    }
    /**
     * Nothing in Java links this call to endRoomAttributesBatchOperation. They are independent
     * native calls, so any matching of the two by roomId is up to the caller and the native side.
     */
    static void beginRoomAttributesBatchOperation(long handle, String roomId, ZIMGenRoomAttributesBatchOperationConfig genConfig, int sequence)
    {
        CppProxy.beginRoomAttributesBatchOperation(handle, roomId, genConfig, sequence);
    }
    /**
     * The call methods identify a call by a String callId and take a config class specific to each
     * action. Because those classes are all distinct, passing one action's config to another
     * action fails at compile time rather than at run time.
     */
    static void callAccept(long handle, String callId, ZIMGenCallAcceptConfig genConfig, int sequence)
    {
        CppProxy.callAccept(handle, callId, genConfig, sequence);
    }
    /**
     * Puts invitees before callId, while callingInvite takes callId first. The types differ, so
     * the compiler catches a swap.
     */
    static void callCancel(long handle, ArrayList<String> invitees, String callId, ZIMGenCallCancelConfig genConfig, int sequence)
    {
        CppProxy.callCancel(handle, invitees, callId, genConfig, sequence);
    }
    /**
     * Has the same callId-plus-config shape as callAccept, callJoin, callQuit and callReject.
     */
    static void callEnd(long handle, String callId, ZIMGenCallEndConfig genConfig, int sequence)
    {
        CppProxy.callEnd(handle, callId, genConfig, sequence);
    }
    /**
     * Takes no callId, unlike every other call-related method here. Only the invitees list and the
     * config describe the request.
     */
    static void callInvite(long handle, ArrayList<String> invitees, ZIMGenCallInviteConfig genConfig, int sequence)
    {
        CppProxy.callInvite(handle, invitees, genConfig, sequence);
    }
    static void callJoin(long handle, String callId, ZIMGenCallJoinConfig genConfig, int sequence)
    {
        CppProxy.callJoin(handle, callId, genConfig, sequence);
    }
    static void callQuit(long handle, String callId, ZIMGenCallQuitConfig genConfig, int sequence)
    {
        CppProxy.callQuit(handle, callId, genConfig, sequence);
    }
    static void callReject(long handle, String callId, ZIMGenCallRejectConfig genConfig, int sequence)
    {
        CppProxy.callReject(handle, callId, genConfig, sequence);
    }
    /**
     * Puts callId before invitees, the opposite order from callCancel.
     */
    static void callingInvite(long handle, String callId, ArrayList<String> invitees, ZIMGenCallingInviteConfig genConfig, int sequence)
    {
        CppProxy.callingInvite(handle, callId, invitees, genConfig, sequence);
    }
    /**
     * Identifies its target by a ZIMGenMessage object rather than an id string. The reaction,
     * edit, revoke, reply and receipt-query methods do the same.
     */
    static void cancelSendingMessage(long handle, ZIMGenMessage genMessage, ZIMGenSendingMessageCancelConfig genConfig, int sequence)
    {
        CppProxy.cancelSendingMessage(handle, genMessage, genConfig, sequence);
    }
    /**
     * Takes a list of user ids plus a config, whereas checkUserIsInBlacklist takes a single id and
     * no config.
     */
    static void checkFriendsRelation(long handle, ArrayList<String> userIds, ZIMGenFriendCheckConfig config, int sequence)
    {
        CppProxy.checkFriendsRelation(handle, userIds, config, sequence);
    }
    static void checkUserIsInBlacklist(long handle, String userID, int sequence)
    {
        CppProxy.checkUserIsInBlacklist(handle, userID, sequence);
    }
    /**
     * Receives only the handle and sequence. There is no conversation or filter argument to narrow
     * its scope from the Java side.
     */
    static void clearConversationTotalUnreadMessageCount(long handle, int sequence)
    {
        CppProxy.clearConversationTotalUnreadMessageCount(handle, sequence);
    }
    /**
     * Passes type as a raw int next to conversationId, with no enum or range check between caller
     * and native code, so an out-of-range value goes through as is. The same holds for every int
     * type, conversationType, fileType, role, status, markType and mode parameter in this
     * interface.
     */
    static void clearConversationUnreadMessageCount(long handle, String conversationId, int type, int sequence)
    {
        CppProxy.clearConversationUnreadMessageCount(handle, conversationId, type, sequence);
    }
    /**
     * The config is the only input besides handle and sequence. clearLocalFileCache and
     * queryLocalFileCache use separate config classes, so neither config can be passed to the
     * other method.
     */
    static void clearLocalFileCache(long handle, ZIMGenFileCacheClearConfig genConfig, int sequence)
    {
        CppProxy.clearLocalFileCache(handle, genConfig, sequence);
    }
    /**
     * Member ids travel as a separate list beside groupInfo. An empty or null list is forwarded
     * without inspection.
     */
    static void createGroup(long handle, ZIMGenGroupInfo groupInfo, ArrayList<String> userIdList, ZIMGenGroupAdvancedConfig genConfig, int sequence)
    {
        CppProxy.createGroup(handle, groupInfo, userIdList, genConfig, sequence);
    }
    /**
     * Takes the config before roomInfo, the reverse of enterRoom. The two types differ, so a swap
     * fails to compile, but the wrapper and the native declaration must keep the same order.
     */
    static void createRoom(long handle, ZIMGenRoomAdvancedConfig genConfig, ZIMGenRoomInfo roomInfo, int sequence)
    {
        CppProxy.createRoom(handle, genConfig, roomInfo, sequence);
    }
    /**
     * Takes no conversationID. It shares ZIMGenMessageDeleteConfig with deleteAllMessage and
     * deleteMessages.
     */
    static void deleteAllConversationMessages(long handle, ZIMGenMessageDeleteConfig genConfig, int sequence)
    {
        CppProxy.deleteAllConversationMessages(handle, genConfig, sequence);
    }
    /**
     * The conversation-wide counterpart of deleteConversation, sharing its
     * ZIMGenConversationDeleteConfig.
     */
    static void deleteAllConversations(long handle, ZIMGenConversationDeleteConfig genConfig, int sequence)
    {
        CppProxy.deleteAllConversations(handle, genConfig, sequence);
    }
    /**
     * conversationID and the int type together name one conversation; this same pair recurs
     * throughout the interface.
     */
    static void deleteAllMessage(long handle, String conversationID, int type, ZIMGenMessageDeleteConfig genConfig, int sequence)
    {
        CppProxy.deleteAllMessage(handle, conversationID, type, genConfig, sequence);
    }
    static void deleteConversation(long handle, String conversationID, int type, ZIMGenConversationDeleteConfig genConfig, int sequence)
    {
        CppProxy.deleteConversation(handle, conversationID, type, genConfig, sequence);
    }
    static void deleteFriends(long handle, ArrayList<String> userIds, ZIMGenFriendDeleteConfig config, int sequence)
    {
        CppProxy.deleteFriends(handle, userIds, config, sequence);
    }
    /**
     * Puts the attribute-name list before groupId; queryGroupAttributes uses the same order.
     */
    static void deleteGroupAttributes(long handle, ArrayList<String> groupAttributes, String groupId, int sequence)
    {
        CppProxy.deleteGroupAttributes(handle, groupAttributes, groupId, sequence);
    }
    static void deleteMessageReaction(long handle, String reactionType, ZIMGenMessage genMessage, int sequence)
    {
        CppProxy.deleteMessageReaction(handle, reactionType, genMessage, sequence);
    }
    /**
     * Takes the message objects and the conversation they are removed from. Nothing in Java checks
     * that each message belongs to that conversationID and type.
     */
    static void deleteMessages(long handle, ArrayList<ZIMGenMessage> messageList, String conversationID, int type, ZIMGenMessageDeleteConfig genConfig, int sequence)
    {
        CppProxy.deleteMessages(handle, messageList, conversationID, type, genConfig, sequence);
    }
    /**
     * Passes the keys list first, then roomId, then the config; an empty keys list is forwarded
     * unchanged.
     */
    static void deleteRoomAttributes(long handle, ArrayList<String> keys, String roomId, ZIMGenRoomAttributesDeleteConfig genConfig, int sequence)
    {
        CppProxy.deleteRoomAttributes(handle, keys, roomId, genConfig, sequence);
    }
    /**
     * Static release by an explicit handle, separate from CppProxy's instance-level nativeDestroy.
     * The destroyed flag does not guard this path, so every call is forwarded.
     */
    static void destroy(long handle)
    {
        CppProxy.destroy(handle);
    }
    static void dismissGroup(long handle, String groupId, int sequence)
    {
        CppProxy.dismissGroup(handle, groupId, sequence);
    }
    /**
     * fileType is a raw int chosen by the caller; the media message and the download config travel
     * with it unchanged.
     */
    static void downloadMediaFile(long handle, ZIMGenMessage genMediaMessage, int fileType, ZIMGenMediaDownloadConfig genConfig, int sequence)
    {
        CppProxy.downloadMediaFile(handle, genMediaMessage, fileType, genConfig, sequence);
    }
    static void editMessage(long handle, ZIMGenMessage genMessage, ZIMGenMessageEditConfig genConfig, int sequence)
    {
        CppProxy.editMessage(handle, genMessage, genConfig, sequence);
    }
    /**
     * Takes no config, unlike its begin counterpart, which also takes a
     * ZIMGenRoomAttributesBatchOperationConfig.
     */
    static void endRoomAttributesBatchOperation(long handle, String roomId, int sequence)
    {
        CppProxy.endRoomAttributesBatchOperation(handle, roomId, sequence);
    }
    /**
     * Puts roomInfo before the config, the opposite of createRoom.
     */
    static void enterRoom(long handle, ZIMGenRoomInfo roomInfo, ZIMGenRoomAdvancedConfig genConfig, int sequence)
    {
        CppProxy.enterRoom(handle, roomInfo, genConfig, sequence);
    }
    /**
     * Passes the folder path as a String. Java checks neither its existence nor its permissions;
     * importLocalMessages follows the same rule.
     */
    static void exportLocalMessages(long handle, String folderPath, ZIMGenMessageExportConfig genConfig, int sequence)
    {
        CppProxy.exportLocalMessages(handle, folderPath, genConfig, sequence);
    }
    /**
     * Returns the long produced by native code as is, with no zero check at this level.
     */
    static long getInstance()
    {
        return CppProxy.getInstance();
    }
    /**
     * Returns the native String directly. Nothing is cached in Java, so each call crosses into
     * native code.
     */
    static String getVersion()
    {
        return CppProxy.getVersion();
    }
    static void importLocalMessages(long handle, String folderPath, ZIMGenMessageImportConfig genConfig, int sequence)
    {
        CppProxy.importLocalMessages(handle, folderPath, genConfig, sequence);
    }
    /**
     * conversationID and senderUserId are both Strings, separated by the int conversationType.
     * Swapping the two Strings still compiles, so their positions must be kept by hand.
     */
    static void insertMessageToLocalDB(long handle, ZIMGenMessage message, String conversationID, int conversationType, String senderUserId, int sequence)
    {
        CppProxy.insertMessageToLocalDB(handle, message, conversationID, conversationType, senderUserId, sequence);
    }
    /**
     * Puts userIds before groupId, the same order kickGroupMembers uses.
     */
    static void inviteUsersIntoGroup(long handle, ArrayList<String> userIds, String groupId, int sequence)
    {
        CppProxy.inviteUsersIntoGroup(handle, userIds, groupId, sequence);
    }
    /**
     * Takes a single group id and no config, as does leaveGroup.
     */
    static void joinGroup(long handle, String groupId, int sequence)
    {
        CppProxy.joinGroup(handle, groupId, sequence);
    }
    /**
     * Takes a single room id and no config or room info, unlike enterRoom and createRoom.
     */
    static void joinRoom(long handle, String roomId, int sequence)
    {
        CppProxy.joinRoom(handle, roomId, sequence);
    }
    static void kickGroupMembers(long handle, ArrayList<String> userIds, String groupId, int sequence)
    {
        CppProxy.kickGroupMembers(handle, userIds, groupId, sequence);
    }
    /**
     * Takes no room id, so the handle and sequence are all that reach native code.
     */
    static void leaveAllRoom(long handle, int sequence)
    {
        CppProxy.leaveAllRoom(handle, sequence);
    }
    static void leaveGroup(long handle, String groupId, int sequence)
    {
        CppProxy.leaveGroup(handle, groupId, sequence);
    }
    static void leaveRoom(long handle, String roomId, int sequence)
    {
        CppProxy.leaveRoom(handle, roomId, sequence);
    }
    /**
     * login takes a sequence but logout does not. logout and destroy are the only handle-taking
     * methods here without a sequence argument.
     */
    static void login(long handle, String userID, ZIMGenLoginConfig config, int sequence)
    {
        CppProxy.login(handle, userID, config, sequence);
    }
    static void logout(long handle)
    {
        CppProxy.logout(handle);
    }
    /**
     * Puts the boolean isMute before groupID and the config. The same single entry is used
     * whichever value the flag holds.
     */
    static void muteGroup(long handle, boolean isMute, String groupID, ZIMGenGroupMuteConfig config, int sequence)
    {
        CppProxy.muteGroup(handle, isMute, groupID, config, sequence);
    }
    /**
     * The order is isMute, then the user list, then the group, then the config; only the list type
     * keeps it from being confused with the group String.
     */
    static void muteGroupMemberList(long handle, boolean isMute, ArrayList<String> userIDs, String groupID, ZIMGenGroupMemberMuteConfig config, int sequence)
    {
        CppProxy.muteGroupMemberList(handle, isMute, userIDs, groupID, config, sequence);
    }
    /**
     * Each query method returns void, so query results cannot come back from these calls
     * themselves.
     */
    static void queryBlacklist(long handle, ZIMGenBlacklistQueryConfig config, int sequence)
    {
        CppProxy.queryBlacklist(handle, config, sequence);
    }
    static void queryCallList(long handle, ZIMGenQueryCallListConfig genConfig, int sequence)
    {
        CppProxy.queryCallList(handle, genConfig, sequence);
    }
    static void queryCombineMessage(long handle, ZIMGenMessage genMessage, int sequence)
    {
        CppProxy.queryCombineMessage(handle, genMessage, sequence);
    }
    /**
     * Identifies one conversation by its id and int type, with no config.
     */
    static void queryConversation(long handle, String conversationID, int conversationType, int sequence)
    {
        CppProxy.queryConversation(handle, conversationID, conversationType, sequence);
    }
    /**
     * queryConversationList, queryConversationListWithConfig and queryConversationPinnedList all
     * take ZIMGenConversationQueryConfig.
     */
    static void queryConversationList(long handle, ZIMGenConversationQueryConfig genConfig, int sequence)
    {
        CppProxy.queryConversationList(handle, genConfig, sequence);
    }
    /**
     * Differs from queryConversationList only by the extra ZIMGenConversationFilterOption after
     * the config.
     */
    static void queryConversationListWithConfig(long handle, ZIMGenConversationQueryConfig genConfig, ZIMGenConversationFilterOption genOption, int sequence)
    {
        CppProxy.queryConversationListWithConfig(handle, genConfig, genOption, sequence);
    }
    static void queryConversationPinnedList(long handle, ZIMGenConversationQueryConfig genConfig, int sequence)
    {
        CppProxy.queryConversationPinnedList(handle, genConfig, sequence);
    }
    static void queryConversationTotalUnreadCount(long handle, ZIMGenConversationTotalUnreadCountQueryConfig genConfig, int sequence)
    {
        CppProxy.queryConversationTotalUnreadCount(handle, genConfig, sequence);
    }
    static void queryFriendApplicationList(long handle, ZIMGenFriendApplicationListQueryConfig config, int sequence)
    {
        CppProxy.queryFriendApplicationList(handle, config, sequence);
    }
    static void queryFriendList(long handle, ZIMGenFriendListQueryConfig config, int sequence)
    {
        CppProxy.queryFriendList(handle, config, sequence);
    }
    static void queryFriendsInfo(long handle, ArrayList<String> userIds, int sequence)
    {
        CppProxy.queryFriendsInfo(handle, userIds, sequence);
    }
    /**
     * Takes only groupId, whereas queryGroupAttributes also takes a list of attribute names.
     */
    static void queryGroupAllAttributes(long handle, String groupId, int sequence)
    {
        CppProxy.queryGroupAllAttributes(handle, groupId, sequence);
    }
    static void queryGroupApplicationList(long handler, ZIMGenGroupApplicationListQueryConfig config, int sequence)
    {
        CppProxy.queryGroupApplicationList(handler, config, sequence);
    }
    static void queryGroupAttributes(long handle, ArrayList<String> groupAttributes, String groupId, int sequence)
    {
        CppProxy.queryGroupAttributes(handle, groupAttributes, groupId, sequence);
    }
    static void queryGroupInfo(long handle, String groupId, int sequence)
    {
        CppProxy.queryGroupInfo(handle, groupId, sequence);
    }
    /**
     * Takes no filter or config, only the handle and sequence.
     */
    static void queryGroupList(long handle, int sequence)
    {
        CppProxy.queryGroupList(handle, sequence);
    }
    static void queryGroupMemberCount(long handle, String groupId, int sequence)
    {
        CppProxy.queryGroupMemberCount(handle, groupId, sequence);
    }
    /**
     * Puts userId before groupId. Both are Strings, so a swap compiles without warning.
     */
    static void queryGroupMemberInfo(long handle, String userId, String groupId, int sequence)
    {
        CppProxy.queryGroupMemberInfo(handle, userId, groupId, sequence);
    }
    static void queryGroupMemberList(long handle, String groupId, ZIMGenGroupMemberQueryConfig genConfig, int sequence)
    {
        CppProxy.queryGroupMemberList(handle, groupId, genConfig, sequence);
    }
    static void queryGroupMemberMutedList(long handle, String groupID, ZIMGenGroupMemberMutedListQueryConfig config, int sequence)
    {
        CppProxy.queryGroupMemberMutedList(handle, groupID, config, sequence);
    }
    /**
     * The read and unread member queries share the exact same argument list and config class; they
     * differ only in which native method runs.
     */
    static void queryGroupMessageReceiptReadMemberList(long handle, ZIMGenMessage message, String groupId, ZIMGenGroupMessageReceiptMemberQueryConfig genConfig, int sequence)
    {
        CppProxy.queryGroupMessageReceiptReadMemberList(handle, message, groupId, genConfig, sequence);
    }
    static void queryGroupMessageReceiptUnReadMemberList(long handle, ZIMGenMessage message, String groupId, ZIMGenGroupMessageReceiptMemberQueryConfig genConfig, int sequence)
    {
        CppProxy.queryGroupMessageReceiptUnReadMemberList(handle, message, groupId, genConfig, sequence);
    }
    /**
     * conversationID and conversationType are followed by a query config that carries the paging
     * or range options.
     */
    static void queryHistoryMessage(long handle, String conversationID, int conversationType, ZIMGenMessageQueryConfig genConfig, int sequence)
    {
        CppProxy.queryHistoryMessage(handle, conversationID, conversationType, genConfig, sequence);
    }
    static void queryLocalFileCache(long handle, ZIMGenFileCacheQueryConfig genConfig, int sequence)
    {
        CppProxy.queryLocalFileCache(handle, genConfig, sequence);
    }
    static void queryMessageReactionUserList(long handle, ZIMGenMessage genMessage, ZIMGenMessageReactionUserQueryConfig config, int sequence)
    {
        CppProxy.queryMessageReactionUserList(handle, genMessage, config, sequence);
    }
    /**
     * Has the same list-of-messages, conversationID, conversationType shape as
     * sendMessageReceiptsRead.
     */
    static void queryMessageReceiptsInfo(long handle, ArrayList<ZIMGenMessage> genMessageList, String conversationID, int conversationType, int sequence)
    {
        CppProxy.queryMessageReceiptsInfo(handle, genMessageList, conversationID, conversationType, sequence);
    }
    /**
     * messageSeq holds boxed Long values, so a null element is possible in Java; this wrapper
     * passes the list without filtering it.
     */
    static void queryMessages(long handle, ArrayList<Long> messageSeq, String conversationID, int conversationType, int sequence)
    {
        CppProxy.queryMessages(handle, messageSeq, conversationID, conversationType, sequence);
    }
    static void queryRepliedMessageList(long handle, ZIMGenMessage genMessage, ZIMGenRepliedListQueryConfig genConfig, int sequence)
    {
        CppProxy.queryRepliedMessageList(handle, genMessage, genConfig, sequence);
    }
    static void queryRoomAllAttributes(long handle, String roomId, int sequence)
    {
        CppProxy.queryRoomAllAttributes(handle, roomId, sequence);
    }
    static void queryRoomMemberAttributesList(long handle, String roomid, ZIMGenRoomMemberAttributesQueryConfig genConfig, int sequence)
    {
        CppProxy.queryRoomMemberAttributesList(handle, roomid, genConfig, sequence);
    }
    static void queryRoomMemberList(long handle, String roomId, ZIMGenRoomMemberQueryConfig genConfig, int sequence)
    {
        CppProxy.queryRoomMemberList(handle, roomId, genConfig, sequence);
    }
    /**
     * queryRoomMembers and queryRoomMembersAttributes both take the user list first and the room
     * id second.
     */
    static void queryRoomMembers(long handle, ArrayList<String> userIDs, String roomID, int sequence)
    {
        CppProxy.queryRoomMembers(handle, userIDs, roomID, sequence);
    }
    static void queryRoomMembersAttributes(long handle, ArrayList<String> userIds, String roomId, int sequence)
    {
        CppProxy.queryRoomMembersAttributes(handle, userIds, roomId, sequence);
    }
    static void queryRoomOnlineMemberCount(long handle, String roomId, int sequence)
    {
        CppProxy.queryRoomOnlineMemberCount(handle, roomId, sequence);
    }
    static void querySelfUserInfo(long handle, int sequence)
    {
        CppProxy.querySelfUserInfo(handle, sequence);
    }
    static void querySubscribedUserStatusList(long handle, ZIMGenSubscribedUserStatusQueryConfig config, int sequence)
    {
        CppProxy.querySubscribedUserStatusList(handle, config, sequence);
    }
    /**
     * Pairs the list of user ids with its own query config class, which no other method here
     * shares.
     */
    static void queryUsersInfo(long handle, ArrayList<String> userIdList, ZIMGenUsersInfoQueryConfig genUserInfoQueryConfig, int sequence)
    {
        CppProxy.queryUsersInfo(handle, userIdList, genUserInfoQueryConfig, sequence);
    }
    /**
     * Takes a bare list with no config, whereas subscribeUsersStatus pairs its list with a config.
     */
    static void queryUsersStatus(long handle, ArrayList<String> userIDs, int sequence)
    {
        CppProxy.queryUsersStatus(handle, userIDs, sequence);
    }
    static void rejectFriendApplication(long handle, String userID, ZIMGenFriendApplicationRejectConfig config, int sequence)
    {
        CppProxy.rejectFriendApplication(handle, userID, config, sequence);
    }
    static void rejectGroupInviteApplication(long handler, String inviterUserID, String groupID, ZIMGenGroupInviteApplicationRejectConfig config, int sequence)
    {
        CppProxy.rejectGroupInviteApplication(handler, inviterUserID, groupID, config, sequence);
    }
    static void rejectGroupJoinApplication(long handler, String userID, String groupID, ZIMGenGroupJoinApplicationRejectConfig config, int sequence)
    {
        CppProxy.rejectGroupJoinApplication(handler, userID, groupID, config, sequence);
    }
    static void removeUsersFromBlacklist(long handle, ArrayList<String> userIds, int sequence)
    {
        CppProxy.removeUsersFromBlacklist(handle, userIds, sequence);
    }
    /**
     * The token String is forwarded untouched; this layer neither stores nor inspects it.
     */
    static void renewToken(long handle, String token, int sequence)
    {
        CppProxy.renewToken(handle, token, sequence);
    }
    /**
     * Takes two ZIMGenMessage arguments of the same type: the new message first and the replied-to
     * message second. The compiler cannot catch a swap between them.
     */
    static void replyMessage(long handle, ZIMGenMessage genMessage, ZIMGenMessage genRepliedMessage, ZIMGenMessageSendConfig sendConfig, int sequence)
    {
        CppProxy.replyMessage(handle, genMessage, genRepliedMessage, sendConfig, sequence);
    }
    /**
     * The message comes first and then its revoke config; it shares the message-plus-config shape
     * with editMessage.
     */
    static void revokeMessage(long handle, ZIMGenMessage message, ZIMGenMessageRevokeConfig genConfig, int sequence)
    {
        CppProxy.revokeMessage(handle, message, genConfig, sequence);
    }
    /**
     * Takes no conversation arguments, unlike searchLocalMessages, which adds conversationID and
     * conversationType. Both use ZIMGenMessageSearchConfig.
     */
    static void searchGlobalLocalMessages(long handle, ZIMGenMessageSearchConfig config, int sequence)
    {
        CppProxy.searchGlobalLocalMessages(handle, config, sequence);
    }
    static void searchGroupMembers(long handle, String groupId, ZIMGenGroupMemberSearchConfig genConfig, int sequence)
    {
        CppProxy.searchGroupMembers(handle, groupId, genConfig, sequence);
    }
    static void searchGroups(long handle, ZIMGenGroupSearchConfig genConfig, int sequence)
    {
        CppProxy.searchGroups(handle, genConfig, sequence);
    }
    static void searchLocalConversations(long handle, ZIMGenConversationSearchConfig config, int sequence)
    {
        CppProxy.searchLocalConversations(handle, config, sequence);
    }
    static void searchLocalFriends(long handle, ZIMGenFriendSearchConfig config, int sequence)
    {
        CppProxy.searchLocalFriends(handle, config, sequence);
    }
    static void searchLocalMessages(long handle, String conversationID, int conversationType, ZIMGenMessageSearchConfig config, int sequence)
    {
        CppProxy.searchLocalMessages(handle, conversationID, conversationType, config, sequence);
    }
    /**
     * Targets a whole conversation, whereas sendMessageReceiptsRead targets a list of message
     * objects in one conversation.
     */
    static void sendConversationMessageReceiptRead(long handle, String conversationID, int conversationType, int sequence)
    {
        CppProxy.sendConversationMessageReceiptRead(handle, conversationID, conversationType, sequence);
    }
    static void sendFriendApplication(long handle, String userId, ZIMGenFriendApplicationSendConfig config, int sequence)
    {
        CppProxy.sendFriendApplication(handle, userId, config, sequence);
    }
    /**
     * Sends to a list of users for one group, while sendGroupJoinApplication takes only the group.
     */
    static void sendGroupInviteApplications(long handler, ArrayList<String> userIDs, String groupID, ZIMGenGroupInviteApplicationSendConfig config, int sequence)
    {
        CppProxy.sendGroupInviteApplications(handler, userIDs, groupID, config, sequence);
    }
    static void sendGroupJoinApplication(long handler, String groupID, ZIMGenGroupJoinApplicationSendConfig config, int sequence)
    {
        CppProxy.sendGroupJoinApplication(handler, groupID, config, sequence);
    }
    /**
     * The peer, group and room senders name their target by a single id and take no type int.
     * sendMessage and sendMediaMessage instead take an id plus conversationType.
     */
    static void sendGroupMessage(long handle, ZIMGenMessage genMessage, String toGroupId, ZIMGenMessageSendConfig sendConfig, int sequence)
    {
        CppProxy.sendGroupMessage(handle, genMessage, toGroupId, sendConfig, sequence);
    }
    /**
     * Shares its full argument list with sendMessage, including ZIMGenMessageSendConfig; only the
     * native target differs.
     */
    static void sendMediaMessage(long handle, ZIMGenMessage genMediaMessage, String toConversationId, int conversationType, ZIMGenMessageSendConfig sendConfig, int sequence)
    {
        CppProxy.sendMediaMessage(handle, genMediaMessage, toConversationId, conversationType, sendConfig, sequence);
    }
    static void sendMessage(long handle, ZIMGenMessage genMessage, String toConversationId, int conversationType, ZIMGenMessageSendConfig sendConfig, int sequence)
    {
        CppProxy.sendMessage(handle, genMessage, toConversationId, conversationType, sendConfig, sequence);
    }
    static void sendMessageReceiptsRead(long handle, ArrayList<ZIMGenMessage> genMessageList, String conversationID, int conversationType, int sequence)
    {
        CppProxy.sendMessageReceiptsRead(handle, genMessageList, conversationID, conversationType, sequence);
    }
    static void sendPeerMessage(long handle, ZIMGenMessage genMessage, String toUserId, ZIMGenMessageSendConfig sendConfig, int sequence)
    {
        CppProxy.sendPeerMessage(handle, genMessage, toUserId, sendConfig, sequence);
    }
    static void sendRoomMessage(long handle, ZIMGenMessage genMessage, String toRoomId, ZIMGenMessageSendConfig sendConfig, int sequence)
    {
        CppProxy.sendRoomMessage(handle, genMessage, toRoomId, sendConfig, sequence);
    }
    /**
     * A process-level setter with no handle or sequence. key and value are both Strings, so their
     * order must be kept by hand. setCacheConfig, setLogConfig, setPushID, setCallbacks and
     * setGeofencingConfig share the no-handle shape.
     */
    static void setAdvancedConfig(String key, String value)
    {
        CppProxy.setAdvancedConfig(key, value);
    }
    static void setCacheConfig(String cachePath)
    {
        CppProxy.setCacheConfig(cachePath);
    }
    /**
     * Hands the callbacks object to native code. The native declaration spells the type's fully
     * qualified name, which is the same class as the unqualified ZIMGenCallbacks used here, since
     * both are in this package.
     */
    static void setCallbacks(ZIMGenCallbacks callbacks)
    {
        CppProxy.setCallbacks(callbacks);
    }
    /**
     * Puts the draft before conversationID. Both are Strings, so a swap compiles silently.
     */
    static void setConversationDraft(long handle, String draft, String conversationID, int conversationType, int sequence)
    {
        CppProxy.setConversationDraft(handle, draft, conversationID, conversationType, sequence);
    }
    /**
     * One markType and one enable flag go across together with the whole infos list in a single
     * call.
     */
    static void setConversationMark(long handle, int markType, boolean enable, ArrayList<ZIMGenConversationBaseInfo> infos, int sequence)
    {
        CppProxy.setConversationMark(handle, markType, enable, infos, sequence);
    }
    /**
     * Puts the int status before conversationId and the int type. Two ints in one argument list
     * means a swap between them also compiles.
     */
    static void setConversationNotificationStatus(long handle, int status, String conversationId, int type, int sequence)
    {
        CppProxy.setConversationNotificationStatus(handle, status, conversationId, type, sequence);
    }
    /**
     * One of only three methods here that return a value, along with getInstance and getVersion.
     * The boolean comes straight from native code. areaList holds boxed Integers, so null elements
     * are not screened out in Java.
     */
    static boolean setGeofencingConfig(int type, ArrayList<Integer> areaList)
    {
        return CppProxy.setGeofencingConfig(type, areaList);
    }
    /**
     * Passes the attributes as a HashMap, followed by groupId; an empty map is forwarded
     * unchanged.
     */
    static void setGroupAttributes(long handle, HashMap<String, String> groupAttributes, String groupId, int sequence)
    {
        CppProxy.setGroupAttributes(handle, groupAttributes, groupId, sequence);
    }
    /**
     * Takes three Strings in the order nickName, forUserId, groupId. Any swap among them compiles,
     * so callers must keep this order.
     */
    static void setGroupMemberNickname(long handle, String nickName, String forUserId, String groupId, int sequence)
    {
        CppProxy.setGroupMemberNickname(handle, nickName, forUserId, groupId, sequence);
    }
    /**
     * Puts the int role before two Strings, forUserId and groupId, in the same order as the
     * nickname setter.
     */
    static void setGroupMemberRole(long handle, int role, String forUserId, String groupId, int sequence)
    {
        CppProxy.setGroupMemberRole(handle, role, forUserId, groupId, sequence);
    }
    /**
     * logSize is a long, so values beyond the int range fit; no bound is applied at this level.
     */
    static void setLogConfig(String logPath, long logSize)
    {
        CppProxy.setLogConfig(logPath, logSize);
    }
    static void setPushID(String pushId)
    {
        CppProxy.setPushID(pushId);
    }
    static void setRoomAttributes(long handle, HashMap<String, String> roomAttributes, String roomId, ZIMGenRoomAttributesSetConfig genConfig, int sequence)
    {
        CppProxy.setRoomAttributes(handle, roomAttributes, roomId, genConfig, sequence);
    }
    /**
     * A single attribute map is paired with a list of users. Despite its singular name, the userId
     * parameter is a list.
     */
    static void setRoomMembersAttributes(long handle, HashMap<String, String> attributes, ArrayList<String> userId, String roomId, ZIMGenRoomMemberAttributesSetConfig genConfig, int sequence)
    {
        CppProxy.setRoomMembersAttributes(handle, attributes, userId, roomId, genConfig, sequence);
    }
    static void subscribeUsersStatus(long handle, ArrayList<String> userIDs, ZIMGenUserStatusSubscribeConfig config, int sequence)
    {
        CppProxy.subscribeUsersStatus(handle, userIDs, config, sequence);
    }
    /**
     * fromRoomId is a String, while the destination is a ZIMGenRoomInfo. The boolean flag sits
     * between the destination and the config.
     */
    static void switchRoom(long handle, String fromRoomId, ZIMGenRoomInfo toRoomInfo, boolean isCreateWhenRoomNotExisted, ZIMGenRoomAdvancedConfig genConfig, int sequence)
    {
        CppProxy.switchRoom(handle, fromRoomId, toRoomInfo, isCreateWhenRoomNotExisted, genConfig, sequence);
    }
    /**
     * Puts toUserId before groupId. Both are Strings, so their positions must not be swapped.
     */
    static void transferGroupOwner(long handle, String toUserId, String groupId, int sequence)
    {
        CppProxy.transferGroupOwner(handle, toUserId, groupId, sequence);
    }
    static void unsubscribeUserStatus(long handle, ArrayList<String> userIDs, int sequence)
    {
        CppProxy.unsubscribeUserStatus(handle, userIDs, sequence);
    }
    /**
     * Puts the boolean isPinned before conversationID and the int type.
     */
    static void updateConversationPinnedState(long handle, boolean isPinned, String conversationID, int type, int sequence)
    {
        CppProxy.updateConversationPinnedState(handle, isPinned, conversationID, type, sequence);
    }
    /**
     * Puts the alias before userID. Both are Strings, so a swap compiles silently.
     */
    static void updateFriendAlias(long handle, String friendAlias, String userID, int sequence)
    {
        CppProxy.updateFriendAlias(handle, friendAlias, userID, sequence);
    }
    /**
     * Puts the attributes map before userID, the same value-then-target order as the alias update.
     */
    static void updateFriendAttributes(long handle, HashMap<String, String> attributes, String userID, int sequence)
    {
        CppProxy.updateFriendAttributes(handle, attributes, userID, sequence);
    }
    /**
     * Each group field update here takes the new value first and groupId second, both as Strings.
     */
    static void updateGroupAlias(long handle, String groupAlias, String groupId, int sequence)
    {
        CppProxy.updateGroupAlias(handle, groupAlias, groupId, sequence);
    }
    static void updateGroupAvatarUrl(long handle, String groupAvatarUrl, String groupId, int sequence)
    {
        CppProxy.updateGroupAvatarUrl(handle, groupAvatarUrl, groupId, sequence);
    }
    /**
     * updateGroupBeInviteMode, updateGroupInviteMode and updateGroupJoinMode share one shape:
     * handler, an int mode, groupID and sequence.
     */
    static void updateGroupBeInviteMode(long handler, int mode, String groupID, int sequence)
    {
        CppProxy.updateGroupBeInviteMode(handler, mode, groupID, sequence);
    }
    static void updateGroupInviteMode(long handler, int mode, String groupID, int sequence)
    {
        CppProxy.updateGroupInviteMode(handler, mode, groupID, sequence);
    }
    static void updateGroupJoinMode(long handler, int mode, String groupID, int sequence)
    {
        CppProxy.updateGroupJoinMode(handler, mode, groupID, sequence);
    }
    static void updateGroupName(long handle, String groupName, String groupId, int sequence)
    {
        CppProxy.updateGroupName(handle, groupName, groupId, sequence);
    }
    static void updateGroupNotice(long handle, String groupNotice, String groupId, int sequence)
    {
        CppProxy.updateGroupNotice(handle, groupNotice, groupId, sequence);
    }
    /**
     * Puts the localExtendedData String before the message object it applies to.
     */
    static void updateMessageLocalExtendedData(long handle, String localExtendedData, ZIMGenMessage genMessage, int sequence)
    {
        CppProxy.updateMessageLocalExtendedData(handle, localExtendedData, genMessage, sequence);
    }
    /**
     * The self-user updates take only the new value and no user id, so the target comes from the
     * handle alone.
     */
    static void updateUserAvatarUrl(long handle, String userAvatarUrl, int sequence)
    {
        CppProxy.updateUserAvatarUrl(handle, userAvatarUrl, sequence);
    }
    static void updateUserCustomStatus(long handle, String customStatus, int sequence)
    {
        CppProxy.updateUserCustomStatus(handle, customStatus, sequence);
    }
    static void updateUserExtendedData(long handle, String extendedData, int sequence)
    {
        CppProxy.updateUserExtendedData(handle, extendedData, sequence);
    }
    static void updateUserName(long handle, String name, int sequence)
    {
        CppProxy.updateUserName(handle, name, sequence);
    }
    /**
     * Forwards a rule object rather than a String, unlike the other self-user updates.
     */
    static void updateUserOfflinePushRule(long handle, ZIMGenUserOfflinePushRule offlinePushRule, int sequence)
    {
        CppProxy.updateUserOfflinePushRule(handle, offlinePushRule, sequence);
    }
    /**
     * Takes only the handle and sequence, with no path or config.
     */
    static void uploadLog(long handle, int sequence)
    {
        CppProxy.uploadLog(handle, sequence);
    }

    /**
     * Nested in an interface, so it is implicitly static and public. Its static natives are the
     * real entry points the wrappers call. JNI links each one by this class's binary name and
     * method name, so renaming or moving the class or a method breaks the link, which shows up as
     * UnsatisfiedLinkError on the first call. Each instance also owns one native reference.
     */
    public final class CppProxy implements ZIMGenMethod
    {
        /**
         * Set once in the constructor and non-zero from then on. Only the instance destroy path
         * uses it; no static native reads it.
         */
        private final long nativeRef;
        /**
         * Starts false. getAndSet flips it to true exactly once, and the caller that flips it is
         * the one that releases nativeRef.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so instances can come only from code inside ZIMGenMethod or from native code
         * through JNI.
         */
        private CppProxy(long nativeRef)
        {
            // Rejects zero with a RuntimeException, so a successfully constructed instance never
            // holds a zero reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Receives the reference as an argument instead of reading the field from native code.
         */
        private native void nativeDestroy(long nativeRef);
        /**
         * Releases the native object at most once. The first call sees false from getAndSet and
         * calls nativeDestroy; any later call sees true and does nothing. For example, an explicit
         * call followed by finalization produces one nativeDestroy, not two.
         */
        public void _djinni_private_destroy()
        {
            // getAndSet is atomic, so two threads calling at the same moment still produce a
            // single release.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * Runs when the garbage collector finalizes the object, releasing the native reference
         * unless an explicit call has already done so.
         */
        public void finalize() throws java.lang.Throwable
        {
            // The release runs before super.finalize. If it throws, super.finalize is skipped, and
            // the JVM ignores exceptions thrown out of finalize.
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * The natives mirror the wrappers one for one. Each parameter list must stay the same as
         * its wrapper's, because the wrappers compile against these signatures and the native side
         * reads arguments of these types in this order.
         */
        public static native void acceptFriendApplication(long handle, String userID, ZIMGenFriendApplicationAcceptConfig config, int sequence);
        public static native void acceptGroupInviteApplication(long handler, String inviterUserID, String groupID, ZIMGenGroupInviteApplicationAcceptConfig config, int sequence);
        public static native void acceptGroupJoinApplication(long handler, String userID, String groupID, ZIMGenGroupJoinApplicationAcceptConfig config, int sequence);
        public static native void addFriend(long handle, String userId, ZIMGenFriendAddConfig config, int sequence);
        public static native void addMessageReaction(long handle, String reactionType, ZIMGenMessage genMessage, int sequence);
        public static native void addUsersToBlacklist(long handle, ArrayList<String> userIds, int sequence);
        public static native void beginRoomAttributesBatchOperation(long handle, String roomId, ZIMGenRoomAttributesBatchOperationConfig genConfig, int sequence);
        public static native void callAccept(long handle, String callId, ZIMGenCallAcceptConfig genConfig, int sequence);
        public static native void callCancel(long handle, ArrayList<String> invitees, String callId, ZIMGenCallCancelConfig genConfig, int sequence);
        public static native void callEnd(long handle, String callId, ZIMGenCallEndConfig genConfig, int sequence);
        public static native void callInvite(long handle, ArrayList<String> invitees, ZIMGenCallInviteConfig genConfig, int sequence);
        public static native void callJoin(long handle, String callId, ZIMGenCallJoinConfig genConfig, int sequence);
        public static native void callQuit(long handle, String callId, ZIMGenCallQuitConfig genConfig, int sequence);
        public static native void callReject(long handle, String callId, ZIMGenCallRejectConfig genConfig, int sequence);
        public static native void callingInvite(long handle, String callId, ArrayList<String> invitees, ZIMGenCallingInviteConfig genConfig, int sequence);
        public static native void cancelSendingMessage(long handle, ZIMGenMessage genMessage, ZIMGenSendingMessageCancelConfig genConfig, int sequence);
        public static native void checkFriendsRelation(long handle, ArrayList<String> userIds, ZIMGenFriendCheckConfig config, int sequence);
        public static native void checkUserIsInBlacklist(long handle, String userID, int sequence);
        public static native void clearConversationTotalUnreadMessageCount(long handle, int sequence);
        public static native void clearConversationUnreadMessageCount(long handle, String conversationId, int type, int sequence);
        public static native void clearLocalFileCache(long handle, ZIMGenFileCacheClearConfig genConfig, int sequence);
        public static native void createGroup(long handle, ZIMGenGroupInfo groupInfo, ArrayList<String> userIdList, ZIMGenGroupAdvancedConfig genConfig, int sequence);
        public static native void createRoom(long handle, ZIMGenRoomAdvancedConfig genConfig, ZIMGenRoomInfo roomInfo, int sequence);
        public static native void deleteAllConversationMessages(long handle, ZIMGenMessageDeleteConfig genConfig, int sequence);
        public static native void deleteAllConversations(long handle, ZIMGenConversationDeleteConfig genConfig, int sequence);
        public static native void deleteAllMessage(long handle, String conversationID, int type, ZIMGenMessageDeleteConfig genConfig, int sequence);
        public static native void deleteConversation(long handle, String conversationID, int type, ZIMGenConversationDeleteConfig genConfig, int sequence);
        public static native void deleteFriends(long handle, ArrayList<String> userIds, ZIMGenFriendDeleteConfig config, int sequence);
        public static native void deleteGroupAttributes(long handle, ArrayList<String> groupAttributes, String groupId, int sequence);
        public static native void deleteMessageReaction(long handle, String reactionType, ZIMGenMessage genMessage, int sequence);
        public static native void deleteMessages(long handle, ArrayList<ZIMGenMessage> messageList, String conversationID, int type, ZIMGenMessageDeleteConfig genConfig, int sequence);
        public static native void deleteRoomAttributes(long handle, ArrayList<String> keys, String roomId, ZIMGenRoomAttributesDeleteConfig genConfig, int sequence);
        /**
         * Takes an explicit handle and is distinct from the instance-level nativeDestroy above,
         * which reads nativeRef instead.
         */
        public static native void destroy(long handle);
        public static native void dismissGroup(long handle, String groupId, int sequence);
        public static native void downloadMediaFile(long handle, ZIMGenMessage genMediaMessage, int fileType, ZIMGenMediaDownloadConfig genConfig, int sequence);
        public static native void editMessage(long handle, ZIMGenMessage genMessage, ZIMGenMessageEditConfig genConfig, int sequence);
        public static native void endRoomAttributesBatchOperation(long handle, String roomId, int sequence);
        public static native void enterRoom(long handle, ZIMGenRoomInfo roomInfo, ZIMGenRoomAdvancedConfig genConfig, int sequence);
        public static native void exportLocalMessages(long handle, String folderPath, ZIMGenMessageExportConfig genConfig, int sequence);
        /**
         * Together with getVersion and setGeofencingConfig, one of only three natives in the class
         * with a non-void return.
         */
        public static native long getInstance();
        public static native String getVersion();
        public static native void importLocalMessages(long handle, String folderPath, ZIMGenMessageImportConfig genConfig, int sequence);
        public static native void insertMessageToLocalDB(long handle, ZIMGenMessage message, String conversationID, int conversationType, String senderUserId, int sequence);
        public static native void inviteUsersIntoGroup(long handle, ArrayList<String> userIds, String groupId, int sequence);
        public static native void joinGroup(long handle, String groupId, int sequence);
        public static native void joinRoom(long handle, String roomId, int sequence);
        public static native void kickGroupMembers(long handle, ArrayList<String> userIds, String groupId, int sequence);
        public static native void leaveAllRoom(long handle, int sequence);
        public static native void leaveGroup(long handle, String groupId, int sequence);
        public static native void leaveRoom(long handle, String roomId, int sequence);
        public static native void login(long handle, String userID, ZIMGenLoginConfig config, int sequence);
        /**
         * Shares with destroy the handle-only shape that has no sequence argument.
         */
        public static native void logout(long handle);
        public static native void muteGroup(long handle, boolean isMute, String groupID, ZIMGenGroupMuteConfig config, int sequence);
        public static native void muteGroupMemberList(long handle, boolean isMute, ArrayList<String> userIDs, String groupID, ZIMGenGroupMemberMuteConfig config, int sequence);
        public static native void queryBlacklist(long handle, ZIMGenBlacklistQueryConfig config, int sequence);
        public static native void queryCallList(long handle, ZIMGenQueryCallListConfig genConfig, int sequence);
        public static native void queryCombineMessage(long handle, ZIMGenMessage genMessage, int sequence);
        public static native void queryConversation(long handle, String conversationID, int conversationType, int sequence);
        public static native void queryConversationList(long handle, ZIMGenConversationQueryConfig genConfig, int sequence);
        public static native void queryConversationListWithConfig(long handle, ZIMGenConversationQueryConfig genConfig, ZIMGenConversationFilterOption genOption, int sequence);
        public static native void queryConversationPinnedList(long handle, ZIMGenConversationQueryConfig genConfig, int sequence);
        public static native void queryConversationTotalUnreadCount(long handle, ZIMGenConversationTotalUnreadCountQueryConfig genConfig, int sequence);
        public static native void queryFriendApplicationList(long handle, ZIMGenFriendApplicationListQueryConfig config, int sequence);
        public static native void queryFriendList(long handle, ZIMGenFriendListQueryConfig config, int sequence);
        public static native void queryFriendsInfo(long handle, ArrayList<String> userIds, int sequence);
        public static native void queryGroupAllAttributes(long handle, String groupId, int sequence);
        public static native void queryGroupApplicationList(long handler, ZIMGenGroupApplicationListQueryConfig config, int sequence);
        public static native void queryGroupAttributes(long handle, ArrayList<String> groupAttributes, String groupId, int sequence);
        public static native void queryGroupInfo(long handle, String groupId, int sequence);
        public static native void queryGroupList(long handle, int sequence);
        public static native void queryGroupMemberCount(long handle, String groupId, int sequence);
        public static native void queryGroupMemberInfo(long handle, String userId, String groupId, int sequence);
        public static native void queryGroupMemberList(long handle, String groupId, ZIMGenGroupMemberQueryConfig genConfig, int sequence);
        public static native void queryGroupMemberMutedList(long handle, String groupID, ZIMGenGroupMemberMutedListQueryConfig config, int sequence);
        public static native void queryGroupMessageReceiptReadMemberList(long handle, ZIMGenMessage message, String groupId, ZIMGenGroupMessageReceiptMemberQueryConfig genConfig, int sequence);
        public static native void queryGroupMessageReceiptUnReadMemberList(long handle, ZIMGenMessage message, String groupId, ZIMGenGroupMessageReceiptMemberQueryConfig genConfig, int sequence);
        public static native void queryHistoryMessage(long handle, String conversationID, int conversationType, ZIMGenMessageQueryConfig genConfig, int sequence);
        public static native void queryLocalFileCache(long handle, ZIMGenFileCacheQueryConfig genConfig, int sequence);
        public static native void queryMessageReactionUserList(long handle, ZIMGenMessage genMessage, ZIMGenMessageReactionUserQueryConfig config, int sequence);
        public static native void queryMessageReceiptsInfo(long handle, ArrayList<ZIMGenMessage> genMessageList, String conversationID, int conversationType, int sequence);
        public static native void queryMessages(long handle, ArrayList<Long> messageSeq, String conversationID, int conversationType, int sequence);
        public static native void queryRepliedMessageList(long handle, ZIMGenMessage genMessage, ZIMGenRepliedListQueryConfig genConfig, int sequence);
        public static native void queryRoomAllAttributes(long handle, String roomId, int sequence);
        public static native void queryRoomMemberAttributesList(long handle, String roomid, ZIMGenRoomMemberAttributesQueryConfig genConfig, int sequence);
        public static native void queryRoomMemberList(long handle, String roomId, ZIMGenRoomMemberQueryConfig genConfig, int sequence);
        public static native void queryRoomMembers(long handle, ArrayList<String> userIDs, String roomID, int sequence);
        public static native void queryRoomMembersAttributes(long handle, ArrayList<String> userIds, String roomId, int sequence);
        public static native void queryRoomOnlineMemberCount(long handle, String roomId, int sequence);
        public static native void querySelfUserInfo(long handle, int sequence);
        public static native void querySubscribedUserStatusList(long handle, ZIMGenSubscribedUserStatusQueryConfig config, int sequence);
        public static native void queryUsersInfo(long handle, ArrayList<String> userIdList, ZIMGenUsersInfoQueryConfig genUserInfoQueryConfig, int sequence);
        public static native void queryUsersStatus(long handle, ArrayList<String> userIDs, int sequence);
        public static native void rejectFriendApplication(long handle, String userID, ZIMGenFriendApplicationRejectConfig config, int sequence);
        public static native void rejectGroupInviteApplication(long handler, String inviterUserID, String groupID, ZIMGenGroupInviteApplicationRejectConfig config, int sequence);
        public static native void rejectGroupJoinApplication(long handler, String userID, String groupID, ZIMGenGroupJoinApplicationRejectConfig config, int sequence);
        public static native void removeUsersFromBlacklist(long handle, ArrayList<String> userIds, int sequence);
        public static native void renewToken(long handle, String token, int sequence);
        public static native void replyMessage(long handle, ZIMGenMessage genMessage, ZIMGenMessage genRepliedMessage, ZIMGenMessageSendConfig sendConfig, int sequence);
        public static native void revokeMessage(long handle, ZIMGenMessage message, ZIMGenMessageRevokeConfig genConfig, int sequence);
        public static native void searchGlobalLocalMessages(long handle, ZIMGenMessageSearchConfig config, int sequence);
        public static native void searchGroupMembers(long handle, String groupId, ZIMGenGroupMemberSearchConfig genConfig, int sequence);
        public static native void searchGroups(long handle, ZIMGenGroupSearchConfig genConfig, int sequence);
        public static native void searchLocalConversations(long handle, ZIMGenConversationSearchConfig config, int sequence);
        public static native void searchLocalFriends(long handle, ZIMGenFriendSearchConfig config, int sequence);
        public static native void searchLocalMessages(long handle, String conversationID, int conversationType, ZIMGenMessageSearchConfig config, int sequence);
        public static native void sendConversationMessageReceiptRead(long handle, String conversationID, int conversationType, int sequence);
        public static native void sendFriendApplication(long handle, String userId, ZIMGenFriendApplicationSendConfig config, int sequence);
        public static native void sendGroupInviteApplications(long handler, ArrayList<String> userIDs, String groupID, ZIMGenGroupInviteApplicationSendConfig config, int sequence);
        public static native void sendGroupJoinApplication(long handler, String groupID, ZIMGenGroupJoinApplicationSendConfig config, int sequence);
        public static native void sendGroupMessage(long handle, ZIMGenMessage genMessage, String toGroupId, ZIMGenMessageSendConfig sendConfig, int sequence);
        public static native void sendMediaMessage(long handle, ZIMGenMessage genMediaMessage, String toConversationId, int conversationType, ZIMGenMessageSendConfig sendConfig, int sequence);
        public static native void sendMessage(long handle, ZIMGenMessage genMessage, String toConversationId, int conversationType, ZIMGenMessageSendConfig sendConfig, int sequence);
        public static native void sendMessageReceiptsRead(long handle, ArrayList<ZIMGenMessage> genMessageList, String conversationID, int conversationType, int sequence);
        public static native void sendPeerMessage(long handle, ZIMGenMessage genMessage, String toUserId, ZIMGenMessageSendConfig sendConfig, int sequence);
        public static native void sendRoomMessage(long handle, ZIMGenMessage genMessage, String toRoomId, ZIMGenMessageSendConfig sendConfig, int sequence);
        public static native void setAdvancedConfig(String key, String value);
        public static native void setCacheConfig(String cachePath);
        /**
         * Uses the fully qualified parameter type here but the unqualified name in the wrapper;
         * both refer to the same class.
         */
        public static native void setCallbacks(im.zego.zim.internal.generated.ZIMGenCallbacks callbacks);
        public static native void setConversationDraft(long handle, String draft, String conversationID, int conversationType, int sequence);
        public static native void setConversationMark(long handle, int markType, boolean enable, ArrayList<ZIMGenConversationBaseInfo> infos, int sequence);
        public static native void setConversationNotificationStatus(long handle, int status, String conversationId, int type, int sequence);
        /**
         * Returns a primitive boolean, which the wrapper hands back unchanged.
         */
        public static native boolean setGeofencingConfig(int type, ArrayList<Integer> areaList);
        public static native void setGroupAttributes(long handle, HashMap<String, String> groupAttributes, String groupId, int sequence);
        public static native void setGroupMemberNickname(long handle, String nickName, String forUserId, String groupId, int sequence);
        public static native void setGroupMemberRole(long handle, int role, String forUserId, String groupId, int sequence);
        public static native void setLogConfig(String logPath, long logSize);
        public static native void setPushID(String pushId);
        public static native void setRoomAttributes(long handle, HashMap<String, String> roomAttributes, String roomId, ZIMGenRoomAttributesSetConfig genConfig, int sequence);
        public static native void setRoomMembersAttributes(long handle, HashMap<String, String> attributes, ArrayList<String> userId, String roomId, ZIMGenRoomMemberAttributesSetConfig genConfig, int sequence);
        public static native void subscribeUsersStatus(long handle, ArrayList<String> userIDs, ZIMGenUserStatusSubscribeConfig config, int sequence);
        public static native void switchRoom(long handle, String fromRoomId, ZIMGenRoomInfo toRoomInfo, boolean isCreateWhenRoomNotExisted, ZIMGenRoomAdvancedConfig genConfig, int sequence);
        public static native void transferGroupOwner(long handle, String toUserId, String groupId, int sequence);
        public static native void unsubscribeUserStatus(long handle, ArrayList<String> userIDs, int sequence);
        public static native void updateConversationPinnedState(long handle, boolean isPinned, String conversationID, int type, int sequence);
        public static native void updateFriendAlias(long handle, String friendAlias, String userID, int sequence);
        public static native void updateFriendAttributes(long handle, HashMap<String, String> attributes, String userID, int sequence);
        public static native void updateGroupAlias(long handle, String groupAlias, String groupId, int sequence);
        public static native void updateGroupAvatarUrl(long handle, String groupAvatarUrl, String groupId, int sequence);
        public static native void updateGroupBeInviteMode(long handler, int mode, String groupID, int sequence);
        public static native void updateGroupInviteMode(long handler, int mode, String groupID, int sequence);
        public static native void updateGroupJoinMode(long handler, int mode, String groupID, int sequence);
        public static native void updateGroupName(long handle, String groupName, String groupId, int sequence);
        public static native void updateGroupNotice(long handle, String groupNotice, String groupId, int sequence);
        public static native void updateMessageLocalExtendedData(long handle, String localExtendedData, ZIMGenMessage genMessage, int sequence);
        public static native void updateUserAvatarUrl(long handle, String userAvatarUrl, int sequence);
        public static native void updateUserCustomStatus(long handle, String customStatus, int sequence);
        public static native void updateUserExtendedData(long handle, String extendedData, int sequence);
        public static native void updateUserName(long handle, String name, int sequence);
        public static native void updateUserOfflinePushRule(long handle, ZIMGenUserOfflinePushRule offlinePushRule, int sequence);
        public static native void uploadLog(long handle, int sequence);
    }
}
