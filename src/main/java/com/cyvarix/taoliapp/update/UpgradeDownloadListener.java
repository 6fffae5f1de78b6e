package com.cyvarix.taoliapp.update;

/**
 * Callbacks for an upgrade package download, from connecting through finishing, failing or
 * pausing.
 */
public interface UpgradeDownloadListener {

    /**
     * 开始下载
     */
    void onStarted();

    /**
     * 正在下载
     *
     * @param progress 下载进度
     * @param url      下载url
     */
    void onProgressChanged(int progress, String url);

    /**
     * 完成下载
     *
     * @param size     下载包大小
     * @param filename 文件路径
     */
    void onFinished(int size, String filename);

    /**
     * 下载失败
     */
    void onFailure();

    /**
     * 下载停止
     *
     * @param progress 停止下载时进度
     */
    void onPaused(int progress, int completeSize, String url);

    /**
     * 下载等待，正在连接资源
     *
     * @param completeSize 已完成下载的大小
     * @param url          下载url
     */
    void onPrepared(long completeSize, String url);
}
