// Stand-in for the ZEGO ZIM SDK's generated holder ZIMGenMessage, which the first commit lacks: plain data that only the SDK's native layer (not here) fills and reads.
package im.zego.zim.internal.generated;

import java.util.ArrayList;

final class ZIMGenMessage {
    String FileUid;
    String FileName;
    long FileSize;
    int RevokeType;
    int RevokeStatus;
    long RevokeTimestamp;
    String OperatedUserId;
    int OriginalMessageType;
    String OriginalTextMessage;
    String RevokeExtendedData;
    String VideoFirstFrameLocalPath;
    int VideoFirstFrameWidth;
    int VideoFirstFrameHeight;
    String ThumbnailLocalPath;
    String LargeImageLocalPath;
    int OriginalImageWidth;
    int OriginalImageHeight;
    int LargeImageWidth;
    int LargeImageHeight;
    int ThumbnailWidth;
    int ThumbnailHeight;
    int Type;
    boolean IsNull;
    String Message;
    byte[] CommandMessage;
    String FileLocalPath;
    String FileUrl;
    String LargeImageDownloadUrl;
    String ThumbnailDownloadUrl;
    long MediaDuration;
    String VideoFirstFrameDownloadUrl;
    int SubType;
    String SearchedContent;
    ArrayList<ZIMGenMessageLiteInfo> MultipleMessageInfoList;
    ArrayList<ZIMGenMessage> CombineMessages;
    String CombineSummary;
    String CombineTitle;
    String CombineID;
    int TipsEvent;
    ZIMGenTipsMessageChangeInfo ChangeInfo;
    ZIMGenInnerUserInfo OperatedUser;
    ArrayList<ZIMGenInnerUserInfo> TargetUserList;
    long MessageID;
    boolean IsServerMessage;
    String CbInnerID;
    String SenderUserId;
    long Timestamp;
    long LocalMessageId;
    String ConversationID;
    long ConversationSeq;
    long MessageSeq;
    int ConversationType;
    long OrderKey;
    int Direction;
    int SentStatus;
    int ReceiptStatus;
    String LocalExtendedData;
    String ExtendedData;
    boolean IsUserInsert;
    boolean IsBroadcastMessage;
    ArrayList<ZIMGenMessageReaction> Reactions;
    ZIMGenMessageRepliedInfo RepliedInfo;
    int RootRepliedCount;
    ArrayList<String> MentionedUserIDs;
    boolean IsMentionAll;
    String EditorUserID;
    long EditedTime;
    boolean IsGroupTargetedMessage;

    public String getFileUid() {
        return FileUid;
    }

    public String getFileName() {
        return FileName;
    }

    public long getFileSize() {
        return FileSize;
    }

    public int getRevokeType() {
        return RevokeType;
    }

    public int getRevokeStatus() {
        return RevokeStatus;
    }

    public long getRevokeTimestamp() {
        return RevokeTimestamp;
    }

    public String getOperatedUserId() {
        return OperatedUserId;
    }

    public int getOriginalMessageType() {
        return OriginalMessageType;
    }

    public String getOriginalTextMessage() {
        return OriginalTextMessage;
    }

    public String getRevokeExtendedData() {
        return RevokeExtendedData;
    }

    public String getVideoFirstFrameLocalPath() {
        return VideoFirstFrameLocalPath;
    }

    public int getVideoFirstFrameWidth() {
        return VideoFirstFrameWidth;
    }

    public int getVideoFirstFrameHeight() {
        return VideoFirstFrameHeight;
    }

    public String getThumbnailLocalPath() {
        return ThumbnailLocalPath;
    }

    public String getLargeImageLocalPath() {
        return LargeImageLocalPath;
    }

    public int getOriginalImageWidth() {
        return OriginalImageWidth;
    }

    public int getOriginalImageHeight() {
        return OriginalImageHeight;
    }

    public int getLargeImageWidth() {
        return LargeImageWidth;
    }

    public int getLargeImageHeight() {
        return LargeImageHeight;
    }

    public int getThumbnailWidth() {
        return ThumbnailWidth;
    }

    public int getThumbnailHeight() {
        return ThumbnailHeight;
    }

    public int getType() {
        return Type;
    }

    public String getMessage() {
        return Message;
    }

    public byte[] getCommandMessage() {
        return CommandMessage;
    }

    public String getFileLocalPath() {
        return FileLocalPath;
    }

