package app.update;

/**
 * 下载回调
 */
public interface DownloadCallback {

    /**
     * 开始下载
     */
    void onStart();

    /**
     * 下载进度回调
     *
     * @param percent  下载进度
     * @param filePath 文件路径
     */
    void onProgress(long percent, String filePath);

    /**
     * 下载完成
     */
    void onFinish();

    /**
     * 下载错误
     *
     * @param code    返回码
     * @param message 反馈消息
     */
    void onError(int code, String message);

    /**
     * 取消下载
     *
     * @param code    返回码
     * @param message 反馈消息
     */
    void onCancel(int code, String message);

    /**
     * 反馈回调
     *
     * @param progress 进度
     * @param code     code
     * @param apkUrl   apk路径
     */
    void onStatus(int progress, int code, String apkUrl);
}
