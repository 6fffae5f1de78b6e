/*
 * Converts data in both directions between the public ZIM entity and enum types and the ZIMGen
 * types of the internal layer. Inbound methods take ZIMGen objects, read their public fields or
 * getters, turn integer codes into enums through each enum's static lookup, and build new public
 * objects, recursing into nested messages, users, groups and calls. Several inbound methods return
 * null when the Gen object is marked with its IsNullFromJava or IsNull flag. Most outbound methods
 * answer a null public argument with an empty Gen object marked IsNullFromJava instead of null; a
 * few return an unmarked default object, and some do not accept null at all. Message fields
 * without public setters are written by reflection through setPrivateParam, and every method is
 * static and keeps no state between calls.
 */
package im.zego.zim.internal.generated;

import im.zego.zim.entity.ZIMAudioMessage;
import im.zego.zim.entity.ZIMAudioMessageLiteInfo;
import im.zego.zim.entity.ZIMBarrageMessage;
import im.zego.zim.entity.ZIMBlacklistQueryConfig;
import im.zego.zim.entity.ZIMCallAcceptConfig;
import im.zego.zim.entity.ZIMCallCancelConfig;
import im.zego.zim.entity.ZIMCallEndConfig;
import im.zego.zim.entity.ZIMCallEndedSentInfo;
import im.zego.zim.entity.ZIMCallInfo;
import im.zego.zim.entity.ZIMCallInvitationAcceptedInfo;
import im.zego.zim.entity.ZIMCallInvitationCancelledInfo;
import im.zego.zim.entity.ZIMCallInvitationCreatedInfo;
import im.zego.zim.entity.ZIMCallInvitationEndedInfo;
import im.zego.zim.entity.ZIMCallInvitationQueryConfig;
import im.zego.zim.entity.ZIMCallInvitationReceivedInfo;
import im.zego.zim.entity.ZIMCallInvitationRejectedInfo;
import im.zego.zim.entity.ZIMCallInvitationSentInfo;
import im.zego.zim.entity.ZIMCallInvitationTimeoutInfo;
import im.zego.zim.entity.ZIMCallInviteConfig;
import im.zego.zim.entity.ZIMCallJoinConfig;
import im.zego.zim.entity.ZIMCallJoinSentInfo;
import im.zego.zim.entity.ZIMCallQuitConfig;
import im.zego.zim.entity.ZIMCallQuitSentInfo;
import im.zego.zim.entity.ZIMCallRejectConfig;
import im.zego.zim.entity.ZIMCallUserInfo;
import im.zego.zim.entity.ZIMCallUserStateChangeInfo;
import im.zego.zim.entity.ZIMCallingInvitationSentInfo;
import im.zego.zim.entity.ZIMCallingInviteConfig;
import im.zego.zim.entity.ZIMCombineMessage;
import im.zego.zim.entity.ZIMCombineMessageLiteInfo;
import im.zego.zim.entity.ZIMCommandMessage;
import im.zego.zim.entity.ZIMConversation;
import im.zego.zim.entity.ZIMConversationBaseInfo;
import im.zego.zim.entity.ZIMConversationChangeInfo;
import im.zego.zim.entity.ZIMConversationDeleteConfig;
import im.zego.zim.entity.ZIMConversationFilterOption;
import im.zego.zim.entity.ZIMConversationQueryConfig;
import im.zego.zim.entity.ZIMConversationSearchConfig;
import im.zego.zim.entity.ZIMConversationSearchInfo;
import im.zego.zim.entity.ZIMConversationTotalUnreadMessageCountQueryConfig;
import im.zego.zim.entity.ZIMConversationsAllDeletedInfo;
import im.zego.zim.entity.ZIMCustomMessage;
import im.zego.zim.entity.ZIMCustomMessageLiteInfo;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMErrorUserInfo;
import im.zego.zim.entity.ZIMFileCacheClearConfig;
import im.zego.zim.entity.ZIMFileCacheInfo;
import im.zego.zim.entity.ZIMFileCacheQueryConfig;
import im.zego.zim.entity.ZIMFileMessage;
import im.zego.zim.entity.ZIMFileMessageLiteInfo;
import im.zego.zim.entity.ZIMFriendAddConfig;
import im.zego.zim.entity.ZIMFriendApplicationAcceptConfig;
import im.zego.zim.entity.ZIMFriendApplicationInfo;
import im.zego.zim.entity.ZIMFriendApplicationListQueryConfig;
import im.zego.zim.entity.ZIMFriendApplicationRejectConfig;
import im.zego.zim.entity.ZIMFriendApplicationSendConfig;
import im.zego.zim.entity.ZIMFriendDeleteConfig;
import im.zego.zim.entity.ZIMFriendInfo;
import im.zego.zim.entity.ZIMFriendListQueryConfig;
import im.zego.zim.entity.ZIMFriendRelationCheckConfig;
import im.zego.zim.entity.ZIMFriendRelationInfo;
import im.zego.zim.entity.ZIMFriendSearchConfig;
import im.zego.zim.entity.ZIMGroup;
import im.zego.zim.entity.ZIMGroupAdvancedConfig;
import im.zego.zim.entity.ZIMGroupApplicationInfo;
import im.zego.zim.entity.ZIMGroupApplicationListQueryConfig;
import im.zego.zim.entity.ZIMGroupAttributesUpdateInfo;
import im.zego.zim.entity.ZIMGroupConversation;
import im.zego.zim.entity.ZIMGroupEnterInfo;
import im.zego.zim.entity.ZIMGroupFullInfo;
import im.zego.zim.entity.ZIMGroupInfo;
import im.zego.zim.entity.ZIMGroupInviteApplicationAcceptConfig;
import im.zego.zim.entity.ZIMGroupInviteApplicationRejectConfig;
import im.zego.zim.entity.ZIMGroupInviteApplicationSendConfig;
import im.zego.zim.entity.ZIMGroupJoinApplicationAcceptConfig;
import im.zego.zim.entity.ZIMGroupJoinApplicationRejectConfig;
import im.zego.zim.entity.ZIMGroupJoinApplicationSendConfig;
import im.zego.zim.entity.ZIMGroupMemberInfo;
import im.zego.zim.entity.ZIMGroupMemberMuteConfig;
import im.zego.zim.entity.ZIMGroupMemberMutedListQueryConfig;
import im.zego.zim.entity.ZIMGroupMemberQueryConfig;
import im.zego.zim.entity.ZIMGroupMemberSearchConfig;
import im.zego.zim.entity.ZIMGroupMemberSimpleInfo;
import im.zego.zim.entity.ZIMGroupMessageReceiptMemberQueryConfig;
import im.zego.zim.entity.ZIMGroupMuteConfig;
import im.zego.zim.entity.ZIMGroupMuteInfo;
import im.zego.zim.entity.ZIMGroupOperatedInfo;
import im.zego.zim.entity.ZIMGroupSearchConfig;
import im.zego.zim.entity.ZIMGroupSearchInfo;
import im.zego.zim.entity.ZIMGroupVerifyInfo;
import im.zego.zim.entity.ZIMImageMessage;
import im.zego.zim.entity.ZIMImageMessageLiteInfo;
import im.zego.zim.entity.ZIMLoginConfig;
import im.zego.zim.entity.ZIMMediaDownloadConfig;
import im.zego.zim.entity.ZIMMediaMessage;
import im.zego.zim.entity.ZIMMediaMessageLiteInfo;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageDeleteConfig;
import im.zego.zim.entity.ZIMMessageDeletedInfo;
import im.zego.zim.entity.ZIMMessageEditConfig;
import im.zego.zim.entity.ZIMMessageExportConfig;
import im.zego.zim.entity.ZIMMessageImportConfig;
import im.zego.zim.entity.ZIMMessageLiteInfo;
import im.zego.zim.entity.ZIMMessageMentionedInfo;
import im.zego.zim.entity.ZIMMessageQueryConfig;
import im.zego.zim.entity.ZIMMessageReaction;
import im.zego.zim.entity.ZIMMessageReactionUserInfo;
import im.zego.zim.entity.ZIMMessageReactionUserQueryConfig;
import im.zego.zim.entity.ZIMMessageReceiptInfo;
import im.zego.zim.entity.ZIMMessageRepliedInfo;
import im.zego.zim.entity.ZIMMessageRepliedListQueryConfig;
import im.zego.zim.entity.ZIMMessageRevokeConfig;
import im.zego.zim.entity.ZIMMessageRootRepliedCountInfo;
import im.zego.zim.entity.ZIMMessageRootRepliedInfo;
import im.zego.zim.entity.ZIMMessageSearchConfig;
import im.zego.zim.entity.ZIMMessageSendConfig;
import im.zego.zim.entity.ZIMMessageSentStatusChangeInfo;
import im.zego.zim.entity.ZIMMultipleMessage;
import im.zego.zim.entity.ZIMMultipleMessageLiteInfo;
import im.zego.zim.entity.ZIMPushConfig;
import im.zego.zim.entity.ZIMRevokeMessage;
import im.zego.zim.entity.ZIMRevokeMessageLiteInfo;
import im.zego.zim.entity.ZIMRoomAdvancedConfig;
import im.zego.zim.entity.ZIMRoomAttributesBatchOperationConfig;
import im.zego.zim.entity.ZIMRoomAttributesDeleteConfig;
import im.zego.zim.entity.ZIMRoomAttributesSetConfig;
import im.zego.zim.entity.ZIMRoomAttributesUpdateInfo;
import im.zego.zim.entity.ZIMRoomFullInfo;
import im.zego.zim.entity.ZIMRoomInfo;
import im.zego.zim.entity.ZIMRoomMemberAttributesInfo;
import im.zego.zim.entity.ZIMRoomMemberAttributesOperatedInfo;
import im.zego.zim.entity.ZIMRoomMemberAttributesQueryConfig;
import im.zego.zim.entity.ZIMRoomMemberAttributesSetConfig;
import im.zego.zim.entity.ZIMRoomMemberAttributesUpdateInfo;
import im.zego.zim.entity.ZIMRoomMemberInfo;
import im.zego.zim.entity.ZIMRoomMemberQueryConfig;
import im.zego.zim.entity.ZIMRoomOperatedInfo;
import im.zego.zim.entity.ZIMSelfUserInfo;
import im.zego.zim.entity.ZIMSendingMessageCancelConfig;
import im.zego.zim.entity.ZIMSubscribedUserStatusQueryConfig;
import im.zego.zim.entity.ZIMSystemMessage;
import im.zego.zim.entity.ZIMTextMessage;
import im.zego.zim.entity.ZIMTextMessageLiteInfo;
import im.zego.zim.entity.ZIMTipsMessage;
import im.zego.zim.entity.ZIMTipsMessageChangeInfo;
import im.zego.zim.entity.ZIMTipsMessageGroupChangeInfo;
import im.zego.zim.entity.ZIMTipsMessageGroupMemberChangeInfo;
import im.zego.zim.entity.ZIMUserFullInfo;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.entity.ZIMUserOfflinePushRule;
import im.zego.zim.entity.ZIMUserRule;
import im.zego.zim.entity.ZIMUserStatus;
import im.zego.zim.entity.ZIMUserStatusSubscribeConfig;
import im.zego.zim.entity.ZIMUserStatusSubscription;
import im.zego.zim.entity.ZIMUsersInfoQueryConfig;
import im.zego.zim.entity.ZIMVideoMessage;
import im.zego.zim.entity.ZIMVideoMessageLiteInfo;
import im.zego.zim.entity.ZIMVoIPConfig;
import im.zego.zim.enums.ZIMCallInvitationMode;
import im.zego.zim.enums.ZIMCallState;
import im.zego.zim.enums.ZIMCallUserState;
import im.zego.zim.enums.ZIMConversationEvent;
import im.zego.zim.enums.ZIMConversationNotificationStatus;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMErrorCode;
import im.zego.zim.enums.ZIMFriendApplicationState;
import im.zego.zim.enums.ZIMFriendApplicationType;
import im.zego.zim.enums.ZIMFriendRelationCheckType;
import im.zego.zim.enums.ZIMGroupApplicationState;
import im.zego.zim.enums.ZIMGroupApplicationType;
import im.zego.zim.enums.ZIMGroupAttributesUpdateAction;
import im.zego.zim.enums.ZIMGroupBeInviteMode;
import im.zego.zim.enums.ZIMGroupEnterType;
import im.zego.zim.enums.ZIMGroupInviteMode;
import im.zego.zim.enums.ZIMGroupJoinMode;
import im.zego.zim.enums.ZIMGroupMessageNotificationStatus;
import im.zego.zim.enums.ZIMGroupMuteMode;
import im.zego.zim.enums.ZIMMessageDeleteType;
import im.zego.zim.enums.ZIMMessageDirection;
import im.zego.zim.enums.ZIMMessageMentionedType;
import im.zego.zim.enums.ZIMMessagePriority;
import im.zego.zim.enums.ZIMMessageReceiptStatus;
import im.zego.zim.enums.ZIMMessageRepliedInfoState;
import im.zego.zim.enums.ZIMMessageRevokeStatus;
import im.zego.zim.enums.ZIMMessageSentStatus;
import im.zego.zim.enums.ZIMMessageType;
import im.zego.zim.enums.ZIMPlatformType;
import im.zego.zim.enums.ZIMRevokeType;
import im.zego.zim.enums.ZIMRoomAttributesUpdateAction;
import im.zego.zim.enums.ZIMTipsMessageChangeInfoType;
import im.zego.zim.enums.ZIMTipsMessageEvent;
import im.zego.zim.enums.ZIMUserOnlineStatus;
import im.zego.zim.enums.ZIMUserRelationType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declares no fields and only static methods, so each conversion depends on nothing but its
 * arguments and the objects it creates along the way.
 */
public class  ZIMCovert {