    public String getFileUrl() {
        return FileUrl;
    }

    public String getLargeImageDownloadUrl() {
        return LargeImageDownloadUrl;
    }

    public String getThumbnailDownloadUrl() {
        return ThumbnailDownloadUrl;
    }

    public long getMediaDuration() {
        return MediaDuration;
    }

    public String getVideoFirstFrameDownloadUrl() {
        return VideoFirstFrameDownloadUrl;
    }

    public int getSubType() {
        return SubType;
    }

    public String getSearchedContent() {
        return SearchedContent;
    }

    public ArrayList<ZIMGenMessageLiteInfo> getMultipleMessageInfoList() {
        return MultipleMessageInfoList;
    }

    public String getCombineSummary() {
        return CombineSummary;
    }

    public String getCombineTitle() {
        return CombineTitle;
    }

    public String getCombineID() {
        return CombineID;
    }

    public int getTipsEvent() {
        return TipsEvent;
    }

    public ZIMGenTipsMessageChangeInfo getChangeInfo() {
        return ChangeInfo;
    }

    public ZIMGenInnerUserInfo getOperatedUser() {
        return OperatedUser;
    }

    public ArrayList<ZIMGenInnerUserInfo> getTargetUserList() {
        return TargetUserList;
    }

    public long getMessageID() {
        return MessageID;
    }

    public boolean getIsServerMessage() {
        return IsServerMessage;
    }

    public String getCbInnerID() {
        return CbInnerID;
    }

    public String getSenderUserId() {
        return SenderUserId;
    }

    public long getTimestamp() {
        return Timestamp;
    }

    public long getLocalMessageId() {
        return LocalMessageId;
    }

    public String getConversationID() {
        return ConversationID;
    }

    public long getConversationSeq() {
        return ConversationSeq;
    }

    public long getMessageSeq() {
        return MessageSeq;
    }

    public int getConversationType() {
        return ConversationType;
    }

    public long getOrderKey() {
        return OrderKey;
    }

    public int getDirection() {
        return Direction;
    }

    public int getSentStatus() {
        return SentStatus;
    }

    public int getReceiptStatus() {
        return ReceiptStatus;
    }

    public String getLocalExtendedData() {
        return LocalExtendedData;
    }

    public String getExtendedData() {
        return ExtendedData;
    }

    public boolean getIsUserInsert() {
        return IsUserInsert;
    }

    public boolean getIsBroadcastMessage() {
        return IsBroadcastMessage;
    }

    public ArrayList<ZIMGenMessageReaction> getReactions() {
        return Reactions;
    }

    public ZIMGenMessageRepliedInfo getRepliedInfo() {
        return RepliedInfo;
    }

    public int getRootRepliedCount() {
        return RootRepliedCount;
    }

    public ArrayList<String> getMentionedUserIDs() {
        return MentionedUserIDs;
    }

    public boolean getIsMentionAll() {
        return IsMentionAll;
    }

    public String getEditorUserID() {
        return EditorUserID;
    }

    public long getEditedTime() {
        return EditedTime;
    }

    public boolean getIsGroupTargetedMessage() {
        return IsGroupTargetedMessage;
    }

    public void setIsNull(boolean value) {
        this.IsNull = value;
    }

    public void setConversationID(String value) {
        this.ConversationID = value;
    }

    public void setType(int value) {
        this.Type = value;
    }

    public void setMessageID(long value) {
        this.MessageID = value;
    }

    public void setSenderUserId(String value) {
        this.SenderUserId = value;
    }

    public void setTimestamp(long value) {
        this.Timestamp = value;
    }

    public void setLocalMessageId(long value) {
        this.LocalMessageId = value;
    }

    public void setConversationType(int value) {
        this.ConversationType = value;
    }

    public void setDirection(int value) {
        this.Direction = value;
    }

    public void setSentStatus(int value) {
        this.SentStatus = value;
    }

    public void setReceiptStatus(int value) {
        this.ReceiptStatus = value;
    }

    public void setExtendedData(String value) {
        this.ExtendedData = value;
    }

    public void setMessage(String value) {
        this.Message = value;
    }

    public void setRevokeStatus(int value) {
        this.RevokeStatus = value;
    }

    public void setRevokeType(int value) {
        this.RevokeType = value;
    }

    public void setOriginalMessageType(int value) {
        this.OriginalMessageType = value;
    }

