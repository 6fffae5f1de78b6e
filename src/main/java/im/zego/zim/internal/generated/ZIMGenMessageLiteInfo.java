/*
 * Carries a flattened description of one message as plain mutable fields: type and subtype ints,
 * several text strings, file metadata, three image variants, audio and video durations, video
 * first-frame details, and a nested list of instances of this same class. Every field is filled
 * either positionally through the 28-argument constructor or one by one through the setters, and
 * read back through matching getters or toString. No method checks the fields against Type, so any
 * combination is stored as given.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

/**
 * Package-private and final: only code in the same package can use it, and it cannot be
 * subclassed.
 */
final class ZIMGenMessageLiteInfo {

    /**
     * Type and SubType are raw ints. The class holds no mapping from these numbers to meanings, so
     * any value passes through unchanged.
     */
    int Type;

    String Message;

    int SubType;

    /**
     * The six leading values (Type, Message, SubType, SearchedContent, Title, Summary) are
     * independent. Any of the strings may be null; a null prints as null in toString.
     */
    String SearchedContent;

    String Title;

    String Summary;

    /**
     * FileSize is a long, so values beyond 2147483647 fit without overflow, unlike the int
     * dimension fields below.
     */
    long FileSize;

    String FileName;

    String FileLocalPath;

    String FileDownloadUrl;

    /**
     * Every width and height in this class is an int that defaults to 0, so a 0 read back cannot
     * be told apart from a value that was never set.
     */
    int OriginalImageWidth;

    int OriginalImageHeight;

    /**
     * The thumbnail, large image and video first frame each keep a local path and a download URL
     * as separate strings. Either string may be null independently of the other.
     */
    String ThumbnailLocalPath;

    String ThumbnailDownloadUrl;

    int ThumbnailWidth;

    int ThumbnailHeight;

    String LargeImageLocalPath;

    String LargeImageDownloadUrl;

    int LargeImageWidth;

    int LargeImageHeight;

    /**
     * Both durations are longs stored exactly as given, with no unit conversion or range check.
     */
    long AudioDuration;

    long VideoDuration;

    /**
     * The video first-frame fields run URL, width, height, local path. This differs from the
     * thumbnail and large image, whose local path comes first, and the constructor follows the
     * same order.
     */
    String VideoFirstFrameDownloadUrl;

    int VideoFirstFrameWidth;

    int VideoFirstFrameHeight;

    String VideoFirstFrameLocalPath;

    /**
     * The element type is this class itself, so one instance can nest others to any depth.
     * toString descends into each nested element, and its output grows with the nesting depth.
     */
    ArrayList<ZIMGenMessageLiteInfo> MultipleMessageInfoList;

    /**
     * Stored and reported like any other field. Nothing in this class reads it to change
     * behaviour.
     */
    boolean IsNullFromJava;

    /**
     * Leaves every string and the list null, every int and long 0, and the flag false.
     */
    public ZIMGenMessageLiteInfo() {

    }

    /**
     * Accessors are listed alphabetically rather than in field order. Each one returns its field
     * directly, with no copying or formatting.
     */
    public long getAudioDuration() {
        return this.AudioDuration;
    }

    public java.lang.String getFileDownloadUrl() {
        return this.FileDownloadUrl;
    }

    public java.lang.String getFileLocalPath() {
        return this.FileLocalPath;
    }

    public java.lang.String getFileName() {
        return this.FileName;
    }

