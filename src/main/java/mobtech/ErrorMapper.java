/*
 * Turns share failures into user-facing text from string resources. isNotInstalledError decides
 * whether a throwable means the target app is missing. getShareErrorMessage then uses that answer
 * to choose between the not-installed message from getPlatformName and a generic failure string.
 * Platforms are identified by integer ids, and several ids can map to the same display name.
 */
package mobtech;

import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import com.cyvarix.taoliapp.R;
import com.cyvarix.taoliapp.fx.common.util.AppContextKt;
import com.cyvarix.taoliapp.platform.PlatformNotExistException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

/**
 * 将分享异常映射为用户友好的错误信息
 */
public final class ErrorMapper {

  /**
   * 获取平台未安装时的提示信息
   *
   * @param platformId 平台ID
   * @return 包含平台名称的未安装提示
   */
  @NotNull
  public static final String getPlatformName(int platformId) {
    // Despite the method name, the result is the whole not-installed message with the platform
    // name filled in, not just the name.
    int targetText = R.string.share_fail_not_install;
    String platformName;
    switch (platformId) {
      case 3:
        platformName = AppContextKt.getStringResource(R.string.share_platform_facebook);
        break;
      case 4:
        platformName = AppContextKt.getStringResource(R.string.share_platform_twitter);
        break;
      case 9:
        platformName = AppContextKt.getStringResource(R.string.share_platform_google);
        break;
      // Ids 2 and 7 both give the WeChat name; for example, id 7 formats share_fail_not_install
      // with share_platform_wechat.
      case 2:
      case 7:
        platformName = AppContextKt.getStringResource(R.string.share_platform_wechat);
        break;
      default:
        platformName = AppContextKt.getStringResource(R.string.share_platform_unknown);
        break;
    }
    return AppContextKt.getFormattedString(targetText, platformName);
  }

  /**
   * 判断是否为未安装错误
   *
   * @param throwable 异常对象
   * @return 是否为未安装错误
   */
  public static final boolean isNotInstalledError(@Nullable Throwable throwable) {
    // Known not-installed exception types match first. Otherwise the message, then the localized
    // message, is searched for "install" and then for the Chinese word for install. Matching is
    // case-sensitive, so "App not installed" matches but "NOT INSTALLED" does not. A null
    // throwable returns false.
    if (throwable instanceof PlatformNotExistException ||
        throwable instanceof WechatClientNotExistException) {
      return true;
    }

    if (throwable != null) {
      String msg = throwable.getMessage();
      if (msg != null && StringsKt.contains(msg, "install", false)) {
        return true;
      }
    }

    if (throwable != null) {
      String msg = throwable.getLocalizedMessage();
      if (msg != null && StringsKt.contains(msg, "install", false)) {
        return true;
      }
    }

    if (throwable != null) {
      String msg = throwable.getMessage();
      if (msg != null && StringsKt.contains(msg, "安装", false)) {
        return true;
      }
    }

    if (throwable != null) {
      String msg = throwable.getLocalizedMessage();
      return msg != null && StringsKt.contains(msg, "安装", false);
    }

    return false;
  }

  /**
   * 获取分享错误信息
   *
   * @param platformId 平台ID
   * @param throwable 异常对象
   * @return 用户友好的错误信息
   */
  @NotNull
  public static final String getShareErrorMessage(int platformId,
      @Nullable Throwable throwable) {
    if (isNotInstalledError(throwable)) {
      return getPlatformName(platformId);
    } else {
      return AppContextKt.getStringResource(R.string.share_fail);
    }
  }
}
