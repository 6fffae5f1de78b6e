/*
 * Resolves the app's cache, temp and image directories from the context returned by
 * Utils.getApp(). The instance getters only build File paths and never touch the disk. The static
 * share, temp and image getters go through ensureDir, which creates the folder when it is missing.
 * getImageDir reuses getImageCacheDir, so both point at the same "images" folder under the
 * external app files path.
 */
package app.common;

import android.content.Context;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

import org.jetbrains.annotations.NotNull;

/**
 * 应用存储管理工具类
 */
public final class AppStorage {
  @NotNull
  public static final AppStorage INSTANCE = new AppStorage();

  @NotNull
  public static final String APP_TAG = "IxroTor";

  /**
   * 获取视频缓存目录
   */
  @NotNull
  public final File getVideoCacheDir() {
    Context context = Utils.getApp();
    return new File(context.getExternalCacheDir(), "video_cache");
  }

  /**
   * 获取视频服务器缓存目录
   * 使用内部缓存目录
   */
  @NotNull
  public final File getVideoServerCacheDir() {
    // Unlike the video cache above, which sits under external cache, this one sits under internal
    // cache.
    Context context = Utils.getApp();
    return new File(context.getCacheDir(), "video_server_cache");
  }

  /**
   * 获取图片缓存目录
   */
  @NotNull
  public final File getImageCacheDir() {
    return new File(PathUtils.getExternalAppFilesPath(), "images");
  }

  /**
   * 获取HTTP缓存目录
   */
  @NotNull
  public final File getHttpCacheDir() {
    Context context = Utils.getApp();
    return new File(context.getCacheDir(), "http_cache");
  }

  /**
   * 分享图片目录（海报、证书、排行榜分享图），按需创建
   */
  @NotNull
  public static File getShareDir() {
    // Created on demand, so callers can write share images into it right away.
    return ensureDir(new File(Utils.getApp().getCacheDir(), "share"));
  }

  /**
   * 应用缓存目录（设置页"清除缓存"清空它）
   */
  @NotNull
  public static File getCacheDir() {
    return Utils.getApp().getCacheDir();
  }

  /**
   * 临时文件目录
   */
  @NotNull
  public static File getTempDir() {
    return ensureDir(new File(Utils.getApp().getFilesDir(), "temp"));
  }

  /**
   * 保存图片的目录
   */
  @NotNull
  public static File getImageDir() {
    return ensureDir(INSTANCE.getImageCacheDir());
  }

  /**
   * Also creates any missing parent folders, and returns the same File whether or not it already
   * existed.
   */
  private static File ensureDir(File dir) {
    if (!dir.exists()) {
      dir.mkdirs();
    }
    return dir;
  }
}