    public long getFileSize() {
        return this.FileSize;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public java.lang.String getLargeImageDownloadUrl() {
        return this.LargeImageDownloadUrl;
    }

    public int getLargeImageHeight() {
        return this.LargeImageHeight;
    }

    public java.lang.String getLargeImageLocalPath() {
        return this.LargeImageLocalPath;
    }

    public int getLargeImageWidth() {
        return this.LargeImageWidth;
    }

    public java.lang.String getMessage() {
        return this.Message;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this object's contents.
     */
    public java.util.ArrayList<ZIMGenMessageLiteInfo> getMultipleMessageInfoList() {
        return this.MultipleMessageInfoList;
    }

    public int getOriginalImageHeight() {
        return this.OriginalImageHeight;
    }

    public int getOriginalImageWidth() {
        return this.OriginalImageWidth;
    }

    public java.lang.String getSearchedContent() {
        return this.SearchedContent;
    }

    public int getSubType() {
        return this.SubType;
    }

    public java.lang.String getSummary() {
        return this.Summary;
    }

    public java.lang.String getThumbnailDownloadUrl() {
        return this.ThumbnailDownloadUrl;
    }

    public int getThumbnailHeight() {
        return this.ThumbnailHeight;
    }

    public java.lang.String getThumbnailLocalPath() {
        return this.ThumbnailLocalPath;
    }

    public int getThumbnailWidth() {
        return this.ThumbnailWidth;
    }

    public java.lang.String getTitle() {
        return this.Title;
    }

    public int getType() {
        return this.Type;
    }

    public long getVideoDuration() {
        return this.VideoDuration;
    }

    public java.lang.String getVideoFirstFrameDownloadUrl() {
        return this.VideoFirstFrameDownloadUrl;
    }

    public int getVideoFirstFrameHeight() {
        return this.VideoFirstFrameHeight;
    }

    public java.lang.String getVideoFirstFrameLocalPath() {
        return this.VideoFirstFrameLocalPath;
    }

    public int getVideoFirstFrameWidth() {
        return this.VideoFirstFrameWidth;
    }

    /**
     * Setters assign without checks, so negative sizes, durations or dimensions are kept as given.
     */
    public void setAudioDuration(long AudioDuration) {
        this.AudioDuration = AudioDuration;
    }

    public void setFileDownloadUrl(java.lang.String FileDownloadUrl) {
        this.FileDownloadUrl = FileDownloadUrl;
    }

    public void setFileLocalPath(java.lang.String FileLocalPath) {
        this.FileLocalPath = FileLocalPath;
    }

    public void setFileName(java.lang.String FileName) {
        this.FileName = FileName;
    }

    public void setFileSize(long FileSize) {
        this.FileSize = FileSize;
    }

    public void setIsNullFromJava(boolean IsNullFromJava) {
        this.IsNullFromJava = IsNullFromJava;
    }

    public void setLargeImageDownloadUrl(java.lang.String LargeImageDownloadUrl) {
        this.LargeImageDownloadUrl = LargeImageDownloadUrl;
    }

    public void setLargeImageHeight(int LargeImageHeight) {
        this.LargeImageHeight = LargeImageHeight;
    }

    public void setLargeImageLocalPath(java.lang.String LargeImageLocalPath) {
        this.LargeImageLocalPath = LargeImageLocalPath;
    }

    public void setLargeImageWidth(int LargeImageWidth) {
        this.LargeImageWidth = LargeImageWidth;
    }

    public void setMessage(java.lang.String Message) {
        this.Message = Message;
    }

    /**
     * Stores the caller's list reference without copying it. Passing null leaves the field null,
     * which toString prints as MultipleMessageInfoList=null.
     */
    public void setMultipleMessageInfoList(
            java.util.ArrayList<ZIMGenMessageLiteInfo> MultipleMessageInfoList) {
        this.MultipleMessageInfoList = MultipleMessageInfoList;
    }

    public void setOriginalImageHeight(int OriginalImageHeight) {
        this.OriginalImageHeight = OriginalImageHeight;
    }

    public void setOriginalImageWidth(int OriginalImageWidth) {
        this.OriginalImageWidth = OriginalImageWidth;
    }

    public void setSearchedContent(java.lang.String SearchedContent) {
        this.SearchedContent = SearchedContent;
    }

    public void setSubType(int SubType) {
        this.SubType = SubType;
    }

    public void setSummary(java.lang.String Summary) {
        this.Summary = Summary;
    }

    public void setThumbnailDownloadUrl(java.lang.String ThumbnailDownloadUrl) {
        this.ThumbnailDownloadUrl = ThumbnailDownloadUrl;
    }

    public void setThumbnailHeight(int ThumbnailHeight) {
        this.ThumbnailHeight = ThumbnailHeight;
    }

    public void setThumbnailLocalPath(java.lang.String ThumbnailLocalPath) {
        this.ThumbnailLocalPath = ThumbnailLocalPath;
    }

    public void setThumbnailWidth(int ThumbnailWidth) {
        this.ThumbnailWidth = ThumbnailWidth;
    }

    public void setTitle(java.lang.String Title) {
        this.Title = Title;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public void setVideoDuration(long VideoDuration) {
        this.VideoDuration = VideoDuration;
    }

    public void setVideoFirstFrameDownloadUrl(java.lang.String VideoFirstFrameDownloadUrl) {
        this.VideoFirstFrameDownloadUrl = VideoFirstFrameDownloadUrl;
    }

    public void setVideoFirstFrameHeight(int VideoFirstFrameHeight) {
        this.VideoFirstFrameHeight = VideoFirstFrameHeight;
    }

    public void setVideoFirstFrameLocalPath(java.lang.String VideoFirstFrameLocalPath) {
        this.VideoFirstFrameLocalPath = VideoFirstFrameLocalPath;
    }

    public void setVideoFirstFrameWidth(int VideoFirstFrameWidth) {
        this.VideoFirstFrameWidth = VideoFirstFrameWidth;
    }

    /**
     * Appends all 28 fields in declaration order, separated by commas, e.g.
     * ZIMGenMessageLiteInfo{Type=1,Message=hi,SubType=0,...,MultipleMessageInfoList=null,IsNullFromJava=false}.
     * Each nested list entry is rendered by this same method.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ZIMGenMessageLiteInfo");
        builder.append('{');
        builder.append("Type=").append(this.Type);
        builder.append(',');
        builder.append("Message=").append(this.Message);
        builder.append(',');
        builder.append("SubType=").append(this.SubType);
        builder.append(',');
        builder.append("SearchedContent=").append(this.SearchedContent);
        builder.append(',');
        builder.append("Title=").append(this.Title);
        builder.append(',');
        builder.append("Summary=").append(this.Summary);
        builder.append(',');
        builder.append("FileSize=").append(this.FileSize);
        builder.append(',');
        builder.append("FileName=").append(this.FileName);
        builder.append(',');
        builder.append("FileLocalPath=").append(this.FileLocalPath);
        builder.append(',');
        builder.append("FileDownloadUrl=").append(this.FileDownloadUrl);
        builder.append(',');
        builder.append("OriginalImageWidth=").append(this.OriginalImageWidth);
        builder.append(',');
        builder.append("OriginalImageHeight=").append(this.OriginalImageHeight);
        builder.append(',');
        builder.append("ThumbnailLocalPath=").append(this.ThumbnailLocalPath);
        builder.append(',');
        builder.append("ThumbnailDownloadUrl=").append(this.ThumbnailDownloadUrl);
        builder.append(',');
        builder.append("ThumbnailWidth=").append(this.ThumbnailWidth);
        builder.append(',');
        builder.append("ThumbnailHeight=").append(this.ThumbnailHeight);
        builder.append(',');
        builder.append("LargeImageLocalPath=").append(this.LargeImageLocalPath);
        builder.append(',');
        builder.append("LargeImageDownloadUrl=").append(this.LargeImageDownloadUrl);
        builder.append(',');
        builder.append("LargeImageWidth=").append(this.LargeImageWidth);
        builder.append(',');
        builder.append("LargeImageHeight=").append(this.LargeImageHeight);
        builder.append(',');
        builder.append("AudioDuration=").append(this.AudioDuration);
        builder.append(',');
        builder.append("VideoDuration=").append(this.VideoDuration);
        builder.append(',');
        builder.append("VideoFirstFrameDownloadUrl=").append(this.VideoFirstFrameDownloadUrl);
        builder.append(',');
        builder.append("VideoFirstFrameWidth=").append(this.VideoFirstFrameWidth);
        builder.append(',');
        builder.append("VideoFirstFrameHeight=").append(this.VideoFirstFrameHeight);
        builder.append(',');
        builder.append("VideoFirstFrameLocalPath=").append(this.VideoFirstFrameLocalPath);
        builder.append(',');
        builder.append("MultipleMessageInfoList=").append(this.MultipleMessageInfoList);
        builder.append(',');
        builder.append("IsNullFromJava=").append(this.IsNullFromJava);
        builder.append('}');
        return builder.toString();
    }

    /**
     * Parameters follow field declaration order, not the alphabetical order of the accessors.
     * Several neighbours share a type (for example FileLocalPath and FileDownloadUrl, or the width
     * and height ints), so a swapped argument compiles and the values simply land in the wrong
     * fields.
     */
    public ZIMGenMessageLiteInfo(int Type, java.lang.String Message, int SubType,
            java.lang.String SearchedContent, java.lang.String Title, java.lang.String Summary,
            long FileSize, java.lang.String FileName, java.lang.String FileLocalPath,
            java.lang.String FileDownloadUrl, int OriginalImageWidth, int OriginalImageHeight,
            java.lang.String ThumbnailLocalPath, java.lang.String ThumbnailDownloadUrl,
            int ThumbnailWidth, int ThumbnailHeight, java.lang.String LargeImageLocalPath,
            java.lang.String LargeImageDownloadUrl, int LargeImageWidth, int LargeImageHeight,
            long AudioDuration, long VideoDuration, java.lang.String VideoFirstFrameDownloadUrl,
            int VideoFirstFrameWidth, int VideoFirstFrameHeight,
            java.lang.String VideoFirstFrameLocalPath,
            java.util.ArrayList<ZIMGenMessageLiteInfo> MultipleMessageInfoList,
            boolean IsNullFromJava) {
        this.Type = Type;
        this.Message = Message;
        this.SubType = SubType;
        this.SearchedContent = SearchedContent;
        this.Title = Title;
        this.Summary = Summary;
        this.FileSize = FileSize;
        this.FileName = FileName;
        this.FileLocalPath = FileLocalPath;
        this.FileDownloadUrl = FileDownloadUrl;
        this.OriginalImageWidth = OriginalImageWidth;
        this.OriginalImageHeight = OriginalImageHeight;
        this.ThumbnailLocalPath = ThumbnailLocalPath;
        this.ThumbnailDownloadUrl = ThumbnailDownloadUrl;
        this.ThumbnailWidth = ThumbnailWidth;
        this.ThumbnailHeight = ThumbnailHeight;
        this.LargeImageLocalPath = LargeImageLocalPath;
        this.LargeImageDownloadUrl = LargeImageDownloadUrl;
        this.LargeImageWidth = LargeImageWidth;
        this.LargeImageHeight = LargeImageHeight;
        this.AudioDuration = AudioDuration;
        this.VideoDuration = VideoDuration;
        this.VideoFirstFrameDownloadUrl = VideoFirstFrameDownloadUrl;
        this.VideoFirstFrameWidth = VideoFirstFrameWidth;
        this.VideoFirstFrameHeight = VideoFirstFrameHeight;
        this.VideoFirstFrameLocalPath = VideoFirstFrameLocalPath;
        this.MultipleMessageInfoList = MultipleMessageInfoList;
        this.IsNullFromJava = IsNullFromJava;
    }

}