    public void setFileLocalPath(String value) {
        this.FileLocalPath = value;
    }

    public void setFileUrl(String value) {
        this.FileUrl = value;
    }

    public void setFileName(String value) {
        this.FileName = value;
    }

    public void setFileSize(long value) {
        this.FileSize = value;
    }

    public void setSubType(int value) {
        this.SubType = value;
    }

    public void setSearchedContent(String value) {
        this.SearchedContent = value;
    }

    public void setIsServerMessage(boolean value) {
        this.IsServerMessage = value;
    }

    public void setOrderKey(long value) {
        this.OrderKey = value;
    }

    public void setConversationSeq(long value) {
        this.ConversationSeq = value;
    }

    public void setMessageSeq(long value) {
        this.MessageSeq = value;
    }

    public void setIsUserInsert(boolean value) {
        this.IsUserInsert = value;
    }

    public void setIsBroadcastMessage(boolean value) {
        this.IsBroadcastMessage = value;
    }

    public void setLocalExtendedData(String value) {
        this.LocalExtendedData = value;
    }

    public void setMentionedUserIDs(ArrayList<String> value) {
        this.MentionedUserIDs = value;
    }

    public void setIsMentionAll(boolean value) {
        this.IsMentionAll = value;
    }

    public void setRootRepliedCount(int value) {
        this.RootRepliedCount = value;
    }

    public void setCbInnerID(String value) {
        this.CbInnerID = value;
    }

    public void setRepliedInfo(ZIMGenMessageRepliedInfo value) {
        this.RepliedInfo = value;
    }

    public void setEditorUserID(String value) {
        this.EditorUserID = value;
    }

    public void setEditedTime(long value) {
        this.EditedTime = value;
    }

    public void setIsGroupTargetedMessage(boolean value) {
        this.IsGroupTargetedMessage = value;
    }

    public void setRevokeExtendedData(String value) {
        this.RevokeExtendedData = value;
    }

    public void setRevokeTimestamp(long value) {
        this.RevokeTimestamp = value;
    }

    public void setOperatedUserId(String value) {
        this.OperatedUserId = value;
    }

    public void setOriginalTextMessage(String value) {
        this.OriginalTextMessage = value;
    }

    public void setCommandMessage(byte[] value) {
        this.CommandMessage = value;
    }

    public void setFileUid(String value) {
        this.FileUid = value;
    }

    public void setLargeImageDownloadUrl(String value) {
        this.LargeImageDownloadUrl = value;
    }

    public void setLargeImageLocalPath(String value) {
        this.LargeImageLocalPath = value;
    }

    public void setLargeImageHeight(int value) {
        this.LargeImageHeight = value;
    }

    public void setLargeImageWidth(int value) {
        this.LargeImageWidth = value;
    }

    public void setThumbnailDownloadUrl(String value) {
        this.ThumbnailDownloadUrl = value;
    }

    public void setThumbnailLocalPath(String value) {
        this.ThumbnailLocalPath = value;
    }

    public void setThumbnailHeight(int value) {
        this.ThumbnailHeight = value;
    }

    public void setThumbnailWidth(int value) {
        this.ThumbnailWidth = value;
    }

    public void setOriginalImageWidth(int value) {
        this.OriginalImageWidth = value;
    }

    public void setOriginalImageHeight(int value) {
        this.OriginalImageHeight = value;
    }

    public void setMediaDuration(long value) {
        this.MediaDuration = value;
    }

    public void setVideoFirstFrameLocalPath(String value) {
        this.VideoFirstFrameLocalPath = value;
    }

    public void setVideoFirstFrameDownloadUrl(String value) {
        this.VideoFirstFrameDownloadUrl = value;
    }

    public void setVideoFirstFrameWidth(int value) {
        this.VideoFirstFrameWidth = value;
    }

    public void setVideoFirstFrameHeight(int value) {
        this.VideoFirstFrameHeight = value;
    }

    public void setCombineTitle(String value) {
        this.CombineTitle = value;
    }

    public void setCombineSummary(String value) {
        this.CombineSummary = value;
    }

    public void setCombineID(String value) {
        this.CombineID = value;
    }

    public void setCombineMessages(ArrayList<ZIMGenMessage> value) {
        this.CombineMessages = value;
    }

    public void setMultipleMessageInfoList(ArrayList<ZIMGenMessageLiteInfo> value) {
        this.MultipleMessageInfoList = value;
    }
}