    /**
     * Assembles a ZIMSelfUserInfo from three nested Gen parts, each handled by its own converter:
     * the rule by getZIMUserRule, the full profile by the getUserInfo overload for
     * ZIMGenFullUserInfo, and the status by getZIMUserStatus. None of the three parts is
     * null-checked here or in those converters, so the Gen object must carry all three.
     */
    public static ZIMSelfUserInfo getZIMSelfUserInfo (ZIMGenSelfUserInfo genSelfUserInfo) {
        ZIMSelfUserInfo zimSelfUserInfo = new ZIMSelfUserInfo();
        zimSelfUserInfo.userRule = getZIMUserRule(genSelfUserInfo.UserRule);
        zimSelfUserInfo.userFullInfo = getUserInfo(genSelfUserInfo.UserFullInfo);
        zimSelfUserInfo.userStatus = getZIMUserStatus(genSelfUserInfo.UserStatus);
        return zimSelfUserInfo;
    }
    /**
     * Wraps the single nested offline-push rule; OfflinePushRule is dereferenced by
     * getZIMUserOfflinePushRule without a check, so it must be present.
     */
    public static ZIMUserRule getZIMUserRule (ZIMGenUserRule genUserRule) {
        ZIMUserRule zimUserRule = new ZIMUserRule();
        zimUserRule.offlinePushRule = getZIMUserOfflinePushRule(genUserRule.OfflinePushRule);
        return zimUserRule;
    }
    /**
     * Copies the two platform collections exactly as the Gen getters return them; no
     * element-by-element conversion takes place, unlike the platform list in getZIMUserStatus,
     * which maps each integer to an enum.
     */
    public static ZIMUserOfflinePushRule getZIMUserOfflinePushRule (ZIMGenUserOfflinePushRule genUserOfflinePushRule) {
        ZIMUserOfflinePushRule zimUserOfflinePushRule = new ZIMUserOfflinePushRule();
        zimUserOfflinePushRule.onlinePlatforms = genUserOfflinePushRule.getOnlinePlatforms();
        zimUserOfflinePushRule.notToReceiveOfflinePushPlatforms = genUserOfflinePushRule.getNotToReceiveOfflinePushPlatforms();
        return zimUserOfflinePushRule;
    }
    /**
     * Maps a Gen status into the public form. The online status code becomes a
     * ZIMUserOnlineStatus, each integer in OnlinePlatforms is turned into a ZIMPlatformType and
     * appended in order to the new object's onlinePlatforms list, and the custom status and the
     * three update timestamps are copied through the Gen getters without any unit change. The same
     * converter serves both getZIMSelfUserInfo and getZIMUserStatusSubscription.
     */
    public static ZIMUserStatus getZIMUserStatus (ZIMGenUserStatus genUserStatus) {
        ZIMUserStatus zimUserStatus = new ZIMUserStatus();
        zimUserStatus.userID = genUserStatus.UserID;
        zimUserStatus.onlineStatus = ZIMUserOnlineStatus.getZIMUserOnlineStatus(genUserStatus.OnlineStatus);
        // An empty OnlinePlatforms leaves onlinePlatforms as the new ZIMUserStatus created it; a
        // null one throws as soon as the loop starts, so the Gen side must always supply a
        // collection, even an empty one. For example platforms given as two integers produce two
        // enum entries in the same order.
        for (int i : genUserStatus.OnlinePlatforms) {
            zimUserStatus.onlinePlatforms.add(ZIMPlatformType.getZIMPlatformType(i));
        }
        zimUserStatus.customStatus = genUserStatus.getCustomStatus();
        zimUserStatus.lastUpdateTime = genUserStatus.getLastUpdateTime();
        zimUserStatus.lastOnlineStatusUpdateTime = genUserStatus.getLastOnlineStatusUpdateTime();
        zimUserStatus.lastCustomStatusUpdateTime = genUserStatus.getLastCustomStatusUpdateTime();
        return zimUserStatus;
    }
    /**
     * Fills the three file fields shared by image, audio, video and file messages.
     * getDeclaredField searches only the class it is called on, never superclasses, so the writes
     * name ZIMMediaMessage.class as the class declaring these fields rather than the runtime
     * subclass of the message being filled.
     */
    private static void setPrivateForMediaMessage (ZIMGenMessage innerMessage, ZIMMediaMessage message) {
        setPrivateParam(message, "fileUID", innerMessage.getFileUid(), ZIMMediaMessage.class);
        setPrivateParam(message, "fileName", innerMessage.getFileName(), ZIMMediaMessage.class);
        setPrivateParam(message, "fileSize", innerMessage.getFileSize(), ZIMMediaMessage.class);
    }
    /**
     * Copies revoke details onto a ZIMRevokeMessage, turning the revoke type, the revoke status
     * and the original message type from integer codes into their enums before each reflective
     * write. A reflective write only succeeds when the value fits the declared field type, so each
     * lookup must yield the enum type that field is declared with.
     */
    private static void setPrivateForRevokeMessage (ZIMGenMessage innerMessage, ZIMRevokeMessage message) {
        setPrivateParam(message, "revokeType", ZIMRevokeType.getZIMRevokeType(innerMessage.getRevokeType()), ZIMRevokeMessage.class);
        setPrivateParam(message, "revokeStatus", ZIMMessageRevokeStatus.getZIMMessageRevokeStatus(innerMessage.getRevokeStatus()), ZIMRevokeMessage.class);
        setPrivateParam(message, "revokeTimestamp", innerMessage.getRevokeTimestamp(), ZIMRevokeMessage.class);
        setPrivateParam(message, "operatedUserID", innerMessage.getOperatedUserId(), ZIMRevokeMessage.class);
        setPrivateParam(message, "originalMessageType", ZIMMessageType.getZIMMessageType(innerMessage.getOriginalMessageType()), ZIMRevokeMessage.class);
        setPrivateParam(message, "originalTextMessageContent", innerMessage.getOriginalTextMessage(), ZIMRevokeMessage.class);
        setPrivateParam(message, "revokeExtendedData", innerMessage.getRevokeExtendedData(), ZIMRevokeMessage.class);
    }
    /**
     * Writes the first-frame local path and the first-frame width and height of a video message by
     * reflection; the first-frame download URL and the duration are set through public setters in
     * getZIMMessage before this runs.
     */
    private static void setPrivateForVideoMessage (ZIMGenMessage innerMessage, ZIMVideoMessage message) {
        setPrivateParam(message, "videoFirstFrameLocalPath", innerMessage.getVideoFirstFrameLocalPath(), ZIMVideoMessage.class);
        setPrivateParam(message, "videoFirstFrameWidth", innerMessage.getVideoFirstFrameWidth(), ZIMVideoMessage.class);
        setPrivateParam(message, "videoFirstFrameHeight", innerMessage.getVideoFirstFrameHeight(), ZIMVideoMessage.class);
    }
    /**
     * Writes the local paths of the large image and thumbnail and the widths and heights of the
     * original, large and thumbnail images by reflection. The large-image and thumbnail download
     * URLs are set through public setters in getZIMMessage before this call, so both parts
     * together make up the image fields.
     */
    private static void setPrivateForImageMessage (ZIMGenMessage innerMessage, ZIMImageMessage message) {
        setPrivateParam(message, "thumbnailLocalPath", innerMessage.getThumbnailLocalPath(), ZIMImageMessage.class);
        setPrivateParam(message, "largeImageLocalPath", innerMessage.getLargeImageLocalPath(), ZIMImageMessage.class);
        setPrivateParam(message, "originalImageWidth", innerMessage.getOriginalImageWidth(), ZIMImageMessage.class);
        setPrivateParam(message, "originalImageHeight", innerMessage.getOriginalImageHeight(), ZIMImageMessage.class);
        setPrivateParam(message, "largeImageWidth", innerMessage.getLargeImageWidth(), ZIMImageMessage.class);
        setPrivateParam(message, "largeImageHeight", innerMessage.getLargeImageHeight(), ZIMImageMessage.class);
        setPrivateParam(message, "thumbnailWidth", innerMessage.getThumbnailWidth(), ZIMImageMessage.class);
        setPrivateParam(message, "thumbnailHeight", innerMessage.getThumbnailHeight(), ZIMImageMessage.class);
    }
    /**
     * Sets a field by name on object, looking it up with getDeclaredField on cls only, so the
     * field must be declared directly in cls and not inherited into it. setAccessible lifts the
     * access check for this Field object so private fields can be written. Any failure, such as an
     * unknown name, a value whose type does not fit the field, or a null object for an instance
     * field, is caught and its message read without further use, so the call returns normally and
     * the field keeps its earlier value; a null cls skips the lookup entirely. For example naming
     * "fileUID" with ZIMImageMessage.class writes nothing unless ZIMImageMessage itself declares
     * that field.
     */
    private static void setPrivateParam (Object object, String param, Object value, Class<?> cls) {
        if (cls != null) {
            try {
                Field field = cls.getDeclaredField(param);
                field.setAccessible(true);
                field.set(object, value);
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    /**
     * Converts each public message in list order through getGenMessage, so a null element becomes
     * a Gen message marked IsNull instead of being dropped and the output has as many entries as
     * the input; the list itself must be non-null.
     */
    public static ArrayList<ZIMGenMessage> zimMessageListToGenMessageList (List<ZIMMessage> messageArrayList) {
        ArrayList<ZIMGenMessage> genMessageArrayList = new ArrayList<>();
        for (ZIMMessage message: messageArrayList) {
            genMessageArrayList.add(getGenMessage(message));
        }
        return genMessageArrayList;
    }
    /**
     * Converts each public conversation in order through getGenConversation; a null element
     * becomes an empty Gen conversation marked IsNullFromJava, keeping the output the same length
     * and order as the input.
     */
    public static ArrayList<ZIMGenConversation> zimConversationListToGenConversationList (List<ZIMConversation> conversationArrayList) {
        ArrayList<ZIMGenConversation> genConversationArrayList = new ArrayList<>();
        for (ZIMConversation conversation: conversationArrayList) {
            genConversationArrayList.add(getGenConversation(conversation));
        }
        return genConversationArrayList;
    }
    /**
     * Converts each base info through getGenConversationBaseInfo in order; a null element becomes
     * a marked empty Gen base info, while a non-null element with a null conversationType throws
     * inside that converter.
     */
    public static ArrayList<ZIMGenConversationBaseInfo> zimConversationBaseInfoListToGenConversationBaseInfoList (List<ZIMConversationBaseInfo> conversationBaseInfoArrayList) {
        ArrayList<ZIMGenConversationBaseInfo> baseInfoList = new ArrayList<>();
        for(ZIMConversationBaseInfo baseInfo : conversationBaseInfoArrayList) {
            baseInfoList.add(getGenConversationBaseInfo(baseInfo));
        }
        return baseInfoList;
    }
    /**
     * Returns the argument itself when it already is an ArrayList, through an unchecked cast, so
     * later changes to the result show up in the caller's list as well. Any other List, for
     * instance one from Arrays.asList, is copied into a new ArrayList that keeps the element
     * order. A null argument fails the instanceof test and reaches the copy constructor, which
     * throws a NullPointerException.
     */
    public static <T> ArrayList<T> listToArrayList (List<T> list) {
        if (list instanceof ArrayList) {
            return (ArrayList<T>) list;
        }
        return new ArrayList<>(list);
    }
    /**
     * Builds the full profile by first converting the nested BaseInfo with the getUserInfo
     * overload that matches its declared type, then adding the avatar URL from the public field
     * and the extended data from the getter. The argument must be non-null, because its fields are
     * read before anything else.
     */
    public static ZIMUserFullInfo getUserInfo (ZIMGenFullUserInfo userInfo) {
        ZIMUserFullInfo zimUserInfo = new ZIMUserFullInfo();
        zimUserInfo.baseInfo = getUserInfo(userInfo.BaseInfo);
        zimUserInfo.userAvatarUrl = userInfo.UserAvatarUrl;
        zimUserInfo.extendedData = userInfo.getExtendedData();
        return zimUserInfo;
    }
    /**
     * Converts each full user record in order through the ZIMGenFullUserInfo overload of
     * getUserInfo; an empty input gives an empty list and a null element throws inside that
     * overload.
     */
    public static ArrayList<ZIMUserFullInfo> getFullUserInfoList (ArrayList<ZIMGenFullUserInfo> fullUserInfoList) {
        ArrayList<ZIMUserFullInfo> fullUserInfoArrayList = new ArrayList<>();
        for (ZIMGenFullUserInfo genFullUserInfo : fullUserInfoList) {
            ZIMUserFullInfo fullUserInfo = getUserInfo(genFullUserInfo);
            fullUserInfoArrayList.add(fullUserInfo);
        }
        return fullUserInfoArrayList;
    }
    /**
     * Converts each basic user record in order through the ZIMGenUserInfo overload of getUserInfo;
     * an empty input gives an empty list and a null element throws there.
     */
    public static ArrayList<ZIMUserInfo> getUserInfoList (ArrayList<ZIMGenUserInfo> userInfoList) {
        ArrayList<ZIMUserInfo> userInfoArrayList = new ArrayList<>();
        for (ZIMGenUserInfo genUserInfo : userInfoList) {
            ZIMUserInfo userInfo = getUserInfo(genUserInfo);
            userInfoArrayList.add(userInfo);
        }
        return userInfoArrayList;
    }
    /**
     * Copies the four basic user fields through the Gen getters into a plain ZIMUserInfo. Unlike
     * the ZIMGenInnerUserInfo overload, this one has no null branch, so a null argument throws,
     * and it never returns a subclass.
     */
    public static ZIMUserInfo getUserInfo (ZIMGenUserInfo userInfo) {
        ZIMUserInfo zimUserInfo = new ZIMUserInfo();
        zimUserInfo.userName = userInfo.getUserName();
        zimUserInfo.userID = userInfo.getUserID();
        zimUserInfo.userAvatarUrl = userInfo.getUserAvatarUrl();
        zimUserInfo.userExtendedData = userInfo.getUserExtendedData();
        return zimUserInfo;
    }
    /**
     * Chooses the result class from the Gen user type and then fills the shared user fields on
     * whichever object was chosen. A null argument gives null instead of an exception, so this
     * overload can take an absent user. Because the return type is ZIMUserInfo, callers reach the
     * nickname and role only after an instanceof test for ZIMGroupMemberSimpleInfo.
     */
    public static ZIMUserInfo getUserInfo (ZIMGenInnerUserInfo genInnerUserInfo){
        if (genInnerUserInfo == null) {
            return null;
        }
        ZIMUserInfo userInfo;
        int userType = genInnerUserInfo.getUserType();
        // Only the user types 3 and 4 select the member subclass with nickname and role; for
        // example a type of 4 yields a ZIMGroupMemberSimpleInfo, while a type of 2 yields a plain
        // ZIMUserInfo carrying neither field.
        if (userType == 3 || userType == 4) {
            ZIMGroupMemberSimpleInfo groupMemberSimpleInfo = new ZIMGroupMemberSimpleInfo();
            groupMemberSimpleInfo.memberNickname = genInnerUserInfo.getGroupMemberNickName();
            groupMemberSimpleInfo.memberRole = genInnerUserInfo.getGroupRole();
            userInfo = groupMemberSimpleInfo;
        } else {
            userInfo = new ZIMUserInfo();
        }
        // These four fields are set after the branch so both result classes receive them; the
        // avatar here is read from getUserAvatar, whereas the other user converters read a field
        // or getter named with AvatarUrl.
        userInfo.userID = genInnerUserInfo.getUserID();
        userInfo.userName = genInnerUserInfo.getUserName();
        userInfo.userAvatarUrl = genInnerUserInfo.getUserAvatar();
        userInfo.userExtendedData = genInnerUserInfo.getUserExtendedData();
        return userInfo;
    }
    /**
     * Public list conversion; each element goes to the private single-element method of the same
     * name, which Java picks by the argument type at compile time, and the output keeps the input
     * order.
     */
    public static ArrayList<ZIMFriendRelationInfo> getZIMFriendRelationInfo (ArrayList<ZIMGenFriendRelationInfo> zimGenFriendRelationInfoArrayList) {
        ArrayList<ZIMFriendRelationInfo> zimFriendRelationInfoArrayList = new ArrayList<>();
        for (ZIMGenFriendRelationInfo zimGenFriendRelationInfo : zimGenFriendRelationInfoArrayList) {
            zimFriendRelationInfoArrayList.add(getZIMFriendRelationInfo(zimGenFriendRelationInfo));
        }
        return zimFriendRelationInfoArrayList;
    }
    /**
     * Maps the relation type code to ZIMUserRelationType through its static lookup and copies the
     * user ID unchanged.
     */
    private static ZIMFriendRelationInfo getZIMFriendRelationInfo (ZIMGenFriendRelationInfo zimGenFriendRelationInfo) {
        ZIMFriendRelationInfo zimFriendRelationInfo = new ZIMFriendRelationInfo();
        zimFriendRelationInfo.type = ZIMUserRelationType.getZIMUserRelationType(zimGenFriendRelationInfo.getType());
        zimFriendRelationInfo.userID = zimGenFriendRelationInfo.getUserID();
        return zimFriendRelationInfo;
    }
    /**
     * Converts each friend record in order through getZIMFriendInfo; an empty input gives an empty
     * list.
     */
    public static ArrayList<ZIMFriendInfo> getZIMFriendInfoArrayList (ArrayList<ZIMGenFriendInfo> friendInfoList) {
        ArrayList<ZIMFriendInfo> zimFriendInfoList = new ArrayList<>();
        for (ZIMGenFriendInfo zimGenFriendInfo : friendInfoList) {
            zimFriendInfoList.add(getZIMFriendInfo(zimGenFriendInfo));
        }
        return zimFriendInfoList;
    }
    /**
     * Copies the friendship fields unconditionally and the user fields only when the nested
     * UserInfo is present. A friend record without user info therefore yields a ZIMFriendInfo
     * whose userID, userName, avatar URL and extended data keep whatever values a new
     * ZIMFriendInfo starts with, instead of throwing.
     */
    public static ZIMFriendInfo getZIMFriendInfo (ZIMGenFriendInfo friendInfo) {
        ZIMFriendInfo zimFriendInfo = new ZIMFriendInfo();
        zimFriendInfo.createTime = friendInfo.getCreateTime();
        zimFriendInfo.friendAlias = friendInfo.getFriendAlias();
        zimFriendInfo.friendAttributes = friendInfo.getAttributes();
        zimFriendInfo.wording = friendInfo.getWording();
        if (friendInfo.UserInfo != null) {
            zimFriendInfo.userID = friendInfo.UserInfo.getUserID();
            zimFriendInfo.userName = friendInfo.UserInfo.getUserName();
            zimFriendInfo.userAvatarUrl = friendInfo.UserInfo.getUserAvatarUrl();
            zimFriendInfo.userExtendedData = friendInfo.UserInfo.getUserExtendedData();
        }
        return zimFriendInfo;
    }
    /**
     * Converts each friend application in order through getFriendApplicationInfo; an empty input
     * gives an empty list.
     */
    public static ArrayList<ZIMFriendApplicationInfo> getZIMGenFriendApplicationInfoArrayList (ArrayList<ZIMGenFriendApplicationInfo> infoArrayList) {
        ArrayList<ZIMFriendApplicationInfo> zimFriendApplicationInfoArrayList = new ArrayList<>();
        for (ZIMGenFriendApplicationInfo genFriendApplicationInfo : infoArrayList) {
            zimFriendApplicationInfoArrayList.add(getFriendApplicationInfo(genFriendApplicationInfo));
        }
        return zimFriendApplicationInfoArrayList;
    }
    /**
     * Converts the applicant with the getUserInfo overload that matches ApplyUser's declared type
     * and maps the type and state codes to their enums through getType and getState. Wording and
     * both timestamps are read from public fields and copied unchanged.
     */
    public static ZIMFriendApplicationInfo getFriendApplicationInfo (ZIMGenFriendApplicationInfo genApplicationInfo) {
        ZIMFriendApplicationInfo zimFriendApplicationInfo = new ZIMFriendApplicationInfo();
        zimFriendApplicationInfo.applyUser = getUserInfo(genApplicationInfo.ApplyUser);
        zimFriendApplicationInfo.wording = genApplicationInfo.Wording;
        zimFriendApplicationInfo.updateTime = genApplicationInfo.UpdateTime;
        zimFriendApplicationInfo.createTime = genApplicationInfo.CreateTime;
        zimFriendApplicationInfo.type = ZIMFriendApplicationType.getZIMFriendApplicationType(genApplicationInfo.getType());
        zimFriendApplicationInfo.state = ZIMFriendApplicationState.getZIMFriendApplicationState(genApplicationInfo.getState());
        return zimFriendApplicationInfo;
    }
    /**
     * Copies the user ID from the public field and the reason from its getter, with no mapping of
     * the reason value.
     */
    public static ZIMErrorUserInfo getErrorUserInfo (ZIMGenErrorUserInfo genErrorUserInfo) {
        ZIMErrorUserInfo errorUserInfo = new ZIMErrorUserInfo();
        errorUserInfo.userID = genErrorUserInfo.UserId;
        errorUserInfo.reason = genErrorUserInfo.getReason();
        return errorUserInfo;
    }
    //GroupList
    public static ArrayList<ZIMGroup> getGroupList (ArrayList<ZIMGenGroup> groupList) {
        // Each Gen group is converted by getGroup in the same order; a new list is returned even
        // when the input is empty, and a null element throws inside getGroup.
        ArrayList<ZIMGroup> groupArrayList = new ArrayList<>();
        for (ZIMGenGroup genGroup : groupList) {
            groupArrayList.add(getGroup(genGroup));
        }
        return groupArrayList;
    }

    /**
     * Converts each change record in order through getConversationChangedInfo, so group
     * conversations in the list arrive as ZIMGroupConversation objects.
     */
    public static ArrayList<ZIMConversationChangeInfo> getConversationChangeInfoList(ArrayList<ZIMGenConversationChangeInfo> genConversationChangeInfoArrayList) {
        ArrayList<ZIMConversationChangeInfo> conversationChangeInfoArrayList = new ArrayList<>();
        for (ZIMGenConversationChangeInfo genConversationChangeInfo : genConversationChangeInfoArrayList) {
            conversationChangeInfoArrayList.add(getConversationChangedInfo(genConversationChangeInfo));
        }
        return conversationChangeInfoArrayList;
    }
    /**
     * Pairs the converted conversation with its event code mapped to ZIMConversationEvent. The
     * conversation goes through getConversation, so a group-typed entry comes back as a
     * ZIMGroupConversation and its last message may be null.
     */
    public static ZIMConversationChangeInfo getConversationChangedInfo (ZIMGenConversationChangeInfo genInfo) {
        ZIMConversationChangeInfo zimInfo = new ZIMConversationChangeInfo();
        zimInfo.conversation = getConversation(genInfo.Conversation);
        zimInfo.event = ZIMConversationEvent.getZIMConversationEvent(genInfo.Event);
        return zimInfo;
    }

    /**
     * Parses a JSON object string and always returns a non-null JSONObject. null, the empty string
     * and "{}" take the short path to a new empty object, and text that org.json cannot read as an
     * object is caught and also yields an empty object. For example a string holding one key k
     * with value 1 gives an object with that key, while "[1]" or "abc" give an empty object, so
     * callers cannot tell unparsable text apart from an empty object.
     */
    public static JSONObject getJsonObject(String jsonString) {
        // The equals calls are made on the literals, which return false for a null argument, so
        // the null test can come second without a NullPointerException.
        if ("".equals(jsonString) || jsonString == null || "{}".equals(jsonString)) {
            return new JSONObject();
        }
        JSONObject json = null;
        try {
            json = new JSONObject(jsonString);
        } catch (JSONException e) {
            json = new JSONObject();
        }
        return json;
    }

    /**
     * Converts each reaction in order through getZIMMessageReaction; getZIMMessage calls this on
     * every message, so the Gen reactions list must be non-null even when empty.
     */
    public static ArrayList<ZIMMessageReaction> getZIMMessageReactionList(ArrayList<ZIMGenMessageReaction> reactionList) {
        ArrayList<ZIMMessageReaction> messageReactionList = new ArrayList<>();
        for (ZIMGenMessageReaction reaction : reactionList) {
            messageReactionList.add(getZIMMessageReaction(reaction));
        }
        return messageReactionList;
    }
    /**
     * Copies the reaction type, message ID, conversation ID and total count, maps the conversation
     * type code to its enum, converts the reacting users through getZIMMessageReactionUserList and
     * copies the self-included flag from getSelfIncluded.
     */
    public static ZIMMessageReaction getZIMMessageReaction(ZIMGenMessageReaction genMessageReaction) {
        ZIMMessageReaction zimMessageReaction = new ZIMMessageReaction();
        zimMessageReaction.reactionType = genMessageReaction.ReactionType;
        zimMessageReaction.messageID = genMessageReaction.MessageID;
        zimMessageReaction.conversationID = genMessageReaction.ConversationID;
        zimMessageReaction.totalCount = genMessageReaction.TotalCount;
        zimMessageReaction.conversationType = ZIMConversationType.getZIMConversationType(genMessageReaction.ConversationType);
        zimMessageReaction.userList = getZIMMessageReactionUserList(genMessageReaction.getUserInfos());
        zimMessageReaction.isSelfIncluded = genMessageReaction.getSelfIncluded();
        return zimMessageReaction;
    }
    /**
     * Only the user ID of each reacting user is carried over, one entry per Gen entry in the same
     * order; getUserInfos must return a non-null list.
     */
    public static ArrayList<ZIMMessageReactionUserInfo> getZIMMessageReactionUserList(ArrayList<ZIMGenMessageReactionUserInfo> infos) {
        ArrayList<ZIMMessageReactionUserInfo> messageReactionUserInfoArrayList = new ArrayList<>();
        for (ZIMGenMessageReactionUserInfo info : infos) {
            messageReactionUserInfoArrayList.add(getZIMMessageReactionUserInfo(info));
        }
        return messageReactionUserInfoArrayList;
    }
    public static ZIMMessageReactionUserInfo getZIMMessageReactionUserInfo(ZIMGenMessageReactionUserInfo info) {
        ZIMMessageReactionUserInfo zimInfo = new ZIMMessageReactionUserInfo();
        zimInfo.userID = info.UserID;
        return zimInfo;
    }

    /**
     * Converts each attributes update in order through getGroupAttributesUpdateInfo; an empty
     * input gives an empty list.
     */
    public static ArrayList<ZIMGroupAttributesUpdateInfo> getGroupAttributesUpdateInfos(ArrayList<ZIMGenGroupAttributesUpdateInfo> groupAttributesUpdateInfos) {
        ArrayList<ZIMGroupAttributesUpdateInfo> zimGenGroupAttributesUpdateInfoArrayList = new ArrayList<>();
        for (ZIMGenGroupAttributesUpdateInfo updateInfo : groupAttributesUpdateInfos) {
            zimGenGroupAttributesUpdateInfoArrayList.add(getGroupAttributesUpdateInfo(updateInfo));
        }
        return zimGenGroupAttributesUpdateInfoArrayList;
    }
    /**
     * Maps the action code to ZIMGroupAttributesUpdateAction and hands over the attributes map
     * from the public Gen field as it stands.
     */
    public static ZIMGroupAttributesUpdateInfo getGroupAttributesUpdateInfo(ZIMGenGroupAttributesUpdateInfo updateInfo) {
        ZIMGroupAttributesUpdateInfo info = new ZIMGroupAttributesUpdateInfo();
        info.action = ZIMGroupAttributesUpdateAction.getZIMGroupAttributesUpdateAction(updateInfo.getAction());
        info.groupAttributes = updateInfo.GroupAttributes;
        return info;
    }

    /**
     * Fills only the base room info; the nested BaseInfo must be non-null, since getRoomInfo reads
     * its fields without a check.
     */
    public static ZIMRoomFullInfo getRoomFullInfo (ZIMGenFullRoomInfo genFullRoomInfo) {
        ZIMRoomFullInfo roomFullInfo = new ZIMRoomFullInfo();
        roomFullInfo.baseInfo = getRoomInfo(genFullRoomInfo.BaseInfo);
        return  roomFullInfo;
    }
    /**
     * Copies the room ID and name from public fields; a null argument throws here, whereas
     * roomInfoToGenRoomInfo in the other direction accepts null.
     */
    public static ZIMRoomInfo getRoomInfo (ZIMGenRoomInfo genRoomInfo) {
        ZIMRoomInfo roomInfo = new ZIMRoomInfo();
        roomInfo.roomID = genRoomInfo.RoomId;
        roomInfo.roomName = genRoomInfo.RoomName;
        return  roomInfo;
    }

    public static ZIMRoomOperatedInfo getRoomOperatedInfo (ZIMGenRoomOperatedInfo genRoomOperatedInfo) {
        ZIMRoomOperatedInfo roomOperatedInfo = new ZIMRoomOperatedInfo();
        roomOperatedInfo.userID = genRoomOperatedInfo.UserId;
        return  roomOperatedInfo;
    }

    /**
     * Converts each room member in order through getRoomMemberInfo; an empty input gives an empty
     * list.
     */
    public static ArrayList<ZIMRoomMemberInfo> getRoomMemberInfos (ArrayList<ZIMGenRoomMemberInfo> genRoomMemberInfos) {
        ArrayList<ZIMRoomMemberInfo> roomMemberInfos = new ArrayList<>();
        for (ZIMGenRoomMemberInfo genRoomMemberInfo : genRoomMemberInfos) {
            roomMemberInfos.add(getRoomMemberInfo(genRoomMemberInfo));
        }
        return  roomMemberInfos;
    }

    /**
     * Flattens the nested UserInfo into the member's own fields; UserInfo is read four times
     * without a null check, so every Gen room member must carry it, unlike friend records where it
     * is optional.
     */
    public static ZIMRoomMemberInfo getRoomMemberInfo (ZIMGenRoomMemberInfo genRoomMemberInfo) {
        ZIMRoomMemberInfo roomMemberInfo = new ZIMRoomMemberInfo();
        roomMemberInfo.userID = genRoomMemberInfo.UserInfo.getUserID();
        roomMemberInfo.userName = genRoomMemberInfo.UserInfo.getUserName();
        roomMemberInfo.userAvatarUrl = genRoomMemberInfo.UserInfo.getUserAvatarUrl();
        roomMemberInfo.userExtendedData = genRoomMemberInfo.UserInfo.getUserExtendedData();
        return  roomMemberInfo;
    }

    /**
     * Converts each room attributes update in order through getRoomAttributesUpdateInfo.
     */
    public static ArrayList<ZIMRoomAttributesUpdateInfo> getRoomAttributesUpdateInfos (ArrayList<ZIMGenRoomAttributesUpdateInfo> attributesUpdateInfoList) {
        ArrayList<ZIMRoomAttributesUpdateInfo> attributesUpdateInfos = new ArrayList<>();
        for (ZIMGenRoomAttributesUpdateInfo genRoomAttributesUpdateInfo : attributesUpdateInfoList) {
            attributesUpdateInfos.add(getRoomAttributesUpdateInfo(genRoomAttributesUpdateInfo));
        }
        return  attributesUpdateInfos;
    }

    /**
     * Passes the attribute map through from the public field and maps the action code to
     * ZIMRoomAttributesUpdateAction.
     */
    public static ZIMRoomAttributesUpdateInfo getRoomAttributesUpdateInfo(ZIMGenRoomAttributesUpdateInfo attributesUpdateInfo) {
        ZIMRoomAttributesUpdateInfo info = new ZIMRoomAttributesUpdateInfo();
        info.roomAttributes = attributesUpdateInfo.RoomAttributes;
        info.action = ZIMRoomAttributesUpdateAction.getZIMRoomAttributesUpdateAction(attributesUpdateInfo.Action);
        return info;
    }

    /**
     * Converts each member attributes result in order through getRoomMemberAttributesOperatedInfo.
     */
    public static ArrayList<ZIMRoomMemberAttributesOperatedInfo> getRoomMemberAttributesOperatedInfoList (ArrayList<ZIMGenRoomMemberAttributesOperatedInfo> attributesOperatedInfoList) {
        ArrayList<ZIMRoomMemberAttributesOperatedInfo> roomMemberAttributesOperatedInfoArrayList = new ArrayList<>();
        for (ZIMGenRoomMemberAttributesOperatedInfo genRoomMemberAttributesOperatedInfo : attributesOperatedInfoList) {
            roomMemberAttributesOperatedInfoArrayList.add(getRoomMemberAttributesOperatedInfo(genRoomMemberAttributesOperatedInfo));
        }
        return  roomMemberAttributesOperatedInfoArrayList;
    }

    /**
     * Converts the nested AttributesInfo through getRoomMemberAttributesInfo, which needs it
     * non-null, and keeps ErrorKeys from the Gen object unchanged.
     */
    public static ZIMRoomMemberAttributesOperatedInfo getRoomMemberAttributesOperatedInfo(ZIMGenRoomMemberAttributesOperatedInfo genRoomAttributesOperatedInfo) {
        ZIMRoomMemberAttributesOperatedInfo info = new ZIMRoomMemberAttributesOperatedInfo();
        info.attributesInfo = getRoomMemberAttributesInfo(genRoomAttributesOperatedInfo.AttributesInfo);
        info.errorKeys = genRoomAttributesOperatedInfo.ErrorKeys;
        return info;
    }

    /**
     * Converts each member attributes update in order through getRoomMemberAttributesUpdateInfo.
     */
    public static ArrayList<ZIMRoomMemberAttributesUpdateInfo> getRoomMemberAttributesUpdateInfos (ArrayList<ZIMGenRoomMemberAttributesUpdateInfo> attributesUpdateInfoList) {
        ArrayList<ZIMRoomMemberAttributesUpdateInfo> attributivities = new ArrayList<>();
        for (ZIMGenRoomMemberAttributesUpdateInfo genRoomMemberAttributesUpdateInfo : attributesUpdateInfoList) {
            attributivities.add(getRoomMemberAttributesUpdateInfo(genRoomMemberAttributesUpdateInfo));
        }
        return  attributivities;
    }

    /**
     * Wraps the converted member attributes; the nested Gen field is named Attributes in this type
     * but AttributesInfo in the operated-info type, so the two must not be swapped.
     */
    public static ZIMRoomMemberAttributesUpdateInfo getRoomMemberAttributesUpdateInfo(ZIMGenRoomMemberAttributesUpdateInfo attributesUpdateInfo) {
        ZIMRoomMemberAttributesUpdateInfo info = new ZIMRoomMemberAttributesUpdateInfo();
        info.attributesInfo = getRoomMemberAttributesInfo(attributesUpdateInfo.Attributes);
        return info;
    }

    /**
     * Copies the attribute map and the user ID from public fields; the operated, update and plain
     * list conversions all build their attribute info through this one method.
     */
    public static ZIMRoomMemberAttributesInfo getRoomMemberAttributesInfo(ZIMGenRoomMemberAttributesInfo attributesInfo) {
        ZIMRoomMemberAttributesInfo info = new ZIMRoomMemberAttributesInfo();
        info.attributes = attributesInfo.Attributes;
        info.userID = attributesInfo.UserId;
        return info;
    }

    /**
     * Converts each member attributes record in order through getRoomMemberAttributesInfo; an
     * empty input gives an empty list.
     */
    public static ArrayList<ZIMRoomMemberAttributesInfo> getRoomMemberAttributesInfoList (ArrayList<ZIMGenRoomMemberAttributesInfo> attributivitiesList) {
        ArrayList<ZIMRoomMemberAttributesInfo> attributivities = new ArrayList<>();
        for (ZIMGenRoomMemberAttributesInfo genRoomMemberAttributesInfoInfo : attributivitiesList) {
            attributivities.add(getRoomMemberAttributesInfo(genRoomMemberAttributesInfoInfo));
        }
        return  attributivities;
    }

    /**
     * Converts each sent-status change in order; entries are kept even when their message converts
     * to null.
     */
    public static ArrayList<ZIMMessageSentStatusChangeInfo> getMessageSentStatusChangeInfos (ArrayList<ZIMGenMessageSentStatusChangeInfo> genMessageSentStatusChangeInfoArrayList) {
        ArrayList<ZIMMessageSentStatusChangeInfo> attributesUpdateInfos = new ArrayList<>();
        for (ZIMGenMessageSentStatusChangeInfo genMessageSentStatusChangeInfo : genMessageSentStatusChangeInfoArrayList) {
            attributesUpdateInfos.add(getMessageSentStatusChangeInfo(genMessageSentStatusChangeInfo));
        }
        return  attributesUpdateInfos;
    }

    /**
     * Converts the carried message with getZIMMessage, so a Gen message with type -1 or the IsNull
     * flag gives a change record whose message is null. The status code becomes a
     * ZIMMessageSentStatus and the reason value is copied unchanged.
     */
    public static ZIMMessageSentStatusChangeInfo getMessageSentStatusChangeInfo(ZIMGenMessageSentStatusChangeInfo info) {
        ZIMMessageSentStatusChangeInfo attributesUpdateInfo = new ZIMMessageSentStatusChangeInfo();
        attributesUpdateInfo.message = getZIMMessage(info.Message);
        attributesUpdateInfo.status = ZIMMessageSentStatus.getZIMMessageSentStatus(info.Status);
        attributesUpdateInfo.reason = info.Reason;
        return attributesUpdateInfo;
    }

    /**
     * Converts each receipt in order through getMessageReceiptInfo; an empty input gives an empty
     * list.
     */
    public static ArrayList<ZIMMessageReceiptInfo> getMessageReceiptInfos (ArrayList<ZIMGenMessageReceiptInfo> genMessageReceiptInfos) {
        ArrayList<ZIMMessageReceiptInfo> messageReceiptInfos = new ArrayList<>();
        for (ZIMGenMessageReceiptInfo genMessageReceiptInfo : genMessageReceiptInfos) {
            messageReceiptInfos.add(getMessageReceiptInfo(genMessageReceiptInfo));
        }
        return  messageReceiptInfos;
    }
    /**
     * Copies identifiers, counts, the self-operated flag and the read time, and maps the status
     * and conversation type codes to enums. readMemberCount and unreadMemberCount are copied
     * separately; neither is derived from the other here.
     */
    public static ZIMMessageReceiptInfo getMessageReceiptInfo(ZIMGenMessageReceiptInfo info) {
        ZIMMessageReceiptInfo receiptInfo = new ZIMMessageReceiptInfo();
        receiptInfo.messageID = info.MessageId;
        receiptInfo.conversationID = info.getConversationID();
        receiptInfo.status = ZIMMessageReceiptStatus.getZIMMessageReceiptStatus(info.getStatus());
        receiptInfo.readMemberCount = info.ReadMemberCount;
        receiptInfo.conversationType = ZIMConversationType.getZIMConversationType(info.ConversationType);
        receiptInfo.unreadMemberCount = info.getUnreadMemberCount();
        receiptInfo.isSelfOperated = info.getIsSelfOperated();
        receiptInfo.readTime = info.getReadTime();
        return receiptInfo;
    }

    /**
     * Copies the three base group fields from public Gen fields; getGroup, getGroupSearchInfo,
     * getFullGroupInfo and getZIMGroupApplicationInfo all build their base info through this
     * method, so its argument must be non-null in each of those cases.
     */
    public static ZIMGroupInfo getGroupInfo(ZIMGenGroupInfo groupInfo) {
        ZIMGroupInfo zimGroupInfo = new ZIMGroupInfo();
        zimGroupInfo.groupID = groupInfo.GroupId;
        zimGroupInfo.groupName = groupInfo.GroupName;
        zimGroupInfo.groupAvatarUrl = groupInfo.GroupAvatarUrl;
        return zimGroupInfo;
    }
    /**
     * Adds the group alias and the notification status, mapped from its code, to the converted
     * base info; BaseInfo must be present.
     */
    public static ZIMGroup getGroup(ZIMGenGroup genGroup) {
        ZIMGroup zimGroup = new ZIMGroup();
        zimGroup.baseInfo = getGroupInfo(genGroup.BaseInfo);
        zimGroup.groupAlias = genGroup.getGroupAlias();
        zimGroup.notificationStatus = ZIMGroupMessageNotificationStatus.getZIMGroupMessageNotificationStatus(genGroup.NotificationStatus);
        return zimGroup;
    }
    /**
     * Outbound counterpart of getGroupInfo. A null group becomes an empty Gen info marked
     * IsNullFromJava instead of null; otherwise the constructor receives the ID, name and avatar
     * URL followed by false for that flag.
     */
    public static ZIMGenGroupInfo groupInfoToGenGroupInfo (ZIMGroupInfo groupInfo) {
        if (groupInfo == null) {
            ZIMGenGroupInfo genGroupInfo = new ZIMGenGroupInfo();
            genGroupInfo.setIsNullFromJava(true);
            return genGroupInfo;
        }
        return new ZIMGenGroupInfo(groupInfo.groupID, groupInfo.groupName, groupInfo.groupAvatarUrl, false);
    }

    /**
     * Outbound mute settings: mode is sent as its integer value, so a non-null config must have a
     * non-null mode, while duration and roles pass unchanged with the null flag false.
     */
    public static ZIMGenGroupMuteConfig groupMuteConfigToGenGroupAdvancedConfig(ZIMGroupMuteConfig config) {
        if (config == null) {
            ZIMGenGroupMuteConfig genConfig = new ZIMGenGroupMuteConfig();
            genConfig.setIsNullFromJava(true);
            return genConfig;
        } else {
            return new ZIMGenGroupMuteConfig(config.mode.value(), config.duration, config.roles, false);
        }
    }

    /**
     * Sends notice, attributes and maximum member count unchanged, and joinMode, inviteMode and
     * beInviteMode as integer values; all three modes must be set on a non-null config, because
     * value() is called on each.
     */
    public static ZIMGenGroupAdvancedConfig groupAdvancedConfigToGenGroupAdvancedConfig(ZIMGroupAdvancedConfig groupAdvancedConfig) {
        if (groupAdvancedConfig == null) {
            ZIMGenGroupAdvancedConfig genGroupAdvancedConfig = new ZIMGenGroupAdvancedConfig();
            genGroupAdvancedConfig.setIsNullFromJava(true);
            return genGroupAdvancedConfig;
        }
        return new ZIMGenGroupAdvancedConfig(groupAdvancedConfig.groupNotice, groupAdvancedConfig.groupAttributes, groupAdvancedConfig.maxMemberCount,
                groupAdvancedConfig.joinMode.value(), groupAdvancedConfig.inviteMode.value(), groupAdvancedConfig.beInviteMode.value(), false);
    }

    /**
     * Only the mute duration is carried over; a null config becomes a marked empty Gen config.
     */
    public static ZIMGenGroupMemberMuteConfig groupMemberMuteConfigToGenGroupMemberMuteConfig(ZIMGroupMemberMuteConfig groupMemberMuteConfig) {
        if (groupMemberMuteConfig == null) {
            ZIMGenGroupMemberMuteConfig genGroupMemberMuteConfig = new ZIMGenGroupMemberMuteConfig();
            genGroupMemberMuteConfig.setIsNullFromJava(true);
            return genGroupMemberMuteConfig;
        }
        return new ZIMGenGroupMemberMuteConfig(groupMemberMuteConfig.duration, false);
    }



    /**
     * Builds the typed lite info used for replied info and for the items of a MULTIPLE message
     * from a flat Gen record. The Gen type code picks the subclass and the getters that are read,
     * and each case returns at once, so the plain ZIMMessageLiteInfo made up front comes back only
     * for a type no case lists. A record marked IsNullFromJava gives null, the form
     * getGenMessageLiteInfo uses for a missing lite info.
     */
    public static ZIMMessageLiteInfo getZIMMessageLiteInfo(ZIMGenMessageLiteInfo messageInfo) {
        if (messageInfo.IsNullFromJava) {
            return null;
        } else {
            ZIMMessageLiteInfo info = new ZIMMessageLiteInfo();
            // For example a Gen record of type IMAGE yields a ZIMImageMessageLiteInfo with the
            // file fields plus the original, thumbnail and large image fields, while a TEXT record
            // yields a ZIMTextMessageLiteInfo holding only the message text.
            switch (ZIMMessageType.getZIMMessageType(messageInfo.getType())) {
                case TEXT:
                    ZIMTextMessageLiteInfo textMessageInfo = new ZIMTextMessageLiteInfo();
                    textMessageInfo.message = messageInfo.getMessage();
                    return textMessageInfo;
                case IMAGE:
                    ZIMImageMessageLiteInfo imageMediaMessageLiteInfo = new ZIMImageMessageLiteInfo();
                    imageMediaMessageLiteInfo.fileSize = messageInfo.getFileSize();
                    imageMediaMessageLiteInfo.fileName = messageInfo.getFileName();
                    imageMediaMessageLiteInfo.fileLocalPath = messageInfo.getFileLocalPath();
                    imageMediaMessageLiteInfo.fileDownloadUrl = messageInfo.getFileDownloadUrl();
                    imageMediaMessageLiteInfo.originalImageWidth = messageInfo.getOriginalImageWidth();
                    imageMediaMessageLiteInfo.originalImageHeight = messageInfo.getOriginalImageHeight();
                    imageMediaMessageLiteInfo.thumbnailLocalPath = messageInfo.getThumbnailLocalPath();
                    imageMediaMessageLiteInfo.thumbnailDownloadUrl = messageInfo.getThumbnailDownloadUrl();
                    imageMediaMessageLiteInfo.thumbnailHeight = messageInfo.getThumbnailHeight();
                    imageMediaMessageLiteInfo.thumbnailWidth = messageInfo.getThumbnailWidth();
                    imageMediaMessageLiteInfo.largeImageLocalPath = messageInfo.getLargeImageLocalPath();
                    imageMediaMessageLiteInfo.largeImageDownloadUrl = messageInfo.getLargeImageDownloadUrl();
                    imageMediaMessageLiteInfo.largeImageWidth = messageInfo.getLargeImageWidth();
                    imageMediaMessageLiteInfo.largeImageHeight = messageInfo.getLargeImageHeight();
                    return imageMediaMessageLiteInfo;
                // The FILE case holds the new ZIMFileMessageLiteInfo in a ZIMMediaMessageLiteInfo
                // variable, since it sets only the four shared media fields and nothing
                // file-specific.
                case FILE:
                    ZIMMediaMessageLiteInfo mediaMessageLiteInfo = new ZIMFileMessageLiteInfo();
                    mediaMessageLiteInfo.fileSize = messageInfo.getFileSize();
                    mediaMessageLiteInfo.fileName = messageInfo.getFileName();
                    mediaMessageLiteInfo.fileLocalPath = messageInfo.getFileLocalPath();
                    mediaMessageLiteInfo.fileDownloadUrl = messageInfo.getFileDownloadUrl();
                    return mediaMessageLiteInfo;
                case VIDEO:
                    ZIMVideoMessageLiteInfo videoMessageLiteInfo = new ZIMVideoMessageLiteInfo();
                    videoMessageLiteInfo.fileSize = messageInfo.getFileSize();
                    videoMessageLiteInfo.fileName = messageInfo.getFileName();
                    videoMessageLiteInfo.fileLocalPath = messageInfo.getFileLocalPath();
                    videoMessageLiteInfo.fileDownloadUrl = messageInfo.getFileDownloadUrl();
                    videoMessageLiteInfo.videoDuration = messageInfo.getVideoDuration();
                    videoMessageLiteInfo.videoFirstFrameDownloadUrl = messageInfo.getVideoFirstFrameDownloadUrl();
                    videoMessageLiteInfo.videoFirstFrameHeight = messageInfo.getVideoFirstFrameHeight();
                    videoMessageLiteInfo.videoFirstFrameWidth = messageInfo.getVideoFirstFrameWidth();
                    videoMessageLiteInfo.videoFirstFrameLocalPath = messageInfo.getVideoFirstFrameLocalPath();
                    return videoMessageLiteInfo;
                case AUDIO:
                    ZIMAudioMessageLiteInfo audioMessageLiteInfo = new ZIMAudioMessageLiteInfo();
                    audioMessageLiteInfo.fileSize = messageInfo.getFileSize();
                    audioMessageLiteInfo.fileName = messageInfo.getFileName();
                    audioMessageLiteInfo.fileLocalPath = messageInfo.getFileLocalPath();
                    audioMessageLiteInfo.fileDownloadUrl = messageInfo.getFileDownloadUrl();
                    audioMessageLiteInfo.audioDuration = messageInfo.getAudioDuration();
                    return audioMessageLiteInfo;
                case CUSTOM:
                    ZIMCustomMessageLiteInfo customMessageLiteInfo = new ZIMCustomMessageLiteInfo();
                    customMessageLiteInfo.message = messageInfo.getMessage();
                    customMessageLiteInfo.searchedContent = messageInfo.getSearchedContent();
                    customMessageLiteInfo.subType = messageInfo.getSubType();
                    return customMessageLiteInfo;
                // A revoke lite info is returned with no fields taken from the Gen record.
                case REVOKE:
                    ZIMRevokeMessageLiteInfo revokeLiteInfo = new ZIMRevokeMessageLiteInfo();
                    return revokeLiteInfo;
                case COMBINE:
                    ZIMCombineMessageLiteInfo combineMessageLiteInfo = new ZIMCombineMessageLiteInfo();
                    combineMessageLiteInfo.title = messageInfo.getTitle();
                    combineMessageLiteInfo.summary = messageInfo.getSummary();
                    return combineMessageLiteInfo;
                // MULTIPLE recurses through getZIMMessageLiteInfoList, which calls this same
                // method for each item, so any nesting depth is handled and a nested item marked
                // IsNullFromJava becomes a null list element.
                case MULTIPLE:
                    ZIMMultipleMessageLiteInfo multipleMessageLiteInfo = new ZIMMultipleMessageLiteInfo();
                    multipleMessageLiteInfo.messageInfoList = getZIMMessageLiteInfoList(messageInfo.getMultipleMessageInfoList());
                    return multipleMessageLiteInfo;
            }
            // Reached only when the mapped type matches no case above; the result then carries no
            // type-specific data at all.
            return info;
        }
    }

    /**
     * Converts in order and keeps null results, so the output has exactly one entry per input,
     * unlike getZIMMessageList, which drops nulls.
     */
    public static ArrayList<ZIMMessageLiteInfo> getZIMMessageLiteInfoList(ArrayList<ZIMGenMessageLiteInfo> messageInfoList) {
        ArrayList<ZIMMessageLiteInfo> infoArrayList = new ArrayList<>();
        for (ZIMGenMessageLiteInfo genMessageLiteInfo : messageInfoList) {
            infoArrayList.add(getZIMMessageLiteInfo(genMessageLiteInfo));
        }
        return infoArrayList;
    }

    /**
     * Outbound counterpart of getZIMMessageLiteInfo. A null input gives a record marked
     * IsNullFromJava; otherwise the type is set from messageInfo.type, which must be non-null, and
     * the fields of the runtime subclass are copied. The instanceof chain tests text, custom and
     * combine first, then the media branch, which adds image, audio or video fields on top of the
     * shared file fields, then multiple; a subclass matched by no branch keeps only its type.
     */
    public static ZIMGenMessageLiteInfo getGenMessageLiteInfo(ZIMMessageLiteInfo messageInfo) {
        ZIMGenMessageLiteInfo genMessageLiteInfo = new ZIMGenMessageLiteInfo();
        if (messageInfo == null) {
            genMessageLiteInfo.setIsNullFromJava(true);
            return genMessageLiteInfo;
        }
        genMessageLiteInfo.setIsNullFromJava(false);
        genMessageLiteInfo.setType(messageInfo.type.value());
        if (messageInfo instanceof ZIMTextMessageLiteInfo) {
            genMessageLiteInfo.setMessage(((ZIMTextMessageLiteInfo) messageInfo).message);
        } else if (messageInfo instanceof ZIMCustomMessageLiteInfo) {
            ZIMCustomMessageLiteInfo customMessageLiteInfo = (ZIMCustomMessageLiteInfo) messageInfo;
            genMessageLiteInfo.setMessage(customMessageLiteInfo.message);
            genMessageLiteInfo.setSearchedContent(customMessageLiteInfo.searchedContent);
            genMessageLiteInfo.setSubType(customMessageLiteInfo.subType);
        } else if (messageInfo instanceof ZIMCombineMessageLiteInfo) {
            ZIMCombineMessageLiteInfo combineMessageLiteInfo = (ZIMCombineMessageLiteInfo) messageInfo;
            genMessageLiteInfo.setTitle(combineMessageLiteInfo.title);
            genMessageLiteInfo.setSummary(combineMessageLiteInfo.summary);
        } else if (messageInfo instanceof ZIMMediaMessageLiteInfo) {
            ZIMMediaMessageLiteInfo mediaMessageLiteInfo = (ZIMMediaMessageLiteInfo) messageInfo;
            genMessageLiteInfo.setFileSize(mediaMessageLiteInfo.fileSize);
            genMessageLiteInfo.setFileName(mediaMessageLiteInfo.fileName);
            genMessageLiteInfo.setFileDownloadUrl(mediaMessageLiteInfo.fileDownloadUrl);
            genMessageLiteInfo.setFileLocalPath(mediaMessageLiteInfo.fileLocalPath);
            // Image, audio and video add their own fields to the four media fields set just above;
            // a file lite info matches none of the three and leaves with those four only.
            if (mediaMessageLiteInfo instanceof ZIMImageMessageLiteInfo) {
                ZIMImageMessageLiteInfo imageMessageLiteInfo = (ZIMImageMessageLiteInfo) mediaMessageLiteInfo;
                genMessageLiteInfo.setOriginalImageWidth(imageMessageLiteInfo.originalImageWidth);
                genMessageLiteInfo.setOriginalImageHeight(imageMessageLiteInfo.originalImageHeight);
                genMessageLiteInfo.setLargeImageDownloadUrl(imageMessageLiteInfo.largeImageDownloadUrl);
                genMessageLiteInfo.setLargeImageLocalPath(imageMessageLiteInfo.largeImageLocalPath);
                genMessageLiteInfo.setLargeImageWidth(imageMessageLiteInfo.largeImageWidth);
                genMessageLiteInfo.setLargeImageHeight(imageMessageLiteInfo.largeImageHeight);
                genMessageLiteInfo.setThumbnailDownloadUrl(imageMessageLiteInfo.thumbnailDownloadUrl);
                genMessageLiteInfo.setThumbnailLocalPath(imageMessageLiteInfo.thumbnailLocalPath);
                genMessageLiteInfo.setThumbnailWidth(imageMessageLiteInfo.thumbnailWidth);
                genMessageLiteInfo.setThumbnailHeight(imageMessageLiteInfo.thumbnailHeight);
            } else if (mediaMessageLiteInfo instanceof ZIMAudioMessageLiteInfo) {
                genMessageLiteInfo.setAudioDuration(((ZIMAudioMessageLiteInfo) mediaMessageLiteInfo).audioDuration);
            } else if (mediaMessageLiteInfo instanceof ZIMVideoMessageLiteInfo) {
                ZIMVideoMessageLiteInfo videoMessageLiteInfo = (ZIMVideoMessageLiteInfo) mediaMessageLiteInfo;
                genMessageLiteInfo.setVideoDuration(videoMessageLiteInfo.videoDuration);
                genMessageLiteInfo.setVideoFirstFrameDownloadUrl(videoMessageLiteInfo.videoFirstFrameDownloadUrl);
                genMessageLiteInfo.setVideoFirstFrameLocalPath(videoMessageLiteInfo.videoFirstFrameLocalPath);
                genMessageLiteInfo.setVideoFirstFrameWidth(videoMessageLiteInfo.videoFirstFrameWidth);
                genMessageLiteInfo.setVideoFirstFrameHeight(videoMessageLiteInfo.videoFirstFrameHeight);
            }
        } else if (messageInfo instanceof ZIMMultipleMessageLiteInfo) {
            // Nested items go through getGenMessageLiteInfoList, which calls back into this
            // method, so a null nested item becomes a marked empty record rather than an
            // exception.
            genMessageLiteInfo.setMultipleMessageInfoList(getGenMessageLiteInfoList(((ZIMMultipleMessageLiteInfo) messageInfo).messageInfoList));
        }
        return genMessageLiteInfo;
    }

    /**
     * Converts each lite info in order through getGenMessageLiteInfo; the list must be non-null,
     * and null elements become marked records, so the output length equals the input length.
     */
    public static ArrayList<ZIMGenMessageLiteInfo> getGenMessageLiteInfoList(ArrayList<ZIMMessageLiteInfo> messageInfoList) {
        ArrayList<ZIMGenMessageLiteInfo> genInfoArrayList = new ArrayList<>();
        for (ZIMMessageLiteInfo messageLiteInfo : messageInfoList) {
            genInfoArrayList.add(getGenMessageLiteInfo(messageLiteInfo));
        }
        return genInfoArrayList;
    }

    /**
     * Converts each group member in order through getGroupMemberInfo; a new list is returned even
     * when the input is empty.
     */
    public static ArrayList<ZIMGroupMemberInfo> getGroupMemberInfos(ArrayList<ZIMGenGroupMemberInfo> groupMemberInfoList) {
        ArrayList<ZIMGroupMemberInfo> infoArrayList = new ArrayList<>();
        for (ZIMGenGroupMemberInfo genGroupMemberInfo : groupMemberInfoList) {
            infoArrayList.add(getGroupMemberInfo(genGroupMemberInfo));
        }
        return infoArrayList;
    }

    /**
     * Merges the member's group-specific fields with those of its nested user info, which is
     * fetched through getUserInfo() several times and must be non-null. The enter info is
     * converted by getGroupEnterInfo, which also needs its Gen input non-null.
     */
    public static ZIMGroupMemberInfo getGroupMemberInfo(ZIMGenGroupMemberInfo genGroupMemberInfo) {
        ZIMGroupMemberInfo groupMemberInfo = new ZIMGroupMemberInfo();
        groupMemberInfo.userID = genGroupMemberInfo.getUserInfo().getUserID();
        groupMemberInfo.memberRole = genGroupMemberInfo.MemberRole;
        groupMemberInfo.userName = genGroupMemberInfo.getUserInfo().getUserName();
        groupMemberInfo.memberNickname = genGroupMemberInfo.getMemberNickName();
        groupMemberInfo.memberAvatarUrl = genGroupMemberInfo.getMemberAvatarUrl();
        // userAvatarUrl is filled from the user info, separately from the member avatar.
        groupMemberInfo.userAvatarUrl = genGroupMemberInfo.getUserInfo().getUserAvatarUrl();
        groupMemberInfo.userExtendedData = genGroupMemberInfo.getUserInfo().getUserExtendedData();
        // muteExpiredTime takes the raw timestamp from the Gen getter, with no unit conversion or
        // check against the current time.
        groupMemberInfo.muteExpiredTime = genGroupMemberInfo.getMuteExpiredTimestamp();
        groupMemberInfo.groupEnterInfo = getGroupEnterInfo(genGroupMemberInfo.getGroupEnterInfo());
        return groupMemberInfo;
    }

    /**
     * Copies the enter time, maps the enter type code, and converts the operating user through
     * getZIMGroupMemberSimpleInfo, which returns null when the Gen record is marked
     * IsNullFromJava, so operatedUser may be null.
     */
    public static ZIMGroupEnterInfo getGroupEnterInfo(ZIMGenGroupEnterInfo genGroupEnterInfo) {
        ZIMGroupEnterInfo groupEnterInfo = new ZIMGroupEnterInfo();
        groupEnterInfo.enterTime = genGroupEnterInfo.EnterTime;
        groupEnterInfo.enterType = ZIMGroupEnterType.getZIMGroupEnterType(genGroupEnterInfo.EnterType);
        groupEnterInfo.operatedUser = getZIMGroupMemberSimpleInfo(genGroupEnterInfo.getOperatedUser());
        return groupEnterInfo;
    }


    /**
     * Converts each group search hit in order through getGroupSearchInfo.
     */
    public static ArrayList<ZIMGroupSearchInfo> getGenGroupSearchInfos(ArrayList<ZIMGenGroupSearchInfo> genGroupSearchInfos) {
        ArrayList<ZIMGroupSearchInfo> groupSearchInfoArrayList = new ArrayList<>();
        for (ZIMGenGroupSearchInfo genGroupSearchInfo : genGroupSearchInfos) {
            groupSearchInfoArrayList.add(getGroupSearchInfo(genGroupSearchInfo));
        }
        return groupSearchInfoArrayList;
    }

    /**
     * Combines the converted group base info with the matching members converted by
     * getGroupMemberInfos, so the Gen UserList must be non-null even when empty.
     */
    public static ZIMGroupSearchInfo getGroupSearchInfo(ZIMGenGroupSearchInfo zimGenGroupSearchInfo) {
        ZIMGroupSearchInfo groupSearchInfo = new ZIMGroupSearchInfo();
        groupSearchInfo.groupInfo = getGroupInfo(zimGenGroupSearchInfo.GroupInfo);
        groupSearchInfo.userList = getGroupMemberInfos(zimGenGroupSearchInfo.UserList);
        return groupSearchInfo;
    }

    /**
     * Builds the complete group view: base info, mute info and verify info each go through their
     * own converter and must all be present, attributes, alias, notice, creation time and maximum
     * member count are copied, and the notification status code becomes an enum.
     */
    public static ZIMGroupFullInfo getFullGroupInfo (ZIMGenFullGroupInfo genFullGroupInfo) {
        ZIMGroupFullInfo zimFullGroupInfo = new ZIMGroupFullInfo();
        zimFullGroupInfo.groupAttributes = genFullGroupInfo.GroupAttributes;
        zimFullGroupInfo.groupAlias = genFullGroupInfo.getGroupAlias();
        zimFullGroupInfo.groupNotice = genFullGroupInfo.getGroupNotice();
        zimFullGroupInfo.notificationStatus = ZIMGroupMessageNotificationStatus.getZIMGroupMessageNotificationStatus(genFullGroupInfo.NotificationStatus);
        zimFullGroupInfo.baseInfo = getGroupInfo(genFullGroupInfo.BaseInfo);
        zimFullGroupInfo.mutedInfo = getGroupMuteInfo(genFullGroupInfo.getMuteInfo());
        zimFullGroupInfo.createTime = genFullGroupInfo.CreateTime;
        zimFullGroupInfo.maxMemberCount = genFullGroupInfo.MaxMemberCount;
        zimFullGroupInfo.verifyInfo = getZIMGroupVerifyInfo(genFullGroupInfo.VerifyInfo);
        return zimFullGroupInfo;
    }

    /**
     * Maps the mute mode code and copies the expiry timestamp and roles; getFullGroupInfo and the
     * group branch of getZIMTipsMessageChangeInfo both read mute info through this method.
     */
    public static ZIMGroupMuteInfo getGroupMuteInfo(ZIMGenGroupMuteInfo muteInfo){
        ZIMGroupMuteInfo groupMuteInfo = new ZIMGroupMuteInfo();
        groupMuteInfo.mode = ZIMGroupMuteMode.getZIMGroupMuteMode(muteInfo.getMode());
        groupMuteInfo.expiredTime = muteInfo.getExpiredTimestamp();
        groupMuteInfo.roles = muteInfo.getRoles();
        return groupMuteInfo;
    }
    /**
     * Maps the three group permission mode codes, for being invited, inviting and joining, to
     * their enums one by one.
     */
    public static ZIMGroupVerifyInfo getZIMGroupVerifyInfo(ZIMGenGroupVerifyInfo verifyInfo) {
        ZIMGroupVerifyInfo info = new ZIMGroupVerifyInfo();
        info.beInviteMode = ZIMGroupBeInviteMode.getZIMGroupBeInviteMode(verifyInfo.BeInviteMode);
        info.inviteMode = ZIMGroupInviteMode.getZIMGroupInviteMode(verifyInfo.InviteMode);
        info.joinMode = ZIMGroupJoinMode.getZIMGroupJoinMode(verifyInfo.JoinMode);
        return info;
    }

    /**
     * Standard outbound config shape: null becomes an empty Gen config marked IsNullFromJava,
     * otherwise count and nextFlag are passed with that flag false. Most of the config converters
     * below follow this same shape.
     */
    public static ZIMGenBlacklistQueryConfig getGenZIMBlacklistQueryConfig(ZIMBlacklistQueryConfig config) {
        if (config == null) {
            ZIMGenBlacklistQueryConfig genBlacklistQueryConfig = new ZIMGenBlacklistQueryConfig();
            genBlacklistQueryConfig.setIsNullFromJava(true);
            return genBlacklistQueryConfig;
        } else {
            return new ZIMGenBlacklistQueryConfig(config.count, config.nextFlag, false);
        }
    }

    /**
     * A null config gives the marked empty Gen config. A config whose type is null is sent as
     * ZIMFriendRelationCheckType.BOTH instead of throwing; for example a new config with no type
     * set produces the same Gen config as one set explicitly to BOTH.
     */
    public static ZIMGenFriendCheckConfig getGenZIMFriendCheckConfig(ZIMFriendRelationCheckConfig config) {
        if (config == null) {
            ZIMGenFriendCheckConfig genFriendCheckConfig  = new ZIMGenFriendCheckConfig();
            genFriendCheckConfig.setIsNullFromJava(true);
            return genFriendCheckConfig;
        }
        if (config.type != null) {
            return new ZIMGenFriendCheckConfig(config.type.value(), false);
        }
        return new ZIMGenFriendCheckConfig(ZIMFriendRelationCheckType.BOTH.value(), false);
    }

    /**
     * Passes count, nextFlag, keywords and isAlsoMatchFriendAlias in the order the Gen constructor
     * expects, followed by false for the null flag.
     */
    public static ZIMGenFriendSearchConfig getGenZIMFriendSearchConfig(ZIMFriendSearchConfig config) {
        if (config == null) {
            ZIMGenFriendSearchConfig friendSearchConfig = new ZIMGenFriendSearchConfig();
            friendSearchConfig.setIsNullFromJava(true);
            return friendSearchConfig;
        } else {
            return new ZIMGenFriendSearchConfig(config.count, config.nextFlag, config.keywords, config.isAlsoMatchFriendAlias, false);
        }
       }

    /**
     * Passes wording, friend alias and friend attributes unchanged; no push settings are part of
     * this config.
     */
    public static ZIMGenFriendAddConfig getGenZIMFriendAddConfig(ZIMFriendAddConfig config) {
        if (config == null) {
            ZIMGenFriendAddConfig friendAddConfig = new ZIMGenFriendAddConfig();
            friendAddConfig.setIsNullFromJava(true);
            return friendAddConfig;
        } else {
            return new ZIMGenFriendAddConfig(config.wording, config.friendAlias, config.friendAttributes, false);
        }
    }

    /**
     * The Gen config carries an explicit offline-push switch beside the push config: it is true
     * exactly when the public pushConfig is non-null, and getGenPushConfig turns a null pushConfig
     * into a marked empty one. For a null config the switch is set to false by hand on the empty
     * Gen object.
     */
    public static ZIMGenFriendApplicationAcceptConfig getGenZIMFriendApplicationAcceptConfig(ZIMFriendApplicationAcceptConfig config) {
        if (config == null) {
            ZIMGenFriendApplicationAcceptConfig friendApplicationAcceptConfig = new ZIMGenFriendApplicationAcceptConfig();
            friendApplicationAcceptConfig.setIsNullFromJava(true);
            friendApplicationAcceptConfig.setEnableOfflinePush(false);
            return friendApplicationAcceptConfig;
        } else {
            return new ZIMGenFriendApplicationAcceptConfig(config.friendAlias, config.friendAttributes, getGenPushConfig(config.pushConfig), (config.pushConfig != null), false);
        }
    }

    /**
     * Same push handling as the acceptance conversion: the converted push config, a switch equal
     * to pushConfig != null, and no alias or attributes.
     */
    public static ZIMGenFriendApplicationRejectConfig getGenZIMFriendApplicationRejectConfig(ZIMFriendApplicationRejectConfig config){
        if (config == null) {
            ZIMGenFriendApplicationRejectConfig friendApplicationRejectConfig = new ZIMGenFriendApplicationRejectConfig();
            friendApplicationRejectConfig.setIsNullFromJava(true);
            friendApplicationRejectConfig.setEnableOfflinePush(false);
            return friendApplicationRejectConfig;
        } else {
            return new ZIMGenFriendApplicationRejectConfig(getGenPushConfig(config.pushConfig), config.pushConfig != null, false);
        }
    }

    /**
     * Standard config shape with count and nextFlag.
     */
    public static ZIMGenFriendApplicationListQueryConfig getGenZIMFriendApplicationListQueryConfig(ZIMFriendApplicationListQueryConfig config) {
        if (config == null) {
            ZIMGenFriendApplicationListQueryConfig friendApplicationListQueryConfig = new ZIMGenFriendApplicationListQueryConfig();
            friendApplicationListQueryConfig.setIsNullFromJava(true);
            return friendApplicationListQueryConfig;
        } else {
            return new ZIMGenFriendApplicationListQueryConfig(config.count, config.nextFlag, false);
        }
    }

    /**
     * config.type is sent as its integer value, so a non-null config needs a non-null type; no
     * default is applied, unlike the BOTH fallback of the relation check.
     */
    public static ZIMGenFriendDeleteConfig getGenZIMFriendDeleteConfig(ZIMFriendDeleteConfig config) {
        if (config == null) {
            ZIMGenFriendDeleteConfig friendDeleteConfig = new ZIMGenFriendDeleteConfig();
            friendDeleteConfig.setIsNullFromJava(true);
            return friendDeleteConfig;
        }  else {
            return new ZIMGenFriendDeleteConfig(config.type.value(), false);
        }
    }

    /**
     * Standard config shape with count and nextFlag.
     */
    public static ZIMGenFriendListQueryConfig getGenZIMFriendListQueryConfig(ZIMFriendListQueryConfig config) {
        if (config == null) {
            ZIMGenFriendListQueryConfig friendListQueryConfig = new ZIMGenFriendListQueryConfig();
            friendListQueryConfig.setIsNullFromJava(true);
            return friendListQueryConfig;
        } else {
            return new ZIMGenFriendListQueryConfig(config.count, config.nextFlag, false);
        }
    }


    /**
     * Sends only messageInfoIndex; a null config becomes the marked empty Gen config.
     */
    public static ZIMGenMediaDownloadConfig getGenZIMGenMediaDownloadConfig(ZIMMediaDownloadConfig config) {

        if (config == null) {
            ZIMGenMediaDownloadConfig mediaDownloadConfig = new ZIMGenMediaDownloadConfig();
            mediaDownloadConfig.setIsNullFromJava(true);
            return mediaDownloadConfig;
        } else {
            return new ZIMGenMediaDownloadConfig(config.messageInfoIndex, false);
        }
    }

    /**
     * Same push switch rule as the acceptance conversion: EnableOfflinePush is pushConfig != null,
     * and wording, alias and attributes pass unchanged.
     */
    public static ZIMGenFriendApplicationSendConfig getGenZIMSendFriendApplicationConfig(ZIMFriendApplicationSendConfig config) {
        if (config == null) {
            ZIMGenFriendApplicationSendConfig friendApplicationSendConfig = new ZIMGenFriendApplicationSendConfig();
            friendApplicationSendConfig.setIsNullFromJava(true);
            friendApplicationSendConfig.setEnableOfflinePush(false);
            return friendApplicationSendConfig;
        } else {
            return new ZIMGenFriendApplicationSendConfig(config.wording, config.friendAlias, config.friendAttributes, getGenPushConfig(config.pushConfig), config.pushConfig != null, false);
        }
    }


    /**
     * Has no null branch: config is dereferenced at once, so callers must pass a non-null config;
     * the user ID list is assigned as it stands.
     */
    public static ZIMGenSubscribedUserStatusQueryConfig getZIMGenSubscribedUserStatusQueryConfig(ZIMSubscribedUserStatusQueryConfig config) {
        ZIMGenSubscribedUserStatusQueryConfig userStatusQueryConfig = new ZIMGenSubscribedUserStatusQueryConfig();
        userStatusQueryConfig.UserIDs = config.userIDs;
        return userStatusQueryConfig;
    }

    /**
     * Has no null branch either; only the subscription duration is copied, unchanged.
     */
    public static ZIMGenUserStatusSubscribeConfig getZIMGenUserStatusSubscribeConfig(ZIMUserStatusSubscribeConfig config) {
        ZIMGenUserStatusSubscribeConfig userStatusSubscribeConfig = new ZIMGenUserStatusSubscribeConfig();
        userStatusSubscribeConfig.SubscriptionDuration = config.subscriptionDuration;
        return userStatusSubscribeConfig;
    }

    /**
     * Converts each group application in order through getZIMGroupApplicationInfo.
     */
    public static ArrayList<ZIMGroupApplicationInfo> getZIMGenGroupApplicationInfoArrayList(ArrayList<ZIMGenGroupApplicationInfo> applicationList) {
        ArrayList<ZIMGroupApplicationInfo> groupApplicationInfoList = new ArrayList<>();
        for (ZIMGenGroupApplicationInfo info : applicationList) {
            groupApplicationInfoList.add(getZIMGroupApplicationInfo(info));
        }
        return groupApplicationInfoList;
    }

    /**
     * Converts the group through getGroupInfo and the applicant through the getUserInfo overload
     * matching ApplyUser's type, maps the type and state codes, copies both timestamps and the
     * wording, and converts the operating user, which becomes null when its Gen record is marked
     * IsNullFromJava.
     */
    public static ZIMGroupApplicationInfo getZIMGroupApplicationInfo(ZIMGenGroupApplicationInfo info) {
        ZIMGroupApplicationInfo groupApplicationInfo = new ZIMGroupApplicationInfo();
        groupApplicationInfo.groupInfo = getGroupInfo(info.GroupInfo);
        groupApplicationInfo.applyUser = getUserInfo(info.ApplyUser);
        groupApplicationInfo.type = ZIMGroupApplicationType.getZIMGroupApplicationType(info.Type);
        groupApplicationInfo.state = ZIMGroupApplicationState.getZIMGroupApplicationState(info.State);
        groupApplicationInfo.createTime = info.CreateTime;
        groupApplicationInfo.updateTime = info.UpdateTime;
        groupApplicationInfo.wording = info.Wording;
        groupApplicationInfo.operatedUser = getZIMGroupMemberSimpleInfo(info.OperatedUser);
        return groupApplicationInfo;
    }

    /**
     * Returns null for a Gen record marked IsNullFromJava; otherwise copies nickname and role and
     * flattens the nested BaseInfo user fields into the result, reading BaseInfo's public fields.
     * A null operatedUser throws at the flag test, and an unmarked record with a null BaseInfo
     * throws at the first field read.
     */
    private static ZIMGroupMemberSimpleInfo getZIMGroupMemberSimpleInfo(ZIMGenGroupMemberSimpleInfo operatedUser) {
        if (operatedUser.IsNullFromJava) return null;
        else {
            ZIMGroupMemberSimpleInfo info = new ZIMGroupMemberSimpleInfo();
            info.memberNickname = operatedUser.MemberNickname;
            info.memberRole = operatedUser.MemberRole;
            ZIMGenUserInfo baseInfo = operatedUser.BaseInfo;
            info.userAvatarUrl = baseInfo.UserAvatarUrl;
            info.userExtendedData = baseInfo.UserExtendedData;
            info.userID = baseInfo.UserID;
            info.userName = baseInfo.UserName;
            return info;
        }
    }

    /**
     * The group application configs have no null branch: config is read at once and must be
     * non-null. The push config inside it may still be null, since getGenPushConfig turns that
     * into a marked empty one.
     */
    public static ZIMGenGroupJoinApplicationAcceptConfig getZIMGenGroupJoinApplicationAcceptConfig(ZIMGroupJoinApplicationAcceptConfig config) {
        ZIMGenGroupJoinApplicationAcceptConfig groupJoinApplicationAcceptConfig = new ZIMGenGroupJoinApplicationAcceptConfig();
        groupJoinApplicationAcceptConfig.PushConfig = getGenPushConfig(config.pushConfig);
        return groupJoinApplicationAcceptConfig;
    }

    /**
     * Same shape as the join acceptance: only the push config is carried over, and config must be
     * non-null.
     */
    public static ZIMGenGroupJoinApplicationRejectConfig getZIMGenGroupJoinApplicationRejectConfig(ZIMGroupJoinApplicationRejectConfig config) {
        ZIMGenGroupJoinApplicationRejectConfig groupJoinApplicationRejectConfig = new ZIMGenGroupJoinApplicationRejectConfig();
        groupJoinApplicationRejectConfig.PushConfig = getGenPushConfig(config.pushConfig);
        return groupJoinApplicationRejectConfig;
    }

    /**
     * Carries the push config and the wording, the wording set through its setter; config must be
     * non-null.
     */
    public static ZIMGenGroupJoinApplicationSendConfig getZIMGenGroupJoinApplicationSendConfig(ZIMGroupJoinApplicationSendConfig config) {
        ZIMGenGroupJoinApplicationSendConfig groupJoinApplicationSendConfig = new ZIMGenGroupJoinApplicationSendConfig();
        groupJoinApplicationSendConfig.PushConfig = getGenPushConfig(config.pushConfig);
        groupJoinApplicationSendConfig.setWording(config.wording);
        return groupJoinApplicationSendConfig;
    }

    /**
     * Only the push config is carried over; config must be non-null.
     */
    public static ZIMGenGroupInviteApplicationAcceptConfig getZIMGroupInviteApplicationAcceptConfig(ZIMGroupInviteApplicationAcceptConfig config) {
        ZIMGenGroupInviteApplicationAcceptConfig groupInviteApplicationAcceptConfig = new ZIMGenGroupInviteApplicationAcceptConfig();
        groupInviteApplicationAcceptConfig.PushConfig = getGenPushConfig(config.pushConfig);
        return groupInviteApplicationAcceptConfig;
    }

    /**
     * Only the push config is carried over; config must be non-null.
     */
    public static ZIMGenGroupInviteApplicationRejectConfig getZIMGroupInviteApplicationRejectConfig(ZIMGroupInviteApplicationRejectConfig config) {
        ZIMGenGroupInviteApplicationRejectConfig groupInviteApplicationRejectConfig = new ZIMGenGroupInviteApplicationRejectConfig();
        groupInviteApplicationRejectConfig.PushConfig = getGenPushConfig(config.pushConfig);
        return groupInviteApplicationRejectConfig;
    }

    /**
     * Carries the push config and the wording, the wording assigned to the public Wording field;
     * config must be non-null.
     */
    public static ZIMGenGroupInviteApplicationSendConfig getZIMGenGroupInviteApplicationSendConfig(ZIMGroupInviteApplicationSendConfig config) {
        ZIMGenGroupInviteApplicationSendConfig groupInviteApplicationSendConfig = new ZIMGenGroupInviteApplicationSendConfig();
        groupInviteApplicationSendConfig.PushConfig = getGenPushConfig(config.pushConfig);
        groupInviteApplicationSendConfig.Wording = config.wording;
        return groupInviteApplicationSendConfig;
    }

    /**
     * Copies count and nextFlag onto public fields with no null branch, so config must be
     * non-null.
     */
    public static ZIMGenGroupApplicationListQueryConfig getZIMGroupApplicationListQueryConfig(ZIMGroupApplicationListQueryConfig config) {
        ZIMGenGroupApplicationListQueryConfig groupApplicationListQueryConfig = new ZIMGenGroupApplicationListQueryConfig();
        groupApplicationListQueryConfig.Count = config.count;
        groupApplicationListQueryConfig.NextFlag = config.nextFlag;
        return groupApplicationListQueryConfig;
    }

    /**
     * Builds one conversation's search result from its ID, type code, total hit count and matched
     * messages; the messages go through getZIMMessageList, which leaves out any that convert to
     * null, so messageList can hold fewer entries than the Gen list.
     */
    private static ZIMConversationSearchInfo getZIMMessageGlobalSearchInfo(ZIMGenConversationSearchInfo zimGenMessageGlobalSearchInfo) {
        ZIMConversationSearchInfo zimMessageGlobalSearchInfo = new ZIMConversationSearchInfo();
        zimMessageGlobalSearchInfo.conversationID = zimGenMessageGlobalSearchInfo.ConversationID;
        zimMessageGlobalSearchInfo.messageList = getZIMMessageList(zimGenMessageGlobalSearchInfo.getMessage());
        zimMessageGlobalSearchInfo.totalMessageCount = zimGenMessageGlobalSearchInfo.TotalMessageCount;
        zimMessageGlobalSearchInfo.conversationType = ZIMConversationType.getZIMConversationType(zimGenMessageGlobalSearchInfo.ConversationType);
        return zimMessageGlobalSearchInfo;
    }

    /**
     * Converts each per-conversation search result in order through the private single-result
     * method.
     */
    public static ArrayList<ZIMConversationSearchInfo> getZIMGenMessageGlobalSearchInfos(ArrayList<ZIMGenConversationSearchInfo> globalMessageInfoList) {
        ArrayList<ZIMConversationSearchInfo> globalSearchInfos = new ArrayList<>();
        for (ZIMGenConversationSearchInfo info : globalMessageInfoList) {
            globalSearchInfos.add(getZIMMessageGlobalSearchInfo(info));
        }
        return globalSearchInfos;
    }

    /**
     * Converts each Gen message and skips null results, so the output can be shorter than the
     * input: a Gen message with type -1 or the IsNull flag is left out. For example three inputs
     * whose middle one is marked IsNull give a two-element list holding the first and third in
     * their original order.
     */
    public static ArrayList<ZIMMessage> getZIMMessageList(ArrayList<ZIMGenMessage> genMessageArrayList) {
        ArrayList<ZIMMessage> messageList = new ArrayList<>();
        for (ZIMGenMessage genMessage : genMessageArrayList) {
            ZIMMessage message = getZIMMessage(genMessage);
            if (message != null){
                messageList.add(message);
            }
        }
        return messageList;
    }




    /**
     * Copies the conversation ID and the delete-all flag, maps the conversation type and delete
     * type codes, and converts the deleted messages with getZIMMessageList, which leaves out those
     * that convert to null.
     */
    public static ZIMMessageDeletedInfo getZIMMessageDeletedInfo(ZIMGenMessageDeletedInfo gen_info) {
        ZIMMessageDeletedInfo info = new ZIMMessageDeletedInfo();
        info.conversationID = gen_info.getConversationID();
        info.conversationType = ZIMConversationType.getZIMConversationType(gen_info.getConversationType());
        info.messageDeleteType = ZIMMessageDeleteType.getZIMMessageDeleteType(gen_info.getMessageDeleteType());
        info.isDeleteConversationAllMessage = gen_info.getIsDeleteConversationAllMessage();

        info.messageList = getZIMMessageList(gen_info.getMessageList());
        return info;
    }


    /**
     * Fills a public message from a Gen message, either building a new one of the subclass chosen
     * by the Gen type code when message is null or updating the given instance in place. The
     * switch writes the type-specific content through constructors, public setters or fields where
     * they exist and setPrivateParam for the rest; the block after the switch then writes the
     * fields common to every message. The same instance is returned with both parts refreshed, or
     * null for type -1 or a Gen message marked IsNull.
     */
    public static ZIMMessage getZIMMessage(ZIMMessage message, ZIMGenMessage genMessage) {
        // The -1 test is made on the raw code before any enum mapping, so such messages never
        // reach the switch or the common field writes.
        if (genMessage.getType() == -1 || genMessage.IsNull)return null;
        ZIMMessageType type = ZIMMessageType.getZIMMessageType(genMessage.getType());
        switch (type) {
            // For TEXT, SYSTEM, BARRAGE and COMMAND an existing instance of another class is left
            // untouched by the switch; only the common fields after it are written to that
            // instance.
            case TEXT:
                if (message == null) {
                    message = new ZIMTextMessage(genMessage.getMessage());
                } else if (message instanceof ZIMTextMessage) {
                    ((ZIMTextMessage) message).message = genMessage.getMessage();
                }
                break;
            case SYSTEM:
                if (message == null) {
                    message = new ZIMSystemMessage(genMessage.getMessage());
                } else if (message instanceof ZIMSystemMessage) {
                    ((ZIMSystemMessage) message).message = genMessage.getMessage();
                }
                break;
            case BARRAGE:
                if (message == null) {
                    message = new ZIMBarrageMessage(genMessage.getMessage());
                } else if (message instanceof ZIMBarrageMessage) {
                    ((ZIMBarrageMessage) message).message = genMessage.getMessage();
                }
                break;
            case COMMAND:
                if (message == null) {
                    message = new ZIMCommandMessage(genMessage.getCommandMessage());
                } else if (message instanceof ZIMCommandMessage) {
                    ((ZIMCommandMessage) message).message = genMessage.getCommandMessage();
                }
                break;
            // The media, custom, multiple, combine, revoke and tips cases cast an existing
            // instance without checking, so a reused message must already be of the class that
            // matches the Gen type. Image messages take the local path in the constructor or
            // setter, the three download URLs through setters, then the file and image fields by
            // reflection.
            case IMAGE:
                if (message == null) {
                    message = new ZIMImageMessage(genMessage.getFileLocalPath());
                } else {
                    ((ZIMImageMessage) message).setFileLocalPath(genMessage.getFileLocalPath());
                }
                ((ZIMImageMessage) message).setFileDownloadUrl(genMessage.getFileUrl());
                ((ZIMImageMessage) message).setLargeImageDownloadUrl(genMessage.getLargeImageDownloadUrl());
                ((ZIMImageMessage) message).setThumbnailDownloadUrl(genMessage.getThumbnailDownloadUrl());
                setPrivateForMediaMessage(genMessage, (ZIMMediaMessage) message);
                setPrivateForImageMessage(genMessage, (ZIMImageMessage) message);
                break;
            // The audio duration comes from getMediaDuration, the same Gen field the video case
            // reads, so one Gen field serves both types and getGenMessage writes it back the same
            // way.
            case AUDIO:
                if (message == null) {
                    message = new ZIMAudioMessage(genMessage.getFileLocalPath(), genMessage.getMediaDuration());
                } else {
                    ((ZIMAudioMessage) message).setFileLocalPath(genMessage.getFileLocalPath());
                    ((ZIMAudioMessage) message).setAudioDuration(genMessage.getMediaDuration());
                }
                ((ZIMAudioMessage) message).setFileDownloadUrl(genMessage.getFileUrl());
                setPrivateForMediaMessage(genMessage, (ZIMMediaMessage) message);
                break;
            // Video follows the audio pattern, then adds the first-frame download URL through a
            // setter and the first-frame path and size by reflection through
            // setPrivateForVideoMessage.
            case VIDEO:
                if (message == null) {
                    message = new ZIMVideoMessage(genMessage.getFileLocalPath(), genMessage.getMediaDuration());
                } else {
                    ((ZIMVideoMessage) message).setFileLocalPath(genMessage.getFileLocalPath());
                    ((ZIMVideoMessage) message).setVideoDuration(genMessage.getMediaDuration());
                }
                ((ZIMVideoMessage) message).setFileDownloadUrl(genMessage.getFileUrl());
                ((ZIMVideoMessage) message).setVideoFirstFrameDownloadUrl(genMessage.getVideoFirstFrameDownloadUrl());
                setPrivateForMediaMessage(genMessage, (ZIMMediaMessage) message);
                setPrivateForVideoMessage(genMessage, (ZIMVideoMessage) message);
                break;
            // The searchable content is set after the branch, so new and reused custom messages
            // both receive it, while message and subType go through the constructor or direct
            // assignment.
            case CUSTOM:
                if (message == null) {
                    message = new ZIMCustomMessage(genMessage.getMessage(), genMessage.getSubType());
                } else {
                    ((ZIMCustomMessage) message).message = genMessage.getMessage();
                    ((ZIMCustomMessage) message).subType = genMessage.getSubType();
                }
                ((ZIMCustomMessage) message).searchedContent = genMessage.getSearchedContent();
                break;
            case FILE:
                if (message == null) {
                    message = new ZIMFileMessage(genMessage.getFileLocalPath());
                } else {
                    ((ZIMFileMessage) message).setFileLocalPath(genMessage.getFileLocalPath());
                }
                ((ZIMFileMessage) message).setFileDownloadUrl(genMessage.getFileUrl());
                setPrivateForMediaMessage(genMessage, (ZIMMediaMessage) message);
                break;
            // Both branches set the lite info list the same way through getZIMMessageLiteInfoList;
            // a new instance is created only when none was supplied.
            case MULTIPLE:
                if (message == null) {
                    message = new ZIMMultipleMessage();
                    ((ZIMMultipleMessage) message).setMessageInfoList(getZIMMessageLiteInfoList(genMessage.getMultipleMessageInfoList()));
                } else {
                    ((ZIMMultipleMessage) message).setMessageInfoList(getZIMMessageLiteInfoList(genMessage.getMultipleMessageInfoList()));
                }
                break;
            // Nested messages are converted with getZIMMessageList, which calls back into this
            // method for each one and drops those that come back null. combineID is written by
            // reflection after the branch, so both new and reused combine messages get it.
            case COMBINE:
                if (message == null) {
                    message = new ZIMCombineMessage(genMessage.getCombineTitle(), genMessage.getCombineSummary(), getZIMMessageList(genMessage.CombineMessages));
                } else {
                    ((ZIMCombineMessage) message).title = genMessage.getCombineTitle();
                    ((ZIMCombineMessage) message).summary = genMessage.getCombineSummary();
                    ((ZIMCombineMessage) message).messageList = getZIMMessageList(genMessage.CombineMessages);
                }
                setPrivateParam(message, "combineID", genMessage.getCombineID(), ZIMCombineMessage.class);
                break;
            // A new ZIMRevokeMessage starts empty and every revoke field is filled by reflection
            // in setPrivateForRevokeMessage.
            case REVOKE:
                if (message == null) {
                    message = new ZIMRevokeMessage();
                }
                setPrivateForRevokeMessage(genMessage, (ZIMRevokeMessage) message);
                break;
            // A new tips message is created only when none was supplied, and the event code then
            // becomes a ZIMTipsMessageEvent.
            case TIPS:
                if (message == null) {
                    message = new ZIMTipsMessage();
                }
                ((ZIMTipsMessage) message).event = ZIMTipsMessageEvent.getZIMTipsMessageEvent(genMessage.getTipsEvent());
                // The flag is read from getChangeInfo directly, so the Gen message must supply a
                // change info object even when it is marked absent; when it is marked, a reused
                // message keeps its earlier changeInfo.
                if (!genMessage.getChangeInfo().IsNullFromJava)
                    ((ZIMTipsMessage) message).changeInfo = getZIMTipsMessageChangeInfo(genMessage.getChangeInfo());
                ((ZIMTipsMessage) message).operatedUser = getUserInfo(genMessage.getOperatedUser());
                // A fresh list is built on each call, replacing any earlier target list; each
                // target user goes through the ZIMGenInnerUserInfo overload of getUserInfo and may
                // come back as a member subclass or null.
                ArrayList<ZIMUserInfo> userInfos = new ArrayList<>();
                for (ZIMGenInnerUserInfo info:genMessage.getTargetUserList()) {
                    userInfos.add(getUserInfo(info));
                }
                ((ZIMTipsMessage) message).targetUserList = userInfos;
                break;
            // UNKNOWN always makes a new base ZIMMessage, discarding a supplied instance, with the
            // type mapped again from the same code.
            case UNKNOWN:
                message = (new ZIMMessage(ZIMMessageType.getZIMMessageType(genMessage.getType())));
                break;
        }
        // Common fields are written by reflection against ZIMMessage.class, where getDeclaredField
        // finds them whatever subclass the message is; enum fields receive mapped values, the rest
        // raw Gen values. A write that fails is absorbed by setPrivateParam and leaves that field
        // as it was.
        setPrivateParam(message, "messageID", genMessage.getMessageID(), ZIMMessage.class);
        setPrivateParam(message, "isServerMessage", genMessage.getIsServerMessage(), ZIMMessage.class);
        setPrivateParam(message, "cbInnerID", genMessage.getCbInnerID(), ZIMMessage.class);
        setPrivateParam(message, "type", ZIMMessageType.getZIMMessageType(genMessage.getType()), ZIMMessage.class);
        setPrivateParam(message, "senderUserID", genMessage.getSenderUserId(), ZIMMessage.class);
        setPrivateParam(message, "timestamp", genMessage.getTimestamp(), ZIMMessage.class);
        setPrivateParam(message, "localMessageID", genMessage.getLocalMessageId(), ZIMMessage.class);
        setPrivateParam(message, "conversationID", genMessage.getConversationID(), ZIMMessage.class);
        setPrivateParam(message, "conversationSeq", genMessage.getConversationSeq(), ZIMMessage.class);
        setPrivateParam(message, "messageSeq", genMessage.getMessageSeq(), ZIMMessage.class);
        setPrivateParam(message, "conversationType", ZIMConversationType.getZIMConversationType(genMessage.getConversationType()), ZIMMessage.class);
        setPrivateParam(message, "orderKey", genMessage.getOrderKey(), ZIMMessage.class);
        setPrivateParam(message, "direction", ZIMMessageDirection.getZIMMessageDirection(genMessage.getDirection()), ZIMMessage.class);
        setPrivateParam(message, "sentStatus", ZIMMessageSentStatus.getZIMMessageSentStatus(genMessage.getSentStatus()), ZIMMessage.class);
        setPrivateParam(message, "receiptStatus", ZIMMessageReceiptStatus.getZIMMessageReceiptStatus(genMessage.getReceiptStatus()), ZIMMessage.class);
        // The two extended data fields are public and assigned directly instead of by reflection.
        message.localExtendedData = genMessage.getLocalExtendedData();
        message.extendedData = genMessage.getExtendedData();
        setPrivateParam(message, "isUserInserted", genMessage.getIsUserInsert(), ZIMMessage.class);
        setPrivateParam(message, "isBroadcastMessage", genMessage.getIsBroadcastMessage(), ZIMMessage.class);
        // Reactions are rebuilt from the Gen list on every call, and the replied info becomes null
        // when the Gen side marks it IsNullFromJava.
        setPrivateParam(message, "reactions", getZIMMessageReactionList(genMessage.getReactions()), ZIMMessage.class);
        setPrivateParam(message, "repliedInfo", getZIMMessageRepliedInfo(genMessage.getRepliedInfo()), ZIMMessage.class);
        setPrivateParam(message, "rootRepliedCount", genMessage.getRootRepliedCount(), ZIMMessage.class);
        // Mention data goes through the public setters, not reflection.
        message.setMentionedUserIDs(genMessage.getMentionedUserIDs());
        message.setIsMentionAll(genMessage.getIsMentionAll());
        setPrivateParam(message, "editorUserID", genMessage.getEditorUserID(), ZIMMessage.class);
        setPrivateParam(message, "editedTime", genMessage.getEditedTime(), ZIMMessage.class);
        setPrivateParam(message, "isGroupTargetedMessage", genMessage.getIsGroupTargetedMessage(), ZIMMessage.class);
        return message;
    }


    /**
     * Creates a new message from a Gen message by calling the two-argument form with no existing
     * instance, so null comes back for type -1 or an IsNull-marked Gen message.
     */
    public static ZIMMessage getZIMMessage(ZIMGenMessage genMessage) {
        return getZIMMessage(null, genMessage);
    }


    /**
     * Outbound counterpart of getZIMMessage. A null message gives a Gen message marked IsNull, the
     * flag getZIMMessage tests, so an absent message stays absent after a round trip. Common
     * fields are copied through getters, with fixed defaults for null enums: type UNKNOWN,
     * conversation type UNKNOWN, direction SEND, sent status SENDING and receipt status NONE.
     * Content is then copied by an instanceof chain in which ZIMMediaMessage covers image, video,
     * audio and file, with extra fields for the first three.
     */
    public static ZIMGenMessage getGenMessage(ZIMMessage zimMessage) {
        ZIMGenMessage genMessage = new ZIMGenMessage();
        if (zimMessage == null) {
            genMessage.setIsNull(true);
            return genMessage;
        }
        genMessage.setIsNull(false);
        genMessage.setIsServerMessage(zimMessage.isServerMessage());
        genMessage.setOrderKey(zimMessage.getOrderKey());
        genMessage.setConversationID(zimMessage.getConversationID());
        // A message whose type is still null is sent as UNKNOWN; the TIPS branch further down sets
        // the type again for tips messages whatever this produced.
        genMessage.setType(zimMessage.getType() == null ? ZIMMessageType.UNKNOWN.value() : zimMessage.getType().value());
        genMessage.setMessageID(zimMessage.getMessageID());
        genMessage.setConversationSeq(zimMessage.getConversationSeq());
        genMessage.setMessageSeq(zimMessage.getMessageSeq());
        genMessage.setSenderUserId(zimMessage.getSenderUserID());
        genMessage.setTimestamp(zimMessage.getTimestamp());
        genMessage.setLocalMessageId(zimMessage.getLocalMessageID());
        genMessage.setConversationType(zimMessage.getConversationType() == null ? ZIMConversationType.UNKNOWN.value() : zimMessage.getConversationType().value());
        // For example a message that has no direction, sent status or receipt status yet goes out
        // as a SEND message in SENDING state with receipt status NONE.
        genMessage.setDirection(zimMessage.getDirection() == null ? ZIMMessageDirection.SEND.value() : zimMessage.getDirection().value());
        genMessage.setSentStatus(zimMessage.getSentStatus() == null ? ZIMMessageSentStatus.SENDING.value() : zimMessage.getSentStatus().value());
        genMessage.setReceiptStatus(zimMessage.getReceiptStatus() == null ? ZIMMessageReceiptStatus.NONE.value() : zimMessage.getReceiptStatus().value());
        genMessage.setIsUserInsert(zimMessage.isUserInserted());
        genMessage.setIsBroadcastMessage(zimMessage.isBroadcastMessage());
        genMessage.setExtendedData(zimMessage.extendedData);
        genMessage.setLocalExtendedData(zimMessage.localExtendedData);
        genMessage.setMentionedUserIDs(zimMessage.getMentionedUserIDs());
        genMessage.setIsMentionAll(zimMessage.isMentionAll());
        genMessage.setRootRepliedCount(zimMessage.getRootRepliedCount());
        genMessage.setCbInnerID(zimMessage.getCbInnerID());
        // getGenMessageRepliedInfo turns a null replied info into a marked empty record, so this
        // setter never receives null.
        genMessage.setRepliedInfo(getGenMessageRepliedInfo(zimMessage.getRepliedInfo()));
        genMessage.setEditorUserID(zimMessage.getEditorUserID());
        genMessage.setEditedTime(zimMessage.getEditedTime());
        genMessage.setIsGroupTargetedMessage(zimMessage.isGroupTargetedMessage());
        if (zimMessage instanceof ZIMTextMessage) {

            genMessage.setMessage(((ZIMTextMessage) zimMessage).message);

        } else if (zimMessage instanceof ZIMSystemMessage) {

            genMessage.setMessage(((ZIMSystemMessage) zimMessage).message);

        } else if (zimMessage instanceof ZIMBarrageMessage) {

            genMessage.setMessage(((ZIMBarrageMessage) zimMessage).message);

        } else if (zimMessage instanceof ZIMRevokeMessage) {

            // Each of the three revoke enum fields falls back to its own UNKNOWN value when null;
            // extended data, timestamp, operator and original text are copied as they are.
            ZIMRevokeMessage zimRevokeMessage = (ZIMRevokeMessage)zimMessage;
            genMessage.setRevokeStatus(zimRevokeMessage.getRevokeStatus() == null ? ZIMMessageRevokeStatus.UNKNOWN.value() : zimRevokeMessage.getRevokeStatus().value());
            genMessage.setRevokeType(zimRevokeMessage.getRevokeType() == null ? ZIMRevokeType.UNKNOWN.value() : zimRevokeMessage.getRevokeType().value());
            genMessage.setRevokeExtendedData(zimRevokeMessage.getRevokeExtendedData());
            genMessage.setRevokeTimestamp(zimRevokeMessage.getRevokeTimestamp());
            genMessage.setOperatedUserId(zimRevokeMessage.getOperatedUserID());
            genMessage.setOriginalMessageType(zimRevokeMessage.getOriginalMessageType() == null ? ZIMMessageType.UNKNOWN.value() : zimRevokeMessage.getOriginalMessageType().value());
            genMessage.setOriginalTextMessage(zimRevokeMessage.getOriginalTextMessageContent());

        } else if (zimMessage instanceof ZIMCommandMessage) {

            genMessage.setCommandMessage(((ZIMCommandMessage)zimMessage).message);

        } else if (zimMessage instanceof ZIMMediaMessage) {

            // These five file fields apply to every media subclass; file messages receive nothing
            // beyond them.
            ZIMMediaMessage zimMediaMessage = (ZIMMediaMessage)zimMessage;
            genMessage.setFileLocalPath(zimMediaMessage.getFileLocalPath());
            genMessage.setFileUid(zimMediaMessage.getFileUID());
            genMessage.setFileUrl(zimMediaMessage.getFileDownloadUrl());
            genMessage.setFileName(zimMediaMessage.getFileName());
            genMessage.setFileSize(zimMediaMessage.getFileSize());

            if (zimMessage instanceof ZIMImageMessage) {

                ZIMImageMessage zimImageMessage = (ZIMImageMessage)zimMessage;
                genMessage.setLargeImageDownloadUrl(zimImageMessage.getLargeImageDownloadUrl());
                genMessage.setLargeImageLocalPath(zimImageMessage.getLargeImageLocalPath());
                genMessage.setLargeImageHeight(zimImageMessage.getLargeImageHeight());
                genMessage.setLargeImageWidth(zimImageMessage.getLargeImageWidth());
                genMessage.setThumbnailDownloadUrl(zimImageMessage.getThumbnailDownloadUrl());
                genMessage.setThumbnailLocalPath(zimImageMessage.getThumbnailLocalPath());
                genMessage.setThumbnailHeight(zimImageMessage.getThumbnailHeight());
                genMessage.setThumbnailWidth(zimImageMessage.getThumbnailWidth());
                genMessage.setOriginalImageWidth(zimImageMessage.getOriginalImageWidth());
                genMessage.setOriginalImageHeight(zimImageMessage.getOriginalImageHeight());

            } else if (zimMessage instanceof ZIMVideoMessage) {

                ZIMVideoMessage zimVideoMessage = (ZIMVideoMessage)zimMessage;
                // Video and audio both store their duration in the single media duration field,
                // which is how getZIMMessage reads it back for both types.
                genMessage.setMediaDuration(zimVideoMessage.getVideoDuration());
                genMessage.setVideoFirstFrameLocalPath(zimVideoMessage.getVideoFirstFrameLocalPath());
                genMessage.setVideoFirstFrameDownloadUrl(zimVideoMessage.getVideoFirstFrameDownloadUrl());
                genMessage.setVideoFirstFrameWidth(zimVideoMessage.getVideoFirstFrameWidth());
                genMessage.setVideoFirstFrameHeight(zimVideoMessage.getVideoFirstFrameHeight());

            } else if (zimMessage instanceof ZIMAudioMessage) {

                genMessage.setMediaDuration(((ZIMAudioMessage)zimMessage).getAudioDuration());

            }

        } else if (zimMessage instanceof ZIMCustomMessage) {

            ZIMCustomMessage zimCustomMessage = (ZIMCustomMessage)zimMessage;
            genMessage.setSubType(zimCustomMessage.subType);
            genMessage.setSearchedContent(zimCustomMessage.searchedContent);
            genMessage.setMessage(zimCustomMessage.message);

        } else if (zimMessage instanceof ZIMCombineMessage) {

            // Nested messages are converted with zimMessageListToGenMessageList, which calls
            // getGenMessage on each, so a null entry becomes an IsNull-marked Gen message;
            // messageList itself must be non-null.
            ZIMCombineMessage zimCombineMessage = (ZIMCombineMessage)zimMessage;
            genMessage.setCombineMessages(zimMessageListToGenMessageList(zimCombineMessage.messageList));
            genMessage.setCombineTitle(zimCombineMessage.title);
            genMessage.setCombineSummary(zimCombineMessage.summary);
            genMessage.setCombineID(zimCombineMessage.getCombineID());

        } else if (zimMessage instanceof ZIMTipsMessage) {

            // The type is set to TIPS for any ZIMTipsMessage, overriding the value derived from
            // getType above; no tips content is copied in this direction.
            genMessage.setType(ZIMMessageType.TIPS.value());

        } else if (zimMessage instanceof ZIMMultipleMessage) {

            // The lite info list goes through getGenMessageLiteInfoList, so null items become
            // marked records and the list must be non-null.
            genMessage.setMultipleMessageInfoList(getGenMessageLiteInfoList(((ZIMMultipleMessage)zimMessage).getMessageInfoList()));

        }
        return genMessage;
    }

    /**
     * Returns null when the Gen replied info is marked IsNullFromJava; otherwise copies sender,
     * sent time, message ID and sequence, maps the state code, and converts the quoted content
     * with getZIMMessageLiteInfo, which may itself yield null.
     */
    public static ZIMMessageRepliedInfo getZIMMessageRepliedInfo(ZIMGenMessageRepliedInfo genInfo) {
        if (genInfo.IsNullFromJava) return null;
        else {
           ZIMMessageRepliedInfo info = new ZIMMessageRepliedInfo();
           info.senderUserID = genInfo.getSenderUserID();
           info.sentTime = genInfo.getSentTime();
           info.messageID = genInfo.getMessageID();
           info.messageSeq = genInfo.getMessageSeq();
           info.state = ZIMMessageRepliedInfoState.getZIMMessageRepliedInfoState(genInfo.getState());
           info.messageInfo = getZIMMessageLiteInfo(genInfo.getMessageInfo());
           return info;
        }
    }

    /**
     * A null replied info becomes a marked empty record; otherwise repliedInfo.state must be
     * non-null because value() is taken on it, and the quoted lite info goes through
     * getGenMessageLiteInfo, which accepts null.
     */
    public static ZIMGenMessageRepliedInfo getGenMessageRepliedInfo(ZIMMessageRepliedInfo repliedInfo) {
        ZIMGenMessageRepliedInfo genInfo = new ZIMGenMessageRepliedInfo();
        if (repliedInfo == null) {
            genInfo.setIsNullFromJava(true);
            return genInfo;
        }
        genInfo.setIsNullFromJava(false);
        genInfo.setMessageID(repliedInfo.messageID);
        genInfo.setMessageSeq(repliedInfo.messageSeq);
        genInfo.setSenderUserID(repliedInfo.senderUserID);
        genInfo.setSentTime(repliedInfo.sentTime);
        genInfo.setState(repliedInfo.state.value());
        genInfo.setMessageInfo(getGenMessageLiteInfo(repliedInfo.messageInfo));
        return genInfo;
    }

    /**
     * Builds each count record inline rather than through a single-element helper, mapping the
     * conversation type code and copying count, message ID and conversation ID.
     */
    public static ArrayList<ZIMMessageRootRepliedCountInfo> getZIMMessageRootRepliedCountInfoList(ArrayList<ZIMGenMessageRootRepliedCountInfo> genMessageRootRepliedCountInfos) {
        ArrayList<ZIMMessageRootRepliedCountInfo> arrayList = new ArrayList<>();
        for (ZIMGenMessageRootRepliedCountInfo zimGenMessageRootRepliedCountInfo : genMessageRootRepliedCountInfos) {
            ZIMMessageRootRepliedCountInfo info = new ZIMMessageRootRepliedCountInfo();
            info.count = zimGenMessageRootRepliedCountInfo.getCount();
            info.messageID = zimGenMessageRootRepliedCountInfo.getMessageID();
            info.conversationID = zimGenMessageRootRepliedCountInfo.getConversationID();
            info.conversationType = ZIMConversationType.getZIMConversationType(zimGenMessageRootRepliedCountInfo.getConversationType());
            arrayList.add(info);
        }
        return arrayList;
    }

    /**
     * The root message goes through getZIMMessage, so it is null when the Gen message has type -1
     * or is marked IsNull; the state code is mapped and sender, sent time and replied count are
     * copied.
     */
    public static ZIMMessageRootRepliedInfo getZIMMessageRootRepliedInfo (ZIMGenMessageRootRepliedInfo genRootRepliedInfo) {
        ZIMMessageRootRepliedInfo info = new ZIMMessageRootRepliedInfo();
        info.state = ZIMMessageRepliedInfoState.getZIMMessageRepliedInfoState(genRootRepliedInfo.getState());
        info.senderUserID = genRootRepliedInfo.getSenderUserID();
        info.sentTime = genRootRepliedInfo.getSentTime();
        info.repliedCount = genRootRepliedInfo.getRepliedCount();
        info.message = getZIMMessage(genRootRepliedInfo.getMessage());
        return info;
    }


    /**
     * Returns null for a null argument; otherwise the raw Type picks one of three result classes,
     * and every branch also maps Type into ZIMTipsMessageChangeInfoType. For example Type 11 gives
     * a ZIMTipsMessageGroupMemberChangeInfo with role and mute expiry, while Type 7 falls to the
     * default branch and gives a base ZIMTipsMessageChangeInfo holding only the type.
     */
    public static ZIMTipsMessageChangeInfo getZIMTipsMessageChangeInfo(ZIMGenTipsMessageChangeInfo genTipsMessageChangeInfo) {
        if (genTipsMessageChangeInfo == null) return null;
        // Types 1-5 carry group changes, types 10-12 carry group member changes
        switch (genTipsMessageChangeInfo.Type){
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                // The group branch copies the data flag, avatar URL, name and notice unchanged and
                // converts the muted info with getGroupMuteInfo, which needs a non-null Gen mute
                // info.
                ZIMTipsMessageGroupChangeInfo groupChangeInfo = new ZIMTipsMessageGroupChangeInfo();
                groupChangeInfo.type = ZIMTipsMessageChangeInfoType.getZIMTipsMessageChangeInfoType(genTipsMessageChangeInfo.Type);
                groupChangeInfo.groupDataFlag = genTipsMessageChangeInfo.getGroupDataFlag();
                groupChangeInfo.groupAvatarUrl = genTipsMessageChangeInfo.getGroupAvatarUrl();
                groupChangeInfo.groupName = genTipsMessageChangeInfo.getGroupName();
                groupChangeInfo.groupNotice = genTipsMessageChangeInfo.getGroupNotice();
                groupChangeInfo.groupMutedInfo = getGroupMuteInfo(genTipsMessageChangeInfo.getGroupMuteInfo());
                return groupChangeInfo;
            case 10:
            case 11:
            case 12:
                ZIMTipsMessageGroupMemberChangeInfo groupMemberChangeInfo = new ZIMTipsMessageGroupMemberChangeInfo();
                groupMemberChangeInfo.type = ZIMTipsMessageChangeInfoType.getZIMTipsMessageChangeInfoType(genTipsMessageChangeInfo.Type);
                groupMemberChangeInfo.memberRole = genTipsMessageChangeInfo.getRole();
                groupMemberChangeInfo.muteExpiredTime = genTipsMessageChangeInfo.getMuteExpiredTime();
                return groupMemberChangeInfo;
            default:
                ZIMTipsMessageChangeInfo changeInfo = new ZIMTipsMessageChangeInfo();
                changeInfo.type = ZIMTipsMessageChangeInfoType.getZIMTipsMessageChangeInfoType(genTipsMessageChangeInfo.Type);
                return changeInfo;
        }
    }

    /**
     * Copies the operator's nickname, ID, name and role from public Gen fields and converts the
     * nested OperatedUserInfo as a full member record through getGroupMemberInfo, which needs that
     * record's user info and enter info present.
     */
    public static ZIMGroupOperatedInfo getGroupOperatedInfo(ZIMGenGroupOperatedInfo genInfo){
        ZIMGroupOperatedInfo groupOperatedInfo = new ZIMGroupOperatedInfo();
        groupOperatedInfo.memberNickname = genInfo.MemberNickName;
        groupOperatedInfo.userID = genInfo.UserId;
        groupOperatedInfo.userName = genInfo.UserName;
        groupOperatedInfo.memberRole = genInfo.MemberRole;
        groupOperatedInfo.operatedUserInfo = getGroupMemberInfo(genInfo.OperatedUserInfo);
        return groupOperatedInfo;
    }

    /**
     * Passes isForce, isDeleteAfterOwnerLeft and isUpdateOwner in that order, followed by false
     * for the null flag.
     */
    public static ZIMGenRoomAttributesSetConfig roomAttributesSetConfigToGenRoomAttributesSetConfig(ZIMRoomAttributesSetConfig config) {
        if (config == null) {
            ZIMGenRoomAttributesSetConfig genRoomAttributesSetConfig = new ZIMGenRoomAttributesSetConfig();
            genRoomAttributesSetConfig.setIsNullFromJava(true);
            return genRoomAttributesSetConfig;
        } else {
            return new ZIMGenRoomAttributesSetConfig(config.isForce, config.isDeleteAfterOwnerLeft, config.isUpdateOwner, false);
        }
    }

    /**
     * Same three flags in the same order as the set config, here for a batch of attribute
     * operations.
     */
    public static ZIMGenRoomAttributesBatchOperationConfig roomAttributesBatchOperationConfigToGenRoomAttributesBatchOperationConfig(ZIMRoomAttributesBatchOperationConfig config) {
        if (config == null) {
            ZIMGenRoomAttributesBatchOperationConfig roomAttributesBatchOperationConfig = new ZIMGenRoomAttributesBatchOperationConfig();
            roomAttributesBatchOperationConfig.setIsNullFromJava(true);
            return roomAttributesBatchOperationConfig;
        } else {
            return new ZIMGenRoomAttributesBatchOperationConfig(config.isForce, config.isDeleteAfterOwnerLeft, config.isUpdateOwner, false);
        }
    }

    /**
     * Only isDeleteAfterOwnerLeft is carried over for member attributes.
     */
    public static ZIMGenRoomMemberAttributesSetConfig roomMemberAttributesSetConfigToGenRoomMemberAttributesSetConfig(ZIMRoomMemberAttributesSetConfig config) {
        if (config == null) {
            ZIMGenRoomMemberAttributesSetConfig roomMemberAttributesSetConfig = new ZIMGenRoomMemberAttributesSetConfig();
            roomMemberAttributesSetConfig.setIsNullFromJava(true);
            return roomMemberAttributesSetConfig;
        } else {
            return new ZIMGenRoomMemberAttributesSetConfig(config.isDeleteAfterOwnerLeft, false);
        }
    }

    /**
     * This Gen constructor takes nextFlag before count, the reverse of the friend and blacklist
     * query configs, so the argument order has to follow each constructor.
     */
    public static ZIMGenRoomMemberAttributesQueryConfig roomMemberAttributesQueryConfigToGenRoomMemberAttributesQueryConfig(ZIMRoomMemberAttributesQueryConfig config) {
        if (config == null) {
            ZIMGenRoomMemberAttributesQueryConfig roomMemberAttributesQueryConfig = new ZIMGenRoomMemberAttributesQueryConfig();
            roomMemberAttributesQueryConfig.setIsNullFromJava(true);
            return roomMemberAttributesQueryConfig;
        } else {
            return new ZIMGenRoomMemberAttributesQueryConfig(config.nextFlag, config.count, false);
        }
    }

    /**
     * Only isForce is carried over for deletion.
     */
    public static ZIMGenRoomAttributesDeleteConfig roomAttributesDeleteConfigToGenRoomAttributesDeleteConfig(ZIMRoomAttributesDeleteConfig config) {
        if (config == null) {
            ZIMGenRoomAttributesDeleteConfig roomAttributesDeleteConfig = new ZIMGenRoomAttributesDeleteConfig();
            roomAttributesDeleteConfig.setIsNullFromJava(true);
            return roomAttributesDeleteConfig;
        } else {
            return new ZIMGenRoomAttributesDeleteConfig(config.isForce, false);
        }
    }

    /**
     * As with the member attributes query, nextFlag comes before count in this constructor.
     */
    public static ZIMGenRoomMemberQueryConfig roomMemberQueryConfigToGenRoomMemberQueryConfig(ZIMRoomMemberQueryConfig config){
        if (config == null) {
            ZIMGenRoomMemberQueryConfig roomMemberQueryConfig = new ZIMGenRoomMemberQueryConfig();
            roomMemberQueryConfig.setIsNullFromJava(true);
            return roomMemberQueryConfig;
        } else {
            return new ZIMGenRoomMemberQueryConfig(config.nextFlag, config.count, false);
        }
    }

    /**
     * nextFlag again precedes count for the muted member list query.
     */
    public static ZIMGenGroupMemberMutedListQueryConfig getGenGroupMemberMutedListQueryConfig(ZIMGroupMemberMutedListQueryConfig config){
        if (config == null) {
            ZIMGenGroupMemberMutedListQueryConfig groupMemberMutedListQueryConfig = new ZIMGenGroupMemberMutedListQueryConfig();
            groupMemberMutedListQueryConfig.setIsNullFromJava(true);
            return groupMemberMutedListQueryConfig;
        } else {
            return new ZIMGenGroupMemberMutedListQueryConfig(config.nextFlag,config.count,false);
        }
    }

    /**
     * This constructor takes count before nextFlag, then keywords and the nickname match flag.
     */
    public static ZIMGenGroupMemberSearchConfig getGroupMemberSearchConfig(ZIMGroupMemberSearchConfig config){
        if (config == null) {
            ZIMGenGroupMemberSearchConfig genGroupMemberSearchConfig = new ZIMGenGroupMemberSearchConfig();
            genGroupMemberSearchConfig.setIsNullFromJava(true);
            return genGroupMemberSearchConfig;
        } else {
            return new ZIMGenGroupMemberSearchConfig(config.count,config.nextFlag,config.keywords,config.isAlsoMatchGroupMemberNickname,false);
        }
    }

    /**
     * count before nextFlag, then keywords and the two member match flags, user name first and
     * nickname second.
     */
    public static ZIMGenGroupSearchConfig getGroupSearchConfig(ZIMGroupSearchConfig config){
        if (config == null) {
            ZIMGenGroupSearchConfig genGroupSearchConfig = new ZIMGenGroupSearchConfig();
            genGroupSearchConfig.setIsNullFromJava(true);
            return genGroupSearchConfig;
        } else {
            return new ZIMGenGroupSearchConfig(config.count, config.nextFlag, config.keywords, config.isAlsoMatchGroupMemberUserName, config.isAlsoMatchGroupMemberNickname,false);
        }
    }

    /**
     * count before nextFlag for the receipt member query.
     */
    public static ZIMGenGroupMessageReceiptMemberQueryConfig getGroupMessageReceiptMemberQueryConfig(ZIMGroupMessageReceiptMemberQueryConfig config){
        if (config == null) {
            ZIMGenGroupMessageReceiptMemberQueryConfig genGroupMessageReceiptMemberQueryConfig = new ZIMGenGroupMessageReceiptMemberQueryConfig();
            genGroupMessageReceiptMemberQueryConfig.setIsNullFromJava(true);
            return genGroupMessageReceiptMemberQueryConfig;
        } else {
            return new ZIMGenGroupMessageReceiptMemberQueryConfig(config.count,config.nextFlag,false);
        }
    }

    /**
     * The push switch follows pushConfig != null as in the other configs that carry push settings;
     * revokeExtendedData sits between the converted push config and that switch.
     */
    public static ZIMGenMessageRevokeConfig getGenMessageRevokeConfig(ZIMMessageRevokeConfig config) {
        if (config == null) {
            ZIMGenMessageRevokeConfig messageRevokeConfig = new ZIMGenMessageRevokeConfig();
            messageRevokeConfig.setIsNullFromJava(true);
            return messageRevokeConfig;
        } else {
            return new ZIMGenMessageRevokeConfig(getGenPushConfig(config.pushConfig), config.revokeExtendedData, config.pushConfig != null, false);
        }
    }

    /**
     * Only isAlsoDeleteServerMessage is carried over.
     */
    public static ZIMGenMessageDeleteConfig getGenMessageDeleteConfig(ZIMMessageDeleteConfig config) {
        if (config == null) {
            ZIMGenMessageDeleteConfig messageDeleteConfig = new ZIMGenMessageDeleteConfig();
            messageDeleteConfig.setIsNullFromJava(true);
            return messageDeleteConfig;
        } else {
            return new ZIMGenMessageDeleteConfig(config.isAlsoDeleteServerMessage, false);
        }
    }

    /**
     * The anchor nextMessage goes through getGenMessage, so a null anchor becomes an IsNull-marked
     * Gen message rather than null; count and reverse pass unchanged.
     */
    public static ZIMGenMessageQueryConfig getMessageQueryConfig(ZIMMessageQueryConfig config){
        if (config == null) {
            ZIMGenMessageQueryConfig genMessageQueryConfig = new ZIMGenMessageQueryConfig();
            genMessageQueryConfig.setIsNullFromJava(true);
            return genMessageQueryConfig;
        } else {
            return new ZIMGenMessageQueryConfig(getGenMessage(config.nextMessage), config.count, config.reverse, false);
        }
    }
    /**
     * Passes user name, token, offline-login flag and custom status in the Gen constructor's
     * order; a null config yields the marked empty Gen config.
     */
    public static ZIMGenLoginConfig loginConfigToGenLoginConfig(ZIMLoginConfig config) {
        if (config == null) {
            ZIMGenLoginConfig genLoginConfig = new ZIMGenLoginConfig();
            genLoginConfig.setIsNullFromJava(true);
            return genLoginConfig;
        } else {
            return new ZIMGenLoginConfig(config.userName, config.token, config.isOfflineLogin, config.customStatus, false);
        }
    }

    /**
     * Unlike most converters, a null config returns a plain new Gen send config without the
     * IsNullFromJava flag. Otherwise the push config is attached only when present,
     * EnableOfflinePush ends up equal to pushConfig != null, a null priority is sent as
     * ZIMMessagePriority.UNKNOWN's value, and the receipt, mention-notify and retry flags are
     * copied.
     */
    public static ZIMGenMessageSendConfig sendConfigToGenSendConfig(ZIMMessageSendConfig messageSendConfig) {
        if (messageSendConfig == null) {
            return new ZIMGenMessageSendConfig();
        } else {
            ZIMGenMessageSendConfig sendConfig = new ZIMGenMessageSendConfig();
            if (messageSendConfig.pushConfig != null) {
                sendConfig.setPushConfig(getGenPushConfig(messageSendConfig.pushConfig));
                sendConfig.setEnableOfflinePush(true);
            } else {
                sendConfig.setEnableOfflinePush(false);
            }
            sendConfig.setEnableOfflinePush(messageSendConfig.pushConfig != null);
            sendConfig.setPriority(messageSendConfig.priority == null ? ZIMMessagePriority.UNKNOWN.value() : messageSendConfig.priority.value());
            sendConfig.setHasReadReceipt(messageSendConfig.hasReceipt);
            sendConfig.setIsNotifyMentionedUsers(messageSendConfig.isNotifyMentionedUsers);
            sendConfig.setIsRetrySendMessage(messageSendConfig.isRetrySend);
            return sendConfig;
        }
    }

    /**
     * Maps the public push fields onto Gen names: title, content, payload as offline extended
     * data, resourcesID, and the badge switch and increment. EnableVoIPPush records whether a VoIP
     * config was given; without one the method returns before any VoIP config is set on the Gen
     * object, and with one the VoIP part is converted by getGenVoIPConfig. A null pushConfig gives
     * a marked empty Gen config, so callers can pass a missing pushConfig straight through.
     */
    public static ZIMGenPushConfig getGenPushConfig(ZIMPushConfig pushConfig) {
        if (pushConfig == null) {
            ZIMGenPushConfig genPushConfig = new ZIMGenPushConfig();
            genPushConfig.setIsNullFromJava(true);
            return genPushConfig;
        } else {
            ZIMGenPushConfig pushConfig1 = new ZIMGenPushConfig();
            pushConfig1.setIsNullFromJava(false);
            pushConfig1.setOfflinePushTitle(pushConfig.title);
            pushConfig1.setOfflinePushContent(pushConfig.content);
            pushConfig1.setOfflineExtendedData(pushConfig.payload);
            pushConfig1.setOfflinePushResourceId(pushConfig.resourcesID);
            pushConfig1.setEnableBadgeIncrement(pushConfig.enableBadge);
            pushConfig1.setBadgeIncrement(pushConfig.badgeIncrement);
            if (pushConfig.voIPConfig == null) {
                pushConfig1.EnableVoIPPush = false;
                return pushConfig1;
            } else {
                pushConfig1.EnableVoIPPush = true;
            }
            ZIMGenVoIPConfig zimGenVoIPConfig = getGenVoIPConfig(pushConfig.voIPConfig);
            pushConfig1.setOfflinePushVoIPConfig(zimGenVoIPConfig);
            return pushConfig1;
        }
    }

    /**
     * Outbound counterpart of getZIMUserOfflinePushRule; the null flag and both platform
     * collections are assigned to public fields directly, the collections as they stand.
     */
    public static ZIMGenUserOfflinePushRule getGenUserOfflinePushRule(ZIMUserOfflinePushRule rule) {
        ZIMGenUserOfflinePushRule genRule = new ZIMGenUserOfflinePushRule();
        if (rule == null) {
            genRule.IsNullFromJava = true;
            return genRule;
        }
        genRule.IsNullFromJava = false;
        genRule.OnlinePlatforms = rule.onlinePlatforms;
        genRule.NotToReceiveOfflinePushPlatforms = rule.notToReceiveOfflinePushPlatforms;
        return genRule;
    }


    /**
     * iOSVoIPHandleType is sent as its integer value and must be non-null on a non-null config;
     * the handle value and the video flag pass unchanged.
     */
    public static ZIMGenVoIPConfig getGenVoIPConfig(ZIMVoIPConfig voIPConfig) {
        if (voIPConfig == null) {
            ZIMGenVoIPConfig genVoIPConfig = new ZIMGenVoIPConfig();
            genVoIPConfig.setIsNullFromJava(true);
            return genVoIPConfig;
        } else {
            return new ZIMGenVoIPConfig(voIPConfig.iOSVoIPHandleType.value(), voIPConfig.iOSVoIPHandleValue, voIPConfig.iOSVoIPHasVideo, false);
        }
    }

    /**
     * Message types become their integer values in list order, so messageTypes must be non-null
     * though it may be empty; a null order becomes 0 and the anchor nextMessage goes through
     * getGenMessage. For example types TEXT then IMAGE are sent as those two value() integers in
     * that order, with sub types, senders and the time range passed unchanged.
     */
    public static ZIMGenMessageSearchConfig getGenMessageSearchConfig (ZIMMessageSearchConfig config) {
        if (config == null) {
            ZIMGenMessageSearchConfig genMessageSearchConfig = new ZIMGenMessageSearchConfig();
            genMessageSearchConfig.setIsNullFromJava(true);
            return genMessageSearchConfig;
        } else {
            ArrayList<Integer> messageTypes = new ArrayList<>();
            for (ZIMMessageType type : config.messageTypes) {
                messageTypes.add(type.value());
            }
            return new ZIMGenMessageSearchConfig(getGenMessage(config.nextMessage), config.count, config.order == null ? 0 : config.order.value(), config.keywords, messageTypes, config.subMessageTypes, config.senderUserIDs, config.startTime, config.endTime, false);
        }
    }

    /**
     * Same type-to-integer conversion as the message search; this Gen constructor takes
     * subMessageTypes before messageTypes, the reverse of the message search config, so the two
     * lists must stay in these positions.
     */
    public static ZIMGenConversationSearchConfig getGenMessageGlobalSearchConfig(ZIMConversationSearchConfig config){
        if (config == null) {
            ZIMGenConversationSearchConfig genMessageGlobalSearchConfig = new ZIMGenConversationSearchConfig();
            genMessageGlobalSearchConfig.setIsNullFromJava(true);
            return genMessageGlobalSearchConfig;
        } else {
            ArrayList<Integer> messageTypes = new ArrayList<>();
            for (ZIMMessageType type : config.messageTypes) {
                messageTypes.add(type.value());
            }
            return new ZIMGenConversationSearchConfig(
                    config.conversationMessageCount,
                    config.nextFlag,
                    config.totalConversationCount,
                    config.keywords,
                    config.subMessageTypes,
                    messageTypes,
                    config.senderUserIDs,
                    config.startTime,
                    config.endTime,
                    false);
        }
    }

    /**
     * Passes nextFlag, reactionType and count in the order the Gen constructor expects.
     */
    public static ZIMGenMessageReactionUserQueryConfig getGenMessageReactionUserQueryConfig (ZIMMessageReactionUserQueryConfig config) {
        if (config == null) {
            ZIMGenMessageReactionUserQueryConfig userQueryConfig = new ZIMGenMessageReactionUserQueryConfig();
            userQueryConfig.setIsNullFromJava(true);
            return userQueryConfig;
        } else {
            return new ZIMGenMessageReactionUserQueryConfig(config.nextFlag, config.reactionType, config.count, false);
        }
    }

    /**
     * Standard config shape with count and nextFlag.
     */
    public static ZIMGenRepliedListQueryConfig getGenRepliedListQueryConfig (ZIMMessageRepliedListQueryConfig config) {
        if (config == null) {
            ZIMGenRepliedListQueryConfig repliedListQueryConfig = new ZIMGenRepliedListQueryConfig();
            repliedListQueryConfig.setIsNullFromJava(true);
            return repliedListQueryConfig;
        } else {
            return new ZIMGenRepliedListQueryConfig(config.count, config.nextFlag, false);
        }
    }
    /**
     * Returns a default Gen config whatever the argument, so no value from the public config
     * reaches the Gen side.
     */
    public static ZIMGenSendingMessageCancelConfig cancelSendingMessageConfigToGenCancelSendingMessageConfig(ZIMSendingMessageCancelConfig config) {
        return new ZIMGenSendingMessageCancelConfig();
    }
    /**
     * Returns a default Gen config whatever the argument, as the cancel conversion above does.
     */
    public static ZIMGenMessageEditConfig editConfigToGenEditConfig(ZIMMessageEditConfig config) {
        return new ZIMGenMessageEditConfig();
    }
    /**
     * Standard config shape with count and nextFlag.
     */
    public static ZIMGenQueryCallListConfig getGenQueryCallListConfig (ZIMCallInvitationQueryConfig config) {
        if (config == null) {
            ZIMGenQueryCallListConfig queryCallListConfig = new ZIMGenQueryCallListConfig();
            queryCallListConfig.setIsNullFromJava(true);
            return queryCallListConfig;
        } else {
            return new ZIMGenQueryCallListConfig(config.count, config.nextFlag, false);
        }
    }

    /**
     * Converts each call record in order through getCallInfo.
     */
    public static ArrayList<ZIMCallInfo> getCallInfos (ArrayList<ZIMGenCallInfo> zimGenCallInfos) {
        ArrayList<ZIMCallInfo> callInfos = new ArrayList<>();
        for (ZIMGenCallInfo genCallInfo: zimGenCallInfos) {
            callInfos.add(getCallInfo(genCallInfo));
        }
        return callInfos;
    }

    /**
     * Copies caller, inviter, call ID, extended data and both times, maps the mode and state
     * codes, and converts the call users with getCallUserList, which needs a non-null list.
     */
    public static ZIMCallInfo getCallInfo (ZIMGenCallInfo info) {
        ZIMCallInfo callInfo = new ZIMCallInfo();
        callInfo.caller = info.Caller;
        callInfo.inviter = info.Inviter;
        callInfo.callID = info.CallId;
        callInfo.callUserList = getCallUserList(info.CallUserInfos);
        callInfo.extendedData = info.ExtendedData;
        callInfo.createTime = info.CreateTime;
        callInfo.endTime = info.EndTime;
        callInfo.mode = ZIMCallInvitationMode.getZIMCallInvitationMode(info.Mode);
        callInfo.state = ZIMCallState.getZIMCallState(info.State);
        return callInfo;
    }

    /**
     * Copies creation and join times and extended data, and converts the user list with
     * getCallUserList.
     */
    public static ZIMCallJoinSentInfo getCallJoinSentInfo (ZIMGenCallJoinSentInfo info) {
        ZIMCallJoinSentInfo callJoinSentInfo = new ZIMCallJoinSentInfo();
        callJoinSentInfo.createTime = info.CreateTime;
        callJoinSentInfo.joinTime = info.JoinTime;
        callJoinSentInfo.extendedData = info.ExtendedData;
        callJoinSentInfo.callUserList = getCallUserList(info.CallUserList);
        return callJoinSentInfo;
    }

    /**
     * Copies only the three timestamps: created, accepted and quit.
     */
    public static ZIMCallQuitSentInfo getCallQuitSentInfo (ZIMGenCallQuitSentInfo info) {
        ZIMCallQuitSentInfo callQuitSentInfo = new ZIMCallQuitSentInfo();
        callQuitSentInfo.createTime = info.CreateTime;
        callQuitSentInfo.acceptTime = info.AcceptTime;
        callQuitSentInfo.quitTime = info.QuitTime;
        return callQuitSentInfo;
    }

    /**
     * Copies only the three timestamps: created, ended and accepted.
     */
    public static ZIMCallEndedSentInfo getCallEndedSentInfo (ZIMGenCallEndedSentInfo info) {
        ZIMCallEndedSentInfo callEndedSentInfo = new ZIMCallEndedSentInfo();
        callEndedSentInfo.createTime = info.CreateTime;
        callEndedSentInfo.endTime = info.EndTime;
        callEndedSentInfo.acceptTime = info.AcceptTime;
        return callEndedSentInfo;
    }

    /**
     * Reads each field through a getter, maps the mode code, converts the user list with
     * getCallUserList and copies the timeout.
     */
    public static ZIMCallInvitationCreatedInfo getCallInvitationCreatedInfo (ZIMGenCallInvitationCreatedInfo info) {
        ZIMCallInvitationCreatedInfo callInvitationCreatedInfo = new ZIMCallInvitationCreatedInfo();
        callInvitationCreatedInfo.caller = info.getCaller();
        callInvitationCreatedInfo.createTime = info.getCreateTime();
        callInvitationCreatedInfo.callUserList = getCallUserList(info.getCallUserList());
        callInvitationCreatedInfo.mode = ZIMCallInvitationMode.getZIMCallInvitationMode(info.getMode());
        callInvitationCreatedInfo.extendedData = info.getExtendedData();
        callInvitationCreatedInfo.timeout = info.getTimeout();
        return callInvitationCreatedInfo;
    }

    /**
     * Copies inviter, caller, timeout, extended data and creation time from public fields, maps
     * the mode code and converts the user list.
     */
    public static ZIMCallInvitationReceivedInfo getCallInvitationReceivedInfo (ZIMGenCallInvitationReceivedInfo receivedInfo) {
        ZIMCallInvitationReceivedInfo zimCallInvitationReceivedInfo = new ZIMCallInvitationReceivedInfo();
        zimCallInvitationReceivedInfo.inviter = receivedInfo.Inviter;
        zimCallInvitationReceivedInfo.timeout = receivedInfo.Timeout;
        zimCallInvitationReceivedInfo.extendedData = receivedInfo.ExtendedData;
        zimCallInvitationReceivedInfo.mode = ZIMCallInvitationMode.getZIMCallInvitationMode(receivedInfo.Mode);
        zimCallInvitationReceivedInfo.createTime = receivedInfo.CreateTime;
        zimCallInvitationReceivedInfo.callUserList = getCallUserList(receivedInfo.CallUserList);
        zimCallInvitationReceivedInfo.caller = receivedInfo.Caller;
        return zimCallInvitationReceivedInfo;
    }

    /**
     * Two lists are converted separately: ErrorList into ZIMErrorUserInfo entries and
     * ErrorInvitees into ZIMCallUserInfo entries; the timeout is copied.
     */
    public static ZIMCallInvitationSentInfo getCallInvitationSentInfo (ZIMGenCallInvitationSentInfo genSentInfo){
        ZIMCallInvitationSentInfo invitationSentInfo = new ZIMCallInvitationSentInfo();
        invitationSentInfo.errorUserList = getErrorUserInfoList(genSentInfo.ErrorList);
        invitationSentInfo.errorInvitees = getCallUserList(genSentInfo.ErrorInvitees);
        invitationSentInfo.timeout = genSentInfo.Timeout;
        return invitationSentInfo;
    }

    /**
     * Converts each entry in order through getErrorUserInfo; an empty input gives an empty list.
     */
    public static ArrayList<ZIMErrorUserInfo> getErrorUserInfoList (ArrayList<ZIMGenErrorUserInfo> genErrorUserInfos) {
        ArrayList<ZIMErrorUserInfo> userInfos = new ArrayList<>();
        for (ZIMGenErrorUserInfo userInfo: genErrorUserInfos) {
            userInfos.add(getErrorUserInfo(userInfo));
        }
        return userInfos;
    }

    /**
     * Copies the user ID, maps the call user state code and copies the extended data from its
     * getter.
     */
    public static ZIMCallUserInfo getCallUserInfo (ZIMGenCallUserInfo genUserInfo) {
        ZIMCallUserInfo callUserInfo = new ZIMCallUserInfo();
        callUserInfo.userID = genUserInfo.UserId;
        callUserInfo.state = ZIMCallUserState.getZIMCallUserState(genUserInfo.State);
        callUserInfo.extendedData = genUserInfo.getExtendedData();
        return callUserInfo;
    }

    /**
     * Converts each call user in order; the call converters above all pass their Gen user lists
     * here, so those lists must be non-null.
     */
    public static ArrayList<ZIMCallUserInfo> getCallUserList (ArrayList<ZIMGenCallUserInfo> genCallUserInfos) {
        ArrayList<ZIMCallUserInfo> callUserInfos = new ArrayList<>();
        for (ZIMGenCallUserInfo genCallUserInfo: genCallUserInfos) {
            callUserInfos.add(getCallUserInfo(genCallUserInfo));
        }
        return callUserInfos;
    }

    /**
     * Only the converted user list is carried over.
     */
    public static ZIMCallUserStateChangeInfo getCallUserStateChangedInfo (ZIMGenCallUserStateChangeInfo genInfo) {
        ZIMCallUserStateChangeInfo callUserStateChangeInfo = new ZIMCallUserStateChangeInfo();
        callUserStateChangeInfo.callUserList = getCallUserList(genInfo.CallUserList);
        return callUserStateChangeInfo;
    }

    /**
     * Only the mode is carried over, mapped from its code.
     */
    public static ZIMCallInvitationTimeoutInfo getCallInvitationTimeoutInfo (ZIMGenCallInvitationTimeoutInfo genInfo) {
        ZIMCallInvitationTimeoutInfo info = new ZIMCallInvitationTimeoutInfo();
        info.mode = ZIMCallInvitationMode.getZIMCallInvitationMode(genInfo.Mode);
        return info;
    }

    /**
     * ErrorInvitees here becomes ZIMErrorUserInfo entries, whereas the invitation sent conversion
     * turns a field of the same name into call users.
     */
    public static ZIMCallingInvitationSentInfo getCallingInvitationSentInfo (ZIMGenCallingInvitationSentInfo genSentInfo) {
        ZIMCallingInvitationSentInfo info = new ZIMCallingInvitationSentInfo();
        info.errorUserList = getErrorUserInfoList(genSentInfo.ErrorInvitees);
        return info;
    }

    /**
     * Copies inviter and extended data and maps the mode code.
     */
    public static ZIMCallInvitationCancelledInfo getCallInvitationCancelInfo (ZIMGenCallInvitationCancelledInfo genInfo) {
        ZIMCallInvitationCancelledInfo info = new ZIMCallInvitationCancelledInfo();
        info.inviter = genInfo.Inviter;
        info.extendedData = genInfo.ExtendedData;
        info.mode = ZIMCallInvitationMode.getZIMCallInvitationMode(genInfo.Mode);
        return info;
    }

    /**
     * Copies only the invitee and the extended data.
     */
    public static ZIMCallInvitationRejectedInfo getCallInvitationRejectedInfo (ZIMGenCallInvitationRejectedInfo genInfo) {
        ZIMCallInvitationRejectedInfo info = new ZIMCallInvitationRejectedInfo();
        info.invitee = genInfo.Invitee;
        info.extendedData = genInfo.ExtendedData;
        return info;
    }

    /**
     * Copies only the invitee and the extended data.
     */
    public static ZIMCallInvitationAcceptedInfo getCallInvitationAcceptedInfo (ZIMGenCallInvitationAcceptedInfo genInfo) {
        ZIMCallInvitationAcceptedInfo info = new ZIMCallInvitationAcceptedInfo();
        info.invitee = genInfo.Invitee;
        info.extendedData = genInfo.ExtendedData;
        return info;
    }

    /**
     * Copies end time, operating user ID, caller and extended data and maps the mode code.
     */
    public static ZIMCallInvitationEndedInfo getCallInvitationEndedInfo (ZIMGenCallInvitationEndedInfo genInfo) {
        ZIMCallInvitationEndedInfo info = new ZIMCallInvitationEndedInfo();
        info.endTime = genInfo.EndTime;
        info.operatedUserID = genInfo.OperatedUserId;
        info.caller = genInfo.Caller;
        info.mode = ZIMCallInvitationMode.getZIMCallInvitationMode(genInfo.Mode);
        info.extendedData = genInfo.ExtendedData;
        return info;
    }

    /**
     * config.mode must be non-null because value() is taken; the push switch follows pushConfig !=
     * null, and enableNotReceivedCheck is the constructor's last argument, after the null flag.
     */
    public static ZIMGenCallInviteConfig getGenCallInviteConfig(ZIMCallInviteConfig config) {
        if (config == null) {
            ZIMGenCallInviteConfig callConfig = new ZIMGenCallInviteConfig();
            callConfig.setIsNullFromJava(true);
            return callConfig;
        } else {
            ZIMGenCallInviteConfig callConfig = new ZIMGenCallInviteConfig(config.timeout, config.extendedData, config.mode.value(), getGenPushConfig(config.pushConfig), config.pushConfig != null, false , config.enableNotReceivedCheck);
            return callConfig;
        }
    }

    /**
     * Carries only the converted push config and its switch, equal to pushConfig != null.
     */
    public static ZIMGenCallingInviteConfig getGenCallingInviteConfig(ZIMCallingInviteConfig config) {
        if (config == null) {
            ZIMGenCallingInviteConfig callingInviteConfig = new ZIMGenCallingInviteConfig();
            callingInviteConfig.setIsNullFromJava(true);
            return callingInviteConfig;
        } else {
            ZIMGenCallingInviteConfig callingInviteConfig = new ZIMGenCallingInviteConfig(getGenPushConfig(config.pushConfig), config.pushConfig != null, false);
            return callingInviteConfig;
        }
    }

    /**
     * Only the extended data is carried over.
     */
    public static ZIMGenCallAcceptConfig getGenCallAcceptConfig(ZIMCallAcceptConfig config) {
        if (config == null) {
            ZIMGenCallAcceptConfig acceptConfig = new ZIMGenCallAcceptConfig();
            acceptConfig.setIsNullFromJava(true);
            return acceptConfig;
        } else {
            ZIMGenCallAcceptConfig acceptConfig = new ZIMGenCallAcceptConfig(config.extendedData, false);
            return acceptConfig;
        }
    }

    /**
     * Only the extended data is carried over.
     */
    public static ZIMGenCallRejectConfig getGenCallRejectConfig(ZIMCallRejectConfig config) {
        if (config == null) {
            ZIMGenCallRejectConfig rejectConfig = new ZIMGenCallRejectConfig();
            rejectConfig.setIsNullFromJava(true);
            return rejectConfig;
        } else {
            ZIMGenCallRejectConfig rejectConfig = new ZIMGenCallRejectConfig(config.extendedData, false);
            return rejectConfig;
        }
    }

    /**
     * Carries extended data, the converted push config and its switch, equal to pushConfig !=
     * null.
     */
    public static ZIMGenCallCancelConfig getGenCallCancelConfig(ZIMCallCancelConfig config) {
        if (config == null) {
            ZIMGenCallCancelConfig cancelConfig = new ZIMGenCallCancelConfig();
            cancelConfig.setIsNullFromJava(true);
            return cancelConfig;
        } else {
            ZIMGenCallCancelConfig cancelConfig = new ZIMGenCallCancelConfig(config.extendedData, getGenPushConfig(config.pushConfig),config.pushConfig != null, false);
            return cancelConfig;
        }
    }

    /**
     * Same arguments as the cancel config: extended data, push config and the push switch.
     */
    public static ZIMGenCallEndConfig getGenCallEndConfig(ZIMCallEndConfig config) {
        if (config == null) {
            ZIMGenCallEndConfig callEndConfig = new ZIMGenCallEndConfig();
            callEndConfig.setIsNullFromJava(true);
            return callEndConfig;
        } else {
            ZIMGenCallEndConfig callEndConfig = new ZIMGenCallEndConfig(config.extendedData, getGenPushConfig(config.pushConfig),config.pushConfig != null, false);
            return callEndConfig;
        }
    }

    /**
     * Only the extended data is carried over.
     */
    public static ZIMGenCallJoinConfig getGenCallJoinConfig(ZIMCallJoinConfig config) {
        if (config == null) {
            ZIMGenCallJoinConfig joinConfig = new ZIMGenCallJoinConfig();
            joinConfig.setIsNullFromJava(true);
            return joinConfig;
        } else {
            ZIMGenCallJoinConfig joinConfig = new ZIMGenCallJoinConfig(config.extendedData, false);
            return joinConfig;
        }
    }

    /**
     * Same arguments as the cancel and end configs: extended data, push config and the push
     * switch.
     */
    public static ZIMGenCallQuitConfig getGenCallQuitConfig(ZIMCallQuitConfig config) {
        if (config == null) {
            ZIMGenCallQuitConfig quitConfig = new ZIMGenCallQuitConfig();
            quitConfig.setIsNullFromJava(true);
            return quitConfig;
        } else {
            ZIMGenCallQuitConfig quitConfig = new ZIMGenCallQuitConfig(config.extendedData, getGenPushConfig(config.pushConfig),config.pushConfig != null, false);
            return quitConfig;
        }
    }

    /**
     * Converts the nested status through getZIMUserStatus and copies the subscription expiry time.
     */
    public static ZIMUserStatusSubscription getZIMUserStatusSubscription (ZIMGenUserStatusSubscription genSubscription) {
        ZIMUserStatusSubscription userStatusSubscription = new ZIMUserStatusSubscription();
        userStatusSubscription.userStatus = getZIMUserStatus(genSubscription.UserStatus);
        userStatusSubscription.subscribeExpiredTime = genSubscription.getSubscribeExpiredTime();
        return userStatusSubscription;
    }

    /**
     * Maps the numeric error code through ZIMErrorCode.getZIMErrorCode and copies the message
     * text.
     */
    public static ZIMError getZimError(ZIMGenError genError) {
        ZIMError error = new ZIMError();
        error.code = ZIMErrorCode.getZIMErrorCode(genError.getErrorCode());
        error.message = genError.getMessage();
        return error;
    }

    /**
     * Only endTime is carried over.
     */
    public static ZIMGenFileCacheClearConfig getGenFileCacheClearConfig(ZIMFileCacheClearConfig config) {
        if (config == null) {
            ZIMGenFileCacheClearConfig fileCacheClearConfig = new ZIMGenFileCacheClearConfig();
            fileCacheClearConfig.setIsNullFromJava(true);
            return fileCacheClearConfig;
        } else {
            return new ZIMGenFileCacheClearConfig(config.endTime, false);
        }
    }

    /**
     * Only endTime is carried over, as in the clear config.
     */
    public static ZIMGenFileCacheQueryConfig getGenFileCacheQueryConfig(ZIMFileCacheQueryConfig config) {
        if (config == null) {
            ZIMGenFileCacheQueryConfig fileCacheQueryConfig = new ZIMGenFileCacheQueryConfig();
            fileCacheQueryConfig.setIsNullFromJava(true);
            return fileCacheQueryConfig;
        } else {
            return new ZIMGenFileCacheQueryConfig(config.endTime, false);
        }
    }

    /**
     * Only the total file size is carried over.
     */
    public static ZIMFileCacheInfo getZIMFileCacheInfo(ZIMGenFileCacheInfo zimGenFileCacheInfo) {
        ZIMFileCacheInfo zimFileCacheInfo = new ZIMFileCacheInfo();
        zimFileCacheInfo.totalFileSize = zimGenFileCacheInfo.TotalFileSize;
        return zimFileCacheInfo;
    }

    /**
     * Converts each base info in order through getConversationBaseInfo.
     */
    public static ArrayList<ZIMConversationBaseInfo> getConversationBaseInfoList (ArrayList<ZIMGenConversationBaseInfo> conversationBaseInfoArrayList){
        ArrayList<ZIMConversationBaseInfo> infoArrayList = new ArrayList<>();
        for (ZIMGenConversationBaseInfo baseInfo : conversationBaseInfoArrayList) {
            infoArrayList.add(getConversationBaseInfo(baseInfo));
        }
        return infoArrayList;
    }

    /**
     * Picks ZIMGroupConversation when the Gen type equals GROUP's value, filling its muted expiry
     * and disabled flag, and keeps the plain ZIMConversation otherwise. Shared fields follow, the
     * last message goes through getZIMMessage and may be null, and each mentioned info is built
     * inline with its type code mapped.
     */
    public static ZIMConversation getConversation(ZIMGenConversation genConversation) {
        ZIMConversation conversation = new ZIMConversation();
        // For example a Gen conversation whose type equals ZIMConversationType.GROUP.value()
        // yields a ZIMGroupConversation, and any other value, unknown ones included, yields the
        // base class; the object created on the line above is discarded in the group case.
        if (genConversation.getType() == ZIMConversationType.GROUP.value()) {
            conversation = new ZIMGroupConversation();
            ((ZIMGroupConversation) conversation).mutedExpiredTime = genConversation.getGroupMutedExpiredTime();
            ((ZIMGroupConversation) conversation).isDisabled = genConversation.getGroupIsDisabled();
        }
        conversation.conversationID = genConversation.ConversationID;
        conversation.conversationName = genConversation.ConversationName;
        conversation.conversationAvatarUrl = genConversation.ConversationAvatarUrl;
        conversation.conversationAlias = genConversation.ConversationAlias;
        conversation.lastMessage = getZIMMessage(genConversation.LastMessage);
        conversation.type = ZIMConversationType.getZIMConversationType(genConversation.getType());
        conversation.notificationStatus = ZIMConversationNotificationStatus.getZIMConversationNotificationStatus(genConversation.NotificationStatus);

        conversation.orderKey = genConversation.OrderKey;
        conversation.unreadMessageCount = genConversation.UnreadMessageCount;
        conversation.isPinned = genConversation.IsPinned;
        conversation.draft = genConversation.Draft;

        ArrayList<ZIMMessageMentionedInfo> mentionedInfos = new ArrayList<>();
        // MentionedInfoList must be non-null; an empty one leaves mentionedInfoList empty, and
        // entries keep their Gen order.
        for (ZIMGenMessageMentionedInfo mentionedInfo : genConversation.MentionedInfoList) {
            ZIMMessageMentionedInfo info = new ZIMMessageMentionedInfo();
            info.messageID = mentionedInfo.getMessageID();
            info.messageSeq = mentionedInfo.getMessageSeq();
            info.fromUserID = mentionedInfo.getFromUserID();
            info.type = ZIMMessageMentionedType.getZIMMessageMentionedType(mentionedInfo.getType());
            mentionedInfos.add(info);
        }
        conversation.mentionedInfoList = mentionedInfos;
        // Marks are passed on as the getter returns them.
        conversation.marks = genConversation.getMarks();
        return conversation;
    }


    /**
     * Outbound mention record; the type must be non-null because its value() is taken.
     */
    private static ZIMGenMessageMentionedInfo getZIMGenMessageMentionedInfo(ZIMMessageMentionedInfo mentionedInfo) {
        ZIMGenMessageMentionedInfo genInfo = new ZIMGenMessageMentionedInfo();
        genInfo.setMessageID(mentionedInfo.messageID);
        genInfo.setMessageSeq(mentionedInfo.messageSeq);
        genInfo.setFromUserID(mentionedInfo.fromUserID);
        genInfo.setType(mentionedInfo.type.value());
        return genInfo;
    }
    /**
     * A null conversation becomes a marked empty Gen conversation. Mention infos are converted
     * first, with a null list treated as empty. A GROUP conversation is cast to
     * ZIMGroupConversation to pass its muted expiry and disabled flag, so a group-typed
     * conversation must be that subclass; other conversations pass 0 and false there, and in both
     * branches the last message goes through getGenMessage and a null notification status becomes
     * UNKNOWN.
     */
    public static ZIMGenConversation getGenConversation(ZIMConversation conversation) {
        if (conversation == null) {
            ZIMGenConversation genNullConversation = new ZIMGenConversation();
            genNullConversation.setIsNullFromJava(true);
            return genNullConversation;
        }
        ArrayList<ZIMGenMessageMentionedInfo> genMentionedInfos = new ArrayList<>();
        if (conversation.mentionedInfoList != null) {
            for (ZIMMessageMentionedInfo mentionedInfo : conversation.mentionedInfoList) {
                ZIMGenMessageMentionedInfo genMentionedInfo = getZIMGenMessageMentionedInfo(mentionedInfo);
                genMentionedInfos.add(genMentionedInfo);
            }
        }
        // The == comparison treats a null type as non-group, so such a conversation reaches the
        // second branch, where the type is sent as UNKNOWN.
        if (conversation.type == ZIMConversationType.GROUP) {
            ZIMGenConversation genGroupConversation =  new ZIMGenConversation(conversation.conversationID, conversation.conversationName, conversation.conversationAvatarUrl, conversation.conversationAlias, ((ZIMGroupConversation) conversation).mutedExpiredTime, ((ZIMGroupConversation) conversation).isDisabled, conversation.type.value(), conversation.unreadMessageCount, getGenMessage(conversation.lastMessage),
                    conversation.orderKey, conversation.notificationStatus ==null?ZIMConversationNotificationStatus.UNKNOWN.value():conversation.notificationStatus.value(), conversation.isPinned, genMentionedInfos, conversation.draft, conversation.marks, false);
            return genGroupConversation;
        } else {
            ZIMGenConversation genConversation =  new ZIMGenConversation(conversation.conversationID, conversation.conversationName, conversation.conversationAvatarUrl, conversation.conversationAlias, 0, false, conversation.type ==null?ZIMConversationType.UNKNOWN.value() : conversation.type.value(), conversation.unreadMessageCount, getGenMessage(conversation.lastMessage),
                    conversation.orderKey, conversation.notificationStatus ==null?ZIMConversationNotificationStatus.UNKNOWN.value():conversation.notificationStatus.value(), conversation.isPinned, genMentionedInfos, conversation.draft, conversation.marks, false);
            return genConversation;
        }
    }
    /**
     * conversationType must be non-null on a non-null base info, since value() is taken on it.
     */
    public static ZIMGenConversationBaseInfo getGenConversationBaseInfo(ZIMConversationBaseInfo conversationBaseInfo) {
       if (conversationBaseInfo == null) {
           ZIMGenConversationBaseInfo genConversationBaseInfo = new ZIMGenConversationBaseInfo();
           genConversationBaseInfo.setIsNullFromJava(true);
           return genConversationBaseInfo;
       } else {
           ZIMGenConversationBaseInfo info = new ZIMGenConversationBaseInfo(conversationBaseInfo.conversationID, conversationBaseInfo.conversationType.value(), false);
           return info;
       }
    }

    /**
     * Copies the conversation ID and maps the type code to ZIMConversationType.
     */
    public static ZIMConversationBaseInfo getConversationBaseInfo(ZIMGenConversationBaseInfo baseInfo) {
        ZIMConversationBaseInfo info = new ZIMConversationBaseInfo();
        info.conversationID = baseInfo.ConversationID;
        info.conversationType = ZIMConversationType.getZIMConversationType(baseInfo.getConversationType());
        return info;
    }

    /**
     * Converts each conversation in order through getConversation; entries keep their position and
     * group entries come back as ZIMGroupConversation.
     */
    public static ArrayList<ZIMConversation> getConversationList(ArrayList<ZIMGenConversation> genConversations) {
        ArrayList<ZIMConversation> conversations = new ArrayList<>();
        for (ZIMGenConversation genConversation : genConversations) {
            ZIMConversation conversation = getConversation(genConversation);
            conversations.add(conversation);
        }
        return conversations;
    }

    /**
     * Only the deleted conversation count is carried over.
     */
    public static ZIMConversationsAllDeletedInfo getConversationsAllDeletedInfo(ZIMGenConversationsAllDeletedInfo genInfo) {
        ZIMConversationsAllDeletedInfo info = new ZIMConversationsAllDeletedInfo();
        info.count = genInfo.Count;
        return info;
    }

    /**
     * Only isAlsoDeleteServerConversation is carried over.
     */
    public static ZIMGenConversationDeleteConfig getGenConversationDeleteConfig(ZIMConversationDeleteConfig config){
        if (config == null) {
            ZIMGenConversationDeleteConfig genConversationDeleteConfig  = new ZIMGenConversationDeleteConfig();
            genConversationDeleteConfig.setIsNullFromJava(true);
            return genConversationDeleteConfig;
        } else {
            return new ZIMGenConversationDeleteConfig(config.isAlsoDeleteServerConversation, false);
        }
    }

    /**
     * The paging anchor nextConversation goes through getGenConversation, so a null anchor becomes
     * a marked empty Gen conversation rather than null.
     */
    public static ZIMGenConversationQueryConfig getGenConversationQueryConfig(ZIMConversationQueryConfig config) {
        if (config == null) {
            ZIMGenConversationQueryConfig genConversationQueryConfig = new ZIMGenConversationQueryConfig();
            genConversationQueryConfig.setIsNullFromJava(true);
            return genConversationQueryConfig;
        } else {
            return new ZIMGenConversationQueryConfig(getGenConversation(config.nextConversation), config.count, false);
        }
    }
    /**
     * nextFlag precedes count in this Gen constructor.
     */
    public static ZIMGenGroupMemberQueryConfig getGenGroupMemberQueryConfig(ZIMGroupMemberQueryConfig config) {
        if (config == null) {
            ZIMGenGroupMemberQueryConfig genGroupMemberQueryConfig = new ZIMGenGroupMemberQueryConfig();
            genGroupMemberQueryConfig.setIsNullFromJava(true);
            return genGroupMemberQueryConfig;
        } else {
            return new ZIMGenGroupMemberQueryConfig(config.nextFlag, config.count, false);
        }
    }

    /**
     * A non-null config adds no settings to the Gen object; only its presence is recorded, through
     * the null flag being false.
     */
    public static ZIMGenMessageExportConfig getGenMessageExportConfig(ZIMMessageExportConfig config){
        if (config == null) {
            ZIMGenMessageExportConfig genMessageExportConfig = new ZIMGenMessageExportConfig();
            genMessageExportConfig.setIsNullFromJava(true);
            return genMessageExportConfig;
        } else {
            return new ZIMGenMessageExportConfig(false);
        }

    }

    /**
     * As with export, a non-null config records only presence through the false null flag.
     */
    public static ZIMGenMessageImportConfig getGenMessageImportConfig(ZIMMessageImportConfig config){
        if (config == null) {
            ZIMGenMessageImportConfig genMessageImportConfig = new ZIMGenMessageImportConfig();
            genMessageImportConfig.setIsNullFromJava(true);
            return genMessageImportConfig;
        } else {
            return new ZIMGenMessageImportConfig(false);
        }
    }

    /**
     * A null config returns a default Gen config without the IsNullFromJava flag; otherwise only
     * isQueryFromServer is copied.
     */
    public static ZIMGenUsersInfoQueryConfig usersInfoQueryConfigToGenUsersInfoQueryConfig(ZIMUsersInfoQueryConfig config){
        if (config == null) {
            return new ZIMGenUsersInfoQueryConfig();
        } else {
            ZIMGenUsersInfoQueryConfig genUsersInfoQueryConfig = new ZIMGenUsersInfoQueryConfig();
            genUsersInfoQueryConfig.IsQueryFromServer = config.isQueryFromServer;
            return genUsersInfoQueryConfig;
        }
    }

    /**
     * A null config returns an unmarked default Gen config; otherwise the room attributes and the
     * destroy delay time are copied.
     */
    public static ZIMGenRoomAdvancedConfig roomAdvancedConfigToGenRoomAdvancedConfig(ZIMRoomAdvancedConfig config){
        if (config == null) {
            return new ZIMGenRoomAdvancedConfig();
        } else {
            ZIMGenRoomAdvancedConfig genRoomAdvancedConfig = new ZIMGenRoomAdvancedConfig();
            genRoomAdvancedConfig.RoomAttributes = config.roomAttributes;
            genRoomAdvancedConfig.RoomDestroyDelayTime = config.roomDestroyDelayTime;
            return genRoomAdvancedConfig;
        }
    }

    /**
     * A null room info gives an unmarked default Gen room info instead of throwing; otherwise ID
     * and name are copied.
     */
    public static ZIMGenRoomInfo roomInfoToGenRoomInfo(ZIMRoomInfo roomInfo){
        if (roomInfo == null) {
            return new ZIMGenRoomInfo();
        } else {
            ZIMGenRoomInfo genRoomInfo = new ZIMGenRoomInfo();
            genRoomInfo.RoomId = roomInfo.roomID;
            genRoomInfo.RoomName = roomInfo.roomName;
            return genRoomInfo;
        }
    }

    /**
     * A null user gives an unmarked default Gen user; otherwise ID and avatar URL are assigned to
     * fields while name and extended data go through setters.
     */
    public static ZIMGenUserInfo userInfoToGenUserInfo(ZIMUserInfo userInfo){
        if (userInfo == null) {
            return new ZIMGenUserInfo();
        } else {
            ZIMGenUserInfo genUserInfo = new ZIMGenUserInfo();
            genUserInfo.UserID = userInfo.userID;
            genUserInfo.setUserName(userInfo.userName);
            genUserInfo.UserAvatarUrl = userInfo.userAvatarUrl;
            genUserInfo.setUserExtendedData(userInfo.userExtendedData);
            return genUserInfo;
        }
    }

    /**
     * Each conversation type becomes its integer value in order, so conversationTypes must be
     * non-null on a non-null option; marks and the unread-only flag pass unchanged.
     */
    public static ZIMGenConversationFilterOption getGenConversationFilterOption(ZIMConversationFilterOption option){
        if (option == null) {
            ZIMGenConversationFilterOption genConversationFilterOption = new ZIMGenConversationFilterOption();
            genConversationFilterOption.setIsNullFromJava(true);
            return genConversationFilterOption;
        } else {
            ArrayList<Integer> values = new ArrayList<>();
            for (ZIMConversationType type : option.conversationTypes) {
                values.add(type.value());
            }
            return new ZIMGenConversationFilterOption(option.marks, values, option.isOnlyUnreadConversation, false);
        }
    }

    /**
     * Same type-to-integer conversion as the filter option; marks pass unchanged and there is no
     * unread-only flag.
     */
    public static ZIMGenConversationTotalUnreadCountQueryConfig getGenConversationTotalUnreadCountQueryConfig(ZIMConversationTotalUnreadMessageCountQueryConfig config) {
        if (config == null) {
            ZIMGenConversationTotalUnreadCountQueryConfig countQueryConfig = new ZIMGenConversationTotalUnreadCountQueryConfig();
            countQueryConfig.setIsNullFromJava(true);
            return countQueryConfig;
        } else {
            ArrayList<Integer> values = new ArrayList<>();
            for (ZIMConversationType type : config.conversationTypes) {
                values.add(type.value());
            }
            return new ZIMGenConversationTotalUnreadCountQueryConfig(config.marks, values, false);
        }
    }

}
